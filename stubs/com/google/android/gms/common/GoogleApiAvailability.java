// Stand-in for Play services' com.google.android.gms.common.GoogleApiAvailability: Google Play
// services count as present and up to date here.
package com.google.android.gms.common;

import android.app.Activity;
import com.google.android.gms.tasks.Task;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() { return INSTANCE; }

    public Task<Void> makeGooglePlayServicesAvailable(Activity activity) { return Task.forResult(null); }
}
