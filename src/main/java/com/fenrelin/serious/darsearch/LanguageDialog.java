/*
 * A dialog with a radio group for choosing English or Swahili. It pre-checks the button that
 * matches the default locale's language. On the next change it reports "en" or "sw" to the host
 * activity through Communicator and closes.
 */
package com.fenrelin.serious.darsearch;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import java.util.Locale;

public class LanguageDialog extends DialogFragment implements RadioGroup.OnCheckedChangeListener {
	public interface Communicator{
		//This method handles changing of languages
		public void changeLanguage(String language);
	}
	Communicator communicator;
	private RadioGroup radio;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle SavedInstanceState){
		View v=inflater.inflate(R.layout.dialog_layout,null);
		radio=(RadioGroup)v.findViewById(R.id.radio);
		
		//Make the check point appear beside the current language
		if(Locale.getDefault().getLanguage().equals("en")){
			radio.check(R.id.radio_english);
		}else if(Locale.getDefault().getLanguage().equals("sw")){
			radio.check(R.id.radio_swahili);
		}
		// The listener is attached only after the initial check, so pre-selecting a button does
		// not fire changeLanguage and dismiss the dialog.
		radio.setOnCheckedChangeListener(this);
		return v;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		getDialog().setTitle(getActivity().getResources()
				.getString(R.string.choose_language));
		// The host activity is cast here rather than in onAttach; a host that does not implement
		// Communicator throws ClassCastException.
		communicator=(Communicator)getActivity();
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if(checkedId==R.id.radio_swahili)
			communicator.changeLanguage("sw");
		else if(checkedId==R.id.radio_english)
			communicator.changeLanguage("en");
		// The dialog is dismissed on every change, even for an id that matches neither branch.
		dismiss();
	}

}
