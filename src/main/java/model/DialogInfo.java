/*
 * Holds what one downloader alert dialog shows and where its clicks go, filled through the Builder
 * and read by an AlertDialogCreator.
 */
package model;

import android.content.Context;
import android.content.DialogInterface;

/**
 * What an alert dialog of the downloader shows, and the callback its buttons and cancel reach.
 */
public class DialogInfo {
    public Context context;
    public String title;
    public String message;
    public boolean cancelable;
    public String positiveText;
    public String negativeText;
    public Callback callback;
    public int type;

    /**
     * DefaultAlertDialogCreator calls onPositiveClick and onNegativeClick from the two buttons and
     * onCancel when the dialog is cancelled.
     */
    public interface Callback {
        void onCancel(DialogInterface dialog);

        void onPositiveClick(DialogInterface dialog);

        void onNegativeClick(DialogInterface dialog);
    }

    /**
     * Each setter writes into one DialogInfo and returns the builder, so the calls chain.
     */
    public static class Builder {
        public final DialogInfo info = new DialogInfo();

        public Builder(Context context) {
            info.context = context;
        }

        public Builder setTitle(String title) {
            info.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            info.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            info.cancelable = cancelable;
            return this;
        }

        public Builder setPositiveText(String positiveText) {
            info.positiveText = positiveText;
            return this;
        }

        public Builder setNegativeText(String negativeText) {
            info.negativeText = negativeText;
            return this;
        }

        public Builder setCallback(Callback callback) {
            info.callback = callback;
            return this;
        }

        public Builder setType(int type) {
            info.type = type;
            return this;
        }

        /**
         * Returns the same instance each time, so setters called after build still change a
         * DialogInfo already handed out.
         */
        public DialogInfo build() {
            return info;
        }
    }
}
