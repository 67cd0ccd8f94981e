/*
 * Collects element definitions for a serial descriptor. Names, descriptors, annotation lists and
 * optional flags go into four parallel lists that share one index per element, in insertion order.
 * A separate name set rejects duplicate names. PluginGeneratedSerialDescriptor copies these lists
 * into arrays in its constructor.
 */
package raldenor;

import runtime.Intrinsics;

import java.lang.StringBuilder;

import java.util.ArrayList;
import java.util.HashSet;

import kotlin.collections.EmptyList;

public final class ClassDescriptorBuilder {
   public final String serialName;
   public final ArrayList elementNames;
   public final HashSet elementNameSet;
   public final ArrayList elementDescriptors;
   public final ArrayList elementAnnotations;
   public final ArrayList elementOptionals;

   public ClassDescriptorBuilder(String serialName) {
      Intrinsics.checkParameterNotNull("serialName", serialName);
      this.serialName = serialName;
      this.elementNames = new ArrayList();
      this.elementNameSet = new HashSet();
      this.elementDescriptors = new ArrayList();
      this.elementAnnotations = new ArrayList();
      this.elementOptionals = new ArrayList();
   }

   public static void addElement(ClassDescriptorBuilder builder, String name, SerialDescriptor descriptor) {
      EmptyList annotations = EmptyList.INSTANCE;
      Intrinsics.checkParameterNotNull("descriptor", descriptor);
      // HashSet.add returns false on a repeat, so adding "id" twice throws
      // IllegalArgumentException naming the builder's serial name, before any list changes, which
      // keeps the four lists aligned.
      if (!builder.elementNameSet.add(name)) {
         StringBuilder message = new StringBuilder("Element with name '").append(name).append("' is already registered in ");
         message.append(builder.serialName);
         throw new IllegalArgumentException(message.toString().toString());
      } else {
         builder.elementNames.add(name);
         builder.elementDescriptors.add(descriptor);
         // Every element added here gets an empty annotation list and is marked non-optional.
         builder.elementAnnotations.add(annotations);
         Boolean optional = Boolean.FALSE;
         builder.elementOptionals.add(optional);
      }
   }
}
