/*
 * Requests only the permissions not yet granted. The request goes through a headless
 * ResultFragment added to the activity, which removes itself when the result arrives and reports
 * success or failure to the same PermissionInterface. Success fires directly when nothing is
 * missing, without touching fragments.
 */
package com.common.client.util;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;

import com.common.client.impl.PermissionInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态权限：已全部授予时直接成功，否则向系统申请，结果由一个不可见的Fragment接收
 */
public class PermissionHelper {
    private static final String TAG = "PermissionHelper";
    private final Activity activity;
    private final PermissionInterface permissionInterface;

    /**
     * The activity must be alive and able to accept fragment transactions when requestPermissions
     * is called.
     */
    public PermissionHelper(Activity activity, PermissionInterface permissionInterface) {
        this.activity = activity;
        this.permissionInterface = permissionInterface;
    }

    public void requestPermissions() {
        List<String> denied = new ArrayList<>();
        for (String permission : permissionInterface.getPermissions()) {
            // checkSelfPermission on Activity exists from API 23, so this path needs that level.
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            permissionInterface.requestPermissionsSuccess();
            return;
        }
        FragmentManager fm = activity.getFragmentManager();
        ResultFragment fragment = new ResultFragment();
        fragment.permissionInterface = permissionInterface;
        // commitAllowingStateLoss lets the add go through even after state is saved;
        // executePendingTransactions attaches the fragment now so it can request at once.
        fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        fm.executePendingTransactions();
        // Only the missing permissions are asked for, under the interface's request code, so the
        // fragment can match the result.
        fragment.requestPermissions(denied.toArray(new String[0]), permissionInterface.getPermissionsRequestCode());
    }

    public static class ResultFragment extends Fragment {
        /**
         * Set only by requestPermissions. If the system recreates the fragment, this is null and
         * the result is dropped.
         */
        private PermissionInterface permissionInterface;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // The fragment removes itself first, so each request leaves nothing behind whatever
            // the outcome.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // A result for another request code is ignored.
            if (permissionInterface == null || requestCode != permissionInterface.getPermissionsRequestCode()) {
                return;
            }
            // One denied permission is enough to report failure, and success is reported only when
            // none was denied.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    permissionInterface.requestPermissionsFail();
                    return;
                }
            }
            permissionInterface.requestPermissionsSuccess();
        }
    }
}
