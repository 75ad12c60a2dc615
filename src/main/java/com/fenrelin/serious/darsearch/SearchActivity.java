/*
 * Searches services. The list starts with every service from DBHandler.getAllServices, each edit
 * of the search field swaps in the cursor from DBHandler.search, and a tapped row opens
 * MapActivity with that service's ID and name. The adapter field links onCreate, which builds it,
 * to afterTextChanged, which replaces its cursor.
 */
package com.fenrelin.serious.darsearch;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

public class SearchActivity extends ListActivity implements TextWatcher, AdapterView.OnItemClickListener {

    EditText txtSearch;
    DBHandler handler;
    SimpleCursorAdapter adapter;
    /**
     * Intent extra keys; MapActivity has to read its extras under these same strings.
     */
    String SERVICE_ID="serviceID";
    public final String SERVICE_TITLE="service_title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        handler=new DBHandler(this);
        txtSearch=(EditText)findViewById(R.id.txtSearch);
        txtSearch.addTextChangedListener(this);


        // The _id column is bound to txtIDRow so that onItemClick can read the service ID back
        // from the row's text.
        String[] fromColumns={"_id","service_name1"};
        // The adapter keeps these column names, so every cursor passed in later from
        // afterTextChanged must also have the _id and service_name1 columns.
        adapter=new SimpleCursorAdapter(this,R.layout.search_row,handler.getAllServices(),fromColumns,new int[]{R.id.txtIDRow,R.id.txtSearchField});
        setListAdapter(adapter);
        getListView().setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        Intent intent=new Intent(this,MapActivity.class);
        TextView txt=(TextView) v.findViewById(R.id.txtIDRow);
        TextView txt2=(TextView) v.findViewById(R.id.txtSearchField);
        // Integer.parseInt throws NumberFormatException if the row text is not an integer.
        int id2=Integer.parseInt(txt.getText().toString());
        String name=txt2.getText().toString();

        intent.putExtra(SERVICE_ID,id2);
        intent.putExtra(SERVICE_TITLE,name);
        startActivity(intent);
    }

    /**
     * beforeTextChanged and onTextChanged do nothing; only afterTextChanged reacts to edits.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable field) {
        String tofind=field.toString();
        // Runs after every edit and queries again with the whole field text, including an empty
        // field after the last character is deleted. changeCursor closes the previous cursor.
        adapter.changeCursor(handler.search(tofind));
    }
}
