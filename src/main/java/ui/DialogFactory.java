package ui;

import android.content.Context;

/**
 * Makes the downloader's alert dialogs (AlertDialogFactory).
 */
public abstract class DialogFactory {
    public abstract DialogBuilder newBuilder(Context context);
}
