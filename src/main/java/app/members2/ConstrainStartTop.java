package app.members2;

import i2.x_2;
import androidx.constraintlayout.compose.ConstrainScope;

/**
 * Stateless, so one INSTANCE is shared. It links e to c.c and f to c.d with zero offsets.
 */
public final class ConstrainStartTop extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public static final ConstrainStartTop INSTANCE = new ConstrainStartTop();

   @Override
   public final Object invoke(Object receiver) {
      ConstrainScope $this$constrainAs = (ConstrainScope) receiver;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
      i2.s_2.a_2.a($this$constrainAs.e, $this$constrainAs.c.c, 0.0F, 0.0F, 6, null);
      x_2.a_2.a($this$constrainAs.f, $this$constrainAs.c.d, 0.0F, 0.0F, 6, null);
      return kotlin.Unit.INSTANCE;
   }

   public ConstrainStartTop() {
      super(1);
   }
}
