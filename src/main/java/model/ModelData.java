package model;

/**
 * A download model with what NativeModelCache keeps beside it, under its id: the binding and the
 * listener. The market tasks carry it to their reports.
 */
public class ModelData {
    public long modelId;
    public DownloadModel model;
    public ModelBinding binding;
    public ModelListener listener;
}
