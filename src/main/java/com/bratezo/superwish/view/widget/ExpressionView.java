/*
 * Shows the kaomoji strings as swipeable pages of grids and passes picks to an ExpressionListener.
 * initConfig splits the strings into pages sized from the row and column resources for the current
 * orientation, inflateViews inflates the matching container and finds the pager and indicator, and
 * bindPager builds one grid page per chunk. Every constructor and setLandscape run these three in
 * that order, because each step uses fields set by the one before.
 */
package com.bratezo.superwish.view.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.bratezo.superwish.R;
import com.bratezo.superwish.adapter.ViewPagerAdapter;
import com.bratezo.superwish.adapter.qacommunity.ExpressionGridAdapter;
import com.bratezo.superwish.util.KaomojiProvider;
import com.bratezo.superwish.view.widget.viewpagerindicator.IconPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class ExpressionView extends RelativeLayout {

    /**
     * Read by initConfig to choose portrait or landscape resources; the boolean constructor sets
     * it before initConfig runs, so the first build already uses it.
     */
    private boolean landscape = false;
    // grid view column and row
    private int rowCount = 4;
    private int columnCount = 3;
    private int pageCount = 0;

    private int containerLayout = R.layout.view_shared_expressionview;
    private int pageLayout = R.layout.view_expression_page;
    private List<View> pageViews;
    private ExpressionListener expressionListener;
    /**
     * Passed to every page's grid adapter, so all pages share this one handler bound to this view.
     */
    private Handler clickHandler = new ExpressionHandler(this);

    /**
     * 每页GridView中表情数，不包括删除按钮
     */
    private int itemsPerPage;

    /**
     * 表情字符串
     */
    private String[] expressions;

    /**
     * 表情列表，分页，每页为一个List<String>，存储原始的表情值。
     */
    private List<List<String>> expressionPages;

    //----------- Adapters ------------
    private ExpressionGridAdapter gridAdapter;
    private CustomViewPager viewPager;
    private IconPageIndicator indicator;

    public ExpressionView(Context context) {
        super(context);
        initConfig();
        inflateViews();
        bindPager();
    }

    public ExpressionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initConfig();
        inflateViews();
        bindPager();
    }

    public ExpressionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initConfig();
        inflateViews();
        bindPager();
    }

    public ExpressionView(Context context, boolean landscape) {
        super(context);
        this.landscape = landscape;
        initConfig();
        inflateViews();
        bindPager();
    }

    private void initConfig() {
        expressions = KaomojiProvider.getKaomojis();
        // The list is kept and cleared rather than replaced, so a rebuild from setLandscape
        // replaces the pages instead of appending to them.
        if (expressionPages == null) {
            expressionPages = new ArrayList<List<String>>();
        }
        expressionPages.clear();

        // default for portrait
        rowCount = getResources().getInteger(R.integer.expression_view_portrait_grid_view_row);
        columnCount = getResources().getInteger(R.integer.expression_view_portrait_grid_view_column);
        containerLayout = R.layout.view_shared_expressionview;
        pageLayout = R.layout.view_expression_page;

        // The landscape values overwrite the portrait ones set just above, and both overwrite the
        // field initializers.
        if (landscape) {
            rowCount = getResources().getInteger(R.integer.expression_view_landscape_grid_view_row);
            columnCount = getResources().getInteger(R.integer.expression_view_landscape_grid_view_column);
            containerLayout = R.layout.view_shared_expressionview_landscape;
            pageLayout = R.layout.view_expression_page_landscape;
        }

        // One grid cell per page is left out of the count. rowCount times columnCount must be at
        // least 2, or itemsPerPage is zero and the division below fails.
        itemsPerPage = rowCount * columnCount - 1;
        // Ceiling division: with itemsPerPage 20 and 45 expressions, 45 / 20 gives 2 and the
        // remainder 5 adds one page, so there are 3.
        pageCount = expressions.length / (itemsPerPage) + ((expressions.length % itemsPerPage) == 0 ? 0 : 1);
        // end always equals i. Page i takes indexes from i*itemsPerPage up to (i+1)*itemsPerPage,
        // cut off at the array length, so the 3 pages above hold 20, 20 and 5 strings.
        for (int i = 0, end = i; i < pageCount; end = ++i) {
            List<String> tmpList = new ArrayList<String>();
            for (int j = end * itemsPerPage; j < end * itemsPerPage + (itemsPerPage) && j < expressions.length;
                 j++) {
                tmpList.add(expressions[j]);
            }
            expressionPages.add(tmpList);
        }
    }

    /**
     * Calls onCleared on the listener when one is set; otherwise does nothing.
     */
    final void onBackspace(String result) {
        if (expressionListener != null) expressionListener.onCleared();
    }

    //--------- UI view binding ---------------

    private void bindPager() {
        // The indicator is hidden when there is one page or none.
        indicator.setVisibility((pageCount > 1) ? View.VISIBLE : View.GONE);
        pageViews = createPages();
        ExpressionPagerAdapter adapter = new ExpressionPagerAdapter(pageViews);
        viewPager.setAdapter(adapter);
        indicator.setViewPager(viewPager);
    }

    private void inflateViews() {
        // Drops the previous container so a rebuild does not stack a second layout inside this
        // view.
        removeAllViews();
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        // Inflated into this view, so the ids looked up next resolve inside the chosen container.
        mInflater.inflate(containerLayout, this);

        viewPager = (CustomViewPager) findViewById(R.id.expression_viewpager);
        indicator = (IconPageIndicator) findViewById(R.id.expression_indicator);
        indicator.setOnPageChangeListener(new ExpressionPageChangeListener(this));
    }

    private List<View> createPages() {
        List<View> pageViews = new ArrayList<View>();
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        for (int i = 0; i < expressionPages.size(); i++) {
            List<String> pageList = expressionPages.get(i);
            // Each page is inflated with no parent; the list is handed to the pager adapter.
            View viewLayout = mInflater.inflate(pageLayout, null);
            ExpressionGridAdapter adapter = new ExpressionGridAdapter(getContext(), pageList, clickHandler);
            GridView gridView = (GridView) viewLayout.findViewById(R.id.express_gridview);
            gridView.setAdapter(adapter);
            pageViews.add(viewLayout);
        }
        return pageViews;
    }

    /**
     * Forwards a picked expression to the listener when one is set; otherwise it is dropped.
     */
    final void setExpression(String result) {
        if (expressionListener != null) expressionListener.onExpressionPicked(result);
    }

    //---------- Override methods -------------------
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    //---------- inner class ----------
    public class ExpressionPagerAdapter extends ViewPagerAdapter {
        public ExpressionPagerAdapter(List<View> views) {
            super(views);
        }

        @Override
        public int getIconResId(int position) {
            // Every page gets the same indicator icon.
            return R.drawable.expression_view_page_indicator_bg;
        }
    }

    //----------- Setters -------------
    public void setExpressionListener(ExpressionListener listener) {
        this.expressionListener = listener;
    }

    public void setLandscape(boolean landscape) {
        // Rebuilds only when the flag actually changes, since a rebuild re-inflates the container
        // and every page.
        if (this.landscape != landscape) {
            this.landscape = landscape;
            initConfig();
            inflateViews();
            bindPager();
        }
    }
}
