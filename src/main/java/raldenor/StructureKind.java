package raldenor;

/**
 * Four structure kinds as singletons; like PrimitiveKind, each prints as StructureKind and
 * compares by identity.
 */
public final class StructureKind extends SerialKind {
   public static final StructureKind CLASS = new StructureKind();
   public static final StructureKind LIST = new StructureKind();
   public static final StructureKind MAP = new StructureKind();
   public static final StructureKind OBJECT = new StructureKind();
}
