package com.calrira.app.zhonglin.utill;

import android.content.pm.PackageManager;

/**
 * Reads the results of a runtime permission request.
 */
public class PermissionUtil {

    /**
     * True when the request came back with results and every one of them is granted.
     */
    public static boolean verifyPermissions(int[] grantResults) {
        if (grantResults.length < 1) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
