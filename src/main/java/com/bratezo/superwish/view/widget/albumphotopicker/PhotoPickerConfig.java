/*
 * Holds picker-wide settings and state in static fields, along with the intent extra keys, mode
 * codes and result codes. Because these fields are static, every screen in the process shares one
 * selection list, limit, index and count. The singleton instance carries no state of its own.
 */
package com.bratezo.superwish.view.widget.albumphotopicker;

import java.util.ArrayList;
import java.util.List;

public class PhotoPickerConfig {
	private static PhotoPickerConfig instance;

	public static final int DEFAULT_MAX_SELECT = 9;
	public static List<Photo> selectedPhotos = new ArrayList<Photo>();
	public static int maxSelectNum = DEFAULT_MAX_SELECT;
	public static int currentIndex = 0;
	public static int selectedCount = 0;
	public static String eventKey = "";

	public static final String EXTRA_PHOTO_LIST = "photolist";
	public static final String EXTRA_BROWSER_MODE = "browsermode";
	public static final String EXTRA_PHOTO_INDEX = "photoindex";
	public static final String EXTRA_SELECT_LIST = "photoselectlist";
	public static final String EXTRA_MAX_SELECT_NUM = "maxselectphotonum";
	public static final String EXTRA_EVENT_KEY = "eventkey";		
	public static final String EXTRA_JUMP_FROM_INTERNAL = "jumpfrominternal";

	public static final int MODE_BROWSE = 0;
	public static final int MODE_SELECT = 1;
	public static final int MODE_PREVIEW = 2;

	/**
	 * These result codes are 1 and 0, unlike Activity.RESULT_OK, which is -1.
	 */
	public static final int RESULT_OK = 1;
	public static final int RESULT_CANCELED = 0;

	public static PhotoPickerConfig getInstance() {
		if (instance == null) {
			instance = new PhotoPickerConfig();
		}
		return instance;
	}
	
	private PhotoPickerConfig() {		
	}
}
