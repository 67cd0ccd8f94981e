/*
 * Builder lambda that does nothing: apply only null-checks its ClassDescriptorBuilder argument and
 * returns Unit, so the builder stays unchanged.
 */
package raldenor;

import runtime.Intrinsics;

import kotlin.Unit;

import functions.Transformer;

import app.util.Lambda;

public final class BuilderAction extends Lambda implements Transformer {
   public static final BuilderAction INSTANCE = new BuilderAction(1);

   public BuilderAction(int arity) {
      super(arity);
   }

   public final Object apply(Object builder) {
      Intrinsics.checkParameterNotNull("$this$null", (ClassDescriptorBuilder)builder);
      return Unit.INSTANCE;
   }
}
