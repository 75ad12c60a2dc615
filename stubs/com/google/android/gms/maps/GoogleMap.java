package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Stand-in for Google Maps' GoogleMap: it draws no map, but writes each marker as a line
 * "title - snippet" in its fragment's TextView. With no renderer, moving the camera does nothing.
 */
public final class GoogleMap {
    private final TextView view;

    GoogleMap(TextView view) {
        this.view = view;
    }

    /**
     * Returns nothing, unlike the library's addMarker, which returns the added Marker.
     */
    public void addMarker(MarkerOptions options) {
        view.append(options.getTitle() + " - " + options.getSnippet() + "\n");
    }

    public void clear() {
        view.setText("");
    }

    public void moveCamera(CameraUpdate update) {
    }
}
