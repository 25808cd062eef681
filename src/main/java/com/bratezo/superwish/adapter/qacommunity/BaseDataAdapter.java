/*
 * Abstract BaseAdapter that holds one data object of type T rather than a list. setData replaces
 * the object and refreshes the attached views. isEmpty reports empty only while that object is
 * null, whatever the object contains.
 */
package com.bratezo.superwish.adapter.qacommunity;

import android.content.Context;
import android.widget.BaseAdapter;

public abstract class BaseDataAdapter<T> extends BaseAdapter {

	protected Context context;
	protected T data;

	public BaseDataAdapter(Context context) {
		this.context = context;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
		notifyDataSetChanged();
	}
	
	
	@Override
	public boolean isEmpty() {
		return data==null;
	}

}
