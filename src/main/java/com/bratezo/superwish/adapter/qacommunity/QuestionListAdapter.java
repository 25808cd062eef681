/*
 * List adapter over Post items that renders each question row and supports removing posts and
 * inserting a new question. Removal first tries the list's own remove and then falls back to
 * matching by post_id. Both paths refresh the list and report whether a post was removed.
 * insertQuestion places the new post ahead of the first normal post. getView binds the text,
 * images, footer, type badge and highlight color from each post.
 */
package com.bratezo.superwish.adapter.qacommunity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.adapter.BaseListAdapter;
import com.bratezo.superwish.model.contact.Post;
import com.bratezo.superwish.view.qacommunity.PostFooterView;
import com.bratezo.superwish.view.qacommunity.PostImageGridView;

import java.util.ArrayList;

public class QuestionListAdapter extends
		BaseListAdapter<Post> {

	public QuestionListAdapter(Context context) {
		super(context);
		this.items = new ArrayList<Post>();
	}

	public boolean removePostById(int id) {
		if (items != null && items.size() > 0) {
			for (Post p : items) {
				if (p.post_id == id) {
					// Returning right after the remove keeps the for-each loop from advancing over
					// the changed list, which would throw ConcurrentModificationException.
					items.remove(p);
					notifyDataSetChanged();
					return true;
				}
			}
			return false;
		} else {
			return false;
		}
	}

	public boolean removePost(Post n) {
		if (n == null) {
			return false;
		} else if (items != null && items.size() > 0) {
			// List.remove matches with equals. Ids are compared only when no equal object is
			// found.
			if (items.remove(n)) {
				notifyDataSetChanged();
				return true;
			} else {
				for (Post p : items) {
					if (p.post_id == n.post_id) {
						items.remove(p);
						notifyDataSetChanged();
						return true;
					}
				}
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * Returns the index where the new post now sits. It also returns 0 for null input, in which
	 * case nothing is inserted.
	 */
	public int insertQuestion(Post mLine) {
		if (mLine == null) {
			return 0;
		} else {
			if (items == null) {
				items = new ArrayList<Post>();
			}

			if (items.size() == 0) {
				items.add(mLine);
				notifyDataSetChanged();
				return 0;
			} else {
				// E.g. for [A, B, C] where only C is normal, index ends at 2 and the new post goes
				// before C. If no post is normal, it goes at the end. Null entries count as not
				// normal.
				int index = 0;
				for (Post p : items) {
					if (p != null && p.isNormalPost())
						break;
					else
						index++;
				}
				items.add(index, mLine);
				notifyDataSetChanged();
				return index;
			}
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		QuestionItemHolder h = null;

		if (convertView == null) {
			h = new QuestionItemHolder();
			convertView = inflater.inflate(R.layout.item_qa_question_list_view,
					null);
			h.contentText = (TextView) convertView
					.findViewById(R.id.question_content);
			h.imageGrid = (PostImageGridView) convertView
					.findViewById(R.id.grid_imageview);
			h.footer = (PostFooterView) convertView
					.findViewById(R.id.footer_container);
			h.typeImage = (ImageView) convertView
					.findViewById(R.id.question_type_view);
			convertView.setTag(h);
		} else {
			h = (QuestionItemHolder) convertView.getTag();
		}

		Post info = items.get(position);
		if (info != null) {
			h.contentText
					.setText(TextUtils.isEmpty(info.text_content) ? ""
							: info.text_content);

			h.imageGrid.setData(info.image_content);
			// Taps on the grid's blank cells open this post's detail.
			h.imageGrid
					.setOnBlankItemClickListener(new QuestionClickListener(this, info));

			h.footer.setData(info);

			// A null or empty answer_users list selects tag_da; any other list selects tag_wen.
			if (info.answer_users == null || info.answer_users.size() < 1)
				h.typeImage.setImageResource(R.drawable.tag_da);
			else
				h.typeImage.setImageResource(R.drawable.tag_wen);
			// The color is set on every bind, so a recycled row drops the previous post's
			// highlight.
			h.contentText.setTextColor(context.getResources().getColor(
					info.high_light ? R.color.orange_color
							: R.color.black_text_color));

		}

		return convertView;
	}

}
