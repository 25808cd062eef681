/*
 * One image from the media store: its id, its file path, an optional thumbnail path and a
 * selection flag.
 */
package com.bratezo.superwish.view.widget.albumphotopicker;

import java.io.Serializable;

public class Photo implements Serializable {
	public String id;
	public String path;
	public String thumbnailPath;
	public boolean selected = false;
	
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null) {
			return false;
		}
		if (getClass() != o.getClass()) {
			return false;
		}
		Photo temp = (Photo) o;
		// Equality goes by path only, so a photo with a null path equals only itself.
		if (path == null) {
			return false;
		}
		
		if (!path.equals(temp.path)) {
			return false;
		}
		
		return true;
	}
}
