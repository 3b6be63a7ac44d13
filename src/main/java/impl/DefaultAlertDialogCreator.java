/*
 * Builds a plain AlertDialog from a DialogInfo and routes its two buttons and its cancel to the
 * info's callback.
 */
package impl;

import android.app.AlertDialog;
import android.app.Dialog;

import depend.AlertDialogCreator;
import model.DialogInfo;

/**
 * Builds a plain AlertDialog from the DialogInfo; its buttons and cancel reach the info's callback.
 */
public class DefaultAlertDialogCreator implements AlertDialogCreator {
    @Override
    public Dialog createAlertDialog(DialogInfo info) {
        return new AlertDialog.Builder(info.context)
                .setTitle(info.title)
                .setMessage(info.message)
                .setCancelable(info.cancelable)
                .setPositiveButton(info.positiveText, (dialog, which) -> {
                    // Each listener checks for a callback first, so an info without one still
                    // gives a working dialog whose buttons just close it.
                    if (info.callback != null) {
                        info.callback.onPositiveClick(dialog);
                    }
                })
                .setNegativeButton(info.negativeText, (dialog, which) -> {
                    if (info.callback != null) {
                        info.callback.onNegativeClick(dialog);
                    }
                })
                .setOnCancelListener(dialog -> {
                    // This runs only when the dialog is cancelable and is cancelled, for example
                    // by back; a button press dismisses the dialog without reaching here.
                    if (info.callback != null) {
                        info.callback.onCancel(dialog);
                    }
                })
                .create();
    }
}
