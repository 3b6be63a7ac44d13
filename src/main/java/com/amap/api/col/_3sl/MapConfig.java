/*
 * Process-wide static settings for the map SDK: fixed strings, SDK name strings and mutable
 * globals, including a controller reference kept volatile so writes reach other threads.
 */
package com.amap.api.col._3sl;

public abstract class MapConfig {
	public static final String[] sLtd = {"7ba46f1d6d6b9db2e67179244108af09",
			"7dfa1810714f96ca37973b747978d312",
			"e4fd1a95709430b141b39d742fd2c7ef"};

	public static float sMarkerRect = 0.9f;

	public static String styleFixedTime = "";

	/**
	 * Controller.
	 */
	public static volatile SdkController controller;

	public static final String sdkNameWithVersion = "AMAP_SDK_Android_Map_" + "10.1.300";
	public static final String sdkName = "AMAP_SDK_Android_Map_" + "10.1.300";
}
