/*
 * Part of the server stand-in (see Server): the video endpoints (feed, detail, play auth, follow,
 * like and save, share, report, watch history, saved videos), on data.json's "Video" section.
 * Per-user state lives there as maps from a user id to ids: follows (the users each user follows,
 * also read by the follow and fan lists), likes, saves, shares and plays (newest first).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;

public class Video {

    static void register(Server server) {
        server.on("Main/index", Video::feed);
        server.on("Video/video_info", Video::detail);
        server.on("Video/video_replay", Video::replay);
        server.on("Video/post_mem_noticed", Video::follow);
        server.on("Video/post_mem_like", Video::like);
        server.on("Video/post_mem_share", Video::share);
        server.on("Video/report", Video::report);
        server.on("User/mem_play_video_list", call -> list(call, "plays"));
        server.on("User/del_video_log", Video::deletePlay);
        server.on("User/mem_save_video_list", call -> list(call, "saves"));
    }

    /**
     * A page of all videos; the banner comes with page 1.
     */
    static Object feed(Call call) {
        JsonArray rows = new JsonArray();
        for (JsonElement video : videos(call)) {
            rows.add(row(call, video.getAsJsonObject()));
        }
        JsonObject page = call.page(rows);
        if (call.getInt("page", 1) <= 1) {
            JsonArray banners = call.section("Video").getAsJsonArray("banner");
            JsonObject banner = new JsonObject();
            banner.addProperty("count", banners.size());
            banner.add("list", banners);
            page.add("banner", banner);
        }
        return page;
    }

    /**
     * One video as the asking user sees it, with a new play auth and the author's other videos. It
     * counts a play, and goes into a logged-in user's history.
     */
    static Object detail(Call call) {
        JsonObject video = video(call, call.getInt("id", 0));
        int id = video.get("id").getAsInt();
        int author = video.get("mem_id").getAsInt();
        String user = call.server.userOf(call.header("hs-token"));
        video.addProperty("play_num", video.get("play_num").getAsInt() + 1);
        video.addProperty("view_num", video.get("play_num").getAsString());
        if (user != null) {
            JsonArray plays = ids(call, "plays", user);
            remove(plays, id);
            JsonArray newest = new JsonArray();
            newest.add(id);
            newest.addAll(plays);
            call.section("Video").getAsJsonObject("plays").add(user, newest);
        }
        JsonObject data = row(call, video);
        data.addProperty("playAuth", UUID.randomUUID().toString());
        data.addProperty("is_self", String.valueOf(author).equals(user) ? 1 : 0);
        data.addProperty("is_fans", user != null && has(ids(call, "follows", user), author) ? 1 : 0);
        data.addProperty("follow", ids(call, "follows", String.valueOf(author)).size());
        int fans = 0;
        for (Map.Entry<String, JsonElement> follows : call.section("Video").getAsJsonObject("follows").entrySet()) {
            fans += has(follows.getValue().getAsJsonArray(), author) ? 1 : 0;
        }
        data.addProperty("fans", fans);
        data.addProperty("is_like", user != null && has(ids(call, "likes", user), id) ? 1 : 0);
        data.addProperty("is_save", user != null && has(ids(call, "saves", user), id) ? 1 : 0);
        data.addProperty("is_share", user != null && has(ids(call, "shares", user), id) ? 1 : 0);
        JsonArray related = new JsonArray();
        for (JsonElement other : videos(call)) {
            JsonObject o = other.getAsJsonObject();
            if (o.get("mem_id").getAsInt() == author && o.get("id").getAsInt() != id) {
                related.add(row(call, o));
            }
        }
        data.add("list", related);
        return data;
    }

    /**
     * VideoReplayBean's data: a new play auth for the video.
     */
    static Object replay(Call call) {
        JsonObject video = video(call, call.getInt("id", 0));
        JsonObject data = new JsonObject();
        data.addProperty("video_id", video.get("video_id").getAsString());
        data.addProperty("playAuth", UUID.randomUUID().toString());
        return data;
    }

    /**
     * Follows noticed_mid, or unfollows when already following.
     */
    static Object follow(Call call) {
        String user = call.user();
        toggle(ids(call, "follows", user), call.getInt("noticed_mid", 0));
        return null;
    }

    /**
     * type 1 likes or unlikes vid; any other type saves or unsaves it. The video's count follows.
     */
    static Object like(Call call) {
        String user = call.user();
        JsonObject video = video(call, call.getInt("vid", 0));
        boolean like = call.getInt("type", 0) == 1;
        boolean on = toggle(ids(call, like ? "likes" : "saves", user), video.get("id").getAsInt());
        String count = like ? "like" : "save";
        video.addProperty(count, Math.max(0, video.get(count).getAsInt() + (on ? 1 : -1)));
        if (like) {
            video.addProperty("like_num", video.get("like").getAsString());
        }
        return null;
    }

    /**
     * Counts a share of vid; the user is marked as having shared it.
     */
    static Object share(Call call) {
        String user = call.user();
        JsonObject video = video(call, call.getInt("vid", 0));
        int id = video.get("id").getAsInt();
        JsonArray shares = ids(call, "shares", user);
        if (!has(shares, id)) {
            shares.add(id);
        }
        video.addProperty("share", video.get("share").getAsInt() + 1);
        return null;
    }

    /**
     * Keeps the user's report of vid, with its reason, in "reports".
     */
    static Object report(Call call) {
        String user = call.user();
        JsonObject video = video(call, call.getInt("vid", 0));
        JsonObject report = new JsonObject();
        report.addProperty("mid", Integer.parseInt(user));
        report.add("vid", video.get("id"));
        report.addProperty("content", call.get("content"));
        call.section("Video").getAsJsonArray("reports").add(report);
        return null;
    }

    static Object deletePlay(Call call) {
        remove(ids(call, "plays", call.user()), call.getInt("id", 0));
        return null;
    }

    /**
     * A page of the user's videos under key (plays or saves), in its order.
     */
    static Object list(Call call, String key) {
        JsonArray rows = new JsonArray();
        for (JsonElement id : ids(call, key, call.user())) {
            rows.add(row(call, video(call, id.getAsInt())));
        }
        return call.page(rows);
    }

    private static JsonArray videos(Call call) {
        return call.section("Video").getAsJsonArray("videos");
    }

    private static JsonObject video(Call call, int id) {
        for (JsonElement video : videos(call)) {
            if (video.getAsJsonObject().get("id").getAsInt() == id) {
                return video.getAsJsonObject();
            }
        }
        throw new Server.Failure(404, "视频不存在");
    }

    /**
     * A copy of video for a reply, with its author's nick_name and headimg from the users and its
     * count of comments (types 2) from the "Detail" section's.
     */
    static JsonObject row(Call call, JsonObject video) {
        JsonObject row = video.deepCopy();
        JsonObject detail = call.section("Detail");
        if (detail != null) {
            int comments = 0;
            for (JsonElement comment : detail.getAsJsonArray("comments")) {
                JsonObject c = comment.getAsJsonObject();
                comments += c.get("types").getAsInt() == 2 && c.get("fromid").getAsInt() == video.get("id").getAsInt() ? 1 : 0;
            }
            row.addProperty("content_num", comments);
            row.addProperty("comment_num", String.valueOf(comments));
        }
        JsonObject author = Account.find(call, "id", video.get("mem_id").getAsString());
        if (author != null) {
            row.add("nick_name", author.get("nick_name"));
            row.add("headimg", author.get("headimg"));
        }
        return row;
    }

    /**
     * The user's ids under key, created empty when the user has none yet.
     */
    private static JsonArray ids(Call call, String key, String user) {
        JsonObject map = call.section("Video").getAsJsonObject(key);
        if (!map.has(user)) {
            map.add(user, new JsonArray());
        }
        return map.getAsJsonArray(user);
    }

    private static boolean has(JsonArray ids, int id) {
        for (JsonElement e : ids) {
            if (e.getAsInt() == id) {
                return true;
            }
        }
        return false;
    }

    private static void remove(JsonArray ids, int id) {
        for (int i = ids.size() - 1; i >= 0; i--) {
            if (ids.get(i).getAsInt() == id) {
                ids.remove(i);
            }
        }
    }

    /**
     * Adds id when absent, else removes it; true when it is now in.
     */
    private static boolean toggle(JsonArray ids, int id) {
        if (has(ids, id)) {
            remove(ids, id);
            return false;
        }
        ids.add(id);
        return true;
    }
}
