/*
 * A non-cancelable dialog with six radio buttons that reports a chosen search radius to its host
 * activity and then closes. The host activity must implement the nested Carrier interface, because
 * onAttach casts it to that type. Each button click calls changeDistance once and dismisses the
 * dialog.
 */
package com.fenrelin.serious.darsearch;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

public class DistanceDialog extends DialogFragment implements View.OnClickListener{

	public interface Carrier {
		void changeDistance(float radius);
	}
	Carrier carrier;
	RadioButton rad_500;
	RadioButton rad_1000;
	RadioButton rad_1500;
	RadioButton rad_2000;
	RadioButton rad_3000;
	RadioButton rad_4000;
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		// With cancel disabled, back presses and outside touches do not close the dialog, so the
		// only way out is to pick a radius.
		setCancelable(false);
		View v=inflater.inflate(R.layout.change_radius_layout, null);
		rad_500=(RadioButton)v.findViewById(R.id.rad_500);
		rad_1000=(RadioButton)v.findViewById(R.id.rad_1000);
		rad_1500=(RadioButton)v.findViewById(R.id.rad_1500);
		rad_2000=(RadioButton)v.findViewById(R.id.rad_2000);
		rad_3000=(RadioButton)v.findViewById(R.id.rad_3000);
		rad_4000=(RadioButton)v.findViewById(R.id.rad_4000);
		rad_500.setOnClickListener(this);
		rad_1500.setOnClickListener(this);
		rad_1000.setOnClickListener(this);
		rad_2000.setOnClickListener(this);
		rad_3000.setOnClickListener(this);
		rad_4000.setOnClickListener(this);
		return v;
	}

	@Override
	public void onClick(View view) {
		// Each case passes the number in the button's id divided by 1000; for example, rad_1500
		// gives 1.5f. An unknown id does nothing, and the dialog stays open.
		switch (view.getId()){
		case R.id.rad_500:
			carrier.changeDistance(0.5f);
			dismiss();
			break;
		case R.id.rad_1000:
			carrier.changeDistance(1);
			dismiss();
			break;
		case R.id.rad_1500:
			carrier.changeDistance(1.5f);
			dismiss();
			break;
		case R.id.rad_2000:
			carrier.changeDistance(2);
			dismiss();
			break;
		case R.id.rad_3000:
			carrier.changeDistance(3);
			dismiss();
			break;
		case R.id.rad_4000:
			carrier.changeDistance(4);
			dismiss();
			break;
		}

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Throws ClassCastException at attach time if the host activity does not implement
		// Carrier.
		carrier=(Carrier)activity;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// getDialog is available by this point, so the title is set here rather than in
		// onCreateView.
		getDialog().setTitle(getActivity().getResources().getString(R.string.rad_title));
	}	
}
