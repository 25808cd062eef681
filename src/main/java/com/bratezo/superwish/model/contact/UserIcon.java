/*
 * Icon image URL with its width and height.
 */
package com.bratezo.superwish.model.contact;

public class UserIcon {
    public String url;
    public int width;
    public int height;
}
