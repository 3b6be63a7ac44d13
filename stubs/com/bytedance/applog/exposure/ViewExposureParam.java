// Stand-in for the ByteDance AppLog SDK (com.bytedance.applog, not served by Maven Central):
// what a scroll-exposure callback is told about the view.
package com.bytedance.applog.exposure;

public class ViewExposureParam {
}
