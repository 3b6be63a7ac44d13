/*
 * Holds a single string resource ID as a mutable static int.
 */
package com.dream.common;

public final class R$string {
  public static int privacyString = 2131886223;
}
