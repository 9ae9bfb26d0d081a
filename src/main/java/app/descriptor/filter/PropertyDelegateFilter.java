package app.descriptor.filter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import hi0.b0_2;
import hi0.e1_2;

import sg0.h_2;
import sg0.o0_2;
import sg0.p0_2;

public final class PropertyDelegateFilter extends Lambda implements Function1 {
  public static final PropertyDelegateFilter INSTANCE = new PropertyDelegateFilter();

  public PropertyDelegateFilter() {
    super(1);
  }

  @Override
  public Object invoke(Object obj) {
    b0_2 type = (e1_2) obj;
    Intrinsics.checkNotNullParameter(type, "it");
    h_2 descriptor = type.U0().s();
    return Boolean.valueOf(descriptor != null && (descriptor instanceof p0_2) && (((p0_2) descriptor).c_5() instanceof o0_2));
  }
}
