/*
 * Returns null when r.c(key) is true, and otherwise returns the AppService from b.a(key).
 */
package app.config;

import com.bytedance.bdtracker.b;
import com.bytedance.bdtracker.r;

public abstract class ObjectFactory {
    public static AppService getInstance(String key) {
        return r.c(key) ? null : b.a(key);
    }
}
