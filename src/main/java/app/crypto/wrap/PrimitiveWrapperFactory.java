/*
 * Adapts a PrimitiveSet into a PrimitiveWrapper by storing the set in the wrapper's holder field.
 * The primitive class and the wrapper class it reports are both Primitive, so wrapping keeps the
 * same interface.
 */
package app.crypto.wrap;

import java.util.logging.Logger;

import keyset.PrimitiveSet;

import primitives.Primitive;
import primitives.WrapperFactory;

public final class PrimitiveWrapperFactory implements WrapperFactory {
    static {
        Logger.getLogger(PrimitiveWrapperFactory.class.getName());
    }

    @Override
    public final Class getPrimitiveClass() {
        return Primitive.class;
    }

    @Override
    public final Object wrap(PrimitiveSet primitiveSet) {
        PrimitiveWrapper primitiveWrapper = new PrimitiveWrapper();
        primitiveWrapper.holder = primitiveSet;
        return primitiveWrapper;
    }

    @Override
    public final Class getWrapperClass() {
        return Primitive.class;
    }
}
