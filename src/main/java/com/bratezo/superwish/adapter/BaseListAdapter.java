/*
 * Backs an Android list view with a nullable item list, leaving row views to subclasses; setItems
 * and clear change the list and refresh attached views, and a null list yields zero rows.
 */
package com.bratezo.superwish.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

	public Context context;

	protected LayoutInflater inflater;

	protected List<T> items;

	public BaseListAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}

	public void clear() {
		if (items != null)
			this.items.clear();
		notifyDataSetChanged();
	}

	/**
	 * Passing null empties the held list in place rather than dropping it, so any caller sharing
	 * that list sees it cleared; if no list is held yet, the field stays null.
	 */
	public void setItems(List<T> items) {
		if (items == null && this.items != null) {
			this.items.clear();
			notifyDataSetChanged();
		} else {
			this.items = items;
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		// Positions at or past the end return null instead of throwing.
		return items != null && position < items.size() ? items.get(position)
				: null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public abstract View getView(int position, View convertView,
			ViewGroup parent);

}
