/*
 * Collects a download's URL, referer, tag, save path and file name in a mutable Builder, then
 * build() passes the builder to the DownloadRequest constructor, which copies each value through
 * the Builder's static getters.
 */
package app.download;

public class DownloadRequest {

    public String url;
    public String referer;
    /**
     * The constructor overwrites this default with the builder's tag, so a request built without
     * withTag holds null here, not the empty string.
     */
    public String tag = "";
    public String savePath;
    public String fileName;

    /**
     * Copies the builder's values when it runs, so later changes to the builder do not reach this
     * request.
     */
    public DownloadRequest(DownloadRequest.Builder builder) {
        this.url = DownloadRequest.Builder.getUrl(builder);
        this.tag = DownloadRequest.Builder.getTag(builder);
        this.referer = DownloadRequest.Builder.getReferer(builder);
        this.fileName = DownloadRequest.Builder.getFileName(builder);
        this.savePath = DownloadRequest.Builder.getSavePath(builder);
    }

    /**
     * Each with method stores its argument and returns the same builder so calls chain; referer
     * has no with method and is set through its public field.
     */
    public static class Builder {
        public String url;
        public String referer;
        public String tag;
        public String savePath;
        public String fileName;

        public static String getUrl(Builder builder) {
            return builder.url;
        }

        public static String getTag(Builder builder) {
            return builder.tag;
        }

        public static String getSavePath(Builder builder) {
            return builder.savePath;
        }

        public static String getFileName(Builder builder) {
            return builder.fileName;
        }

        public static String getReferer(Builder builder) {
            return builder.referer;
        }

        public DownloadRequest.Builder withUrl(String url) {
            this.url = url;
            return this;
        }

        /**
         * Each call makes a new request from the builder's current values.
         */
        public DownloadRequest build() {
            return new DownloadRequest(this);
        }

        public Builder withTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder withSavePath(String savePath) {
            this.savePath = savePath;
            return this;
        }

        public Builder withFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }
    }

}
