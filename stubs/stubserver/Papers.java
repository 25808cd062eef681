/*
 * Part of the backend stand-in (see StubServer): articles (types rank, career and news, with tags,
 * paging and read counts) and the two personality papers, scored by interest type (RIASEC) into a
 * result page and a share page. Data: data/papers.json.
 */
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

final class Papers {
    private static final class Article {
        int id, views;
        String type, title, snippet;
        List<String> tags, body;
        transient String url;
        transient Map<String, Object> cover;
    }

    /** A question; traits holds, per answer, the interest type it counts for. */
    private static final class Question {
        int id;
        String question, traits;
        List<String> answers;
    }

    private static final class Test {
        int id, version;
        String title;
        List<Question> questions;
    }

    private static final class Trait {
        String name, description;
        int[] majors;
    }

    private static final class Data {
        List<Article> articles;
        List<Test> tests;
        Map<String, Trait> traits;
    }

    /** The interest types, in the order that breaks ties. */
    private static final String TYPES = "RIASEC";
    /** How many of the best-scoring types make the result's code. */
    private static final int CODE_LENGTH = 3;

    private final StubServer server;
    private final List<Article> articles;
    private final Map<Integer, Test> tests = new HashMap<>();
    private final Map<String, Trait> traits;
    private final AtomicInteger results = new AtomicInteger();

    Papers(StubServer server) {
        this.server = server;
        Data data = StubServer.data("papers.json", Data.class);
        articles = data.articles;
        for (Article a : articles) {
            a.url = Media.page(server, "paper/" + a.id, a.title, Media.paragraphs(a.body));
            a.cover = Media.image(server, "paper_" + a.id, 320, 180, Media.PALETTE[a.id % Media.PALETTE.length]);
        }
        data.tests.forEach(t -> tests.put(t.id, t));
        traits = data.traits;
        server.route("paper/list", this::list);
        server.route("paper/tags", this::tags);
        server.route("paper/read", this::read);
        server.route("paper/analysis", this::analysis);
        server.route("paper/up_analysis", this::upAnalysis);
    }

    /** Articles of a type (and tag), paged by page (from 1) and page_size; all of them without page_size. */
    private Object list(Req req) {
        String tag = req.str("tag");
        List<Article> found = articles.stream().filter(a -> a.type.equals(req.str("type")) && (tag == null || a.tags.contains(tag)))
                .collect(Collectors.toList());
        int size = Math.max(1, req.num("page_size", Math.max(1, found.size())));
        int from = Math.max(0, req.num("page", 1) - 1) * size;
        List<Map<String, Object>> papers = new ArrayList<>();
        for (Article a : found.subList(Math.min(from, found.size()), Math.min(from + size, found.size()))) {
            synchronized (a) {
                papers.add(Kit.obj("paper_id", a.id, "paper_title", a.title, "paper_url", a.url, "paper_snippet", a.snippet,
                        "paper_views", a.views, "tags", a.tags, "cover", a.cover));
            }
        }
        return Kit.ok("paper_count", found.size(), "papers", papers);
    }

    /** The tags of a type's articles, in order of first use. */
    private Object tags(Req req) {
        Set<String> tags = new LinkedHashSet<>();
        articles.stream().filter(a -> a.type.equals(req.str("type"))).forEach(a -> tags.addAll(a.tags));
        return Kit.ok("tags", new ArrayList<>(tags));
    }

    /** Counts one read of an article. */
    private Object read(Req req) throws StubServer.Failure {
        int pid = req.num("pid", -1);
        Article article = articles.stream().filter(a -> a.id == pid).findFirst().orElseThrow(() -> Kit.bad("文章不存在"));
        synchronized (article) {
            article.views++;
        }
        return Kit.ok();
    }

    /** A paper's questions after last_qid (page_size of them); a load-more must name the current version. */
    private Object analysis(Req req) throws StubServer.Failure {
        Test test = test(req);
        List<Map<String, Object>> questions = new ArrayList<>();
        for (Question q : Kit.page(test.questions, q -> q.id, req, "last_qid", 150)) {
            questions.add(Kit.obj("question_id", q.id, "question", q.question, "answers", q.answers));
        }
        return Kit.ok("total", test.questions.size(), "version", test.version, "questions", questions);
    }

    /**
     * Scores answers "qid:LETTER,..." of a signed-in user: each answer counts one for its interest
     * type; the best three types make the code. Stores the result and share pages, returns their URLs.
     */
    private Object upAnalysis(Req req) throws StubServer.Failure {
        server.users.requireUid(req);
        Test test = test(req);
        Map<Integer, Integer> chosen = new LinkedHashMap<>();
        for (String pair : Kit.csv(req, "answer")) {
            String[] parts = pair.split(":");
            Question q = parts.length != 2 || parts[1].isEmpty() ? null
                    : test.questions.stream().filter(x -> String.valueOf(x.id).equals(parts[0].trim())).findFirst().orElse(null);
            int index = q == null ? -1 : parts[1].trim().charAt(0) - 'A';
            if (index < 0 || index >= q.answers.size()) {
                throw Kit.bad("答案格式有误");
            }
            chosen.put(q.id, TYPES.indexOf(q.traits.charAt(index)));
        }
        if (chosen.isEmpty()) {
            throw Kit.bad("请先作答");
        }
        int[] scores = new int[TYPES.length()];
        chosen.values().forEach(type -> scores[type]++);
        List<Integer> order = new ArrayList<>(List.of(0, 1, 2, 3, 4, 5));
        order.sort((a, b) -> scores[b] - scores[a]);
        StringBuilder code = new StringBuilder();
        StringBuilder names = new StringBuilder();
        StringBuilder details = new StringBuilder();
        for (int type : order.subList(0, CODE_LENGTH)) {
            Trait trait = traits.get(String.valueOf(TYPES.charAt(type)));
            code.append(TYPES.charAt(type));
            names.append(names.length() > 0 ? "、" : "").append(trait.name);
            List<String> majors = new ArrayList<>();
            for (int id : trait.majors) {
                majors.add(server.majors.leaf(id).name);
            }
            details.append("<h3>").append(trait.name).append("（").append(TYPES.charAt(type)).append("）</h3><p>")
                    .append(Media.esc(trait.description)).append("</p><p>推荐专业：").append(String.join("、", majors)).append("</p>");
        }
        StringBuilder table = new StringBuilder("<table>");
        for (int type = 0; type < TYPES.length(); type++) {
            int percent = scores[type] * 100 / chosen.size();
            table.append("<tr><td>").append(traits.get(String.valueOf(TYPES.charAt(type))).name).append("</td><td>")
                    .append(scores[type]).append("</td><td><div style=\"background:#1e6fb8;height:10px;width:")
                    .append(percent * 2).append("px\"></div></td></tr>");
        }
        table.append("</table>");
        String summary = "<p>你的职业兴趣代码是 <b>" + code + "</b>：" + names + "。</p>";
        String name = "test/" + test.id + "_" + results.incrementAndGet();
        String resultUrl = Media.page(server, name, test.title + "结果",
                summary + "<p>共作答 " + chosen.size() + " 题，各类型得分：</p>" + table + details);
        String shareUrl = Media.page(server, name + "_share", test.title,
                "<p>我的职业兴趣代码是 <b>" + code + "</b>（" + names + "），快来测测你适合什么专业吧！</p>");
        return Kit.ok("result_url", resultUrl, "share_url", shareUrl);
    }

    private Test test(Req req) throws StubServer.Failure {
        Test test = tests.get(req.num("id", -1));
        if (test == null) {
            throw Kit.bad("试卷不存在");
        }
        if (req.str("version") != null && req.num("version", -1) != test.version) {
            throw Kit.bad("试题已更新，请重新开始测评");
        }
        return test;
    }
}
