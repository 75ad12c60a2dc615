/*
 * Shows one of two place lists, chosen by the ListOption extra, and opens a single-point map for
 * the tapped place. onCreate picks the icon, title and DBHandler query for "wizara" or "balozi"
 * and binds the resulting Place list through MyAdapter. getView writes each place's name,
 * coordinates and mtaa into row text views. onItemClick reads those same views back, parses the
 * coordinates and passes them with the name and mtaa to SinglePointMapActivity. The options menu
 * adds a help entry that opens HelpActivity.
 */
package com.fenrelin.serious.darsearch;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class ShowActivity extends ListActivity implements AdapterView.OnItemClickListener{
    /**
     * Set in onCreate before the adapter is attached; getView reads image for every row, so all
     * rows on one screen share the same icon.
     */
    private String title, option;
    private int image;




    /**
     * Extra keys: LISTOPTION is read in onCreate, and the other four are written in onItemClick
     * for the map screen.
     */
    final String LISTOPTION = "ListOption", LATITUDE = "TheLatitude",
            LONGITUDE = "TheLongitude", TITLE = "TheTitle", CONTENT = "TheServicce";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show);

        Intent intent = getIntent();
        option = intent.getStringExtra(LISTOPTION);
        DBHandler dbHandler = new DBHandler(this);
        MyAdapter myAdapter = null;
        // The match is exact and case-sensitive, so a value of "Wizara" would fall through both
        // branches.
        if (option.equals("wizara")){
            image = R.drawable.ic_nembo;
            title = "Wizara";
            myAdapter = new MyAdapter(this, dbHandler.getWizara());
        }else if (option.equals("balozi")){
            image = R.drawable.ic_embassy;
            myAdapter = new MyAdapter(this, dbHandler.getBalozi());
            title = "Balozi";
        }
        setTitle(title);
        getListView().setAdapter(myAdapter);
        getListView().setOnItemClickListener(this);



    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.show, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The help item opens HelpActivity; everything else goes to the default handling.
        boolean value ;
        int id = item.getItemId();

        // Returning true marks the help item as handled, so the default handling is skipped.
        if (id == R.id.action_help) {
            Intent intent = new Intent(this, HelpActivity.class);
            startActivity(intent);
            value = true;
        }else {
            value = super.onOptionsItemSelected(item);
        }

        return value;
    }

           @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Data comes from the tapped row's views, not the places list, so these ids must match the
        // ones getView fills in special_row.
        TextView textViewN = (TextView) view.findViewById(R.id.textViewN);
        TextView textViewMt = (TextView) view.findViewById(R.id.textViewMt);
        TextView textViewLa = (TextView) view.findViewById(R.id.textViewLa);
        TextView textViewLn = (TextView) view.findViewById(R.id.textViewLn);
               // The coordinates round-trip through text: a latitude of -6.8 is written by getView
               // as "-6.8" and parsed back to -6.8 here.
               double lat = Double.parseDouble(textViewLa.getText().toString());
               double lng = Double.parseDouble(textViewLn.getText().toString());

               Intent intent = new Intent(this, SinglePointMapActivity.class);
        // getText returns a CharSequence, so the title and mtaa go into the intent as CharSequence
        // extras.
        intent.putExtra(TITLE, textViewN.getText());
        intent.putExtra(CONTENT, textViewMt.getText());
        intent.putExtra(LATITUDE, lat);
        intent.putExtra(LONGITUDE, lng);
        startActivity(intent);
    }

    private class MyAdapter extends BaseAdapter {
        private Context context;
        ArrayList<Place> places;

        public MyAdapter(Context context, ArrayList<Place> p){
            this.context = context;
            this.places = p;
        }
        @Override
        public int getCount() {
            return places.size();
        }

        @Override
        public Object getItem(int i) {
            return places.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            LayoutInflater layoutInflater = (LayoutInflater) this.context.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View rowView = layoutInflater.inflate(R.layout.special_row, viewGroup, false);
               ImageView imageView5 = (ImageView) rowView.findViewById(R.id.imageView5);
               TextView textViewN = (TextView) rowView.findViewById(R.id.textViewN);
            TextView textViewLa = (TextView) rowView.findViewById(R.id.textViewLa);
            TextView textViewLn = (TextView) rowView.findViewById(R.id.textViewLn);
            TextView textViewMt = (TextView) rowView.findViewById(R.id.textViewMt);

            Place p = places.get(i);

               imageView5.setImageResource(image);
               textViewN.setText(p.getPlaceName());
               // Appending "" turns the double into its decimal string, which onItemClick later
               // parses with Double.parseDouble.
               textViewLa.setText(p.getLatitude() + "");
               textViewLn.setText(p.getLongitude() + "");
               textViewMt.setText(p.getMtaa());

            return rowView;
        }

    }
}
