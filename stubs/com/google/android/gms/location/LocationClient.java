/*
 * The fix comes straight from LocationManager rather than Play services' fused provider, and the
 * failure listener is ignored, where the library would call it on a failed connection.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.GooglePlayServicesClient;

/**
 * Stand-in for Play services' LocationClient. connect() reports onConnected on the main looper
 * after it returns; getLastLocation() hands on to Android's LocationManager, GPS first, then the
 * network provider.
 */
public class LocationClient implements GooglePlayServicesClient {
    private final Context context;
    private final ConnectionCallbacks callbacks;
    private boolean connected;

    public LocationClient(Context context, ConnectionCallbacks callbacks,
            OnConnectionFailedListener listener) {
        this.context = context;
        this.callbacks = callbacks;
    }

    @Override
    public void connect() {
        connected = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (connected) {
                    callbacks.onConnected(new Bundle());
                }
            }
        });
    }

    @Override
    public void disconnect() {
        connected = false;
    }

    public Location getLastLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        return location != null ? location : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }
}
