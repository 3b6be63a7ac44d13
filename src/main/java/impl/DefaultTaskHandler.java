/*
 * Answers canHandle by asking Android whether the app currently holds the permission.
 */
package impl;

import android.content.Context;
import android.content.pm.PackageManager;

import depend.TaskHandler;

/**
 * Whether the app holds the permission.
 */
public class DefaultTaskHandler implements TaskHandler {
    @Override
    public boolean canHandle(Context context, String permission) {
        // A denied permission, or one Android doesn't know, gives false.
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
