/*
 * Holds one style constant, AppTheme, inlined into callers like the other identifiers.
 */
package com.obnetec.labssdk;

public final class R$style {
  public static final int AppTheme = 2132082697;
}
