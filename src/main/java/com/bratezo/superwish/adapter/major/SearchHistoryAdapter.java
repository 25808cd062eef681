/*
 * Lists past search strings, one text row each, taken from a list the owner supplies through
 * setItems. The list is null until setItems runs, and the adapter then reports zero rows. clear
 * empties the supplied list itself and refreshes only when it had entries.
 */
package com.bratezo.superwish.adapter.major;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bratezo.superwish.R;

import java.util.List;

public class SearchHistoryAdapter extends BaseAdapter {

    private List<String > items;
    private Context context;
    private LayoutInflater inflater;

    public SearchHistoryAdapter (Context ctx) {
        context = ctx;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Only nullness and emptiness are checked, so the caller must pass an index within range,
     * because List.get throws otherwise.
     */
    public String getHistoryItem (int index) {
        return items != null && items.size() > 0 ? items.get(index) : null;
    }

    public void clear () {
        if (items != null && items.size() > 0) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * The list is kept by reference, so a later clear() empties the caller's list too.
     */
    public void setItems (List<String> values) {
        items = values;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size ();
    }

    @Override
    public Object getItem(int position) {
        return getHistoryItem (position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchHistoryHolder holder;

        if (convertView == null) {
            holder = new SearchHistoryHolder();
            convertView = inflater.inflate(R.layout.item_search_history_view, null);
            holder.label = (TextView) convertView.findViewById(R.id.item_search_history);
            convertView.setTag(holder);
        }
        else {
            holder = (SearchHistoryHolder) convertView.getTag();
        }

        // Reads the list directly. getView is called only for positions below getCount, so the
        // list is non-null here.
        holder.label.setText(items.get(position));

        return convertView;
    }
}
