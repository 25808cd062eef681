/*
 * Maps readable names to fixed int view ids, so code can write ViewIds.back_btn where it needs the
 * number 2131361824. Every field is public, static and final with a literal initializer, which
 * makes each one a compile-time constant: javac copies the number into every class that reads it,
 * so a changed value reaches those classes only once they are recompiled. Reading such a constant
 * does not trigger initialization of ViewIds, and the class holds no mutable state and no methods.
 * Fields are listed roughly in name order while their numbers follow another order, so source
 * neighbours are often far apart in value.
 */
package com.bratezo.superwish;

/**
 * Auto generated view id values.
 */

public final class ViewIds {
	/**
	 * The smallest value in the class is 2131361792 (click_remove) and the largest is 2131362597
	 * (wheel_name), a span of 805. Both lie below Integer.MAX_VALUE, 2147483647; for the largest,
	 * 2147483647 - 2131362597 = 16121050, so every literal here is a positive int and needs no L
	 * suffix. Integer arithmetic that adds more than that margin to one of these ids wraps around
	 * to a negative number.
	 */
	public static final int about_copyright_text = 2131361815;
	/**
	 * about_copyright_text is 2131361815 and about_version is 2131361817; the value between them,
	 * 2131361816, belongs to mywealth_headbar much further down. Values are therefore not handed
	 * out in declaration order, and placing a new field at its alphabetical position says nothing
	 * about which number it takes. Java does not check that these numbers are distinct: a repeated
	 * value compiles silently here and is only rejected when two such constants appear as case
	 * labels in one switch, where a duplicate label is a compile error.
	 */
	public static final int about_version = 2131361817;
	public static final int accountactivity_password_container = 2131361957;
	public static final int accountactivity_password_item = 2131361958;
	public static final int accountactivity_phone_container = 2131361952;
	public static final int accountactivity_phone_item = 2131361953;
	public static final int accountactivity_src_icon = 2131361955;
	public static final int accountactivity_src_item = 2131361956;
	public static final int accountactivity_src_item_view = 2131361954;
	public static final int activity_college_batchquery_container = 2131361831;
	public static final int activity_college_batchquery_headbar = 2131361830;
	public static final int activity_college_detail_headbar1 = 2131361857;
	public static final int activity_college_detail_headbar2 = 2131361865;
	public static final int activity_college_detail_headbar2_container = 2131361864;
	public static final int activity_college_professionall_headbar = 2131361889;
	public static final int activity_college_professionall_webview = 2131361890;
	public static final int activity_college_ranklist_container = 2131361892;
	public static final int activity_college_ranklist_listview = 2131361893;
	public static final int activity_college_ranklistactivity_headbar = 2131361891;
	public static final int activity_college_searchactivity_division_line = 2131362031;
	public static final int activity_major_search = 2131361934;
	public static final int add_photo_container = 2131362527;
	/**
	 * By value this group runs backwards against the source: admisson_prob_tip is 2131362344,
	 * admisson_prob 2131362345 and admission_score 2131362346, while alphabetical order lists
	 * score, prob, tip. college_score_container (2131362343) and collge_icon_container
	 * (2131362342) sit directly below, and interest_add (2131362347) directly above.
	 */
	public static final int admission_score = 2131362346;
	public static final int admisson_prob = 2131362345;
	public static final int admisson_prob_tip = 2131362344;
	public static final int admit_page_container = 2131361848;
	public static final int album_listView = 2131361821;
	public static final int answer_button = 2131362530;
	public static final int answer_content = 2131362381;
	public static final int answer_detail_bg_dim =2131361994;
	/**
	 * answer_detail_headbar (2131361991), replay_more_listview (2131361992),
	 * answer_detail_input_box (2131361993) and answer_detail_bg_dim (2131361994) are consecutive,
	 * followed by comment_addimg_container (2131361995), image_add_imageview (2131361996) and
	 * btn_delete_image (2131361997), even though name order scatters them across the class.
	 * delete_photo_btn, at 2131361990, is the value just before the run.
	 */
	public static final int answer_detail_headbar = 2131361991;
	public static final int answer_detail_input_box = 2131361993;
	public static final int answer_index = 2131362380;
	public static final int answer_loading_view_container = 2131362008;
	public static final int answer_user_list_container = 2131362531;
	public static final int answered_flag = 2131362392;
	
	public static final int appIcon = 2131362405;
	public static final int area_container = 2131362050;
	public static final int area_listview = 2131362051;
	public static final int area_select = 2131361878;
	public static final int area_view = 2131361879;
	public static final int arrow = 2131362411;
	public static final int art_container = 2131362320;
	public static final int art_des = 2131362321;
	public static final int ask_question = 2131362016;
	 
	public static final int author_head = 2131362244;
	public static final int author_name = 2131362245;
	public static final int avarage_salary = 2131362115;
	public static final int avarage_salary_sign = 2131362116;
	/**
	 * back (2131361801), back_btn (2131361824) and back_button (2131361870) are three distinct
	 * numbers, so one cannot stand in for another: comparing a view id of 2131361870 with back_btn
	 * gives false. header_back_container (2131361819) and collegedetailactivity_backview_container
	 * (2131361869) are distinct again, the latter exactly one below back_button.
	 */
	public static final int back = 2131361801;
	public static final int back_btn = 2131361824;
	public static final int back_button = 2131361870;
	public static final int base_info = 2131362246;
	public static final int batchqueryactivity_province = 2131361832;
	public static final int batchqueryactivity_select_province = 2131361833;
	public static final int belong_to = 2131362127;
	public static final int bottom = 2131361809;
	public static final int bottom_line = 2131362382;
	public static final int browse_count = 2131362528;
	public static final int btn_clear_publish_content = 2131362216;
	public static final int btn_delete_image = 2131361997;
	public static final int btn_feedback_commit = 2131361905;
	public static final int btn_selected_image = 2131362438;
	public static final int btn_send = 2131362444;
	public static final int btn_set_mode_keyboard = 2131362440;
	public static final int btn_show_expression = 2131362215;
	public static final int call_phone_btn = 2131362131;
	/**
	 * cancel is 2131361804, inside the run of short generic names from 2131361792 to 2131361814,
	 * while cancel_button (2131362014), myinterestingcollege_compare_cancel (2131362281),
	 * customer_dialog_cancel (2131362482), view_custom_shared_cancle_btn (2131362487) and
	 * customer_wheel_cancel_tv (2131362489) each carry their own value. No two of these six are
	 * equal, so an equality test against one never matches another.
	 */
	public static final int cancel = 2131361804;
	public static final int cancel_button = 2131362014;
	public static final int category_line = 2131362069;
	public static final int category_ok = 2131362072;
	public static final int category_reset = 2131362071;
	/**
	 * The modifier order final public static means exactly the same as public static final, so
	 * this is still a compile-time constant. Its value 2131362070 lies between category_line
	 * (2131362069) and category_reset (2131362071); category_type_listview is 2131362068 and
	 * category_ok is 2131362072, making the five category constants one consecutive run.
	 */
	final public static int category_type_content_listview = 2131362070;
	public static final int category_type_listview = 2131362068;
	public static final int channel_logo = 2131362041;
	public static final int circle_container = 2131362156;
	/**
	 * clickRemove (2131361796) and click_remove (2131361792) differ only in letter case and an
	 * underscore, yet their values differ by 4; Java identifiers are case-sensitive, so these are
	 * two unrelated fields. Both belong to the opening run 2131361792 to 2131361814, which in
	 * value order reads click_remove, drag_handle, expand_collapse, expandable_text, clickRemove,
	 * flingRemove, onDown, onLongPress, onMove, back, none, text, cancel and onward to underline.
	 */
	public static final int clickRemove = 2131361796;
	public static final int click_remove = 2131361792;
	public static final int clock_hour = 2131362048;
	public static final int clock_minite = 2131362049;
	public static final int coffee_grid_squareimageview = 2131362428;
	public static final int coffeehouse_cafe_comment_divider = 2131362436;
	public static final int coffeehouse_cafe_post_comment = 2131362435;
	public static final int coffeehouse_cafe_post_comment_reply = 2131362437;
	public static final int coffeehouse_replays_container = 2131362453;
	public static final int college_List_headbar = 2131361877;
	public static final int college_addr = 2131362129;
	public static final int college_category_view = 2131361888;
	public static final int college_chart = 2131362097;
	/**
	 * college_compare_headbar (2131361839), college_compare_title_listview (2131361840),
	 * college_compare_viewpager (2131361841), college_compare_division (2131361842),
	 * college_compare_last_btn (2131361843) and college_compare_next_btn (2131361844) form one
	 * consecutive run. college_compare_item_container (2131362339) and college_compare_item_text
	 * (2131362340) sit exactly 500 above the headbar, so a shared name prefix does not place two
	 * constants near each other in value.
	 */
	public static final int college_compare_division = 2131361842;
	public static final int college_compare_headbar = 2131361839;
	public static final int college_compare_item_container = 2131362339;
	public static final int college_compare_item_text = 2131362340;
	public static final int college_compare_last_btn = 2131361843;
	public static final int college_compare_next_btn = 2131361844;
	public static final int college_compare_title_listview = 2131361840;
	public static final int college_compare_viewpager = 2131361841;
	public static final int college_cover_alpha_mask = 2131361863;
	public static final int college_detail_error_view = 2131361868;
	/**
	 * college_detail_follow (2131361874) and college_detail_share (2131361876) are separate from
	 * collegedetailactivity_follow (2131361866) and collegedetailactivity_share (2131361872); all
	 * four numbers differ, so comparing an id with one follow or share constant is false for the
	 * other. college_detail_follow_txt, at 2131361875, is the value between the first pair.
	 */
	public static final int college_detail_follow = 2131361874;
	public static final int college_detail_follow_txt = 2131361875;
	public static final int college_detail_share = 2131361876;
	/**
	 * college_detail_tab_container (2131361846) and content_frame_container (2131361847) are
	 * followed by four page and fragment pairs in which each fragment constant is its page
	 * container plus one: admit_page_container 2131361848 with frament_college_admit 2131361849,
	 * intro_page_container 2131361850 with 2131361851, employment_page_container 2131361852 with
	 * frament_college_employ 2131361853, and comment_page_container 2131361854 with
	 * frament_college_comment 2131361855.
	 */
	public static final int college_detail_tab_container = 2131361846;
	public static final int college_header_view = 2131361856;
	public static final int college_icon = 2131361859;
	public static final int college_landscape = 2131361858;
	public static final int college_line_container = 2131362079;
	public static final int college_listview = 2131361887;
	public static final int college_major_container = 2131362101;
	public static final int college_major_divider = 2131362078;
	public static final int college_name = 2131361860;
	public static final int college_query_headbar = 2131362149;
	public static final int college_rangking = 2131361861;
	public static final int college_realtive_info_tab_indicator = 2131362151;
	public static final int college_relative_info_viewpager = 2131362152;

	public static final int college_score_container = 2131362343;
	public static final int college_tab_indicator = 2131361867;
	public static final int college_tel = 2131362130;
	public static final int college_type = 2131362128;
	public static final int college_type_container = 2131362065;
	public static final int college_type_listview = 2131362066;
	public static final int college_type_select = 2131361882;
	public static final int college_type_view = 2131361883;
	public static final int collegedetailactivity_backview_container =2131361869;
	public static final int collegedetailactivity_focus = 2131361871;
	public static final int collegedetailactivity_follow = 2131361866;
	public static final int collegedetailactivity_message = 2131361873;
	public static final int collegedetailactivity_share = 2131361872;
	public static final int collge_icon_container = 2131362342;
	public static final int comment_addimg_container = 2131361995;
	public static final int comment_content = 2131362337;
	public static final int comment_page_container = 2131361854;
	
	public static final int comment_list = 2131362108;
	public static final int comment_loading_container = 2131362107;

	public static final int content = 2131362412;
	public static final int content_container = 2131361886;
	public static final int content_frame = 2131361838;

	public static final int content_frame_container = 2131361847;
	public static final int count = 2131362427;	
	public static final int current_question_num = 2131361974;
	public static final int custom_dialog_message = 2131362481;
	public static final int custom_dialog_title = 2131362480;
	
	public static final int custom_full_video_view = 2131361896;
	public static final int custom_webview = 2131361895;
	
	public static final int custom_webview_error_view = 2131361897;
	public static final int custom_webview_headbar = 2131361894;
	
	/**
	 * customer_dialog_cancel, customer_dialog_line and customer_dialog_ok are 2131362482,
	 * 2131362483 and 2131362484, so the line sits numerically between the two buttons. The wheel
	 * constants run customer_wheel_cancel_tv 2131362489, customer_wheel_ok_tv 2131362490,
	 * customer_wheel_container 2131362491, customer_wheel 2131362492, customer_wheel_viewstub
	 * 2131362493 and customer_wheel_second 2131362494; 2131362485 to 2131362488 in between belong
	 * to the view_custom_shared constants.
	 */
	public static final int customer_dialog_cancel = 2131362482;
	public static final int customer_dialog_line = 2131362483;
	public static final int customer_dialog_ok = 2131362484;
	public static final int customer_wheel = 2131362492;
	public static final int customer_wheel_cancel_tv = 2131362489;
	public static final int customer_wheel_container = 2131362491;
	public static final int customer_wheel_ok_tv = 2131362490;
	public static final int customer_wheel_second = 2131362494;
	public static final int customer_wheel_viewstub = 2131362493;

	public static final int default_pic_container = 2131362033;
	public static final int delete_btn = 2131362032;
	public static final int delete_btn_container = 2131362546;
	public static final int delete_expression = 2131362353;
	public static final int delete_photo_btn = 2131361990;
	public static final int delete_test_result = 2131362357;
	public static final int description = 2131362407;	
	public static final int dial_view = 2131362516;
	public static final int dial_view_bg = 2131362515;
	public static final int dialog_costomer_tow_wheel_view = 2131362502;
	public static final int dialog_costomer_wheel_view = 2131362503;
	public static final int dialog_custom_shared_view = 2131362501;					
	public static final int display_name = 2131362341;
	public static final int divider = 2131362213;
	public static final int divider_line = 2131362386;
	public static final int doctor_num = 2131362122;
	public static final int drag_handle = 2131361793;
	public static final int edit_feedback_content = 2131361903;
	public static final int edit_feedback_qq = 2131361904;
	public static final int edittext_layout = 2131362441;
	public static final int employ_data_container = 2131362112;
	public static final int employ_loading_container = 2131362111;
	public static final int employ_rate_major_top_list_view = 2131362118;
	public static final int employ_rate_view = 2131362114;
	public static final int employment_page_container = 2131361852;
	public static final int error_view = 2131361826;
	/**
	 * errorview_content_container (2131362547), errorview_error_container (2131362548),
	 * errorview_image (2131362549) and errorview_text (2131362550) are consecutive, with
	 * refresh_button at 2131362551 and errorview_loading_container at 2131362552;
	 * popupwindow_error_image and popupwindow_error_text follow at 2131362553 and 2131362554.
	 * errorview_loading_view (2131361945) and errorview_loading_text (2131361946) share the prefix
	 * but lie about six hundred lower, next to major_loading_view_container at 2131361944.
	 */
	public static final int errorview_content_container = 2131362547;	
	public static final int errorview_error_container = 2131362548;
	public static final int errorview_image = 2131362549;
	public static final int errorview_loading_container = 2131362552;
	public static final int errorview_loading_text = 2131361946;
	public static final int errorview_loading_view = 2131361945;
	public static final int errorview_text = 2131362550;
	
	public static final int et_sendmessage = 2131362442;
	
	
	public static final int expand_collapse = 2131361794;
	public static final int expandable_text = 2131361795;
	public static final int expect_score_stripview = 2131362092;
	public static final int express_gridview = 2131362504;
	public static final int expression_indicator = 2131362557;
	public static final int expression_view_container = 2131362555;
	public static final int expression_viewpager = 2131362556;
	public static final int fenshu_container = 2131362325;
	public static final int finish_btn = 2131361829;
	public static final int first_level_error_view = 2131362055;
	public static final int flingRemove = 2131361797;
	public static final int focus_button = 2131362541;
	public static final int followtoast_tip = 2131362505;
	public static final int footer_container = 2131361827;
	public static final int footer_more = 2131362394;
	public static final int footer_progress = 2131362395;
	public static final int footer_view = 2131362401;
	public static final int fragment_cafe_container = 2131362142;
	/**
	 * The suffixes 0 and 1 line up with consecutive values, 2131362109 and 2131362110, so the
	 * second container is the first plus one. comment_list (2131362108) is directly below this
	 * pair and employ_loading_container (2131362111) directly above.
	 */
	public static final int fragment_college_compare_container_0 = 2131362109;
	public static final int fragment_college_compare_container_1 = 2131362110;
	/**
	 * The four lookcollege containers are declared in name order querybatch, querymajor,
	 * queryschool, ranklist, but their values run queryschool 2131362145, querymajor 2131362146,
	 * querybatch 2131362147, ranklist 2131362148. fragment_lookcollege_search (2131362141),
	 * fragment_cafe_container (2131362142), qa_enter (2131362143) and qa_enter_new_msg
	 * (2131362144) lead straight into that run.
	 */
	public static final int fragment_college_lookcollege_querybatch_container = 2131362147;
	public static final int fragment_college_lookcollege_querymajor_container = 2131362146;
	public static final int fragment_college_lookcollege_queryschool_container = 2131362145;
	public static final int fragment_college_lookcollege_ranklist_container = 2131362148;

	public static final int fragment_college_relativeinfofragment_container = 2131362153;
	public static final int fragment_college_relativeinfofragment_info_sub_listview = 2131362154;
	public static final int fragment_college_sciencebatchfragment_artslist = 2131361835;
	public static final int fragment_college_sciencebatchfragment_sciencelist = 2131361834;
	

	public static final int fragment_lookcollege_search = 2131362141;
	public static final int fragment_myinterestingcollege_start_compare = 2131362280;
	public static final int fragment_quesionlist_sub_listview = 2131362221;
	public static final int fragment_question_list_container = 2131362220;
	public static final int fragment_shared_mefragment_headbar = 2131362275;
	public static final int frament_college_admit = 2131361849;

	public static final int frament_college_comment = 2131361855;
	public static final int frament_college_employ = 2131361853;
	public static final int frament_college_intro = 2131361851;
	public static final int frament_navigaiton = 2131361906;
	/**
	 * gaokao_countdown_container is 2131362035. The next value, 2131362036, is
	 * splashactivity_calendar, then gaokao_remain_days_hundred 2131362037, gaokao_remain_days_ten
	 * 2131362038, gaokao_remain_days_one 2131362039 and gaokao_slogan 2131362040. The source lists
	 * hundred, one, ten because of alphabetical order; by value the order is hundred, ten, one.
	 */
	public static final int gaokao_countdown_container = 2131362035;
	public static final int gaokao_remain_days_hundred = 2131362037;
	public static final int gaokao_remain_days_one = 2131362039;
	public static final int gaokao_remain_days_ten = 2131362038;
	public static final int gaokao_slogan = 2131362040;
	public static final int grid_imageview = 2131362378;
	public static final int gridview = 2131361825;
	public static final int group_idicator = 2131362387;
	/**
	 * guide_1_science_container, guide_1_science_img, guide_1_science_ch_txt and
	 * guide_1_science_en_txt are 2131362309 to 2131362312, and the arts set repeats that order at
	 * 2131362313 to 2131362316, so each arts value equals its science counterpart plus 4; for the
	 * image, 2131362310 + 4 = 2131362314. guide_1_exam_major, at 2131362197, lies well outside
	 * this range.
	 */
	public static final int guide_1_arts_ch_txt = 2131362315;
	public static final int guide_1_arts_container = 2131362313;
	public static final int guide_1_arts_en_txt = 2131362316;
	public static final int guide_1_arts_img = 2131362314;
	public static final int guide_1_exam_major = 2131362197;
	public static final int guide_1_exam_region = 2131362322;
	public static final int guide_1_my_score = 2131362306;
	public static final int guide_1_my_score_line = 2131362307;
	public static final int guide_1_science_ch_txt = 2131362311;
	public static final int guide_1_science_container = 2131362309;
	public static final int guide_1_science_en_txt = 2131362312;
	public static final int guide_1_science_img = 2131362310;
	public static final int guide_1_select_college = 2131362323;
	/**
	 * guide_1_set_score 2131362305, guide_1_my_score 2131362306, guide_1_my_score_line 2131362307
	 * and max_score_view 2131362308 lead straight into the science run that starts at 2131362309,
	 * and top_view at 2131362304 is just below them.
	 */
	public static final int guide_1_set_score = 2131362305;
	public static final int guide_closed = 2131362497;

	public static final int head_bg_progress = 2131362396;
	public static final int head_clock = 2131362399;
	public static final int head_pic_bg = 2131362243;
	public static final int head_progressBar = 2131362397;
	public static final int head_tipsTextView = 2131362400;
	public static final int head_user = 2131362242;
	/**
	 * The headbar constants form one consecutive run: headbar_left_btn_container 2131362558,
	 * headbar_left_btn 2131362559, headbar_left_text 2131362560, headbar_right_btn_container
	 * 2131362561, headbar_right_btn 2131362562, headbar_right_message_num 2131362563,
	 * headbar_right_text 2131362564 and headbar_title 2131362565. Each container is one below its
	 * button, although name order lists the button first.
	 */
	public static final int headbar_left_btn = 2131362559;
	public static final int headbar_left_btn_container = 2131362558;
	public static final int headbar_left_text = 2131362560;
	public static final int headbar_right_btn = 2131362562;
	public static final int headbar_right_btn_container = 2131362561;
	public static final int headbar_right_message_num = 2131362563;
	public static final int headbar_right_text = 2131362564;
	public static final int headbar_title = 2131362565;
	public static final int header_back_container = 2131361819;
	public static final int header_container = 2131361818;
	public static final int header_title = 2131361820;
	/**
	 * The three risk levels share one layout of values, each as a container, then probability,
	 * then count: high at 2131362172, 2131362173, 2131362174; mid at 2131362175, 2131362176,
	 * 2131362177; low at 2131362178, 2131362179, 2131362180. So a level's count is always its
	 * container plus 2, while the declarations are spread under the high_, low_, mid_ and
	 * recomment_ prefixes.
	 */
	public static final int high_risk_college_count = 2131362174;
	public static final int high_risk_probability = 2131362173;
	public static final int history_container = 2131361982;
	public static final int history_tag = 2131362029;
	public static final int hoistory_test_result = 2131361983;
    public static final int hot_sort = 2131362432;
	public static final int iflat_url = 2131362042;
	public static final int iflat_version = 2131362034;
	public static final int image = 2131362425;	
	public static final int imageView = 2131362207;
	public static final int image_add_imageview = 2131361996;
	public static final int image_browse_big_image = 2131362566;
	public static final int image_paper = 2131362373;
	public static final int important_major = 2131362138;
	public static final int important_major_list_view = 2131362140;
	public static final int important_major_num = 2131362123;
	public static final int important_major_title = 2131362139;
	public static final int indicator_selected_imageview = 2131362577;
	public static final int indicator_title_icon = 2131362581;
	
	public static final int info_icon = 2131362348;
	public static final int info_snippet = 2131362350;
	public static final int info_tag_container = 2131362351;
	public static final int info_title = 2131362349;
	/**
	 * The input support constants interleave with others by value: btn_selected_image 2131362438,
	 * keyboard_expression_container 2131362439, btn_set_mode_keyboard 2131362440, edittext_layout
	 * 2131362441, et_sendmessage 2131362442, input_support_content_count 2131362443, btn_send
	 * 2131362444, input_support_container 2131362445, iv_checkbox_left 2131362446,
	 * input_support_anonymity_checkbox 2131362447, content_count_container 2131362448,
	 * content_count_two 2131362449, content_delete 2131362450 and input_expression_view
	 * 2131362451.
	 */
	public static final int input_expression_view = 2131362451;	
	public static final int input_support_anonymity_checkbox = 2131362447;	
	public static final int input_support_container = 2131362445;
	public static final int input_support_content_count = 2131362443;
	public static final int input_support_content_count_container = 2131362448;	
	public static final int input_support_content_count_two = 2131362449;
	public static final int input_support_content_delete = 2131362450;
	public static final int interest_add = 2131362347;
	public static final int interest_compare_add = 2131362361;
	public static final int into_textview = 2131362132;
	public static final int intro_data_container = 2131362120;
	public static final int intro_loading_container = 2131362119;
	public static final int intro_page_container = 2131361850;
	public static final int introfragment_female = 2131362125;
	public static final int introfragment_male = 2131362126;
	public static final int item_batch_sciencebatch_list_firstbatch = 2131362334;
	public static final int item_batch_sciencebatch_list_secondbatch = 2131362335;
	public static final int item_batch_sciencebatch_list_thirdbatch = 2131362336;
	public static final int item_batch_sciencebatch_list_year = 2131362333;
	public static final int item_infolist_info_content = 2131362360;
	public static final int item_infolist_info_image = 2131362359;
	public static final int item_infolist_info_image_bg = 2131362358;
	public static final int item_province = 2131362375;
	public static final int item_province_line = 2131362376;
	public static final int item_search_history = 2131362383;
	public static final int iv_checkbox_left = 2131362446;
	public static final int iv_picture = 2131362544;
	public static final int kemu_container = 2131362326;
	public static final int key_word_container = 2131361938;
	public static final int keyboard_expression_container = 2131362439;	
	
	public static final int kindly_reminder = 2131361984;
	public static final int left = 2131361810;
	/**
	 * The left side runs left_progress_admit_probility 2131362080, left_admit_probility
	 * 2131362081, its tip 2131362082, left_expect_line_tip 2131362083 and left_expect_line_score
	 * 2131362084. The right side starts with right_admit_container 2131362085 and repeats the same
	 * five kinds at 2131362086 to 2131362090, ending with right_iflat_suggest_container
	 * 2131362091; so each right value is its left counterpart plus 6, e.g. 2131362081 + 6 =
	 * 2131362087.
	 */
	public static final int left_admit_probility = 2131362081;
	public static final int left_admit_probility_tip = 2131362082;
	public static final int left_expect_line_score = 2131362084;
	public static final int left_expect_line_tip = 2131362083;
	
	/**
	 * left_history_line_tip (2131362094), line_history_divider (2131362095) and
	 * right_history_line_tip (2131362096) are consecutive, so the divider lies numerically between
	 * the two tips. expect_score_stripview (2131362092) and my_score_stripview (2131362093) sit
	 * directly below them.
	 */
	public static final int left_history_line_tip = 2131362094;
	public static final int left_progress_admit_probility = 2131362080;
	public static final int leftrightview_divider = 2131362574;
	public static final int leftrightview_icon = 2131362571;
	public static final int leftrightview_icon_contianer = 2131362570;
	public static final int leftrightview_left_text = 2131362573;
	public static final int leftrightview_right_text = 2131362572;
	public static final int line_history_divider = 2131362095;
	public static final int loaded_message_textview = 2131362332;
	public static final int loading_container = 2131361978;
	public static final int loading_error_container = 2131362567;
	public static final int loading_progressbar = 2131362331;
	public static final int loading_text = 2131362106;
	/**
	 * login_headbar 2131362255, login_input_container 2131362256, login_username 2131362257,
	 * login_password 2131362258, login_button 2131362259 and login_forget_password_tip 2131362260
	 * are consecutive. The register verify constants occupy the six values just below, from
	 * register_verify_phone_headbar at 2131362249 to verify_error_tip at 2131362254, and
	 * register_phone_protocol_container follows at 2131362261.
	 */
	public static final int login_button = 2131362259;
	public static final int login_forget_password_tip = 2131362260;
	public static final int login_headbar = 2131362255;
	public static final int login_input_container = 2131362256;
	public static final int login_password = 2131362258;
	/**
	 * The login type constants come in three sets of container, icon and title:
	 * login_type_weixin_container, login_type_weixin and login_type_weixin_title at 2131362262 to
	 * 2131362264, the qq set at 2131362265 to 2131362267, and a set at 2131362268 to 2131362270
	 * whose container is named login_type_weibo_container while its icon and title use the
	 * login_type_sina prefix. Searching by one prefix alone finds only part of that third set.
	 */
	public static final int login_type_qq = 2131362266;
	public static final int login_type_qq_container = 2131362265;
	public static final int login_type_qq_title = 2131362267;
	public static final int login_type_sina = 2131362269;
	public static final int login_type_sina_title = 2131362270;
	public static final int login_type_weibo_container = 2131362268;
	public static final int login_type_weixin = 2131362263;
	public static final int login_type_weixin_container = 2131362262;
	public static final int login_type_weixin_title = 2131362264;
	
	public static final int login_username = 2131362257;
	
	public static final int low_risk_college_count = 2131362180;
	
	public static final int low_risk_probability = 2131362179;
	public static final int main_guide_cover_container = 2131361907;
	public static final int major_bachelor_list = 2131361941;
	
	public static final int major_categorize_dismiss_view = 2131362509;
	
	public static final int major_college_list = 2131361942;
	public static final int major_container = 2131362052;
	public static final int major_content_container = 2131361916;
	public static final int major_content_frame_container = 2131361924;
	public static final int major_course_list = 2131361928;
	
	public static final int major_course_page_container = 2131361927;
	public static final int major_description = 2131361926;
	
	public static final int major_detail_container = 2131361918;
	public static final int major_error_view_container = 2131361943;
	/**
	 * The three major levels repeat one layout of four values each: container, listview, level
	 * error view, line. First is 2131362053 to 2131362056, second 2131362057 to 2131362060, and
	 * third 2131362061 to 2131362063 plus major_ok at 2131362064. major_second_error_view
	 * (2131362506) and major_third_error_view (2131362508) are separate values from
	 * second_level_error_view and third_level_error_view, with major_space_line at 2131362507
	 * between them.
	 */
	public static final int major_first_container = 2131362053;
	public static final int major_first_level_container = 2131361935;
	public static final int major_first_level_listview = 2131362054;
	public static final int major_first_level_title = 2131361936;
	public static final int major_first_line = 2131362056;
	public static final int major_headbar = 2131361913;
	
	public static final int major_header_view_container = 2131361917;
	public static final int major_hot_listview = 2131361939;
	public static final int major_id = 2131361922;
	public static final int major_info_page_container = 2131361925;
	public static final int major_item_view_full_line = 2131362372;
	public static final int major_item_view_name = 2131362370;
	public static final int major_item_view_part_line = 2131362371;
	/**
	 * major_line1, major_line2 and major_line3 are 2131362367, 2131362368 and 2131362369, so the
	 * numeric suffix matches the value order. Their tip constants follow the same order in another
	 * range, 2131362328, 2131362329 and 2131362330, directly before loading_progressbar at
	 * 2131362331; each tip is its line minus 39.
	 */
	public static final int major_line1 = 2131362367;
	public static final int major_line1_tip = 2131362328;
	public static final int major_line2 = 2131362368;
	public static final int major_line2_tip = 2131362329;
	public static final int major_line3 = 2131362369;
	public static final int major_line3_tip = 2131362330;
	public static final int major_list_view = 2131362103;
	public static final int major_loading_view_container = 2131361944;
	public static final int major_name = 2131362366;
	public static final int major_ok = 2131362064;
	public static final int major_query_headbar = 2131361933;
	public static final int major_query_headbar_container = 2131361932;
	public static final int major_qury_container = 2131361940;
	public static final int major_ranking_empty = 2131361931;
	public static final int major_ranking_list_view = 2131361930;
	public static final int major_root_container = 2131361912;
	public static final int major_school_ranking_page_container = 2131361929;
	public static final int major_scroll_container = 2131361915;
	public static final int major_second_container = 2131362057;
	public static final int major_second_error_view = 2131362506;
	public static final int major_second_level_listview = 2131362058;
	public static final int major_second_line = 2131362060;
	public static final int major_select = 2131361880;
	public static final int major_space_line = 2131362507;
	public static final int major_tab_indicator = 2131361923;
	public static final int major_third_container = 2131362061;
	public static final int major_third_error_view = 2131362508;
	public static final int major_third_level_listview = 2131362062;
	public static final int major_view = 2131361881;
	public static final int major_years = 2131361920;
	public static final int majordetail_id_tip = 2131361921;
	public static final int majordetail_year_tip = 2131361919;
	public static final int majordetailactivity_follow = 2131361914;
	public static final int majorrankingitem_college_name = 2131362513;
	public static final int majorrankingitem_college_ranking = 2131362514;
	public static final int majorrankingitem_icon_contianer = 2131362510;
	public static final int majorrankingitem_position_icon = 2131362511;
	public static final int majorrankingitem_position_text = 2131362512;
	public static final int majorselectactivity_hot_major_container = 2131361937;
	public static final int mask_view = 2131362517;
	public static final int master_num = 2131362121;
	public static final int max_score_view = 2131362308;
	public static final int menufragment_menu_avator_container = 2131362186;
	public static final int message = 2131361805;
	public static final int mid_risk_college_count = 2131362177;
	public static final int mid_risk_probability = 2131362176;
	public static final int more = 2131362542;
	public static final int more_container = 2131362067;
	public static final int more_select = 2131361884;
	public static final int more_view = 2131361885;
	public static final int my_answer = 2131362199;
	public static final int my_focus = 2131362201;
	public static final int my_focus_container = 2131362200;
	public static final int my_list_viewpager = 2131362002;
	public static final int my_qa_community = 2131362020;
	public static final int my_score_stripview = 2131362093;
	public static final int my_score_view = 2131362100;
	public static final int my_setting = 2131362203;
	public static final int my_share = 2131362205;
	public static final int my_tab_indicator = 2131362001;
	public static final int mycollege_headbar = 2131361947;
	public static final int mycollege_listview = 2131361948;
	public static final int mycollge_compare = 2131361949;
	public static final int myiflat_change_network = 2131362206;
	public static final int myiflat_gender_item = 2131361970;
	public static final int myiflat_image_cancle = 2131362077;
	public static final int myiflat_mobile_item = 2131361971;
	public static final int myiflat_modifypassword_forget_textview = 2131361962;
	public static final int myiflat_modifypassword_headbar = 2131361959;
	public static final int myiflat_modifypassword_tip = 2131361961;
	public static final int myiflat_newpassword_input = 2131361963;
	public static final int myiflat_newpassword_tip = 2131361964;
	public static final int myiflat_nikename_item = 2131361969;
	public static final int myiflat_oldpassword_input = 2131361960;
	public static final int myiflat_resetpassword_headbar = 2131362293;
	public static final int myiflat_setting_parent = 2131362202;
	public static final int myiflat_shared_btn = 2131362204;
	public static final int myiflat_tip_text = 2131362274;
	
	/**
	 * Values from 2131362184 to 2131362206 hold the myiflat group. Each item comes one above its
	 * container: myiflatfragment_my_major_container 2131362190 with my_major 2131362191, area
	 * 2131362192 with 2131362193, score 2131362194 with 2131362195, my_focus_container 2131362200
	 * with my_focus 2131362201. myiflatfragment_my_answer (2131362198) and my_answer (2131362199)
	 * are two different values.
	 */
	public static final int myiflat_userinfo_container = 2131362187;
	public static final int myiflatfragment_gaokaoleftdays = 2131362189;
	public static final int myiflatfragment_message_container = 2131362185;
	public static final int myiflatfragment_my_answer = 2131362198;
	public static final int myiflatfragment_my_area = 2131362193;
	public static final int myiflatfragment_my_area_container = 2131362192;
	public static final int myiflatfragment_my_major = 2131362191;
	public static final int myiflatfragment_my_major_container = 2131362190;
	public static final int myiflatfragment_my_question = 2131362196;
	public static final int myiflatfragment_my_score = 2131362195;
	public static final int myiflatfragment_my_score_container = 2131362194;
	public static final int myiflatfragment_user_header_img = 2131362188;
	public static final int myiflatfragment_user_nikename = 2131362184;
	public static final int myinterestingcollege_compare_cancel = 2131362281;
	public static final int myinterestingcollege_compare_confirm = 2131362282;
	public static final int mymajor_headbar = 2131361950;
	public static final int mymajor_listview = 2131361951;
	public static final int myquestionactivity_header = 2131362025;
	public static final int mywealth_headbar = 2131361816;
	public static final int name = 2131362426;
	public static final int navigate_to_albums_btn = 2131361822;
	/**
	 * The navigation constants are declared as look_data, main, personal, relative_info, but their
	 * values run navigation_main 2131362300, navigation_relative_info 2131362301,
	 * navigation_look_data 2131362302, navigation_personal 2131362303. frament_navigaiton is
	 * unrelated in value at 2131361906.
	 */
	public static final int navigation_look_data = 2131362302;
	public static final int navigation_main = 2131362300;
	public static final int navigation_personal = 2131362303;
	public static final int navigation_relative_info = 2131362301;
	public static final int navigtion_item_content_container = 2131362521;
	public static final int navigtion_item_icon = 2131362522;
	public static final int navigtion_item_new_msg = 2131362524;
	public static final int navigtion_item_title = 2131362523;
	public static final int news_read_count = 2131362352;
	public static final int next_page = 2131362404;
	public static final int nickname = 2131362247;
	public static final int nikename_input_container = 2131362272;
	public static final int nodata_loading_container = 2131362104;
	public static final int none = 2131361802;
	public static final int onDown = 2131361798;
	public static final int onLongPress = 2131361799;
	public static final int onMove = 2131361800;
	public static final int page_indicator_text = 2131361987;

	public static final int page_title_bar_container = 2131362580;
	public static final int page_title_bar_divider = 2131362578;
	public static final int page_turning_view = 2131362398;
	public static final int paper_test_result_footer = 2131361898;
	public static final int password = 2131362248;
	public static final int paused_text = 2131362409;
	public static final int personality_test_enter_headbar = 2131361979;
	public static final int personality_test_headbar = 2131361972;
	public static final int photoAlbumView = 2131362219;
	public static final int photo_browser_headbar = 2131362239;
	public static final int photo_browser_pager = 2131362238;
	public static final int photo_imageview = 2131362545;
	public static final int photo_index_of_size = 2131362241;
	public static final int pie_layout = 2131362166;
	public static final int pie_layout_container = 2131362165;
	public static final int popupwindow_error_image = 2131362553;
	public static final int popupwindow_error_text = 2131362554;
	public static final int popupwindow_loading_view = 2131362168;

	/**
	 * post_action_comment, post_action_praise and post_action_share each use container, icon and
	 * title in that value order: 2131362455 to 2131362457, 2131362458 to 2131362460 and 2131362461
	 * to 2131362463. post_action_reply_container (2131362470) and
	 * post_action_reply_praise_container (2131362471) sit apart, after post_card_header_view,
	 * update_time, text_content, post_card_image_view, post_comment_action_view and time_publish
	 * at 2131362464 to 2131362469.
	 */
	public static final int post_action_comment_container = 2131362455;
	public static final int post_action_comment_icon = 2131362456;
	public static final int post_action_comment_title = 2131362457;
	public static final int post_action_praise_container = 2131362458;
	public static final int post_action_praise_icon = 2131362459;
	public static final int post_action_praise_title = 2131362460;
	public static final int post_action_reply_container = 2131362470;
	public static final int post_action_reply_praise_container = 2131362471;
	public static final int post_action_share_container = 2131362461;
	public static final int post_action_share_icon = 2131362462;
	public static final int post_action_share_title = 2131362463;
	public static final int post_body_attribute_container = 2131362472;
	public static final int post_body_attribute_text = 2131362473;

	public static final int post_card_header_view = 2131362464;
	public static final int post_card_image_view = 2131362467;
	public static final int post_comment_action_view = 2131362468;
	public static final int post_comment_dividing_container = 2131362429;
	public static final int post_comment_header_container = 2131362430;
	public static final int post_comment_reply_list_view = 2131362475;
	public static final int post_comment_view = 2131362474;
	public static final int post_header_user_gender_icon = 2131362539;
	public static final int post_header_user_icon = 2131362537;
	public static final int post_header_user_name = 2131362538;
	public static final int post_header_user_province = 2131362540;
	public static final int post_image_grid_view = 2131362476;
	public static final int post_image_one_image_view = 2131362477;
	public static final int post_image_one_image_view_corner = 2131362478;
	public static final int post_photo_title_container = 2131362240;
	public static final int post_replay_all_content = 2131362452;
	public static final int pre_question = 2131362402;
	public static final int preview_photo_btn = 2131361828;
	public static final int professional_test_container = 2131361901;
	public static final int professoional_test = 2131361902;
	public static final int progress_bar = 2131362408;
	public static final int progress_bar_parent = 2131362417;
	/**
	 * progress_employment_rate (2131362113) sits among the employ constants 2131362111 to
	 * 2131362118, whereas progress_employment_rate1 and progress_employment_rate2 are 2131362157
	 * and 2131362158, next to circle_container (2131362156) and recommendfragment_my_avater
	 * (2131362159). The unsuffixed name is not the first of a numbered series.
	 */
	public static final int progress_employment_rate = 2131362113;
	public static final int progress_employment_rate1 = 2131362157;
	public static final int progress_employment_rate2 = 2131362158;
	public static final int progress_loading_view = 2131362105;
	public static final int progress_text = 2131362406;
	public static final int province_view = 2131362098;
	public static final int publish_content_input = 2131362214;
	public static final int publish_header = 2131362208;
	public static final int qa_enter = 2131362143;
	public static final int qa_enter_new_msg = 2131362144;
	public static final int qa_home_headbar = 2131362017;
	public static final int qa_mine_headbar = 2131361999;
	public static final int qa_search_List_headbar = 2131362009;
	public static final int quesion_search_list_listview = 2131362015;
	public static final int question_add_btn = 2131362222;
	public static final int question_answer_listview = 2131362006;
	public static final int question_content = 2131362212;
	public static final int question_detail_container = 2131362209;
	public static final int question_detail_headbar = 2131362004;
	public static final int question_detail_headbar_container = 2131362003;
	public static final int question_home_headbar_my_container = 2131362019;
	public static final int question_home_headbar_new_msg = 2131362021;
	public static final int question_index = 2131362391;
	public static final int question_list_tab_indicator = 2131362023;
	public static final int question_list_view = 2131361977;
	public static final int question_list_viewpager = 2131362024;
	public static final int question_progress = 2131361976;
	public static final int question_type_view = 2131362377;
	public static final int questiondetail_start_answer = 2131362007;
	public static final int questiondetailactivity_follow = 2131362005;
	public static final int questionfragment_answer_container = 2131362224;
	public static final int questionfragment_start_answer = 2131362225;
	public static final int recommed_set_score_tip = 2131362171;
	public static final int recommend_explain = 2131362155;
	public static final int recommend_intro_contnet = 2131362027;
	public static final int recommend_loading_view = 2131362183;
	public static final int recommendfragment_city_ranking = 2131362161;
	public static final int recommendfragment_employ_test_container = 2131362181;
	public static final int recommendfragment_my_avater = 2131362159;
	public static final int recommendfragment_my_score_view = 2131362160;
	public static final int recommendfragment_test_policy = 2131362182;
	public static final int recomment_high_risk_college_container = 2131362172;
   	public static final int recomment_low_risk_college_container = 2131362178;
    public static final int recomment_mid_risk_college_container = 2131362175;
    public static final int record_remain_time = 2131362586;
    public static final int record_remain_time_container = 2131362585;
    public static final int refresh_button = 2131362551;
    /**
     * From register_phone_headbar at 2131362283 the values run through
     * register_phone_input_container, register_phone_number, verify_phone_error_tip,
     * register_setting_password_input, register_send_verify_code, register_button,
     * register_costomer_wheel_view, register_setting_passward_tip and register_password_tip,
     * ending at 2131362292. register_phone_protoclo_ckb (2131362595) and
     * register_phone_protocol_tv (2131362596) lie near the top of the range, far from
     * register_phone_protocol_container at 2131362261.
     */
    public static final int register_button = 2131362289;
    public static final int register_costomer_wheel_view = 2131362290;
    public static final int register_password_tip = 2131362292;
    public static final int register_phone_headbar = 2131362283;
    
    public static final int register_phone_input_container = 2131362284;
    public static final int register_phone_number = 2131362285;
    public static final int register_phone_protoclo_ckb = 2131362595;
    public static final int register_phone_protocol_container = 2131362261;
    
    public static final int register_phone_protocol_tv = 2131362596;
    public static final int register_send_verify_code = 2131362288;
    public static final int register_setting_passward_tip = 2131362291;

    public static final int register_setting_password_input = 2131362287;
    public static final int register_supply_headbar = 2131361965;
    public static final int register_supply_header_arrow_image = 2131361967;
    public static final int register_supply_header_container = 2131361966;

    public static final int register_supply_header_image = 2131361968;
    public static final int register_supply_user_area = 2131362044;
    public static final int register_supply_user_gender = 2131362043;
    public static final int register_supply_user_school = 2131362045;
    public static final int register_verify_code_input = 2131362253;
    public static final int register_verify_code_tip = 2131362252;
    public static final int register_verify_code_tip_container = 2131362251;
    public static final int register_verify_phone_headbar = 2131362249;
    public static final int register_verify_phone_input_container = 2131362250;
    public static final int relativeLayout1 = 2131362393;
    public static final int relative_info_container = 2131362150;
    public static final int relative_major_container = 2131362133;
   	public static final int replay_more_listview = 2131361992;
    public static final int replays_look_more = 2131362454;
    /**
     * The reset constants follow the register run without a gap: myiflat_resetpassword_headbar
     * 2131362293, reset_passwrod_tip 2131362294, reset_phone_number 2131362295,
     * reset_password_input 2131362296, reset_send_verify_code 2131362297, reset_verify_code_input
     * 2131362298 and reset_button 2131362299, after which navigation_main takes 2131362300.
     */
    public static final int reset_button = 2131362299;
    public static final int reset_password_input = 2131362296;
    public static final int reset_passwrod_tip = 2131362294;
    public static final int reset_phone_number = 2131362295;
    public static final int reset_send_verify_code = 2131362297;
    public static final int reset_verify_code_input = 2131362298;
    public static final int right = 2131361811;
    public static final int right_admit_container = 2131362085;
    public static final int right_admit_probility = 2131362087;
    public static final int right_admit_probility_tip = 2131362088;
    public static final int right_expect_line_score = 2131362090;
    public static final int right_expect_line_tip = 2131362089;
    public static final int right_history_line_tip = 2131362096;
    public static final int right_iflat_suggest_container = 2131362091;
    public static final int right_progress_admit_probility = 2131362086;
    public static final int root_container = 2131361985;
    public static final int school_input_container = 2131362278;
    public static final int science_container = 2131362317;
    public static final int science_des = 2131362319;
    public static final int science_select = 2131362318;
    public static final int score = 2131362495;
    public static final int score_edit_container = 2131362518;
    public static final int score_edit_tip = 2131362520;
    public static final int score_edit_view = 2131362519;
    public static final int score_input = 2131362498;
    public static final int scroll_container = 2131361845;
    public static final int search = 2131361806;
    public static final int search_bar_cotainer_content = 2131362010;
    public static final int search_bar_del_imageview = 2131362013;
    public static final int search_bar_icon_imageview = 2131362011;
    public static final int search_bar_input = 2131362012;
    public static final int search_btn = 2131362018;
    public static final int searchactivity_history_listview = 2131362030;
    public static final int searchactivity_search_container = 2131362028;
    public static final int second_level_error_view = 2131362059;
    public static final int select_kemu = 2131362327;
    public static final int select_tag_view = 2131362385;
    public static final int selectedImage = 2131361989;
    public static final int selectionContainer = 2131361988;
    public static final int set_loading_container = 2131362167;
    public static final int set_score_container = 2131362169;
    public static final int setting = 2131361807;
    /**
     * settingfragment_headbar is 2131362226, and the items then follow by value as clear_cache
     * 2131362227, push 2131362228, app_recommend 2131362229, feedback 2131362230, comment_score
     * 2131362231, about_us 2131362232, version_upgrade_container 2131362233, version_upgrade_item
     * 2131362234, version_upgrade_new_tip 2131362235, account 2131362236 and login_or_logout
     * 2131362237, an order unrelated to the alphabetical one in the source.
     */
    public static final int settingfragment_about_us_item = 2131362232;
    public static final int settingfragment_account_item = 2131362236;

    public static final int settingfragment_app_recommend_item = 2131362229;
    public static final int settingfragment_clear_cache_item = 2131362227;
    public static final int settingfragment_comment_score_item = 2131362231;
    public static final int settingfragment_feedback_item = 2131362230;
    public static final int settingfragment_headbar = 2131362226;
    public static final int settingfragment_login_or_logout = 2131362237;
    public static final int settingfragment_push_item = 2131362228;
    public static final int settingfragment_version_upgrade_container = 2131362233;
    public static final int settingfragment_version_upgrade_item = 2131362234;
    public static final int settingfragment_version_upgrade_new_tip = 2131362235;
    public static final int sex_rate = 2131362124;
    public static final int share = 2131361808;
    public static final int share_button = 2131361900;
    public static final int shared_item_icon_imageview = 2131362568;
    public static final int shared_item_title_text = 2131362569;
    public static final int special_major = 2131362134;
    public static final int special_major_bottom_divider = 2131362136;
    public static final int special_major_list_view = 2131362137;
    public static final int special_major_title = 2131362135;
    public static final int splashactivity_calendar = 2131362036;
    public static final int start_professional_test = 2131361980;
    public static final int start_simple_test = 2131361981;
    public static final int subject_and_area_container = 2131362162;

    public static final int subject_des = 2131362102;
    public static final int subject_view = 2131362099;
    public static final int submit_answer = 2131362403;
    public static final int tab_mine_container = 2131362000;
    public static final int tab_question_list_container = 2131362022;
    public static final int tab_text = 2131362410;
    public static final int tag_container = 2131361862;
    public static final int test_again = 2131361899;
    public static final int test_date = 2131362356;
    public static final int test_name = 2131362355;
    public static final int testactivity_submit = 2131361973;
    public static final int text = 2131361803;
    public static final int text_area = 2131362163;
    public static final int text_content = 2131362466;
    public static final int text_input_char_num = 2131362217;
    public static final int text_input_clear_view = 2131362218;
    public static final int text_score = 2131362170;
    public static final int text_subject = 2131362164;
    public static final int third_level_error_view = 2131362063;
    public static final int three_level_list = 2131362389;
    public static final int time_publish = 2131362469;
    public static final int time_sort = 2131362431;
    public static final int title = 2131361823;
    public static final int title_layout = 2131362575;
    public static final int title_scorll_view = 2131362579;
    public static final int title_textview = 2131362576;
    public static final int title_view = 2131362374;
    public static final int to_top_btn = 2131361998;
    public static final int toast_tip_image = 2131362582;
    public static final int toast_tip_text = 2131362583;
    public static final int top = 2131361812;
    public static final int top_area = 2131362584;
    public static final int top_line = 2131362379;
    public static final int top_major_container = 2131362117;
    public static final int top_view = 2131362304;
    public static final int total_question_num = 2131361975;
    public static final int triangle = 2131361813;
    public static final int tuijian = 2131361910;
    public static final int tuijianxuexiao = 2131361911;
    public static final int two_level_list = 2131362388;
    public static final int txt_expression = 2131362354;
    /**
     * txt_expression1 to txt_expression4 are the consecutive values 2131362362 to 2131362365, so
     * txt_expressionN equals 2131362361 + N; interest_compare_add holds 2131362361 itself. The
     * unsuffixed txt_expression is 2131362354, outside that series and next to delete_expression
     * at 2131362353.
     */
    public static final int txt_expression1 = 2131362362;
    public static final int txt_expression2 = 2131362363;
    public static final int txt_expression3 = 2131362364;
    public static final int txt_expression4 = 2131362365;
    public static final int type_name = 2131362384;
    public static final int umeng_socialize_follow = 2131362414;
    public static final int umeng_socialize_follow_check = 2131362415;
    public static final int umeng_socialize_title_bar_leftBt = 2131362418;
    public static final int umeng_socialize_title_bar_middleTv = 2131362419;
    public static final int umeng_socialize_title_bar_middle_tab = 2131362420;
    public static final int umeng_socialize_title_bar_rightBt = 2131362423;
    public static final int umeng_socialize_title_bar_rightBt_progress = 2131362424;
    public static final int umeng_socialize_title_middle_left = 2131362421;
    public static final int umeng_socialize_title_middle_right = 2131362422;
    
    public static final int umeng_socialize_titlebar = 2131362413;
    public static final int underline = 2131361814;
    public static final int update_time = 2131362465;
    public static final int user_answer_container = 2131362529;
    public static final int user_count_container = 2131362534;
    public static final int user_count_textview = 2131362536;
    public static final int user_head_icon = 2131362210;
    public static final int user_name = 2131362211;
    public static final int user_nickname = 2131362338;
    /**
     * user_one is 2131362532 and user_two 2131362533, but user_three is 2131362535 because
     * user_count_container takes 2131362534 in between; user_count_textview follows at 2131362536.
     * So the three user constants are not one step apart throughout, and
     * answer_user_list_container (2131362531) lies just below user_one.
     */
    public static final int user_one = 2131362532;
    public static final int user_profile_nickname_headbar = 2131362271;
    public static final int user_profile_nickname_input = 2131362273;
    public static final int user_profile_school_headbar = 2131362277;
    public static final int user_profile_school_input = 2131362279;
    public static final int user_three = 2131362535;
    public static final int user_two = 2131362533;
    public static final int useremail = 2131362276;
    public static final int verify_error_tip = 2131362254;
    public static final int verify_phone_error_tip = 2131362286;
    public static final int view_batchquery_province_container = 2131361836;
    public static final int view_college_batchquery_popupwindow_provice = 2131362479;
    
    public static final int view_college_batchquery_provice = 2131361837;
    public static final int view_container = 2131362390;
    public static final int view_custom_selector_first = 2131362074;
    public static final int view_custom_selector_second = 2131362076;
    public static final int view_custom_selector_space = 2131362075;
    public static final int view_custom_shared_cancle_btn = 2131362487;
    public static final int view_custom_shared_cancle_text = 2131362488;
    public static final int view_custom_shared_container = 2131362485;
    public static final int view_custom_shared_gridview = 2131362486;
    public static final int view_dialog_score_confirm = 2131362499;
    public static final int view_dialog_score_container = 2131362496;
    public static final int view_dialog_wrong_info = 2131362500;
    public static final int view_head_image_selected_container = 2131362073;
    public static final int view_header = 2131362543;    
    public static final int view_menu_menuitemview_line = 2131362525;
    public static final int view_menu_menuitemview_selected_status = 2131362526;
    public static final int view_postcard = 2131362433;
    public static final int view_postcommentcard = 2131362434;
    public static final int viewpager = 2131361986;
    /**
     * The voice constants fill a run after record_remain_time_container (2131362585) and
     * record_remain_time (2131362586): voice_record_tip_text 2131362587,
     * voice_recorder_player_container 2131362588, voice_simulate 2131362589,
     * voice_record_func_view 2131362590, voice_play_func_view 2131362591, voice_stop_func_view
     * 2131362592, voice_play_progress 2131362593 and voice_delete_func_view 2131362594.
     */
    public static final int voice_delete_func_view = 2131362594;
    public static final int voice_play_func_view = 2131362591;
    public static final int voice_play_progress = 2131362593;
    public static final int voice_record_func_view = 2131362590;
    public static final int voice_record_tip_text = 2131362587;
    public static final int voice_recorder_player_container = 2131362588;
    public static final int voice_simulate = 2131362589;
    public static final int voice_stop_func_view = 2131362592;
    public static final int waiting_view = 2131362223;
    public static final int webView = 2131362416;
    public static final int welcome_guide_cover_container = 2131362324;
    public static final int welcome_indicator = 2131362047;
    public static final int welcome_viewpager = 2131362046;
	/**
	 * wheel_name, at 2131362597, holds the largest value in the class, one above
	 * register_phone_protocol_tv (2131362596). Any new field placed after it by value stays within
	 * int range, as the margin to Integer.MAX_VALUE is over sixteen million.
	 */
	public static final int wheel_name = 2131362597;

    /**
     * wodefenshu (2131361909) and xiugaifenshu (2131361908) close the source, yet by value
     * xiugaifenshu comes first; they sit between main_guide_cover_container (2131361907) and
     * tuijian (2131361910), with tuijianxuexiao at 2131361911 and major_root_container at
     * 2131361912 after them.
     */
    public static final int wodefenshu = 2131361909;
    public static final int xiugaifenshu = 2131361908;
  
}
