/*
 * Holds one media bucket's photos, its name and a running photo count.
 */
package com.bratezo.superwish.view.widget.albumphotopicker;

import java.util.List;

public class Album {
	public List<Photo> photos;
	public String name;
	public int count = 0;
}
