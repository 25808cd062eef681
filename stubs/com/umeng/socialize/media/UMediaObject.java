/*
 * Stand-in for the UMeng social SDK's media type (com.umeng.socialize.media.UMediaObject): what a
 * share carries.
 */
package com.umeng.socialize.media;

public interface UMediaObject {
}
