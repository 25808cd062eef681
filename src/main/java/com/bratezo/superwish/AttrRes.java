/*
 * Re-exports the custom attribute ids from R.attr, one static int per entry and under the same
 * name, each set once when the class is first loaded. A value is the id of an attribute, not the
 * attribute's value. Reading the value takes a TypedArray from obtainStyledAttributes or a
 * Theme.resolveAttribute call. Names share prefixes that form families, such as the drag_ and
 * remove_ ids, the pie ids, the grid ids and the vpi style ids, which are spread through the
 * alphabetical list.
 */
package com.bratezo.superwish;

/**
 * 属性相关资源
 */
public final class AttrRes {

  /**
   * An id whose name ends in Style, like the six vpi ones further down, is read from the theme
   * when a view passes it as defStyleAttr. The theme item under that name then supplies the view's
   * default attribute values.
   */
  public static final int abstractWheelViewStyle = com.bratezo.superwish.R.attr.abstractWheelViewStyle;
  public static final int animAlphaStart = com.bratezo.superwish.R.attr.animAlphaStart;
  public static final int animDuration = com.bratezo.superwish.R.attr.animDuration;
  public static final int audioRimColor = com.bratezo.superwish.R.attr.audioRimColor;
  public static final int audioRimWidth = com.bratezo.superwish.R.attr.audioRimWidth;
  /**
   * The bar ids differ only by suffix and case, as with barsize beside barWidth. Resource names
   * are case-sensitive, so each spelling is a separate R.attr entry and must be written in layouts
   * exactly as declared.
   */
  public static final int barAndTextMargin = com.bratezo.superwish.R.attr.barAndTextMargin;
  public static final int barColor = com.bratezo.superwish.R.attr.barColor;
  public static final int barLength = com.bratezo.superwish.R.attr.barLength;
  public static final int barMinHeight = com.bratezo.superwish.R.attr.barMinHeight;
  public static final int barTitle = com.bratezo.superwish.R.attr.barTitle;
  public static final int barWidth = com.bratezo.superwish.R.attr.barWidth;
  public static final int bardefualtcolor = com.bratezo.superwish.R.attr.bardefualtcolor;
  public static final int barsize = com.bratezo.superwish.R.attr.barsize;
  /**
   * Field names here are free to change, but the right-hand R.attr name must match the declaration
   * in the attrs resource, or the class will not compile.
   */
  public static final int border_color = com.bratezo.superwish.R.attr.border_color;
  public static final int border_width = com.bratezo.superwish.R.attr.border_width;
  public static final int centered = com.bratezo.superwish.R.attr.centered;
  public static final int childviewMarginRight = com.bratezo.superwish.R.attr.childviewMarginRight;
  public static final int childviewPadding = com.bratezo.superwish.R.attr.childviewPadding;
  public static final int childviewbackground = com.bratezo.superwish.R.attr.childviewbackground;
  public static final int circleColor = com.bratezo.superwish.R.attr.circleColor;
  /**
   * click_remove_id belongs with the drag_, fling_handle_id, max_drag_scroll_speed, remove_, sort_
   * and track_drag_sort ids. They are the snake-case family among the mostly camel-case entries.
   */
  public static final int click_remove_id = com.bratezo.superwish.R.attr.click_remove_id;
  /**
   * 剪裁内边距
   */
  public static final int clipPadding = com.bratezo.superwish.R.attr.clipPadding;
  /**
   * collapseDrawable and expandDrawable are separate ids, so a layout has to set both for both
   * states to get a drawable.
   */
  public static final int collapseDrawable = com.bratezo.superwish.R.attr.collapseDrawable;
  public static final int collapsed_height = com.bratezo.superwish.R.attr.collapsed_height;
  /**
   * The common_ ids share one prefix; a layout sets them under the names common_title,
   * common_message and so on, with the prefix included.
   */
  public static final int common_clickable = com.bratezo.superwish.R.attr.common_clickable;
  public static final int common_message = com.bratezo.superwish.R.attr.common_message;
  public static final int common_messagebg = com.bratezo.superwish.R.attr.common_messagebg;
  public static final int common_title = com.bratezo.superwish.R.attr.common_title;
  public static final int contourColor = com.bratezo.superwish.R.attr.contourColor;
  public static final int contourSize = com.bratezo.superwish.R.attr.contourSize;
  public static final int coordinateColor = com.bratezo.superwish.R.attr.coordinateColor;
  public static final int dataTextColor = com.bratezo.superwish.R.attr.dataTextColor;
  public static final int datalTextSize = com.bratezo.superwish.R.attr.datalTextSize;
  public static final int delayMillis = com.bratezo.superwish.R.attr.delayMillis;
  public static final int dividerMarginLeft = com.bratezo.superwish.R.attr.dividerMarginLeft;
  /**
   * drag_enabled through drag_start_mode sit next to each other only because of alphabetical
   * order. The rest of their family appears under c, f, m, r, s, t and u.
   */
  public static final int drag_enabled = com.bratezo.superwish.R.attr.drag_enabled;
  public static final int drag_handle_id = com.bratezo.superwish.R.attr.drag_handle_id;
  public static final int drag_scroll_start = com.bratezo.superwish.R.attr.drag_scroll_start;
  public static final int drag_start_mode = com.bratezo.superwish.R.attr.drag_start_mode;
  public static final int drawableOrientation = com.bratezo.superwish.R.attr.drawableOrientation;
  public static final int drop_animation_duration = com.bratezo.superwish.R.attr.drop_animation_duration;
  public static final int erbendatalineColor = com.bratezo.superwish.R.attr.erbendatalineColor;
  public static final int expandDrawable = com.bratezo.superwish.R.attr.expandDrawable;
  /**
   * fadeDelay, fadeLength and fades are three distinct attributes; fades is not a plural alias of
   * either of the others.
   */
  public static final int fadeDelay = com.bratezo.superwish.R.attr.fadeDelay;
  public static final int fadeLength = com.bratezo.superwish.R.attr.fadeLength;
  public static final int fades = com.bratezo.superwish.R.attr.fades;
  public static final int fillColor = com.bratezo.superwish.R.attr.fillColor;
  public static final int fling_handle_id = com.bratezo.superwish.R.attr.fling_handle_id;
  public static final int float_alpha = com.bratezo.superwish.R.attr.float_alpha;
  public static final int float_background_color = com.bratezo.superwish.R.attr.float_background_color;
  /**
   * The footer ids set the indicator and line of the footer separately, such as
   * footerIndicatorHeight against footerLineHeight, so changing one height leaves the other as
   * declared.
   */
  public static final int footerColor = com.bratezo.superwish.R.attr.footerColor;
  public static final int footerIndicatorHeight = com.bratezo.superwish.R.attr.footerIndicatorHeight;
  public static final int footerIndicatorStyle = com.bratezo.superwish.R.attr.footerIndicatorStyle;
  public static final int footerIndicatorUnderlinePadding = com.bratezo.superwish.R.attr.footerIndicatorUnderlinePadding;
  public static final int footerLineHeight = com.bratezo.superwish.R.attr.footerLineHeight;
  public static final int footerPadding = com.bratezo.superwish.R.attr.footerPadding;
  public static final int gapWidth = com.bratezo.superwish.R.attr.gapWidth;
  /**
   * The grid ids hold column count, column and row spacing, and cell width and height as separate
   * attributes.
   */
  public static final int gridColumnNum = com.bratezo.superwish.R.attr.gridColumnNum;
  public static final int gridColumnSpace = com.bratezo.superwish.R.attr.gridColumnSpace;
  public static final int gridHeight = com.bratezo.superwish.R.attr.gridHeight;
  public static final int gridRowSpace = com.bratezo.superwish.R.attr.gridRowSpace;
  public static final int gridWidth = com.bratezo.superwish.R.attr.gridWidth;
  public static final int iconMargin = com.bratezo.superwish.R.attr.iconMargin;
  public static final int iconMarginLeft = com.bratezo.superwish.R.attr.iconMarginLeft;
  public static final int innerRadius = com.bratezo.superwish.R.attr.innerRadius;
  /**
   * An id carries no format. Whether isAllVisible or any other id is read as boolean, dimension,
   * color or reference depends on the declaration in the attrs resource and on which TypedArray
   * getter the view calls.
   */
  public static final int isAllVisible = com.bratezo.superwish.R.attr.isAllVisible;
  public static final int isCyclic = com.bratezo.superwish.R.attr.isCyclic;
  public static final int isFadeEnable = com.bratezo.superwish.R.attr.isFadeEnable;
  public static final int isNeedFooter = com.bratezo.superwish.R.attr.isNeedFooter;
  public static final int isNeedHeader = com.bratezo.superwish.R.attr.isNeedHeader;
  public static final int itemOffsetPercent = com.bratezo.superwish.R.attr.itemOffsetPercent;
  public static final int itemsDimmedAlpha = com.bratezo.superwish.R.attr.itemsDimmedAlpha;
  public static final int itemsPadding = com.bratezo.superwish.R.attr.itemsPadding;
  public static final int labelTextColor = com.bratezo.superwish.R.attr.labelTextColor;
  public static final int labelTextSize = com.bratezo.superwish.R.attr.labelTextSize;
  /**
   * leftButton, leftButtonDrawable and leftButtonText are distinct attributes, mirrored by the
   * rightButton trio further down.
   */
  public static final int leftButton = com.bratezo.superwish.R.attr.leftButton;
  public static final int leftButtonDrawable = com.bratezo.superwish.R.attr.leftButtonDrawable;
  public static final int leftButtonText = com.bratezo.superwish.R.attr.leftButtonText;
  public static final int leftText = com.bratezo.superwish.R.attr.leftText;
  public static final int leftTextTranslationX = com.bratezo.superwish.R.attr.leftTextTranslationX;
  public static final int lineMargin = com.bratezo.superwish.R.attr.lineMargin;
  public static final int linePosition = com.bratezo.superwish.R.attr.linePosition;
  public static final int lineWidth = com.bratezo.superwish.R.attr.lineWidth;
  /**
   * maxCollapsedLines is read together with collapsed_height only if a view's styleable lists
   * both; the id alone does not link them.
   */
  public static final int maxCollapsedLines = com.bratezo.superwish.R.attr.maxCollapsedLines;
  public static final int max_drag_scroll_speed = com.bratezo.superwish.R.attr.max_drag_scroll_speed;
  public static final int myDataBgColor = com.bratezo.superwish.R.attr.myDataBgColor;
  public static final int myDataColor = com.bratezo.superwish.R.attr.myDataColor;
  public static final int myScoreBgColor = com.bratezo.superwish.R.attr.myScoreBgColor;
  public static final int navigationIcon = com.bratezo.superwish.R.attr.navigationIcon;
  public static final int navigationTitle = com.bratezo.superwish.R.attr.navigationTitle;
  public static final int noMoreText = com.bratezo.superwish.R.attr.noMoreText;
  public static final int pageColor = com.bratezo.superwish.R.attr.pageColor;
  public static final int pageTitlePadding = com.bratezo.superwish.R.attr.pageTitlePadding;
  /**
   * The pie ids are separate from the similarly named generic ones, so pielabelTextColor and
   * pielabelTextSize do not share values with labelTextColor and labelTextSize. Setting one in a
   * layout leaves the other untouched.
   */
  public static final int pieInnerRadius = com.bratezo.superwish.R.attr.pieInnerRadius;
  public static final int pieLineColor = com.bratezo.superwish.R.attr.pieLineColor;
  public static final int piePressRadiusInc = com.bratezo.superwish.R.attr.piePressRadiusInc;
  public static final int pieRadiusInc = com.bratezo.superwish.R.attr.pieRadiusInc;
  public static final int pieRectLength = com.bratezo.superwish.R.attr.pieRectLength;
  public static final int pieStartAngle = com.bratezo.superwish.R.attr.pieStartAngle;
  public static final int pielabelTextColor = com.bratezo.superwish.R.attr.pielabelTextColor;
  public static final int pielabelTextSize = com.bratezo.superwish.R.attr.pielabelTextSize;
  public static final int pointRadius = com.bratezo.superwish.R.attr.pointRadius;
  /**
   * progress_radius, progress_textColor and progress_textSize are likewise distinct from radius,
   * textColor and textSize.
   */
  public static final int progress_radius = com.bratezo.superwish.R.attr.progress_radius;
  public static final int progress_textColor = com.bratezo.superwish.R.attr.progress_textColor;
  public static final int progress_textSize = com.bratezo.superwish.R.attr.progress_textSize;
  public static final int radius = com.bratezo.superwish.R.attr.radius;
  public static final int reflectionColor = com.bratezo.superwish.R.attr.reflectionColor;
  public static final int remove_animation_duration = com.bratezo.superwish.R.attr.remove_animation_duration;
  public static final int remove_enabled = com.bratezo.superwish.R.attr.remove_enabled;
  public static final int remove_mode = com.bratezo.superwish.R.attr.remove_mode;
  public static final int rightButton = com.bratezo.superwish.R.attr.rightButton;
  public static final int rightButtonDrawable = com.bratezo.superwish.R.attr.rightButtonDrawable;
  public static final int rightButtonText = com.bratezo.superwish.R.attr.rightButtonText;
  public static final int rightText = com.bratezo.superwish.R.attr.rightText;
  /**
   * rimColor and rimWidth sit beside the lower-case rimbackcolor and rimsize, and audioRimColor
   * and audioRimWidth are separate again. Each spelling is its own attribute.
   */
  public static final int rimColor = com.bratezo.superwish.R.attr.rimColor;
  public static final int rimWidth = com.bratezo.superwish.R.attr.rimWidth;
  public static final int rimbackcolor = com.bratezo.superwish.R.attr.rimbackcolor;
  public static final int rimsize = com.bratezo.superwish.R.attr.rimsize;
  public static final int selectedBold = com.bratezo.superwish.R.attr.selectedBold;
  public static final int selectedColor = com.bratezo.superwish.R.attr.selectedColor;
  /**
   * The five selectionDivider ids cover the divider drawable, two alpha levels and two sizes as
   * independent attributes.
   */
  public static final int selectionDivider = com.bratezo.superwish.R.attr.selectionDivider;
  public static final int selectionDividerActiveAlpha = com.bratezo.superwish.R.attr.selectionDividerActiveAlpha;
  public static final int selectionDividerDimmedAlpha = com.bratezo.superwish.R.attr.selectionDividerDimmedAlpha;
  public static final int selectionDividerHeight = com.bratezo.superwish.R.attr.selectionDividerHeight;
  public static final int selectionDividerWidth = com.bratezo.superwish.R.attr.selectionDividerWidth;
  public static final int shadowColor = com.bratezo.superwish.R.attr.shadowColor;
  public static final int showDivider = com.bratezo.superwish.R.attr.showDivider;
  public static final int slide_shuffle_speed = com.bratezo.superwish.R.attr.slide_shuffle_speed;
  public static final int snap = com.bratezo.superwish.R.attr.snap;
  public static final int sort_enabled = com.bratezo.superwish.R.attr.sort_enabled;
  public static final int spinSpeed = com.bratezo.superwish.R.attr.spinSpeed;
  /**
   * The strip ids set bar and text color and size separately from barColor, barWidth, textColor
   * and textSize.
   */
  public static final int stripBarColor = com.bratezo.superwish.R.attr.stripBarColor;
  public static final int stripBarWidth = com.bratezo.superwish.R.attr.stripBarWidth;
  public static final int stripTextColor = com.bratezo.superwish.R.attr.stripTextColor;
  public static final int stripTextSize = com.bratezo.superwish.R.attr.stripTextSize;
  public static final int strokeColor = com.bratezo.superwish.R.attr.strokeColor;
  public static final int strokeWidth = com.bratezo.superwish.R.attr.strokeWidth;
  public static final int tabTextViewRef = com.bratezo.superwish.R.attr.tabTextViewRef;
  public static final int tagTextSize = com.bratezo.superwish.R.attr.tagTextSize;
  /**
   * Generic names such as text, textColor and textSize live in one app-wide attribute namespace.
   * Every declare-styleable in the app that uses one of these names refers to this same id.
   */
  public static final int text = com.bratezo.superwish.R.attr.text;
  public static final int textColor = com.bratezo.superwish.R.attr.textColor;
  public static final int textSize = com.bratezo.superwish.R.attr.textSize;
  public static final int titlePadding = com.bratezo.superwish.R.attr.titlePadding;
  public static final int topPadding = com.bratezo.superwish.R.attr.topPadding;
  public static final int track_drag_sort = com.bratezo.superwish.R.attr.track_drag_sort;
  public static final int unselectedColor = com.bratezo.superwish.R.attr.unselectedColor;
  public static final int use_default_controller = com.bratezo.superwish.R.attr.use_default_controller;
  public static final int viewIcon = com.bratezo.superwish.R.attr.viewIcon;
  public static final int visibleItems = com.bratezo.superwish.R.attr.visibleItems;
  /**
   * The six vpi ids differ only by the indicator name in the middle, and each resolves
   * independently through the theme.
   */
  public static final int vpiCirclePageIndicatorStyle = com.bratezo.superwish.R.attr.vpiCirclePageIndicatorStyle;
  public static final int vpiIconPageIndicatorStyle = com.bratezo.superwish.R.attr.vpiIconPageIndicatorStyle;
  public static final int vpiLinePageIndicatorStyle = com.bratezo.superwish.R.attr.vpiLinePageIndicatorStyle;
  public static final int vpiTabPageIndicatorStyle = com.bratezo.superwish.R.attr.vpiTabPageIndicatorStyle;
  public static final int vpiTitlePageIndicatorStyle = com.bratezo.superwish.R.attr.vpiTitlePageIndicatorStyle;
  public static final int vpiUnderlinePageIndicatorStyle = com.bratezo.superwish.R.attr.vpiUnderlinePageIndicatorStyle;
  /**
   * xlineColor and ylineColor are separate from the yibendatalineColor and erbendatalineColor ids;
   * each line color is set on its own.
   */
  public static final int xlineColor = com.bratezo.superwish.R.attr.xlineColor;
  public static final int yibendatalineColor = com.bratezo.superwish.R.attr.yibendatalineColor;
  public static final int ylineColor = com.bratezo.superwish.R.attr.ylineColor;

}
