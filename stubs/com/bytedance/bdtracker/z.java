// Stand-in for the ByteDance AppLog SDK (com.bytedance.bdtracker, its minified internals; not served by
// Maven Central): the SDK's storage handle.
package com.bytedance.bdtracker;

import store.StorageHandle;

public class z implements StorageHandle {
}
