package ElsaVan;

import model.DownloadModel;
import model.ModelBinding;
import model.ModelListener;

/**
 * A download model with what NativeModelCache keeps beside it, under its id (offset): the binding and the
 * listener. The market tasks carry it to their reports.
 */
public class DownloadListener {
    public long offset;
    public DownloadModel chunkLength;
    public ModelBinding allowNetwork;
    public ModelListener threadCount;
}
