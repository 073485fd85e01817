// Stand-in for Google Play services' connection result, which can't be had here. The stand-in
// client never fails, so no result is made, and none has a resolution or an error.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.IntentSender;

public class ConnectionResult {
    public static final int SUCCESS = 0;

    public boolean hasResolution() {
        return false;
    }

    public int getErrorCode() {
        return SUCCESS;
    }

    public void startResolutionForResult(Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
    }
}
