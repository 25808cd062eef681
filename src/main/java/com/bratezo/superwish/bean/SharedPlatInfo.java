/*
 * Data holder for a share platform's enabled flag, two image ints and a title.
 */
package com.bratezo.superwish.bean;

public class SharedPlatInfo {
	//平台是否可用
	public boolean enable;
	public int sharedImage;
	public int disenableImage;
	public String sharedTitle;
}
