package raldenor;

/**
 * Describes the structure of a serializable type: its name, kind and elements.
 */
public interface SerialDescriptor {
   /**
    * The indexed accessors expect an index from 0 to getElementsCount() - 1.
    */
   String getElementName(int index);

   String getSerialName();

   SerialDescriptor getElementDescriptor(int index);

   SerialKindBase getKind();

   boolean isElementOptional(int index);

   int getElementsCount();
}
