package ui;

import android.content.Context;

/**
 * Makes the downloader's alert dialogs (AlertDialogFactory).
 */
public abstract class DownloadRepository {
    public abstract DialogBuilder newBuilder(Context context);
}
