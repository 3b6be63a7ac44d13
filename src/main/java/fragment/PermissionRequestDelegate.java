/*
 * Drives one permission request for a RequestFragment host, reading the request code and
 * permission list from the host's arguments bundle. On resume, onHostResume issues the request
 * through the subclass's requestFromActivity, guarded by the requesting flag, then tells the
 * callback it started. startRequest schedules onCancel as a timeout, and onCancel reports the
 * cancel and removes the host through finish. onHostDestroy drops the timeout, sends onRequestStop
 * to any remaining callback and, unless finished, releases the activity.
 */
package fragment;

import cleanup.ActivityCleanup;
import host.PermissionHost;
import tools.DelayCalculator;
import tools.HandlerTools;
import tools.ActivityUtils;
import tools.SdkVersions;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

/**
 *    desc   : 权限申请 Fragment 的处理逻辑
 */
public abstract class PermissionRequestDelegate implements
        RequestFragmentDelegate {

    /** 权限申请宿主 */
    public final RequestFragment host;
    /** 权限申请结果回调 */
    public PermissionCallback callback;
    /** 是否已经绑定 */
    public boolean attached;
    /** 是否在申请权限 */
    public boolean requesting;
    /** 是否已经结束了 */
    public boolean finished;
    /** 延迟任务的标记对象 */
    public final Object delayToken = new Object();

    public PermissionRequestDelegate(RequestFragment host) {
        this.host = host;
    }

    @Override
    public int getRequestCode() {
        Bundle arguments = host.getArguments();
        // Without arguments the code is 0, and Bundle.getInt also yields 0 for a missing key;
        // onHostResume treats any code of 0 or below as nothing to request.
        if (arguments == null) {
            return 0;
        }

        return arguments.getInt("request_code");
    }

    @Override
    public List getRequestPermissions() {
        Bundle arguments = host.getArguments();
        if (arguments == null) {
            return null;
        }
        // Android 13 added the typed getParcelableArrayList overload; older versions only have the
        // untyped one.
        if (SdkVersions.isAndroid13OrAbove()) {
            return arguments.getParcelableArrayList("request_permissions", IPermission.class);
        }
        return arguments.getParcelableArrayList("request_permissions");
    }

    @Override
    public PermissionHost getHost() {
        return host;
    }

    @Override
    public PermissionCallback getCallback() {
        return callback;
    }

    @Override
    public void onCancel() {
        // If the timeout fires after the host was detached or its activity became unusable,
        // nothing is reported and the host is not removed.
        if (isHostGone() || ActivityUtils.isActivityUnavailable(getActivity())) {
            return;
        }

        PermissionCallback callback = getCallback();
        // The callback is cleared before it is notified, so a later onHostDestroy finds none and
        // does not also send onRequestStop.
        setCallback(null);
        if (callback != null) {
            callback.onRequestCancel();
        }
        finish();
    }

    @Override
    public boolean isHostGone() {
        return !host.isAdded() || host.isRemoving();
    }

    @Override
    public void startRequest() {
        Activity activity = getActivity();
        if (ActivityUtils.isActivityUnavailable(activity)) {
            return;
        }

        // 超过等待时间仍未结束时按取消处理
        long delayTime = DelayCalculator.getWaitTime(activity, getRequestPermissions());
        // Posted under delayToken, so cancelPending removes this timeout.
        postDelayed(this::onCancel, delayTime);
    }

    @Override
    public void onHostDestroy() {
        // The timeout is dropped first so onCancel cannot run after the host is destroyed.
        cancelPending();

        PermissionCallback callback = getCallback();
        if (callback != null) {
            callback.onRequestStop();
            setCallback(null);
        }

        // Once finish has run, the activity is left alone; otherwise ActivityCleanup.release is
        // applied to it.
        if (finished) {
            return;
        }

        Activity activity = getActivity();
        if (ActivityUtils.isActivityUnavailable(activity)) {
            return;
        }

        ActivityCleanup.release(activity);
    }

    @Override
    public void onHostResume() {
        // A host that was never marked attached removes itself without requesting anything.
        if (!attached) {
            host.removeSelf();
            return;
        }

        if (requesting) {
            return;
        }

        // The flag is set before the checks below, so a resume that bails out, say with request
        // code 0, still blocks every later attempt.
        requesting = true;

        Activity activity = getActivity();
        if (ActivityUtils.isActivityUnavailable(activity)) {
            return;
        }

        int requestCode = getRequestCode();
        if (requestCode <= 0) {
            return;
        }

        List allPermissions = getRequestPermissions();
        if (allPermissions == null || allPermissions.isEmpty()) {
            return;
        }

        // The callback hears onRequestStart only after requestFromActivity returns.
        requestFromActivity(activity, allPermissions, requestCode);

        PermissionCallback callback = getCallback();
        if (callback == null) {
            return;
        }
        callback.onRequestStart();
    }

    /**
     * 从 Activity 里面请求权限
     */
    public abstract void requestFromActivity(Activity activity,
                                             List allPermissions,
                                             int requestCode);

    /**
     * 延迟执行
     *
     * @param runnable       任务
     * @param delayMillis    延迟时间
     */
    public void postDelayed(Runnable runnable, long delayMillis) {
        // Every task goes under the shared delayToken, which cancelPending clears in one call.
        HandlerTools.postDelayed(runnable, delayToken, delayMillis);
    }

    /**
     * 设置权限回调
     */
    public void setCallback(PermissionCallback callback) {
        this.callback = callback;
    }

    /**
     * 设置绑定状态
     */
    public void setAttached(boolean attached) {
        this.attached = attached;
    }

    /**
     * 获取 Activity
     */
    @Nullable
    public Activity getActivity() {
        return host.getActivity();
    }

    /**
     * 结束申请并移除宿主
     */
    public void finish() {
        // Set before the host is removed, so onHostDestroy sees the delegate as finished.
        finished = true;
        host.removeSelf();
    }

    /**
     * 取消延迟任务
     */
    public void cancelPending() {
        HandlerTools.removeCallbacks(delayToken);
    }

    @Override
    public void requestPermissions(@NonNull String[] permissions,
                                   @IntRange(from = 1, to = 0xFFFF) int requestCode) {
        try {
            // Any exception from the host's request is printed and swallowed, so the caller is not
            // told it failed.
            host.requestPermissions(permissions, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
