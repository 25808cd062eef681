/*
 * Grid adapter that shows one cell for each expression string, followed by a single trailing
 * delete cell. getCount adds one to the list size, and getItemViewType marks the positions of the
 * expression cells and the last position as the delete cell. getView then builds the matching view
 * and reuses a recycled view only of the same type. Clicks in either kind of cell post a Message
 * to the shared handler through GridClickListener. An expression cell sends CLICK_EXPRESSION with
 * its text, and the delete cell sends CLICK_DELETE with a null obj.
 */
package com.bratezo.superwish.adapter.qacommunity;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bratezo.superwish.R;

import java.util.List;

public class ExpressionGridAdapter extends BaseAdapter {

	private Context context;
	private List<String> items;
	private LayoutInflater inflater;
	/**
	 * Package-visible so that GridClickListener can post to it directly.
	 */
	Handler handler;

	public final static int CLICK_EXPRESSION = 1;
	public final static int CLICK_DELETE = 2;

	public ExpressionGridAdapter(Context context, List<String> items,
			Handler handler) {
		this.context = context;
		this.items = items;
		this.handler = handler;

		if (context != null)
			this.inflater = LayoutInflater.from(context);
	}

	protected View getExpressionView(int position, View convertView) {
		String itemInfo = items.get(position);
		ExpressionItemHolder h = null;
		if (convertView == null) {
			convertView = View.inflate(context,
					R.layout.item_gridview_expression, null);
			h = new ExpressionItemHolder();
			h.textView = (TextView) convertView
					.findViewById(R.id.txt_expression);
			convertView.setTag(h);
		} else {
			h = (ExpressionItemHolder) convertView.getTag();
		}

		if (itemInfo != null) {
			h.textView.setText(itemInfo);
			// A new listener is attached on every bind, so a recycled cell sends its current text,
			// not the text it held before.
			h.textView.setOnClickListener(new GridClickListener(this,
					CLICK_EXPRESSION, h.textView.getText().toString()));
		}
		return convertView;
	}

	protected View getDeleteView(View convertView) {
		DeleteButtonHolder h = null;
		if (convertView == null) {
			h = new DeleteButtonHolder();
			convertView = View.inflate(context,
					R.layout.item_gridview_delete_expression, null);
			h.deleteButton = convertView.findViewById(R.id.delete_expression);

			// The delete cell's listener carries no text and is attached only when the cell is
			// first inflated, because every delete cell sends the same message.
			h.deleteButton.setOnClickListener(new GridClickListener(this,
					CLICK_DELETE, null));
			convertView.setTag(h);
		} else {
			h = (DeleteButtonHolder) convertView.getTag();
		}
		return convertView;
	}

	
	public int getCount() {
		// E.g. 5 expressions give 6 cells: positions 0 to 4 are text and position 5 is delete. A
		// null list still shows the delete cell on its own.
		return items != null ? items.size() + 1 : 1;
	}

	
	public Object getItem(int position) {
		return null;
	}

	
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Two view types keep the recycling of expression cells and the delete cell separate. That is
	 * what makes the tag casts in getExpressionView and getDeleteView hold.
	 */
	public int getViewTypeCount() {
		return 2;
	}

	private static final int TYPE_EXPRESSION = 0;
	private static final int TYPE_DELETE = 1;

	public int getItemViewType(int position) {
		return (items != null && position < items.size()) ? TYPE_EXPRESSION
				: TYPE_DELETE;
	}

	
	public View getView(int position, View convertView, ViewGroup parent) {
		return getItemViewType(position) == TYPE_DELETE ? getDeleteView(convertView)
				: getExpressionView(position, convertView);
	}

}
