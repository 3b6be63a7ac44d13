package option;

/**
 * The options DownloadManager keeps (getOptionStore); only named as a type here.
 */
public interface OptionStore {
}
