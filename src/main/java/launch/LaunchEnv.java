package launch;

/**
 * Where an app or link is opened from (MarketLauncher.createTaskForEnv); only named as a type here.
 */
public interface LaunchEnv {
}
