/*
 * Holds one saved place as a plain value. The constructor sets every field once and the getters
 * only read them back. Nothing is checked, so null strings and any coordinates pass through
 * unchanged.
 */
package com.fenrelin.serious.darsearch;

/**
 * Holds one place that the user saved: a name, an mtaa value, the services offered there and
 * coordinates stored as doubles.
 */
public class Sehemu {

    private String Name;
    private String Mtaa;
    private String ServicesProvided;
    private double Latitude;
    private double Longitude;

    /**
     * Arguments are stored in this order: name, mtaa, services, latitude, longitude.
     */
    public Sehemu(String name, String mtaa, String servicesProvided, double latitude, double longitude) {
        Name = name;
        Mtaa = mtaa;
        ServicesProvided = servicesProvided;
        Latitude = latitude;
        Longitude = longitude;
    }

    public String getName() {
        return Name;
    }

    public String getMtaa() {
        return Mtaa;
    }

    public String getServicesProvided() {
        return ServicesProvided;
    }

    public double getLatitude() {
        return Latitude;
    }

    public double getLongitude() {
        return Longitude;
    }
}
