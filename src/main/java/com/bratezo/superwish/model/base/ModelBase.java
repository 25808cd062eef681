/*
 * Holds a result of type T and a ModelState, and declares the refresh, load-more and cache-load
 * steps that subclasses start. Each completion or error callback first updates the state and then
 * posts a LoadDataCompletedEvent or LoadDataErrorEvent tagged with eventKey and the matching
 * LoadDataType. Because the state changes before the event, subscribers already see the new state
 * and data when the event arrives.
 */
package com.bratezo.superwish.model.base;

import de.greenrobot.event.EventBus;

public abstract class ModelBase<T> {
    public T result;

    protected ModelState modelState;


    /**
     * Only the three in-progress states count; Init, Error and every completed state allow a new
     * load to start.
     */
    public boolean isLoading() {
        return modelState == ModelState.LoadingFromCache
                || modelState == ModelState.Refreshing
                || modelState == ModelState.LoadingMore;
    }

    public ModelState getState(){
        return modelState;
    }

    protected String eventKey;

    public void setEventKey(String eventKey) {
        this.eventKey=eventKey;
    }

    public ModelBase() {
        modelState = ModelState.Init;
    }

    //取消当前的请求
    public abstract void cancel();

    //清除当前的数据
    public abstract void clear();

    //加载更多数据
    public abstract void loadDataMore();

    //提交加载的更多数据
    protected abstract void commitAddMore(T data);

    protected void onLoadDataMoreError(Exception error) {
        modelState = ModelState.Error;
        EventBus.getDefault().post(LoadDataErrorEvent.build(eventKey, LoadDataType.LoadMore, error));
    }

    protected void onLoadDataMoreCompleted(T data) {
        // The new page is merged before the state is set and the event posted, so subscribers
        // already see the combined data.
        commitAddMore(data);
        modelState = ModelState.LoadMoreCompleted;
        EventBus.getDefault().post(LoadDataCompletedEvent.build(eventKey, LoadDataType.LoadMore));
    }

    //是否需要从缓存中读取数据
    public abstract boolean isNeedLoadDataFromCache();

    //从缓存中读取数据
    public abstract void loadDataFromCache();

    public void onLoadDataFromCacheCompleted() {
        modelState = ModelState.LoadedFromCache;
        EventBus.getDefault().post(LoadDataCompletedEvent.build(eventKey, LoadDataType.LoadFromCache));
    }

    protected void onLoadDataFromCacheError(Exception error) {
        modelState = ModelState.Error;
        EventBus.getDefault().post(LoadDataErrorEvent.build(eventKey, LoadDataType.LoadFromCache, error));
    }


    public T getResult(){
        return result;
    }

    //下拉刷新数据
    public abstract void loadDataRefresh();

    protected void onLoadDataRefreshCompleted(T result) {
        // A refresh replaces result outright, while load-more merges through commitAddMore.
        this.result = result;
        modelState = ModelState.RefreshCompleted;
        EventBus.getDefault().post(LoadDataCompletedEvent.build(eventKey, LoadDataType.Refresh));
    }

    protected void onLoadDataRefreshError(Exception error) {
        modelState = ModelState.Error;
        EventBus.getDefault().post(LoadDataErrorEvent.build(eventKey, LoadDataType.Refresh, error));
    }

    //是否有更多数据,上拉加载更多
    public abstract boolean hasMore();

    //数据是否为空
    public abstract boolean isEmpty();

    public enum ModelState {
        //初始状态
        Init,
        //正在从缓存中读取数据
        LoadingFromCache,
        //已从缓存中读取数据
        LoadedFromCache,
        //错误
        Error,
        //下拉刷新中
        Refreshing,
        //下拉刷新完成
        RefreshCompleted,
        //上拉加载更多中
        LoadingMore,
        //上拉加载更多完成
        LoadMoreCompleted
    }
}
