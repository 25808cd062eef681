/*
 * Shows a list of comment items, each with user avatar, nickname and comment text. Rows are reused
 * through CommentViewHolder. setComments replaces the list and refreshes the view.
 */
package com.bratezo.superwish.adapter.college;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.model.contact.Comment;
import com.bratezo.superwish.util.ImageLoaderHelper;
import com.bratezo.superwish.view.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseAdapter {
    private Context context;
    private List<Comment.CommentItem> comments;
    private LayoutInflater inflater;

    public CommentAdapter(Context context) {
        this.context = context;
        this.comments = new ArrayList<Comment.CommentItem>();
        this.inflater = LayoutInflater.from(this.context);
    }

    /**
     * A null list is ignored and the current comments stay shown.
     */
    public void setComments(List<Comment.CommentItem> comments) {
        if (comments != null) {
            this.comments = comments;
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return null == comments ? 0 : comments.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null rather than throwing when the position is out of range or the list is null.
        return (null == comments || position < 0 || position >= comments.size()) ? null : comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentViewHolder holder = null;
        // The holder pattern: views are looked up once when a row is inflated and read back from
        // the tag when the row is reused.
        if (convertView == null) {
            holder = new CommentViewHolder();
            convertView = inflater.inflate(
                    R.layout.item_college_comment_list, null);

            holder.contentView = (TextView) convertView
                    .findViewById(R.id.comment_content);
            holder.headIcon = (CircleImageView) convertView
                    .findViewById(R.id.user_head_icon);
            holder.nicknameView = (TextView) convertView
                    .findViewById(R.id.user_nickname);
            convertView.setTag(holder);
        } else {
            holder = (CommentViewHolder) convertView.getTag();
        }

        Comment.CommentItem item = comments.get(position);

        // For a null item nothing is rebound, so a recycled row keeps showing the previous
        // comment.
        if (item != null) {
            // Eight leading spaces indent the first line of the text. Null content gives an empty
            // string rather than an indented blank.
            holder.contentView.setText(item.content == null ? "" : "        " + item.content);
            holder.nicknameView.setText(item.user_name == null ? "" : item.user_name);
            // Passes 0 as the placeholder resource, while the other adapters here pass a drawable.
            ImageLoaderHelper.getInstance().displayImage(holder.headIcon, item.user_icon == null ? null : item.user_icon.url, 0);
        }

        return convertView;
    }
}
