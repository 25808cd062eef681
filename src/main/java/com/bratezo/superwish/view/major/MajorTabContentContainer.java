/*
 * Switches the major detail screen between its info, course and ranking pages by setting their
 * visibility. onFinishInflate finds the three page views among the inflated children. showTab then
 * makes the page matching the MajorTab visible and sets the other two to GONE, so it must not be
 * called before inflation.
 */
package com.bratezo.superwish.view.major;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.bratezo.superwish.R;

/**
 * Holds the three major detail pages and shows one at a time.
 */
public class MajorTabContentContainer extends LinearLayout {
    private View infoPageContainer;
    private View coursePageContainer;
    private View rankingPageContainer;

    public MajorTabContentContainer(Context context) {
        super(context);
    }

    public MajorTabContentContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MajorTabContentContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void showTab(MajorTab tab) {
        // GONE rather than INVISIBLE, so hidden pages take no space in this LinearLayout. For
        // example, showTab(Course) leaves only the course page laid out.
        infoPageContainer.setVisibility(tab == MajorTab.Info ? View.VISIBLE : View.GONE);
        coursePageContainer.setVisibility(tab == MajorTab.Course ? View.VISIBLE : View.GONE);
        rankingPageContainer.setVisibility(tab == MajorTab.Ranking ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        infoPageContainer = findViewById(R.id.major_info_page_container);
        coursePageContainer = findViewById(R.id.major_course_page_container);
        rankingPageContainer = findViewById(R.id.major_school_ranking_page_container);
    }
}
