package fragment;

/**
 *    desc   : 权限申请回调
 */
public interface PermissionCallback {

    /**
     * 权限申请开始
     */
    default void onRequestStart() {}

    /**
     * 权限申请停止
     */
    default void onRequestStop() {}

    /**
     * 权限申请取消
     */
    void onRequestCancel();
}
