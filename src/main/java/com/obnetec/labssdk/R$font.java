/*
 * Names eight font identifiers of one family, whose values run without gaps from 2131296256 to
 * 2131296263, one per field in sorted name order.
 */
package com.obnetec.labssdk;

public final class R$font {
  public static final int heebo = 2131296256;
  
  public static final int heebo_black = 2131296257;
  
  public static final int heebo_bold = 2131296258;
  
  public static final int heebo_extra_bold = 2131296259;
  
  public static final int heebo_light = 2131296260;
  
  public static final int heebo_medium = 2131296261;
  
  public static final int heebo_regular = 2131296262;
  
  public static final int heebo_thin = 2131296263;
}
