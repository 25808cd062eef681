/*
 * Follows or unfollows a college or major for the signed-in user. Each public method first checks
 * sign-in and, if the user is not signed in, only opens the login screen. Otherwise it records an
 * analytics event, builds the follow or unfollow URL from the id and session id, queues a GET
 * tagged with the caller's tag, and calls onStart. The response and error listeners then report
 * onSuccess or onFailed back to the same listener, passing the id along.
 */
package com.bratezo.superwish.model;

import android.content.Context;

import com.android.volley.Request;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.helper.ApiUrls;
import com.bratezo.superwish.model.contact.ContractBase;
import com.bratezo.superwish.network.GsonRequest;
import com.bratezo.superwish.network.RequestManager;
import com.bratezo.superwish.view.ActivityNavigator;
import com.android.volley.Response;
import com.bratezo.superwish.helper.SessionExpiryHelper;
import com.android.volley.VolleyError;
import com.bratezo.superwish.network.NoInternetMessage;
import com.bratezo.superwish.util.ToastHelper;
import com.bratezo.superwish.util.ToastType;

/**
 * 请求大学感兴趣及专业感兴趣的帮助类
 */
public class NetRequestUtil {
    /**
     * Callbacks receive the college or major id, except that onFailed gets 0 when the session
     * status handler took over the response.
     */
    public interface RequestInterestingListener {
        public abstract void onStart(int paramInt);

        public abstract void onSuccess(int paramInt);

        public abstract void onFailed(int paramInt);
    }

    private NetRequestUtil() {
    }

    /**
     * onStart fires after the request is queued; a null listener is allowed, and every callback is
     * then skipped.
     */
    private static void requestInterestingURL(final int id, String url, final RequestInterestingListener listener, final Context context, Object tag)
    {
        InterestResponseListener responseListener = new InterestResponseListener(context, listener, id);
        InterestErrorListener errorListener = new InterestErrorListener(context, listener, id);
        GsonRequest<ContractBase> dataRequest = new GsonRequest<ContractBase>(Request.Method.GET, url,
                ContractBase.class, null, responseListener, errorListener);
        RequestManager.addToQueue(dataRequest, tag);
        if (null != listener) {
            listener.onStart(id);
        }
    }

    public static void requestCollegeInteresting(final int id, final boolean isInteresting,
                                                 final RequestInterestingListener listener,
                                                 final Context context, Object tag) {
        // When the user is not signed in, no request is made and no listener method is called, so
        // a caller waiting for onStart gets nothing.
        if (!SignInUser.getInstance().isSignIn()) {
            ActivityNavigator.openAccountLogin(context);
        } else {
            String url;
            SuperwishApplication.getAnalytics().
                onEvent(isInteresting ? "SchoolFollow" : "SchoolUnfollow");
            // For example, id 12 with isInteresting true formats urlFollowCollege with 12 and the
            // session id; false uses urlUnfollowCollege with the same two values.
            url = isInteresting ? String.format(ApiUrls.urlFollowCollege, id,
                SignInUser.getInstance().getSessionId()) : String.format(ApiUrls.urlUnfollowCollege, id,
                SignInUser.getInstance().getSessionId());
            requestInterestingURL(id, url, listener, context, tag);
        }
    }
    /**
     * isInteresting is a Boolean unboxed in the ternaries, so a null value throws
     * NullPointerException once the user is signed in.
     */
    public static void requestMajorInteresting(final int id, final Boolean isInteresting,
                                               final RequestInterestingListener listener,
                                               final Context context, Object tag) {
        if (!SignInUser.getInstance().isSignIn()) {
            ActivityNavigator.openAccountLogin(context);
        } else {
            SuperwishApplication.getAnalytics().
                onEvent(isInteresting ? "MajorFollow" : "MajorUnfollow");
            String url;
            url = isInteresting ? String.format(ApiUrls.urlFollowMajor, id,
                SignInUser.getInstance().getSessionId()) : String.format(ApiUrls.urlUnfollowMajor, id,
                SignInUser.getInstance().getSessionId());
            requestInterestingURL(id, url, listener, context, tag);
        }
    }

    /**
     * Holds the context for the session check and the id to report back.
     */
    static final class InterestResponseListener implements Response.Listener<ContractBase> {
        final Context context;
        final NetRequestUtil.RequestInterestingListener listener;
        final int id;

        InterestResponseListener(Context context, NetRequestUtil.RequestInterestingListener listener, int id) {
            super();
            this.context = context;
            this.listener = listener;
            this.id = id;
        }

        @Override
        public void onResponse(ContractBase contractBase) {
            // When handleStatusCode returns true for the response status, the listener gets
            // onFailed(0) instead of the id.
            if (contractBase != null && SessionExpiryHelper.handleStatusCode(context, contractBase.status, contractBase.error_info)) {
                if (listener != null) {
                    listener.onFailed(0);
                }
            } else {
                if (listener != null) {
                    // A null response falls through to here and is reported as onFailed(id), as is
                    // any response whose isSeccuss() is false.
                    if (contractBase != null && contractBase.isSeccuss()) {
                        listener.onSuccess(id);
                    } else {
                        listener.onFailed(id);
                    }
                }
            }
        }
    }

    static final class InterestErrorListener implements Response.ErrorListener {
        final Context context;
        final NetRequestUtil.RequestInterestingListener listener;
        final int id;

        InterestErrorListener(Context context, NetRequestUtil.RequestInterestingListener listener, int id) {
            super();
            this.context = context;
            this.listener = listener;
            this.id = id;
        }

        @Override
        public void onErrorResponse(VolleyError volleyError) {
            // The tip is shown even when listener is null, and before onFailed is reported.
            ToastHelper.getInstance().showTypedTip(context, NoInternetMessage.getNoInternetMessage(volleyError, context), ToastType.ERROR);
            if (listener != null) {
                listener.onFailed(id);
            }
        }
    }
}
