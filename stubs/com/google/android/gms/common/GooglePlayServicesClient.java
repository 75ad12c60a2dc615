/*
 * The library's interface declares more members, such as isConnected.
 */
package com.google.android.gms.common;

import android.os.Bundle;

/**
 * Stand-in for Play services' GooglePlayServicesClient: the callbacks that a client such as
 * LocationClient reports its connection to.
 */
public interface GooglePlayServicesClient {

    void connect();

    void disconnect();

    interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onDisconnected();
    }

    interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }
}
