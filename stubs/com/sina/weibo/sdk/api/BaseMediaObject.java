/*
 * Stand-in for the Sina Weibo SDK's media base type (com.sina.weibo.sdk.api.BaseMediaObject).
 */
package com.sina.weibo.sdk.api;

public abstract class BaseMediaObject {
}
