/*
 * Lists the user's saved places from the database and opens a single-point map for the row that is
 * tapped. onCreate binds the cursor from DBHandler.getMyPlaces to the row layout. onItemClick
 * reads the tapped row's visible text back out and passes it on as intent extras. onDestroy
 * releases the cursor and the handler that onCreate opened, so the handler field links the two.
 */
package com.fenrelin.serious.darsearch;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

public class MyPlacesActivity extends ListActivity implements AdapterView.OnItemClickListener {

    DBHandler handler;
    /**
     * Cursor column names: entry i here fills the view at entry i of the to array in onCreate, so
     * both arrays must keep the same order and length.
     */
    String [] from= {"location_name","services_provided","latitude","longitude"};
    /**
     * Intent extra keys; SinglePointMapActivity has to read its extras under these same strings.
     */
    final String LATITUDE="TheLatitude";
    final String LONGITUDE="TheLongitude";
    final String TITLE="TheTitle";
    final String CONTENT="TheServicce";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_places);
        handler=new DBHandler(this);
        int[] to={R.id.textViewTitle,R.id.textViewService,R.id.textViewLat,R.id.textViewLng};
        SimpleCursorAdapter adapter=
                new SimpleCursorAdapter(this,R.layout.my_place_row,handler.getMyPlaces(),from,to,0);
        setListAdapter(adapter);
        TextView tview=(TextView)  findViewById(R.id.empty);
        // The empty TextView takes the list's place whenever the cursor has no rows.
        getListView().setEmptyView(tview);
        getListView().setOnItemClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // Closes the places cursor and the database that onCreate opened.
        ((SimpleCursorAdapter) getListAdapter()).changeCursor(null);
        handler.close();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.my_places, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean response;
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_help) {
            Intent intent = new Intent(this, HelpActivity.class);
            startActivity(intent);
            response=true;
        }else{
            response= super.onOptionsItemSelected(item);
        }

        return response;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        double lat,lng; //latitude and longitude
        Intent intent;

        TextView textViewTitle=(TextView)v.findViewById(R.id.textViewTitle);
        TextView textViewService=(TextView)v.findViewById(R.id.textViewService);
        TextView textViewLat=(TextView)v.findViewById(R.id.textViewLat);
        TextView textViewLng=(TextView)v.findViewById(R.id.textViewLng);

        // The coordinates come from the row's displayed text, not from the cursor, so they are
        // only as exact as that text. Text that is not a number makes Double.parseDouble throw
        // NumberFormatException.
        String str_lat=textViewLat.getText().toString();
        String str_lng=textViewLng.getText().toString();

        //convert to double
        lat=Double.parseDouble(str_lat);
        lng=Double.parseDouble(str_lng);

        intent=new Intent(this,SinglePointMapActivity.class);
        intent.putExtra(TITLE,textViewTitle.getText());
        intent.putExtra(CONTENT,textViewService.getText());
        // Latitude and longitude go as double extras, while title and service go as the
        // CharSequence shown in the row.
        intent.putExtra(LATITUDE,lat);
        intent.putExtra(LONGITUDE,lng);
        startActivity(intent);
    }
}
