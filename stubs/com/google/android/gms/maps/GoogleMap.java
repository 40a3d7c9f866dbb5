// Stand-in for Google Maps' com.google.android.gms.maps.GoogleMap (the renderer needs Google Play
// services). It draws nothing: it keeps the markers, tile overlays, camera, padding, zoom limits,
// map type, UI settings, info-window adapter and listeners, and acts on them as the map would.
// Tests read `markers` and `tileOverlays`, and tap a marker with clickMarker(marker).
package com.google.android.gms.maps;

import android.view.View;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import java.util.ArrayList;
import java.util.List;

public final class GoogleMap implements Marker.Host {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }

    public interface OnInfoWindowClickListener { void onInfoWindowClick(Marker marker); }

    public interface OnInfoWindowCloseListener { void onInfoWindowClose(Marker marker); }

    public interface OnCameraIdleListener { void onCameraIdle(); }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public final List<Marker> markers = new ArrayList<>();
    public final List<TileOverlay> tileOverlays = new ArrayList<>();
    /** The marker whose info window is open and the view drawn for it (null if none). */
    public Marker infoWindowMarker;
    public View infoWindow;

    private final View view;
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f);
    private int mapType = MAP_TYPE_NORMAL;
    private float minZoom = 2f;
    private float maxZoom = 21f;
    private final int[] padding = new int[4];
    private InfoWindowAdapter infoWindowAdapter;
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private OnInfoWindowCloseListener infoWindowCloseListener;
    private OnCameraIdleListener cameraIdleListener;

    GoogleMap(View view) { this.view = view; }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        TileOverlay overlay = new TileOverlay(options, tileOverlays);
        tileOverlays.add(overlay);
        return overlay;
    }

    public int getMapType() { return mapType; }

    public void setMapType(int type) { mapType = type; }

    public UiSettings getUiSettings() { return uiSettings; }

    public void setMinZoomPreference(float zoom) { minZoom = zoom; camera = clamp(camera.target, camera.zoom); }

    public void setMaxZoomPreference(float zoom) { maxZoom = zoom; camera = clamp(camera.target, camera.zoom); }

    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left; padding[1] = top; padding[2] = right; padding[3] = bottom;
    }

    public CameraPosition getCameraPosition() { return camera; }

    /** The zoom stays within the zoom limits; a camera change ends with the idle listener. */
    public void moveCamera(CameraUpdate update) {
        camera = clamp(update.target != null ? update.target : camera.target,
                Float.isNaN(update.zoom) ? camera.zoom : update.zoom);
        if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
    }

    private CameraPosition clamp(LatLng target, float zoom) {
        return new CameraPosition(target, Math.max(minZoom, Math.min(maxZoom, zoom)));
    }

    public void animateCamera(CameraUpdate update) { moveCamera(update); }

    public Projection getProjection() {
        int width = view.getWidth() - padding[0] - padding[2];
        int height = view.getHeight() - padding[1] - padding[3];
        return new Projection(camera, padding[0] + width / 2, padding[1] + height / 2);
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) { infoWindowAdapter = adapter; }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) { markerClickListener = listener; }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) { infoWindowClickListener = listener; }

    public void setOnInfoWindowCloseListener(OnInfoWindowCloseListener listener) { infoWindowCloseListener = listener; }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) { cameraIdleListener = listener; }

    /**
     * A tap on a visible marker, as the map handles it: the listener first; unless it returns true,
     * the marker's info window opens and the camera moves to the marker.
     */
    public void clickMarker(Marker marker) {
        if (!marker.isVisible() || !markers.contains(marker)) return;
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) return;
        marker.showInfoWindow();
        animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
    }

    /** A tap on the open info window. */
    public void clickInfoWindow() {
        if (infoWindowMarker != null && infoWindowClickListener != null) {
            infoWindowClickListener.onInfoWindowClick(infoWindowMarker);
        }
    }

    @Override public void showInfoWindow(Marker marker) {
        if (infoWindowMarker != null && infoWindowMarker != marker) hideInfoWindow(infoWindowMarker);
        View window = infoWindowAdapter == null ? null : infoWindowAdapter.getInfoWindow(marker);
        if (window == null && infoWindowAdapter != null) window = infoWindowAdapter.getInfoContents(marker);
        infoWindowMarker = marker;
        infoWindow = window;
    }

    @Override public void hideInfoWindow(Marker marker) {
        if (infoWindowMarker != marker) return;
        infoWindowMarker = null;
        infoWindow = null;
        if (infoWindowCloseListener != null) infoWindowCloseListener.onInfoWindowClose(marker);
    }

    @Override public void remove(Marker marker) {
        hideInfoWindow(marker);
        markers.remove(marker);
    }
}
