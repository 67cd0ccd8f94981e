/*
 * Gives every kind its class's simple name as toString and that name's hash as hashCode. Both are
 * final, so every instance of one subclass prints and hashes alike.
 */
package raldenor;

import app.util.ReflectionFactory;

import runtime.Intrinsics;

public abstract class SerialKindBase {
   public final int hashCode() {
      return this.toString().hashCode();
   }

   public final String toString() {
      String name = ReflectionFactory.getOrCreateKotlinClass(this.getClass()).getSimpleName();
      // Fails here if the class has no simple name.
      Intrinsics.checkNotNull(name);
      return name;
   }
}
