/*
 * Part of the backend stand-in (see StubServer): colleges (lists, filters, recommendations by
 * risk, detail, lines, comments, comparison), province batch lines, and follows of colleges and
 * majors. Data: data/colleges.json; the rules are in Admission.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

final class Colleges {
    /** One college as data/colleges.json holds it; yiben/erben are its margins over the batch lines. */
    static final class College {
        int id;
        String name, province, type, level, belong_to, tel, address, description;
        List<String> tags;
        int ranking, master, doctor, key_num, male;
        /** [half-year employment ratio %, half-year salary]. */
        int[] employ;
        /** Major ids it teaches (本科 and 专科), strongest first. */
        int[] majors;
        int[] yiben, erben;
        boolean no_arts;
    }

    private static final class Comment {
        int cid;
        String user_name, content;
    }

    private static final class Data {
        List<Admission.Province> provinces;
        List<College> colleges;
        List<Comment> comments;
    }

    /** How many of a college's majors count as its important majors. */
    private static final int IMPORTANT_MAJORS = 3;

    private final StubServer server;
    final Follows follows = new Follows();
    private final Map<Integer, College> colleges = new LinkedHashMap<>();
    private final Map<String, Admission.Province> provinces = new HashMap<>();
    private final List<Comment> comments;
    private final Map<Integer, Map<String, Object>> icons = new HashMap<>();
    private final Map<Integer, Map<String, Object>> covers = new HashMap<>();
    private final Map<Integer, String> sharePages = new HashMap<>();
    private final List<Map<String, Object>> userIcons = new ArrayList<>();

    Colleges(StubServer server) {
        this.server = server;
        Data data = StubServer.data("colleges.json", Data.class);
        data.provinces.forEach(p -> provinces.put(p.name, p));
        for (College c : data.colleges) {
            colleges.put(c.id, c);
            int colour = Media.PALETTE[c.id % Media.PALETTE.length];
            icons.put(c.id, Media.image(server, "college_" + c.id, 120, 120, colour));
            covers.put(c.id, Media.image(server, "cover_" + c.id, 720, 300, colour));
            sharePages.put(c.id, Media.page(server, "college/" + c.id, c.name, Media.paragraphs(List.of(
                    c.province + " · " + c.type + " · " + String.join(" ", c.tags), c.description, "地址：" + c.address))));
        }
        comments = data.comments;
        for (int i = 0; i < Media.PALETTE.length; i++) {
            userIcons.add(Media.image(server, "commenter_" + i, 64, 64, Media.PALETTE[i]));
        }
        server.route("college/suggest_summary", this::suggestSummary);
        server.route("college/suggest_list", this::suggestList);
        server.route("college/suggest_explain", this::suggestExplain);
        server.route("college/detail", this::detail);
        server.route("college/comments", this::comments);
        server.route("college/line", this::line);
        server.route("college/compare", this::compare);
        server.route("pici", this::pici);
        server.route("user/follow", req -> follow(req, true));
        server.route("user/unfollow", req -> follow(req, false));
        server.route("user/colleges", this::userColleges);
    }

    /** The colleges that teach a major, best ranked first. */
    List<College> teaching(int majorId) {
        return colleges.values().stream().filter(c -> teaches(c, majorId))
                .sorted(Comparator.comparingInt(c -> c.ranking)).collect(Collectors.toList());
    }

    private Object suggestSummary(Req req) {
        Admission.Province p = province(req);
        int subject = req.num("subject", 2);
        int score = req.num("score", 0);
        int[] count = new int[4];
        double[] sum = new double[4];
        for (College c : colleges.values()) {
            Admission.Estimate e = Admission.estimate(c, p, subject, score);
            count[e.risk]++;
            sum[e.risk] += e.possibility();
        }
        int[] latest = p == null || p.li == null ? new int[] {-1, -1, -1} : p.pici(subject)[2];
        return Kit.ok("line_year", p == null || p.li == null ? 0 : Admission.year(2),
                "yiben_line", latest[0], "erben_line", latest[1], "sanben_line", latest[2],
                "expect_rank", Admission.rank(p, subject, score, Admission.GROWTH), "rank", Admission.rank(p, subject, score, 1),
                "high_risk_possibility", average(sum[3], count[3]), "high_risk_count", count[3],
                "mid_risk_possibility", average(sum[2], count[2]), "mid_risk_count", count[2],
                "low_risk_possibility", average(sum[1], count[1]), "low_risk_count", count[1]);
    }

    /** Colleges matching the filters (and the risk class), highest expected line first, paged by last_cid. */
    private Object suggestList(Req req) throws StubServer.Failure {
        String uid = server.users.optionalUid(req);
        int risk = req.num("risk", 0);
        Map<Integer, Admission.Estimate> estimates = new HashMap<>();
        List<College> found = new ArrayList<>();
        for (College c : colleges.values()) {
            Admission.Estimate e = estimate(c, req);
            if (matches(c, req) && (risk == 0 || e.risk == risk)) {
                estimates.put(c.id, e);
                found.add(c);
            }
        }
        found.sort(Comparator.comparingInt((College c) -> -estimates.get(c.id).expectLine()).thenComparingInt(c -> c.ranking));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (College c : Kit.page(found, c -> c.id, req, "last_cid", 20)) {
            rows.add(row(c, estimates.get(c.id), follows.has(uid, c.id)));
        }
        return Kit.ok("college_count", found.size(), "colleges", rows);
    }

    private Object suggestExplain(Req req) {
        double[] w = Admission.WEIGHTS;
        return Kit.ok("explain", String.format("1. 预计分数线：取各院校近三年在你所在省份的录取线高出同批次线的分差，"
                        + "按由远到近%.0f:%.0f:%.0f的权重平均，再加上去年的批次线；院校在本省招生时分数线约低%d分。\n"
                        + "2. 录取概率：由你的分数与预计分数线之差（折算为750分制）估算，分差为0时约为50%%，分差越大概率越高。\n"
                        + "3. 冲一冲：分数低于预计线%d至%d分；稳一稳：低于预计线不超过%d分或高出不足%d分；保一保：高出预计线%d分及以上。"
                        + "低于预计线%d分以上的院校不作推荐。\n"
                        + "4. 全省排名按去年本省同科类考生人数和分数分布估算，仅供参考。",
                w[0] * 10, w[1] * 10, w[2] * 10, Admission.LOCAL_BONUS,
                -Admission.SUGGEST_GAP, -Admission.SPRINT_GAP, -Admission.SUGGEST_GAP, Admission.SAFE_GAP, Admission.SAFE_GAP,
                -Admission.SPRINT_GAP));
    }

    private Object detail(Req req) throws StubServer.Failure {
        College c = college(req, "cid");
        List<Map<String, Object>> important = new ArrayList<>();
        List<String> special = new ArrayList<>();
        List<Majors.Leaf> taught = taught(c);
        for (Majors.Leaf leaf : taught) {
            if (important.size() < IMPORTANT_MAJORS) {
                important.add(Kit.obj("major_id", leaf.id, "major_name", leaf.name));
            } else {
                special.add(leaf.name);
            }
        }
        // Each major earns its usual pay scaled so that the college's majors average the college's pay.
        double usual = taught.stream().mapToInt(m -> m.salary).average().orElse(1);
        List<Map<String, Object>> salaries = taught.stream().sorted(Comparator.comparingInt((Majors.Leaf m) -> -m.salary))
                .map(m -> Kit.obj("major_name", m.name, "salary", Math.round(m.salary * c.employ[1] / usual / 10) * 10 + "元/月"))
                .collect(Collectors.toList());
        return Kit.ok("college_name", c.name, "college_description", c.description, "important_major_num", c.key_num,
                "master_num", c.master, "doctor_num", c.doctor, "sex_rate", List.of((float) c.male, (float) (100 - c.male)),
                "college_icon", icons.get(c.id), "back_cover", covers.get(c.id), "important_majors", important,
                "special_majors", special, "tags", c.tags, "telnum", c.tel, "address", c.address, "ranking", c.ranking,
                "followed", follows.has(server.users.optionalUid(req), c.id), "belong_to", c.belong_to, "college_type", c.level,
                "employment", Kit.obj("half_year_employment_ratio", c.employ[0], "half_year_salary", c.employ[1], "salary_rank", salaries),
                "share_url", sharePages.get(c.id));
    }

    private Object comments(Req req) throws StubServer.Failure {
        int cid = college(req, "cid").id;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Comment comment : comments) {
            if (comment.cid == cid) {
                Map<String, Object> icon = userIcons.get(Math.floorMod(comment.user_name.hashCode(), userIcons.size()));
                list.add(Kit.obj("user_icon", icon, "user_name", comment.user_name, "content", comment.content));
            }
        }
        return Kit.ok("comments", list);
    }

    /** The college's lines for the student; only status when it has none there (the app then shows "no data"). */
    private Object line(Req req) throws StubServer.Failure {
        College c = college(req, "cid");
        Admission.Province p = province(req);
        Admission.Estimate e = estimate(c, req);
        if (e.batch < 0) {
            return Kit.ok();
        }
        int[] lines = e.lines[e.batch];
        List<Map<String, Object>> majorLines = new ArrayList<>();
        for (Majors.Leaf leaf : taught(c)) {
            int[] majorLine = new int[3];
            for (int i = 0; i < 3; i++) {
                majorLine[i] = lines[i] < 0 ? -1 : lines[i] + (int) Math.round(leaf.hot * p.scale());
            }
            majorLines.add(Kit.obj("major_name", leaf.name, "lines", Admission.years(majorLine)));
        }
        return Kit.ok("pici", Admission.BATCHES[e.batch], "lines", Admission.years(lines),
                "yiben_lines", Admission.years(e.lines[0]), "erben_lines", Admission.years(e.lines[1]),
                "expect_line", e.expectLine(), "possibility", e.possibility(),
                "yiben_expect_line", e.expect[0], "erben_expect_line", e.expect[1],
                "yiben_possibility", e.possibility[0], "erben_possibility", e.possibility[1], "major_lines", majorLines);
    }

    /** The same factors, in the same order, for each college asked for. */
    private Object compare(Req req) throws StubServer.Failure {
        List<Map<String, Object>> compare = new ArrayList<>();
        for (String id : Kit.csv(req, "cids")) {
            College c = colleges.get(parseId(id));
            if (c == null) {
                throw Kit.bad("学校不存在");
            }
            String[] factors = {"排名", "No." + c.ranking, "所在地区", c.province, "院校类型", c.type, "隶属", c.belong_to,
                    "院校标签", c.tags.isEmpty() ? "无" : String.join("、", c.tags), "硕士点数量", String.valueOf(c.master),
                    "博士点数量", String.valueOf(c.doctor), "重点学科数量", String.valueOf(c.key_num),
                    "男女比例", c.male + ":" + (100 - c.male), "就业率", c.employ[0] + "%", "平均薪资", c.employ[1] + "元/月"};
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < factors.length; i += 2) {
                list.add(Kit.obj("key", factors[i], "value", factors[i + 1]));
            }
            compare.add(Kit.obj("college_name", c.name, "factors", list));
        }
        return Kit.ok("compare", compare);
    }

    /** Batch lines of a province, last year first; empty lists for a province without them. BatchData has no status. */
    private Object pici(Req req) {
        Admission.Province p = province(req);
        Map<String, Object> reply = new LinkedHashMap<>();
        for (int subject = 2; subject >= 1; subject--) {
            List<Map<String, Object>> years = new ArrayList<>();
            for (int i = 2; p != null && p.li != null && i >= 0; i--) {
                int[] lines = p.pici(subject)[i];
                years.add(Kit.obj("year", Admission.year(i), "lines", List.of(lines[0], lines[1], lines[2])));
            }
            reply.put(subject == 2 ? "li_pici" : "wen_pici", years);
        }
        return reply;
    }

    /** user/follow and user/unfollow: a college (cid) or a major (mid). */
    private Object follow(Req req, boolean on) throws StubServer.Failure {
        String uid = server.users.requireUid(req);
        if (req.str("cid") != null) {
            follows.set(uid, college(req, "cid").id, on);
        } else if (req.str("mid") != null) {
            server.majors.follows.set(uid, server.majors.leaf(req, "mid").id, on);
        } else {
            throw Kit.bad("缺少参数 cid 或 mid");
        }
        return Kit.ok();
    }

    /** The user's followed colleges, newest first, paged by last_cid, with the lines for the given student. */
    private Object userColleges(Req req) throws StubServer.Failure {
        String uid = server.users.requireUid(req);
        List<College> followed = follows.newestFirst(uid).stream().map(colleges::get).filter(Objects::nonNull)
                .collect(Collectors.toList());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (College c : Kit.page(followed, c -> c.id, req, "last_cid", 10)) {
            rows.add(row(c, estimate(c, req), true));
        }
        return Kit.ok("college_count", followed.size(), "colleges", rows);
    }

    private Map<String, Object> row(College c, Admission.Estimate e, boolean followed) {
        return Kit.obj("college_id", c.id, "college_name", c.name, "expect_line", e.expectLine(), "possibility", e.possibility(),
                "tags", c.tags, "college_icon", icons.get(c.id), "followed", followed);
    }

    /** The list filters: query (name), college_province, college_type, tag (all of them), major, major2, major1. */
    private boolean matches(College c, Req req) {
        String query = req.str("query");
        List<String> areas = Kit.csv(req, "college_province").stream().map(Kit::province).collect(Collectors.toList());
        List<String> types = Kit.csv(req, "college_type");
        return (query == null || c.name.contains(query.trim()))
                && (areas.isEmpty() || areas.contains(c.province))
                && (types.isEmpty() || types.contains(c.type))
                && c.tags.containsAll(Kit.csv(req, "tag"))
                && (req.str("major") == null || teaches(c, req.num("major", -1)))
                && (req.str("major2") == null || taught(c).stream().anyMatch(m -> m.level2.equals(req.str("major2"))))
                && (req.str("major1") == null || taught(c).stream().anyMatch(m -> m.level1.equals(req.str("major1"))));
    }

    private static boolean teaches(College c, int majorId) {
        for (int id : c.majors) {
            if (id == majorId) {
                return true;
            }
        }
        return false;
    }

    /** The 本科 (tier 1) majors a college teaches: the ones its detail, lines and major filters show. */
    private List<Majors.Leaf> taught(College c) {
        List<Majors.Leaf> list = new ArrayList<>();
        for (int id : c.majors) {
            if (server.majors.leaf(id).tier == 1) {
                list.add(server.majors.leaf(id));
            }
        }
        return list;
    }

    private Admission.Estimate estimate(College c, Req req) {
        return Admission.estimate(c, province(req), req.num("subject", 2), req.num("score", 0));
    }

    private Admission.Province province(Req req) {
        return provinces.get(Kit.province(req.str("province")));
    }

    private College college(Req req, String name) throws StubServer.Failure {
        College c = colleges.get(req.num(name, -1));
        if (c == null) {
            throw Kit.bad("学校不存在");
        }
        return c;
    }

    private static int parseId(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static int average(double sum, int count) {
        return count == 0 ? 0 : (int) Math.round(sum / count);
    }
}
