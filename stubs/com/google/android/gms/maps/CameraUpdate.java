package com.google.android.gms.maps;

/** Stand-in for Google Maps' CameraUpdate. With no renderer there is no camera to move. */
public final class CameraUpdate {
}
