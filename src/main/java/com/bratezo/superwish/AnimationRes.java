/*
 * Re-exports each animation resource id from the generated R.anim class as a static int of the
 * same name, so callers can write AnimationRes.fade_in instead of R.anim.fade_in. Every field
 * holds a resource id, not an Animation object, and is read once when the class is first loaded.
 * To use one, pass it to a loader such as AnimationUtils.loadAnimation or
 * overridePendingTransition.
 */
package com.bratezo.superwish;

/**
 * 动画
 */
public final class AnimationRes {

  /**
   * Each initializer names an R.anim entry, so removing or renaming the matching anim file breaks
   * compilation here until the field is changed too.
   */
  public static final int fade_in = com.bratezo.superwish.R.anim.fade_in;
  public static final int fade_out = com.bratezo.superwish.R.anim.fade_out;
  /**
   * The photo_browser_actionbar ids come as in/out pairs for the top and bottom bars. An enter
   * animation and its exit partner are usually passed together.
   */
  public static final int photo_browser_actionbar_bottom_in = com.bratezo.superwish.R.anim.photo_browser_actionbar_bottom_in;
  public static final int photo_browser_actionbar_bottom_out = com.bratezo.superwish.R.anim.photo_browser_actionbar_bottom_out;
  public static final int photo_browser_actionbar_top_in = com.bratezo.superwish.R.anim.photo_browser_actionbar_top_in;
  public static final int photo_browser_actionbar_top_out = com.bratezo.superwish.R.anim.photo_browser_actionbar_top_out;
  public static final int push_bottom_out = com.bratezo.superwish.R.anim.push_bottom_out;
  public static final int push_up_in = com.bratezo.superwish.R.anim.push_up_in;
  public static final int slide_in_from_left = com.bratezo.superwish.R.anim.slide_in_from_left;
  public static final int slide_in_from_right = com.bratezo.superwish.R.anim.slide_in_from_right;
  public static final int slide_out_to_left = com.bratezo.superwish.R.anim.slide_out_to_left;
  public static final int slide_out_to_right = com.bratezo.superwish.R.anim.slide_out_to_right;
  /**
   * The umeng_socialize ids keep that prefix from their resource file names.
   */
  public static final int umeng_socialize_fade_in = com.bratezo.superwish.R.anim.umeng_socialize_fade_in;
  public static final int umeng_socialize_fade_out = com.bratezo.superwish.R.anim.umeng_socialize_fade_out;
  public static final int umeng_socialize_shareboard_animation_in = com.bratezo.superwish.R.anim.umeng_socialize_shareboard_animation_in;
  public static final int umeng_socialize_shareboard_animation_out = com.bratezo.superwish.R.anim.umeng_socialize_shareboard_animation_out;
  public static final int umeng_socialize_slide_in_from_bottom = com.bratezo.superwish.R.anim.umeng_socialize_slide_in_from_bottom;
  public static final int umeng_socialize_slide_out_from_bottom = com.bratezo.superwish.R.anim.umeng_socialize_slide_out_from_bottom;
  /**
   * Resource ids are assigned at build time and can shift when resources are added, so never
   * persist these values across builds.
   */
  public static final int zoom_in = com.bratezo.superwish.R.anim.zoom_in;
  public static final int zoom_out = com.bratezo.superwish.R.anim.zoom_out;
}
