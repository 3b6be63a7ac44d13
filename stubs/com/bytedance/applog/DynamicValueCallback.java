// Stand-in for the ByteDance AppLog SDK (com.bytedance.applog, not served by Maven Central):
// values the app computes for each event (this app sets none).
package com.bytedance.applog;

public interface DynamicValueCallback {
}
