// Stand-in for the ByteDance AppLog SDK (com.bytedance.bdtracker, its minified internals; not served by
// Maven Central): the event sink type AppConfig names (it always answers none).
package com.bytedance.bdtracker;

public interface t5 {
}
