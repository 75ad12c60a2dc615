/*
 * Lists the services under one parent entry and opens a map for the one the user taps. onCreate
 * reads the parent id and title from the launching intent, loads the matching Carrier list through
 * DBHandler.getServices and binds it via MyAdapter. Each row carries its service id in a text
 * view. onItemClick reads that id and the shown name back from the tapped row to build the intent
 * for MapActivity.
 */
package com.fenrelin.serious.darsearch;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

public class ServicesPlaces extends ListActivity implements AdapterView.OnItemClickListener{

    /**
     * Intent extra keys: PARENT_ID is read when the screen opens, and SERVICE_ID is written when a
     * row is tapped.
     */
    String PARENT_ID = "ParentID", SERVICE_ID = "serviceID";
    ArrayList<Carrier> carriers;

    public final String PARENT_TITLE = "parent_title", SERVICE_TITLE = "service_title";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_services_places);


        DBHandler dbHandler = new DBHandler(this);
        Intent intent = getIntent();
        // With no ParentID extra the id falls back to 0, and that 0 is what gets passed to
        // getServices.
        int id = intent.getIntExtra(PARENT_ID, 0);
        String title = intent.getStringExtra(PARENT_TITLE);
        carriers = dbHandler.getServices(id);
        MyAdapter myAdapter = new MyAdapter(this, carriers);
        setListAdapter(myAdapter);
        getListView().setOnItemClickListener(this);
        setTitle(title);
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent(this, MapActivity.class);
        // The id and title are taken from the row's own views rather than from carriers, so they
        // depend on getView having filled service_id and txtServiceTitle.
        TextView txt = (TextView) view.findViewById(R.id.service_id);
        TextView servName1 = (TextView) view.findViewById(R.id.txtServiceTitle);
        int serviceId = Integer.parseInt(txt.getText().toString());
        String ti = servName1.getText().toString();
        // The title passed on drops the trailing "(...)" part.
        intent.putExtra(SERVICE_ID, serviceId);
        // Example: a shown title of "Clinic (Kinondoni)" is sent as "Clinic " with the trailing
        // space kept, since the cut ends right before the last "(".
        intent.putExtra(SERVICE_TITLE, ti.substring(0, ti.lastIndexOf("(")));

        startActivity(intent);
    }

    private class MyAdapter extends BaseAdapter {
        private Context context;
        private ArrayList<Carrier> carriers;

        public MyAdapter(Context context, ArrayList<Carrier> c){
            this.context = context;
            this.carriers = c;
        }
        @Override
        public int getCount() {
            return carriers.size();
        }

        @Override
        public Object getItem(int i) {
            return carriers.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            LayoutInflater layoutInflater = (LayoutInflater) this.context.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A fresh row is inflated on every call; the recycled view argument is not reused.
            View rowView = layoutInflater.inflate(R.layout.serv_row, viewGroup, false);
            TextView servName1 = (TextView) rowView.findViewById(R.id.txtServiceTitle);
            TextView view1 = (TextView) rowView.findViewById(R.id.txtServiceDescription);
            TextView s_id = (TextView) rowView.findViewById(R.id.service_id);

            //This bit about getting the language and showing a different
            //tittle based on the current user setting of the phone language.
            String language = Locale.getDefault().getLanguage();
            // A device language of "en" shows getName2; any other language code, such as "sw",
            // shows getName1.
            if (language.equals("en")) {
                servName1.setText(carriers.get(i).getName2());
            }else {
                servName1.setText(carriers.get(i).getName1());
            }
            // Written as text so onItemClick can parse it back with Integer.parseInt.
            s_id.setText(String.valueOf(carriers.get(i).getID()));
            return rowView;
        }

    }


}
