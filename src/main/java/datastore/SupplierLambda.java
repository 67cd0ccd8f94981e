package datastore;

import java.util.Arrays;
import java.util.Objects;

import kotlin.jvm.internal.ArrayIteratorKt;

import raldenor.PluginGeneratedSerialDescriptor;
import raldenor.SerialDescriptor;

/**
 * The serial descriptors' R8-merged supplier lambdas: kind 9 iterates an array ({ array.iterator() }),
 * kind 12 is PluginGeneratedSerialDescriptor's hash (kotlinx's hashCodeImpl: serial name, type
 * arguments, then the element names and kinds).
 */
public final class SupplierLambda extends kotlin.jvm.internal.Lambda implements functions.a_2 {
    public final int kind;
    public final Object target;

    public SupplierLambda(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object c() {
        if (kind == 9) {
            return ArrayIteratorKt.iterator((Object[]) target);
        }
        PluginGeneratedSerialDescriptor descriptor = (PluginGeneratedSerialDescriptor) target;
        int result = 31 * descriptor.getSerialName().hashCode() + Arrays.hashCode(descriptor.elementTypeArguments);
        int names = 1;
        int kinds = 1;
        for (int i = 0; i < descriptor.getElementsCount(); i++) {
            SerialDescriptor element = descriptor.getElementDescriptor(i);
            names = 31 * names + Objects.hashCode(element.getSerialName());
            kinds = 31 * kinds + Objects.hashCode(element.getKind());
        }
        return 31 * (31 * result + names) + kinds;
    }
}
