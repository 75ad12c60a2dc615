/*
 * Gets the device's last known location through a Play services LocationClient and saves it, with
 * two texts the user enters, to the local database. onStart connects the client and shows a
 * progress dialog. onConnected closes the dialog and stores the coordinates in lat and lng, or
 * ends the activity when no location is known; onConnectionFailed also ends it. savePlace checks
 * the texts and the coordinates, then builds a Sehemu and inserts it through DBHandler. onStop
 * disconnects the client and closes the dialog, and the next onStart connects again.
 */
package com.fenrelin.serious.darsearch;

import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.location.LocationClient;

public class SaveLocationActivity extends ActionBarActivity
        implements GooglePlayServicesClient.ConnectionCallbacks,GooglePlayServicesClient.OnConnectionFailedListener {

    LocationClient locationClient;
    ProgressDialog dialog;
    /**
     * Both stay at 0.0 until onConnected sets them; savePlace reads 0.0 as no location yet.
     */
    double lat,lng;
    EditText txtJina,txtHuduma;
    final String LATITUDE="LatValue";
    final String LONGITUDE="LngValue";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_location);

        // The activity itself serves as both the connection callback and the failure listener.
        locationClient=new LocationClient(this,this,this);
        txtJina=(EditText)findViewById(R.id.txtJina);
        txtHuduma=(EditText)findViewById(R.id.txtHuduma);

    }

    @Override
    protected void onStop() {
        locationClient.disconnect();
        // dialog is created in onStart, which runs before onStop, so it is set by the time this
        // line runs.
        dialog.dismiss();
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        locationClient.connect();
        // The progress dialog stays up until onConnected or onStop dismisses it; onStart shows a new one.
        dialog=new ProgressDialog(this);
        dialog.setMessage(getResources().getString(R.string.calculating));
        dialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.save_location, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean response=true;
        Intent intent;
        int id = item.getItemId();

        switch(id){
            case R.id.action_help:
                intent=new Intent(this,HelpActivity.class);
                startActivity(intent);
                break;
            case R.id.action_search:
                intent=new Intent(this,SearchActivity.class);
                startActivity(intent);
                break;
            case R.id.action_contact:
                intent=new Intent(this,ContactActivity.class);
                startActivity(intent);
                break;
            default:
                response=super.onOptionsItemSelected(item);
        }


        return response;
    }

    /**
     * Takes a View so that it fits the click-handler signature; it closes the screen without
     * saving.
     */
    public void cancelOperation(View v){
        finish();
    }

    public void savePlace(View v){
        Sehemu sehemu;
        DBHandler handler;
        String jina,huduma;

        jina=txtJina.getText().toString();
        huduma=txtHuduma.getText().toString();

        // The texts are refused only when both are empty. For example, an empty first text with a
        // non-empty second one still passes this check.
        if(jina.equals("")&&huduma.equals("")){
            Toast.makeText(getApplicationContext(),
                    getResources().getString(R.string.atleast_one),
                    Toast.LENGTH_SHORT).show();

        }else if(lat==0.0 || lng==0.0){
            // If onConnected has not run yet, lat and lng are still 0.0, so the save is refused
            // with this toast.
            Toast.makeText(getApplicationContext(),
                    getResources().getString(R.string.not_success_location),
                    Toast.LENGTH_SHORT).show();
        }else{
            // The second constructor argument is always the empty string here.
            sehemu=new Sehemu(jina,"",huduma,lat,lng);
            handler=new DBHandler(this);
            handler.insertSehemu(sehemu);
            finish();
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        dialog.dismiss();
        // getLastLocation may return null when no fix is known; in that case the activity ends
        // instead of waiting for one.
        Location loc=locationClient.getLastLocation();

        if(loc!=null){
            lat=loc.getLatitude();
            lng=loc.getLongitude();
        }else{
            Toast.makeText(getApplicationContext(),
                    getResources().getString(R.string.failure_to_locate),
                    Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Nothing happens on disconnect; lat and lng keep whatever onConnected stored.
     */
    @Override
    public void onDisconnected() {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Toast.makeText(getApplicationContext(),
                getResources().getString(R.string.failure_to_locate),
                Toast.LENGTH_SHORT).show();
        finish();
    }
}
