// Stand-in for Google Maps' com.google.android.gms.maps.model.BitmapDescriptor: names a marker image.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    /** The drawable resource of the image. */
    public final int resourceId;

    BitmapDescriptor(int resourceId) { this.resourceId = resourceId; }
}
