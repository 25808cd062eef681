/*
 * Routes to every screen through static methods, each of which builds an explicit Intent for one
 * Activity and starts it from the given Context. Small values travel as Intent extras, while
 * posts, comment info, photo lists and the share type are written to the GlobalData singleton just
 * before the start. Many routes first record an analytics event through SuperwishApplication. The
 * question-publishing and "my community" routes check SignInUser and open the login screen instead
 * when nobody is signed in. Only launchHome adds FLAG_ACTIVITY_NEW_TASK, so every other route
 * expects an Activity context.
 */
package com.bratezo.superwish.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.activity.college.BatchQueryActivity;
import com.bratezo.superwish.activity.college.CollegeDetailActivity;
import com.bratezo.superwish.activity.college.CollegeListActivity;
import com.bratezo.superwish.activity.college.CollegeRelativeInfoActivity;
import com.bratezo.superwish.activity.college.ProfessionAllActivity;
import com.bratezo.superwish.activity.college.RankListActivity;
import com.bratezo.superwish.activity.main.MainActivity;
import com.bratezo.superwish.activity.main.RecommendIntroActivity;
import com.bratezo.superwish.activity.main.WelcomeActivity;
import com.bratezo.superwish.activity.major.MajorDetailActivity;
import com.bratezo.superwish.activity.major.MajorSelectActivity;
import com.bratezo.superwish.activity.paper.PersonalityTestActivity;
import com.bratezo.superwish.activity.paper.PersonalityTestEnterActivity;
import com.bratezo.superwish.activity.qacommunity.AnswerDetailActivity;
import com.bratezo.superwish.activity.qacommunity.MyQACommunity;
import com.bratezo.superwish.activity.qacommunity.MyQuestionActivity;
import com.bratezo.superwish.activity.qacommunity.QACommunityHomeActivity;
import com.bratezo.superwish.activity.qacommunity.QAPublishActivity;
import com.bratezo.superwish.activity.qacommunity.QASearchActivity;
import com.bratezo.superwish.activity.qacommunity.QuestionDetailActivity;
import com.bratezo.superwish.activity.setting.AboutActivity;
import com.bratezo.superwish.activity.setting.FeedBackActivity;
import com.bratezo.superwish.activity.shared.SharedActivity;
import com.bratezo.superwish.activity.user.AccountSafeActivity;
import com.bratezo.superwish.activity.user.CollegeCompareActivity;
import com.bratezo.superwish.activity.user.ModifyPasswordActivity;
import com.bratezo.superwish.activity.user.MyInterestingCollegeActivity;
import com.bratezo.superwish.activity.user.MyInterestingMajorActivity;
import com.bratezo.superwish.activity.user.MyUserInfoActivity;
import com.bratezo.superwish.activity.user.RegisterAndLoginActivity;
import com.bratezo.superwish.config.SettingPrefs;
import com.bratezo.superwish.model.GlobalData;
import com.bratezo.superwish.model.SignInUser;
import com.bratezo.superwish.model.contact.College;
import com.bratezo.superwish.model.contact.Post;
import com.bratezo.superwish.model.contact.PostCommentInfo;
import com.bratezo.superwish.util.AppUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

/**
 * Activity的路由类
 *
 */
public class ActivityNavigator {


	
    /**
     * Opens the screen with no extras and no analytics event; openCollegeRelativeInfo below does
     * the same for its own screen.
     */
    public static void openPersonalityTestEnter(Context activity) {
        Intent intent = new Intent(activity, PersonalityTestEnterActivity.class);
        activity.startActivity(intent);
    }

    public static void openCollegeRelativeInfo(Context activity) {
        Intent intent = new Intent(activity, CollegeRelativeInfoActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 启动应用主Activity
     */
    public static void launchHome(Activity activity) {
        // When AppUtils.isTopActivityRoot reports true, the caller is replaced by either the
        // welcome screen or the main screen, depending on the isShowWelcome setting. In both cases
        // the caller is finished after the new screen starts.
        if (AppUtils.isTopActivityRoot(activity.getApplicationContext())) {
            if (null != activity) {
                if (SettingPrefs.getInstance(activity.getApplicationContext()).isShowWelcome()) {
                    activity.startActivity(new Intent(activity, WelcomeActivity.class));
                    activity.finish();
                } else {
                    Intent i = new Intent(activity, MainActivity.class);
                    // Only this branch sets FLAG_ACTIVITY_NEW_TASK; the welcome branch above
                    // starts its screen without any flags.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(i);
                    activity.finish();
                }
            }
        } else {
            // In the non-root case nothing new is started and the activity only finishes.
            activity.finish();
        }
    }

    /**
     * 启动应用主Activity
     */
    public static void openMain(Context activity) {
        // Starts MainActivity without flags and without finishing the caller, unlike the
        // main-screen branch of launchHome.
        activity.startActivity(new Intent(activity, MainActivity.class));
    }


    public static void openMajorDetail(Context activity, int major_cid) {
        Intent intent = new Intent(activity, MajorDetailActivity.class);
        intent.putExtra("major_cid", major_cid);
        activity.startActivity(intent);
    }


    /**
     * The three values are passed exactly as given. openSchoolSearch reuses this target with from
     * = 10002 and sets no filter extras, so in that case both filter keys are absent from the
     * Intent.
     */
    public static void openCollegeList(Context activity, int from, String filter_type_key, String filter_type_value) {
        Intent intent = new Intent(activity, CollegeListActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("filter_type_key", filter_type_key);
        intent.putExtra("filter_type_value", filter_type_value);
        activity.startActivity(intent);
    }


    /**
     * The college object and the id travel side by side. openCollegeDetailById passes null for the
     * college, so on that path the id in "key_cid" is the only usable input.
     */
    public static void openCollegeDetail(Context activity, College college, int collegeId) {
        Intent intent = new Intent(activity, CollegeDetailActivity.class);
        intent.putExtra("key_college", college);
        // The collegeId parameter is stored under the "key_cid" extra, the same key
        // openCollegeDetailById fills with a college id.
        intent.putExtra("key_cid", collegeId);
        activity.startActivity(intent);
    }


    /**
     * The post is not put in the Intent; it is written to GlobalData's selected post before the
     * start. A later call to any route that sets the selected post replaces it.
     */
    public static void openQuestionDetail(Context activity, Post post) {
        Intent intent = new Intent(activity, QuestionDetailActivity.class);
        GlobalData.getInstance().setSelectedPost(post);
        activity.startActivity(intent);
    }


    /**
     * Sets KEY_QA_TYPE to 2, stores the post in GlobalData and passes the caller's from code.
     * openQAPublishWithLogin uses the same type without KEY_FROM, and openQAPublishQuestion uses 1
     * without a post.
     */
    public static void openQAPublish(Context activity, Post mPost, int from) {
        Intent intent = new Intent(activity, QAPublishActivity.class);
        intent.putExtra("KEY_QA_TYPE", 2);
        GlobalData.getInstance().setSelectedPost(mPost);
        intent.putExtra("KEY_FROM", from);
        activity.startActivity(intent);
    }


    /**
     * The comment info goes through GlobalData rather than the Intent, in the same way as the
     * selected post.
     */
    public static void openAnswerDetail(Context activity, PostCommentInfo postCommentInfo) {
        Intent intent = new Intent(activity, AnswerDetailActivity.class);
        GlobalData.getInstance().setSelectedCommentInfo(postCommentInfo);
        activity.startActivity(intent);
    }


    /**
     * The share media type is stored in GlobalData first, because the Intent for SharedActivity
     * carries no extras.
     */
    public static void openShared(Context activity, SHARE_MEDIA type) {
        GlobalData.getInstance().setSharedType(type);
        activity.startActivity(new Intent(activity, SharedActivity.class));
    }

    /**
     * Passes a null title, which overwrites any title an earlier openPhotoViewerWithTitle call
     * left in GlobalData.
     */
    public static void openPhotoViewer(Context activity, List<String> photoList, int position) {
        openPhotoViewerWithTitle(activity, photoList, position, null);
    }

    /**
     * List, position and title are all stored in GlobalData, and only typeKey 23 goes in the
     * Intent. No check ties position to the list size, so a value such as 5 for a three-item list
     * is passed along unchanged.
     */
    public static void openPhotoViewerWithTitle(Context activity, List<String> photoList, int position, String photoTitle) {
        GlobalData.getInstance().setPhotoList(photoList);
        GlobalData.getInstance().setPhotoPosition(position);
        GlobalData.getInstance().setPhotoTitle(photoTitle);
        Intent intent = new Intent(activity, RegisterAndLoginActivity.class);
        intent.putExtra("typeKey", 23);
        activity.startActivity(intent);
        // overridePendingTransition exists only on Activity and applies to the start just made, so
        // it must stay directly after startActivity. Other context types get the default
        // animation.
        if (activity instanceof Activity) {
            ((Activity) activity).overridePendingTransition(R.anim.zoom_out, 0);
        }
    }

    /**
     * A null or empty array, e.g. new int[0], opens nothing and gives the caller no signal.
     */
    public static void openCollegeCompare(Context mContext, int[] collegeSahreIds) {
        if (collegeSahreIds != null && collegeSahreIds.length > 0) {
            Intent intent = new Intent(mContext, CollegeCompareActivity.class);
            intent.putExtra("BUNDLE_COLLEGE_COMPARE_IDS", collegeSahreIds);
            mContext.startActivity(intent);
        }
    }

    /**
     * typeKey values set in this class are 1 here, 2 in openRegister, 3 in openRecoverPassword, 4
     * in openNameEdit, 8 in openVerifyMobile and 23 in openPhotoViewerWithTitle. Because the
     * login-gated routes fall back to this method, the "MyAccount" event is also recorded whenever
     * they find no signed-in user.
     */
    public static void openAccountLogin(Context activity) {
        SuperwishApplication.getAnalytics().onEvent("MyAccount");
        Intent intent = new Intent(activity, RegisterAndLoginActivity.class);
        intent.putExtra("typeKey", 1);
        activity.startActivity(intent);
    }


    public static void openCollegeDetailById(Context activity, int cid) {
        ActivityNavigator.openCollegeDetail(activity, null, cid);
    }

    /**
     * When nobody is signed in, the post is not stored and only the login screen opens. When
     * signed in, it behaves like openQAPublish except that no KEY_FROM extra is set.
     */
    public static void openQAPublishWithLogin(Context activity, Post post) {
        if (!SignInUser.getInstance().isSignIn()) {
            openAccountLogin(activity);
        } else {
            Intent intent = new Intent(activity, QAPublishActivity.class);
            intent.putExtra("KEY_QA_TYPE", 2);
            GlobalData.getInstance().setSelectedPost(post);
            activity.startActivity(intent);
        }
    }

    public static void openRegister(Context activity) {
        SuperwishApplication.getAnalytics().onEvent("AccountRegist");
        Intent intent = new Intent(activity, RegisterAndLoginActivity.class);
        intent.putExtra("typeKey", 2);
        activity.startActivity(intent);
    }

    /**
     * Gated on SignInUser like the publish routes; qaType is forwarded as "qa_type", and
     * openMyQACommunityAll passes 0.
     */
    public static void openMyQACommunity(Context activity, int qaType) {
        if (!SignInUser.getInstance().isSignIn()) {
            openAccountLogin(activity);
        } else {
            Intent intent = new Intent(activity, MyQACommunity.class);
            intent.putExtra("qa_type", qaType);
            activity.startActivity(intent);
        }
    }

    public static void openVerifyMobile(Context activity) {
        SuperwishApplication.getAnalytics().onEvent("VerifyMobile");
        Intent intent = new Intent(activity, RegisterAndLoginActivity.class);
        intent.putExtra("typeKey", 8);
        activity.startActivity(intent);
    }

    /**
     * The id is passed through unchecked under "paper_test_id".
     */
    public static void openPersonalityTest(Context activity, int paperTestId) {
        Intent intent = new Intent(activity, PersonalityTestActivity.class);
        intent.putExtra("paper_test_id", paperTestId);
        activity.startActivity(intent);
    }

    public static void openRecoverPassword(Context activity) {
        SuperwishApplication.getAnalytics().onEvent("RecoveryPassword");
        Intent intent = new Intent(activity, RegisterAndLoginActivity.class);
        intent.putExtra("typeKey", 3);
        activity.startActivity(intent);
    }

    /**
     * msgType is forwarded unchanged as "msg_type".
     */
    public static void openMyQuestion(Context activity, int msgType) {
        Intent intent = new Intent(activity, MyQuestionActivity.class);
        intent.putExtra("msg_type", msgType);
        activity.startActivity(intent);
    }

    /**
     * The event string is the only identifier sent to analytics, so renaming it changes what the
     * event is recorded under; the same holds for each onEvent call in this class.
     */
    public static void openMyUserInfo(Context activity) {
        SuperwishApplication.getAnalytics().onEvent("MyIflat");
        activity.startActivity(new Intent(activity, MyUserInfoActivity.class));
    }

    /**
     * Reuses RegisterAndLoginActivity with typeKey 4, after recording the "MyName" event.
     */
    public static void openNameEdit(Context activity) {
        SuperwishApplication.getAnalytics().onEvent("MyName");
        Intent intent = new Intent(activity, RegisterAndLoginActivity.class);
        intent.putExtra("typeKey", 4);
        activity.startActivity(intent);
    }

    public static void openAccountSafe(Context activity) {
        activity.startActivity(new Intent(activity, AccountSafeActivity.class));
    }

    public static void openModifyPassword(Context activity) {
        activity.startActivity(new Intent(activity, ModifyPasswordActivity.class));
    }

    public static void openMyInterestingCollege(Context activity) {
        SuperwishApplication.getAnalytics().onEvent("MySchool");
        activity.startActivity(new Intent(activity, MyInterestingCollegeActivity.class));
    }

    public static void openMyInterestingMajor(Context activity) {
        SuperwishApplication.getAnalytics().onEvent("MyMajor");
        activity.startActivity(new Intent(activity, MyInterestingMajorActivity.class));
    }

    public static void openAbout(Context activity) {
        SuperwishApplication.getAnalytics().onEvent("About");
        activity.startActivity(new Intent(activity, AboutActivity.class));
    }

    public static void openFeedback(Context activity) {
        SuperwishApplication.getAnalytics().onEvent("Feedback");
        activity.startActivity(new Intent(activity, FeedBackActivity.class));
    }

    public static void openQACommunityHome(Context activity) {
        activity.startActivity(new Intent(activity, QACommunityHomeActivity.class));
    }

    public static void openQASearch(Context activity) {
        activity.startActivity(new Intent(activity, QASearchActivity.class));
    }

    /**
     * Sets KEY_QA_TYPE to 1 and stores no post in GlobalData, so any post left there by an earlier
     * route is not cleared.
     */
    public static void openQAPublishQuestion(Context activity) {
        if (!SignInUser.getInstance().isSignIn()) {
            openAccountLogin(activity);
        } else {
            Intent intent = new Intent(activity, QAPublishActivity.class);
            intent.putExtra("KEY_QA_TYPE", 1);
            activity.startActivity(intent);
        }
    }

    public static void openMyQACommunityAll(Context activity) {
        openMyQACommunity(activity, 0);
    }

    /**
     * Records an event and opens the college list with the from code 10002 and no filter extras.
     */
    public static void openSchoolSearch(Context activity) {
        SuperwishApplication.getAnalytics().onEvent("SchoolSearch");
        Intent intent = new Intent(activity, CollegeListActivity.class);
        intent.putExtra("from", 10002);
        activity.startActivity(intent);
    }

    public static void openMajorSearch(Context activity) {
        SuperwishApplication.getAnalytics().onEvent("MajorSearch");
        activity.startActivity(new Intent(activity, MajorSelectActivity.class));
    }

    /**
     * The body is empty, so the context is ignored and nothing opens.
     */
    public static void doNothing(Context activity) {
    }

    /**
     * Unlike launchHome, this starts the welcome screen without finishing the caller and without
     * checking the isShowWelcome setting.
     */
    public static void openWelcome(Context context) {
		context.startActivity(new Intent(context, WelcomeActivity.class));
	}

	/**
	 * Builds the same Intent as openMain, with no flags, so the two routes behave identically.
	 */
	public static void openMainDirect(Context context) {
		context.startActivity(new Intent(context, MainActivity.class));		
	}

	/**
	 * This route and the three below it each record their own fixed event name and then start a
	 * screen with no extras.
	 */
	public static void openRecommendIntro(Context context) {
		SuperwishApplication.getAnalytics().onEvent("Recommend");
		context.startActivity(new Intent(context, RecommendIntroActivity.class));
	}

	public static void openBatchQuery(Context context) {
		SuperwishApplication.getAnalytics().onEvent("BatchLineSearch");
		context.startActivity(new Intent(context, BatchQueryActivity.class));
	}

	public static void openRankList(Context context) {
		SuperwishApplication.getAnalytics().onEvent("RatingList");
		context.startActivity(new Intent(context, RankListActivity.class));
	}

	/**
	 * The event name "AllMajors" is sent before ProfessionAllActivity starts, so the event is
	 * recorded even if the start fails.
	 */
	public static void openAllMajors(Context context) {
		SuperwishApplication.getAnalytics().onEvent("AllMajors");
		context.startActivity(new Intent(context, ProfessionAllActivity.class));
	}

}
