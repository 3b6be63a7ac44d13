package nativemodel;

/**
 * An ad download model as NativeModelCache keeps and stores it (NativeModel).
 */
public interface NativeDownloadModel {
    long getId();

    int getType();

    String getPackageName();

    String getKey();

    void setExtra(String extra);
}
