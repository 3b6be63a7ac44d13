package ui.dialog;

import android.content.Context;

/**
 * The context the registry's dialogs and config are made with.
 */
public class ContextConfigProvider {
    public final Context context;

    public ContextConfigProvider(Context context) {
        this.context = context;
    }
}
