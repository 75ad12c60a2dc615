/*
 * Robolectric tests for saving the current location, listing saved places and the contact screen.
 * A fix is set before SaveLocationActivity starts, because without one the screen closes at once
 * with a toast. A saved place then appears in MyPlacesActivity, whose tap sends the extras
 * SinglePointMapActivity reads.
 */
package com.fenrelin.serious.darsearch;

import static com.fenrelin.serious.darsearch.MainActivityTest.clickRow;
import static com.fenrelin.serious.darsearch.MainActivityTest.row;
import static com.fenrelin.serious.darsearch.MainActivityTest.start;
import static com.fenrelin.serious.darsearch.MainActivityTest.text;
import static com.fenrelin.serious.darsearch.MapActivityTest.setLastLocation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Saving my location, my places, and contact. */
@RunWith(RobolectricTestRunner.class)
public class SaveLocationActivityTest {

    @Test
    public void savedPlaceIsListedInMyPlacesAndOpensOnTheMap() {
        // The fix must exist before the activity starts, since it reads the location while
        // starting.
        setLastLocation(-6.8, 39.28);
        SaveLocationActivity save = start(SaveLocationActivity.class, null);
        save.txtJina.setText("Nyumbani");
        save.txtHuduma.setText("Chakula");
        save.findViewById(R.id.btnSave).performClick();
        // isFinishing proves the save went through and closed the form.
        assertTrue(save.isFinishing());

        MyPlacesActivity places = start(MyPlacesActivity.class, null);
        // Row 0 is the place just saved; another test shows the list starts empty.
        View saved = row(places.getListView(), 0);
        assertEquals("Nyumbani", text(saved, R.id.textViewTitle));
        assertEquals("Chakula", text(saved, R.id.textViewService));

        Intent intent = clickRow(places, places.getListView(), 0);
        assertEquals(SinglePointMapActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Nyumbani", intent.getCharSequenceExtra("TheTitle").toString());
        assertEquals(-6.8, intent.getDoubleExtra("TheLatitude", 0), 1e-9);
        assertEquals(39.28, intent.getDoubleExtra("TheLongitude", 0), 1e-9);
    }

    @Test
    public void bothFieldsEmptyKeepsTheFormOpen() {
        setLastLocation(-6.8, 39.28);
        SaveLocationActivity save = start(SaveLocationActivity.class, null);
        // With both fields left empty, saving shows the atleast_one toast and keeps the form open.
        save.findViewById(R.id.btnSave).performClick();
        assertEquals(save.getString(R.string.atleast_one), ShadowToast.getTextOfLatestToast());
        assertFalse(save.isFinishing());

        // Cancel closes the form without any input.
        save.findViewById(R.id.btnCancel).performClick();
        assertTrue(save.isFinishing());
    }

    @Test
    public void noLocationClosesWithAToast() {
        // No fix was set, so the activity toasts failure_to_locate and finishes on start.
        SaveLocationActivity save = start(SaveLocationActivity.class, null);
        assertEquals(save.getString(R.string.failure_to_locate), ShadowToast.getTextOfLatestToast());
        assertTrue(save.isFinishing());
    }

    @Test
    public void noSavedPlaceShowsTheEmptyText() {
        MyPlacesActivity places = start(MyPlacesActivity.class, null);
        assertEquals(0, places.getListAdapter().getCount());
        // The view with id empty is shown when there are no saved places.
        assertEquals(View.VISIBLE, places.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void contactItemOpensContact() {
        SaveLocationActivity save = start(SaveLocationActivity.class, null);
        shadowOf(save).clickMenuItem(R.id.action_contact);
        Intent intent = shadowOf(save).getNextStartedActivity();
        assertEquals(ContactActivity.class.getName(), intent.getComponent().getClassName());
        ContactActivity contact = start(ContactActivity.class, intent);
        // The contact layout's first child under the content root is the TextView holding
        // contact_text.
        ViewGroup content = (ViewGroup) contact.findViewById(android.R.id.content);
        assertEquals(contact.getString(R.string.contact_text), ((TextView) content.getChildAt(0)).getText());
    }
}
