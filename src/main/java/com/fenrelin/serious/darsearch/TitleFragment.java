/*
 * Shows a list of help topics with icons and, on a tap, hands that topic's title and body to the
 * host through the Communicator callback. onCreateView loads the body strings from R.array.content
 * and sets up TitleAdapter. TitleAdapter loads the titles from R.array.titles and pairs each with
 * a fixed icon. Position i indexes titles, content and the icon array in parallel, so these must
 * stay in matching order.
 */
package com.fenrelin.serious.darsearch;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

public class TitleFragment extends Fragment implements AdapterView.OnItemClickListener{
    ListView titleListView;
    TitleAdapter adapter;
    /**
     * Must be set through setCommunicator before any row is tapped, since onItemClick calls it
     * unconditionally.
     */
    Communicator comm;
    String[] content;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_title_fragment, container, false);
        content = getActivity().getResources().getStringArray(R.array.content);
        titleListView = (ListView) view.findViewById(R.id.titleListView);
        adapter = new TitleAdapter(getActivity());
        titleListView.setAdapter(adapter);

        titleListView.setOnItemClickListener(this);
        return view;
    }

    public void setCommunicator(Communicator c){
        this.comm = c;
    }

    public void setColors(int color){
        for(int i = 0; i < content.length; i++){

        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Example: tapping the third row sends titles[2] and content[2], so content needs at least
        // as many entries as titles.
        comm.changeContent(adapter.getTitles()[i], content[i]);

        // Scrolls the list to the tapped position.
        titleListView.setSelection(i);
    }

    /**
     * Implemented by the host to receive the title and body of the tapped topic.
     */
    public interface Communicator{
        public void changeContent(String title, String content);
    }

    private class TitleAdapter extends BaseAdapter{
        String[] titles;
        int [] images;
        Context context;

        public TitleAdapter(Context context){
            this.context = context;
            titles = context.getResources().getStringArray(R.array.titles);
            // Holds ten icons, one per row position, so getView needs R.array.titles to have no
            // more than ten entries.
            images = new int[]{
                    R.drawable.ic_compass,
                    R.drawable.ic_where2,
                    R.drawable.ic_satellite,
                    R.drawable.ic_roads,
                    R.drawable.ic_composite,
                    R.drawable.ic_search,
                    R.drawable.ic_zoom,
                    R.drawable.ic_save,
                    R.drawable.ic_action_directions,
                    R.drawable.ic_item
            };
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Object getItem(int i) {
            return titles[i];
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View rowView = layoutInflater.inflate(R.layout.title_row_layout, viewGroup, false);
            TextView title_text = (TextView) rowView.findViewById(R.id.title_text);
            title_text.setText(titles[i]);

            ImageView title_image = (ImageView)rowView.findViewById(R.id.title_image);
            title_image.setImageResource(images[i]);

            return rowView;
        }

        public String[] getTitles() {
            return titles;
        }
    }
}
