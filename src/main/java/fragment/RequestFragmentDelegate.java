package fragment;

import host.PermissionHost;

import java.util.List;

/**
 * The logic behind a {@link RequestFragment}: what it requests, its callback, and what it does as the host
 * starts, resumes, is cancelled or is destroyed.
 */
public interface RequestFragmentDelegate {

    int getRequestCode();

    List getRequestPermissions();

    PermissionHost getHost();

    PermissionCallback getCallback();

    void onCancel();

    boolean isHostGone();

    void startRequest();

    void onHostDestroy();

    void onHostResume();

    void requestPermissions(String[] permissions, int requestCode);
}
