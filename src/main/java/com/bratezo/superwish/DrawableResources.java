/*
 * Maps drawable names to fixed int ids that the rest of the program uses to refer to images,
 * shapes and selectors by name. The class has no methods and no state beyond these constants, so
 * callers read a field such as DrawableResources.about_icon and pass the number on. Values start
 * at 2130837504 and rise by one for each field in the order written, so every id is distinct. Each
 * field is a compile-time constant, so Java copies its number into every class that reads it when
 * that class is compiled. A changed value therefore reaches those classes only after they are
 * recompiled as well.
 */
package com.bratezo.superwish;

/**
 * Being final, the class cannot be subclassed, and it holds nothing but static constants. Every
 * field is a static final int set from a literal, so each is a constant expression and can serve
 * as a switch case label. No two values are equal, so such labels never collide.
 */
public final class DrawableResources {
	/**
	 * First and smallest id. Each later field equals 2130837504 plus its zero-based position in
	 * the list. For example, area_icon sits four entries below and is 2130837504 + 4 = 2130837508,
	 * so any value can be checked by counting entries from here.
	 */
	public static final int about_icon = 2130837504;
	/**
	 * The three answer_deletepicture fields hold consecutive ids 2130837505, 2130837506 and
	 * 2130837507. All are plain ints, so the compiler cannot tell one id from another. Passing the
	 * _normal id where the _selector id was meant still compiles and simply names a different
	 * drawable.
	 */
	public static final int answer_deletepicture_normal = 2130837505;
	public static final int answer_deletepicture_pressed = 2130837506;
	public static final int answer_deletepicture_selector = 2130837507;
	public static final int area_icon = 2130837508;
	/**
	 * The four arrow_s_ ids run 2130837509 to 2130837512 in name order: down, left, right, up.
	 * That is not a turning order, so adding one to an id does not rotate the arrow by a step;
	 * down + 1 gives left.
	 */
	public static final int arrow_s_down = 2130837509;
	public static final int arrow_s_left = 2130837510;
	public static final int arrow_s_right = 2130837511;
	public static final int arrow_s_up = 2130837512;
	public static final int arrow_triangle_few = 2130837513;
	public static final int arrow_triangle_open = 2130837514;
	/**
	 * Fields are listed in ascending name order, and ids follow list order. So bg_bar (2130837515)
	 * comes just before bg_bar_demo (2130837516), because a name that is a prefix of another sorts
	 * first.
	 */
	public static final int bg_bar = 2130837515;
	public static final int bg_bar_demo = 2130837516;
	public static final int bg_chengji = 2130837517;
	/**
	 * The circle group and the plain bg_number_ group list the same three colours in the same
	 * order. Each plain id is therefore its circle counterpart plus 3: bg_number_circle_red
	 * 2130837520 + 3 = bg_number_red 2130837523. This offset holds only while the circle group
	 * keeps exactly three entries.
	 */
	public static final int bg_number_circle_gray = 2130837518;
	public static final int bg_number_circle_orange = 2130837519;
	public static final int bg_number_circle_red = 2130837520;
	public static final int bg_number_gray = 2130837521;
	public static final int bg_number_orange = 2130837522;
	public static final int bg_number_red = 2130837523;
	public static final int bg_red_point = 2130837524;
	public static final int bg_start_pic = 2130837525;
	public static final int bg_succeed = 2130837526;
	public static final int bg_tag_list = 2130837527;
	public static final int bg_tag_w = 2130837528;
	public static final int bg_user = 2130837529;
	/**
	 * btn_arts_demo, _normal and _selected take 2130837530 to 2130837532. The _selected id is
	 * _normal + 1 only because no other name falls between them in sort order.
	 */
	public static final int btn_arts_demo = 2130837530;
	public static final int btn_arts_normal = 2130837531;
	public static final int btn_arts_selected = 2130837532;
	/**
	 * Each btn_bg_b_ colour block from here down lists _normal, _pressed, _selector in that order,
	 * so within a block the selector is the normal id plus 2. For example, btn_bg_b_green_normal
	 * 2130837539 gives btn_bg_b_green_selector 2130837541.
	 */
	public static final int btn_bg_b_blue_normal = 2130837533;
	public static final int btn_bg_b_blue_pressed = 2130837534;
	public static final int btn_bg_b_blue_selector = 2130837535;
	public static final int btn_bg_b_gary_normal = 2130837536;
	public static final int btn_bg_b_gary_pressed = 2130837537;
	public static final int btn_bg_b_gray_selector = 2130837538;
	public static final int btn_bg_b_green_normal = 2130837539;
	public static final int btn_bg_b_green_pressed = 2130837540;
	public static final int btn_bg_b_green_selector = 2130837541;
	public static final int btn_bg_b_orange_normal = 2130837542;
	public static final int btn_bg_b_orange_pressed = 2130837543;
	public static final int btn_bg_b_orange_selector = 2130837544;
	public static final int btn_bg_b_red_normal = 2130837545;
	public static final int btn_bg_b_red_pressed = 2130837546;
	public static final int btn_bg_b_red_selector = 2130837547;
	/**
	 * Not every family has all three states. btn_bg_input and btn_bg_l_gray stop at _pressed, so
	 * only btn_bg_l_red here reaches a _selector (2130837554). The +2 step from normal to selector
	 * cannot be assumed across families.
	 */
	public static final int btn_bg_input_normal = 2130837548;
	public static final int btn_bg_input_pressed = 2130837549;
	public static final int btn_bg_l_gray_normal = 2130837550;
	public static final int btn_bg_l_gray_pressed = 2130837551;
	public static final int btn_bg_l_red_normal = 2130837552;
	public static final int btn_bg_l_red_pressed = 2130837553;
	public static final int btn_bg_l_red_selector = 2130837554;
	public static final int btn_camera_normal = 2130837555;
	public static final int btn_camera_pressed = 2130837556;
	public static final int btn_camera_selector = 2130837557;
	/**
	 * btn_delete_selector (2130837558) sorts before btn_deleted_img_normal (2130837559) because
	 * the underscore after delete sorts ahead of the letter d. The selector therefore sits next
	 * to, but is named apart from, the deleted_img pair at 2130837559 and 2130837560.
	 */
	public static final int btn_delete_selector = 2130837558;
	public static final int btn_deleted_img_normal = 2130837559;
	public static final int btn_deleted_img_pressed = 2130837560;
	public static final int btn_emoji_normal = 2130837561;
	public static final int btn_emoji_pressed = 2130837562;
	public static final int btn_grey_bg = 2130837563;
	public static final int btn_grey_stroke = 2130837564;
	public static final int btn_orange_selector = 2130837565;
	public static final int btn_paper_test_history_del_selector = 2130837566;
	public static final int btn_paper_test_reult_selector = 2130837567;
	public static final int btn_resend_pressed = 2130837568;
	/**
	 * The three btn_s_ ids are 2130837569, 2130837570 and 2130837571, ordered delete, empty,
	 * selected by name. Nothing about the numbers links them beyond adjacency.
	 */
	public static final int btn_s_delete = 2130837569;
	public static final int btn_s_empty = 2130837570;
	public static final int btn_s_selected = 2130837571;
	public static final int btn_science_normal = 2130837572;
	public static final int btn_science_selected = 2130837573;
	/**
	 * btn_send_normal, _pressed and _selector are 2130837574, 2130837575 and 2130837576. This is
	 * the same normal, pressed, selector step of one seen in the btn_bg_b_ blocks.
	 */
	public static final int btn_send_normal = 2130837574;
	public static final int btn_send_pressed = 2130837575;
	public static final int btn_send_selector = 2130837576;
	public static final int btn_share_selector = 2130837577;
	public static final int btn_voice_delete_selector = 2130837578;
	public static final int btn_voice_play_selector = 2130837579;
	public static final int btn_voice_record_selector = 2130837580;
	public static final int btn_voice_stop_selector = 2130837581;
	public static final int btn_white_normal = 2130837582;
	public static final int btn_white_pressed = 2130837583;
	public static final int btn_white_selector = 2130837584;
	public static final int button_greystroke_normal = 2130837585;
	public static final int button_greystroke_pressed = 2130837586;
	public static final int button_orange_normal = 2130837587;
	public static final int button_orange_pressed = 2130837588;
	public static final int button_orangestroke_normal = 2130837589;
	public static final int button_orangestroke_pressed = 2130837590;
	/**
	 * The selector for this pair uses a different stem, call_phone_btn_selector (2130837593), so
	 * searching for call_btn finds only the normal and pressed ids, 2130837591 and 2130837592.
	 */
	public static final int call_btn_normal = 2130837591;
	public static final int call_btn_pressed = 2130837592;
	public static final int call_phone_btn_selector = 2130837593;
	public static final int category_text_bg = 2130837594;
	public static final int chat_expression_selector = 2130837595;
	public static final int chat_keyboard_selector = 2130837596;
	/**
	 * check_list_gray and check_list_red are 2130837597 and 2130837598. The check_tag_ pair
	 * further down repeats the gray-before-red order at 2130837604 and 2130837605.
	 */
	public static final int check_list_gray = 2130837597;
	public static final int check_list_red = 2130837598;
	public static final int check_no_normal = 2130837599;
	public static final int check_no_pressed = 2130837600;
	public static final int check_no_selector = 2130837601;
	public static final int check_register_normal = 2130837602;
	public static final int check_register_selected = 2130837603;
	public static final int check_tag_gray = 2130837604;
	public static final int check_tag_red = 2130837605;
	/**
	 * The five checkbox_round_ ids run 2130837606 to 2130837610 in name order. Black and grey
	 * share the _nonhook suffix while the other three end in _check, so the colour order does not
	 * group them by suffix.
	 */
	public static final int checkbox_round_black_nonhook = 2130837606;
	public static final int checkbox_round_blue_check = 2130837607;
	public static final int checkbox_round_grey_nonhook = 2130837608;
	public static final int checkbox_round_orange_check = 2130837609;
	public static final int checkbox_round_white_check = 2130837610;
	/**
	 * The checkdata_homepage_bg trio has no _normal suffix: the base name is followed by _pressed
	 * and _selector. So bg 2130837611, pressed 2130837612, selector 2130837613 still keep the
	 * one-step spacing.
	 */
	public static final int checkdata_homepage_bg = 2130837611;
	public static final int checkdata_homepage_bg_pressed = 2130837612;
	public static final int checkdata_homepage_bg_selector = 2130837613;
	public static final int checkdata_homepage_icon = 2130837614;
	public static final int checkdata_homepage_searchbar = 2130837615;
	public static final int circle_back = 2130837616;
	public static final int circle_background_grey = 2130837617;
	public static final int circle_shape_big_bg = 2130837618;
	public static final int circle_shape_gray = 2130837619;
	public static final int circle_shape_small_bg = 2130837620;
	public static final int coffee_sex_unknow = 2130837621;
	public static final int college_back_selector = 2130837622;
	public static final int college_detail_tab_selector = 2130837623;
	public static final int college_progressbar = 2130837624;
	public static final int color_cursor = 2130837625;
	public static final int comment_addimg_bg = 2130837626;
	public static final int common_college_compare_checkbox_style = 2130837627;
	public static final int common_progress_bar_small = 2130837628;
	public static final int common_register_checkbox_style = 2130837629;
	/**
	 * Most communitypage_ buttons come as _normal/_pressed pairs with pressed = normal + 1. For
	 * example, like_button is 2130837642/2130837643. Single entries such as the _empty_status and
	 * _icon fields fall between the pairs, so a pair's position cannot be derived from its
	 * neighbours.
	 */
	public static final int communitypage_answer_button_normal = 2130837630;
	public static final int communitypage_answer_button_pressed = 2130837631;
	public static final int communitypage_answer_empty_status = 2130837632;
	public static final int communitypage_ask_empty_status = 2130837633;
	public static final int communitypage_cancel_button_normal = 2130837634;
	public static final int communitypage_cancel_button_pressed = 2130837635;
	public static final int communitypage_comment_button_normal = 2130837636;
	public static final int communitypage_comment_button_pressed = 2130837637;
	public static final int communitypage_content_deledet = 2130837638;
	public static final int communitypage_expression_button_normal = 2130837639;
	public static final int communitypage_expression_button_pressed = 2130837640;
	public static final int communitypage_follow_empty_status = 2130837641;
	public static final int communitypage_like_button_normal = 2130837642;
	public static final int communitypage_like_button_pressed = 2130837643;
	/**
	 * more_button1 (2130837644, 2130837645) precedes more_button2 (2130837646, 2130837647) because
	 * the digit 1 sorts before 2. Each pair keeps the pressed = normal + 1 spacing.
	 */
	public static final int communitypage_more_button1_normal = 2130837644;
	public static final int communitypage_more_button1_pressed = 2130837645;
	public static final int communitypage_more_button2_normal = 2130837646;
	public static final int communitypage_more_button2_pressed = 2130837647;
	public static final int communitypage_my_button_normal = 2130837648;
	public static final int communitypage_my_button_pressed = 2130837649;
	public static final int communitypage_nextpage_icon = 2130837650;
	public static final int communitypage_photo_button_normal = 2130837651;
	public static final int communitypage_photo_button_pressed = 2130837652;
	public static final int communitypage_posts_button_normal = 2130837653;
	public static final int communitypage_posts_button_pressed = 2130837654;
	public static final int communitypage_search_button_normal = 2130837655;
	public static final int communitypage_search_button_pressed = 2130837656;
	public static final int communitypage_search_empty_status = 2130837657;
	public static final int communitypage_times_icon = 2130837658;
	public static final int communitypage_top_button_normal = 2130837659;
	public static final int communitypage_top_button_pressed = 2130837660;
	public static final int communitypage_views_icon = 2130837661;
	public static final int custom_dialog_background = 2130837662;
	public static final int custom_dialog_btn_selector = 2130837663;
	/**
	 * The seven demo_ ids run 2130837664 to 2130837670, contiguous in name order. demo_close is
	 * first only because it sorts first.
	 */
	public static final int demo_close = 2130837664;
	public static final int demo_fenshu = 2130837665;
	public static final int demo_kemu = 2130837666;
	public static final int demo_tuijian = 2130837667;
	public static final int demo_wodefenshu = 2130837668;
	public static final int demo_xiugaifenshu = 2130837669;
	public static final int demo_xuexiao = 2130837670;
	public static final int details_tab_normal = 2130837671;
	public static final int details_tab_pressed = 2130837672;
	public static final int disable_button_orange = 2130837673;
	public static final int empty_data = 2130837674;
	public static final int empty_link = 2130837675;
	public static final int empty_network = 2130837676;
	/**
	 * empty_pic_b, _m and _s are 2130837677, 2130837678 and 2130837679. Their order comes only
	 * from the letters in the names.
	 */
	public static final int empty_pic_b = 2130837677;
	public static final int empty_pic_m = 2130837678;
	public static final int empty_pic_s = 2130837679;
	public static final int erben_rect = 2130837680;
	public static final int expression_selector = 2130837681;
	public static final int expression_shape_bg = 2130837682;
	public static final int expression_view_delete_btn_selector = 2130837683;
	public static final int expression_view_page_indicator_bg = 2130837684;
	public static final int female_rate_progressbar = 2130837685;
	public static final int follow_btn_normal = 2130837686;
	public static final int follow_btn_pressed = 2130837687;
	public static final int grey_edge_btn_selector = 2130837688;
	public static final int guide_arts_selector = 2130837689;
	public static final int guide_closed_btn_normal = 2130837690;
	public static final int guide_closed_btn_pressed = 2130837691;
	public static final int guide_closed_btn_selector = 2130837692;
	public static final int guide_page_dial = 2130837693;
	public static final int guide_page_dial_bg = 2130837694;
	public static final int guide_point_else = 2130837695;
	public static final int guide_point_selected = 2130837696;
	public static final int guide_science_selector = 2130837697;
	public static final int home_recommend_arrow_selector = 2130837698;
	public static final int homeguide_close_btn = 2130837699;
	public static final int homeguide_exammark = 2130837700;
	public static final int homeguide_recommend_school = 2130837701;
	/**
	 * The ic_back_b_ pair sorts before the plain ic_back_ pair. So ic_back_b_normal is 2130837702
	 * while ic_back_normal is 2130837704, two apart, and each pressed id is its normal id plus 1.
	 */
	public static final int ic_back_b_normal = 2130837702;
	public static final int ic_back_b_pressed = 2130837703;
	public static final int ic_back_normal = 2130837704;
	public static final int ic_back_pressed = 2130837705;
	public static final int ic_chongci = 2130837706;
	public static final int ic_comment = 2130837707;
	public static final int ic_delete = 2130837708;
	public static final int ic_edit = 2130837709;
	public static final int ic_faxian_normal = 2130837710;
	public static final int ic_faxian_pressed = 2130837711;
	public static final int ic_female = 2130837712;
	public static final int ic_female_s = 2130837713;
	public static final int ic_fenshu = 2130837714;
	/**
	 * The ic_fenxiang_b_ trio (2130837715 to 2130837717) is followed by the plain ic_fenxiang_
	 * trio (2130837718 to 2130837720). Each plain id is its _b_ counterpart plus 3, for example
	 * 2130837715 + 3 = 2130837718.
	 */
	public static final int ic_fenxiang_b_normal = 2130837715;
	public static final int ic_fenxiang_b_pressed = 2130837716;
	public static final int ic_fenxiang_b_selector = 2130837717;
	public static final int ic_fenxiang_normal = 2130837718;
	public static final int ic_fenxiang_pressed = 2130837719;
	public static final int ic_fenxiang_selector = 2130837720;
	public static final int ic_gaokaozixun = 2130837721;
	/**
	 * Both ic_guanzhu_ blocks have four states: _ed, _normal, _pressed, _selector. The plain id is
	 * therefore the _b_ id plus 4: ic_guanzhu_b_normal 2130837723 + 4 = ic_guanzhu_normal
	 * 2130837727.
	 */
	public static final int ic_guanzhu_b_ed = 2130837722;
	public static final int ic_guanzhu_b_normal = 2130837723;
	public static final int ic_guanzhu_b_pressed = 2130837724;
	public static final int ic_guanzhu_b_selector = 2130837725;
	public static final int ic_guanzhu_ed = 2130837726;
	public static final int ic_guanzhu_normal = 2130837727;
	public static final int ic_guanzhu_pressed = 2130837728;
	public static final int ic_guanzhu_selector = 2130837729;
	public static final int ic_kemu = 2130837730;
	public static final int ic_look = 2130837731;
	public static final int ic_male = 2130837732;
	public static final int ic_male_s = 2130837733;
	public static final int ic_message_selector = 2130837734;
	public static final int ic_paihangbang = 2130837735;
	public static final int ic_picichaxun = 2130837736;
	public static final int ic_qianbeishuo_normal = 2130837737;
	public static final int ic_qianbeishuo_pressed = 2130837738;
	public static final int ic_quyu = 2130837739;
	public static final int ic_score_gray = 2130837740;
	public static final int ic_score_red = 2130837741;
	public static final int ic_search = 2130837742;
	public static final int ic_selected_empty = 2130837743;
	public static final int ic_selected_normal = 2130837744;
	public static final int ic_setting = 2130837745;
	public static final int ic_share = 2130837746;
	public static final int ic_sousuo_normal = 2130837747;
	public static final int ic_sousuo_pressed = 2130837748;
	public static final int ic_time = 2130837749;
	public static final int ic_wentuo = 2130837750;
	public static final int ic_wode_normal = 2130837751;
	public static final int ic_wode_pressed = 2130837752;
	public static final int ic_wodeguanzhu = 2130837753;
	public static final int ic_wodehuida = 2130837754;
	public static final int ic_wodetiwen = 2130837755;
	/**
	 * ic_xiaoxi_b_ has a _selector but the plain ic_xiaoxi_ block does not. Plain normal and
	 * pressed are the _b_ ids plus 3 (2130837756 to 2130837759, 2130837757 to 2130837760), and no
	 * plain selector id exists.
	 */
	public static final int ic_xiaoxi_b_normal = 2130837756;
	public static final int ic_xiaoxi_b_pressed = 2130837757;
	public static final int ic_xiaoxi_b_selector = 2130837758;
	public static final int ic_xiaoxi_normal = 2130837759;
	public static final int ic_xiaoxi_pressed = 2130837760;
	public static final int ic_yuanxiaochaxun = 2130837761;
	/**
	 * ic_zan_normal_press (2130837763) follows ic_zan_normal (2130837762) by name order. There is
	 * no separate _pressed field, so the ic_zan_ pair is named differently from the other state
	 * pairs.
	 */
	public static final int ic_zan_normal = 2130837762;
	public static final int ic_zan_normal_press = 2130837763;
	public static final int ic_zhiyuan_normal = 2130837764;
	public static final int ic_zhiyuan_pressed = 2130837765;
	public static final int ic_zhuanyechaxun = 2130837766;
	public static final int icon_indicator_selector = 2130837767;
	public static final int image_bangdingphone_btn_normal = 2130837768;
	public static final int image_bangdingphone_btn_pressed = 2130837769;
	public static final int image_bindingphone_next_btn_selector = 2130837770;
	public static final int image_seletor_bg = 2130837771;
	public static final int image_welcome_bg = 2130837772;
	public static final int image_xiacibangding_btn_normal = 2130837773;
	public static final int image_xiacibangding_btn_pressed = 2130837774;
	public static final int img_foundempty = 2130837775;
	public static final int img_occupying_school = 2130837776;
	public static final int informationpage_browse_icon = 2130837777;
	public static final int informationpage_label_background_image = 2130837778;
	public static final int informationpage_loadingimage_image = 2130837779;
	public static final int input_score_bg = 2130837780;
	public static final int item_comment_list_bg = 2130837781;
	public static final int kindly_reminder_container_bg = 2130837782;
	public static final int launch_baidu_logo = 2130837783;
	public static final int launch_baidu_logo_default = 2130837784;
	/**
	 * The ld_complete_ variants sort as one, three, two, with ids 2130837786, 2130837787 and
	 * 2130837788. Adding 1 to ld_complete_one gives three, not two.
	 */
	public static final int ld_complete = 2130837785;
	public static final int ld_complete_one = 2130837786;
	public static final int ld_complete_three = 2130837787;
	public static final int ld_complete_two = 2130837788;
	public static final int ld_empty = 2130837789;
	public static final int ld_red = 2130837790;
	public static final int line_black_left = 2130837791;
	public static final int line_black_right = 2130837792;
	public static final int list_arrow_icon = 2130837793;
	public static final int list_attention_done = 2130837794;
	public static final int list_attention_un = 2130837795;
	public static final int list_coffee_praise_selector = 2130837796;
	public static final int list_coffee_share_normal = 2130837797;
	public static final int list_coffee_share_pressed = 2130837798;
	public static final int list_coffee_share_selector = 2130837799;
	public static final int list_item_selector = 2130837800;
	public static final int list_label_bg = 2130837801;
	public static final int list_next_step_btn_normal = 2130837802;
	public static final int list_scrollbar = 2130837803;
	public static final int list_selector = 2130837804;
	public static final int load_error_pic = 2130837805;
	public static final int loading_bg = 2130837806;
	/**
	 * loading_clock_body, _hour and _minite take 2130837807, 2130837808 and 2130837809 in name
	 * order. The names must be used as spelled to reach these fields.
	 */
	public static final int loading_clock_body = 2130837807;
	public static final int loading_clock_hour = 2130837808;
	public static final int loading_clock_minite = 2130837809;
	public static final int loading_h_play = 2130837810;
	public static final int loading_jiazai = 2130837811;
	public static final int location_icon = 2130837812;
	public static final int lock_icon = 2130837813;
	public static final int logo_about = 2130837814;
	public static final int logo_c = 2130837815;
	public static final int logo_start = 2130837816;
	public static final int male_rate_progressbar = 2130837817;
	public static final int mall_list_bg = 2130837818;
	public static final int mall_list_white_bg = 2130837819;
	public static final int menu_btn_set_up_normal = 2130837820;
	public static final int menu_btn_set_up_pressed = 2130837821;
	public static final int menu_btn_share_normal = 2130837822;
	public static final int menu_btn_share_pressed = 2130837823;
	public static final int menu_point_out_icon = 2130837824;
	public static final int menu_setting_btn_selector = 2130837825;
	public static final int menu_share_btn_selector = 2130837826;
	public static final int mypage_headbg_img = 2130837827;
	public static final int mypage_setting_buttion = 2130837828;
	public static final int mypage_setting_pressed_buttion = 2130837829;
	public static final int mypage_setting_selector = 2130837830;
	public static final int mypage_sexboy_icon = 2130837831;
	public static final int mypage_sexgril_icon = 2130837832;
	public static final int mypage_share_battion = 2130837833;
	public static final int mypage_share_battion_pressed = 2130837834;
	public static final int mypage_share_selector = 2130837835;
	public static final int mypage_unknow_icon = 2130837836;
	public static final int mypage_zhishi_icon = 2130837837;
	public static final int myscore_circle_btn_selector = 2130837838;
	/**
	 * The nine nav_back_ fields run 2130837839 to 2130837847. nav_back_btn_ has _normal and
	 * _selector but no _pressed, so its selector is normal + 1 here, unlike the +2 step in full
	 * trios.
	 */
	public static final int nav_back_btn_normal = 2130837839;
	public static final int nav_back_btn_selector = 2130837840;
	public static final int nav_back_normal = 2130837841;
	public static final int nav_back_orange_normal = 2130837842;
	public static final int nav_back_orange_pressed = 2130837843;
	public static final int nav_back_pressed = 2130837844;
	public static final int nav_back_white_normal = 2130837845;
	public static final int nav_back_white_pressed = 2130837846;
	public static final int nav_back_white_selector = 2130837847;
	/**
	 * nav_background (2130837848) and nav_bg (2130837849) are separate ids with no numeric link.
	 * Choosing one for the other compiles without complaint.
	 */
	public static final int nav_background = 2130837848;
	public static final int nav_bg = 2130837849;
	public static final int nav_delete_btn_selector = 2130837850;
	public static final int nav_deleted_normal = 2130837851;
	public static final int nav_deleted_pressed = 2130837852;
	public static final int nav_explain_normal = 2130837853;
	public static final int nav_explain_pressed = 2130837854;
	public static final int nav_prompt_new = 2130837855;
	public static final int nav_search_bg = 2130837856;
	public static final int nav_search_btn_selector = 2130837857;
	public static final int navigation_college_icon_selector = 2130837858;
	public static final int navigation_major_icon_selector = 2130837859;
	public static final int navigation_my_icon_selector = 2130837860;
	public static final int navigation_recommend_icon_selector = 2130837861;
	/**
	 * number_0 through number_9 are 2130837862 to 2130837871 in digit order, so number_0 + d gives
	 * the id for digit d. For example, 2130837862 + 7 = 2130837869 = number_7. Arithmetic of that
	 * kind holds only while the ten fields stay adjacent and in this order.
	 */
	public static final int number_0 = 2130837862;
	public static final int number_1 = 2130837863;
	public static final int number_2 = 2130837864;
	public static final int number_3 = 2130837865;
	public static final int number_4 = 2130837866;
	public static final int number_5 = 2130837867;
	public static final int number_6 = 2130837868;
	public static final int number_7 = 2130837869;
	public static final int number_8 = 2130837870;
	public static final int number_9 = 2130837871;
	public static final int orange_edge_btn_selector = 2130837872;
	public static final int page_truning_anim = 2130837873;
	public static final int phone_icon = 2130837874;
	public static final int pic_default = 2130837875;
	public static final int pic_default_item = 2130837876;
	public static final int pic_gaokaozhengce = 2130837877;
	public static final int pic_zhiyecesi = 2130837878;
	public static final int pic_zhuanye = 2130837879;
	public static final int pictureloading_placeholder = 2130837880;
	public static final int post_addimg = 2130837881;
	public static final int post_edit_cursor = 2130837882;
	public static final int post_edit_expression_normal = 2130837883;
	public static final int post_edit_expression_pressd = 2130837884;
	public static final int post_edit_grey_bg = 2130837885;
	public static final int post_expression_selector = 2130837886;
	/**
	 * post_record_ lists four _normal/_pressed pairs, for deleted, play, stop and voice, from
	 * 2130837887 to 2130837894. Each pressed id is its normal id plus 1.
	 */
	public static final int post_record_deleted_normal = 2130837887;
	public static final int post_record_deleted_pressed = 2130837888;
	public static final int post_record_play_normal = 2130837889;
	public static final int post_record_play_pressed = 2130837890;
	public static final int post_record_stop_normal = 2130837891;
	public static final int post_record_stop_pressed = 2130837892;
	public static final int post_record_voice_normal = 2130837893;
	public static final int post_record_voice_pressed = 2130837894;
	public static final int post_wordcount_cleanall = 2130837895;
	public static final int postdetails_floorhost_icon = 2130837896;
	public static final int profession_schoolrankings_else = 2130837897;
	public static final int progress_bg = 2130837898;
	public static final int progress_female = 2130837899;
	public static final int progress_male = 2130837900;
	public static final int progress_red = 2130837901;
	/**
	 * progress_shade_left and progress_shade_right are 2130837902 and 2130837903. Left precedes
	 * right only by name order.
	 */
	public static final int progress_shade_left = 2130837902;
	public static final int progress_shade_right = 2130837903;
	public static final int promptbox_biack_bg = 2130837904;
	public static final int pullpown_icon = 2130837905;
	public static final int qa_add_question_selector = 2130837906;
	public static final int qa_count_text_bg = 2130837907;
	public static final int qa_expression_selector = 2130837908;
	public static final int qa_more2_selector = 2130837909;
	public static final int qa_more_selector = 2130837910;
	public static final int qa_mycommunity_selector = 2130837911;
	/**
	 * The orange and white circle button selectors, 2130837912 and 2130837915, are three apart
	 * because the search and topview selectors sort between them.
	 */
	public static final int qa_orange_circle_button_selector = 2130837912;
	public static final int qa_search_selector = 2130837913;
	public static final int qa_topview_selector = 2130837914;
	public static final int qa_white_circle_button_selector = 2130837915;
	public static final int qq_icon = 2130837916;
	public static final int question_container_bg = 2130837917;
	public static final int question_header_dashline = 2130837918;
	public static final int question_list_dashline = 2130837919;
	public static final int question_list_group_item_selector = 2130837920;
	public static final int question_progress_bg = 2130837921;
	public static final int ranking_school_logo = 2130837922;
	public static final int recommend_card_selector = 2130837923;
	public static final int recommend_explaination_selector = 2130837924;
	public static final int recommend_pie_chart_bg = 2130837925;
	public static final int rectangle_shape_orange = 2130837926;
	public static final int rectangle_shape_white = 2130837927;
	public static final int refresh_icon = 2130837928;
	public static final int register_password_invisible_icon = 2130837929;
	public static final int register_password_visible_icon = 2130837930;
	public static final int reset_btn_normal = 2130837931;
	public static final int reset_btn_pressed = 2130837932;
	public static final int reset_btn_selector = 2130837933;
	public static final int revise_btn_normal = 2130837934;
	public static final int revise_btn_pressed = 2130837935;
	public static final int revise_btn_selector = 2130837936;
	public static final int round_grey_border = 2130837937;
	public static final int school_icon = 2130837938;
	public static final int school_introduce_returnicon_normal = 2130837939;
	public static final int school_introduce_returnicon_pressed = 2130837940;
	public static final int schooldetails_foot_bg = 2130837941;
	public static final int schooldetails_label_bg = 2130837942;
	public static final int score_bg = 2130837943;
	public static final int score_icon = 2130837944;
	public static final int screening_check = 2130837945;
	public static final int seach_profess_first_icon = 2130837946;
	public static final int seach_profess_first_second = 2130837947;
	public static final int seach_profess_firstrotate_icon = 2130837948;
	public static final int seach_profess_second_icon = 2130837949;
	public static final int seach_profess_secondrotate_icon = 2130837950;
	public static final int seach_profess_underline_img = 2130837951;
	public static final int search_bar_delete_btn_normal = 2130837952;
	public static final int search_bar_delete_btn_pressed = 2130837953;
	public static final int search_bar_record_icon = 2130837954;
	public static final int search_bg = 2130837955;
	public static final int search_delete_btn_selector = 2130837956;
	public static final int search_item_background = 2130837957;
	public static final int search_item_bg_pressed = 2130837958;
	public static final int search_item_selector = 2130837959;
	public static final int search_result_but_normal = 2130837960;
	public static final int search_result_but_pressed = 2130837961;
	public static final int search_result_but_selector = 2130837962;
	public static final int search_view_background = 2130837963;
	public static final int searchbar_delete_btn_normal = 2130837964;
	public static final int searchbar_delete_btn_pressed = 2130837965;
	public static final int setting_attention_add_btn_normal = 2130837966;
	public static final int setting_attention_add_btn_pressed = 2130837967;
	public static final int setting_attention_add_btn_selector = 2130837968;
	public static final int setting_icon = 2130837969;
	public static final int setting_school_contrast_division = 2130837970;
	public static final int setting_school_contrast_left = 2130837971;
	public static final int setting_school_contrast_right = 2130837972;
	public static final int setting_school_contrast_selected = 2130837973;
	public static final int setting_school_contrast_unselected = 2130837974;
	public static final int sex_unknow_icon = 2130837975;
	public static final int shade_school = 2130837976;
	/**
	 * share_btn_closed_normal and _pressed open a run of _normal/_pressed pairs up to 2130837990.
	 * Their selectors are listed further down under the shared_btn_ prefix, from 2130837991 to
	 * 2130837996, because shared sorts after share_.
	 */
	public static final int share_btn_closed_normal = 2130837977;
	public static final int share_btn_closed_pressed = 2130837978;
	public static final int share_btn_normal = 2130837979;
	public static final int share_btn_pengyouquan_normal = 2130837980;
	public static final int share_btn_pengyouquan_pressed = 2130837981;
	public static final int share_btn_pressed = 2130837982;
	public static final int share_btn_qq_normal = 2130837983;
	public static final int share_btn_qq_pressed = 2130837984;
	public static final int share_btn_qzone_normal = 2130837985;
	public static final int share_btn_qzone_pressed = 2130837986;
	public static final int share_btn_sina_normal = 2130837987;
	public static final int share_btn_sina_pressed = 2130837988;
	public static final int share_btn_weixin_normal = 2130837989;
	public static final int share_btn_weixin_pressed = 2130837990;
	public static final int shared_btn_close_selector = 2130837991;
	public static final int shared_btn_pengyouquan_selector = 2130837992;
	public static final int shared_btn_qq_selector = 2130837993;
	public static final int shared_btn_qzone_selector = 2130837994;
	public static final int shared_btn_sina_selector = 2130837995;
	public static final int shared_btn_weixin_selector = 2130837996;
	public static final int sina_icon = 2130837997;
	public static final int starpage_center_image = 2130837998;
	public static final int start_bg_calendar = 2130837999;
	public static final int start_icon = 2130838000;
	public static final int start_slogan = 2130838001;
	public static final int statusbar_bg = 2130838002;
	public static final int system_header_middle_icon = 2130838003;
	/**
	 * The four tab_ pairs list _normal then _selected, so each selected id is its normal id plus
	 * 1. For example, tab_my_normal is 2130838008 and tab_my_selected is 2130838009.
	 */
	public static final int tab_checkdata_normal = 2130838004;
	public static final int tab_checkdata_selected = 2130838005;
	public static final int tab_consultation_normal = 2130838006;
	public static final int tab_consultation_selected = 2130838007;
	public static final int tab_my_normal = 2130838008;
	public static final int tab_my_selected = 2130838009;
	public static final int tab_recommend_normal = 2130838010;
	public static final int tab_recommend_selected = 2130838011;
	public static final int tag_da = 2130838012;
	public static final int tag_wen = 2130838013;
	public static final int test_jianyi = 2130838014;
	public static final int test_one = 2130838015;
	public static final int test_zhuanye = 2130838016;
	public static final int testing_page_question_image = 2130838017;
	public static final int testpage_delete_button_normal = 2130838018;
	public static final int testpage_delete_button_pressed = 2130838019;
	public static final int toast_attention = 2130838020;
	public static final int toast_background = 2130838021;
	public static final int toast_bg = 2130838022;
	public static final int toast_done = 2130838023;
	public static final int toast_error = 2130838024;
	public static final int toolview_keyboard_normal = 2130838025;
	public static final int toolview_keyboard_pressed = 2130838026;
	public static final int toolviewinput_delete_normal = 2130838027;
	public static final int toolviewinput_delete_pressed = 2130838028;
	public static final int toolviewinput_expression_normal = 2130838029;
	public static final int toolviewinput_expression_pressed = 2130838030;
	public static final int toolviewinput_img_normal = 2130838031;
	public static final int toolviewinput_img_pressed = 2130838032;
	public static final int toolviewinput_img_selector = 2130838033;
	public static final int type_select_list_item_selector = 2130838034;
	public static final int type_select_updown_selector = 2130838035;
	public static final int umeng_socialize_oauth_check = 2130838036;
	public static final int umeng_socialize_oauth_check_off = 2130838037;
	public static final int umeng_socialize_oauth_check_on = 2130838038;
	public static final int umeng_socialize_qq_off = 2130838039;
	public static final int umeng_socialize_qq_on = 2130838040;
	public static final int umeng_socialize_qzone_off = 2130838041;
	public static final int umeng_socialize_qzone_on = 2130838042;
	public static final int umeng_socialize_wechat = 2130838043;
	public static final int umeng_socialize_wechat_gray = 2130838044;
	public static final int umeng_socialize_wxcircle = 2130838045;
	public static final int umeng_socialize_wxcircle_gray = 2130838046;
	/**
	 * view_widget_password_reset, _see and _unsee are 2130838047, 2130838048 and 2130838049. see
	 * and unsee are adjacent only because no other name sorts between them.
	 */
	public static final int view_widget_password_reset = 2130838047;
	public static final int view_widget_password_see = 2130838048;
	public static final int view_widget_password_unsee = 2130838049;
	public static final int wappage_share_button_normal = 2130838050;
	public static final int wappage_share_button_pressed = 2130838051;
	public static final int warn_icon = 2130838052;
	public static final int weichat_icon = 2130838053;
	public static final int welcome_btn_selector = 2130838054;
	/**
	 * Each wheel_ base id is followed by its _holo variant at base + 1: wheel_bg 2130838055 and
	 * wheel_bg_holo 2130838056, wheel_val 2130838057 and wheel_val_holo 2130838058.
	 */
	public static final int wheel_bg = 2130838055;
	public static final int wheel_bg_holo = 2130838056;
	public static final int wheel_val = 2130838057;
	public static final int wheel_val_holo = 2130838058;
	public static final int white_black_border_selector = 2130838059;
	public static final int white_btn_selector = 2130838060;
	/**
	 * xiala_icon_normal (2130838061) and xiala_icon_turn180 (2130838062) are adjacent, with the
	 * second name sorting after normal.
	 */
	public static final int xiala_icon_normal = 2130838061;
	public static final int xiala_icon_turn180 = 2130838062;
	/**
	 * Last and largest id: 2130837504 + 559 = 2130838063, which makes 560 fields in all. The range
	 * stays far below Integer.MAX_VALUE (2147483647), and no field holds zero or a negative
	 * number.
	 */
	public static final int yiben_rect = 2130838063;
}
