/*
 * Gives each named entry a fixed int id through public static final fields, with no methods, no
 * mutable state and no call order to keep. The 133 values share the upper half 0x7f06 and run from
 * 0x7f060000 to 0x7f060084 with no gaps or repeats. Listing order matches value order. Names
 * follow character-code order except the first, activity_horizontal_margin, which holds 0x7f060000
 * ahead of account_tip_width. No value here equals any in ColorIds, whose values all share the
 * upper half 0x7f09.
 */
package com.bratezo.superwish;

/**
 * Holds only compile-time constants, so a changed value reaches other classes only once they are
 * recompiled. Keeping each initializer a literal keeps the fields usable as switch case labels.
 */
public final class DimenIds {
    /**
     * This field takes 0x7f060000 and comes first, although account_tip_width sorts ahead of it by
     * spelling. Its pair, activity_vertical_margin, sits two places later at 0x7f060002.
     */
    public static final int activity_horizontal_margin = 0x7f060000;
    public static final int account_tip_width = 0x7f060001;
    public static final int activity_vertical_margin = 0x7f060002;
    public static final int alphabet_size = 0x7f060003;
    public static final int batchquery_headbar_right_margin = 0x7f060004;
    public static final int batchquery_headbar_text_margin = 0x7f060005;
    public static final int btn_orange_text_size = 0x7f060006;
    /**
     * category2_text_size (0x7f060007) comes before category_text_size (0x7f060008) because the
     * digit 2 has a lower character code than the underscore. The rest of the listing uses the
     * same ordering.
     */
    public static final int category2_text_size = 0x7f060007;
    public static final int category_text_size = 0x7f060008;
    public static final int categoryview_padding = 0x7f060009;
    /**
     * The three childView_ entries keep their capital V and still sort between
     * categoryview_padding and the college_ fields, at 0x7f06000a to 0x7f06000c.
     */
    public static final int childView_bottomMargin = 0x7f06000a;
    public static final int childView_internal = 0x7f06000b;
    public static final int childView_line_internal = 0x7f06000c;
    public static final int college_admit_probility_small_size = 0x7f06000d;
    public static final int college_categorize_dawable_padding = 0x7f06000e;
    public static final int college_categorize_list_left_dist = 0x7f06000f;
    public static final int college_categorize_text_size = 0x7f060010;
    public static final int college_category_select_height = 0x7f060011;
    public static final int college_chart_common_line_width = 0x7f060012;
    public static final int college_chart_data_line_width = 0x7f060013;
    public static final int college_chart_data_vertical_line_width = 0x7f060014;
    public static final int college_chart_view_height1 = 0x7f060015;
    public static final int college_chart_view_height2 = 0x7f060016;
    public static final int college_detail_admit_x_text_offset = 0x7f060017;
    public static final int college_detail_admit_y_offset = 0x7f060018;
    public static final int college_detail_name_text_normal_size = 0x7f060019;
    public static final int college_detail_name_text_small_size = 0x7f06001a;
    public static final int college_detail_score_size = 0x7f06001b;
    public static final int college_detail_tag_height = 0x7f06001c;
    public static final int college_detail_tag_lr_padding = 0x7f06001d;
    public static final int college_intro_item_height = 0x7f06001e;
    public static final int college_intro_text_size = 0x7f06001f;
    public static final int college_line_chart_cirlce_width = 0x7f060020;
    public static final int college_line_chart_label_margin_bottom = 0x7f060021;
    public static final int college_line_chart_label_paddingHorizontal = 0x7f060022;
    public static final int college_line_chart_label_paddingVertical = 0x7f060023;
    public static final int college_line_chart_lable_round_radius = 0x7f060024;
    public static final int college_line_chart_triangle_height = 0x7f060025;
    public static final int college_line_chart_triangle_width = 0x7f060026;
    public static final int college_relatieve_info_tag_height = 0x7f060027;
    public static final int college_search_childview_line_margin = 0x7f060028;
    public static final int college_search_childview_margin = 0x7f060029;
    public static final int college_tag_height = 0x7f06002a;
    public static final int college_tag_padding = 0x7f06002b;
    public static final int college_tag_text_size = 0x7f06002c;
    public static final int common_leftright_item_height = 0x7f06002d;
    public static final int common_text_size = 0x7f06002e;
    /**
     * The thirteen default_ entries hold 0x7f06002f to 0x7f06003b: two circle_, then three line_,
     * then eight title_ fields.
     */
    public static final int default_circle_indicator_radius = 0x7f06002f;
    public static final int default_circle_indicator_stroke_width = 0x7f060030;
    public static final int default_line_indicator_gap_width = 0x7f060031;
    public static final int default_line_indicator_line_width = 0x7f060032;
    public static final int default_line_indicator_stroke_width = 0x7f060033;
    public static final int default_title_indicator_clip_padding = 0x7f060034;
    public static final int default_title_indicator_footer_indicator_height = 0x7f060035;
    public static final int default_title_indicator_footer_indicator_underline_padding = 0x7f060036;
    public static final int default_title_indicator_footer_line_height = 0x7f060037;
    public static final int default_title_indicator_footer_padding = 0x7f060038;
    public static final int default_title_indicator_text_size = 0x7f060039;
    public static final int default_title_indicator_title_padding = 0x7f06003a;
    public static final int default_title_indicator_top_padding = 0x7f06003b;
    public static final int drawable_left_padding = 0x7f06003c;
    /**
     * The portrait and landscape expression_view_ sets end in matching suffixes in the same order,
     * so each portrait id is six below its landscape twin. For example,
     * expression_view_grid_item_height is 0x7f06003d and
     * expression_view_landscape_grid_item_height is 0x7f060043.
     */
    public static final int expression_view_grid_item_height = 0x7f06003d;
    public static final int expression_view_grid_item_interval = 0x7f06003e;
    public static final int expression_view_grid_view_height = 0x7f06003f;
    public static final int expression_view_grid_view_margin_left = 0x7f060040;
    public static final int expression_view_grid_view_margin_top = 0x7f060041;
    public static final int expression_view_height = 0x7f060042;
    public static final int expression_view_landscape_grid_item_height = 0x7f060043;
    public static final int expression_view_landscape_grid_item_interval = 0x7f060044;
    public static final int expression_view_landscape_grid_view_height = 0x7f060045;
    public static final int expression_view_landscape_grid_view_margin_left = 0x7f060046;
    public static final int expression_view_landscape_grid_view_margin_top = 0x7f060047;
    public static final int expression_view_landscape_height = 0x7f060048;
    public static final int follow_share_bar_height = 0x7f060049;
    public static final int major_detail_centent_container_margin_top = 0x7f06004a;
    public static final int major_detail_header_container_height = 0x7f06004b;
    public static final int major_detail_header_container_min_height = 0x7f06004c;
    public static final int major_detail_sub_container_height = 0x7f06004d;
    public static final int major_detail_sub_view_padding_top = 0x7f06004e;
    public static final int major_list_filter_container_height = 0x7f06004f;
    public static final int major_list_filter_hid_margin_top = 0x7f060050;
    public static final int major_list_normal_margin_top = 0x7f060051;
    public static final int major_select_first_level_margin_top = 0x7f060052;
    public static final int max_college_height_header_offset = 0x7f060053;
    /**
     * The name without a digit sorts first, so min_college_height_header is 0x7f060054 and
     * min_college_height_header1 is 0x7f060055.
     */
    public static final int min_college_height_header = 0x7f060054;
    public static final int min_college_height_header1 = 0x7f060055;
    public static final int more_button_width = 0x7f060056;
    public static final int myiflat_item_divide_height = 0x7f060057;
    public static final int page_info_title_bar_normal_text_size = 0x7f060058;
    public static final int page_info_title_bar_selected_text_size = 0x7f060059;
    public static final int paper_test_web_large_width = 0x7f06005a;
    public static final int photo_album_item_vertical_space = 0x7f06005b;
    public static final int photo_album_item_view_height = 0x7f06005c;
    public static final int pie_button_item_size = 0x7f06005d;
    public static final int pie_lable_interval_tag = 0x7f06005e;
    public static final int pie_lable_text_interval_bottom = 0x7f06005f;
    public static final int qa_foot_bar_text_size = 0x7f060060;
    /**
     * The sixteen recomment_ entries run from 0x7f060061 to 0x7f060070 without a break, in this
     * order: bar_, then card_, circle_, inner_ and mycore_.
     */
    public static final int recomment_bar_circle_radius = 0x7f060061;
    public static final int recomment_bar_height = 0x7f060062;
    public static final int recomment_bar_my_rank_text_size = 0x7f060063;
    public static final int recomment_bar_my_score_text_size = 0x7f060064;
    public static final int recomment_bar_text_size = 0x7f060065;
    public static final int recomment_card_collge_count_text_size = 0x7f060066;
    public static final int recomment_card_collge_count_tip_text_size = 0x7f060067;
    public static final int recomment_card_height = 0x7f060068;
    public static final int recomment_card_risk_des_text_size = 0x7f060069;
    public static final int recomment_card_risk_pribility_text_size = 0x7f06006a;
    public static final int recomment_circle_radius_inc = 0x7f06006b;
    public static final int recomment_circle_radius_press_inc = 0x7f06006c;
    public static final int recomment_inner_circle_radius = 0x7f06006d;
    public static final int recomment_mycore_large_cire_radius = 0x7f06006e;
    public static final int recomment_mycore_line_height = 0x7f06006f;
    public static final int recomment_mycore_small_cire_radius = 0x7f060070;
    public static final int recomment_ref_text_size = 0x7f060071;
    public static final int register_text_size = 0x7f060072;
    public static final int risk_text_size = 0x7f060073;
    public static final int score_text_size = 0x7f060074;
    public static final int score_tip_text_size = 0x7f060075;
    /**
     * These three sort by spelling, so text_size_large is 0x7f060076, medium is 0x7f060077 and
     * small is 0x7f060078. Comparing the ids tells nothing about which size is larger.
     */
    public static final int text_size_large = 0x7f060076;
    public static final int text_size_medium = 0x7f060077;
    public static final int text_size_small = 0x7f060078;
    /**
     * The two pad_window_ entries take 0x7f060079 and 0x7f06007a, with height before width by
     * spelling.
     */
    public static final int umeng_socialize_pad_window_height = 0x7f060079;
    public static final int umeng_socialize_pad_window_width = 0x7f06007a;
    public static final int view_module_interval_large = 0x7f06007b;
    public static final int view_module_interval_small = 0x7f06007c;
    /**
     * The seven view_shared_ entries hold 0x7f06007d to 0x7f060083. The bottombar_ fields come
     * before headbar_ and pagetitlebar_, and pagetitlebar_download_height precedes
     * pagetitlebar_height.
     */
    public static final int view_shared_bottombar_center_text_size = 0x7f06007d;
    public static final int view_shared_bottombar_height = 0x7f06007e;
    public static final int view_shared_bottombar_left_text_size = 0x7f06007f;
    public static final int view_shared_bottombar_right_text_size = 0x7f060080;
    public static final int view_shared_headbar_height = 0x7f060081;
    public static final int view_shared_pagetitlebar_download_height = 0x7f060082;
    public static final int view_shared_pagetitlebar_height = 0x7f060083;
    /**
     * This field ends the table at 0x7f060084, the highest value. With 0x7f060000 as the lowest,
     * that gives 0x84 + 1 = 133 values, one per field.
     */
    public static final int welcome_leftview_margin = 0x7f060084;
}
