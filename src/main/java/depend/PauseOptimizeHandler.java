package depend;

import android.app.Dialog;

import model.DialogInfo;

/**
 * Builds the downloader's alert dialogs.
 */
public interface PauseOptimizeHandler {
    Dialog createAlertDialog(DialogInfo info);
}
