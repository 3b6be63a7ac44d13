package ui;

/**
 * A dialog the downloader has shown.
 */
public interface DialogHandle {
    boolean isShowing();

    void show();
}
