// Stand-in for the ByteDance AppLog SDK (com.bytedance.applog, not served by Maven Central):
// where AppLog keeps its key-value data.
package com.bytedance.applog.store.kv;

public class KVStoreConfig {
    public static final KVStoreConfig DEFAULT_CONFIG = new KVStoreConfig();
}
