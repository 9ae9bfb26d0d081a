package app.members2;

import androidx.constraintlayout.compose.ConstrainScope;

/**
 * Stateless, so one INSTANCE is shared. It links start to the parent's start and top to the parent's top with zero offsets.
 */
public final class ConstrainStartTop extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public static final ConstrainStartTop INSTANCE = new ConstrainStartTop();

   @Override
   public final Object invoke(Object receiver) {
      ConstrainScope $this$constrainAs = (ConstrainScope) receiver;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
      compose.ValueClassCalls.linkTo($this$constrainAs.getStart(), $this$constrainAs.getParent().getStart(), 0.0F, 0.0F);
      compose.ValueClassCalls.linkTo($this$constrainAs.getTop(), $this$constrainAs.getParent().getTop(), 0.0F, 0.0F);
      return kotlin.Unit.INSTANCE;
   }

   public ConstrainStartTop() {
      super(1);
   }
}
