// Stand-in for the ByteDance AppLog SDK (an internal package of it, not served by Maven Central):
// the handle of AppLog's storage.
package store;

public interface StorageHandle {
}
