package com.bratezo.superwish.model;

/**
 * Callbacks receive the item id, except the session-status failure path, which passes 0.
 */
public abstract interface NetRequestUtil$RequestInterestingListener {
    public abstract void onStart(int paramInt);

    public abstract void onSuccess(int paramInt);

    public abstract void onFailed(int paramInt);
}
