/*
 * Maps style and theme names to fixed int identifiers: 34 compile-time constants from 0x7f050000
 * through 0x7f050021, with no gaps or duplicates. Unlike the layout constants, the first two
 * entries are listed out of value order, so a value cannot be worked out from list position alone.
 */
package com.bratezo.superwish;

public final class StyleIds {
    /**
     * AnimFade2 holds 0x7f050001 even though it is listed first, and AppBaseTheme below holds the
     * base 0x7f050000. From AppTheme onward each line is one more than the line before, ending at
     * 0x21 (33) for umeng_socialize_shareboard_animation.
     */
    public static final int AnimFade2 = 0x7f050001;
    public static final int AppBaseTheme = 0x7f050000;
    public static final int AppTheme = 0x7f050002;
    public static final int ButtonBaseStyle = 0x7f050003;
    public static final int ButtonWhiteTextGreyStyle = 0x7f050004;
    public static final int CustomCollegeCompareCheckboxTheme = 0x7f050005;
    public static final int CustomRegisterCheckboxTheme = 0x7f050006;
    public static final int Custome_Dialog_Style = 0x7f050007;
    public static final int DataSheet = 0x7f050008;
    public static final int DataSheetAnimation = 0x7f050009;
    public static final int Dialog = 0x7f05000a;
    public static final int Dialog_NO_BG_Style = 0x7f05000b;
    public static final int HomeSubjectTextAppearance = 0x7f05000c;
    public static final int TextAppearance_TabPageIndicator = 0x7f05000d;
    public static final int TextNormalTheme = 0x7f05000e;
    public static final int Theme_PageIndicatorDefaults = 0x7f05000f;
    public static final int Theme_UMDefault = 0x7f050010;
    public static final int Theme_UMDialog = 0x7f050011;
    public static final int Widget = 0x7f050012;
    public static final int Widget_IconPageIndicator = 0x7f050013;
    public static final int Widget_TabPageIndicator = 0x7f050014;
    public static final int horizontal_slide = 0x7f050015;
    public static final int horizontal_slide_single_touch = 0x7f050016;
    public static final int umeng_socialize_action_bar_item_im = 0x7f050017;
    public static final int umeng_socialize_action_bar_item_tv = 0x7f050018;
    public static final int umeng_socialize_action_bar_itemlayout = 0x7f050019;
    public static final int umeng_socialize_dialog_anim_fade = 0x7f05001a;
    public static final int umeng_socialize_dialog_animations = 0x7f05001b;
    public static final int umeng_socialize_divider = 0x7f05001c;
    public static final int umeng_socialize_edit_padding = 0x7f05001d;
    public static final int umeng_socialize_list_item = 0x7f05001e;
    public static final int umeng_socialize_popup_dialog = 0x7f05001f;
    public static final int umeng_socialize_popup_dialog_anim = 0x7f050020;
    public static final int umeng_socialize_shareboard_animation = 0x7f050021;
}
