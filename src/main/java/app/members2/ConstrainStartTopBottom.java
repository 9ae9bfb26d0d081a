package app.members2;

import i2.x_2;

/**
 * Stateless, one shared INSTANCE. It makes the same two links as ConstrainStartTop, plus d to c.b,
 * all with zero offsets.
 */
public final class ConstrainStartTopBottom extends eg0.k_2 implements dg0.l_2 {
   public static final ConstrainStartTopBottom INSTANCE = new ConstrainStartTopBottom();

   @Override
   public final Object invoke(Object receiver) {
      i2.d_2 $this$constrainAs = (i2.d_2) receiver;
      eg0.j_2.g($this$constrainAs, "$this$constrainAs");
      i2.s_2.a_2.a($this$constrainAs.e, $this$constrainAs.c.c, 0.0F, 0.0F, 6, null);
      x_2.a_2.a($this$constrainAs.d, $this$constrainAs.c.b, 0.0F, 0.0F, 6, null);
      x_2.a_2.a($this$constrainAs.f, $this$constrainAs.c.d, 0.0F, 0.0F, 6, null);
      return rf0.o_2.a;
   }

   public ConstrainStartTopBottom() {
      super(1);
   }
}
