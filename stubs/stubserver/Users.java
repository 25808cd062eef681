/*
 * Part of the backend stand-in (see StubServer): users, sessions, sms codes, passwords, profiles,
 * third-party links and the multi-step register / reset / bind flows (user/*). Accounts come from
 * data/users.json. Passwords are kept as one verifier, the lowercase hex MD5 of the password's
 * UTF-8 text; the app sends some passwords plain and some already hashed (AppUtils.hashString),
 * and both are accepted. No sms is sent: a code is printed to stdout and readable with smsCode().
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubserver.StubServer.ContractReply;
import stubserver.StubServer.Failure;

public final class Users {
    /** How long an sms code stays valid. */
    static final long CODE_MILLIS = 10 * 60 * 1000L;

    private final StubServer server;
    /** Every sid ever given, to the uid it was given to. */
    private final Map<String, String> sidOwner = new ConcurrentHashMap<>();
    /** The one live sid of each uid. */
    private final Map<String, String> liveSid = new ConcurrentHashMap<>();
    private final Map<String, User> accounts = new ConcurrentHashMap<>();
    /** The last sms code sent to each mobile. */
    private final Map<String, Code> codes = new ConcurrentHashMap<>();
    /** Register and reset flows by device id (did): the mobile a code went to, and whether it was verified. */
    private final Map<String, Flow> deviceFlows = new ConcurrentHashMap<>();
    /** Bind-phone flows by uid. */
    private final Map<String, Flow> bindFlows = new ConcurrentHashMap<>();
    /** Push ids by device id. */
    final Map<String, String> pushIds = new ConcurrentHashMap<>();
    private final AppInfo appInfo;
    private final SecureRandom random = new SecureRandom();
    private int lastUid;
    private int uploads;

    /** One account as users.json holds it (password and icon are only read from the data set). */
    public static final class User {
        public int uid;
        public String mobile;
        public String name;
        public int sex = 2;
        public String user_province;
        public String city;
        public String school;
        public int grade;
        public String birthday;
        public int user_subject;
        public int score;
        public int notify_switch = 1;
        public int coin_gold;
        /** 0 student, 1 teacher, 2 subject, 3 assistant (shown in Q&A). */
        public int role;
        /** A gagged user can't publish in Q&A. */
        public boolean gagged;
        public List<Link> third_party = new ArrayList<>();
        Img user_icon;
        String verifier;
        private String password;
        private String icon;
    }

    /** A third-party account linked to a user. */
    public static final class Link {
        public String account_src;
        public String guid;
        public String screen_name;
    }

    static final class Data {
        List<User> users;
        List<AppInfo.Schools> schools;
        AppInfo.VersionData version;
        AppInfo.WelcomeData welcome;
    }

    private static final class Code {
        final String code;
        final long expires;

        Code(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    private static final class Flow {
        final String mobile;
        boolean verified;

        Flow(String mobile) {
            this.mobile = mobile;
        }
    }

    /** The reply of sign-in and register: UserProfile's fields. */
    static final class Profile extends ContractReply {
        String name;
        String mobile;
        Img user_icon;
        int grade;
        int sex;
        String user_province;
        String city;
        String school;
        int notify_switch;
        int user_subject;
        String birthday;
        int coin_gold;
        String session_id;
        String user_id;
        String screen_name;
        int uid;
        String account_src;
        int score;

        Profile(User u, String sid, Link link) {
            super(0, null);
            name = u.name;
            mobile = u.mobile;
            user_icon = u.user_icon;
            grade = u.grade;
            sex = u.sex;
            user_province = u.user_province;
            city = u.city;
            school = u.school;
            notify_switch = u.notify_switch;
            user_subject = u.user_subject;
            birthday = u.birthday;
            coin_gold = u.coin_gold;
            session_id = sid;
            user_id = String.valueOf(u.uid);
            uid = u.uid;
            score = u.score;
            if (link == null && !u.third_party.isEmpty()) {
                link = u.third_party.get(0);
            }
            if (link != null) {
                account_src = link.account_src;
                screen_name = link.screen_name;
            }
        }
    }

    static final class AvatarReply extends ContractReply {
        final String fileURL;

        AvatarReply(String fileURL) {
            super(0, null);
            this.fileURL = fileURL;
        }
    }

    Users(StubServer server) {
        this.server = server;
        Data data = StubServer.data("users.json", Data.class);
        for (User u : data.users) {
            u.verifier = u.password == null ? null : md5(u.password);
            if (u.icon != null) {
                u.user_icon = Img.solid(server, "usericon/" + u.uid, 120, 120, u.icon).icon();
            }
            accounts.put(String.valueOf(u.uid), u);
            lastUid = Math.max(lastUid, u.uid);
        }
        appInfo = new AppInfo(server, data);
        on("user/sms/code", this::smsCode);
        on("user/signup", this::signup);
        on("user/signin", this::signin);
        on("user/register/verify", this::registerVerify);
        on("user/register_v2/login", this::registerV2Login);
        on("user/third_party/login", this::thirdPartyLogin);
        on("user/reset_password", this::resetPassword);
        on("user/reset_pswd/telnum", this::resetTelnum);
        on("user/reset_pswd/verify", this::resetVerify);
        on("user/reset_pswd/pswd", this::resetPswd);
        on("user/bind/telnum", this::bindTelnum);
        on("user/bind/verify", this::bindVerify);
        on("user/bind/pswd", this::bindPswd);
        on("user/register_v2/bind", this::registerV2Bind);
        on("user/logout", this::logout);
        on("user/renew", this::renew);
        on("user/update_pswd", this::updatePassword);
        on("user/setprofile", this::setProfile);
        on("user/upload/usericon", this::uploadUserIcon);
        on("user/pushid", this::pushId);
    }

    /** Routes path to a handler that runs alone among this class's handlers. */
    private void on(String path, StubServer.Handler handler) {
        server.route(path, req -> {
            synchronized (this) {
                return handler.handle(req);
            }
        });
    }

    // ---- hooks for tests and runs ----

    /** Publishes a new release of the app (published today): version answers it from now on. */
    public void publishVersion(String appVersion, boolean forceUpdate) {
        AppInfo.VersionData release = new AppInfo.VersionData();
        release.app_version = appVersion;
        release.force_update = forceUpdate;
        release.publish_date = java.time.LocalDate.now().toString();
        release.apk_size = 4096;
        appInfo.publish(release);
    }

    /** The push id that user/pushid last registered for the device did, or null. */
    public String pushId(String did) {
        return pushIds.get(did);
    }

    /** The sms code last sent to mobile and still valid, or null. */
    public String smsCode(String mobile) {
        Code c = codes.get(mobile);
        return c == null || c.expires < System.currentTimeMillis() ? null : c.code;
    }

    /** The account with this mobile, or null. */
    public User byMobile(String mobile) {
        for (User u : accounts.values()) {
            if (u.mobile != null && u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    /** True when password (plain) is the password of the account with this mobile. */
    public boolean checkPassword(String mobile, String password) {
        User u = byMobile(mobile);
        return u != null && u.verifier != null && u.verifier.equals(md5(password));
    }

    /** Signs the account with this mobile in (a new sid) and returns the JSON that user/signin answers. */
    public synchronized String signIn(String mobile) {
        return StubServer.GSON.toJson(signIn(byMobile(mobile), null));
    }

    // ---- sessions (used by every area) ----

    /** The signed-in user of the request's sid: 16 for an unknown sid, 29 for one replaced by a later sign-in. */
    String requireUid(Req req) throws Failure {
        String sid = req.str("sid");
        String uid = sid == null ? null : sidOwner.get(sid);
        if (uid == null) {
            throw new Failure(16, "登录已过期，请重新登录");
        }
        if (!sid.equals(liveSid.get(uid))) {
            throw new Failure(29, "您的账号已在其他设备登录");
        }
        return uid;
    }

    /** The signed-in user of the request, or null when it has no live sid. */
    String optionalUid(Req req) {
        try {
            return requireUid(req);
        } catch (Failure f) {
            return null;
        }
    }

    /** Starts a new session for uid; the older sid stops working (29). */
    String newSession(String uid) {
        String sid = java.util.UUID.randomUUID().toString().replace("-", "");
        sidOwner.put(sid, uid);
        liveSid.put(uid, sid);
        return sid;
    }

    /** The account of a uid. */
    User get(String uid) {
        return accounts.get(uid);
    }

    static ContractReply ok() {
        return new ContractReply(0, null);
    }

    // ---- sign-in, register ----

    private Object smsCode(Req req) throws Failure {
        String mobile = mobile(req, "mobile");
        sendCode(mobile);
        deviceFlows.put(did(req), new Flow(mobile));
        return ok();
    }

    private Object signup(Req req) throws Failure {
        String mobile = mobile(req, "mobile");
        if (byMobile(mobile) != null) {
            throw new Failure(11, "该手机号已注册");
        }
        String verifier = verifier(req.str("password"));
        useCode(mobile, req.str("code"));
        return signIn(create(mobile, verifier), null);
    }

    private Object signin(Req req) throws Failure {
        User u = byMobile(req.str("mobile"));
        if (u == null) {
            throw new Failure(13, "该手机号尚未注册");
        }
        String password = req.str("password");
        if (u.verifier == null || password == null || !u.verifier.equals(hashOf(password))) {
            throw new Failure(17, "密码错误");
        }
        return signIn(u, null);
    }

    /** Register, step 2 after sms/code: the code and a password (hashed) for the mobile the device asked a code for. */
    private Object registerVerify(Req req) throws Failure {
        Flow flow = deviceFlow(req);
        if (byMobile(flow.mobile) != null) {
            throw new Failure(11, "该手机号已注册");
        }
        String verifier = verifier(req.str("password"));
        useCode(flow.mobile, req.str("verify_code"));
        deviceFlows.remove(did(req));
        return signIn(create(flow.mobile, verifier), null);
    }

    /** Sign in with an sms code alone (after sms/code): registers the mobile when it is new. */
    private Object registerV2Login(Req req) throws Failure {
        Flow flow = deviceFlow(req);
        useCode(flow.mobile, req.str("verify_code"));
        deviceFlows.remove(did(req));
        User u = byMobile(flow.mobile);
        return signIn(u != null ? u : create(flow.mobile, null), null);
    }

    private Object thirdPartyLogin(Req req) throws Failure {
        String src = req.str("account_src");
        String guid = req.str("guid");
        if (!List.of("weixin", "qq", "weibo").contains(src) || guid == null || guid.isEmpty()) {
            throw new Failure(6, "参数错误");
        }
        for (User u : accounts.values()) {
            for (Link link : u.third_party) {
                if (link.account_src.equals(src) && link.guid.equals(guid)) {
                    return signIn(u, link);
                }
            }
        }
        Link link = new Link();
        link.account_src = src;
        link.guid = guid;
        User u = create(null, null);
        u.third_party.add(link);
        return signIn(u, link);
    }

    // ---- forgotten password ----

    private Object resetPassword(Req req) throws Failure {
        User u = registered(mobile(req, "mobile"));
        String verifier = verifier(req.str("new_password"));
        useCode(u.mobile, req.str("code"));
        u.verifier = verifier;
        return ok();
    }

    private Object resetTelnum(Req req) throws Failure {
        String mobile = registered(mobile(req, "telnum")).mobile;
        sendCode(mobile);
        deviceFlows.put(did(req), new Flow(mobile));
        return ok();
    }

    private Object resetVerify(Req req) throws Failure {
        Flow flow = deviceFlow(req);
        useCode(flow.mobile, req.str("verify_code"));
        flow.verified = true;
        return ok();
    }

    private Object resetPswd(Req req) throws Failure {
        Flow flow = deviceFlow(req);
        if (!flow.verified) {
            throw new Failure(12, "请先验证手机号");
        }
        registered(flow.mobile).verifier = verifier(req.str("password"));
        deviceFlows.remove(did(req));
        return ok();
    }

    // ---- binding a mobile to a signed-in (third-party) account ----

    private Object bindTelnum(Req req) throws Failure {
        String uid = requireUid(req);
        String mobile = notTaken(mobile(req, "telnum"), uid);
        sendCode(mobile);
        bindFlows.put(uid, new Flow(mobile));
        return ok();
    }

    private Object bindVerify(Req req) throws Failure {
        String uid = requireUid(req);
        Flow flow = bindFlow(uid);
        useCode(notTaken(flow.mobile, uid), req.str("verify_code"));
        accounts.get(uid).mobile = flow.mobile;
        flow.verified = true;
        return ok();
    }

    private Object bindPswd(Req req) throws Failure {
        String uid = requireUid(req);
        if (!bindFlow(uid).verified) {
            throw new Failure(12, "请先验证手机号");
        }
        accounts.get(uid).verifier = verifier(req.str("password"));
        bindFlows.remove(uid);
        return ok();
    }

    /** Binding in one step: the code sent by bind/telnum and a password (hashed). */
    private Object registerV2Bind(Req req) throws Failure {
        String uid = requireUid(req);
        Flow flow = bindFlow(uid);
        String verifier = verifier(req.str("password"));
        useCode(notTaken(flow.mobile, uid), req.str("verify_code"));
        User u = accounts.get(uid);
        u.mobile = flow.mobile;
        u.verifier = verifier;
        bindFlows.remove(uid);
        return ok();
    }

    // ---- signed-in account ----

    private Object logout(Req req) throws Failure {
        String uid = requireUid(req);
        sidOwner.remove(req.str("sid"));
        liveSid.remove(uid);
        return ok();
    }

    private Object renew(Req req) throws Failure {
        requireUid(req);
        return ok();
    }

    private Object updatePassword(Req req) throws Failure {
        User u = accounts.get(requireUid(req));
        String old = req.str("old_password");
        if (u.verifier == null || old == null || !u.verifier.equals(hashOf(old))) {
            throw new Failure(17, "原密码错误");
        }
        u.verifier = verifier(req.str("new_password"));
        return ok();
    }

    private Object setProfile(Req req) throws Failure {
        User u = accounts.get(requireUid(req));
        u.name = req.params.getOrDefault("name", u.name);
        u.user_province = req.params.getOrDefault("user_province", u.user_province);
        u.city = req.params.getOrDefault("city", u.city);
        u.school = req.params.getOrDefault("school", u.school);
        u.birthday = req.params.getOrDefault("birthday", u.birthday);
        u.sex = req.num("sex", u.sex);
        u.grade = req.num("grade", u.grade);
        u.user_subject = req.num("user_subject", u.user_subject);
        u.score = req.num("score", u.score);
        u.notify_switch = req.num("notify_switch", u.notify_switch);
        if (req.str("user_icon") != null) {
            u.user_icon = StubServer.GSON.fromJson(req.str("user_icon"), Img.class).icon();
        }
        return ok();
    }

    private Object uploadUserIcon(Req req) throws Failure {
        String uid = requireUid(req);
        byte[] file = req.files.get("file");
        if (file == null) {
            throw new Failure(6, "请选择图片");
        }
        String type = req.str("type") == null ? "png" : req.str("type");
        return new AvatarReply(Img.store(server, "usericon/" + uid + "-" + (++uploads), type, file).url);
    }

    private Object pushId(Req req) throws Failure {
        String pushId = req.str("pushid");
        if (pushId == null || pushId.isEmpty()) {
            throw new Failure(6, "参数错误");
        }
        pushIds.put(did(req), pushId);
        return ok();
    }

    // ---- helpers ----

    private Profile signIn(User u, Link link) {
        return new Profile(u, newSession(String.valueOf(u.uid)), link);
    }

    private User create(String mobile, String verifier) {
        User u = new User();
        u.uid = ++lastUid;
        u.mobile = mobile;
        u.verifier = verifier;
        accounts.put(String.valueOf(u.uid), u);
        return u;
    }

    private void sendCode(String mobile) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(mobile, new Code(code, System.currentTimeMillis() + CODE_MILLIS));
        System.out.println("[stubserver] sms code for " + mobile + ": " + code);
    }

    /** Checks a code sent to mobile (12 when wrong or expired); a right code is used up. */
    private void useCode(String mobile, String code) throws Failure {
        if (code == null || !code.equals(smsCode(mobile))) {
            throw new Failure(12, "验证码错误或已失效");
        }
        codes.remove(mobile);
    }

    private static String mobile(Req req, String name) throws Failure {
        String mobile = req.str(name);
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw new Failure(6, "手机号格式错误");
        }
        return mobile;
    }

    private static String did(Req req) throws Failure {
        String did = req.str("did");
        if (did == null || did.isEmpty()) {
            throw new Failure(6, "参数错误");
        }
        return did;
    }

    private Flow deviceFlow(Req req) throws Failure {
        Flow flow = deviceFlows.get(did(req));
        if (flow == null) {
            throw new Failure(12, "验证码错误或已失效");
        }
        return flow;
    }

    private Flow bindFlow(String uid) throws Failure {
        Flow flow = bindFlows.get(uid);
        if (flow == null) {
            throw new Failure(12, "验证码错误或已失效");
        }
        return flow;
    }

    private User registered(String mobile) throws Failure {
        User u = byMobile(mobile);
        if (u == null) {
            throw new Failure(13, "该手机号尚未注册");
        }
        return u;
    }

    /** mobile, when no account other than uid's has it (else 11). */
    private String notTaken(String mobile, String uid) throws Failure {
        User owner = byMobile(mobile);
        if (owner != null && !String.valueOf(owner.uid).equals(uid)) {
            throw new Failure(11, "该手机号已注册");
        }
        return mobile;
    }

    /** The verifier of a new password as the app sent it, plain (6 to 18 characters, else 6) or hashed. */
    private static String verifier(String sent) throws Failure {
        if (sent == null || !isHash(sent) && (sent.length() < 6 || sent.length() > 18)) {
            throw new Failure(6, "密码应为6-18位");
        }
        return hashOf(sent);
    }

    /** A password as the app sent it, hashed by AppUtils.hashString or plain, turned into its verifier. */
    private static String hashOf(String sent) {
        return isHash(sent) ? sent.toLowerCase() : md5(sent);
    }

    /** A password is 6 to 18 characters, so 32 hex digits are the app's hash of one. */
    private static boolean isHash(String sent) {
        return sent.matches("[0-9a-fA-F]{32}");
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
