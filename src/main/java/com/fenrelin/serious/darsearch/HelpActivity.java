/*
 * Lists help topics through a TitleFragment. A chosen topic is shown in a ContentFragment on the
 * same screen, or in Help2Activity when that fragment is absent or hidden. Before anything is
 * inflated, the activity applies the language saved in shared preferences, which defaults to "sw",
 * so strings and layouts resolve in that language.
 */
package com.fenrelin.serious.darsearch;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import java.util.Locale;

public class HelpActivity extends FragmentActivity implements TitleFragment.Communicator{
	FragmentManager manager;
	TitleFragment titleFrag;
	ContentFragment contentFrag;
	/**
	 * These keys must match the ones Help2Activity reads its extras with.
	 */
	final String TITLE="THE_TITLE";
	final String CONTENT="THE_CONTENT";
	final String STORAGE_FILE="com.fenrelin.serious.temp_file";
	final String CURRENT_LANGUAGE="com.fenrelin.serious.language";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//Change Language To Current Language
		Locale locale = new Locale(getCurrentLanguage());
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config,
				getBaseContext().getResources().getDisplayMetrics()); 
				//Finish Changing Language To Presently Current Language
		setTitle(getResources().getString(R.string.help));
		setContentView(R.layout.activity_help);
		manager=getSupportFragmentManager();
		titleFrag=(TitleFragment)manager.findFragmentById(R.id.titleFrag);
		// Registers this activity as the target of the TitleFragment's changeContent callbacks.
		titleFrag.setCommunicator(this);
	}

	@Override
	public void changeContent(String title, String content) {
		// The fragment is looked up on every call rather than cached; a null or invisible result
		// sends the topic to Help2Activity instead.
		contentFrag=(ContentFragment)manager.findFragmentById(R.id.contentFrag);
		if(contentFrag==null||!contentFrag.isVisible()){
			// the content fragment is not shown, open it in its own activity
			Intent intent=new Intent(this,Help2Activity.class);
			
			intent.putExtra(TITLE, title);
			intent.putExtra(CONTENT, content);
			startActivity(intent);
		}else{
			contentFrag.changeContent(title, content);
		}

	}
	
	public String getCurrentLanguage(){
		SharedPreferences prefs=getSharedPreferences(STORAGE_FILE,
				Context.MODE_PRIVATE);
		String lang=prefs.getString(CURRENT_LANGUAGE, "sw");
		return lang;
	}
}
