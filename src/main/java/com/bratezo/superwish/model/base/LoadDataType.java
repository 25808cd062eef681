package com.bratezo.superwish.model.base;

/**
 * Tells subscribers which path produced an event. LoadMore is posted only from ModelBase.
 */
public enum LoadDataType {
    //从缓存中读取
    LoadFromCache,
    //下拉刷新
    Refresh,
    //上拉加载更多
    LoadMore
}
