/*
 * Holds constant lookup tables for a set of custom views. Each view name has a public int array,
 * whose entries come partly from android.R.attr and partly from literal numbers, and a group of
 * index constants named View_entry that give each entry's position in that array. The two are read
 * together as View[View_entry]: for example, AbstractWheelView[AbstractWheelView_isCyclic] is
 * AbstractWheelView[8]. Every member is static final and no method computes anything, so the class
 * is plain data that callers read directly.
 */
package com.bratezo.superwish;

/**
 * Every array here has exactly one index constant for each position, with no gaps and no repeats,
 * so the number of constants with a given prefix equals that array's length.
 */
public final class AttrStyleables {

	/**
	 * The ten literal values are consecutive, and in this array and every other one the literal
	 * entries ascend. Inserting a new entry in the middle therefore shifts every later position up
	 * by one, and each later index constant must move with it or it will select the neighbouring
	 * value.
	 */
	public static final int[] AbstractWheelView = { 2130771973, 2130771974,
			2130771975, 2130771976, 2130771977, 2130771978, 2130771979,
			2130771980, 2130771981, 2130771982 };
	/**
	 * Index constants are listed by name, not by position: isAllVisible comes first yet is 1,
	 * while visibleItems, listed last, is 0. Worked case:
	 * AbstractWheelView[AbstractWheelView_isAllVisible] is AbstractWheelView[1], which is
	 * 2130771974.
	 */
	public static final int AbstractWheelView_isAllVisible = 1;
	public static final int AbstractWheelView_isCyclic = 8;
	public static final int AbstractWheelView_isFadeEnable = 9;
	public static final int AbstractWheelView_itemOffsetPercent = 2;
	public static final int AbstractWheelView_itemsDimmedAlpha = 7;
	public static final int AbstractWheelView_itemsPadding = 3;
	public static final int AbstractWheelView_selectionDivider = 6;
	public static final int AbstractWheelView_selectionDividerActiveAlpha = 5;
	public static final int AbstractWheelView_selectionDividerDimmedAlpha = 4;
	/**
	 * Position 0 selects the first entry, 2130771973. An index only has meaning against the array
	 * whose name it starts with.
	 */
	public static final int AbstractWheelView_visibleItems = 0;
	public static final int[] AudioProgressView = { 2130771983, 2130771984 };
	public static final int AudioProgressView_audioRimColor = 0;
	public static final int AudioProgressView_audioRimWidth = 1;
	/**
	 * border_width is 0 and border_color is 1, the reverse of their listing order below, so check
	 * each name against the array rather than against the order here.
	 */
	public static final int[] CircleImageView = { 2130771985, 2130771986 };
	public static final int CircleImageView_border_color = 1;
	public static final int CircleImageView_border_width = 0;
	/**
	 * Platform entries from android.R.attr come before the literal values. The same holds in
	 * LinePageIndicator, TitlePageIndicator and UnderlinePageIndicator.
	 */
	public static final int[] CirclePageIndicator = { android.R.attr.orientation,
			android.R.attr.background, 2130771969, 2130771971, 2130771987,
			2130771988, 2130771989, 2130771990, 2130771991 };
	/**
	 * Orientation sits at 0 and background at 1, matching the array even though background is
	 * listed first here.
	 */
	public static final int CirclePageIndicator_android_background = 1;
	public static final int CirclePageIndicator_android_orientation = 0;
	/**
	 * centered picks position 2, the value 2130771969. LinePageIndicator holds that same value at
	 * position 1, so indices from one indicator must not be used on another.
	 */
	public static final int CirclePageIndicator_centered = 2;
	public static final int CirclePageIndicator_fillColor = 4;
	public static final int CirclePageIndicator_pageColor = 5;
	public static final int CirclePageIndicator_radius = 6;
	public static final int CirclePageIndicator_snap = 7;
	public static final int CirclePageIndicator_strokeColor = 8;
	/**
	 * strokeWidth is 3 and selects 2130771971. LinePageIndicator_strokeWidth is also 3 and selects
	 * the same value, but that agreement holds only for this pair.
	 */
	public static final int CirclePageIndicator_strokeWidth = 3;
	/**
	 * Fifteen consecutive entries, so valid positions run from 0 to 14.
	 */
	public static final int[] CollegeLineChartView = { 2130771992, 2130771993,
			2130771994, 2130771995, 2130771996, 2130771997, 2130771998,
			2130771999, 2130772000, 2130772001, 2130772002, 2130772003,
			2130772004, 2130772005, 2130772006 };
	public static final int CollegeLineChartView_coordinateColor = 5;
	public static final int CollegeLineChartView_dataTextColor = 2;
	public static final int CollegeLineChartView_datalTextSize = 3;
	public static final int CollegeLineChartView_erbendatalineColor = 7;
	public static final int CollegeLineChartView_labelTextColor = 0;
	public static final int CollegeLineChartView_labelTextSize = 1;
	public static final int CollegeLineChartView_myDataBgColor = 12;
	public static final int CollegeLineChartView_myDataColor = 11;
	public static final int CollegeLineChartView_myScoreBgColor = 13;
	/**
	 * pointRadius is the highest index, 14, and selects the last value, 2130772006.
	 */
	public static final int CollegeLineChartView_pointRadius = 14;
	public static final int CollegeLineChartView_shadowColor = 10;
	public static final int CollegeLineChartView_tagTextSize = 4;
	public static final int CollegeLineChartView_xlineColor = 8;
	public static final int CollegeLineChartView_yibendatalineColor = 6;
	public static final int CollegeLineChartView_ylineColor = 9;
	public static final int[] CustomAutoFitGridView = { 2130772007, 2130772008,
			2130772009, 2130772010, 2130772011 };
	public static final int CustomAutoFitGridView_gridColumnNum = 4;
	public static final int CustomAutoFitGridView_gridColumnSpace = 2;
	public static final int CustomAutoFitGridView_gridHeight = 1;
	public static final int CustomAutoFitGridView_gridRowSpace = 3;
	public static final int CustomAutoFitGridView_gridWidth = 0;
	public static final int[] CustomListView = { 2130772012, 2130772013,
			2130772014 };
	public static final int CustomListView_isNeedFooter = 1;
	public static final int CustomListView_isNeedHeader = 0;
	public static final int CustomListView_noMoreText = 2;
	/**
	 * Eighteen consecutive entries, from 2130772015 to 2130772032, at positions 0 to 17.
	 */
	public static final int[] DragSortListView = { 2130772015, 2130772016,
			2130772017, 2130772018, 2130772019, 2130772020, 2130772021,
			2130772022, 2130772023, 2130772024, 2130772025, 2130772026,
			2130772027, 2130772028, 2130772029, 2130772030, 2130772031,
			2130772032 };
	/**
	 * click_remove_id is 16, so DragSortListView[16] is 2130772031.
	 */
	public static final int DragSortListView_click_remove_id = 16;
	public static final int DragSortListView_collapsed_height = 0;
	public static final int DragSortListView_drag_enabled = 10;
	public static final int DragSortListView_drag_handle_id = 14;
	public static final int DragSortListView_drag_scroll_start = 1;
	public static final int DragSortListView_drag_start_mode = 13;
	public static final int DragSortListView_drop_animation_duration = 9;
	public static final int DragSortListView_fling_handle_id = 15;
	public static final int DragSortListView_float_alpha = 6;
	public static final int DragSortListView_float_background_color = 3;
	public static final int DragSortListView_max_drag_scroll_speed = 2;
	public static final int DragSortListView_remove_animation_duration = 8;
	public static final int DragSortListView_remove_enabled = 12;
	public static final int DragSortListView_remove_mode = 4;
	public static final int DragSortListView_slide_shuffle_speed = 7;
	public static final int DragSortListView_sort_enabled = 11;
	public static final int DragSortListView_track_drag_sort = 5;
	/**
	 * use_default_controller is the highest index, 17, and selects the last entry, 2130772032.
	 */
	public static final int DragSortListView_use_default_controller = 17;
	public static final int[] ExpandableTextView = { 2130772033, 2130772034,
			2130772035, 2130772036, 2130772037 };
	public static final int ExpandableTextView_animAlphaStart = 2;
	public static final int ExpandableTextView_animDuration = 1;
	public static final int ExpandableTextView_collapseDrawable = 4;
	public static final int ExpandableTextView_expandDrawable = 3;
	public static final int ExpandableTextView_maxCollapsedLines = 0;
	/**
	 * leftButton 0 and rightButton 1 come before barTitle 2 in the array, unlike the order of the
	 * constants below.
	 */
	public static final int[] HeadBar = { 2130772038, 2130772039, 2130772040,
			2130772041, 2130772042 };
	public static final int HeadBar_barTitle = 2;
	public static final int HeadBar_leftButton = 0;
	public static final int HeadBar_leftButtonText = 3;
	public static final int HeadBar_rightButton = 1;
	public static final int HeadBar_rightButtonText = 4;
	public static final int[] IconPageIndicator = { 2130772043, 2130772044 };
	public static final int IconPageIndicator_iconMargin = 0;
	public static final int IconPageIndicator_iconMarginLeft = 1;
	public static final int[] IflatSuggestView = { 2130772045, 2130772046,
			2130772047 };
	public static final int IflatSuggestView_bardefualtcolor = 2;
	public static final int IflatSuggestView_barsize = 1;
	public static final int IflatSuggestView_innerRadius = 0;
	public static final int[] LeftRightView = { 2130772048, 2130772049,
			2130772050, 2130772051, 2130772052, 2130772053, 2130772054,
			2130772055 };
	public static final int LeftRightView_dividerMarginLeft = 6;
	public static final int LeftRightView_leftButtonDrawable = 4;
	public static final int LeftRightView_leftText = 1;
	public static final int LeftRightView_leftTextTranslationX = 7;
	public static final int LeftRightView_rightButtonDrawable = 5;
	public static final int LeftRightView_rightText = 2;
	public static final int LeftRightView_showDivider = 3;
	public static final int LeftRightView_viewIcon = 0;
	/**
	 * Its literal values 2130771969 to 2130771972 are smaller than any value in the arrays that
	 * are not page indicators. Of these, 2130771969, 2130771970 and 2130771971 also appear in
	 * other page indicator arrays.
	 */
	public static final int[] LinePageIndicator = { android.R.attr.background,
			2130771969, 2130771970, 2130771971, 2130771972, 2130772056,
			2130772057 };
	public static final int LinePageIndicator_android_background = 0;
	public static final int LinePageIndicator_centered = 1;
	public static final int LinePageIndicator_gapWidth = 6;
	public static final int LinePageIndicator_lineWidth = 5;
	/**
	 * selectedColor is 2, the value 2130771970. TitlePageIndicator keeps that value at position 3
	 * and UnderlinePageIndicator at position 1, so each indicator needs its own constant.
	 */
	public static final int LinePageIndicator_selectedColor = 2;
	public static final int LinePageIndicator_strokeWidth = 3;
	public static final int LinePageIndicator_unselectedColor = 4;
	public static final int[] MyScoreMaskView = { 2130772058, 2130772059 };
	public static final int MyScoreMaskView_rimbackcolor = 0;
	public static final int MyScoreMaskView_rimsize = 1;
	public static final int[] NavigationtemView = { 2130772060, 2130772061 };
	public static final int NavigationtemView_navigationIcon = 0;
	public static final int NavigationtemView_navigationTitle = 1;
	public static final int[] PageTitleBar = { 2130772062 };
	public static final int PageTitleBar_pageTitlePadding = 0;
	public static final int[] PieButtonLayout = { 2130772063, 2130772064,
			2130772065, 2130772066, 2130772067, 2130772068, 2130772069,
			2130772070 };
	public static final int PieButtonLayout_pieInnerRadius = 3;
	public static final int PieButtonLayout_pieLineColor = 2;
	public static final int PieButtonLayout_piePressRadiusInc = 5;
	public static final int PieButtonLayout_pieRadiusInc = 4;
	public static final int PieButtonLayout_pieRectLength = 6;
	public static final int PieButtonLayout_pieStartAngle = 7;
	public static final int PieButtonLayout_pielabelTextColor = 0;
	public static final int PieButtonLayout_pielabelTextSize = 1;
	/**
	 * Fourteen consecutive entries, from 2130772071 to 2130772084, so progress_radius at 9 selects
	 * 2130772080.
	 */
	public static final int[] ProgressWheel = { 2130772071, 2130772072,
			2130772073, 2130772074, 2130772075, 2130772076, 2130772077,
			2130772078, 2130772079, 2130772080, 2130772081, 2130772082,
			2130772083, 2130772084 };
	public static final int ProgressWheel_barColor = 3;
	public static final int ProgressWheel_barLength = 11;
	public static final int ProgressWheel_barWidth = 10;
	public static final int ProgressWheel_circleColor = 8;
	public static final int ProgressWheel_contourColor = 12;
	public static final int ProgressWheel_contourSize = 13;
	public static final int ProgressWheel_delayMillis = 7;
	public static final int ProgressWheel_progress_radius = 9;
	public static final int ProgressWheel_progress_textColor = 1;
	public static final int ProgressWheel_progress_textSize = 2;
	public static final int ProgressWheel_rimColor = 4;
	public static final int ProgressWheel_rimWidth = 5;
	public static final int ProgressWheel_spinSpeed = 6;
	/**
	 * text is 0, so it selects the first entry, 2130772071, although it is listed last.
	 */
	public static final int ProgressWheel_text = 0;
	public static final int[] ScoreStripView = { 2130772085, 2130772086,
			2130772087, 2130772088, 2130772089, 2130772090 };
	public static final int ScoreStripView_barAndTextMargin = 4;
	public static final int ScoreStripView_barMinHeight = 5;
	public static final int ScoreStripView_stripBarColor = 2;
	public static final int ScoreStripView_stripBarWidth = 0;
	public static final int ScoreStripView_stripTextColor = 3;
	public static final int ScoreStripView_stripTextSize = 1;
	public static final int[] SearchView = { 2130772091, 2130772092,
			2130772093, 2130772094, 2130772095, 2130772096 };
	public static final int SearchView_childviewMarginRight = 3;
	public static final int SearchView_childviewPadding = 4;
	public static final int SearchView_childviewbackground = 5;
	public static final int SearchView_lineMargin = 2;
	public static final int SearchView_textColor = 0;
	public static final int SearchView_textSize = 1;
	public static final int[] ShimmerView = { 2130772097 };
	public static final int ShimmerView_reflectionColor = 0;
	public static final int[] TabPageIndicator = { 2130772098, 2130772099 };
	public static final int TabPageIndicator_drawableOrientation = 0;
	public static final int TabPageIndicator_tabTextViewRef = 1;
	/**
	 * Three platform entries fill positions 0 to 2 in the order textSize, textColor, background,
	 * so the literal entries start at position 3.
	 */
	public static final int[] TitlePageIndicator = { android.R.attr.textSize,
			android.R.attr.textColor, android.R.attr.background,
			2130771970, 2130772100, 2130772101, 2130772102, 2130772103,
			2130772104, 2130772105, 2130772106, 2130772107, 2130772108,
			2130772109, 2130772110 };
	/**
	 * background is 2 here, 1 in CirclePageIndicator and 0 in LinePageIndicator and
	 * UnderlinePageIndicator, because each array has a different set of platform entries before
	 * it.
	 */
	public static final int TitlePageIndicator_android_background = 2;
	public static final int TitlePageIndicator_android_textColor = 1;
	public static final int TitlePageIndicator_android_textSize = 0;
	public static final int TitlePageIndicator_clipPadding = 4;
	public static final int TitlePageIndicator_footerColor = 5;
	public static final int TitlePageIndicator_footerIndicatorHeight = 8;
	public static final int TitlePageIndicator_footerIndicatorStyle = 7;
	public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 9;
	public static final int TitlePageIndicator_footerLineHeight = 6;
	public static final int TitlePageIndicator_footerPadding = 10;
	public static final int TitlePageIndicator_linePosition = 11;
	public static final int TitlePageIndicator_selectedBold = 12;
	/**
	 * selectedColor at 3 is the first literal entry, 2130771970, the same value the other
	 * indicators reach through their own selectedColor constants.
	 */
	public static final int TitlePageIndicator_selectedColor = 3;
	public static final int TitlePageIndicator_titlePadding = 13;
	/**
	 * topPadding is the highest index, 14, and selects the last value, 2130772110.
	 */
	public static final int TitlePageIndicator_topPadding = 14;
	public static final int[] TwoTextViewUserWithArrow = { 2130772111,
			2130772112, 2130772113, 2130772114 };
	public static final int TwoTextViewUserWithArrow_common_clickable = 2;
	public static final int TwoTextViewUserWithArrow_common_message = 1;
	public static final int TwoTextViewUserWithArrow_common_messagebg = 3;
	public static final int TwoTextViewUserWithArrow_common_title = 0;
	/**
	 * One platform entry at position 0, followed by one shared literal value and three of its own.
	 */
	public static final int[] UnderlinePageIndicator = { android.R.attr.background,
			2130771970, 2130772115, 2130772116, 2130772117 };
	public static final int UnderlinePageIndicator_android_background = 0;
	public static final int UnderlinePageIndicator_fadeDelay = 3;
	public static final int UnderlinePageIndicator_fadeLength = 4;
	public static final int UnderlinePageIndicator_fades = 2;
	/**
	 * selectedColor at 1 selects 2130771970, the same value LinePageIndicator reaches at position
	 * 2.
	 */
	public static final int UnderlinePageIndicator_selectedColor = 1;
	/**
	 * Six consecutive values at positions 0 to 5; for example, vpiTabPageIndicatorStyle at 5
	 * selects 2130772123.
	 */
	public static final int[] ViewPagerIndicator = { 2130772118, 2130772119,
			2130772120, 2130772121, 2130772122, 2130772123 };
	public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
	public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 3;
	public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 1;
	public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 5;
	public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 2;
	public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 4;
	/**
	 * Each of the two wheel arrays holds a single value, so 0 is its only valid position.
	 */
	public static final int[] WheelHorizontalView = { 2130772124 };
	public static final int[] WheelVerticalView = { 2130772125 };
	/**
	 * Index 0 against WheelHorizontalView gives 2130772124, but the same 0 against
	 * WheelVerticalView gives 2130772125. The prefix, not the number, tells which array the index
	 * belongs to.
	 */
	public static final int WheelHorizontalView_selectionDividerWidth = 0;
	/**
	 * Selects WheelVerticalView's only value, 2130772125.
	 */
	public static final int WheelVerticalView_selectionDividerHeight = 0;
}
