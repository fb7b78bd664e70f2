/*
 * Holds integer ids for data-binding properties, with _all fixed at zero.
 */
package com.synolor.framework;

public class BR {
  public static final int _all = 0;

  public static final int chooseShimmerAlpha = 1;

  public static final int contentItemAlpha = 2;

  public static final int shimmerAlpha = 3;
}
