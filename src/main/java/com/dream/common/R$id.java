/*
 * Holds the view ID constants that the binding classes pass to ViewBindings.findChildViewById, and
 * to getResourceName when a lookup fails. The fields are static but not final, so each bind call
 * reads whatever value a field holds at that moment rather than a constant fixed at compile time.
 */
package com.dream.common;

public final class R$id {
  public static int backImage = 2131231031;
  
  public static int contactInputFirst = 2131230963;
  
  public static int contactInputSecond = 2131230964;
  
  public static int contactLabelFirst = 2131232065;
  
  public static int contactLabelSecond = 2131232066;
  
  public static int contactRoot = 2131230856;
  
  public static int navBar = 2131232063;
  
  public static int privacyCompatSwitch = 2131231985;
  
  public static int privacySectionFive = 2131231704;
  
  public static int privacySectionOne = 2131231700;
  
  public static int privacySectionSix = 2131231703;
  
  public static int privacySectionThree = 2131231702;
  
  public static int privacySectionTwo = 2131231701;
  
  public static int privacySwitch = 2131231705;
  
  public static int rootLayout = 2131230855;
  
  public static int scrollContent = 2131231914;
  
  public static int sendButton = 2131230857;
  
  public static int titleLabel = 2131230897;
  
  public static int titleText = 2131232064;
  
  public static int webTitle = 2131232021;
  
  public static int webView = 2131232153;
}
