package session;

/**
 * The session DownloadManager hands out for a url; only named as a type here.
 */
public interface DownloadSession {
}
