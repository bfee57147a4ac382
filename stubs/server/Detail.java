/*
 * Part of the server stand-in (see Server): an item's detail and what hangs on it, on data.json's
 * "Detail" section: comments and replies of items (types 1) and videos (types 2) with likes, star
 * ratings, banner clicks, the items' edit logs and error reports. Items are the "Gk" section's,
 * names and avatars the "User" section's, follows the "Video" section's.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Detail {

    /**
     * SEND_REPORT_ERROR's fields, as StorageReportActivity sends them.
     */
    private static final String[] REPORT_FIELDS = {"icon", "chinese_name", "original_name", "price", "sale_date",
            "factory", "series", "role", "works", "proportion", "size", "is_limit"};

    static void register(Server server) {
        server.on("Gk/gk_info", Detail::info);
        server.on("Gk/top_img_click_num", Detail::imgClick);
        server.on("GkUser/post_mem_star", Detail::star);
        server.on("Gk/gk_logs", Detail::logs);
        server.on("Gk/mem_error_recovery", Detail::report);
        server.on("comment/comment_list", Detail::comments);
        server.on("comment/post_comment", Detail::postComment);
        server.on("comment/post_sub_comment", Detail::postSub);
        server.on("comment/comment_like", Detail::like);
    }

    /**
     * StorageDetailBean's data: the item, with the viewer's own rating (is_star, star).
     */
    static Object info(Call call) {
        JsonObject item = item(call, call.getInt("id", 0)).deepCopy();
        JsonElement star = stars(call, item.get("id").getAsInt()).get(String.valueOf(viewer(call)));
        item.addProperty("is_star", star == null ? 0 : 1);
        item.addProperty("star", star == null ? 0 : star.getAsFloat());
        return item;
    }

    /**
     * Counts a tap on the item's banner.
     */
    static Object imgClick(Call call) {
        String id = String.valueOf(item(call, call.getInt("id", 0)).get("id").getAsInt());
        JsonObject clicks = call.section("Detail").getAsJsonObject("clicks");
        clicks.addProperty(id, clicks.has(id) ? clicks.get(id).getAsInt() + 1 : 1);
        return new JsonObject();
    }

    /**
     * The user's rating (0.5 to 5 stars) replaces their last one; the item's point becomes the
     * average of all ratings, out of 10.
     */
    static Object star(Call call) {
        String user = call.user();
        JsonObject item = item(call, call.getInt("gk_id", 0));
        float star;
        try {
            star = Float.parseFloat(call.get("star"));
        } catch (RuntimeException e) {
            star = 0;
        }
        if (star <= 0 || star > 5) {
            throw new Server.Failure(400, "请先选择评分");
        }
        JsonObject stars = stars(call, item.get("id").getAsInt());
        stars.addProperty(user, star);
        float sum = 0;
        for (String rater : stars.keySet()) {
            sum += stars.get(rater).getAsFloat();
        }
        item.addProperty("point", String.format(Locale.US, "%.1f", sum * 2 / stars.size()));
        JsonObject data = new JsonObject();
        data.addProperty("is_star", 1);
        data.addProperty("star", star);
        data.addProperty("point", item.get("point").getAsString());
        return data;
    }

    /**
     * AddListBean's data: the item's edit log, newest first, with whether the viewer follows each
     * contributor.
     */
    static Object logs(Call call) {
        int id = call.getInt("id", 0);
        int viewer = viewer(call);
        JsonArray all = new JsonArray();
        JsonArray logs = call.section("Detail").getAsJsonArray("logs");
        for (int i = logs.size() - 1; i >= 0; i--) {
            JsonObject log = logs.get(i).getAsJsonObject();
            if (log.get("gk_id").getAsInt() == id) {
                int mid = log.get("mid").getAsInt();
                JsonObject row = author(call, mid);
                row.addProperty("msg", log.get("msg").getAsString());
                row.addProperty("is_fans", follows(call, viewer, mid) ? 1 : 0);
                row.addProperty("is_self", mid == viewer ? 1 : 0);
                all.add(row);
            }
        }
        return call.page(all);
    }

    /**
     * Stores an error report of an item: the reporter, and each field's correct value.
     */
    static Object report(Call call) {
        String user = call.user();
        item(call, call.getInt("gk_id", 0));
        JsonArray reports = call.section("Detail").getAsJsonArray("reports");
        JsonObject report = new JsonObject();
        report.addProperty("id", reports.size() + 1);
        report.addProperty("gk_id", call.getInt("gk_id", 0));
        report.addProperty("mem_id", Integer.parseInt(user));
        report.addProperty("create_time", now());
        for (String field : REPORT_FIELDS) {
            if (call.get(field) != null && !call.get(field).isEmpty()) {
                report.addProperty(field, call.get(field));
            }
        }
        reports.add(report);
        return new JsonObject();
    }

    /**
     * DiscussListBean's data: the comments on types/fromid, newest first, each with its replies.
     */
    static Object comments(Call call) {
        int viewer = viewer(call);
        JsonArray all = new JsonArray();
        JsonArray comments = call.section("Detail").getAsJsonArray("comments");
        for (int i = comments.size() - 1; i >= 0; i--) {
            JsonObject comment = comments.get(i).getAsJsonObject();
            if (of(call, comment)) {
                JsonObject row = author(call, comment.get("mid").getAsInt());
                for (String field : new String[]{"cid", "content", "create_time"}) {
                    row.add(field, comment.get(field));
                }
                JsonArray likers = comment.getAsJsonArray("likers");
                row.addProperty("like_num", likers.size());
                row.addProperty("is_like", likers.contains(new JsonPrimitive(viewer)) ? 1 : 0);
                JsonArray subs = new JsonArray();
                for (JsonElement sub : comment.getAsJsonArray("sub_list")) {
                    subs.add(sub(call, sub.getAsJsonObject()));
                }
                row.add("sub_list", subs);
                all.add(row);
            }
        }
        return call.page(all);
    }

    /**
     * A new comment on types/fromid by the user.
     */
    static Object postComment(Call call) {
        String user = call.user();
        JsonObject comment = new JsonObject();
        comment.addProperty("cid", nextId(call));
        comment.addProperty("types", call.getInt("types", 0));
        comment.addProperty("fromid", call.getInt("fromid", 0));
        comment.addProperty("mid", Integer.parseInt(user));
        comment.addProperty("content", content(call));
        comment.addProperty("create_time", now());
        comment.add("likers", new JsonArray());
        comment.add("sub_list", new JsonArray());
        call.section("Detail").getAsJsonArray("comments").add(comment);
        return new JsonObject();
    }

    /**
     * A reply to the comment pid; with cmid, to that user's reply in it. Answers DiscussSubSendBean's
     * data: the stored reply as the list shows it.
     */
    static Object postSub(Call call) {
        String user = call.user();
        JsonObject comment = comment(call, call.get("pid"));
        JsonObject sub = new JsonObject();
        sub.addProperty("cid", nextId(call));
        sub.addProperty("pid", comment.get("cid").getAsString());
        sub.addProperty("mid", Integer.parseInt(user));
        sub.addProperty("cmid", call.getInt("cmid", 0));
        sub.addProperty("content", content(call));
        sub.addProperty("create_time", now());
        comment.getAsJsonArray("sub_list").add(sub);
        JsonObject data = new JsonObject();
        data.add("sub_comment_info", sub(call, sub));
        return data;
    }

    /**
     * Likes the comment cid, or takes the user's like back; answers the new count and state.
     */
    static Object like(Call call) {
        JsonPrimitive user = new JsonPrimitive(Integer.parseInt(call.user()));
        JsonArray likers = comment(call, call.get("cid")).getAsJsonArray("likers");
        boolean liked = likers.remove(user);
        if (!liked) {
            likers.add(user);
        }
        JsonObject data = new JsonObject();
        data.addProperty("like_num", likers.size());
        data.addProperty("is_like", liked ? 0 : 1);
        return data;
    }

    private static JsonObject sub(Call call, JsonObject sub) {
        JsonObject row = sub.deepCopy();
        row.addProperty("nick_name", author(call, sub.get("mid").getAsInt()).get("nick_name").getAsString());
        int cmid = sub.get("cmid").getAsInt();
        row.addProperty("cnick_name", cmid == 0 ? "" : author(call, cmid).get("nick_name").getAsString());
        return row;
    }

    private static boolean of(Call call, JsonObject comment) {
        return comment.get("types").getAsInt() == call.getInt("types", 0)
                && comment.get("fromid").getAsInt() == call.getInt("fromid", 0);
    }

    /**
     * The comment cid on types/fromid; else a 404 Failure.
     */
    private static JsonObject comment(Call call, String cid) {
        for (JsonElement comment : call.section("Detail").getAsJsonArray("comments")) {
            if (comment.getAsJsonObject().get("cid").getAsString().equals(cid) && of(call, comment.getAsJsonObject())) {
                return comment.getAsJsonObject();
            }
        }
        throw new Server.Failure(404, "评论不存在");
    }

    private static String content(Call call) {
        String content = call.get("content");
        if (content == null || content.trim().isEmpty()) {
            throw new Server.Failure(400, "回复内容不能为空");
        }
        return content.trim();
    }

    private static String nextId(Call call) {
        JsonObject section = call.section("Detail");
        int id = section.get("next_id").getAsInt();
        section.addProperty("next_id", id + 1);
        return String.valueOf(id);
    }

    /**
     * The Gk item id; else a 404 Failure.
     */
    private static JsonObject item(Call call, int id) {
        for (JsonElement item : call.section("Gk").getAsJsonArray("items")) {
            if (item.getAsJsonObject().get("id").getAsInt() == id) {
                return item.getAsJsonObject();
            }
        }
        throw new Server.Failure(404, "该手办不存在");
    }

    /**
     * The ratings of item id, by user id.
     */
    private static JsonObject stars(Call call, int id) {
        JsonObject stars = call.section("Detail").getAsJsonObject("stars");
        if (!stars.has(String.valueOf(id))) {
            stars.add(String.valueOf(id), new JsonObject());
        }
        return stars.getAsJsonObject(String.valueOf(id));
    }

    /**
     * {mid, nick_name, headimg} of user mid, from the "User" section.
     */
    private static JsonObject author(Call call, int mid) {
        JsonObject author = new JsonObject();
        author.addProperty("mid", mid);
        author.addProperty("nick_name", "用户" + mid);
        author.addProperty("headimg", "");
        JsonObject user = Account.find(call, "id", String.valueOf(mid));
        if (user != null) {
            author.add("nick_name", user.get("nick_name"));
            author.add("headimg", user.get("headimg"));
        }
        return author;
    }

    /**
     * Whether user follows mid, in the "Video" section's follows.
     */
    private static boolean follows(Call call, int user, int mid) {
        JsonArray followed = call.section("Video").getAsJsonObject("follows").getAsJsonArray(String.valueOf(user));
        return followed != null && followed.contains(new JsonPrimitive(mid));
    }

    /**
     * The logged-in user's id, 0 when nobody is.
     */
    private static int viewer(Call call) {
        String user = call.server.userOf(call.header("hs-token"));
        return user == null ? 0 : Integer.parseInt(user);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
    }
}
