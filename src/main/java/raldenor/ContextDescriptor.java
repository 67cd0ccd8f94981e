/*
 * Wraps a PluginGeneratedSerialDescriptor and ties it to a KClass. Element, kind and count queries
 * all pass straight to the wrapped descriptor. Only the serial name differs: it is built once in
 * the constructor as the original name followed by the class's simple name in angle brackets.
 * Equality needs both the wrapped descriptor and the class to match.
 */
package raldenor;

import runtime.Intrinsics;

import kotlin.jvm.internal.ClassReference;

import kotlin.reflect.KClass;

public final class ContextDescriptor implements SerialDescriptor {
   public final SerialDescriptor delegate;
   public final KClass kClass;
   public final String serialName;

   public ContextDescriptor(PluginGeneratedSerialDescriptor original, KClass kClass) {
      this.delegate = original;
      this.kClass = kClass;
      // For an original named "Box" and a class whose simple name is Item, serialName becomes
      // "Box<Item>".
      StringBuilder name = new StringBuilder();
      name.append(original.getSerialName());
      name.append("<");
      // The cast requires kClass to be a ClassReference; any other KClass throws
      // ClassCastException here.
      name.append(((ClassReference) kClass).getSimpleName());
      name.append(">");
      this.serialName = name.toString();
   }

   public boolean equals(Object other) {
      ContextDescriptor otherDescriptor;
      // Null or any other type fails the instanceof test and leads to false below.
      if (other instanceof ContextDescriptor) {
         otherDescriptor = (ContextDescriptor)other;
      } else {
         otherDescriptor = null;
      }

      if (otherDescriptor == null) {
         return false;
      } else {
         return Intrinsics.areEqual(this.delegate, otherDescriptor.delegate) && Intrinsics.areEqual(otherDescriptor.kClass, this.kClass);
      }
   }

   public String getElementName(int index) {
      return this.delegate.getElementName(index);
   }

   public SerialDescriptor getElementDescriptor(int index) {
      return this.delegate.getElementDescriptor(index);
   }

   public int getElementsCount() {
      return this.delegate.getElementsCount();
   }

   public SerialKindBase getKind() {
      return this.delegate.getKind();
   }

   public String getSerialName() {
      return this.serialName;
   }

   public int hashCode() {
      // Mixes the class with the combined name rather than hashing the wrapped descriptor.
      return this.kClass.hashCode() * 31 + this.serialName.hashCode();
   }

   public boolean isElementOptional(int index) {
      return this.delegate.isElementOptional(index);
   }

   public String toString() {
      StringBuilder text = new StringBuilder();
      text.append("ContextDescriptor(kClass: ");
      text.append(this.kClass);
      text.append(", original: ");
      text.append(this.delegate);
      text.append(")");
      return text.toString();
   }
}
