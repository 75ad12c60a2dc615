/*
 * Robolectric tests for the launcher's list, menu, language dialog and rating prompt. It also
 * holds the static helpers the other test classes import. These start an activity, build a list
 * row, tap a row and capture the started intent, and find a button inside a dialog fragment by its
 * tag. Every helper idles the main looper, so posted work such as fragment transactions and
 * adapter updates has run before a check.
 */
package com.fenrelin.serious.darsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher's categories, a category's services, language and rating. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup runs the activity through create, start and resume. The idle afterwards lets posted
     * fragment commits, such as the rate dialog, finish.
     */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Passing a null convertView asks the adapter for a fresh row at that position.
     */
    static View row(ListView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.getAdapter().getView(position, null, list);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * The position is passed as the item id too. The result is the next started intent, or null
     * when the tap started nothing.
     */
    static Intent clickRow(Activity activity, ListView list, int position) {
        list.performItemClick(row(list, position), position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The tag is the one given to show, such as "rate", "language" or "distance". When no dialog
     * was shown, getDialog is reached on null and throws.
     */
    static View dialogButton(FragmentActivity activity, String tag, int id) {
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag))
                .getDialog().findViewById(id);
    }

    @Test
    public void categoriesListedAndTapOpensTheirServices() {
        MainActivity main = start(MainActivity.class, null);
        ListView list = (ListView) main.findViewById(R.id.categoryList);
        // With the default "sw" language, the four categories show Swahili names and descriptions.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("Afya", text(row(list, 0), R.id.txtServiceTitle));
        assertEquals("Hospitali,Duka la dawa,", text(row(list, 0), R.id.txtServiceDescription));

        Intent intent = clickRow(main, list, 0);
        assertEquals(ServicesPlaces.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("ParentID", 0));
        assertEquals("Afya", intent.getStringExtra("parent_title"));

        ServicesPlaces services = start(ServicesPlaces.class, intent);
        // The list title carries a count suffix, "Hospitali(3)", while the title sent to the map
        // is the bare "Hospitali".
        assertEquals("Hospitali(3)", text(row(services.getListView(), 0), R.id.txtServiceTitle));
        Intent map = clickRow(services, services.getListView(), 0);
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(1, map.getIntExtra("serviceID", 0));
        assertEquals("Hospitali", map.getStringExtra("service_title"));
    }

    @Test
    public void englishChosenInLanguageDialogIsSavedAndShown() {
        MainActivity main = start(MainActivity.class, null);
        // Before the change the help string is Swahili.
        assertEquals("Msaada", main.getString(R.string.help));
        shadowOf(main).clickMenuItem(R.id.action_language);
        shadowOf(Looper.getMainLooper()).idle();
        dialogButton(main, "language", R.id.radio_english).performClick();

        // Reads the same file and key that MainActivity writes.
        assertEquals("en", main.getSharedPreferences("com.fenrelin.serious.temp_file", Context.MODE_PRIVATE)
                .getString("com.fenrelin.serious.language", null));
        ListView list = (ListView) main.findViewById(R.id.categoryList);
        assertEquals("Health", text(row(list, 0), R.id.txtServiceTitle));
        assertEquals("Hospital,Pharmacy,", text(row(list, 0), R.id.txtServiceDescription));
        assertEquals("Help", main.getString(R.string.help));
    }

    @Test
    public void menuItemsStartTheirScreens() {
        MainActivity main = start(MainActivity.class, null);
        int[] items = {R.id.action_search, R.id.action_save, R.id.action_my_places, R.id.action_wizara,
                R.id.action_balozi, R.id.action_help};
        Class<?>[] screens = {SearchActivity.class, SaveLocationActivity.class, MyPlacesActivity.class,
                ShowActivity.class, ShowActivity.class, HelpActivity.class};
        String[] options = {null, null, null, "wizara", "balozi", null};
        // The three arrays are parallel: index i gives the menu item, the expected screen and the
        // expected ListOption extra, which is null where none is sent.
        for (int i = 0; i < items.length; i++) {
            shadowOf(main).clickMenuItem(items[i]);
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertEquals(options[i], intent.getStringExtra("ListOption"));
        }
    }

    @Test
    public void rateAnswersDecideWhetherThePromptReturns() {
        // Later opens no store and stores no answer, so a new start shows the prompt again.
        assertNull(shadowOf(answerRate(R.id.later_button)).getNextStartedActivity());
        assertTrue(rateShown());

        // Yes opens the store for this package and stores the answer, so the next start has no
        // dialog.
        MainActivity main = answerRate(R.id.yes_button);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.fenrelin.serious.darsearch", store.getDataString());
        assertFalse(rateShown());
    }

    @Test
    public void rateAnsweredNoIsNotShownAgain() {
        assertNull(shadowOf(answerRate(R.id.no_button)).getNextStartedActivity());
        assertFalse(rateShown());
    }

    private MainActivity answerRate(int button) {
        MainActivity main = start(MainActivity.class, null);
        dialogButton(main, "rate", button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Starts a new MainActivity and checks whether the rate dialog was added.
     */
    private boolean rateShown() {
        return start(MainActivity.class, null).getSupportFragmentManager().findFragmentByTag("rate") != null;
    }
}
