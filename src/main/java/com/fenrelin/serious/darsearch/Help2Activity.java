/*
 * Shows a single help topic on its own screen. It reads a title and body from the launching Intent
 * under the THE_TITLE and THE_CONTENT keys, uses the title as the window title, and passes both to
 * the ContentFragment declared in its layout.
 */
package com.fenrelin.serious.darsearch;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

public class Help2Activity extends FragmentActivity{
	final String TITLE="THE_TITLE";
	final String CONTENT="THE_CONTENT";
	String title,content;
	FragmentManager manager;
	ContentFragment contentFrag;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help2);
		Intent intent=getIntent();
		title=intent.getStringExtra(TITLE);
		setTitle(title);
		content=intent.getStringExtra(CONTENT);
		manager=getSupportFragmentManager();
		contentFrag=(ContentFragment)manager.findFragmentById(R.id.contentFrag);
		contentFrag.changeContent(title, content);


	}
}
