/*
 * Runs the "followed majors" list for the signed-in user as a paged list that can be refreshed,
 * backed by the shared FollowMajorsListModel singleton. The base list fragment does the loading.
 * This class stamps the model with its own event key and drops any completed or error event that
 * carries another key. It then copies the model's majors into the adapter, or shows a loading or
 * no-data view. Follow and unfollow events edit the adapter in place. When a refresh comes back
 * with a status that SessionExpiryHelper handles, the reload waits for the next SignInEvent. A
 * long press opens an unfollow dialog.
 */
package com.bratezo.superwish.fragment.user;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.bratezo.superwish.R;
import com.bratezo.superwish.adapter.major.MajorAdapter;
import com.bratezo.superwish.bean.MajorChangeFollowedEvent;
import com.bratezo.superwish.bean.RefreshDataEvent;
import com.bratezo.superwish.bean.SignInEvent;
import com.bratezo.superwish.fragment.RefreshLoadMoreListFragment;
import com.bratezo.superwish.helper.SessionExpiryHelper;
import com.bratezo.superwish.model.FollowMajorsListModel;
import com.bratezo.superwish.model.base.LoadDataCompletedEvent;
import com.bratezo.superwish.model.base.LoadDataErrorEvent;
import com.bratezo.superwish.model.base.LoadDataType;
import com.bratezo.superwish.model.base.ModelBase;
import com.bratezo.superwish.model.contact.Major;
import com.bratezo.superwish.model.contact.MajorListData;
import com.bratezo.superwish.view.ActivityNavigator;
import com.bratezo.superwish.view.error.ErrorType;

import de.greenrobot.event.EventBus;

/**
 * 类名：MyInterestingMajorFragment
 * 用途：“我的关注”-> “关注专业”
 */
public class MyInterestingMajorFragment extends RefreshLoadMoreListFragment<MajorListData> implements
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    /**
     * createAdapter returns whatever this field holds, and it stays null until bindAdapter has
     * run.
     */
    MajorAdapter adapter;
    /**
     * 未登录，在登录动作后刷新
     */
    private boolean needRefreshOnSignIn = false;

    @Override
    protected int getListViewId() {
        return R.id.mymajor_listview;
    }

    @Override
    protected ViewGroup createContentView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.user_fragment_myinterestingmajor_fragment, null);
        // Closes any session-expiry dialog that is still open before the loading state is shown.
        SessionExpiryHelper.dismissDialog();
        showErrorView(ErrorType.Loading);
        return root;
    }

    @Override
    protected BaseAdapter createAdapter() {
        return adapter;
    }

    @Override
    protected void bindAdapter() {
        // An adapter that already exists is reused on rebind, so its majors are kept.
        if (adapter == null) {
            adapter = new MajorAdapter(getActivity());
        }
        listView.setFooterVisible(true);
        listView.setAdapter(adapter);
        // A long press is what opens the unfollow dialog.
        listView.setOnItemLongClickListener(this);
    }

    @Override
    protected void addErrorView(ViewGroup contentView, ViewGroup.LayoutParams params) {
        super.addErrorView(contentView, params);
        errorView.setEmptyDataImageResId(R.drawable.setting_attention_add_btn_selector);
        errorView.setEmptyDataResId(R.string.myiflat_myfollow_major_empty);
        // A tap on the empty-state view goes to MajorTipClickListener, which gets this fragment.
        errorView.setOnNoDataClickListener(new MajorTipClickListener(this));
    }

    @Override
    protected ModelBase<MajorListData> getModel() {
        return FollowMajorsListModel.getInstance();
    }

    @Override
    protected void initListeners() {
        // The singleton model stamps its events with this key, and both load-event handlers ignore
        // events with any other key, so it must be set before loading.
        FollowMajorsListModel.getInstance().setEventKey(getEventKey());
    }

    @Override
    protected boolean shouldLoadCacheFirst() {
        // False means the list always waits for network data rather than showing cached data
        // first.
        return false;
    }
    
    @Override
    protected String getEventKey() {
        // The key is the simple class name, "MyInterestingMajorFragment". The RefreshDataEvent
        // handler compares against this same name.
        return this.getClass().getSimpleName();
    }

    ////////////////////////// event handler  //////////////////////////////////

    /**
     * 监听专业取消关注 and 重新关注
     */
    public void onEvent(MajorChangeFollowedEvent event) {
        // Events that arrive before bindAdapter are ignored, because the adapter is still null.
        if (adapter != null) {
            if (event.followed) {
                adapter.addMajor(event.major);
            } else {
                adapter.removeMajorById(event.major.major_id);
            }
            // Example: unfollowing the last visible major while the model still reports more pages
            // posts a RefreshDataEvent keyed to this fragment. With no pages left, the no-data
            // view is shown instead.
            if (adapter.getCount() == 0) {
                if (getModel().hasMore()) {
                    EventBus.getDefault().post(RefreshDataEvent.build(getEventKey()));
                } else {
                    showErrorView(ErrorType.NoData);
                }
            } else {
                hideErrorView();
            }
        }
    }

    /**
     * 监听RefreshDataEvent
     */

    public void onEvent(RefreshDataEvent event) {
        // Reloads only for this fragment's key, and only when the model holds no majors. A refresh
        // request that arrives while data is present does nothing.
        if (event != null && event.getEventKey() != null
                && getClass().getSimpleName().equals(event.getEventKey())
                && (getModel().getResult() == null || getModel().getResult().majors == null
                        || getModel().getResult().majors.size() <= 0)) {
            showErrorView(ErrorType.Loading);
            // Sets the key on the shared singleton again before reloading, so the events that come
            // back pass the key filter.
            FollowMajorsListModel.getInstance().setEventKey(getEventKey());
            reload();
        }
    }
    
    /**
     * 继续刷新数据
     * @param event 登录成功消息
     */
    public void onEvent(SignInEvent event) {
        if (needRefreshOnSignIn) {
            // The flag is cleared first, so one sign-in consumes one deferred refresh.
            needRefreshOnSignIn = false;
            reload();
        }
    }

    @Override
    public void onEvent(LoadDataCompletedEvent event) {
        if (event == null || getEventKey() == null || !getEventKey().equals(event.getEventKey())) {
            return;
        }
        // Cache loads skip the session check. For network loads, a status that the helper handles
        // ends the method before super.onEvent runs and before the adapter is touched.
        if (getModel() != null && getModel().getResult() != null
                && event.getType() != LoadDataType.LoadFromCache
                && SessionExpiryHelper.handleStatusCode(getHostActivity(),
                        getModel().getResult().getStatus(), getModel().getResult().getErrorInfo())) {
            if (event.getType() == LoadDataType.Refresh) {
                // A refresh is retried after sign-in. A LoadMore instead re-arms the list footer
                // from hasMore.
                needRefreshOnSignIn = true;
            } else if(event.getType() == LoadDataType.LoadMore && listView != null){
                listView.setHas(getModel().hasMore() ? 1 : 0);
                listView.showPullToRefreshMore();
            }
            return;
        }

        // Base handling runs first. setHas gets 1 when the model has more pages and 0 when it has
        // none.
        super.onEvent(event);
        switch (event.getType()) {
            case LoadMore:
                listView.setHas(getModel().hasMore() ? 1 : 0);
                break;
        }
        // A non-empty result replaces the adapter's majors. A null or empty result shows the
        // no-data view.
        if (getModel().getResult() != null && getModel().getResult().majors != null
                && getModel().getResult().majors.size() > 0) {
            adapter.setMajors(getModel().getResult().majors);
            hideErrorView();
        } else {
            showErrorView(ErrorType.NoData);
        }
    }

    @Override
    public void onEvent(LoadDataErrorEvent event) {
        if (event == null || getEventKey() == null || !getEventKey().equals(event.getEventKey())) {
            return;
        }

        super.onEvent(event);
        // On error, any majors the model still holds are shown. Otherwise the view is left as
        // super.onEvent set it.
        if (getModel().getResult() != null && getModel().getResult().majors != null
                && getModel().getResult().majors.size() > 0) {
            adapter.setMajors(getModel().getResult().majors);
            hideErrorView();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (adapter != null) {
            Major major = null;
            // The item is read through the list view's own adapter, so the position indexes the
            // rows the list shows. A null item is ignored.
            Object object = listView.getAdapter().getItem(position);
            if (object != null) {
                major = (Major) object;
                ActivityNavigator.openMajorDetail(getHostActivity(), major.major_id);
            }
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (adapter != null) {
            Major major = null;
            Object object = listView.getAdapter().getItem(position);
            if (object != null) {
                major = (Major) object;
                // Item 0 unfollows and item 1 cancels. The listener gets the row position and view
                // so it can act on that row.
                new AlertDialog.Builder(getHostActivity())
                        .setItems(new String[] { "取消关注", "取消", },
                                new MajorUnfocusDialogListener(MyInterestingMajorFragment.this,
                                        position, view)).create().show();
            }
        }
        // Returning true consumes the long press.
        return true;
    }
}
