/*
 * Fills one ranking row from a Ranking and its place in the list. The three TextViews are found
 * once in onFinishInflate, so setRanking can only work after the row has been inflated from its
 * layout.
 */
package com.bratezo.superwish.view.major;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.model.contact.MajorDetailData.Ranking;

/**
 * Row of the major's college ranking: place (position + 1), college name and its rank. It is the
 * root of view_major_majorrankingitemview.
 */
public class MajorRankingItemView extends RelativeLayout {
    private TextView positionText;
    private TextView collegeName;
    private TextView collegeRanking;

    public MajorRankingItemView(Context context) {
        super(context);
    }

    public MajorRankingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // These lookups wait for inflation because the child views don't exist before it.
        positionText = (TextView) findViewById(R.id.majorrankingitem_position_text);
        collegeName = (TextView) findViewById(R.id.majorrankingitem_college_name);
        collegeRanking = (TextView) findViewById(R.id.majorrankingitem_college_ranking);
    }

    public void setRanking(Ranking ranking, int position) {
        // The place shown starts at one: position 0 shows 1, and position 9 shows 10.
        positionText.setText(String.valueOf(position + 1));
        collegeName.setText(ranking.college_name);
        collegeRanking.setText(ranking.rank);
    }
}
