/*
 * Part of the backend stand-in (see StubServer): the major tree of each tier (1 本科, 2 专科:
 * discipline, class, major), major detail with the colleges that teach it, search, and each user's
 * followed majors. Data: data/majors.json.
 */
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

final class Majors {
    /** One major (a leaf of the tree); hot raises its line over the college's, salary is its usual starting pay. */
    static final class Leaf {
        int id, hot, salary;
        String name, code, years, description, courses;
        transient int tier;
        transient String level1, level2;
    }

    private static final class Data {
        /** Tier ("1", "2") to discipline to class to majors, in data order. */
        Map<String, Map<String, Map<String, List<Leaf>>>> tiers;
    }

    /** The grade a college gets by its place among those teaching a major. */
    private static final String[] GRADES = {"A+", "A", "A-", "B+", "B", "B-"};

    private final StubServer server;
    final Follows follows = new Follows();
    private final Map<String, Map<String, Map<String, List<Leaf>>>> tiers;
    private final Map<Integer, Leaf> leaves = new LinkedHashMap<>();
    private final Map<Integer, String> sharePages = new HashMap<>();

    Majors(StubServer server) {
        this.server = server;
        tiers = StubServer.data("majors.json", Data.class).tiers;
        tiers.forEach((tier, disciplines) -> disciplines.forEach((level1, classes) -> classes.forEach((level2, majors) -> {
            for (Leaf leaf : majors) {
                leaf.tier = Integer.parseInt(tier);
                leaf.level1 = level1;
                leaf.level2 = level2;
                leaves.put(leaf.id, leaf);
                sharePages.put(leaf.id, Media.page(server, "major/" + leaf.id, leaf.name, Media.paragraphs(List.of(
                        level1 + " · " + level2 + " · 专业代码 " + leaf.code + " · 学制" + leaf.years,
                        leaf.description, "主要课程：" + leaf.courses))));
            }
        })));
        server.route("major/list", this::list);
        server.route("major/detail", this::detail);
        server.route("major/search", this::search);
        server.route("user/majors", this::userMajors);
    }

    Leaf leaf(int id) {
        return leaves.get(id);
    }

    Leaf leaf(Req req, String name) throws StubServer.Failure {
        Leaf leaf = leaves.get(req.num(name, -1));
        if (leaf == null) {
            throw Kit.bad("专业不存在");
        }
        return leaf;
    }

    /** first_level (tier) gives its disciplines, + second_level its classes, + third_level the majors (with ids). */
    private Object list(Req req) {
        Map<String, Map<String, List<Leaf>>> disciplines = tiers.getOrDefault(String.valueOf(req.num("first_level", 1)), Map.of());
        String second = req.str("second_level");
        String third = req.str("third_level");
        List<Map<String, Object>> majors;
        if (second == null) {
            majors = names(disciplines);
        } else if (third == null) {
            majors = names(disciplines.getOrDefault(second, Map.of()));
        } else {
            majors = rows(disciplines.getOrDefault(second, Map.of()).getOrDefault(third, List.of()));
        }
        return Kit.ok("major_count", majors.size(), "majors", majors);
    }

    /** The major, the colleges teaching it (best ranked first, graded by place) and the user's follow. */
    private Object detail(Req req) throws StubServer.Failure {
        Leaf leaf = leaf(req, "mid");
        List<Map<String, Object>> ranking = new ArrayList<>();
        for (Colleges.College c : server.colleges.teaching(leaf.id)) {
            ranking.add(Kit.obj("college_id", c.id, "college_name", c.name, "rank", GRADES[Math.min(ranking.size(), GRADES.length - 1)]));
        }
        return Kit.ok("major_code", leaf.code, "major_name", leaf.name, "major_description", leaf.description,
                "years", leaf.years, "courses", leaf.courses, "ranking", ranking,
                "followed", follows.has(server.users.optionalUid(req), leaf.id), "share_url", sharePages.get(leaf.id));
    }

    /** Majors of both tiers whose name holds the query; with none, the reply has no majors. */
    private Object search(Req req) {
        String query = req.str("query") == null ? "" : req.str("query").trim();
        List<Leaf> found = query.isEmpty() ? List.of()
                : leaves.values().stream().filter(m -> m.name.contains(query)).collect(Collectors.toList());
        return found.isEmpty() ? Kit.ok() : Kit.ok("majors", rows(found));
    }

    /** The user's followed majors, newest first, paged by last_mid. */
    private Object userMajors(Req req) throws StubServer.Failure {
        String uid = server.users.requireUid(req);
        List<Leaf> followed = follows.newestFirst(uid).stream().map(leaves::get).filter(Objects::nonNull)
                .collect(Collectors.toList());
        return Kit.ok("major_count", followed.size(), "majors", rows(Kit.page(followed, m -> m.id, req, "last_mid", 20)));
    }

    private static List<Map<String, Object>> names(Map<String, ?> level) {
        List<Map<String, Object>> list = new ArrayList<>();
        level.keySet().forEach(name -> list.add(Kit.obj("major_name", name)));
        return list;
    }

    private static List<Map<String, Object>> rows(List<Leaf> majors) {
        return majors.stream().map(m -> Kit.obj("major_id", m.id, "major_name", m.name)).collect(Collectors.toList());
    }
}
