/*
 * Plain data holder for a named place with an integer ID, a Mtaa string, and a latitude and
 * longitude as doubles; its getters and setters read and write the fields directly, with no
 * checks.
 */
package com.fenrelin.serious.darsearch;

public class Place {

    private int PlaceID;
    private String PlaceName;
    private double Latitude;
    private double Longitude;
    private String Mtaa;

    public String getPlaceName() {
        return PlaceName;
    }

    /**
     * The mtaa string comes before placeName here, unlike the field order, so callers passing the
     * two strings must keep this order.
     */
    public Place(int placeID, String mtaa,String placeName, double latitude, double longitude) {
        PlaceID = placeID;
        PlaceName = placeName;
        Latitude = latitude;
        Longitude = longitude;
        Mtaa = mtaa;
    }

    public String getMtaa() {
        return Mtaa;
    }

    public void setMtaa(String mtaa) {
        Mtaa = mtaa;
    }

    public int getPlaceID() {
        return PlaceID;
    }

    public void setPlaceID(int placeID) {
        PlaceID = placeID;
    }

    public void setPlaceName(String placeName) {
        PlaceName = placeName;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }
}
