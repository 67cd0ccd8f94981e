package converter;

/**
 * The set of codecs a stored preference value is encoded with (binaryprefs' serializer factory as
 * the app/serial classes read it): each app/serial value takes the codec of its type from here.
 * The fields are untyped because each reader casts the one codec it needs.
 */
public final class ValueConverter {
    /** Boolean codec (BooleanValue). */
    public final Object byteSink;
    /** Float codec (FloatValue). */
    public final Object floatCodec;
    /** Int codec (IntValue, and the int writer of a persistable). */
    public final Object intCodec;
    /** String codec (string TypedValue, and the string writer of a persistable). */
    public final Object stringCodec;
    /** Byte-array codec (byte[] TypedValue). */
    public final Object homeEncoder;
    /** Persistable codec (Externalizable TypedValue). */
    public final Object errorAction;
    /** String-set codec (Set TypedValue). */
    public final Object setCodec;

    public ValueConverter(Object byteSink, Object floatCodec, Object intCodec, Object stringCodec,
            Object homeEncoder, Object errorAction, Object setCodec) {
        this.byteSink = byteSink;
        this.floatCodec = floatCodec;
        this.intCodec = intCodec;
        this.stringCodec = stringCodec;
        this.homeEncoder = homeEncoder;
        this.errorAction = errorAction;
        this.setCodec = setCodec;
    }
}
