/*
 * Holds the server endpoint addresses as format strings, each built by putting AppConfig.BASE_URL
 * in front of a path and query template. Callers fill the %s and %d placeholders with
 * String.format in the order they appear. For example, String.format(urlPushId, "d1", "p1") gives
 * BASE_URL followed by "user/pushid?did=d1&pushid=p1". The fields are computed once when the class
 * initializes. reload() rebuilds all of them from the current BASE_URL, so a change to the base
 * address takes effect only once reload() has run.
 */
package com.bratezo.superwish.helper;

import com.bratezo.superwish.config.AppConfig;

/**
 * Holds only static state, and each field is public and non-final so that reload() can overwrite
 * it. A URL string formatted before reload() runs keeps the old base address, and formatting again
 * afterwards picks up the new one.
 */
public class ApiUrls {

    /**
     * Templates use %s for values of any type and %d for integer values. String.format throws
     * IllegalFormatConversionException if a String reaches a %d slot, and
     * MissingFormatArgumentException if there are fewer arguments than placeholders. Arguments are
     * inserted exactly as given, because the formatting adds no URL encoding.
     */
    public static String urlPushId = AppConfig.BASE_URL + "user/pushid?did=%s&pushid=%s";

    /**
     * 获取验证码
     */
    public static String urlSmsCode = AppConfig.BASE_URL + "user/sms/code?mobile=%s&did=%s";
    /**
     * 注册
     */
    public static String urlSignup = AppConfig.BASE_URL + "user/signup?mobile=%s&did=%s&password=%s&code=%s";

    /**
     * 重置密码
     * user/reset_password
     */
    public static String urlResetPassword = AppConfig.BASE_URL + "user/reset_password?mobile=%s&code=%s&new_password=%s&did=%s";
    /**
     * 登录
     */
    public static String urlSignin = AppConfig.BASE_URL + "user/signin?mobile=%s&password=%s&did=%s";

    /**
     * 新的登陆逻辑  验证阶段
     */
    public static String urlRegisterVerify = AppConfig.BASE_URL + "user/register/verify?verify_code=%s&did=%s";
    /**
     * 新的登陆逻辑  密码设置
     */
    public static String urlRegisterPassword = AppConfig.BASE_URL + "user/register/pswd?did=%s";

    /**
     * 新的登陆逻辑  登陆
     */
    public static String urlLogin = AppConfig.BASE_URL + "user/login?did=%s";

    /**
     * 新的登陆逻辑  三方登陆
     */
    public static String urlThirdPartyLogin = AppConfig.BASE_URL + "user/third_party/login?did=%s";


    /**
     * 登出
     */
    public static String urlLogout = AppConfig.BASE_URL + "user/logout?sid=%s";
    /**
     * 修改密码
     */
    public static String urlUpdatePassword = AppConfig.BASE_URL + "user/update_pswd?sid=%s";
    /**
     * 重置密码2 - 手机号
     */
    public static String urlResetPasswordTelnum = AppConfig.BASE_URL + "user/reset_pswd/telnum?telnum=%s&did=%s";
    /**
     * 重置密码2 - 验证码校验
     */
    public static String urlResetPasswordVerify = AppConfig.BASE_URL + "user/reset_pswd/verify?verify_code=%s&did=%s";
    /**
     * 重置密码2 - 设置新密码
     */
    public static String urlResetPasswordPassword = AppConfig.BASE_URL + "user/reset_pswd/pswd?did=%s";

    /**
     * 绑定手机号
     */
    public static String urlBindTelnum = AppConfig.BASE_URL+"user/bind/telnum?telnum=%s&sid=%s";
    /**
     * 绑定手机号 - 查验
     */
    public static String urlBindVerify = AppConfig.BASE_URL+"user/bind/verify?verify_code=%s&sid=%s";
    /**
     * 绑定手机号 - 设置密码
     */
    public static String urlBindPassword = AppConfig.BASE_URL+"user/bind/pswd?sid=%s";

    /**
     * 更换用户图像
     */
    public static String urlUploadUserIcon = AppConfig.BASE_URL+"user/upload/usericon?type=%s&sid=%s";

    /**
     * 设置用户个人信息
     */
    public static String urlSetProfile = AppConfig.BASE_URL + "user/setprofile?sid=%s";
    /**
     * 获取用户个人信息
     */
    public static String urlProfile = AppConfig.BASE_URL + "user/profile?sid=%s";
    /**
     * 用户刷新sid
     */
    public static String urlRenew = AppConfig.BASE_URL + "user/renew?sid=%s";

    /**
     * Takes the phone number and then the did value, so ("t1", "d1") gives
     * "...register_v2/telnum?telnum=t1&did=d1".
     */
    public static String urlRegisterV2Telnum = AppConfig.BASE_URL + "user/register_v2/telnum?telnum=%s&did=%s";
    /**
     * Takes the verification code first and the did value second, in the same order as
     * urlRegisterVerify and urlResetPasswordVerify.
     */
    public static String urlRegisterV2Login = AppConfig.BASE_URL + "user/register_v2/login?verify_code=%s&did=%s";
    /**
     * Takes only the sid value, unlike its neighbours that take did, so it is formatted with a
     * single argument.
     */
    public static String urlRegisterV2Bind = AppConfig.BASE_URL + "user/register_v2/bind?sid=%s";
    /**
     * Takes a single did argument, and the query carries nothing else, so any further values for
     * this request are not part of this string.
     */
    public static String urlRegisterV2ResetPassword = AppConfig.BASE_URL + "user/register_v2/reset_pswd?did=%s";

    /**
     * 获取学校列表
     */
    public static String urlSchools = AppConfig.BASE_URL + "user/schools?province=%s&city=%s&area=%s";

    /**
     * 学校收藏
     */
    public static String urlFollowCollege = AppConfig.BASE_URL + "user/follow/?cid=%s&sid=%s";
    /**
     * 学校取消收藏
     */
    public static String urlUnfollowCollege = AppConfig.BASE_URL + "user/unfollow/?cid=%s&sid=%s";

    /**
     * 专业收藏
     */
    public static String urlFollowMajor = AppConfig.BASE_URL + "user/follow/?mid=%s&sid=%s";
    /**
     * 专业取消收藏
     */
    public static String urlUnfollowMajor = AppConfig.BASE_URL + "user/unfollow/?mid=%s&sid=%s";



    /**
     * 查询之前关注的大学
     */
    public static String urlColleges = AppConfig.BASE_URL + "user/colleges?sid=%s&page_size=%d&score=%d&province=%s&subject=%d";
    /**
     * 查询之前关注的大学
     */
    public static String urlCollegesAfter = AppConfig.BASE_URL + "user/colleges?sid=%s&last_cid=%d&page_size=%d&score=%d&province=%s&subject=%d";

    /**
     * 查询往期关注的专业
     */
    public static String urlMajors = AppConfig.BASE_URL + "user/majors?sid=%s&page_size=%d";
    /**
     * 查询往期关注的专业
     */
    public static String urlMajorsAfter = AppConfig.BASE_URL + "user/majors?sid=%s&last_mid=%d&page_size=%d";
    /**
     * 学校详情
     */
    public static String urlCollegeDetail = AppConfig.BASE_URL + "college/detail?cid=%s";
    /**
     * 学校详情
     */
    public static String urlCollegeDetailWithSid = AppConfig.BASE_URL + "college/detail?cid=%s&sid=%s";

    /**
     * 获取大学评论列表
     */
    public static String urlCollegeComments = AppConfig.BASE_URL + "college/comments?cid=%d";

    /**
     * 获取分数线
     */
    public static String urlCollegeLine = AppConfig.BASE_URL + "college/line?cid=%d&province=%s&subject=%d&score=%d";

    /**
     * 智能选校接口
     */
    //（1）智能选校摘要
    public static String urlSuggestSummary = AppConfig.BASE_URL + "college/suggest_summary?score=%d&province=%s&subject=%d";
    //（2）智能选校结果
    public static String urlSuggestList = AppConfig.BASE_URL + "college/suggest_list?";

    /**
     * 大学热门搜索
     */
    public static String urlCollegeHotQuery = AppConfig.BASE_URL + "college/hot_query";

    /**
     * 说明
     */
    public static String urlSuggestExplain = AppConfig.BASE_URL + "college/suggest_explain";


    /**
     * 学校对比
     */
    public static String urlCollegeCompare = AppConfig.BASE_URL + "college/compare?cids=%s";


    /**
     * 专业详情
     */
    public static String urlMajorDetailWithSid = AppConfig.BASE_URL + "major/detail?mid=%d&sid=%s";

    /**
     * The mid slot is %d here and in urlMajorDetailWithSid, while college detail takes cid as %s,
     * so pass an integer: String.format(urlMajorDetail, 12) gives "...major/detail?mid=12".
     */
    public static String urlMajorDetail = AppConfig.BASE_URL + "major/detail?mid=%d";
    /**
     * 专业搜索
     */
    public static String urlMajorSearch = AppConfig.BASE_URL + "major/search?query=%s";

    /**
     * 专业热门搜索
     */
    public static String urlMajorHotQuery = AppConfig.BASE_URL + "major/hot_query";

    /**
     * 专业热门列表
     */
    public static String urlMajorHot = AppConfig.BASE_URL + "major/hot";

    /**
     * 专业列表
     */
    public static String urlMajorList = AppConfig.BASE_URL + "major/list?";


    /**
     * 试题接口
     */
    public static String urlPaperList = AppConfig.BASE_URL + "paper/list?type=%s";
    /**
     * Ends with "?" and has no placeholders, like urlSuggestList and urlMajorList, so callers
     * append their own name=value pairs joined by "&", starting right after the "?", for example
     * "a=1&b=2".
     */
    public static String urlPaperAnalysis = AppConfig.BASE_URL + "paper/analysis?";
    /**
     * Four %s slots are filled in the order id, answer, sid, version, and numbers work here too
     * since %s accepts any object.
     */
    public static String urlPaperUpAnalysis = AppConfig.BASE_URL + "paper/up_analysis?id=%s&answer=%s&sid=%s&version=%s";


    /**
     * 资讯系列接口
     */
    public static String urlPaperTags = AppConfig.BASE_URL + "paper/tags?type=news";
    /**
     * The type is fixed to news as in urlPaperTags, so only pid is supplied, and it must be an
     * integer because of %d.
     */
    public static String urlPaperRead = AppConfig.BASE_URL + "paper/read?pid=%d&type=news";

    /**
     * 版本检查
     */
    public static String urlVersion = AppConfig.BASE_URL + "version";


    /**
     * 欢迎界面 接口
     */
    public static String urlWelcome = AppConfig.BASE_URL + "user/welcome";

    /**
     * 获取当前省份的录取批次
     */
    public static String urlPici = AppConfig.BASE_URL + "pici?province=%s";


    /**
     * 资源接口
     */
    public static String urlResourceUpload = AppConfig.BASE_URL + "resource/upload?sid=%s&type=%s";

    /**
     * Same endpoint as urlResourceUpload with a from value appended. The order is sid then type,
     * the reverse of urlUploadUserIcon, which takes type before sid.
     */
    public static String urlResourceUploadFrom = AppConfig.BASE_URL + "resource/upload?sid=%s&type=%s&from=%s";

    /**
     * 社区接口
     */
    public static String urlPubPostList = AppConfig.BASE_URL + "pub/post_list?page_size=%d";
    /**
     * The community templates share the pub/ path. Publish carries only sid, while post_list and
     * my_post carry only an integer page_size and no sid.
     */
    public static String urlPubPublish = AppConfig.BASE_URL + "pub/publish?sid=%s";
    /**
     * Delete, and below it report, use one endpoint at three depths: a post alone, a comment in a
     * post, or a reply in a comment. The more specific templates add comment_id and then reply_id
     * after post_id, so arguments follow that order.
     */
    public static String urlPubDelete = AppConfig.BASE_URL + "pub/delete?sid=%s&post_id=%s";
    public static String urlPubDeleteComment = AppConfig.BASE_URL + "pub/delete?sid=%s&post_id=%s&comment_id=%s";
    public static String urlPubDeleteReply = AppConfig.BASE_URL + "pub/delete?sid=%s&post_id=%s&comment_id=%s&reply_id=%s";
    public static String urlPubReport = AppConfig.BASE_URL + "pub/report?sid=%s&post_id=%s";
    public static String urlPubReportComment = AppConfig.BASE_URL + "pub/report?sid=%s&post_id=%s&comment_id=%s";
    public static String urlPubReportReply = AppConfig.BASE_URL + "pub/report?sid=%s&post_id=%s&comment_id=%s&reply_id=%s";
    /**
     * praise is %d, so the flag must be an integer, and the comment variant inserts comment_id
     * between post_id and praise.
     */
    public static String urlPubPraise = AppConfig.BASE_URL + "pub/praise?sid=%s&post_id=%s&praise=%d";
    public static String urlPubPraiseComment = AppConfig.BASE_URL + "pub/praise?sid=%s&post_id=%s&comment_id=%s&praise=%d";
    /**
     * Here post_id is %d, unlike the %s used by the other pub templates, so a post id held as a
     * String must be converted before formatting.
     */
    public static String urlPubFollow = AppConfig.BASE_URL + "pub/follow?sid=%s&post_id=%d&follow=%d";
    /**
     * Takes only sid, while urlPubMsgClearType adds an integer type after it.
     */
    public static String urlPubMsgClear = AppConfig.BASE_URL + "pub/msg_clear?sid=%s";
    public static String urlPubMyPost = AppConfig.BASE_URL + "pub/my_post?page_size=%d";
    /**
     * Holds exactly the same template as urlPubPostList.
     */
    public static String urlPubPostListSecond = AppConfig.BASE_URL + "pub/post_list?page_size=%d";
    public static String urlPubNewMsg = AppConfig.BASE_URL + "pub/new_msg?sid=%s";
    /**
     * page_size is %s here, so it may be a String or a number, while type is %d. The paged variant
     * inserts an integer page between post_id and page_size, which makes its argument order sid,
     * post_id, page, page_size, type.
     */
    public static String urlPubPost = AppConfig.BASE_URL + "pub/post?sid=%s&post_id=%s&page_size=%s&type=%d";
    public static String urlPubPostPaged = AppConfig.BASE_URL + "pub/post?sid=%s&post_id=%s&page=%d&page_size=%s&type=%d";
    public static String urlPubMsgClearType = AppConfig.BASE_URL + "pub/msg_clear?sid=%s&type=%d";
    /**
     * Shows a post at comment level, with arguments sid, post_id, comment_id, page_size, and the
     * LastReply variant puts a last_reply value before page_size.
     */
    public static String urlPubPostComment = AppConfig.BASE_URL + "pub/post?sid=%s&post_id=%s&comment_id=%s&page_size=%s";
    public static String urlPubPostCommentLastReply = AppConfig.BASE_URL + "pub/post?sid=%s&post_id=%s&comment_id=%s&last_reply=%s&page_size=%s";
    /**
     * These two carry no page_size: one takes replied_comment_id after post_id, and the other
     * takes comment_id and then replied_reply_id.
     */
    public static String urlPubPostRepliedComment = AppConfig.BASE_URL + "pub/post?sid=%s&post_id=%s&replied_comment_id=%s";
    public static String urlPubPostRepliedReply = AppConfig.BASE_URL + "pub/post?sid=%s&post_id=%s&comment_id=%s&replied_reply_id=%s";
    /**
     * The argument order is sid, integer post_id, integer type, then uid, so ("s1", 7, 1, "u1")
     * yields "...high_light_clear?sid=s1&post_id=7&type=1&uid=u1".
     */
    public static String urlPubHighLightClear = AppConfig.BASE_URL + "pub/high_light_clear?sid=%s&post_id=%d&type=%d&uid=%s";

    /**
     * Reassigns each field declared above with the same path and query, reading AppConfig.BASE_URL
     * afresh, so call it after BASE_URL changes. A field added to the declarations but not here
     * keeps the base address it got at class initialization, so the two lists must stay in step.
     */
    public static void reload() {
        urlPushId = AppConfig.BASE_URL + "user/pushid?did=%s&pushid=%s";

        urlSmsCode = AppConfig.BASE_URL + "user/sms/code?mobile=%s&did=%s";

        urlSignup = AppConfig.BASE_URL + "user/signup?mobile=%s&did=%s&password=%s&code=%s";

        urlResetPassword = AppConfig.BASE_URL + "user/reset_password?mobile=%s&code=%s&new_password=%s&did=%s";

        urlSignin = AppConfig.BASE_URL + "user/signin?mobile=%s&password=%s&did=%s";

        urlRegisterVerify = AppConfig.BASE_URL + "user/register/verify?verify_code=%s&did=%s";

        urlRegisterPassword = AppConfig.BASE_URL + "user/register/pswd?did=%s";

        urlLogin = AppConfig.BASE_URL + "user/login?did=%s";

        urlThirdPartyLogin = AppConfig.BASE_URL + "user/third_party/login?did=%s";

        urlLogout = AppConfig.BASE_URL + "user/logout?sid=%s";

        urlUpdatePassword = AppConfig.BASE_URL + "user/update_pswd?sid=%s";

        urlResetPasswordTelnum = AppConfig.BASE_URL + "user/reset_pswd/telnum?telnum=%s&did=%s";
        urlResetPasswordVerify = AppConfig.BASE_URL + "user/reset_pswd/verify?verify_code=%s&did=%s";
        urlResetPasswordPassword = AppConfig.BASE_URL + "user/reset_pswd/pswd?did=%s";

        urlBindTelnum = AppConfig.BASE_URL + "user/bind/telnum?telnum=%s&sid=%s";
        urlBindVerify = AppConfig.BASE_URL + "user/bind/verify?verify_code=%s&sid=%s";
        urlBindPassword = AppConfig.BASE_URL + "user/bind/pswd?sid=%s";

        urlUploadUserIcon = AppConfig.BASE_URL + "user/upload/usericon?type=%s&sid=%s";

        urlSetProfile = AppConfig.BASE_URL + "user/setprofile?sid=%s";

        urlProfile = AppConfig.BASE_URL + "user/profile?sid=%s";

        urlRenew = AppConfig.BASE_URL + "user/renew?sid=%s";

        // The assignments follow the declarations in the same order, so the two lists can be
        // checked side by side.
        urlRegisterV2Telnum = AppConfig.BASE_URL + "user/register_v2/telnum?telnum=%s&did=%s";
        urlRegisterV2Login = AppConfig.BASE_URL + "user/register_v2/login?verify_code=%s&did=%s";
        urlRegisterV2Bind = AppConfig.BASE_URL + "user/register_v2/bind?sid=%s";
        urlRegisterV2ResetPassword = AppConfig.BASE_URL + "user/register_v2/reset_pswd?did=%s";

        urlSchools = AppConfig.BASE_URL + "user/schools?province=%s&city=%s&area=%s";

        urlFollowCollege = AppConfig.BASE_URL + "user/follow/?cid=%s&sid=%s";
        urlUnfollowCollege = AppConfig.BASE_URL + "user/unfollow/?cid=%s&sid=%s";

        urlFollowMajor = AppConfig.BASE_URL + "user/follow/?mid=%s&sid=%s";
        urlUnfollowMajor = AppConfig.BASE_URL + "user/unfollow/?mid=%s&sid=%s";

        urlColleges = AppConfig.BASE_URL + "user/colleges?sid=%s&page_size=%d&score=%d&province=%s&subject=%d";
        urlCollegesAfter = AppConfig.BASE_URL + "user/colleges?sid=%s&last_cid=%d&page_size=%d&score=%d&province=%s&subject=%d";

        urlMajors = AppConfig.BASE_URL + "user/majors?sid=%s&page_size=%d";
        urlMajorsAfter = AppConfig.BASE_URL + "user/majors?sid=%s&last_mid=%d&page_size=%d";

        urlCollegeDetail = AppConfig.BASE_URL + "college/detail?cid=%s";
        urlCollegeDetailWithSid = AppConfig.BASE_URL + "college/detail?cid=%s&sid=%s";

        urlCollegeComments = AppConfig.BASE_URL + "college/comments?cid=%d";

        urlCollegeLine = AppConfig.BASE_URL + "college/line?cid=%d&province=%s&subject=%d&score=%d";

        urlSuggestSummary = AppConfig.BASE_URL + "college/suggest_summary?score=%d&province=%s&subject=%d";
        urlSuggestList = AppConfig.BASE_URL + "college/suggest_list?";

        urlCollegeHotQuery = AppConfig.BASE_URL + "college/hot_query";

        urlSuggestExplain = AppConfig.BASE_URL + "college/suggest_explain";

        urlCollegeCompare = AppConfig.BASE_URL + "college/compare?cids=%s";

        urlMajorDetailWithSid = AppConfig.BASE_URL + "major/detail?mid=%d&sid=%s";

        urlMajorDetail = AppConfig.BASE_URL + "major/detail?mid=%d";

        urlMajorSearch = AppConfig.BASE_URL + "major/search?query=%s";

        urlMajorHotQuery = AppConfig.BASE_URL + "major/hot_query";

        urlMajorHot = AppConfig.BASE_URL + "major/hot";

        urlMajorList = AppConfig.BASE_URL + "major/list?";

        urlPaperList = AppConfig.BASE_URL + "paper/list?type=%s";
        urlPaperAnalysis = AppConfig.BASE_URL + "paper/analysis?";
        urlPaperUpAnalysis = AppConfig.BASE_URL + "paper/up_analysis?id=%s&answer=%s&sid=%s&version=%s";

        urlPaperTags = AppConfig.BASE_URL + "paper/tags?type=news";
        urlPaperRead = AppConfig.BASE_URL + "paper/read?pid=%d&type=news";

        urlVersion = AppConfig.BASE_URL + "version";

        urlWelcome = AppConfig.BASE_URL + "user/welcome";

        urlPici = AppConfig.BASE_URL + "pici?province=%s";

        urlResourceUpload = AppConfig.BASE_URL + "resource/upload?sid=%s&type=%s";
        urlResourceUploadFrom = AppConfig.BASE_URL + "resource/upload?sid=%s&type=%s&from=%s";

        // The pub templates are rebuilt last, matching their position in the declarations.
        urlPubPostList = AppConfig.BASE_URL + "pub/post_list?page_size=%d";
        urlPubPublish = AppConfig.BASE_URL + "pub/publish?sid=%s";
        urlPubDelete = AppConfig.BASE_URL + "pub/delete?sid=%s&post_id=%s";
        urlPubDeleteComment = AppConfig.BASE_URL + "pub/delete?sid=%s&post_id=%s&comment_id=%s";
        urlPubDeleteReply = AppConfig.BASE_URL + "pub/delete?sid=%s&post_id=%s&comment_id=%s&reply_id=%s";
        urlPubReport = AppConfig.BASE_URL + "pub/report?sid=%s&post_id=%s";
        urlPubReportComment = AppConfig.BASE_URL + "pub/report?sid=%s&post_id=%s&comment_id=%s";
        urlPubReportReply = AppConfig.BASE_URL + "pub/report?sid=%s&post_id=%s&comment_id=%s&reply_id=%s";
        urlPubPraise = AppConfig.BASE_URL + "pub/praise?sid=%s&post_id=%s&praise=%d";
        urlPubPraiseComment = AppConfig.BASE_URL + "pub/praise?sid=%s&post_id=%s&comment_id=%s&praise=%d";
        urlPubFollow = AppConfig.BASE_URL + "pub/follow?sid=%s&post_id=%d&follow=%d";
        urlPubMsgClear = AppConfig.BASE_URL + "pub/msg_clear?sid=%s";
        urlPubMyPost = AppConfig.BASE_URL + "pub/my_post?page_size=%d";
        urlPubPostListSecond = AppConfig.BASE_URL + "pub/post_list?page_size=%d";
        urlPubNewMsg = AppConfig.BASE_URL + "pub/new_msg?sid=%s";
        urlPubPost = AppConfig.BASE_URL + "pub/post?sid=%s&post_id=%s&page_size=%s&type=%d";
        urlPubPostPaged = AppConfig.BASE_URL + "pub/post?sid=%s&post_id=%s&page=%d&page_size=%s&type=%d";
        urlPubMsgClearType = AppConfig.BASE_URL + "pub/msg_clear?sid=%s&type=%d";
        urlPubPostComment = AppConfig.BASE_URL + "pub/post?sid=%s&post_id=%s&comment_id=%s&page_size=%s";
        urlPubPostCommentLastReply = AppConfig.BASE_URL + "pub/post?sid=%s&post_id=%s&comment_id=%s&last_reply=%s&page_size=%s";
        urlPubPostRepliedComment = AppConfig.BASE_URL + "pub/post?sid=%s&post_id=%s&replied_comment_id=%s";
        urlPubPostRepliedReply = AppConfig.BASE_URL + "pub/post?sid=%s&post_id=%s&comment_id=%s&replied_reply_id=%s";
        urlPubHighLightClear = AppConfig.BASE_URL + "pub/high_light_clear?sid=%s&post_id=%d&type=%d&uid=%s";

    }
}
