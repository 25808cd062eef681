/*
 * Part of the backend stand-in (see StubServer): the app's update check (version), the welcome
 * page (user/welcome) and the high-school list (user/schools), from data/users.json.
 */
package stubserver;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer.ContractReply;

final class AppInfo {
    /** The schools of one area. */
    static final class Schools {
        String province;
        String city;
        String area;
        List<String> names;
    }

    /** The newest release as users.json gives it. */
    static final class VersionData {
        String app_version;
        boolean force_update;
        String publish_date;
        int apk_size;
    }

    /** The welcome page as users.json gives it: how long it shows, and the colour of a made-up cover. */
    static final class WelcomeData {
        int hold_time;
        String cover;
    }

    /** VersionInfo's fields. */
    static final class Version extends ContractReply {
        String app_version;
        boolean force_update;
        long publish_time;
        String download_url;

        Version() {
            super(0, null);
        }
    }

    /** WelcomePageInfo's fields. */
    static final class Welcome extends ContractReply {
        Img welcome_cover;
        int coming_year;
        int days_left;
        int hold_time;

        Welcome() {
            super(0, null);
        }
    }

    static final class SchoolReply extends ContractReply {
        final List<String> school_name = new ArrayList<>();

        SchoolReply() {
            super(0, null);
        }
    }

    private final List<Schools> schools;
    private final StubServer server;
    /** The newest release, which version answers. */
    private volatile Version version;

    AppInfo(StubServer server, Users.Data data) {
        schools = data.schools;
        this.server = server;
        publish(data.version);
        Img cover = Img.solid(server, "welcome/cover", 360, 640, data.welcome.cover).icon();
        server.route("version", req -> version);
        server.route("user/welcome", req -> welcome(cover, data.welcome.hold_time));
        server.route("user/schools", this::schools);
    }

    /** Makes release the newest one, its APK (a made-up archive of apk_size bytes) served under files/apk/. */
    void publish(VersionData release) {
        Version next = new Version();
        next.app_version = release.app_version;
        next.force_update = release.force_update;
        next.publish_time = LocalDate.parse(release.publish_date).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        byte[] apk = new byte[release.apk_size];
        apk[0] = 'P';
        apk[1] = 'K';
        next.download_url = server.putFile("apk/superwish-" + next.app_version + ".apk",
                "application/vnd.android.package-archive", apk);
        version = next;
    }

    /** The exam is on June 7: the days left until this year's or, from June 7 on, next year's. */
    private static Welcome welcome(Img cover, int holdTime) {
        Welcome welcome = new Welcome();
        welcome.welcome_cover = cover;
        welcome.hold_time = holdTime;
        LocalDate today = LocalDate.now();
        LocalDate exam = LocalDate.of(today.getYear(), 6, 7);
        if (!today.isBefore(exam)) {
            exam = exam.plusYears(1);
        }
        welcome.coming_year = exam.getYear();
        welcome.days_left = (int) ChronoUnit.DAYS.between(today, exam);
        return welcome;
    }

    /** The schools of a province, city and area; an empty parameter matches all. */
    private Object schools(Req req) {
        SchoolReply reply = new SchoolReply();
        for (Schools s : schools) {
            if (matches(s.province, req.str("province")) && matches(s.city, req.str("city"))
                    && matches(s.area, req.str("area"))) {
                reply.school_name.addAll(s.names);
            }
        }
        return reply;
    }

    /** "北京" matches "北京市", "湖北" matches "湖北省". */
    private static boolean matches(String have, String asked) {
        return asked == null || asked.isEmpty() || asked.replaceAll("[省市]$", "").equals(have.replaceAll("[省市]$", ""));
    }
}
