/*
 * Puts one marker at the coordinates from the intent extras. The title becomes both the activity
 * title and the marker title, the content text becomes the snippet, and the camera zooms to 15 on
 * the point.
 */
package com.fenrelin.serious.darsearch;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Shows one place on the map, from the extras that ShowActivity and MyPlacesActivity send.
 */
public class SinglePointMapActivity extends FragmentActivity {
    /**
     * Senders must use these exact spellings, "TheServicce" included.
     */
    final String LATITUDE = "TheLatitude", LONGITUDE = "TheLongitude",
            TITLE = "TheTitle", CONTENT = "TheServicce";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_point_map);
        Intent intent = getIntent();
        CharSequence title = intent.getCharSequenceExtra(TITLE);
        // A missing coordinate extra defaults to 0.
        LatLng point = new LatLng(intent.getDoubleExtra(LATITUDE, 0), intent.getDoubleExtra(LONGITUDE, 0));
        setTitle(title);
        GoogleMap map = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
        // String.valueOf turns a missing title or content into the text "null" rather than
        // failing.
        map.addMarker(new MarkerOptions().position(point).title(String.valueOf(title))
                .snippet(String.valueOf(intent.getCharSequenceExtra(CONTENT))));
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 15));
    }
}
