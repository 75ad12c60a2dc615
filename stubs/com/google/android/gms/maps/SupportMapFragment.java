package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for Google Maps' SupportMapFragment, with no map renderer: its view is a plain
 * TextView in which the GoogleMap writes one line per marker.
 */
public class SupportMapFragment extends Fragment {
    private GoogleMap map;

    /**
     * Ignores savedInstanceState, which the library's fragment uses to restore map state.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(getActivity());
        map = new GoogleMap(view);
        return view;
    }

    /** The map of this fragment's view, or null before the view is made. */
    public GoogleMap getMap() {
        return map;
    }
}
