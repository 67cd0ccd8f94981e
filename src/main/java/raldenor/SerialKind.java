package raldenor;

/**
 * Adds nothing to SerialKindBase; PrimitiveKind and StructureKind extend it.
 */
public abstract class SerialKind extends SerialKindBase {
}
