// Stand-in for Google Maps' com.google.android.gms.maps.Projection: a plain linear projection
// (256 px per world width at zoom 0), the camera target at the centre of the padded map view.
package com.google.android.gms.maps;

import android.graphics.Point;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class Projection {
    private final CameraPosition camera;
    private final int centerX;
    private final int centerY;

    Projection(CameraPosition camera, int centerX, int centerY) {
        this.camera = camera;
        this.centerX = centerX;
        this.centerY = centerY;
    }

    public Point toScreenLocation(LatLng location) {
        double size = 256 * Math.pow(2, camera.zoom);
        double dx = (location.longitude - camera.target.longitude) / 360 * size;
        double dy = (camera.target.latitude - location.latitude) / 180 * size;
        return new Point(centerX + (int) Math.round(dx), centerY + (int) Math.round(dy));
    }
}
