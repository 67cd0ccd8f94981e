/*
 * Descriptor built from a ClassDescriptorBuilder. The constructor copies the builder's name,
 * descriptor and optional-flag lists into a name set and arrays, and turns the annotations
 * argument into a type-argument array. Index lookups read those arrays directly. Equality compares
 * serial name, type arguments, element count and each element's serial name and kind. The hash is
 * computed lazily on first use.
 */
package raldenor;

import runtime.Intrinsics;

import datastore.ObserverLambda;
import datastore.SupplierLambda;

import descriptors.LogFormatter;
import descriptors.NameCache;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.Lazy;

import collections.CollectionSizes;
import collections.CollectionsKt;
import collections.IndexedValue;
import collections.IndexingIterable;
import collections.MapsKt;

import util.MathUtils;

public final class PluginGeneratedSerialDescriptor implements SerialDescriptor, NameCache {
   public final String serialName;
   public final SerialKindBase kind;
   public final int elementsCount;
   public final HashSet elementNameSet;
   public final String[] elementNames;
   public final SerialDescriptor[] elementDescriptors;
   public final boolean[] elementOptionals;
   public final SerialDescriptor[] elementTypeArguments;
   public final Lazy hashCodeValue;

   public PluginGeneratedSerialDescriptor(String serialName, SerialKindBase kind, int elementsCount, List annotations, ClassDescriptorBuilder builder) {
      Intrinsics.checkParameterNotNull("serialName", serialName);
      this.serialName = serialName;
      this.kind = kind;
      // elementsCount comes from the caller; equals and toString loop up to it and index the
      // arrays copied from the builder, so it must not exceed the builder's element count.
      this.elementsCount = elementsCount;
      ArrayList names = builder.elementNames;
      Intrinsics.checkParameterNotNull("<this>", names);
      // Presizes the set from the list's size, or from 12 when the size can't be read.
      HashSet nameSet = new HashSet(MathUtils.mapCapacity(CollectionSizes.collectionSizeOrDefault(names, 12)));
      CollectionsKt.toCollection(names, nameSet);
      this.elementNameSet = nameSet;
      // Keeps the builder's insertion order, so index i here matches index i in the descriptor and
      // optional arrays.
      this.elementNames = (String[])names.toArray(new String[0]);
      this.elementDescriptors = LogFormatter.toDescriptorArray(builder.elementDescriptors);
      List[] annotationLists = (List[])builder.elementAnnotations.toArray(new List[0]);
      this.elementOptionals = CollectionsKt.toBooleanArray(builder.elementOptionals);
      String[] elementNames = this.elementNames;
      Intrinsics.checkParameterNotNull("<this>", elementNames);
      IndexingIterable indexedNames = new IndexingIterable(new SupplierLambda(9, elementNames));
      ArrayList pairs = new ArrayList(CollectionSizes.collectionSizeOrDefault(indexedNames, 10));

      for (IndexedValue indexedValue : (Iterable<IndexedValue>)indexedNames) {
         pairs.add(new Pair(indexedValue.value, indexedValue.index));
      }

      MapsKt.toMap(pairs);
      this.elementTypeArguments = LogFormatter.toDescriptorArray(annotations);
      // The supplier runs on the first hashCode call, and Lazy returns that cached value from then
      // on.
      this.hashCodeValue = kotlin.LazyKt.lazy(new SupplierLambda(12, this));
   }

   public boolean equals(Object other) {
      boolean result = true;
      SerialDescriptor otherDescriptor;
      if (this != other) {
         if (other instanceof PluginGeneratedSerialDescriptor) {
            otherDescriptor = (SerialDescriptor)other;
            String otherName = otherDescriptor.getSerialName();
            if (Intrinsics.areEqual(this.serialName, otherName)) {
               otherDescriptor = (SerialDescriptor)other;
               // The other object is already known to be a PluginGeneratedSerialDescriptor, so its
               // type arguments can be read directly.
               if (Arrays.equals(this.elementTypeArguments, ((PluginGeneratedSerialDescriptor)otherDescriptor).elementTypeArguments) && otherDescriptor.getElementsCount() == this.elementsCount) {
                  int count = this.elementsCount;

                  for(int index = 0; index < count; ++index) {
                     SerialDescriptor[] ownDescriptors = this.elementDescriptors;
                     // Compares only each element's serial name and kind. For example, two
                     // descriptors named "User" whose elements are an INT and a STRING in the same
                     // order are equal even when the element names differ.
                     if (!Intrinsics.areEqual(ownDescriptors[index].getSerialName(), otherDescriptor.getElementDescriptor(index).getSerialName()) || !Intrinsics.areEqual(ownDescriptors[index].getKind(), otherDescriptor.getElementDescriptor(index).getKind())) {
                        return false;
                     }
                  }

                  return result;
               }
            }
         }

         result = false;
      }

      return result;
   }

   public String getElementName(int index) {
      return this.elementNames[index];
   }

   public SerialDescriptor getElementDescriptor(int index) {
      return this.elementDescriptors[index];
   }

   public int getElementsCount() {
      return this.elementsCount;
   }

   public SerialKindBase getKind() {
      return this.kind;
   }

   public String getSerialName() {
      return this.serialName;
   }

   public int hashCode() {
      // Unboxes the lazily computed hash.
      return ((Number)this.hashCodeValue.getValue()).intValue();
   }

   public boolean isElementOptional(int index) {
      return this.elementOptionals[index];
   }

   public String toString() {
      StringBuilder prefix = new StringBuilder();
      prefix.append(this.serialName);
      prefix.append("(");
      // Joins one entry per index from 0 to elementsCount between "name(" and ")", separated by ",
      // ", with each entry produced by the ObserverLambda bound to this descriptor.
      return CollectionsKt.joinToString(MathUtils.until(0, this.elementsCount), ", ", prefix.toString(), ")", new ObserverLambda(13, this), 24);
   }

   public Set getNames() {
      // Returns the internal set itself, so callers see the same instance the descriptor holds.
      return (Set)this.elementNameSet;
   }
}
