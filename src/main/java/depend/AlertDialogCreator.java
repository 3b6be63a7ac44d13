package depend;

import android.app.Dialog;

import model.DialogInfo;

/**
 * Builds the downloader's alert dialogs.
 */
public interface AlertDialogCreator {
    Dialog createAlertDialog(DialogInfo info);
}
