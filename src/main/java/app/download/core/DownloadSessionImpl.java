package app.download.core;

import session.DownloadSession;

/**
 * DownloadManager's one session.
 */
public class DownloadSessionImpl implements DownloadSession {
}
