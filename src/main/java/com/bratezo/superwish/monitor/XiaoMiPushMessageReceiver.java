/*
 * Receives push payloads and command results from the push SDK. onReceiveMessage parses the
 * message content as JSON, reads its url and routes it: college and major deep links go to detail
 * screens using the number at the end of the link, any other url opens in the in-app web view, and
 * an empty payload brings up the home screen. The detail and web page intents carry the
 * skipFromPush extra. onCommandResult stores and uploads the registration id when registration
 * succeeds.
 */
package com.bratezo.superwish.monitor;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bratezo.superwish.activity.college.CollegeDetailActivity;
import com.bratezo.superwish.activity.main.MainActivity;
import com.bratezo.superwish.activity.main.WelcomeActivity;
import com.bratezo.superwish.activity.major.MajorDetailActivity;
import com.bratezo.superwish.activity.webkit.CustomWebViewActivity;
import com.bratezo.superwish.helper.PushIdUploadHelper;
import com.bratezo.superwish.model.SignInUser;
import com.bratezo.superwish.config.AppPrefs;
import com.bratezo.superwish.config.SettingPrefs;
import com.bratezo.superwish.util.AppLog;
import com.bratezo.superwish.util.AppUtils;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class XiaoMiPushMessageReceiver extends PushMessageReceiver {
    /**
     * Boxed Boolean put as the value of SKIP_FROM_PUSH_EXTRA on the detail and web page intents.
     */
    public static final Boolean TRUE_VALUE = Boolean.TRUE;
    public static final String SKIP_FROM_PUSH_EXTRA = "skipFromPush";
    private String currentUrl;

    @Override
    public void onReceiveMessage(final Context context, final MiPushMessage message) {
        // A null context turns the whole message into a no-op, since every route needs it to start
        // an activity.
        if (context != null) {
            AppLog.logDebug("XiaoMiMessageReceiver", new StringBuilder().append("onReceiveMessage is called. ").append(message == null ? "null" : message.toString()).toString());
            final String msg = message.getContent();
            if ((msg != null) && (msg.length() > 0)) {
                try {
                    AppLog.logDebug("XiaoMiMessageReceiver", "content---->" + msg);
                    final JSONObject json = new JSONObject(msg);
                    // getString throws JSONException when the key is missing, so a payload such as
                    // {} opens nothing and the exception is only printed.
                    currentUrl = json.getString("url");
                    if (currentUrl != null) {
                        if (currentUrl.startsWith("zhiyuan://college")) {
                            openCollegeDetail(context, parseLastNumber(currentUrl));
                        } else if (currentUrl.startsWith("zhiyuan://major")) {
                            openMajorDetail(context, parseLastNumber(currentUrl));
                        } else {
                            openWebPage(context, currentUrl);
                        }
                    } else {
                        openHomeScreen(context);
                    }
                } catch (final JSONException e) {
                    e.printStackTrace();
                } catch (final NumberFormatException e) {
                    e.printStackTrace();
                } catch (final ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            } else {
                openHomeScreen(context);
            }
        }
    }

    private int parseLastNumber(final String str) {
        final String[] cids = str.split("[\\D]+");
        return Integer.parseInt(cids[(cids.length - 1)]);
    }

    /**
     * Picks the entry screen for a push without content. While the welcome flow is still due,
     * WelcomeActivity is started. Otherwise MainActivity is started only when the app is not in
     * the foreground and either its process is not running or restoreTopTask returns false.
     * restoreTopTask is called only when the process is running and the app is in the background.
     */
    private void openHomeScreen(final Context context) {
        if (SettingPrefs.getInstance(context.getApplicationContext()).isShowWelcome()) {
            Intent intent = new Intent(context, WelcomeActivity.class);
            // NEW_TASK is required when an activity is started from a receiver's context, which is
            // not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } else {
            final boolean shouldLaunch = !AppUtils.isAppInForeground(context.getApplicationContext() ) && (!AppUtils.isAppProcessRunning(context.getApplicationContext()) || !AppUtils.restoreTopTask(context.getApplicationContext()));
            if (shouldLaunch) {
                final Intent intent = new Intent(context, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
        }
    }

    /**
     * If the welcome flow is still due, SignInUser is first given a fixed subject and a
     * placeholder province text. The detail screen then receives the id under key_cid.
     */
    private void openCollegeDetail(final Context context, final int cid) {
        if (SettingPrefs.getInstance(context.getApplicationContext()).isShowWelcome()) {
            SignInUser.getInstance().setUserSubject(2);
            SignInUser.getInstance().setUserProvince("点击设置高考地区");
        }
        Intent collegeDetail = new Intent(context, CollegeDetailActivity.class);
        collegeDetail.putExtra("key_cid", cid);
        collegeDetail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        collegeDetail.putExtra(SKIP_FROM_PUSH_EXTRA, TRUE_VALUE);
        context.getApplicationContext().startActivity(collegeDetail);
    }

    private void openWebPage(final Context context, final String url) {
        Intent intent = new Intent(context, CustomWebViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("BUNDLE_CUSTOM_WEBKIT_URL", url);
        intent.putExtra(SKIP_FROM_PUSH_EXTRA, TRUE_VALUE);
        context.startActivity(intent);
    }

    /**
     * Same launch as openCollegeDetail, but under the major_cid key and without touching
     * SignInUser, whatever the welcome setting.
     */
    private void openMajorDetail(final Context context, final int cid) {
        Intent majorDetail = new Intent(context, MajorDetailActivity.class);
        majorDetail.putExtra("major_cid", cid);
        majorDetail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        majorDetail.putExtra(SKIP_FROM_PUSH_EXTRA, TRUE_VALUE);
        context.getApplicationContext().startActivity(majorDetail);
    }

    @Override
    public void onCommandResult(final Context context, final MiPushCommandMessage message) {
        // Only the first two command arguments are read, and each is null when the list is null or
        // too short.
        if ((context != null) && (message != null)) {
            final String command = message.getCommand();
            final List<String> arguments = message.getCommandArguments();
            final String cmdArg1 = (arguments != null) && (arguments.size() > 0) ? arguments.get(0) : null;
            final String cmdArg2 = (arguments != null) && (arguments.size() > 1) ? arguments.get(1) : null;
            AppLog.logVerbose("XiaoMiMessageReceiver", "command==" + command + "; cmdArg1==" + cmdArg1 + ", cmdArg2==" + cmdArg2);
            // A result code of 0 marks success. A successful registration with a non-empty id
            // saves that id in AppPrefs first and then uploads it.
            if (("register".equals(command))) {
                if (message.getResultCode() == 0L) {
                    AppLog.logDebug("XiaoMiMessageReceiver", "cid---->" + cmdArg1);
                    if (!TextUtils.isEmpty(cmdArg1)) {
                        AppPrefs.getInstance(context).setPushInfoUid(cmdArg1);
                        PushIdUploadHelper.uploadPushId(context, cmdArg1);
                    }
                }
            } else if ("set-alias".equals(command)) {
                if (message.getResultCode() == 0L) {
                }
            } else if ("unset-alias".equals(command)) {
                if (message.getResultCode() == 0L) {
                }
            } else if ("subscribe-topic".equals(command)) {
                if (message.getResultCode() == 0L) {
                }
            } else if ("unsubscibe-topic".equals(command)) {
                if (message.getResultCode() == 0L) {
                }
            } else if ("accept-time".equals(command)) {
                if (message.getResultCode() == 0L) {
                }
            }
        }
    }
}
