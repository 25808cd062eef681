/*
 * Shows a full-screen photo pager whose inputs come from the GlobalData singleton: URLs, start
 * position, optional title and source flag. initViews builds one ImageBrowserView per URL, jumps
 * to the stored position and wires the header, touch and page-change listeners. Those listeners
 * live in companion classes that get this fragment. updateTitle then shows either the fixed title
 * or a "current/total" label. onDestroy resets the source flag in GlobalData to 0.
 */
package com.bratezo.superwish.fragment.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.adapter.ViewPagerAdapter;
import com.bratezo.superwish.fragment.base.BaseFragment;
import com.bratezo.superwish.model.GlobalData;
import com.bratezo.superwish.view.widget.HeadBar;
import com.bratezo.superwish.view.widget.HeadBarActionListener;
import com.bratezo.superwish.view.widget.ImageBrowserView;
import com.bratezo.superwish.view.widget.InterceptedEventRelativeLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class PhotoBrowserFragment extends BaseFragment {

    /**
     * Only this source value makes initViews show the title container with the index label.
     */
    public static final int FROM_POST_FLAG = 2;
    private HeadBar headBar;
    private ViewPager pager;
    private List<String> photoUrls;
    private List<View> pageViews;
    private Timer timer;
    View headBarView;
    private View titleContainer;
    private TextView indexText;
    private InterceptedEventRelativeLayout rootContainer;

    private String photoTitle;
    private boolean isZoomed = false;
    private boolean isFinishing = false;
    private boolean isSwiping = false;
    /**
     * Zero-based page index that updateTitle turns into a one-based label.
     */
    int currentIndex;
    int fromFlag;

    /**
     * HeadBar 事件监听
     */
    private HeadBarActionListener headBarListener = new PhotoBrowserHeaderListener(this);

    /**
     * Root View touch 事件监听
     */
    View.OnTouchListener touchListener = new PhotoBrowserTouchListener(this);

    /**
     * Example: with no title, currentIndex 2 and 5 pages, both the head bar and the index text
     * read "3/5". With no pages the count is 0, so index 0 reads "1/0". A set title goes only to
     * the head bar.
     */
    final void updateTitle() {
        String title = "";
        if (photoTitle == null || photoTitle.equals("")) {
            int count = pageViews == null ? 0 : pageViews.size();
            title = (currentIndex + 1) + "/" + count;
            headBar.setTitle(title);
            indexText.setText(title);
        } else {
            title = photoTitle;
            headBar.setTitle(title);
        }
    }

    private void initViews(View contentView) {
        headBarView = headBar = (HeadBar) contentView.findViewById(R.id.photo_browser_headbar);
        pager = (ViewPager) contentView.findViewById(R.id.photo_browser_pager);
        titleContainer = contentView.findViewById(R.id.post_photo_title_container);
        indexText = (TextView) contentView.findViewById(R.id.photo_index_of_size);
        rootContainer = (InterceptedEventRelativeLayout) contentView.findViewById(R.id.root_container);
        rootContainer.setOnTouchListener(touchListener);
        rootContainer.setInterceptEvent(false);
        headBar.setOnHeadBarClickListener(headBarListener);
        photoTitle = GlobalData.getInstance().getPhotoTitle();
        photoUrls = GlobalData.getInstance().getPhotoList();
        fromFlag = GlobalData.getInstance().getFromFlag();
        // The head bar is hidden on both branches. Only the source flag decides whether the title
        // container shows.
        if (fromFlag == FROM_POST_FLAG) {
            headBarView.setVisibility(View.GONE);
            titleContainer.setVisibility(View.VISIBLE);
        } else {
            headBarView.setVisibility(View.GONE);
            titleContainer.setVisibility(View.GONE);
        }
        // 填充 ViewPager 的数据适配器
        if (photoUrls != null) {
            // With a null URL list the pager gets no adapter and pageViews stays null.
            pageViews = new ArrayList<View>();
            for (String url : photoUrls) {
                ImageBrowserView imageView = new ImageBrowserView(getActivity(), url);
                pageViews.add(imageView);
            }
            pager.setAdapter(new ViewPagerAdapter(pageViews));
            currentIndex = GlobalData.getInstance().getPhotoPosition();
            // False means the jump to the stored position has no scroll animation. The position is
            // not range-checked here.
            pager.setCurrentItem(currentIndex, false);
        }

        // The page listener is attached after the initial setCurrentItem, so that first jump is
        // never reported to it.
        pager.setOnPageChangeListener(new PhotoPageChangeListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_shared_photobrowserfragment, null);
        initViews(contentView);
        // Must run after initViews, because it reads pageViews, currentIndex and the views found
        // there.
        updateTitle();
        return contentView;
    }

    @Override
    public boolean needsHeadbar() {
        // Finishes the host activity with the zoom_in exit animation and returns true. When
        // detached it returns false.
        if (getActivity() != null) {
            getActivity().finish();
            getActivity().overridePendingTransition(0, R.anim.zoom_in);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onDestroy() {
        // Resets the shared source flag to 0.
        GlobalData.getInstance().setFromFlag(0);
        super.onDestroy();
    }
}
