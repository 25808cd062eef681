/*
 * Handles taps in a nested major list. It looks up the tapped Major in the list's current
 * MajorListAdapter and reports it to the host's listener as the child major, with null parent and
 * group. Nothing is reported when the list has no adapter or the host has no listener.
 */
package com.bratezo.superwish.adapter.major;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bratezo.superwish.model.contact.Major;

class MajorItemClickListener implements AdapterView.OnItemClickListener {

    final SecondLevelMajorAdapter adapter;
    final ListView listView;

    MajorItemClickListener (SecondLevelMajorAdapter adapter1, ListView lv) {
        adapter = adapter1;
        listView = lv;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MajorListAdapter listAdapter = (MajorListAdapter)listView.getAdapter();
        if (listAdapter != null && adapter.host.listener != null) {
            Major major = (Major)listAdapter.getItem(position);
            adapter.host.listener.onMajorSelected(null, null, major);
        }
    }
}
