package app.members2;

import androidx.constraintlayout.compose.ConstrainScope;

/**
 * Stateless, one shared INSTANCE. It makes the same two links as ConstrainStartTop, plus bottom to the
 * parent's bottom, all with zero offsets.
 */
public final class ConstrainStartTopBottom extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public static final ConstrainStartTopBottom INSTANCE = new ConstrainStartTopBottom();

   @Override
   public final Object invoke(Object receiver) {
      ConstrainScope $this$constrainAs = (ConstrainScope) receiver;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
      compose.ValueClassCalls.linkTo($this$constrainAs.getStart(), $this$constrainAs.getParent().getStart(), 0.0F, 0.0F);
      compose.ValueClassCalls.linkTo($this$constrainAs.getBottom(), $this$constrainAs.getParent().getBottom(), 0.0F, 0.0F);
      compose.ValueClassCalls.linkTo($this$constrainAs.getTop(), $this$constrainAs.getParent().getTop(), 0.0F, 0.0F);
      return kotlin.Unit.INSTANCE;
   }

   public ConstrainStartTopBottom() {
      super(1);
   }
}
