/*
 * Callbacks a screen supplies to PermissionHelper: which permissions to request, the request code
 * and the outcome handlers.
 */
package com.common.client.impl;

/**
 * 动态权限申请
 */
public interface PermissionInterface {

    int getPermissionsRequestCode();

    String[] getPermissions();

    void requestPermissionsSuccess();

    void requestPermissionsFail();
}
