/*
 * A ListView with a pull-down refresh header and a load-more footer, each enabled by XML
 * attributes. The header is measured once and hidden above the list by a negative top padding
 * equal to its height. onTouchEvent turns the vertical drag, divided by three, into that padding
 * and moves refreshState from DONE through PULL_TO_REFRESH to RELEASE_TO_REFRESH; releasing there
 * switches to REFRESHING and calls the refresh listener. onScrollStateChanged records the first
 * visible row that gates a pull, shows the loading footer when the last row is reached and the
 * load-more listener is ready, and pauses the image loader while scrolling.
 */
package com.bratezo.superwish.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratezo.superwish.AttrStyleables;
import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.apache.http.util.TextUtils;


public class CustomListView extends ListView implements AbsListView.OnScrollListener {
    /**
     * refreshState holds one of these values; pull transitions are skipped while it is
     * STATE_REFRESHING or STATE_LOADING. STATE_IDLE has the same value, 3, as STATE_DONE.
     */
    protected static final  int STATE_RELEASE_TO_REFRESH    = 0;
    protected static final  int STATE_PULL_TO_REFRESH       = 1;
    protected static final  int STATE_REFRESHING            = 2;
    protected static final int STATE_DONE                   = 3;
    protected static final int STATE_LOADING                = 4;
    protected static final int STATE_IDLE                   = 3;
    private static final String TAG                         = "CustomListView";

    /**
     * The list's first visible row at its last scroll-state change. onTouchEvent reads it to
     * decide whether a pull may start.
     */
    public int firstVisiblePosition;

    protected ImageLoader           imageLoader;
    protected LayoutInflater        layoutInflater;
    protected LinearLayout          headerLayout;
    protected TextView              headerTipText;
    protected ProgressBar           headerProgressBar;
    protected View                  headerBgProgressView;
    protected boolean               pullStarted;
    protected int                   headerWidth;
    /**
     * Measured once in init; it is both the padding that hides the header and the damped drag
     * needed to arm a refresh.
     */
    protected int                   headerHeight;
    protected int                   startY;
    protected int                   refreshState;
    protected boolean               readyToRefresh;
    protected ListBindCallback refreshListener;
    /**
     * False until setOnRefreshListener; while false onTouchEvent skips all pull handling.
     */
    protected boolean               refreshEnabled;

    protected View                  footerLayout;
    protected TextView              footerTextView;
    protected RelativeLayout        footerBgLayout;
    protected ProgressBar           footerProgressBar;
    protected ListStateCallback loadMoreListener;

    /**
     * normalTip is shown during pulls and refreshes, refreshTip only by setRefresh(0); empty
     * values fall back to built-in strings.
     */
    private String          normalTip;
    private String          refreshTip;

    private boolean headerEnabled = true;
    private boolean footerEnabled = false;
    private boolean loadingTipVisible = true;
    String         loadMoreText;
    private OnScrollListener delegateScrollListener;

    private void showHeaderTip(String text){
        if(loadingTipVisible){
            headerTipText.setText(text);
            headerTipText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Found in the header layout and used by updateHeaderState and onTouchEvent without a null
     * check, so the header layout must contain it.
     */
    PageTurningView pageTurningView;

    private int getSdkInt(){
        int sdkInt = 4;
        try {
            sdkInt = Build.VERSION.SDK_INT;
        } catch (Exception e) {
        }
        return sdkInt;
    }

    /**
     * Both pull states only show the tip, falling back to a built-in string when normalTip is
     * empty.
     */
    protected void updateHeaderState() {
        switch (refreshState) {
            case CustomListView.STATE_RELEASE_TO_REFRESH:
                showHeaderTip(TextUtils.isEmpty(normalTip) ? "我找找新视频哈~" : normalTip);

                break;
            case CustomListView.STATE_PULL_TO_REFRESH:
                showHeaderTip(TextUtils.isEmpty(normalTip) ? "我找找新视频哈~" : normalTip);
                break;
            case CustomListView.STATE_REFRESHING:
                // Pins the header fully in view, with 15 px above and below, while the refresh
                // runs.
                headerLayout.setPadding(0, 15, 0, 15);
                pageTurningView.startTurnAnim();
                showHeaderTip(TextUtils.isEmpty(normalTip) ? "我找找新视频哈~" : normalTip);
                break;
            case CustomListView.STATE_DONE:
                if(headerLayout != null){
                    // Posted with zero delay, so the runnable runs on a later pass of the main
                    // loop rather than inside the current touch handling; only this branch checks
                    // headerLayout for null.
                    SuperwishApplication.getMainHandler().postDelayed(new ListPaddingResetRunnable(this), 0);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Takes a string resource id; the footer spinner is hidden first, and the text is skipped when
     * no footer exists.
     */
    public void showFooterText(int text){
        hideFooterProgress();
        if(footerTextView != null){
            footerTextView.setText(text);
        }
    }


    public CustomListView(Context context) {
        super(context);
        init(context);
    }

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);

    }

    public CustomListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    protected void init(Context context) {
        init(context, null);
    }

    /**
     * Without attrs, as for a list built in code, the field defaults stay: header on, footer off.
     */
    protected void init(Context context, AttributeSet attrs) {

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    AttrStyleables.CustomListView);
            headerEnabled = typedArray.getBoolean(AttrStyleables.CustomListView_isNeedHeader, true);
            footerEnabled = typedArray.getBoolean(AttrStyleables.CustomListView_isNeedFooter, false);
            loadMoreText = typedArray.getString(AttrStyleables.CustomListView_noMoreText);
            typedArray.recycle();
        }
        layoutInflater = LayoutInflater.from(context);

        if (headerEnabled) {
            createHeaderView(layoutInflater);
            // Measured before being attached so headerHeight is known at once; a top padding of
            // minus that height then hides it above the first row.
            measureView(headerLayout);
            headerHeight = headerLayout.getMeasuredHeight();
            headerWidth = headerLayout.getMeasuredWidth();
            headerLayout.setPadding(0, -1 * headerHeight, 0, 0);
            headerLayout.invalidate();
            // The three-argument form makes the header unselectable and does not pass through the
            // exception-catching addHeaderView(View) override.
            addHeaderView(headerLayout, null, false);
        }

        if (footerEnabled) {
            footerLayout = LayoutInflater.from(context).inflate(
                    R.layout.pull_footer, null);
            footerTextView = (TextView) footerLayout
                    .findViewById(R.id.footer_more);
            footerTextView.setText(loadMoreText);
            footerBgLayout = (RelativeLayout) footerLayout
                    .findViewById(R.id.relativeLayout1);
            footerProgressBar = (ProgressBar) footerLayout
                    .findViewById(R.id.footer_progress);
            addFooterView(footerLayout, null, false);

        }

        setOnScrollListener(this);
        refreshState = CustomListView.STATE_DONE;
        refreshEnabled = false;
    }

    protected void createHeaderView(LayoutInflater inflater) {
        headerLayout = (LinearLayout) inflater.inflate(
                R.layout.pull_head_listview, null);
        headerProgressBar = (ProgressBar) headerLayout
                .findViewById(R.id.head_progressBar);
        headerTipText = (TextView) headerLayout
                .findViewById(R.id.head_tipsTextView);
        headerBgProgressView = headerLayout.findViewById(R.id.head_bg_progress);
        pageTurningView = (PageTurningView) headerLayout.findViewById(R.id.page_turning_view);
    }

    /**
     * Measures a view that has no parent yet. A zero parent spec is UNSPECIFIED, so a MATCH_PARENT
     * or WRAP_CONTENT width is left unconstrained; a positive layout height is forced exactly,
     * e.g. 120 gives EXACTLY 120, while any other height is UNSPECIFIED so the view reports its
     * natural height.
     */
    protected void measureView(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (null == params) {
            params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int width = ViewGroup.getChildMeasureSpec(0, 0, params.width);
        int height;
        int tempHeight = params.height;
        if (tempHeight > 0) {
            height = MeasureSpec.makeMeasureSpec(tempHeight,
                    MeasureSpec.EXACTLY);
        } else {
            height = MeasureSpec.makeMeasureSpec(0,
                    MeasureSpec.UNSPECIFIED);
        }
        view.measure(width, height);
    }

    public void setLoadMoreListener(ListStateCallback loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void showFooterText(String text){
        hideFooterProgress();
        if(footerTextView != null){
            footerTextView.setText(text);
        }
    }

    public void setRefreshTips(String tip1, String tip2){
        normalTip = tip1;
        refreshTip = tip2;
    }

    public void setFooterVisible(final boolean visible) {
        if(footerLayout != null){
            if(visible){
                footerLayout.setVisibility(VISIBLE);
            }else{
                footerLayout.setVisibility(GONE);
            }
        }
    }

    /**
     * Exceptions from the platform call are printed and dropped, so a header that cannot be added
     * is skipped without failing.
     */
    @Override
    public void addHeaderView(View v) {

        try{
            super.addHeaderView(v);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Below API 16 only the deprecated setBackgroundDrawable exists; if either call throws,
     * setBackgroundResource(0) clears the backgrounds instead. Returns early when the footer is
     * disabled.
     */
    @SuppressLint("NewApi")
    public void clearBackgrounds() {

        if(footerBgLayout == null || footerLayout == null){
            return;
        }


        try{
            if ( getSdkInt() < 16) {
                footerBgLayout.setBackgroundDrawable(null);
                footerLayout.setBackgroundDrawable(null);
            } else {
                footerBgLayout.setBackground(null);
                footerLayout.setBackground(null);
            }
        }catch (Exception e){
            footerBgLayout.setBackgroundResource(0);
            footerLayout.setBackgroundResource(0);
        }

    }

    public void showPullToRefreshMore(){
        hideFooterProgress();
        if(footerTextView != null){
            footerTextView.setText(R.string.pull_to_refresh_more);
        }
    }

    /**
     * Posts a ListRefreshRunnable on the main handler 1000 ms later on every call, then hides the
     * footer spinner at once; both showFooterText overloads and showPullToRefreshMore go through
     * here.
     */
    protected void hideFooterProgress(){
        SuperwishApplication.getMainHandler().postDelayed(new ListRefreshRunnable(this), 1000);
        if(footerProgressBar != null){
            footerProgressBar.setVisibility(GONE);
        }
    }

    protected void notifyRefresh(){
        if(refreshListener != null){
            refreshListener.onBind(this);
        }
    }

    /**
     * Hook for subclasses, run just before the adapter is attached.
     */
    protected void onPreAdapterSet(){

    }

    public void showLoadingFooter(){
        if(footerLayout != null){
            footerLayout.setVisibility(View.VISIBLE);
            footerTextView.setText(R.string.loading);
        }
    }

    public View getFooterBgView() {
        return footerBgLayout;
    }

    public View getFooterLayoutView(){
        return  footerLayout;
    }

    public TextView getFooterView() {
        return footerTextView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        if(delegateScrollListener != null){
            delegateScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        switch (scrollState) {
            case OnScrollListener.SCROLL_STATE_IDLE:
                // Image loading is paused while the list is dragged or flung and resumed once it
                // settles.
                if(imageLoader != null){
                    imageLoader.resume();
                }
                if(loadMoreListener != null){
                    // When the list settles and the load-more listener is not ready, setHas(0)
                    // updates the footer.
                    if (!loadMoreListener.isReady()) {
                        setHas(0);
                    }
                }
                break;
            case OnScrollListener.SCROLL_STATE_FLING:
                if(imageLoader != null){
                    imageLoader.pause();
                }
                break;
            case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                if(imageLoader != null){
                    imageLoader.pause();
                }
                break;
        }

        // Checked on every scroll-state change but skipped during a partial pull. getCount
        // includes header and footer, so with 20 items, a header and a footer the count is 22 and
        // the test passes when position 21, the footer, is the last one shown.
        if(refreshState != CustomListView.STATE_PULL_TO_REFRESH){
            if(view.getLastVisiblePosition() == view.getCount() - 1){
                if(loadMoreListener!= null){
                    if(loadMoreListener.isReady()){
                        loadMoreListener.reset();
                        showLoadingFooter();
                    }
                }
            }
        }

        firstVisiblePosition = view.getFirstVisiblePosition();

        if(delegateScrollListener != null){
            delegateScrollListener.onScrollStateChanged(view, scrollState);
        }

    }

    /**
     * Every event still reaches super.onTouchEvent, so the list keeps scrolling; pull handling
     * only adds header padding and state changes. x holds the event's Y coordinate.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(!headerEnabled){
            return super.onTouchEvent(event);
        }
        if (refreshEnabled) {
            int x = (int) event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A pull can begin only when the first row was visible at the last
                    // scroll-state change.
                    if (firstVisiblePosition == 0 && !pullStarted) {
                        pullStarted = true;
                        startY = (int) event.getY();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // On release, a partial pull snaps back to DONE while an armed one starts the
                    // refresh; a refresh or load already running is left alone.
                    if (refreshState != CustomListView.STATE_REFRESHING
                            && refreshState != CustomListView.STATE_LOADING) {
                        if (refreshState == CustomListView.STATE_PULL_TO_REFRESH) {
                            refreshState = CustomListView.STATE_DONE;
                            updateHeaderState();
                        }
                        if (refreshState == CustomListView.STATE_RELEASE_TO_REFRESH) {

                            refreshState = CustomListView.STATE_REFRESHING;
                            updateHeaderState();
                            notifyRefresh();

                        }
                    }
                    pullStarted = false;
                    readyToRefresh = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    x = (int) event.getY();
                    if (!pullStarted && firstVisiblePosition == 0) {
                        pullStarted = true;
                        startY = x;
                    }
                    if(refreshState == CustomListView.STATE_REFRESHING){
                        break;
                    }
                    if (!pullStarted || refreshState == CustomListView.STATE_LOADING) {
                        break;
                    }
                    // The state checks below run in sequence on one event, so a single move can
                    // step DONE to PULL_TO_REFRESH and set the padding in the same pass. Dragging
                    // back under the threshold disarms; dragging back to or above the origin ends
                    // the pull. setSelection(0) keeps the list at its top meanwhile.
                    if (refreshState == CustomListView.STATE_RELEASE_TO_REFRESH) {
                        setSelection(0);
                        if (((x - startY) / 3 < headerHeight)
                                && (x - startY) > 0) {
                            refreshState = CustomListView.STATE_PULL_TO_REFRESH;
                            updateHeaderState();
                        }
                        else if (x - startY <= 0) {
                            refreshState = CustomListView.STATE_DONE;
                            updateHeaderState();
                        }
                    }
                    if (refreshState == CustomListView.STATE_PULL_TO_REFRESH) {
                        setSelection(0);
                        // The drag is damped by three: with headerHeight 60, a 150 px drag gives
                        // 50 and stays here, while 180 px gives 60 and arms the refresh.
                        if ((x - startY) / 3 >= headerHeight) {
                            refreshState = CustomListView.STATE_RELEASE_TO_REFRESH;
                            readyToRefresh = true;
                            updateHeaderState();
                        } else if (x - startY <= 0) {
                            refreshState = CustomListView.STATE_DONE;
                            updateHeaderState();
                        }
                    }
                    if (refreshState == CustomListView.STATE_DONE) {
                        if (x - startY > 0) {
                            refreshState = CustomListView.STATE_PULL_TO_REFRESH;
                            updateHeaderState();
                        }
                    }
                    if (refreshState == CustomListView.STATE_PULL_TO_REFRESH) {
                        // With headerHeight 60 and a 150 px drag, padding is -60 + 50 = -10, so 50
                        // px of header show; the turn progress is that padding over the header's
                        // measured height, negative until the header is fully out.
                        int padding = -1 * headerHeight + (x - startY) / 3;
                        headerLayout.setPadding(0, padding, 0, 10);
                        pageTurningView.setTurnProgress((float)padding / headerLayout.getMeasuredHeight());

                    }
                    if (refreshState == CustomListView.STATE_RELEASE_TO_REFRESH) {
                        // Once armed the damped drag is at least headerHeight, so the padding is
                        // zero or more and the header sits fully below the top edge.
                        int padding = (x - startY) / 3 - headerHeight;
                        headerLayout.setPadding(0, padding, 0, 10);

                    }
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Overloads ListView.setAdapter(ListAdapter) rather than overriding it, so onPreAdapterSet
     * runs only when the argument's static type is BaseAdapter.
     */
    public void setAdapter(BaseAdapter adapter) {
        onPreAdapterSet();
        super.setAdapter(adapter);
    }

    public void setDelegateOnScrollListener(OnScrollListener delegateScrollListener){
        this.delegateScrollListener = delegateScrollListener;
    }

    /**
     * Only acts when the footer is enabled. State 0 hides the spinner and posts a
     * FooterTextUpdater; any other value shows the pull-to-refresh-more text.
     */
    public void setHas(int state){
        if(footerEnabled && footerTextView != null){
            switch (state) {
                case 0:
                    footerProgressBar.setVisibility(View.GONE);
                    // While a pull refresh is running the update waits 1400 ms; otherwise it is
                    // posted with no delay.
                    int delay =  refreshState == STATE_REFRESHING ? 1400 : 0;
                    SuperwishApplication.getMainHandler().postDelayed(new FooterTextUpdater(this), delay);
                    break;
                default:
                    footerTextView.setText(R.string.pull_to_refresh_more);
                    footerTextView.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    public void setImageLoadder(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /**
     * Setting a listener is what enables pulling; disablePullRefresh turns it off again but keeps
     * the listener.
     */
    public void setOnRefreshListener(ListBindCallback refreshListener) {
        this.refreshListener = refreshListener;
        refreshEnabled = true;
    }

    public void disablePullRefresh() {
        refreshEnabled = false;
    }

    /**
     * 0 shows the header in its refreshing look without changing refreshState; any other value
     * shows the footer spinner. Each branch acts only when its header or footer exists.
     */
    public void setRefresh(int refreshState){

        if(refreshState == 0){
            if(headerEnabled){
                // Turning stackFromBottom on and straight back off makes the list lay itself out
                // again, ending stacked from the top, before the header is shown.
                if (!isStackFromBottom()) {
                    setStackFromBottom(true);
                }
                setStackFromBottom(false);
                headerLayout.setPadding(0, 15, 0, 15);
                showHeaderTip(TextUtils.isEmpty(refreshTip) ? "正在刷新..." : refreshTip);
            }
        }else{
            if(footerEnabled){
                footerProgressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * False suppresses every header tip update, including the one from setRefresh.
     */
    public void setShowLoadingTip(boolean loadingTipVisible) {
        this.loadingTipVisible = loadingTipVisible;
    }
}
