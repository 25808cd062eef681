/*
 * Gives each named entry a fixed int id through public static final fields, with no methods, no
 * mutable state and no required call order, so callers simply read the fields. Every value shares
 * the upper half 0x7f09, and the lower halves are all distinct, running from 0x0000 to 0x00b7 with
 * no gap. The fields are listed by name. The nineteen names ending in _selector take the top
 * values, 0x00a5 to 0x00b7, and the other 165 take 0x0000 to 0x00a4, each run counting up in
 * listing order.
 */
package com.bratezo.superwish;

/**
 * Only static constants live here, so nothing needs to be created and there is no state to share.
 * Each field is static and final and is set from a constant expression, so javac copies its value
 * into every class that reads it. After changing a value here, recompile those readers as well, or
 * they keep the old number.
 */
public final class ColorIds {
    /**
     * Lowest id in the table, 0x7f090000. The plain entries count up by one from here in name
     * order, so account_tip_text_color on the next line gets 0x7f090001.
     */
    public static final int account_tip_bg_color = 0x7f090000;
    public static final int account_tip_text_color = 0x7f090001;
    public static final int album_photo_picker_finish_disabled = 0x7f090002;
    public static final int album_photo_picker_finish_enabled = 0x7f090003;
    public static final int album_photo_picker_image_checked_bg = 0x7f090004;
    public static final int album_photo_picker_preview_disabled = 0x7f090005;
    public static final int album_photo_picker_preview_enabled = 0x7f090006;
    /**
     * First _selector entry. It sits in name order among the album_ fields, but its value jumps to
     * 0x7f0900a5 because selector names form their own run, which starts above all 165 plain
     * entries.
     */
    public static final int album_picker_finish_textcolor_selector = 0x7f0900a5;
    public static final int album_picker_preview_textcolor_selector = 0x7f0900a6;
    /**
     * Plain numbering resumes after the two selectors. album_photo_picker_preview_enabled ended at
     * 0x7f090006, so alpha_white takes 0x7f090007, not a value from the selector run.
     */
    public static final int alpha_white = 0x7f090007;
    public static final int answer_text_color_selector = 0x7f0900a7;
    public static final int background_color = 0x7f090008;
    public static final int batch_item_background = 0x7f090009;
    public static final int batch_item_text_color = 0x7f09000a;
    public static final int black = 0x7f09000b;
    /**
     * The selector run keeps its own counter: answer_text_color_selector took 0x7f0900a7, so this
     * entry takes 0x7f0900a8, while the plain black just above holds 0x7f09000b.
     */
    public static final int black_gray_text_color_selector = 0x7f0900a8;
    public static final int black_text = 0x7f09000c;
    public static final int black_text_color = 0x7f09000d;
    public static final int blue = 0x7f09000e;
    public static final int blue_color = 0x7f09000f;
    public static final int blue_text_color = 0x7f090010;
    public static final int bottom_bar_bg = 0x7f090011;
    public static final int bottom_bar_btn_text_color = 0x7f090012;
    public static final int bottom_bar_btn_text_color_pressed = 0x7f090013;
    public static final int bottom_share_text_color_selector = 0x7f0900a9;
    public static final int cafe_house_praise_text_color = 0x7f090014;
    public static final int category_item_text_color = 0x7f090015;
    public static final int category_more_content_list_color = 0x7f090016;
    public static final int chatroom_expression_bg_color_normal = 0x7f090017;
    public static final int chatroom_expression_bg_color_press = 0x7f090018;
    public static final int circle_mask_view_color = 0x7f090019;
    public static final int college_ategory_text_color_selector = 0x7f0900aa;
    public static final int college_intro_text_color = 0x7f09001a;
    public static final int college_line_bg = 0x7f09001b;
    public static final int color_background = 0x7f09001c;
    public static final int common_background_color = 0x7f09001d;
    public static final int common_black_color = 0x7f09001e;
    public static final int common_blue_color = 0x7f09001f;
    public static final int common_gray_color = 0x7f090020;
    public static final int common_line_bg = 0x7f090021;
    public static final int common_line_color = 0x7f090022;
    public static final int common_orange_color = 0x7f090023;
    public static final int common_page_bg = 0x7f090024;
    public static final int common_red_color = 0x7f090025;
    public static final int common_register_hint_color = 0x7f090026;
    /**
     * The eight default_ entries hold 0x7f090027 through 0x7f09002f in name order. Because the
     * numbering leaves no gaps, a new entry can only go in the middle of a run if every value
     * after it is moved up by one.
     */
    public static final int default_circle_indicator_fill_color = 0x7f090027;
    public static final int default_circle_indicator_page_color = 0x7f090028;
    public static final int default_circle_indicator_stroke_color = 0x7f090029;
    public static final int default_line_indicator_selected_color = 0x7f09002a;
    public static final int default_line_indicator_unselected_color = 0x7f09002b;
    public static final int default_title_indicator_footer_color = 0x7f09002c;
    public static final int default_title_indicator_selected_color = 0x7f09002d;
    public static final int default_title_indicator_text_color = 0x7f09002e;
    public static final int default_underline_indicator_selected_color = 0x7f09002f;
    public static final int dialog_bg = 0x7f090030;
    public static final int dialog_btn_bg = 0x7f090031;
    public static final int divider_color = 0x7f090032;
    public static final int erben_color = 0x7f090033;
    public static final int errorview_text_color = 0x7f090034;
    public static final int get_mywealth_normal = 0x7f090035;
    public static final int get_mywealth_pressed = 0x7f090036;
    public static final int gray_background = 0x7f090037;
    /**
     * These two adjacent selectors hold 0x7f0900ab and 0x7f0900ac, while their plain neighbours
     * gray_background and gray_color hold 0x7f090037 and 0x7f090038. Fields that sit next to each
     * other in the listing can be far apart in value.
     */
    public static final int gray_black_text_color_selector = 0x7f0900ab;
    public static final int gray_blue_text_color_selector = 0x7f0900ac;
    public static final int gray_color = 0x7f090038;
    public static final int gray_text_color = 0x7f090039;
    public static final int grey = 0x7f09003a;
    public static final int grey_text = 0x7f09003b;
    public static final int guide_1_line_color = 0x7f09003c;
    public static final int guide_suject_text_color_selector = 0x7f0900ad;
    public static final int header_background_color = 0x7f09003d;
    public static final int header_bar_text_color_selector = 0x7f0900ae;
    public static final int header_bar_text_white_color_selector = 0x7f0900af;
    public static final int header_bg_color = 0x7f09003e;
    public static final int header_btn_text_color = 0x7f09003f;
    public static final int header_btn_text_color_pressed = 0x7f090040;
    public static final int header_disenable_color = 0x7f090041;
    public static final int header_text_disenable_color = 0x7f090042;
    public static final int hint_color = 0x7f090043;
    public static final int home_border_line_color = 0x7f090044;
    public static final int iflat_suggest_click_color = 0x7f090045;
    public static final int iflat_suggest_click_press_color = 0x7f090046;
    public static final int iflat_suggest_result_color = 0x7f090047;
    public static final int lexue_suggest_click_text_color_selector = 0x7f0900b0;
    public static final int list_divide_color = 0x7f090048;
    public static final int list_pressed_color = 0x7f090049;
    public static final int ltgray = 0x7f09004a;
    public static final int my_iflat_big_header_bg = 0x7f09004b;
    public static final int my_iflat_tab_normal_bg = 0x7f09004c;
    public static final int my_iflat_tab_pressed_bg = 0x7f09004d;
    public static final int mywealth_normal = 0x7f09004e;
    public static final int mywealth_pressed = 0x7f09004f;
    public static final int navigation_backgroud = 0x7f090050;
    public static final int navigation_item_line_backgroud = 0x7f090051;
    public static final int navigation_item_selected_color = 0x7f090052;
    public static final int navigation_item_text_color_normal = 0x7f090053;
    public static final int navigation_item_text_color_selected = 0x7f090054;
    /**
     * This entry, 0x7f0900b1, follows five plain navigation_ entries numbered 0x7f090050 to
     * 0x7f090054. A shared prefix does not keep values together when one name is a selector.
     */
    public static final int navigation_text_color_selector = 0x7f0900b1;
    public static final int new_gray_text_color = 0x7f090055;
    public static final int orange = 0x7f090056;
    public static final int orange_btn_text_color_selector = 0x7f0900b2;
    public static final int orange_color = 0x7f090057;
    public static final int orange_pressed_color = 0x7f090058;
    public static final int orange_text_color = 0x7f090059;
    /**
     * orange_text_color_selector (0x7f0900b3) and orange_text_selected on the next line
     * (0x7f09005a) share a long prefix but fall in different runs. Pick them by full name.
     */
    public static final int orange_text_color_selector = 0x7f0900b3;
    public static final int orange_text_selected = 0x7f09005a;
    public static final int orange_while_text_color_selector = 0x7f0900b4;
    public static final int page_info_title_bar_normal_text_color = 0x7f09005b;
    public static final int page_info_title_bar_selected_text_color = 0x7f09005c;
    public static final int page_title_bar_indicator_color = 0x7f09005d;
    public static final int page_title_bar_normal_text_color = 0x7f09005e;
    public static final int page_title_bar_selected_text_color = 0x7f09005f;
    public static final int page_title_bar_selected_text_color2 = 0x7f090060;
    public static final int pbsto = 0x7f090061;
    public static final int pc_defalut_color = 0x7f090062;
    public static final int pie_button_bg = 0x7f090063;
    public static final int pie_button_pressed = 0x7f090064;
    public static final int popupWindow_background = 0x7f090065;
    public static final int post_card_attribute_blue_color = 0x7f090066;
    public static final int post_card_attribute_red_color = 0x7f090067;
    public static final int post_card_bg_color = 0x7f090068;
    public static final int post_card_rule_color = 0x7f090069;
    public static final int post_card_username_normal_color = 0x7f09006a;
    public static final int post_card_username_red_color = 0x7f09006b;
    public static final int progresswheel_barcolor = 0x7f09006c;
    public static final int qa_foot_bar_text_color = 0x7f09006d;
    public static final int qa_post_edit_bg = 0x7f09006e;
    public static final int qa_user_icon_more_bg = 0x7f09006f;
    public static final int query_text_color = 0x7f090070;
    public static final int querycollege_item_background = 0x7f090071;
    public static final int querycollege_line_normal = 0x7f090072;
    public static final int querycollege_line_selected = 0x7f090073;
    public static final int querycollege_text_normal = 0x7f090074;
    public static final int querycollege_text_selected = 0x7f090075;
    public static final int question_btn_text_color_selector = 0x7f0900b5;
    /**
     * The rank_ trio sorts by spelling, not by the word in the name: rank_one_color is 0x7f090076,
     * rank_three_color is 0x7f090077 and rank_two_color is 0x7f090078. Adding one to
     * rank_one_color's id therefore gives rank_three_color.
     */
    public static final int rank_one_color = 0x7f090076;
    public static final int rank_three_color = 0x7f090077;
    public static final int rank_two_color = 0x7f090078;
    public static final int recommend_bg = 0x7f090079;
    public static final int recommend_card_press_background = 0x7f09007a;
    public static final int recommend_line_bg = 0x7f09007b;
    public static final int red = 0x7f09007c;
    public static final int reply_comment_user_color = 0x7f09007d;
    /**
     * Each risk_ level has a plain entry and a _pressed entry at consecutive values: high is
     * 0x7f09007e and 0x7f09007f, low is 0x7f090080 and 0x7f090081, and mid is 0x7f090082 and
     * 0x7f090083. The levels follow spelling order.
     */
    public static final int risk_high_bg = 0x7f09007e;
    public static final int risk_high_bg_pressed = 0x7f09007f;
    public static final int risk_low_bg = 0x7f090080;
    public static final int risk_low_bg_pressed = 0x7f090081;
    public static final int risk_mid_bg = 0x7f090082;
    public static final int risk_mid_bg_pressed = 0x7f090083;
    public static final int search_result_press = 0x7f090084;
    public static final int searchbar_cancl_text_color = 0x7f090085;
    public static final int searchbar_text_color = 0x7f090086;
    public static final int subject_select_color = 0x7f090087;
    public static final int subject_text_color_selector = 0x7f0900b6;
    public static final int tip_error_color = 0x7f090088;
    public static final int transparent = 0x7f090089;
    /**
     * These thirteen fields share one prefix and hold the unbroken run 0x7f09008a to 0x7f090096.
     */
    public static final int umeng_socialize_color_group = 0x7f09008a;
    public static final int umeng_socialize_comments_bg = 0x7f09008b;
    public static final int umeng_socialize_divider = 0x7f09008c;
    public static final int umeng_socialize_edit_bg = 0x7f09008d;
    public static final int umeng_socialize_grid_divider_line = 0x7f09008e;
    public static final int umeng_socialize_list_item_bgcolor = 0x7f09008f;
    public static final int umeng_socialize_list_item_textcolor = 0x7f090090;
    public static final int umeng_socialize_text_friends_list = 0x7f090091;
    public static final int umeng_socialize_text_share_content = 0x7f090092;
    public static final int umeng_socialize_text_time = 0x7f090093;
    public static final int umeng_socialize_text_title = 0x7f090094;
    public static final int umeng_socialize_text_ucenter = 0x7f090095;
    public static final int umeng_socialize_ucenter_bg = 0x7f090096;
    public static final int vertical_line_bg = 0x7f090097;
    public static final int voice_simulate_color = 0x7f090098;
    /**
     * The eight vpi__ fields, double underscore included, take 0x7f090099 to 0x7f0900a0. Each
     * _holo_dark entry sits one below its _holo_light twin, for example 0x7f090099 and 0x7f09009a.
     */
    public static final int vpi__background_holo_dark = 0x7f090099;
    public static final int vpi__background_holo_light = 0x7f09009a;
    public static final int vpi__bright_foreground_disabled_holo_dark = 0x7f09009b;
    public static final int vpi__bright_foreground_disabled_holo_light = 0x7f09009c;
    public static final int vpi__bright_foreground_holo_dark = 0x7f09009d;
    public static final int vpi__bright_foreground_holo_light = 0x7f09009e;
    public static final int vpi__bright_foreground_inverse_holo_dark = 0x7f09009f;
    public static final int vpi__bright_foreground_inverse_holo_light = 0x7f0900a0;
    public static final int welcome_rightview_text_color = 0x7f0900a1;
    /**
     * white is the plain value 0x7f0900a2. white_btn_text_color_selector on the next line is
     * 0x7f0900b7, the highest value in the table and the last of the nineteen selectors.
     */
    public static final int white = 0x7f0900a2;
    public static final int white_btn_text_color_selector = 0x7f0900b7;
    public static final int yello_text = 0x7f0900a3;
    /**
     * The last field holds the highest plain value, 0x7f0900a4, which closes the run of 165. The
     * selector run starts one above it at 0x7f0900a5, so the two runs meet without overlapping.
     */
    public static final int yiben_color = 0x7f0900a4;
}
