package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

/**
 * Stand-in for appcompat-v7's ActionBarActivity, which is served only as AARs: a plain
 * FragmentActivity, whose platform action bar shows the options menu.
 */
public class ActionBarActivity extends FragmentActivity {
}
