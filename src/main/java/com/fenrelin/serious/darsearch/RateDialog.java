/*
 * Shows a non-cancelable dialog with three buttons and reports the chosen one to the host activity
 * as the string "no", "later" or "yes". onAttach casts the host to Messenger, onCreateView wires
 * the buttons to this fragment, and onClick sends the answer and then closes the dialog.
 */
package com.fenrelin.serious.darsearch;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class RateDialog extends DialogFragment implements View.OnClickListener {

    Button no_button,later_button,yes_button;
    Messenger messenger;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Back presses and touches outside do not close the dialog, so the buttons are the way to
        // close it.
        setCancelable(false);
        View v=inflater.inflate(R.layout.rate_dialog_layout,null);
        no_button=(Button)v.findViewById(R.id.no_button);
        later_button=(Button)v.findViewById(R.id.later_button);
        yes_button=(Button)v.findViewById(R.id.yes_button);

        no_button.setOnClickListener(this);
        later_button.setOnClickListener(this);
        yes_button.setOnClickListener(this);
        return v;
    }

    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.no_button){
            messenger.respond("no");
            dismiss();
        }else if (view.getId()==R.id.later_button){
            messenger.respond("later");
            dismiss();
        }else if(view.getId()==R.id.yes_button){
            messenger.respond("yes");
            dismiss();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement Messenger; otherwise this cast throws
        // ClassCastException when the fragment attaches.
        messenger=(RateDialog.Messenger)activity;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().setTitle(getActivity().getResources().getString(R.string.rate_title));
    }

    /**
     * Callback the host implements; respond receives one of the three fixed strings sent by
     * onClick.
     */
    public interface Messenger{
        public void respond(String response);
    }
}
