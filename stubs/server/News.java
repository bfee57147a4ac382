/*
 * Part of the server stand-in (see Server): the 情报 feed (Gk/index_news) on data.json's "News"
 * section with the items of "Gk", banner clicks (news and video banners), the global search
 * (Search/*) over the items of "Gk", the users of "User" and the videos of "Video", and the web
 * pages that the app opens: the agreement and the banners' articles.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class News {
    private static final String[] TAB_NAMES = {"资料", "用户", "视频"};

    static void register(Server server) {
        server.on("Gk/index_news", News::indexNews);
        server.on("Video/banner_click_log", News::bannerClick);
        server.on("Search/search_tab", News::searchTab);
        server.on("Search/search", News::search);
        server.on("Apps/user_agreement", call -> page(call.section("News").getAsJsonObject("agreement")));
        server.on("News/article_h5", News::article);
    }

    /**
     * NewsBean's data: the banner and a page of the news' items, newest first; type 2 (7日情报)
     * keeps the news of the last 7 days.
     */
    static Object indexNews(Call call) {
        JsonObject news = call.section("News");
        List<JsonObject> entries = new ArrayList<>();
        for (JsonElement entry : news.getAsJsonArray("news")) {
            if (call.getInt("type", 1) != 2 || entry.getAsJsonObject().get("days_ago").getAsInt() < 7) {
                entries.add(entry.getAsJsonObject());
            }
        }
        entries.sort(Comparator.comparingInt(entry -> entry.get("days_ago").getAsInt()));
        JsonArray items = new JsonArray();
        for (JsonObject entry : entries) {
            for (JsonElement item : call.section("Gk").getAsJsonArray("items")) {
                if (item.getAsJsonObject().get("id").getAsInt() == entry.get("gk_id").getAsInt()) {
                    items.add(item);
                }
            }
        }
        JsonObject banner = new JsonObject();
        banner.addProperty("count", news.getAsJsonArray("banner").size());
        banner.add("list", news.getAsJsonArray("banner"));
        JsonObject data = new JsonObject();
        data.add("banner", banner);
        data.add("news", call.page(items));
        return data;
    }

    /**
     * Counts a tap on a news or video banner in its click_num.
     */
    static Object bannerClick(Call call) {
        for (String area : new String[]{"News", "Video"}) {
            JsonObject section = call.section(area);
            for (JsonElement banner : section == null ? new JsonArray() : section.getAsJsonArray("banner")) {
                JsonObject found = banner.getAsJsonObject();
                if (found.get("id").getAsInt() == call.getInt("id", -1)) {
                    found.addProperty("click_num", found.has("click_num") ? found.get("click_num").getAsInt() + 1 : 1);
                    return new JsonObject();
                }
            }
        }
        throw new Server.Failure(404, "banner不存在");
    }

    /**
     * ChannelListBean's data: a tab (1 资料, 2 用户, 3 视频) for each kind that the keyword "name"
     * finds, with its count; none when nothing matches.
     */
    static Object searchTab(Call call) {
        JsonArray tabs = new JsonArray();
        for (int tabId = 1; tabId <= TAB_NAMES.length; tabId++) {
            int num = found(call, tabId).size();
            if (num > 0) {
                JsonObject tab = new JsonObject();
                tab.addProperty("tab_id", tabId);
                tab.addProperty("tab_name", TAB_NAMES[tabId - 1]);
                tab.addProperty("num", num);
                tabs.add(tab);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", tabs);
        return data;
    }

    /**
     * A page of what the keyword "name" finds in tab tab_id: items (NewsListBean), users
     * (UserListBean) or videos (VideoListBean).
     */
    static Object search(Call call) {
        if (call.getInt("tab_id", 0) < 1 || call.getInt("tab_id", 0) > TAB_NAMES.length) {
            throw new Server.Failure(400, "搜索类型错误");
        }
        return call.page(found(call, call.getInt("tab_id", 0)));
    }

    /**
     * Items by title, users by nickname, videos by title, whose text holds the keyword (any case).
     */
    private static JsonArray found(Call call, int tabId) {
        String key = call.get("name") == null ? "" : call.get("name").trim().toLowerCase();
        JsonArray found = new JsonArray();
        if (tabId == 1) {
            for (JsonElement item : call.section("Gk").getAsJsonArray("items")) {
                if (item.getAsJsonObject().get("title").getAsString().toLowerCase().contains(key)) {
                    found.add(item);
                }
            }
        } else if (tabId == 2) {
            for (JsonElement user : call.section("User").getAsJsonArray("users")) {
                if (user.getAsJsonObject().get("nick_name").getAsString().toLowerCase().contains(key)) {
                    found.add(userRow(call, user.getAsJsonObject()));
                }
            }
        } else {
            for (JsonElement video : call.section("Video").getAsJsonArray("videos")) {
                if (video.getAsJsonObject().get("title").getAsString().toLowerCase().contains(key)) {
                    found.add(Video.row(call, video.getAsJsonObject()));
                }
            }
        }
        return found;
    }

    /**
     * UserListBean.UserBean: follows (bf) and fans (fs) from Video's follows, and whether the
     * logged-in user, if any, follows this one or is this one.
     */
    private static JsonObject userRow(Call call, JsonObject user) {
        String id = user.get("id").getAsString();
        String me = call.server.userOf(call.header("hs-token"));
        JsonObject follows = call.section("Video").getAsJsonObject("follows");
        int fans = 0;
        for (String follower : follows.keySet()) {
            fans += follows.getAsJsonArray(follower).contains(user.get("id")) ? 1 : 0;
        }
        JsonObject row = new JsonObject();
        row.addProperty("mem_id", user.get("id").getAsInt());
        row.add("headimg", user.get("headimg"));
        row.add("username", user.get("nick_name"));
        row.addProperty("bf", follows.has(id) ? follows.getAsJsonArray(id).size() : 0);
        row.addProperty("fs", fans);
        row.addProperty("be_focus", me != null && follows.has(me) && follows.getAsJsonArray(me).contains(user.get("id")) ? 1 : 0);
        row.addProperty("is_self", id.equals(me) ? 1 : 0);
        return row;
    }

    /**
     * A banner's article, by id, as a page.
     */
    static Object article(Call call) {
        for (JsonElement article : call.section("News").getAsJsonArray("articles")) {
            if (article.getAsJsonObject().get("id").getAsInt() == call.getInt("id", -1)) {
                return page(article.getAsJsonObject());
            }
        }
        throw new Server.Failure(404, "文章不存在");
    }

    private static Server.Page page(JsonObject doc) {
        String title = doc.get("title").getAsString();
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(title).append("</title></head><body><h3>").append(title).append("</h3>");
        for (JsonElement paragraph : doc.getAsJsonArray("body")) {
            html.append("<p>").append(paragraph.getAsString()).append("</p>");
        }
        return new Server.Page(html.append("</body></html>").toString());
    }
}
