package model;

/**
 * An ad's download model as NativeModelCache keeps it; its info is stamped with the model's id and tag.
 */
public interface DownloadModel {
    String getPackageName();

    long getId();

    String getTag();

    Info getInfo();

    interface Info {
        void setModelId(long modelId);

        void setTag(String tag);
    }
}
