// The app's copy of kotlinx.serialization's PolymorphicSerializer with PolymorphicKind.OPEN,
// String's descriptor and buildSerialDescriptor (kotlinx.serialization is not served), beside the
// other descriptor copies here. Only what ObserverLambda's case 12 uses.
package raldenor;

public final class PolymorphicSerializer {
    public static final SerialKind OPEN = new SerialKind() {
    };
    public static final SerialDescriptor STRING = build("kotlin.String", PrimitiveKind.STRING, new SerialDescriptor[0], BuilderAction.INSTANCE);

    public final kotlin.reflect.KClass<?> baseClass;
    public java.util.List<?> attached = kotlin.collections.CollectionsKt.emptyList();

    public PolymorphicSerializer(kotlin.reflect.KClass<?> baseClass) {
        this.baseClass = baseClass;
    }

    public static SerialDescriptor build(String serialName, SerialKindBase kind, SerialDescriptor[] typeParameters, functions.Transformer action) {
        ClassDescriptorBuilder builder = new ClassDescriptorBuilder(serialName);
        action.apply(builder);
        return new PluginGeneratedSerialDescriptor(serialName, kind, builder.elementNames.size(), java.util.Arrays.asList(typeParameters), builder);
    }
}
