package fragment;

import androidx.fragment.app.Fragment;

import host.PermissionHost;

/**
 * The invisible fragment a permission request runs in; its arguments carry the request code and the permissions.
 */
public class RequestFragment extends Fragment implements PermissionHost {

    /**
     * Removes this fragment from its activity, if it is still added.
     */
    public void removeSelf() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
