/*
 * Maps layout names to fixed int identifiers, one public static final int per name, with no
 * methods and no state beyond these constants. The 166 values run without gaps from 0x7f030000 to
 * 0x7f0300a5 and rise by one per line in declaration order, so every value is distinct. The names
 * are in ASCII alphabetical order, so an entry's value is the base 0x7f030000 plus its zero-based
 * position in the list. Each field is a compile-time constant, so Java copies its value into every
 * class that reads it, and a changed value only reaches those classes after they are recompiled.
 */
package com.bratezo.superwish;

/**
 * Declared final so it cannot be subclassed; callers read each constant as LayoutIds.name without
 * needing an instance.
 */
public final class LayoutIds {
    /**
     * This is the first entry and the lowest value. Its offset from the shared base 0x7f030000 is
     * zero, and each later line adds exactly one, so no two names here share a number.
     */
    public static final int activity_aboutativity = 0x7f030000;
    public static final int activity_album_list = 0x7f030001;
    public static final int activity_album_photo_wall = 0x7f030002;
    public static final int activity_college_batchqueryactivity = 0x7f030003;
    public static final int activity_college_collegerelativeinfoactivity = 0x7f030004;
    public static final int activity_college_compare = 0x7f030005;
    public static final int activity_college_detail = 0x7f030006;
    public static final int activity_college_list = 0x7f030007;
    public static final int activity_college_professionall_activity = 0x7f030008;
    public static final int activity_college_ranklistactivity_layout = 0x7f030009;
    public static final int activity_coustom_webviewactivity = 0x7f03000a;
    public static final int activity_feedback_activity = 0x7f03000b;
    /**
     * The value comes from position, not from the name. activity_main is the 13th entry, so its
     * offset is 12, and 0x7f030000 + 12 gives 0x7f03000c. Inserting a name above it while keeping
     * the run gap-free would change this value and every value after it.
     */
    public static final int activity_main = 0x7f03000c;
    public static final int activity_major_detail = 0x7f03000d;
    public static final int activity_major_select = 0x7f03000e;
    public static final int activity_my_interestingcollege = 0x7f03000f;
    public static final int activity_my_interestingmajor = 0x7f030010;
    public static final int activity_myiflat_accountsafeactivity = 0x7f030011;
    public static final int activity_myiflat_modifypasswordactivity = 0x7f030012;
    public static final int activity_myiflat_userinfoactivity = 0x7f030013;
    public static final int activity_personality_test = 0x7f030014;
    public static final int activity_personality_test_enter = 0x7f030015;
    public static final int activity_photo_browser = 0x7f030016;
    public static final int activity_qa_answer_detail = 0x7f030017;
    public static final int activity_qa_mine = 0x7f030018;
    public static final int activity_qa_publish = 0x7f030019;
    public static final int activity_qa_question_detail = 0x7f03001a;
    public static final int activity_qa_search = 0x7f03001b;
    public static final int activity_qacommunity = 0x7f03001c;
    public static final int activity_qacommunity_myquestion_activity = 0x7f03001d;
    public static final int activity_recommend_intro = 0x7f03001e;
    public static final int activity_search_view = 0x7f03001f;
    public static final int activity_shared_contentframe = 0x7f030020;
    public static final int activity_shared_shareactivity = 0x7f030021;
    public static final int activity_splash = 0x7f030022;
    public static final int activity_user_myfocusactivity = 0x7f030023;
    public static final int activity_user_registersupplyinfoactivity = 0x7f030024;
    public static final int activity_welcome = 0x7f030025;
    public static final int clock_anim_view = 0x7f030026;
    public static final int college_category_view = 0x7f030027;
    public static final int custom_select_view = 0x7f030028;
    /**
     * The same run continues across the change of name prefix. fragment_college_adimit is the 42nd
     * entry, offset 41, which gives 0x7f030029, one more than custom_select_view just above.
     */
    public static final int fragment_college_adimit = 0x7f030029;
    public static final int fragment_college_comment = 0x7f03002a;
    public static final int fragment_college_compare = 0x7f03002b;
    public static final int fragment_college_employment = 0x7f03002c;
    public static final int fragment_college_intro = 0x7f03002d;
    public static final int fragment_college_look = 0x7f03002e;
    public static final int fragment_college_relative_info = 0x7f03002f;
    public static final int fragment_college_relative_info_sub = 0x7f030030;
    public static final int fragment_main_recommend = 0x7f030031;
    public static final int fragment_myiflat_myiflatfragment = 0x7f030032;
    public static final int fragment_photo_browser_child = 0x7f030033;
    public static final int fragment_publish_bulletin_fragment = 0x7f030034;
    public static final int fragment_qacommunity_qacommunityfragment = 0x7f030035;
    public static final int fragment_question_list_sub = 0x7f030036;
    public static final int fragment_setting_settingfragment = 0x7f030037;
    public static final int fragment_shared_photobrowserfragment = 0x7f030038;
    public static final int fragment_user_accountinfofragment = 0x7f030039;
    public static final int fragment_user_bindphoneverifyfragment = 0x7f03003a;
    public static final int fragment_user_loginfragment = 0x7f03003b;
    public static final int fragment_user_modifynicknamefragment = 0x7f03003c;
    public static final int fragment_user_modifypasswordfragment = 0x7f03003d;
    public static final int fragment_user_modifyschoolfragment = 0x7f03003e;
    public static final int fragment_user_myinterestingcollege_fragment = 0x7f03003f;
    public static final int fragment_user_registerfragment = 0x7f030040;
    public static final int fragment_user_registersupplyinfofragment = 0x7f030041;
    public static final int fragment_user_registerverifyfragment = 0x7f030042;
    public static final int fragment_user_resetpasswordactivity = 0x7f030043;
    public static final int fragment_user_resetphonefragment = 0x7f030044;
    public static final int fragment_user_resetverifyfragment = 0x7f030045;
    /**
     * This name keeps the framgent spelling as written. It sorts right after the fragment_user_
     * names because g comes before m. The number is written out rather than computed from the
     * name, so renaming the field alone would leave 0x7f030046 unchanged.
     */
    public static final int framgent_bottom_navigation = 0x7f030046;
    public static final int guide_1 = 0x7f030047;
    public static final int header_major_lines_list = 0x7f030048;
    public static final int info_dialog_layout = 0x7f030049;
    public static final int item_batch_sciencebatch_list = 0x7f03004a;
    public static final int item_college_comment_list = 0x7f03004b;
    public static final int item_college_compare = 0x7f03004c;
    public static final int item_college_employ_major_list_view = 0x7f03004d;
    public static final int item_college_list_layout = 0x7f03004e;
    public static final int item_college_relative_info = 0x7f03004f;
    public static final int item_college_relative_major_list_view = 0x7f030050;
    public static final int item_gridview_delete_expression = 0x7f030051;
    public static final int item_gridview_expression = 0x7f030052;
    public static final int item_history_test_result = 0x7f030053;
    public static final int item_info_list = 0x7f030054;
    public static final int item_interesting_college = 0x7f030055;
    public static final int item_listview_expression = 0x7f030056;
    public static final int item_major_lines_list = 0x7f030057;
    public static final int item_major_list_view = 0x7f030058;
    public static final int item_paper_list = 0x7f030059;
    public static final int item_province_list = 0x7f03005a;
    public static final int item_qa_answers_list_view = 0x7f03005b;
    public static final int item_qa_question_list_view = 0x7f03005c;
    public static final int item_quesion_answer_list_view = 0x7f03005d;
    public static final int item_search_history_view = 0x7f03005e;
    public static final int item_type_select_list_view = 0x7f03005f;
    /**
     * These values are plain ints with no type of their own, so loading_view (0x7f030060) can be
     * passed anywhere an int is accepted. Only the shared 0x7f03 prefix sets the values in this
     * class apart from the 0x7f05 values in the style constants.
     */
    public static final int loading_view = 0x7f030060;
    public static final int major_first_list_item_view = 0x7f030061;
    public static final int major_second_group_list_item_view = 0x7f030062;
    public static final int major_send_level_view = 0x7f030063;
    public static final int major_third_level_view = 0x7f030064;
    public static final int major_third_list_item_view = 0x7f030065;
    public static final int paper_question_view = 0x7f030066;
    public static final int pull_footer = 0x7f030067;
    public static final int pull_head_listview = 0x7f030068;
    public static final int question_list_footer_view = 0x7f030069;
    public static final int status_bar_ongoing_event_progress_bar = 0x7f03006a;
    public static final int tab_title_view = 0x7f03006b;
    public static final int two_text_with_arrow = 0x7f03006c;
    /**
     * 0x7f03006d is offset 109 (0x6d). The two umeng_socialize entries sit between
     * two_text_with_arrow and user_fragment_myinterestingmajor_fragment purely because of where
     * they fall in alphabetical order.
     */
    public static final int umeng_socialize_oauth_dialog = 0x7f03006d;
    public static final int umeng_socialize_titile_bar = 0x7f03006e;
    public static final int user_fragment_myinterestingmajor_fragment = 0x7f03006f;
    public static final int view_album_list_item = 0x7f030070;
    public static final int view_album_photo_wall_item = 0x7f030071;
    public static final int view_coffee_grid_imageitem_view = 0x7f030072;
    public static final int view_coffeehouse_post_comment_card = 0x7f030073;
    public static final int view_coffeehouse_post_comment_replay_card = 0x7f030074;
    public static final int view_coffeehouse_post_inputboxview = 0x7f030075;
    public static final int view_coffeehouse_post_replyitemview = 0x7f030076;
    public static final int view_coffeehouse_post_replylistview = 0x7f030077;
    public static final int view_coffeehouse_postactionview = 0x7f030078;
    public static final int view_coffeehouse_postcomment = 0x7f030079;
    public static final int view_coffeehouse_postcommentactionview = 0x7f03007a;
    public static final int view_coffeehouse_postcommentcard = 0x7f03007b;
    public static final int view_coffeehouse_postimagegridview = 0x7f03007c;
    public static final int view_college_batchqueryactivity_popupwindow = 0x7f03007d;
    public static final int view_coustom_dialog_view = 0x7f03007e;
    public static final int view_custom_sharedview = 0x7f03007f;
    public static final int view_custome_wheel_view = 0x7f030080;
    public static final int view_custome_wheel_view_stub = 0x7f030081;
    public static final int view_dialog_score_edit = 0x7f030082;
    public static final int view_dialog_shared_view = 0x7f030083;
    public static final int view_dialog_two_wheel_view = 0x7f030084;
    public static final int view_dialog_wheel_view = 0x7f030085;
    public static final int view_expression_page = 0x7f030086;
    /**
     * view_expression_page and this entry are separate constants one apart (0x86 and 0x87).
     * Nothing in this class links the two, so whichever code reads them has to pick between them.
     */
    public static final int view_expression_page_landscape = 0x7f030087;
    public static final int view_follow_toast_tipview = 0x7f030088;
    public static final int view_major_category_view = 0x7f030089;
    public static final int view_major_majorrankingitemview = 0x7f03008a;
    public static final int view_my_score = 0x7f03008b;
    public static final int view_navigation_item = 0x7f03008c;
    public static final int view_photoalbum_itemview_add_button = 0x7f03008d;
    public static final int view_qa_post_footer = 0x7f03008e;
    public static final int view_qa_post_header = 0x7f03008f;
    public static final int view_qa_question_card = 0x7f030090;
    public static final int view_shared_adapter_imageview = 0x7f030091;
    public static final int view_shared_deletable_photoalbum_itemview = 0x7f030092;
    public static final int view_shared_error_defaulterrorview = 0x7f030093;
    public static final int view_shared_error_popupwindowerrorview = 0x7f030094;
    /**
     * The same pairing holds here: 0x95 and 0x96 are adjacent only because the two names sort next
     * to each other.
     */
    public static final int view_shared_expressionview = 0x7f030095;
    public static final int view_shared_expressionview_landscape = 0x7f030096;
    public static final int view_shared_headbar = 0x7f030097;
    public static final int view_shared_image_browser = 0x7f030098;
    public static final int view_shared_item_view = 0x7f030099;
    public static final int view_shared_leftrightview = 0x7f03009a;
    public static final int view_shared_pageinfomation_titlebar = 0x7f03009b;
    public static final int view_shared_pagetitle_horizontal_scroll_bar = 0x7f03009c;
    public static final int view_shared_pagetitlebar = 0x7f03009d;
    public static final int view_shared_pagetitlebarrow = 0x7f03009e;
    public static final int view_shared_pagetitlebarrow2 = 0x7f03009f;
    public static final int view_shared_photoalbum_itemview = 0x7f0300a0;
    public static final int view_shared_toast_tipview = 0x7f0300a1;
    public static final int view_shared_toast_with_image_tipview = 0x7f0300a2;
    public static final int view_shared_voicerecorderview = 0x7f0300a3;
    public static final int view_user_agreement = 0x7f0300a4;
    /**
     * This is the last entry and the highest value, offset 165 (0xa5). Counting from the zero
     * offset at the top gives 166 constants, and the next unused number in this run is 0x7f0300a6.
     */
    public static final int view_wheel_adapter_holo = 0x7f0300a5;
}
