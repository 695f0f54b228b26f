/*
 * Supplies a request code and permissions, and receives success or failure callbacks.
 */
package com.android.students.aid.utils;

public interface PermissionInterface {
    int getPermissionsRequestCode();

    //设置需要请求的权限
    String[] getPermissions();

    //权限请求成功回调
    void requestPermissionsSuccess();

    //权限请求失败回调
    void requestPermissionsFail();
}
