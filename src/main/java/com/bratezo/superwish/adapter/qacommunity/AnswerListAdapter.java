/*
 * List adapter over PostCommentInfo items. getView inflates the answer row layout with the
 * inflater inherited from BaseListAdapter, or reuses a recycled row and reads back the empty
 * holder from its tag. It binds no item data, so every row shows only what the layout itself
 * contains.
 */
package com.bratezo.superwish.adapter.qacommunity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bratezo.superwish.R;
import com.bratezo.superwish.adapter.BaseListAdapter;
import com.bratezo.superwish.model.contact.PostCommentInfo;

public class AnswerListAdapter extends
		BaseListAdapter<PostCommentInfo> {

	public AnswerListAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AnswerItemHolder h = null;

		if (convertView == null) {
			h = new AnswerItemHolder();
			convertView = inflater.inflate(R.layout.item_qa_answers_list_view,
					null);
			convertView.setTag(h);
		} else {
			h = (AnswerItemHolder) convertView.getTag();
		}

		return convertView;
	}

}
