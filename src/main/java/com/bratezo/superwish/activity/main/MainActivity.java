/*
 * Hosts the app's four tab fragments under one FragmentManager and switches among them when the
 * navigation fragment reports a tab. Tab fragments are reused by showing or hiding them. Their
 * simple class name serves as both tag and back-stack name. Other fragments are created fresh,
 * added on top and pushed to the back stack. onCreate must run first: it assigns fragmentManager
 * before any showFragment call, and setupViews connects the navigation listener. Back is
 * intercepted so that a second press is needed before the activity finishes.
 */
package com.bratezo.superwish.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.activity.base.BaseActivity;
import com.bratezo.superwish.bean.RefreshDataEvent;
import com.bratezo.superwish.fragment.NavigationFragment;
import com.bratezo.superwish.fragment.NavigationTab;
import com.bratezo.superwish.fragment.NavigationTabListener;
import com.bratezo.superwish.fragment.base.BaseFragment;
import com.bratezo.superwish.fragment.college.LookCollegeFragment;
import com.bratezo.superwish.fragment.qacommunity.QACommunityHomeFragment;
import com.bratezo.superwish.fragment.recommend.RecommendFragment;
import com.bratezo.superwish.fragment.user.MyIflatFragment;
import com.bratezo.superwish.helper.ApiUrls;
import com.bratezo.superwish.helper.ContractRequester;
import com.bratezo.superwish.helper.VersionUtils;
import com.bratezo.superwish.model.GlobalData;
import com.bratezo.superwish.model.SignInUser;
import com.bratezo.superwish.config.AppPrefs;
import com.bratezo.superwish.config.SettingPrefs;
import com.bratezo.superwish.util.PostUtils;
import com.bratezo.superwish.util.ToastHelper;

import de.greenrobot.event.EventBus;

import junit.framework.Assert;

public class MainActivity extends BaseActivity {

    private NavigationFragment navigationFragment;
    private BaseFragment currentFragment;
    private NavigationTabListener navigationListener = new FragmentSelectListener(this);

    /**
     * Hides every visible fragment recorded in the first fragmentBackStackSize back-stack entries,
     * found by using each entry name as a tag; entries with empty names are skipped. The hides go
     * into the caller's transaction, so nothing changes until it commits.
     */
    private void hideBackStackFragments(FragmentManager fragmentManager,
            FragmentTransaction transaction, int fragmentBackStackSize) {
        for (int i = 0; i < fragmentBackStackSize; i++) {
            String fragmentName = fragmentManager.getBackStackEntryAt(i).getName();
            if (!TextUtils.isEmpty(fragmentName)) {
                BaseFragment backStackFragment = (BaseFragment) fragmentManager
                        .findFragmentByTag(fragmentName);
                if (backStackFragment != null && !backStackFragment.isHidden())
                    transaction.hide(backStackFragment);
            }
        }
    }

    /**
     * Assigned in onCreate. Every method that uses it assumes onCreate has already run.
     */
    private FragmentManager fragmentManager;

    /**
     * Needs fragmentManager already set. The guide cover is shown, with a click listener to
     * dismiss it, only while the user-guide preference is on.
     */
    private void setupViews() {
        navigationFragment = (NavigationFragment) fragmentManager
                .findFragmentById(R.id.frament_navigaiton);
        navigationFragment.setNavigationListener(navigationListener);
        guideCoverContainer = findViewById(R.id.main_guide_cover_container);
        if (AppPrefs.getInstance(this).isShowUserGuide()) {
            guideCoverContainer.setVisibility(View.VISIBLE);
            guideCoverContainer.setOnClickListener(new HideTipClickListener(this));
        } else {
            guideCoverContainer.setVisibility(View.GONE);
        }
    }

    private void onFragmentChanged(Class<? extends BaseFragment> clazz) {
    }

    private void clearPendingState() {
    }

    /**
     * Walks the back stack from the top and requests a pop for each entry until it reaches a
     * main-tab entry, which stays. For example, with entries [RecommendFragment, X, Y] and size 3,
     * Y then X are popped and the loop stops at RecommendFragment. popBackStack is asynchronous,
     * so getBackStackEntryAt still reads the unchanged stack during the loop.
     */
    private void popBackStackTo(int fragmentBackStackSize) {
        if (fragmentManager != null) {
            for (int i = fragmentBackStackSize - 1; i >= 0; i--) {
                String lastName = fragmentManager.getBackStackEntryAt(i).getName();
                if (isMainTab(lastName)) {
                    return;
                }
                fragmentManager.popBackStack();
            }
        }
    }

    /**
     * Simple class names of the four main-tab fragments; isMainTab compares tags and back-stack
     * names against these with case-sensitive equality.
     */
    static public String[] fragmentNames = { MyIflatFragment.class.getSimpleName(),
            RecommendFragment.class.getSimpleName(),
            QACommunityHomeFragment.class.getSimpleName(),
            LookCollegeFragment.class.getSimpleName() };

    private boolean isMainTab(String s) {
        if (s == null || s.length() == 0)
            return false;
        for (String x : fragmentNames) {
            if (s.equals(x))
                return true;
        }
        return false;
    }

    public void exitApp() {
        SettingPrefs.getInstance(this).setNewVersion(false);
        this.finish();
    }

    /**
     * Every tab goes through showFragment with clearBackStack true; MyIflat also records a "Mine"
     * analytics event first.
     */
    public void onNavigationItemSelected(NavigationTab tab) {

        switch (tab) {
        case Comment:
            showFragment(RecommendFragment.class, true);
            break;
        case LookData:
            showFragment(LookCollegeFragment.class, true);
            break;
        case RelativeInfo:
            showFragment(QACommunityHomeFragment.class, true);
            break;
        case MyIflat:
            SuperwishApplication.getAnalytics().onEvent("Mine");
            showFragment(MyIflatFragment.class, true);
            break;
        }

    }

    /**
     * Defaults clearBackStack to false, so a fragment that is not a tab is added only after the
     * entries above the last main tab are popped.
     */
    public void showFragment(Class<? extends BaseFragment> clazz) {
        showFragment(clazz, false);
    }

    public void showFragment(Class<? extends BaseFragment> clazz, Bundle args, boolean clearBackStack) {
        clearPendingState();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        int fragmentBackStackSize = fragmentManager.getBackStackEntryCount();

        boolean isMainTab = isMainTab(clazz.getSimpleName());
        boolean showOnQueue = false;

        // Any switch to a fragment other than RecommendFragment stops that fragment's shimmer, if
        // it has been added.
        if (!RecommendFragment.class.getSimpleName().equalsIgnoreCase(clazz.getSimpleName())) {
            BaseFragment mFragment = (BaseFragment) fragmentManager
                    .findFragmentByTag(RecommendFragment.class.getSimpleName());
            if (mFragment != null) {
                ((RecommendFragment) mFragment).cancelShimmer();
            }


        }
        // For a main tab, entries above the last main tab are dropped and every back-stack
        // fragment is hidden. The target is hidden too, but the show below in the same transaction
        // makes it visible again.
        if (isMainTab) {
            popBackStackTo(fragmentBackStackSize);
            BaseFragment fragment = (BaseFragment) fragmentManager.findFragmentByTag(clazz
                    .getSimpleName());
            hideBackStackFragments(fragmentManager, transaction, fragmentBackStackSize);

            if (fragment != null) {
                transaction.show(fragment);
                // Marks the tab as reused, so the creation branch below is skipped and only one
                // commit happens.
                showOnQueue = true;
                currentFragment = fragment;
                // The existing tab receives a RefreshDataEvent keyed by its simple name instead of
                // being recreated.
                EventBus.getDefault().post(RefreshDataEvent.build(clazz.getSimpleName()));
                transaction.setTransition(FragmentTransaction.TRANSIT_NONE);
                transaction.commitAllowingStateLoss();
            }

        }

        // Reached for fragments that are not tabs and for a tab's first appearance. The class
        // needs an accessible no-arg constructor; if instantiation throws, fragment stays null and
        // the assertion fails.
        if (!isMainTab || !showOnQueue) {
            BaseFragment fragment = null;
            try {
                fragment = clazz.newInstance();
            } catch (InstantiationException e) {
            } catch (IllegalAccessException e) {
            }
            Assert.assertNotNull(fragment);
            if (args != null) {
                fragment.setArguments(args);
            }
            // With clearBackStack false, entries above the last main tab are popped before the
            // add; with true, no pop is requested here.
            if (!clearBackStack) {
                popBackStackTo(fragmentBackStackSize);
            }

            transaction.add(R.id.content_frame_container, fragment, clazz.getSimpleName());

            // Using the simple name as back-stack name is what lets isMainTab, popBackStackTo and
            // hideBackStackFragments recognise this entry later.
            transaction.addToBackStack(clazz.getSimpleName());

            // commitAllowingStateLoss lets the switch proceed even after state has been saved, at
            // the cost of the change being lost if the activity is later restored.
            transaction.commitAllowingStateLoss();
            currentFragment = fragment;
        }

        onFragmentChanged(clazz);
    }

    public void showFragment(Class<? extends BaseFragment> clazz, boolean clearBackStack) {
        showFragment(clazz, null, clearBackStack);
    }

    public void selectNavigationItem(NavigationTab tab) {
        navigationFragment.highlightTab(tab);
    }

    /**
     * Set by the first back press; a press while it is true finishes the activity.
     */
    boolean backPressedOnce;

    /**
     * When the current fragment reports needsHeadbar, this method does nothing: it neither pops
     * nor finishes.
     */
    @Override
    public void onBackPressed() {
        boolean needsHeadbar = false;
        if (currentFragment != null) {
            needsHeadbar = currentFragment.needsHeadbar();
        }
        if (!needsHeadbar) {
            if (backPressedOnce) {
                this.finish();
            } else {
                ToastHelper.getInstance().showBottomTip(
                        this,
                        getResources().getString(R.string.mainactivity_press_again_to_quite));
                SuperwishApplication.getMainHandler().postDelayed(new ResetFlagRunnable(this), 2000);
                backPressedOnce = true;
            }
        }
    }

    /**
     * fragmentManager is assigned before showFragment, which uses it, and RecommendFragment
     * becomes the first tab. setupViews runs afterwards, so the navigation listener is connected
     * after that first switch. A signed-in user also triggers a renew request with the session id
     * formatted into the URL.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        fragmentManager = getSupportFragmentManager();

        showFragment(RecommendFragment.class, true);
        if (SignInUser.getInstance().isSignIn()) {
            ContractRequester.requestContract(
                    String.format(ApiUrls.urlRenew, SignInUser.getInstance().getSessionId()), this);

        }

        setupViews();
        VersionUtils.checkVersion(this);
        PostUtils.postEmptyMessageStatus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * GlobalData flags choose which tab to open when a new intent arrives. Each flag is cleared
     * before it is used so it acts once, and MyIflat wins if both are set.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        if (GlobalData.getInstance().isShowMyIflatFragment()) {
            GlobalData.getInstance().setShowMyIflatFragment(false);
            onNavigationItemSelected(NavigationTab.MyIflat);
            navigationFragment.highlightTab(NavigationTab.MyIflat);
            return;
        }
        if (GlobalData.getInstance().isShowRelativeFragment()) {
            GlobalData.getInstance().setShowRelativeFragment(false);
            onNavigationItemSelected(NavigationTab.RelativeInfo);
            navigationFragment.highlightTab(NavigationTab.RelativeInfo);
        }
    }

    @Override
    protected void onPause() {
        // Any tip shown through ToastHelper, such as the press-again message, is dismissed before
        // pausing.
        ToastHelper.getInstance().dismiss();
        super.onPause();
    }

    View guideCoverContainer;
}
