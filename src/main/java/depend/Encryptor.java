package depend;

/**
 * Encrypts a report body before it is posted (PostReportTask); the host sets it in DownloadHub.
 */
public interface Encryptor {
    byte[] encrypt(byte[] data, int length);
}
