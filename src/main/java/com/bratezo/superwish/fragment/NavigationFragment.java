/*
 * Shows the bottom navigation bar and reports which tab the user picks to a NavigationTabListener.
 * It also reacts to EventBus events: it flags new messages on one item, stores the user profile
 * after sign-in, and posts an empty message status after sign-in or sign-out. It registers with
 * EventBus when its view is created and unregisters when the view is destroyed, so events reach it
 * only while the item views exist.
 */
package com.bratezo.superwish.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratezo.superwish.R;
import com.bratezo.superwish.bean.QAMyMessageStatusChangedEvent;
import com.bratezo.superwish.bean.SignInEvent;
import com.bratezo.superwish.bean.SignOutEvent;
import com.bratezo.superwish.config.UserPrefs;
import com.bratezo.superwish.fragment.base.BaseFragment;
import com.bratezo.superwish.model.SignInUser;
import com.bratezo.superwish.model.contact.UserProfile;
import com.bratezo.superwish.util.PostUtils;
import com.bratezo.superwish.view.widget.NavigationItemView;

import de.greenrobot.event.EventBus;

public class NavigationFragment extends BaseFragment {
    /**
     * Starts as Comment to match the main item selected in onCreateView, and is updated only when
     * a listener is set.
     */
    private NavigationTab currentTab = NavigationTab.Comment;
    private NavigationItemView mainItem;
    private NavigationItemView lookDataItem;
    private NavigationItemView relativeInfoItem;
    private NavigationItemView personalItem;
    NavigationTabListener navigationListener;
    private View.OnClickListener clickListener = new NavigationClickListener(this);

    public NavigationFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // Inflates without a parent, so the container is not used for layout parameters.
        View view = inflater.inflate(R.layout.framgent_bottom_navigation, null);

        mainItem = (NavigationItemView) view.findViewById(R.id.navigation_main);
        lookDataItem = (NavigationItemView) view.findViewById(R.id.navigation_look_data);
        relativeInfoItem = (NavigationItemView) view.findViewById(R.id.navigation_relative_info);
        personalItem = (NavigationItemView) view.findViewById(R.id.navigation_personal);


        mainItem.setOnClickListener(clickListener);

        lookDataItem.setOnClickListener(clickListener);
        relativeInfoItem.setOnClickListener(clickListener);
        personalItem.setOnClickListener(clickListener);
        mainItem.setSelected(true);
        return view;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Skips events that carry no message status, then shows or hides the new-message marker on the
     * relative-info item.
     */
    public void onEvent(QAMyMessageStatusChangedEvent event) {
        if (event == null || event.data == null || event.data.msg_status == null) {
            return;
        }
        relativeInfoItem.setHasNewMessage(event.data.hasNewMessage());
    }

    public void onEvent(SignInEvent event) {
        // Saves the profile before posting the empty message status, so the stored profile is
        // current when that post runs.
        saveUserProfile(SignInUser.getInstance().getUserProfile());
        PostUtils.postEmptyMessageStatus();
    }

    /**
     * Fills a missing session id from the signed-in user and stores the user id only when it is
     * non-empty. It then reads the profile back from preferences and puts that stored copy on the
     * signed-in user.
     */
    private void saveUserProfile(UserProfile userProfile) {
        if (TextUtils.isEmpty(userProfile.session_id)) {
            userProfile.session_id = SignInUser.getInstance().getSessionId();
        }
        if (!TextUtils.isEmpty(userProfile.user_id)) {
            UserPrefs.getInstance(getHostActivity()).setUserId(userProfile.user_id);
        }
        UserPrefs.getInstance(getHostActivity()).saveUserProfile(userProfile);
        UserProfile up = UserPrefs.getInstance(getHostActivity()).getUserProfile();
        SignInUser.getInstance().setUserProfile(up);
    }

    public void onEvent(SignOutEvent event) {
        PostUtils.postEmptyMessageStatus();
    }

    void selectTab(NavigationTab tab) {
        notifyTabChanged(tab, true);
    }

    /**
     * The changed flag is true only when the tab differs from the previous one. For example,
     * tapping Comment while Comment is current passes false. Without a listener, the current tab
     * is not updated.
     */
    private void notifyTabChanged(NavigationTab tab, boolean refresh) {
        if (navigationListener != null) {
            boolean changed = currentTab != tab;
            currentTab = tab;
            navigationListener.onTabChanged(tab, changed);
        }
    }

    /**
     * Only MyIflat and RelativeInfo get an item highlighted, and every other tab leaves all items
     * cleared.
     */
    public void highlightTab(NavigationTab tab) {
        clearSelection();
        switch (tab) {
            case MyIflat:
                personalItem.setSelected(true);
                break;
            case RelativeInfo:
                relativeInfoItem.setSelected(true);
                break;
            default:
                break;
        }
    }

    final void clearSelection() {
        mainItem.setSelected(false);
        lookDataItem.setSelected(false);
        relativeInfoItem.setSelected(false);
        personalItem.setSelected(false);
    }

    public void setNavigationListener(NavigationTabListener listener) {
        this.navigationListener = listener;
    }
}
