/*
 * Builds alert dialogs through a fluent builder. The builder collects title, message and button
 * texts into a DialogInfo.Builder and keeps the listeners in its own fields. show() attaches a
 * callback that forwards dialog events to those listeners, reports an event, sets the type, and
 * passes the built info to DownloadHub's alert dialog creator. The resulting dialog is wrapped in
 * a DialogHolder, which displays it at once.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import app.download.DownloadHub;

import event.EventReporter;
import model.DialogInfo;

import ui.DialogFactory;
import ui.DialogHandle;
import ui.DialogBuilder;

public class AlertDialogFactory extends DialogFactory {
    /**
     * A mutable static value, passed as the first argument of the event reported in every show()
     * call.
     */
    public static String pluginName = "O00oo\u0165O00oo\u04c2\u0165";
    public static String getPluginName() {
        return pluginName;
    }
    /**
     * Wraps a created dialog. A null dialog leaves the field null, so show does nothing and
     * isShowing returns false.
     */
    public static class DialogHolder implements DialogHandle {

        public Dialog dialog;

        public DialogHolder(Dialog dialog) {
            if (dialog == null) {
                // Returning early also skips show(), so a null dialog is never displayed.
                return;
            }
            this.dialog = dialog;
            show();
        }

        @Override
        public boolean isShowing() {
            return dialog != null && dialog.isShowing();
        }

        @Override
        public void show() {
            if (dialog != null) {
                dialog.show();
            }
        }

    }
    @Override
    public DialogBuilder newBuilder(Context context) {
        return new DialogBuilder() {

            // Each newBuilder call gets its own builder and listener fields, so two builders do
            // not share state. The context passed in is captured for resource lookups.
            DialogInfo.Builder builder = new DialogInfo.Builder(context);
            DialogInterface.OnCancelListener cancelListener;
            DialogInterface.OnClickListener positiveListener;
            DialogInterface.OnClickListener negativeListener;

            @Override
            public DialogBuilder setTitle(int titleRes) {
                // The resource id is resolved to a string right away. An unknown id makes
                // getString throw instead of failing later, when the dialog is shown.
                builder.setTitle(context.getResources().getString(titleRes));
                return this;
            }

            @Override
            public DialogBuilder setMessage(String message) {
                builder.setMessage(message);
                return this;
            }

            @Override
            public DialogBuilder setCancelable(boolean cancelable) {
                builder.setCancelable(cancelable);
                return this;
            }

            @Override
            public DialogBuilder setPositiveButton(int textRes, DialogInterface.OnClickListener onClickListener) {
                builder.setPositiveText(context.getResources().getString(textRes));
                this.positiveListener = onClickListener;
                return this;
            }

            @Override
            public DialogBuilder setOnCancelListener(DialogInterface.OnCancelListener cancelListener) {
                // The cancel listener has no text, so it is only stored here and read later by the
                // callback.
                this.cancelListener = cancelListener;
                return this;
            }

            @Override
            public DialogBuilder setNegativeButton(int textRes, DialogInterface.OnClickListener onClickListener) {
                builder.setNegativeText(context.getResources().getString(textRes));
                this.negativeListener = onClickListener;
                return this;
            }

            @Override
            public DialogHandle show() {
                // The callback reads the listener fields when each event fires, not when the
                // callback is created. A listener set on this builder after show() is therefore
                // the one that gets invoked.
                builder.setCallback(new DialogInfo.Callback() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        // Cancel is forwarded only when both the listener and the dialog interface
                        // are non-null.
                        if (cancelListener != null && dialogInterface != null) {
                            cancelListener.onCancel(dialogInterface);
                        }
                    }

                    @Override
                    public void onPositiveClick(DialogInterface dialogInterface) {
                        if (positiveListener != null) {
                            // Passes BUTTON_POSITIVE (-1), and the negative path passes
                            // BUTTON_NEGATIVE (-2), so one shared listener can tell the two
                            // buttons apart.
                            positiveListener.onClick(dialogInterface, DialogInterface.BUTTON_POSITIVE);
                        }
                    }

                    @Override
                    public void onNegativeClick(DialogInterface dialogInterface) {
                        if (negativeListener != null) {
                            negativeListener.onClick(dialogInterface, DialogInterface.BUTTON_NEGATIVE);
                        }
                    }
                });
                // Reported on every show() call with no extra data, before the dialog is created.
                EventReporter.reportAdEventAlt(getPluginName(), "getThemedAlertDlgBuilder", null);
                builder.setType(3);
                // Each show() call builds and displays a new dialog. If the creator returns null,
                // the holder stays empty and reports that it is not showing.
                return new DialogHolder(DownloadHub.getAlertDialogCreator().createAlertDialog(builder.build()));
            }
        };
    }
}
