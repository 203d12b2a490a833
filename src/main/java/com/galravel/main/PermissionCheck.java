package com.galravel.main;

import android.annotation.TargetApi;
import android.os.Build;

public final class PermissionCheck {

    // Runtime permission check, only available from API 23
    @TargetApi(Build.VERSION_CODES.M)
    public static int checkSelfPermission(MainActivity mainActivity, String permission) {
        // Yields PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for this activity's
        // process.
        return mainActivity.checkSelfPermission(permission);
    }

}
