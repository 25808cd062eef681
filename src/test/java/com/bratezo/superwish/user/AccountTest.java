/*
 * Runs each account job from the screen a user starts it on. It checks both the views and the
 * server's user records in server.users. Login is reached from the personal tab's avatar. The
 * register and nickname forms open directly through an activity name and a typeKey extra.
 * Third-party logins take their uid, nickname and avatar from superwish.oauth.* system properties,
 * which AppTestCase clears after each test. Each test starts with a new SignInUser, so nobody is
 * signed in until signIn or a login runs. Private helpers find views by id, type text into them
 * and read it back.
 */
package com.bratezo.superwish.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.config.UserPrefs;
import com.bratezo.superwish.bean.SignInEvent;
import com.bratezo.superwish.model.SignInUser;
import com.bratezo.superwish.testutil.AppTestCase;
import com.bratezo.superwish.view.widget.spinnerwheel.WheelVerticalView;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/** The account jobs, each from where a user starts it. */
public class AccountTest extends AppTestCase {

    @Test
    public void logInWithMobileAndPassword() {
        // main is kept so its header can be checked once login has finished.
        Activity main = mine();
        // While signed out, the avatar starts the login screen, which follow opens.
        click(main, R.id.myiflatfragment_user_header_img);
        Activity login = follow();
        type(login, R.id.login_username, "13800000001");
        type(login, R.id.login_password, "123456");
        click(login, R.id.login_button);
        // The login reply arrives on another thread, and await runs the looper until SignInUser
        // reports a sign-in.
        await(() -> SignInUser.getInstance().isSignIn());
        // A successful login finishes its own screen.
        assertTrue(login.isFinishing());
        assertEquals("张小明", text(main, R.id.myiflatfragment_user_nikename));
        // The profile is also stored in UserPrefs.
        assertEquals("张小明", UserPrefs.getInstance(main).getUserProfile().name);
        click(main, R.id.myiflatfragment_my_question);
        // nextStarted reads the application-wide queue of started intents.
        assertTrue(nextStarted().getComponent().getClassName().endsWith(".MyQACommunity"));
    }

    @Test
    public void loginTellsUnknownMobileAndWrongPassword() {
        Activity login = login();
        type(login, R.id.login_username, "13899999999");
        type(login, R.id.login_password, "123456");
        click(login, R.id.login_button);
        // An unknown mobile brings up a dialog that offers registration.
        await(() -> dialog().contains("该手机号尚未注册"));
        assertTrue(dialog().contains("去注册"));
        // The tap on customer_dialog_cancel starts the form with typeKey 2, the same typeKey
        // registerRules uses to open registration.
        ShadowDialog.getLatestDialog().findViewById(R.id.customer_dialog_cancel).performClick();
        assertEquals(2, nextStarted().getIntExtra("typeKey", 0));
        type(login, R.id.login_username, "13800000001");
        // A known mobile with a wrong password gets a different message.
        type(login, R.id.login_password, "654321");
        click(login, R.id.login_button);
        await(() -> dialog().contains("账号或密码错误"));
        // Neither failure may leave a user signed in.
        assertFalse(SignInUser.getInstance().isSignIn());
    }

    @Test
    public void logInThroughWeChatAsNewUser() {
        // These properties give the WeChat login's uid, nickname and avatar.
        System.setProperty("superwish.oauth.weixin.uid", "wx_openid_new");
        System.setProperty("superwish.oauth.weixin.nickname", "小雨点");
        System.setProperty("superwish.oauth.weixin.avatar", "http://img.example/xyd.png");
        Activity main = mine();
        // login() opens a second main screen of its own, but the first one's header is what is
        // checked at the end.
        Activity login = login();
        click(login, R.id.login_type_weixin_container);
        // The screen finishes itself once the third-party login has signed in.
        await(() -> login.isFinishing());
        assertEquals("小雨点", SignInUser.getInstance().getUserName());
        assertEquals("weixin", SignInUser.getInstance().getAccountSrc());
        assertEquals("http://img.example/xyd.png", SignInUser.getInstance().getUserIconUrl());
        assertEquals("小雨点", text(main, R.id.myiflatfragment_user_nikename));
        // After a third-party login the app starts a bind-phone screen, which follow opens.
        assertTrue(screen(follow()).contains("绑定手机"));
    }

    @Test
    public void bindPhoneAfterQqLogin() {
        System.setProperty("superwish.oauth.qq.uid", "qq_openid_0005");
        System.setProperty("superwish.oauth.qq.nickname", "林木");
        Activity login = login();
        click(login, R.id.login_type_qq_container);
        await(() -> login.isFinishing());
        Activity bind = follow();
        type(bind, R.id.reset_phone_number, "13800000009");
        click(bind, R.id.reset_send_verify_code);
        // The server records each SMS code it issues, and the wait ends once one exists for this
        // number.
        await(() -> server.users.smsCode("13800000009") != null);
        // Types in the exact code the server issued.
        type(bind, R.id.reset_verify_code_input, server.users.smsCode("13800000009"));
        type(bind, R.id.reset_password_input, "mumu123");
        click(bind, R.id.reset_button);
        await(() -> bind.isFinishing());
        // Binding stores the QQ nickname on the record of the bound phone.
        assertEquals("林木", server.users.byMobile("13800000009").name);
        assertTrue(server.users.checkPassword("13800000009", "mumu123"));
        assertEquals("13800000009", SignInUser.getInstance().getUserMobile());
    }

    @Test
    public void registerWithSmsCode() {
        Activity main = mine();
        Activity login = login();
        // The login header's right button starts registration.
        click(login, R.id.headbar_right_btn_container);
        Activity register = follow();
        type(register, R.id.register_phone_number, "13800000077");
        click(register, R.id.register_send_verify_code);
        await(() -> server.users.smsCode("13800000077") != null);
        type(register, R.id.register_verify_code_input, server.users.smsCode("13800000077"));
        type(register, R.id.register_setting_password_input, "pass&77");
        // The button is enabled only once phone, code and password are all filled in.
        assertTrue(register.findViewById(R.id.register_button).isEnabled());
        click(register, R.id.register_button);
        await(() -> register.isFinishing());
        // Finishing registration also finishes the login screen below it.
        assertTrue(login.isFinishing());
        assertTrue(SignInUser.getInstance().isSignIn());
        assertTrue(server.users.checkPassword("13800000077", "pass&77"));
        // A new account shows the default nickname.
        assertEquals("高考生", text(main, R.id.myiflatfragment_user_nikename));
    }

    @Test
    public void registerRules() {
        // typeKey 2 opens the register form with no login screen in between.
        Activity register = open("activity.user.RegisterAndLoginActivity", 2);
        // Ten digits fail the format check, shown as a toast.
        type(register, R.id.register_phone_number, "1380000007");
        click(register, R.id.register_send_verify_code);
        assertTrue(toast().contains("手机号格式错误"));
        type(register, R.id.register_phone_number, "13800000078");
        click(register, R.id.register_send_verify_code);
        // After a send, the button shows a countdown and stays disabled.
        await(() -> text(register, R.id.register_send_verify_code).endsWith("秒后重新发送"));
        assertFalse(register.findViewById(R.id.register_send_verify_code).isEnabled());
        // Chooses a code sure to differ from the server's: "1111" when the server's is "0000", and
        // "0000" otherwise.
        type(register, R.id.register_verify_code_input, "0000".equals(server.users.smsCode("13800000078")) ? "1111" : "0000");
        // A five-character password keeps the button disabled, while the six-character one below
        // is accepted.
        type(register, R.id.register_setting_password_input, "pass7");
        assertFalse(register.findViewById(R.id.register_button).isEnabled());
        type(register, R.id.register_setting_password_input, "pass78");
        click(register, R.id.register_button);
        await(() -> toast().contains("验证码错误"));
        assertFalse(SignInUser.getInstance().isSignIn());
        // Runs 60 s of looper time, after which the send button is back and enabled.
        idle(60000);
        assertEquals("重新发送", text(register, R.id.register_send_verify_code));
        assertTrue(register.findViewById(R.id.register_send_verify_code).isEnabled());
    }

    @Test
    public void resetForgottenPassword() {
        Activity login = login();
        // The forgotten-password tip starts the reset form.
        click(login, R.id.login_forget_password_tip);
        Activity reset = follow();
        type(reset, R.id.reset_phone_number, "13800000002");
        click(reset, R.id.reset_send_verify_code);
        await(() -> server.users.smsCode("13800000002") != null);
        type(reset, R.id.reset_verify_code_input, server.users.smsCode("13800000002"));
        // The + and & must reach the server unchanged for the password check below to pass.
        type(reset, R.id.reset_password_input, "new+pass&2");
        click(reset, R.id.reset_button);
        await(() -> reset.isFinishing());
        assertTrue(server.users.checkPassword("13800000002", "new+pass&2"));
        assertFalse(server.users.checkPassword("13800000002", "abc123"));
        // The login screen is still open, so it is used again with the new password.
        type(login, R.id.login_username, "13800000002");
        type(login, R.id.login_password, "new+pass&2");
        click(login, R.id.login_button);
        await(() -> SignInUser.getInstance().isSignIn());
    }

    @Test
    public void editAvatarGenderAndNickname() throws Exception {
        // Signing in first makes the avatar open the profile screen instead of login.
        signIn("13800000001");
        Activity main = mine();
        click(main, R.id.myiflatfragment_user_header_img);
        Activity info = follow();
        click(info, R.id.register_supply_header_container);
        // The selector's second item starts the album. Its result is then followed by a crop
        // result, as answer's comment describes.
        ShadowDialog.getLatestDialog().findViewById(R.id.view_custom_selector_second).performClick();
        // The album answers with a content URI, and the crop answers with a 200x200 bitmap under
        // "data".
        answer(info, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        answer(info, new Intent().putExtra("data", Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
        // The upload is done once the icon URL points at the server.
        await(() -> SignInUser.getInstance().getUserIconUrl().startsWith(server.baseUrl()));
        click(info, R.id.myiflat_gender_item);
        // Wheel index 1 makes the server's sex 1, and the screen then shows "女".
        wheel(1);
        await(() -> server.users.byMobile("13800000001").sex == 1);
        click(info, R.id.myiflat_nikename_item);
        Activity name = follow();
        type(name, R.id.user_profile_nickname_input, "小明同学");
        // The header's right button saves the nickname.
        click(name, R.id.headbar_right_btn_container);
        await(() -> name.isFinishing());
        assertEquals("小明同学", server.users.byMobile("13800000001").name);
        // screen puts each text on its own line, so the trailing newline makes "小明同学\n" match a
        // whole text view.
        assertTrue(screen(info).contains("小明同学\n"));
        assertTrue(screen(info).contains("女\n"));
        assertEquals("小明同学", text(main, R.id.myiflatfragment_user_nikename));
    }

    @Test
    public void nicknameHasTwoToEightCharacters() throws Exception {
        signIn("13800000001");
        // typeKey 4 opens the nickname form directly.
        Activity name = open("activity.user.RegisterAndLoginActivity", 4);
        // Nine characters are refused and the tip shows.
        type(name, R.id.user_profile_nickname_input, "一二三四五六七八九");
        click(name, R.id.headbar_right_btn_container);
        assertEquals("请输入昵称", text(name, R.id.myiflat_tip_text));
        // One character is not saved either. The screen stays open after 1 s, and the server keeps
        // the old name.
        type(name, R.id.user_profile_nickname_input, "一");
        click(name, R.id.headbar_right_btn_container);
        idle(1000);
        assertFalse(name.isFinishing());
        assertEquals("张小明", server.users.byMobile("13800000001").name);
    }

    @Test
    public void setSubjectProvinceAndScoreOnMineTab() throws Exception {
        signIn("13800000002");
        Activity main = mine();
        // Subject wheel index 1 gives user_subject 2, shown later as "理科".
        click(main, R.id.myiflatfragment_my_major_container);
        wheel(1);
        await(() -> server.users.byMobile("13800000002").user_subject == 2);
        click(main, R.id.myiflatfragment_my_area_container);
        wheel(2);
        // The label is read after the pick, then the wait lasts until the server holds that same
        // province.
        String province = text(main, R.id.myiflatfragment_my_area);
        await(() -> province.equals(server.users.byMobile("13800000002").user_province));
        // The province caps the score and sends it: its reply is applied before the next change.
        awaitReplies();
        // The score row opens a dialog with a score input.
        click(main, R.id.myiflatfragment_my_score_container);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.score_input)).setText("450");
        // Runs 500 ms of looper time so the delayed send after typing can happen.
        idle(500);
        await(() -> server.users.byMobile("13800000002").score == 450);
        assertEquals("理科", text(main, R.id.myiflatfragment_my_major));
        assertEquals("450", text(main, R.id.myiflatfragment_my_score));
    }

    @Test
    public void accountAndSecurityWithoutPhone() {
        System.setProperty("superwish.oauth.qq.uid", "qq_openid_0005");
        System.setProperty("superwish.oauth.qq.nickname", "林木");
        Activity login = login();
        click(login, R.id.login_type_qq_container);
        await(() -> login.isFinishing());
        Activity safe = accountSafe();
        // The account screen lists the login type and nickname as consecutive lines.
        assertTrue(screen(safe).contains("QQ账号登录\n  林木\n"));
        assertTrue(screen(safe).contains("未绑定"));
        click(safe, R.id.accountactivity_password_container);
        // Without a phone, the password row only shows a dialog.
        assertTrue(dialog().contains("请先绑定手机号"));
        // Takes any intent that tap queued off the queue, so the next read is the phone row's
        // intent.
        nextStarted();
        click(safe, R.id.accountactivity_phone_container);
        // The phone row starts the form with typeKey 14.
        assertEquals(14, nextStarted().getIntExtra("typeKey", 0));
    }

    @Test
    public void changePassword() throws Exception {
        signIn("13800000002");
        Activity safe = accountSafe();
        assertTrue(screen(safe).contains("13800000002"));
        click(safe, R.id.accountactivity_password_container);
        Activity modify = follow();
        type(modify, R.id.myiflat_oldpassword_input, "abc123");
        // Five characters bring up the new-password tip, and the save that follows does nothing.
        type(modify, R.id.myiflat_newpassword_input, "new12");
        assertEquals("请输入新密码", text(modify, R.id.myiflat_newpassword_tip));
        click(modify, R.id.headbar_right_btn_container);
        type(modify, R.id.myiflat_oldpassword_input, "abc124");
        type(modify, R.id.myiflat_newpassword_input, "new123");
        click(modify, R.id.headbar_right_btn_container);
        // A wrong old password is reported by a dialog.
        await(() -> dialog().contains("原密码错误"));
        type(modify, R.id.myiflat_oldpassword_input, "abc123");
        // new123 is still in its field, so only the old password changes.
        click(modify, R.id.headbar_right_btn_container);
        await(() -> modify.isFinishing());
        assertTrue(server.users.checkPassword("13800000002", "new123"));
        assertFalse(server.users.checkPassword("13800000002", "abc123"));
    }

    @Test
    public void logOut() throws Exception {
        Activity main = mine();
        click(main, R.id.myiflat_setting_parent);
        Activity settings = follow();
        // The logout row is hidden while signed out.
        assertEquals(View.GONE, settings.findViewById(R.id.settingfragment_login_or_logout).getVisibility());
        // Signed in while the settings screen is open, as the login screen does it.
        signIn("13800000001");
        // signIn only sets the profile, and the screens change on this SignInEvent.
        EventBus.getDefault().post(new SignInEvent());
        // The session id is kept before logout clears it.
        String sid = SignInUser.getInstance().getSessionId();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.settingfragment_login_or_logout).getVisibility());
        assertEquals("张小明", text(main, R.id.myiflatfragment_user_nikename));
        click(settings, R.id.settingfragment_login_or_logout);
        // Logging out finishes the settings screen.
        assertTrue(settings.isFinishing());
        assertFalse(SignInUser.getInstance().isSignIn());
        assertEquals("点击登录", text(main, R.id.myiflatfragment_user_nikename));
        // The server's renew reply for the old sid is polled until it carries status 16. This
        // shows logout reached the server after the screen changed.
        await(() -> get("user/renew?sid=" + sid).contains("\"status\":16"));
    }

    // ---- helpers ----

    /** The login screen, opened from the Mine tab's avatar. */
    private Activity login() {
        // Each call opens a new main screen.
        click(mine(), R.id.myiflatfragment_user_header_img);
        return follow();
    }

    /** Opens the app's activity of that name (under the package) with typeKey. */
    private static Activity open(String name, int typeKey) {
        // The name is resolved under the app's package, and typeKey picks the form the activity
        // shows.
        return AppTestCase.open(new Intent().putExtra("typeKey", typeKey)
                .setClassName(RuntimeEnvironment.getApplication(), "com.bratezo.superwish." + name));
    }

    /** The app's main screen on its Mine tab. */
    private static Activity mine() {
        // Does the same as SettingTestCase.mine, but opens the activity by class name with typeKey
        // 0.
        Activity main = open("activity.main.MainActivity", 0);
        click(main, R.id.navigation_personal);
        idle(100);
        return main;
    }

    /** Account and security, from the Mine tab's settings. */
    private static Activity accountSafe() {
        click(mine(), R.id.myiflat_setting_parent);
        Activity settings = follow();
        // The account row of settings starts the account and security screen.
        click(settings, R.id.settingfragment_account_item);
        return follow();
    }

    /** Picks item of the wheel dialog on top and confirms it. */
    private static void wheel(int item) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelVerticalView) dialog.findViewById(R.id.customer_wheel)).setCurrentItem(item);
        // The choice only takes effect once OK is tapped.
        dialog.findViewById(R.id.customer_wheel_ok_tv).performClick();
    }

    /** Answers the activity that a started for a result (the album, the crop) with data. */
    private static void answer(Activity a, Intent data) {
        // Takes the next intent started for a result and delivers RESULT_OK with data to the
        // activity. It throws when nothing was started for a result.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, data);
    }

    private String get(String path) {
        // A plain HTTP GET to the test server, with the whole body read as UTF-8.
        try (java.io.InputStream in = new java.net.URL(server.baseUrl() + path).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The texts of the dialog on top. */
    private static String dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With no dialog this gives "", so contains checks are false instead of throwing.
        return dialog == null ? "" : texts(dialog.getWindow().getDecorView());
    }

}
