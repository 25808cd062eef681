/*
 * Caches the avatar, nickname and content views of one comment row for CommentAdapter.
 */
package com.bratezo.superwish.adapter.college;

import android.widget.TextView;

import com.bratezo.superwish.view.widget.CircleImageView;

class CommentViewHolder {
    CircleImageView headIcon;
    TextView nicknameView;
    TextView contentView;
}
