/*
 * Row tag for a question list row. It caches the content text, the type badge, the image grid and
 * the footer, so getView looks them up only once for each inflated row.
 */
package com.bratezo.superwish.adapter.qacommunity;

import android.widget.ImageView;
import android.widget.TextView;

import com.bratezo.superwish.view.qacommunity.PostFooterView;
import com.bratezo.superwish.view.qacommunity.PostImageGridView;

class QuestionItemHolder {
    public TextView contentText;
    public ImageView typeImage;
    public PostImageGridView imageGrid;
    public PostFooterView footer;
}
