// Stand-in for the ByteDance AppLog SDK (an internal package of it, not served by Maven Central):
// a listener of AppLog's config changes (this app sets none).
package listeners;

public interface ConfigListener {
}
