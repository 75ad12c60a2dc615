/*
 * Robolectric test of SearchActivity's live filter. Text set on txtSearch narrows the list of
 * eight services at once, clearing it brings all eight back, and a tapped result opens MapActivity
 * for that service.
 */
package com.fenrelin.serious.darsearch;

import static com.fenrelin.serious.darsearch.MainActivityTest.clickRow;
import static com.fenrelin.serious.darsearch.MainActivityTest.row;
import static com.fenrelin.serious.darsearch.MainActivityTest.start;
import static com.fenrelin.serious.darsearch.MainActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Searching services by any of their four names. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void typingFiltersServicesAndTapOpensTheMap() {
        SearchActivity search = start(SearchActivity.class, null);
        assertEquals(8, search.getListAdapter().getCount());

        // "hosp" in lower case matches "Hospitali", so the match here ignores case.
        search.txtSearch.setText("hosp");
        assertEquals(1, search.getListAdapter().getCount());
        assertEquals("Hospitali", text(row(search.getListView(), 0), R.id.txtSearchField));

        search.txtSearch.setText("");
        assertEquals(8, search.getListAdapter().getCount());

        // "Forex" matches one of the service's other names, yet the title sent to the map is
        // "Kubadilisha fedha", with id 4.
        search.txtSearch.setText("Forex");
        assertEquals(1, search.getListAdapter().getCount());
        Intent intent = clickRow(search, search.getListView(), 0);
        assertEquals(MapActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(4, intent.getIntExtra("serviceID", 0));
        assertEquals("Kubadilisha fedha", intent.getStringExtra("service_title"));
    }
}
