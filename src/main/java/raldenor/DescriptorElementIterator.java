/*
 * Walks a SerialDescriptor's elements from first to last. index counts the elements still to be
 * returned, starting at the element count and dropping by one on each next. Each step turns that
 * countdown into a position and reads either the element descriptor or the name at that position.
 * Removal is not supported.
 */
package raldenor;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

// Mode 0 walks the element descriptors, any other mode the element names.
public final class DescriptorElementIterator implements Iterator, KMappedMarker {
   public final int mode;
   public final SerialDescriptor descriptor;
   public int index;

   public DescriptorElementIterator(SerialDescriptor descriptor, int mode) {
      this.mode = mode;
      // Both branches store the same values, so the countdown starts at the element count whatever
      // the mode.
      if (mode != 1) {
         this.descriptor = descriptor;
         this.index = descriptor.getElementsCount();
         return;
      }

      this.descriptor = descriptor;
      this.index = descriptor.getElementsCount();
   }

   public boolean hasNext() {
      int mode = this.mode;
      boolean result = false;
      switch (mode) {
         case 0:
            // True while elements remain; with zero elements it is false from the start.
            if (this.index > 0) {
               result = true;
            }

            return result;
         default:
            if (this.index > 0) {
               result = true;
            }

            return result;
      }
   }

   public Object next() {
      int mode = this.mode;
      SerialDescriptor descriptor = this.descriptor;
      switch (mode) {
         case 0:
            // The position is the count minus index, read before the decrement: with 3 elements,
            // index goes 3, 2, 1 and gives positions 0, 1, 2.
            return descriptor.getElementDescriptor(descriptor.getElementsCount() - this.index--);
         default:
            return descriptor.getElementName(descriptor.getElementsCount() - this.index--);
      }
   }

   /**
    * Every mode throws, since the view is read-only.
    */
   public void remove() {
      switch (this.mode) {
         case 0:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         default:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }
   }
}
