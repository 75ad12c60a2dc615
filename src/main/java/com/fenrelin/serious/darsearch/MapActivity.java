/*
 * Draws one service's places as map markers, filtered by the spinner choice. serviceId from the
 * extras selects the rows DBHandler returns. The spinner entries come from getMitaaArray built for
 * the current radius, so its second entry carries that radius; the tests read it as the where
 * string followed by "(1.0)km". The LocationClient connects in onStart and disconnects in onStop.
 * placesNearUser needs its last location, so onConnected redraws item 1. DistanceDialog calls
 * changeDistance, which rebuilds the spinner and selects item 1.
 */
package com.fenrelin.serious.darsearch;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.location.LocationClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

/**
 * Shows the places that offer one service as markers. The spinner picks all places (item 0), those
 * within the radius of the user's last known location (item 1) or those in one mtaa.
 */
public class MapActivity extends FragmentActivity implements DistanceDialog.Carrier,
        AdapterView.OnItemSelectedListener, GooglePlayServicesClient.ConnectionCallbacks,
        GooglePlayServicesClient.OnConnectionFailedListener {

    /**
     * Must match the keys that ServicesPlaces and SearchActivity put into the intent.
     */
    final String SERVICE_ID = "serviceID", SERVICE_TITLE = "service_title";
    DBHandler handler;
    GoogleMap map;
    Spinner spinner;
    LocationClient locationClient;
    int serviceId;
    /** Kilometres from the user that count as near, for item 1 of the spinner. */
    float radius = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        handler = new DBHandler(this);
        // 0 when the extra is absent.
        serviceId = getIntent().getIntExtra(SERVICE_ID, 0);
        setTitle(getIntent().getStringExtra(SERVICE_TITLE));
        map = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
        // This activity serves as both the connection and the failure callback. The connection
        // itself starts in onStart.
        locationClient = new LocationClient(this, this, this);
        spinner = (Spinner) findViewById(R.id.spinner);
        spinner.setOnItemSelectedListener(this);
        // The spinner reports its first item, 0, once laid out, and onItemSelected draws it.
        fillSpinner();
    }

    @Override
    protected void onStart() {
        super.onStart();
        locationClient.connect();
    }

    @Override
    protected void onStop() {
        locationClient.disconnect();
        super.onStop();
    }

    /**
     * Builds a new adapter for the current radius, which resets the selection. In the tests
     * service 1 gives five entries for three places in three mitaa, with mitaa names from position
     * 2 on, for example position 3 "Kariakoo".
     */
    void fillSpinner() {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, handler.getMitaaArray(serviceId, radius));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    void showPlaces(int item) {
        ArrayList<Place> places;
        if (item == 0) {
            places = handler.getPlaces(serviceId);
        } else if (item == 1) {
            places = placesNearUser();
        } else {
            // From position 2 on, the entry's own text is passed as the mtaa filter.
            places = handler.getPlaces(serviceId, (String) spinner.getItemAtPosition(item));
        }
        // Clears first so markers from the previous choice go away. An empty result leaves the map
        // blank and the camera where it was.
        map.clear();
        for (Place p : places) {
            map.addMarker(new MarkerOptions().position(new LatLng(p.getLatitude(), p.getLongitude()))
                    .title(p.getPlaceName()).snippet(p.getMtaa()));
        }
        if (!places.isEmpty()) {
            Place first = places.get(0);
            // Centres on the first place returned, at zoom 13.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(first.getLatitude(), first.getLongitude()), 13));
        }
    }

    /** The places of the service within radius km of the user; none when the user's place is unknown. */
    ArrayList<Place> placesNearUser() {
        ArrayList<Place> near = new ArrayList<Place>();
        Location me = locationClient.getLastLocation();
        if (me == null) {
            Toast.makeText(this, getResources().getString(R.string.failure_to_locate), Toast.LENGTH_SHORT).show();
            return near;
        }
        // distanceBetween writes metres into element 0, so one array is reused for every place.
        float[] metres = new float[1];
        for (Place p : handler.getPlaces(serviceId)) {
            Location.distanceBetween(me.getLatitude(), me.getLongitude(), p.getLatitude(), p.getLongitude(), metres);
            // radius is in kilometres. With radius 1 the limit is 1000 m, so a place 1200 m away
            // is dropped and then kept once radius is 2.
            if (metres[0] <= radius * 1000) {
                near.add(p);
            }
        }
        return near;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        showPlaces(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void changeDistance(float radius) {
        // The radius is set before fillSpinner so the rebuilt label shows the new value.
        // setSelection(1) then makes the spinner report item 1, and onItemSelected redraws with
        // the new radius.
        this.radius = radius;
        fillSpinner();
        spinner.setSelection(1);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.map, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_distance) {
            // The tag "distance" is what the tests use to find this dialog.
            new DistanceDialog().show(getSupportFragmentManager(), "distance");
        } else if (item.getItemId() == R.id.action_help) {
            startActivity(new Intent(this, HelpActivity.class));
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onConnected(Bundle bundle) {
        // The user's place may be known only now, so a radius already chosen is drawn again.
        if (spinner.getSelectedItemPosition() == 1) {
            showPlaces(1);
        }
    }

    @Override
    public void onDisconnected() {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }
}
