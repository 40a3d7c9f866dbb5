// Stand-in for Google Maps' com.google.android.gms.maps.model.Marker. The map it belongs to shows
// and hides its info window (see GoogleMap.Host).
package com.google.android.gms.maps.model;

public final class Marker {
    /** What the owning map does for a marker. */
    public interface Host {
        void showInfoWindow(Marker marker);

        void hideInfoWindow(Marker marker);

        void remove(Marker marker);
    }

    private final Host host;
    private LatLng position;
    private String title;
    private Object tag;
    private boolean visible;
    public final BitmapDescriptor icon;

    public Marker(Host host, MarkerOptions options) {
        this.host = host;
        position = options.getPosition();
        title = options.getTitle();
        visible = options.isVisible();
        icon = options.getIcon();
    }

    public LatLng getPosition() { return position; }

    public void setPosition(LatLng position) { this.position = position; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public Object getTag() { return tag; }

    public void setTag(Object tag) { this.tag = tag; }

    public boolean isVisible() { return visible; }

    /** A hidden marker also loses its info window. */
    public void setVisible(boolean visible) {
        this.visible = visible;
        if (!visible) host.hideInfoWindow(this);
    }

    public void showInfoWindow() { host.showInfoWindow(this); }

    public void hideInfoWindow() { host.hideInfoWindow(this); }

    public void remove() { host.remove(this); }
}
