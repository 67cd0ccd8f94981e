/*
 * Nine primitive kinds as distinct singletons. SerialKindBase builds hashCode and toString from
 * the simple class name, so all nine print as PrimitiveKind and share one hash. Equality is not
 * overridden, so it stays identity.
 */
package raldenor;

public final class PrimitiveKind extends SerialKind {
   public static final PrimitiveKind BOOLEAN = new PrimitiveKind();
   public static final PrimitiveKind BYTE = new PrimitiveKind();
   public static final PrimitiveKind CHAR = new PrimitiveKind();
   public static final PrimitiveKind SHORT = new PrimitiveKind();
   public static final PrimitiveKind INT = new PrimitiveKind();
   public static final PrimitiveKind LONG = new PrimitiveKind();
   public static final PrimitiveKind FLOAT = new PrimitiveKind();
   public static final PrimitiveKind DOUBLE = new PrimitiveKind();
   public static final PrimitiveKind STRING = new PrimitiveKind();
}
