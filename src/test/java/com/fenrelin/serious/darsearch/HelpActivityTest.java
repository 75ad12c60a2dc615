/*
 * Robolectric tests of help in one pane and in two, using helpers from MainActivityTest. In
 * portrait, a tapped title starts Help2Activity, which must show the entry at the same index of
 * the titles and content arrays. In landscape the tap fills the content pane in place and starts
 * no activity.
 */
package com.fenrelin.serious.darsearch;

import static com.fenrelin.serious.darsearch.MainActivityTest.clickRow;
import static com.fenrelin.serious.darsearch.MainActivityTest.start;
import static com.fenrelin.serious.darsearch.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Help in one pane and in two. */
@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    @Test
    public void onePaneTapOpensTheEntryOnItsOwn() {
        HelpActivity help = start(HelpActivity.class, null);
        String[] titles = help.getResources().getStringArray(R.array.titles);
        String[] content = help.getResources().getStringArray(R.array.content);
        // Row 1 is tapped, so index 1 of both string arrays is expected on the entry screen.
        Intent intent = clickRow(help, help.titleFrag.titleListView, 1);
        assertEquals(Help2Activity.class.getName(), intent.getComponent().getClassName());

        Help2Activity entry = start(Help2Activity.class, intent);
        assertEquals(titles[1], entry.getTitle().toString());
        assertEquals(titles[1], text(entry.contentFrag.getView(), R.id.textContentTitle));
        assertEquals(content[1], text(entry.contentFrag.getView(), R.id.textContent));
    }

    @Test
    @Config(qualifiers = "land")
    public void twoPanesTapFillsTheContentPane() {
        HelpActivity help = start(HelpActivity.class, null);
        String[] content = help.getResources().getStringArray(R.array.content);
        // null here means the tap started no activity.
        assertNull(clickRow(help, help.titleFrag.titleListView, 2));
        assertEquals(content[2], text(help.findViewById(R.id.contentFrag), R.id.textContent));
    }
}
