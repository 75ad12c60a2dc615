/*
 * Robolectric tests of MapActivity's spinner filters, the radius dialog and the missing-location
 * case. They also cover DBHandler's cursor handling, ShowActivity's lists and
 * SinglePointMapActivity. markers reads back what the map fragment shows, one line per marker, and
 * setLastLocation supplies the user's fix.
 */
package com.fenrelin.serious.darsearch;

import static com.fenrelin.serious.darsearch.MainActivityTest.clickRow;
import static com.fenrelin.serious.darsearch.MainActivityTest.dialogButton;
import static com.fenrelin.serious.darsearch.MainActivityTest.row;
import static com.fenrelin.serious.darsearch.MainActivityTest.start;
import static com.fenrelin.serious.darsearch.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A service's places, ministries and embassies, and one place on the map. */
@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {

    /**
     * Expects the map fragment's view to start with a TextView listing every marker as title, " -
     * ", snippet and a newline, as the assertions below read it.
     */
    static String markers(FragmentActivity activity) {
        ViewGroup view = (ViewGroup) activity.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        return ((TextView) view.getChildAt(0)).getText().toString();
    }

    /**
     * Feeds a GPS fix to the shadow LocationManager. Tests call it before starting the activity so
     * the fix is there when the location client connects.
     */
    static void setLastLocation(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(location);
    }

    private MapActivity hospitals() {
        return start(MapActivity.class, new Intent().putExtra("serviceID", 1).putExtra("service_title", "Hospitali"));
    }

    @Test
    public void showsEveryPlaceOfTheServiceThenOneMtaa() {
        MapActivity map = hospitals();
        assertEquals("Hospitali", map.getTitle().toString());
        assertEquals("Hospitali ya Upanga - Upanga\nZahanati ya Kariakoo - Kariakoo\nHospitali ya Sinza - Sinza\n",
                markers(map));

        assertEquals("Kariakoo", map.spinner.getItemAtPosition(3));
        map.spinner.setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Zahanati ya Kariakoo - Kariakoo\n", markers(map));
    }

    @Test
    public void radiusKeepsPlacesNearTheUserAndDistanceDialogChangesIt() {
        // From this point only the Upanga hospital lies within 1 km, and widening to 2 km adds
        // Kariakoo, as the assertions below expect.
        setLastLocation(-6.8030, 39.2790);
        MapActivity map = hospitals();
        map.spinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The label ends with the float radius, so 1 km reads "(1.0)km".
        assertEquals(map.getString(R.string.where) + "(1.0)km", map.spinner.getItemAtPosition(1));
        assertEquals("Hospitali ya Upanga - Upanga\n", markers(map));

        shadowOf(map).clickMenuItem(R.id.action_distance);
        shadowOf(Looper.getMainLooper()).idle();
        // rad_2000 sets the radius to 2 km, which the label then shows as "(2.0)km".
        dialogButton(map, "distance", R.id.rad_2000).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(map.getString(R.string.where) + "(2.0)km", map.spinner.getItemAtPosition(1));
        assertEquals("Hospitali ya Upanga - Upanga\nZahanati ya Kariakoo - Kariakoo\n", markers(map));
    }

    @Test
    public void lookupsOfPlacesMitaaAndCountsCloseEveryCursor() {
        List<Cursor> cursors = new ArrayList<>();
        // Swaps in a database opened with a cursor factory that records every cursor, so the test
        // can check afterwards that each was closed.
        DBHandler handler = new DBHandler(RuntimeEnvironment.getApplication()) {
            SQLiteDatabase tracked;

            @Override
            public synchronized SQLiteDatabase getWritableDatabase() {
                // Opened once and then reused, so every query of the handler goes through the
                // recording factory.
                if (tracked == null) {
                    tracked = SQLiteDatabase.openDatabase(super.getWritableDatabase().getPath(), (db, driver, table, query) -> {
                        cursors.add(new SQLiteCursor(driver, table, query));
                        return cursors.get(cursors.size() - 1);
                    }, SQLiteDatabase.OPEN_READWRITE);
                }
                return tracked;
            }
        };
        assertEquals(3, handler.getPlaces(1).size());
        // Five entries for service 1: items 0 and 1 followed by three mitaa.
        assertEquals(5, handler.getMitaaArray(1, 1.0).length);
        assertEquals("Hospitali(3)", handler.getServices(1).get(0).getName1());
        // More than ten recorded cursors shows the lookups really went through the factory before
        // each is checked for closing.
        assertTrue(cursors.size() > 10);
        for (Cursor cursor : cursors) {
            assertTrue(cursor.isClosed());
        }
    }

    @Test
    public void radiusWithoutAKnownLocationShowsNoPlaces() {
        // No fix is set here, so item 1 finds no user location and no markers are drawn.
        MapActivity map = hospitals();
        map.spinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", markers(map));
    }

    @Test
    public void embassiesListedAndTapShowsOneOnTheMap() {
        // ListOption "balozi" fills the list with two rows, and row 1 is the one tapped.
        ShowActivity show = start(ShowActivity.class, new Intent().putExtra("ListOption", "balozi"));
        assertEquals(2, show.getListView().getAdapter().getCount());
        assertEquals("Ubalozi wa Kusini", text(row(show.getListView(), 1), R.id.textViewN));

        Intent intent = clickRow(show, show.getListView(), 1);
        assertEquals(SinglePointMapActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Ubalozi wa Kusini", intent.getCharSequenceExtra("TheTitle").toString());
        assertEquals("Masaki", intent.getCharSequenceExtra("TheServicce").toString());
        // The coordinates arrive as double extras; 1e-9 absorbs floating-point error in the
        // comparison.
        assertEquals(-6.75, intent.getDoubleExtra("TheLatitude", 0), 1e-9);
        assertEquals(39.28, intent.getDoubleExtra("TheLongitude", 0), 1e-9);

        SinglePointMapActivity single = start(SinglePointMapActivity.class, intent);
        assertEquals("Ubalozi wa Kusini", single.getTitle().toString());
        assertEquals("Ubalozi wa Kusini - Masaki\n", markers(single));
    }

    @Test
    public void ministriesListed() {
        // "wizara" lists its rows in this order.
        ShowActivity show = start(ShowActivity.class, new Intent().putExtra("ListOption", "wizara"));
        assertEquals("Wizara ya Maji", text(row(show.getListView(), 0), R.id.textViewN));
        assertEquals("Wizara ya Elimu", text(row(show.getListView(), 1), R.id.textViewN));
    }
}
