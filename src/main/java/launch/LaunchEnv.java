package launch;

/**
 * Where an app or link is opened from (MarketLauncher.openUrlOrApp); only named as a type here.
 */
public interface LaunchEnv {
}
