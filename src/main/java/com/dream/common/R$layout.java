/*
 * Holds the layout resource IDs that the bindings' three-argument inflate methods hand to
 * LayoutInflater.inflate; like the view IDs, they are mutable statics.
 */
package com.dream.common;

public final class R$layout {
  public static int contactUsLayout = 2131427375;
  
  public static int extraLayout = 2131427408;
  
  public static int gatheInformationLayout = 2131427377;
  
  public static int privacyListLayout = 2131427374;
  
  public static int sdkListLayout = 2131427379;
  
  public static int webCommonLayout = 2131427382;
}
