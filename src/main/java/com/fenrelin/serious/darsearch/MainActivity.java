/*
 * Lists the top-level categories from DBHandler, one row each with a description, and opens
 * ServicesPlaces for a tapped row or another screen from the menu. onCreate reads the saved
 * language from the private preference file before setContentView, so the layout and strings load
 * in that locale. changeLanguage saves a new choice, applies it and rebuilds both the list and the
 * menu. The rating dialog appears on a fresh start only while no answer is stored. respond stores
 * yes or no but never later, so later brings the prompt back on the next launch.
 */
package com.fenrelin.serious.darsearch;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The launcher: lists the parent categories and opens the other screens from its menu. It applies
 * the saved language and asks for a rating until the user answers yes or no.
 */
public class MainActivity extends FragmentActivity implements AdapterView.OnItemClickListener,
        LanguageDialog.Communicator, RateDialog.Messenger {

    /**
     * Extra keys that the started screens read back; the tests look for these exact spellings.
     */
    final String PARENT_ID = "ParentID", PARENT_TITLE = "parent_title", LISTOPTION = "ListOption";
    /**
     * Preference file holding the language and the rating answer; the tests read it by this name.
     */
    final String STORAGE_FILE = "com.fenrelin.serious.temp_file";
    final String CURRENT_LANGUAGE = "com.fenrelin.serious.language";
    final String RATE_ANSWER = "com.fenrelin.serious.rate_answer";
    SharedPreferences prefs;
    ListView categoryList;
    ArrayList<Carrier> categories;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = getSharedPreferences(STORAGE_FILE, Context.MODE_PRIVATE);
        // Falls back to "sw" when nothing is saved. It runs before setContentView because views
        // inflated earlier would keep the old strings.
        applyLanguage(prefs.getString(CURRENT_LANGUAGE, "sw"));
        setContentView(R.layout.activity_main);
        categoryList = (ListView) findViewById(R.id.categoryList);
        categoryList.setOnItemClickListener(this);
        showCategories();
        // A restored instance brings its own dialog fragment back, so checking for null keeps a
        // rotation from stacking a second prompt.
        if (savedInstanceState == null && !prefs.contains(RATE_ANSWER)) {
            new RateDialog().show(getSupportFragmentManager(), "rate");
        }
    }

    /**
     * Sets the JVM default Locale as well, which english() reads. It also updates the base context
     * resources, so later getString calls return that locale's text; the tests see "Msaada" become
     * "Help".
     */
    void applyLanguage(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());
    }

    /**
     * The handler is closed before the adapter is set, so the rows read only fields already copied
     * into each Carrier. In English name2 is passed along to choose the description variant:
     * "Hospitali,Duka la dawa," becomes "Hospital,Pharmacy,".
     */
    void showCategories() {
        setTitle(R.string.app_name);
        DBHandler handler = new DBHandler(this);
        categories = handler.getCategories();
        for (Carrier c : categories) {
            c.setDescription(english() ? handler.getCategoryDescription(c.getID(), c.getName2())
                    : handler.getCategoryDescription(c.getID()));
        }
        handler.close();
        categoryList.setAdapter(new ArrayAdapter<Carrier>(this, R.layout.serv_row, categories) {
            @Override
            public View getView(int i, View view, ViewGroup parent) {
                // Inflates a fresh row on every call and ignores the recycled view.
                View row = LayoutInflater.from(getContext()).inflate(R.layout.serv_row, parent, false);
                ((TextView) row.findViewById(R.id.txtServiceTitle)).setText(nameOf(getItem(i)));
                ((TextView) row.findViewById(R.id.txtServiceDescription)).setText(getItem(i).getDescription());
                return row;
            }
        });
    }

    /** Names follow the applied language as ServicesPlaces picks them: name2 for "en", else name1. */
    boolean english() {
        return Locale.getDefault().getLanguage().equals("en");
    }

    String nameOf(Carrier category) {
        return english() ? category.getName2() : category.getName1();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, ServicesPlaces.class);
        // position indexes categories, the same list the adapter was given, so the row and the
        // extras match.
        intent.putExtra(PARENT_ID, categories.get(position).getID());
        intent.putExtra(PARENT_TITLE, nameOf(categories.get(position)));
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_search) {
            startActivity(new Intent(this, SearchActivity.class));
        } else if (id == R.id.action_save) {
            startActivity(new Intent(this, SaveLocationActivity.class));
        } else if (id == R.id.action_my_places) {
            startActivity(new Intent(this, MyPlacesActivity.class));
        } else if (id == R.id.action_wizara) {
            startActivity(new Intent(this, ShowActivity.class).putExtra(LISTOPTION, "wizara"));
        } else if (id == R.id.action_balozi) {
            startActivity(new Intent(this, ShowActivity.class).putExtra(LISTOPTION, "balozi"));
        } else if (id == R.id.action_help) {
            startActivity(new Intent(this, HelpActivity.class));
        } else if (id == R.id.action_language) {
            new LanguageDialog().show(getSupportFragmentManager(), "language");
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void changeLanguage(String language) {
        // commit writes synchronously, so the choice is on disk before the list is rebuilt.
        prefs.edit().putString(CURRENT_LANGUAGE, language).commit();
        applyLanguage(language);
        showCategories();
        // Rebuilds the menu so its titles load again in the new language.
        invalidateOptionsMenu();
    }

    @Override
    public void respond(String response) {
        if (response.equals("yes")) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        }
        // Only "later" leaves the preference unset. After yes or no, the contains check in
        // onCreate skips the prompt for good.
        if (!response.equals("later")) {
            prefs.edit().putString(RATE_ANSWER, response).commit();
        }
    }
}
