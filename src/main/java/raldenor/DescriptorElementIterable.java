/*
 * Read-only view over a descriptor's elements. Each call to iterator starts a new
 * DescriptorElementIterator that yields element descriptors in mode 0 and element names in any
 * other mode.
 */
package raldenor;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class DescriptorElementIterable implements Iterable, KMappedMarker {
   public final int mode;
   public final SerialDescriptor descriptor;

   public DescriptorElementIterable(SerialDescriptor descriptor, int mode) {
      this.mode = mode;
      this.descriptor = descriptor;
   }

   public Iterator iterator() {
      int mode = this.mode;
      SerialDescriptor descriptor = this.descriptor;
      // Any mode other than 0 is passed on as iterator mode 1.
      switch (mode) {
         case 0:
            return new DescriptorElementIterator(descriptor, 0);
         default:
            return new DescriptorElementIterator(descriptor, 1);
      }
   }
}
