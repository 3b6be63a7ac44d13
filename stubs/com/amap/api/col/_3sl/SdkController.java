// Stand-in for a helper of the AMap SDK's internals (com.amap.api.col._3sl, not served by Maven Central) that the
// internal classes kept in src/main/java/com/amap/api/col/_3sl call. The controller MapConfig holds.
package com.amap.api.col._3sl;

public class SdkController {
}
