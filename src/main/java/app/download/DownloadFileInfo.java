/*
 * Holds one downloadable file's name, source URL, local path, size and MIME type; every field is
 * public, so the accessors are just one way to read and write them.
 */
package app.download;

public class DownloadFileInfo {

    public long size;

    public String mimeType;

    public String name;
    public String url;
    public String path;

    public DownloadFileInfo(final String name, final String url, final String path) {
        this.name = name;
        this.url = url;
        this.path = path;
    }

    public void setUrl(final String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setSize(final long size) {
        this.size = size;
    }

    public String getUrl() {
        return url;
    }

    public void setPath(final String path) {
        this.path = path;
    }

    public void setMimeType(final String mimeType) {
        this.mimeType = mimeType;
    }

    /**
     * Leaves every string null and size at 0 until set.
     */
    public DownloadFileInfo() {
    }
}
