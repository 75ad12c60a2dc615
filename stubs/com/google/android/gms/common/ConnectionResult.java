package com.google.android.gms.common;

/**
 * Stand-in for Play services' ConnectionResult: the type that a failed connection hands to
 * GooglePlayServicesClient.OnConnectionFailedListener. The stand-in LocationClient never fails.
 */
public class ConnectionResult {
}
