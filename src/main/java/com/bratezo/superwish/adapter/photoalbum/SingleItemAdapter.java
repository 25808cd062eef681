/*
 * Base for adapters holding one value, such as a list, that subclasses turn into rows; setValue
 * replaces it and refreshes attached views.
 */
package com.bratezo.superwish.adapter.photoalbum;

import android.content.Context;
import android.widget.BaseAdapter;

public abstract class SingleItemAdapter<T> extends BaseAdapter {

	protected T value;
	protected Context context;

	public SingleItemAdapter(Context context) {
		this.context = context;
	}

	public T getValue() {
		return value;
	}

	public void setValue(T value) {
		this.value = value;
		notifyDataSetChanged();
	}
	
	@Override
	public boolean isEmpty() {
		// An empty but non-null list does not count as empty here.
		return this.value == null;
	}

}
