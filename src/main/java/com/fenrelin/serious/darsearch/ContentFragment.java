/*
 * A fragment that inflates a layout holding a title view and a body text view, and lets its host
 * replace both texts through changeContent.
 */
package com.fenrelin.serious.darsearch;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ContentFragment extends Fragment {
	TextView textContentTitle;
	TextView textContent;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v=inflater.inflate(R.layout.layout_content_fragment, container,false);
		textContentTitle=(TextView)v.findViewById(R.id.textContentTitle);
		textContent=(TextView)v.findViewById(R.id.textContent);
		return v;
	}
	
	
	/**
	 * Callers must wait until onCreateView has run, because both TextView fields stay null until
	 * then.
	 */
	public void changeContent(String title,String content){
		textContentTitle.setText(title);
		textContent.setText(content);
	}
}
