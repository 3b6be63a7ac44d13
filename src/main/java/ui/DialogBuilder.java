package ui;

import android.content.DialogInterface;

/**
 * Builds one alert dialog of the downloader; show() builds and shows it.
 */
public interface DialogBuilder {
    DialogBuilder setTitle(int titleRes);

    DialogBuilder setMessage(String message);

    DialogBuilder setCancelable(boolean cancelable);

    DialogBuilder setPositiveButton(int textRes, DialogInterface.OnClickListener listener);

    DialogBuilder setNegativeButton(int textRes, DialogInterface.OnClickListener listener);

    DialogBuilder setOnCancelListener(DialogInterface.OnCancelListener listener);

    DialogHandle show();
}
