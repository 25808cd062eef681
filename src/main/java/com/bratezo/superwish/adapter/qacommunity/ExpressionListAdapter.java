/*
 * List adapter in which each item is a String array of up to four expressions, shown in the four
 * text views of one row layout. getView reuses a recycled row and fills each slot that the array
 * reaches. It hides the slots that the array does not reach. Each filled slot gets an
 * ExpressionClickListener that posts the slot's CLICK_ constant and its text to the handler field.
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

public class ExpressionListAdapter extends BaseAdapter {
	private Context context;
	private List<String[]> items;
	private LayoutInflater inflater;

	Handler handler;

	/**
	 * Message what values for the four slots; each equals the slot index plus one.
	 */
	public final static int CLICK_FIRST = 1;
	public final static int CLICK_SECOND = 2;
	public final static int CLICK_THIRD = 3;
	public final static int CLICK_FOURTH = 4;

	public ExpressionListAdapter(Context context, List<String[]> items,
			Handler handler) {
		this.context = context;
		this.items = items;
		this.handler = handler;

		if (context != null)
			this.inflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return items.size();
	}


	public Object getItem(int position) {
		return items.get(position);
	}


	public long getItemId(int position) {
		return position;
	}


	public View getView(int position, View convertView, ViewGroup parent) {
		String[] itemInfo = items.get(position);

		View v = convertView;
		if (null == v) {
			// Inflated against the parent without attaching it, so the root's layout parameters
			// from the layout file apply. The tag is cleared so that a holder is built below.
			v = inflater.inflate(R.layout.item_listview_expression, parent,
					false);
			v.setTag(null);
		}
		ExpressionViewHolder h = (ExpressionViewHolder) v.getTag();
		// The holder is built with four findViewById lookups whenever the row's tag holds none.
		if (null == h) {
			h = new ExpressionViewHolder();
			h.firstText = (TextView) v.findViewById(R.id.txt_expression1);
			h.secondText = (TextView) v.findViewById(R.id.txt_expression2);
			h.thirdText = (TextView) v.findViewById(R.id.txt_expression3);
			h.fourthText = (TextView) v.findViewById(R.id.txt_expression4);
		}

		// A null array leaves all four views as the recycled row left them.
		if (itemInfo != null) {
			if (itemInfo[0] != null) {
				h.firstText.setVisibility(View.VISIBLE);
				h.firstText.setText(itemInfo[0]);
				h.firstText.setOnClickListener(new ExpressionClickListener(this,
						CLICK_FIRST, h.firstText.getText().toString()));
			} else {
				h.firstText.setVisibility(View.INVISIBLE);
			}

			// The slots after the first depend on the array length. E.g. length 3 shows slots one
			// to three and hides the fourth, and length 1 hides slots two to four.
			if (itemInfo.length > 1) {
				// A null second entry leaves the second view's text, visibility and listener as
				// the recycled row had them.
				if (itemInfo[1] != null) {
					h.secondText.setVisibility(View.VISIBLE);
					h.thirdText.setVisibility(View.VISIBLE);
					h.fourthText.setVisibility(View.VISIBLE);
					h.secondText.setText(itemInfo[1]);
					h.secondText
							.setBackgroundResource(R.drawable.expression_selector);
					h.secondText
							.setOnClickListener(new ExpressionClickListener(this,
									CLICK_SECOND, h.secondText.getText()
											.toString()));
				}

				if (itemInfo.length > 2) {
					// The third and fourth views are made visible first; the fourth may be hidden
					// again just below.
					h.thirdText.setVisibility(View.VISIBLE);
					h.fourthText.setVisibility(View.VISIBLE);
					h.thirdText.setText(itemInfo[2]);
					h.thirdText
							.setBackgroundResource(R.drawable.expression_selector);
					h.thirdText.setOnClickListener(new ExpressionClickListener(this, CLICK_THIRD,
							h.thirdText.getText().toString()));
					if(itemInfo.length > 3){
						h.fourthText.setVisibility(View.VISIBLE);
						h.fourthText.setText(itemInfo[3]);
						h.fourthText.setBackgroundResource(R.drawable.expression_selector);
						h.fourthText.setOnClickListener(new ExpressionClickListener(this, CLICK_FOURTH, 
								h.fourthText.getText().toString()));
					}else{
						h.fourthText.setVisibility(View.INVISIBLE);
					}
				} else {
					h.thirdText.setVisibility(View.INVISIBLE);
					h.fourthText.setVisibility(View.INVISIBLE);
				}
			} else {
				h.secondText.setVisibility(View.INVISIBLE);
				h.thirdText.setVisibility(View.INVISIBLE);
				h.fourthText.setVisibility(View.INVISIBLE);
			}
		}
		return v;
	}

}
