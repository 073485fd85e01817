// Stand-in for App Indexing's action, which can't be had here. It holds nothing.
package com.google.android.gms.appindexing;

import android.net.Uri;

public class Action {
    public static Action newAction(String type, String name, Uri webUrl, Uri appUri) {
        return new Action();
    }
}
