/*
 * Part of the backend stand-in (see StubServer): the question-and-answer community (pub/*) and
 * uploads (resource/upload). Questions, answers and replies start from data/qa.json; praise,
 * follow, report, delete, publish and the per-user new-message flags and highlights change them.
 * Counts are computed from what is live, so a delete cascades to them.
 */
package stubserver;

import com.google.gson.reflect.TypeToken;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import stubserver.StubServer.ContractReply;
import stubserver.StubServer.Failure;

/**
 * Every route registered in the constructor runs under a lock on this instance, as do the public
 * lookups, so handlers and tests share one in-memory store. The constructor dates seeded items
 * back from the current second, makes their images and share pages, raises lastId past every
 * seeded id so questions, answers and replies draw from one counter, and replays unseen items as
 * news. Lookups throw codes 61, 59 or 58 for missing or deleted targets. Views blank anonymous
 * authors. A user's identical publish within 30 seconds returns the stored reply.
 */
public final class Qa {
    static final String ANONYMOUS_NAME = "匿名用户";

    private final StubServer server;
    private final Map<Integer, Question> questions = new LinkedHashMap<>();
    private final Map<Integer, Msg> msgs = new HashMap<>();
    /** Reports as "uid:post_id:comment_id:reply_id". */
    public final List<String> reports = new ArrayList<>();
    private final List<String> forbiddenWords;
    private int lastId;
    private int uploads;
    /** The last publish of each user, to answer a retried POST with the same reply. */
    private final Map<Integer, Object[]> lastPublish = new HashMap<>();

    // ---- what is stored (qa.json gives the same fields) ----

    /** A question (the app's Post). */
    public static final class Question {
        public int id;
        public int author;
        public String text;
        public int anonymous;
        public int scan;
        public long time;
        public boolean deleted;
        public Set<Integer> praised_by = new HashSet<>();
        public Set<Integer> followed_by = new HashSet<>();
        public List<Answer> answers = new ArrayList<>();
        List<Img> images = new ArrayList<>();
        Audio audio;
        private long minutes_ago;
        private List<String> image_colours = new ArrayList<>();
    }

    /** An answer to a question (the app's PostCommentInfo). */
    public static final class Answer {
        public int id;
        public int author;
        public String text;
        public int anonymous;
        public long time;
        public boolean deleted;
        public Set<Integer> praised_by = new HashSet<>();
        public List<Reply> replies = new ArrayList<>();
        List<Img> images = new ArrayList<>();
        Audio audio;
        private long minutes_ago;
        private List<String> image_colours = new ArrayList<>();
        private boolean unseen;
    }

    /** A reply to an answer, or to another reply of it (to = that reply's id). */
    public static final class Reply {
        public int id;
        public int author;
        public int to;
        public String text;
        public int anonymous;
        public long time;
        public boolean deleted;
        private long minutes_ago;
        private boolean unseen;
    }

    static final class Audio {
        float audio_length;
        String url;
    }

    /** A user's new-message flags (0 my questions, 1 my answers, 2 followed) and highlighted posts per tab. */
    static final class Msg {
        final boolean[] flags = new boolean[3];
        final List<Set<Integer>> highlights = List.of(new HashSet<>(), new HashSet<>(), new HashSet<>());
    }

    private static final class Data {
        List<String> forbidden_words;
        List<Question> questions;
    }

    // ---- what is answered (the contract classes' fields) ----

    /** The author fields of Post and PostCommentInfo. */
    static class Author {
        int user_id;
        String user_name;
        Img user_icon;
        int sex;
        String province;
        int role;
    }

    static final class PostView extends Author {
        int post_id;
        String text_content;
        List<Img> image_content;
        Audio audio_content;
        int anonymous;
        int scan_count;
        int praise_count;
        int commented;
        int attribute;
        long post_time;
        List<AnswerUser> answer_users = new ArrayList<>();
        boolean praised;
        boolean followed;
        boolean owner;
        boolean high_light;
        String share_url;
    }

    static final class AnswerUser {
        int user_id;
        String user_name;
        int sex;
        Img user_icon;
    }

    static final class CommentView extends Author {
        int comment_id;
        String text_content;
        List<Img> image_content;
        Audio audio_content;
        int anonymous;
        long post_time;
        int praise_count;
        boolean praised;
        boolean owner;
        int reply_total;
        List<ReplyView> replys = new ArrayList<>();
        int replied_id;
    }

    static final class ReplyView {
        int reply_id;
        int user_id;
        String user_name;
        int role;
        int anonymous;
        boolean owner;
        String reply_content;
        int replied_user_id;
        String replied_user_name;
        int replied_user_role;
        int replied_anonymous;
    }

    static final class PostList extends ContractReply {
        final List<PostView> posts = new ArrayList<>();
        int post_total;

        PostList() {
            super(0, null);
        }
    }

    static final class PostDetail extends ContractReply {
        PostView post;
        final List<CommentView> comments = new ArrayList<>();
        final List<CommentView> hot_comments = new ArrayList<>();

        PostDetail() {
            super(0, null);
        }
    }

    static final class ReplyPage extends ContractReply {
        CommentView comment;
        final List<ReplyView> replys = new ArrayList<>();
        int reply_total;

        ReplyPage() {
            super(0, null);
        }
    }

    static final class Published extends ContractReply {
        int user_id;
        int post_id;
        int comment_id;
        int reply_id;
        long post_time;
        PostView post;

        Published() {
            super(0, null);
        }
    }

    static final class Uploaded extends ContractReply {
        final String fileURL;
        final Img thumbnail;

        Uploaded(Img img) {
            super(0, null);
            fileURL = img.url;
            thumbnail = img.thumbnail;
        }
    }

    static final class MsgStatus extends ContractReply {
        final Map<String, Boolean> msg_status = new LinkedHashMap<>();

        MsgStatus(Msg m) {
            super(0, null);
            msg_status.put("questions", m.flags[0]);
            msg_status.put("answers", m.flags[1]);
            msg_status.put("follows", m.flags[2]);
        }
    }

    Qa(StubServer server) {
        this.server = server;
        Data data = StubServer.data("qa.json", Data.class);
        forbiddenWords = data.forbidden_words;
        long now = now();
        for (Question q : data.questions) {
            q.time = now - q.minutes_ago * 60;
            q.images = images("q" + q.id, q.image_colours);
            add(q);
            for (Answer a : q.answers) {
                a.time = now - a.minutes_ago * 60;
                a.images = images("a" + a.id, a.image_colours);
                lastId = Math.max(lastId, a.id);
                if (a.unseen) {
                    notifyAnswer(q, a);
                }
                for (Reply r : a.replies) {
                    r.time = now - r.minutes_ago * 60;
                    lastId = Math.max(lastId, r.id);
                    if (r.unseen) {
                        notifyReply(q, a, r);
                    }
                }
            }
        }
        on("pub/post_list", this::postList);
        on("pub/my_post", this::myPost);
        on("pub/post", this::post);
        on("pub/publish", this::publish);
        on("pub/praise", this::praise);
        on("pub/follow", this::follow);
        on("pub/report", this::report);
        on("pub/delete", this::delete);
        on("pub/new_msg", this::newMsg);
        on("pub/msg_clear", this::msgClear);
        on("pub/high_light_clear", this::highLightClear);
        on("resource/upload", this::upload);
    }

    private void on(String path, StubServer.Handler handler) {
        server.route(path, req -> {
            synchronized (this) {
                return handler.handle(req);
            }
        });
    }

    // ---- hooks for tests and runs ----

    /** The question with this id (deleted ones too), or null. */
    public synchronized Question question(int id) {
        return questions.get(id);
    }

    /** Every question, oldest first (deleted ones too). */
    public synchronized List<Question> questions() {
        return new ArrayList<>(questions.values());
    }

    // ---- lists ----

    /** type 0 newest first, type 1 today's hottest (the last 24 hours by heat), keyword: text search. */
    private Object postList(Req req) {
        int viewer = viewer(req);
        String keyword = req.str("keyword");
        if (keyword != null && keyword.matches(".*%[0-9A-Fa-f]{2}.*")) {
            keyword = URLDecoder.decode(keyword, StandardCharsets.UTF_8); // sent encoded twice
        }
        List<Question> found = live();
        if (keyword != null && !keyword.isBlank()) {
            String k = keyword.trim().toLowerCase();
            found.removeIf(q -> q.text == null || !q.text.toLowerCase().contains(k));
        } else if (req.num("type", 0) == 1) {
            long since = now() - 24 * 3600;
            found.removeIf(q -> q.time < since);
            found.sort(Comparator.comparingInt(this::heat).reversed().thenComparing(q -> -q.time));
        }
        return page(found, req, viewer, -1);
    }

    /** type 0 my questions, 1 questions I answered, 2 questions I follow; highlights per tab. */
    private Object myPost(Req req) throws Failure {
        int viewer = uid(req);
        int type = req.num("type", 0);
        List<Question> found = live();
        found.removeIf(q -> !(type == 0 ? q.author == viewer
                : type == 1 ? liveAnswers(q).stream().anyMatch(a -> a.author == viewer)
                : q.followed_by.contains(viewer)));
        return page(found, req, viewer, type);
    }

    /** Today's heat of a question: praise counts 2, an answer 3, ten views 1. */
    private int heat(Question q) {
        return q.praised_by.size() * 2 + liveAnswers(q).size() * 3 + q.scan / 10;
    }

    private PostList page(List<Question> found, Req req, int viewer, int tab) {
        PostList reply = new PostList();
        for (Question q : slice(found, req.num("page", 1), req.num("page_size", 20))) {
            reply.posts.add(view(q, viewer, tab));
        }
        reply.post_total = found.size();
        return reply;
    }

    private static <T> List<T> slice(List<T> all, int page, int size) {
        size = Math.max(1, size);
        int from = Math.min(all.size(), (Math.max(1, page) - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    // ---- a question with its answers, an answer with its replies ----

    private Object post(Req req) throws Failure {
        int viewer = viewer(req);
        Question q = question(req);
        if (req.str("comment_id") != null) {
            return replies(req, answer(q, req.num("comment_id", 0)), viewer);
        }
        List<Answer> answers = liveAnswers(q);
        answers.sort(req.num("type", 0) == 1
                ? Comparator.comparingInt((Answer a) -> -a.praised_by.size()).thenComparing(a -> -a.time)
                : Comparator.comparingLong((Answer a) -> -a.time));
        int size = req.num("page_size", 20);
        int page = req.num("page", 1);
        if (req.str("replied_comment_id") != null) {
            page = answers.indexOf(answer(q, req.num("replied_comment_id", 0))) / Math.max(1, size) + 1;
        } else if (page <= 1) {
            q.scan++;
        }
        PostDetail reply = new PostDetail();
        reply.post = view(q, viewer, -1);
        for (Answer a : slice(answers, page, size)) {
            reply.comments.add(view(a, viewer));
        }
        return reply;
    }

    /** Replies oldest first: the first page, the page after last_reply, or up to the page holding replied_reply_id. */
    private ReplyPage replies(Req req, Answer a, int viewer) throws Failure {
        List<Reply> live = liveReplies(a);
        int size = Math.max(1, req.num("page_size", 10));
        int lastReply = req.num("last_reply", 0);
        int from = 0;
        while (lastReply > 0 && from < live.size() && live.get(from).id <= lastReply) {
            from++;
        }
        int to = Math.min(live.size(), from + size);
        if (req.str("replied_reply_id") != null) {
            to = Math.min(live.size(), (live.indexOf(reply(a, req.num("replied_reply_id", 0))) / size + 1) * size);
        }
        ReplyPage page = new ReplyPage();
        page.comment = view(a, viewer);
        for (Reply r : live.subList(from, to)) {
            page.replys.add(view(a, r, viewer));
        }
        page.reply_total = live.size();
        return page;
    }

    // ---- publishing ----

    /** type 1 a question, 2 an answer (post_id), 3 a reply (post_id, comment_id, reply_id when to a reply). */
    private Object publish(Req req) throws Failure {
        int uid = uid(req);
        int type = req.num("type", 0);
        if (type < 1 || type > 3) {
            throw new Failure(6, "参数错误");
        }
        Question q = type == 1 ? null : question(req);
        Answer a = type == 3 ? answer(q, req.num("comment_id", 0)) : null;
        Reply to = type == 3 && req.num("reply_id", 0) > 0 ? reply(a, req.num("reply_id", 0)) : null;
        String key = type + "|" + req.str("post_id") + "|" + req.str("comment_id") + "|" + req.str("reply_id") + "|"
                + req.str("text_content") + "|" + req.str("image_content");
        Object[] last = lastPublish.get(uid);
        if (last != null && last[0].equals(key) && (long) last[1] > now() - 30) {
            return last[2];
        }
        if (server.users.get(String.valueOf(uid)).gagged) {
            throw new Failure(65, "您已被禁言");
        }
        String text = req.str("text_content") == null ? "" : req.str("text_content");
        List<Img> images = req.str("image_content") == null ? new ArrayList<>()
                : StubServer.GSON.fromJson(req.str("image_content"), new TypeToken<List<Img>>() { }.getType());
        Audio audio = req.str("audio_content") == null ? null : StubServer.GSON.fromJson(req.str("audio_content"), Audio.class);
        if (text.isBlank() && images.isEmpty() && audio == null || text.length() > 255 || images.size() > (type == 1 ? 9 : type == 2 ? 1 : 0)) {
            throw new Failure(6, "内容不能为空或过长");
        }
        for (String word : forbiddenWords) {
            if (text.contains(word)) {
                throw new Failure(64, "内容包含违禁词");
            }
        }
        int anonymous = req.num("anonymous", 0) == 1 ? 1 : 0;
        Published reply = new Published();
        reply.user_id = uid;
        reply.post_time = now();
        if (type == 1) {
            q = new Question();
            q.id = ++lastId;
            q.author = uid;
            q.text = text;
            q.images = images;
            q.audio = audio;
            q.anonymous = anonymous;
            q.time = reply.post_time;
            add(q);
            reply.post = view(q, uid, -1);
        } else if (type == 2) {
            Answer answer = new Answer();
            answer.id = reply.comment_id = ++lastId;
            answer.author = uid;
            answer.text = text;
            answer.images = images;
            answer.audio = audio;
            answer.anonymous = anonymous;
            answer.time = reply.post_time;
            q.answers.add(answer);
            notifyAnswer(q, answer);
        } else {
            Reply r = new Reply();
            r.id = reply.reply_id = ++lastId;
            r.author = uid;
            r.to = to == null ? 0 : to.id;
            r.text = text;
            r.anonymous = anonymous;
            r.time = reply.post_time;
            a.replies.add(r);
            reply.comment_id = a.id;
            notifyReply(q, a, r);
        }
        reply.post_id = q.id;
        lastPublish.put(uid, new Object[] {key, reply.post_time, reply});
        return reply;
    }

    /** A new answer: the asker (tab 0) and the followers (tab 2) have news on the question. */
    private void notifyAnswer(Question q, Answer a) {
        tell(q.author, 0, q.id, a.author);
        for (int follower : q.followed_by) {
            tell(follower, 2, q.id, a.author);
        }
    }

    /** A new reply: the answerer (tab 1) and the asker (tab 0) have news on the question. */
    private void notifyReply(Question q, Answer a, Reply r) {
        tell(a.author, 1, q.id, r.author);
        tell(q.author, 0, q.id, r.author);
    }

    private void tell(int uid, int tab, int postId, int actor) {
        if (uid != actor) {
            Msg m = msg(uid);
            m.flags[tab] = true;
            m.highlights.get(tab).add(postId);
        }
    }

    // ---- praise, follow, report, delete ----

    private Object praise(Req req) throws Failure {
        int uid = uid(req);
        Question q = question(req);
        Set<Integer> praised = req.str("comment_id") != null ? answer(q, req.num("comment_id", 0)).praised_by : q.praised_by;
        toggle(praised, uid, req.num("praise", 1) == 1);
        return Users.ok();
    }

    private Object follow(Req req) throws Failure {
        int uid = uid(req);
        toggle(question(req).followed_by, uid, req.num("follow", 1) == 1);
        return Users.ok();
    }

    private static void toggle(Set<Integer> set, int uid, boolean on) {
        if (on) {
            set.add(uid);
        } else {
            set.remove(uid);
        }
    }

    private Object report(Req req) throws Failure {
        int uid = uid(req);
        Question q = question(req);
        Answer a = req.str("comment_id") != null ? answer(q, req.num("comment_id", 0)) : null;
        Reply r = req.str("reply_id") != null ? reply(a, req.num("reply_id", 0)) : null;
        reports.add(uid + ":" + q.id + ":" + (a == null ? 0 : a.id) + ":" + (r == null ? 0 : r.id));
        return Users.ok();
    }

    /** Only the author deletes: a reply, an answer (with its replies) or a question (with everything under it). */
    private Object delete(Req req) throws Failure {
        int uid = uid(req);
        Question q = question(req);
        Answer a = req.str("comment_id") != null ? answer(q, req.num("comment_id", 0)) : null;
        Reply r = req.str("reply_id") != null ? reply(a, req.num("reply_id", 0)) : null;
        int author = r != null ? r.author : a != null ? a.author : q.author;
        if (author != uid) {
            throw new Failure(6, "只能删除自己发布的内容");
        }
        if (r != null) {
            r.deleted = true;
        } else if (a != null) {
            a.deleted = true;
        } else {
            q.deleted = true;
        }
        return Users.ok();
    }

    // ---- new messages ----

    private Object newMsg(Req req) throws Failure {
        return new MsgStatus(msg(uid(req)));
    }

    /** Clears the flag of one tab (type 0, 1, 2), or of all without a type. */
    private Object msgClear(Req req) throws Failure {
        Msg m = msg(uid(req));
        int type = req.num("type", -1);
        for (int tab = 0; tab < 3; tab++) {
            if (type == -1 || type == tab) {
                m.flags[tab] = false;
            }
        }
        return Users.ok();
    }

    private Object highLightClear(Req req) throws Failure {
        Msg m = msg(uid(req));
        int type = req.num("type", -1);
        if (type < 0 || type > 2) {
            throw new Failure(6, "参数错误");
        }
        m.highlights.get(type).remove(req.num("post_id", 0));
        return Users.ok();
    }

    // ---- uploads ----

    /** Multipart part "file"; type jpg, png or amr. Images get a thumbnail. */
    private Object upload(Req req) throws Failure {
        int uid = uid(req);
        byte[] file = req.files.get("file");
        if (file == null) {
            throw new Failure(6, "请选择文件");
        }
        String type = req.str("type") == null ? "jpg" : req.str("type").toLowerCase();
        return new Uploaded(Img.store(server, "pub/" + uid + "-" + (++uploads), type, file));
    }

    // ---- views ----

    private PostView view(Question q, int viewer, int tab) {
        PostView v = author(new PostView(), q.author, q.anonymous);
        v.post_id = q.id;
        v.text_content = q.text;
        v.image_content = q.images;
        v.audio_content = q.audio;
        v.anonymous = q.anonymous;
        v.scan_count = q.scan;
        v.praise_count = q.praised_by.size();
        List<Answer> answers = liveAnswers(q);
        v.commented = answers.size();
        v.post_time = q.time;
        for (int answerer : answers.stream().map(a -> a.anonymous == 1 ? 0 : a.author).distinct().limit(3)
                .collect(Collectors.toList())) {
            Author who = author(new Author(), answerer, 0);
            AnswerUser u = new AnswerUser();
            u.user_id = who.user_id;
            u.user_name = who.user_name;
            u.sex = who.sex;
            u.user_icon = who.user_icon;
            v.answer_users.add(u);
        }
        v.praised = q.praised_by.contains(viewer);
        v.followed = q.followed_by.contains(viewer);
        v.owner = q.author == viewer;
        v.high_light = tab >= 0 && msg(viewer).highlights.get(tab).contains(q.id);
        v.share_url = server.baseUrl() + "files/share/post" + q.id + ".html";
        return v;
    }

    /** An answer with its first three replies. */
    private CommentView view(Answer a, int viewer) {
        CommentView v = author(new CommentView(), a.author, a.anonymous);
        v.comment_id = a.id;
        v.text_content = a.text;
        v.image_content = a.images;
        v.audio_content = a.audio;
        v.anonymous = a.anonymous;
        v.post_time = a.time;
        v.praise_count = a.praised_by.size();
        v.praised = a.praised_by.contains(viewer);
        v.owner = a.author == viewer;
        List<Reply> replies = liveReplies(a);
        v.reply_total = replies.size();
        for (Reply r : replies.subList(0, Math.min(3, replies.size()))) {
            v.replys.add(view(a, r, viewer));
        }
        return v;
    }

    private ReplyView view(Answer a, Reply r, int viewer) {
        ReplyView v = new ReplyView();
        Author who = author(new Author(), r.author, r.anonymous);
        v.reply_id = r.id;
        v.user_id = who.user_id;
        v.user_name = who.user_name;
        v.role = who.role;
        v.anonymous = r.anonymous;
        v.owner = r.author == viewer;
        v.reply_content = r.text;
        Reply to = a.replies.stream().filter(x -> x.id == r.to).findFirst().orElse(null);
        if (to != null) {
            Author replied = author(new Author(), to.author, to.anonymous);
            v.replied_user_id = replied.user_id;
            v.replied_user_name = replied.user_name;
            v.replied_user_role = replied.role;
            v.replied_anonymous = to.anonymous;
        }
        return v;
    }

    /** Fills the author fields; an anonymous author shows no id, name, picture or province. */
    private <T extends Author> T author(T v, int uid, int anonymous) {
        Users.User u = server.users.get(String.valueOf(uid));
        if (anonymous == 1 || u == null) {
            v.user_name = ANONYMOUS_NAME;
            v.sex = 2;
            return v;
        }
        v.user_id = u.uid;
        v.user_name = u.name;
        v.user_icon = u.user_icon;
        v.sex = u.sex;
        v.province = u.user_province;
        v.role = u.role;
        return v;
    }

    // ---- helpers ----

    private void add(Question q) {
        questions.put(q.id, q);
        lastId = Math.max(lastId, q.id);
        String html = "<html><head><meta charset=\"utf-8\"><title>超级志愿问答</title></head><body><p>"
                + q.text.replace("&", "&amp;").replace("<", "&lt;") + "</p></body></html>";
        server.putFile("share/post" + q.id + ".html", "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private List<Img> images(String name, List<String> colours) {
        List<Img> images = new ArrayList<>();
        for (int i = 0; i < colours.size(); i++) {
            images.add(Img.solid(server, "pub/" + name + "-" + i, 480, 360, colours.get(i)));
        }
        return images;
    }

    /** Live questions, newest first. */
    private List<Question> live() {
        List<Question> live = questions.values().stream().filter(q -> !q.deleted).collect(Collectors.toList());
        live.sort(Comparator.comparingLong((Question q) -> -q.time).thenComparing(q -> -q.id));
        return live;
    }

    /** Live answers, oldest first. */
    private static List<Answer> liveAnswers(Question q) {
        return q.answers.stream().filter(a -> !a.deleted).collect(Collectors.toList());
    }

    private static List<Reply> liveReplies(Answer a) {
        return a.replies.stream().filter(r -> !r.deleted).collect(Collectors.toList());
    }

    /** The request's question (post_id): 61 when it is gone. */
    private Question question(Req req) throws Failure {
        Question q = questions.get(req.num("post_id", 0));
        if (q == null || q.deleted) {
            throw new Failure(61, "该问题已被删除");
        }
        return q;
    }

    private static Answer answer(Question q, int id) throws Failure {
        for (Answer a : q.answers) {
            if (a.id == id && !a.deleted) {
                return a;
            }
        }
        throw new Failure(59, "该回答已被删除");
    }

    private static Reply reply(Answer a, int id) throws Failure {
        for (Reply r : a.replies) {
            if (r.id == id && !r.deleted) {
                return r;
            }
        }
        throw new Failure(58, "该回复已被删除");
    }

    private int uid(Req req) throws Failure {
        return Integer.parseInt(server.users.requireUid(req));
    }

    /** The signed-in user, or 0 (no user has uid 0). */
    private int viewer(Req req) {
        String uid = server.users.optionalUid(req);
        return uid == null ? 0 : Integer.parseInt(uid);
    }

    private Msg msg(int uid) {
        return msgs.computeIfAbsent(uid, k -> new Msg());
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
