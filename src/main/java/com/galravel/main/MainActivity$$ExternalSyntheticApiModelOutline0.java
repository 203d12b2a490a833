package com.galravel.main;

import android.annotation.TargetApi;
import android.os.Build;

public final class MainActivity$$ExternalSyntheticApiModelOutline0 {

    // Runtime permission check, only available from API 23
    @TargetApi(Build.VERSION_CODES.M)
    public static int m(MainActivity mainActivity, String permission) {
        // Yields PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for this activity's
        // process.
        int result = mainActivity.checkSelfPermission(permission);
        return result;
    }

}
