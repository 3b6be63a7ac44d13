package depend;

/**
 * A part of the downloader that DownloadHub keeps for the host; only named as a type here.
 */
public interface NetworkHelper {
}
