/*
 * Holds four page containers and shows one at a time for the chosen tab, logging an analytics
 * event for each switch. The child views are looked up once in onFinishInflate, so showTab only
 * works on an instance inflated from a layout containing all four ids, and only after inflation
 * has finished.
 */
package com.bratezo.superwish.view.college;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;

public class CollegeTabContentContainer extends LinearLayout {

    private View admitPageContainer;
    private View introPageContainer;
    private View employmentPageContainer;
    private View commentPageContainer;

    public CollegeTabContentContainer(Context context) {
        super(context);
    }

    public CollegeTabContentContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Drawing is enabled only in this constructor, the one used when inflating from XML.
        setWillNotDraw(false);
    }

    public CollegeTabContentContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Results are cached in fields; a missing id leaves a null that showTab would dereference.
     */
    private void findPageViews() {
        admitPageContainer = findViewById(R.id.admit_page_container);
        introPageContainer = findViewById(R.id.intro_page_container);
        employmentPageContainer = findViewById(R.id.employment_page_container);
        commentPageContainer = findViewById(R.id.comment_page_container);
    }

    /**
     * Hides all four pages first so exactly one stays visible; type must not be null, since
     * switching on null throws.
     */
    public void showTab(TabContentType type) {
        admitPageContainer.setVisibility(View.GONE);
        introPageContainer.setVisibility(View.GONE);
        employmentPageContainer.setVisibility(View.GONE);
        commentPageContainer.setVisibility(View.GONE);
        switch (type) {
            case Recruit:
                admitPageContainer.setVisibility(View.VISIBLE);
                SuperwishApplication.getAnalytics().onEvent("SchoolAdmit");
                break;
            case Intro:
                introPageContainer.setVisibility(View.VISIBLE);
                SuperwishApplication.getAnalytics().onEvent("SchoolIntroduction");
                break;
            case Employment:
                employmentPageContainer.setVisibility(View.VISIBLE);
                SuperwishApplication.getAnalytics().onEvent("SchoolEmployment");
                break;
            case Comment:
                commentPageContainer.setVisibility(View.VISIBLE);
                SuperwishApplication.getAnalytics().onEvent("SchoolComment");
                break;
            // Any type without its own case falls back to the admit page and its event.
            default:
                admitPageContainer.setVisibility(View.VISIBLE);
                SuperwishApplication.getAnalytics().onEvent("SchoolAdmit");
                break;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findPageViews();
    }
}
