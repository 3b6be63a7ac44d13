/*
 * Holds a single raw resource ID as a mutable static int.
 */
package com.dream.common;

public final class R$raw {
  public static int privacyRaw = 2131820545;
}
