/*
 * Shows the contact screen from its layout and has no other behaviour.
 */
package com.fenrelin.serious.darsearch;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows how to reach the app's makers.
 */
public class ContactActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
    }
}
