/*
 * Part of the server stand-in (see Server): the item library (资料库) endpoints, on data.json's "Gk"
 * section: its items (each in the sub-category "vid" of StartUp's tabs) and the users' category
 * follows ("follows": user id -> followed vids).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class Gk {

    static void register(Server server) {
        server.on("Gk/gk_list", Gk::list);
        server.on("Gk/visit", Gk::visit);
        server.on("gk/mem_noticed_gk", Gk::follow);
        server.on("Gk/search_tab", Gk::searchTab);
        server.on("Gk/search_list", Gk::searchList);
        server.on("Gk/tab_level_2", Gk::secondTab);
        server.on("Gk/level_2_lists", Gk::secondList);
    }

    /**
     * One sub-category's items, of the month sale_date ("yyyy-MM", all when empty), sorted by type:
     * 1 price up, 2 price down, 3 sale date up, 4 (or other) sale date down.
     */
    static Object list(Call call) {
        String month = call.get("sale_date") == null ? "" : call.get("sale_date");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : items(call)) {
            if (item.get("vid").getAsString().equals(call.get("vid")) && item.get("sale_date").getAsString().startsWith(month)) {
                found.add(item);
            }
        }
        int type = call.getInt("type", 4);
        Comparator<JsonObject> order = type <= 2 ? Comparator.comparingInt(Gk::price)
                : Comparator.comparing(item -> item.get("sale_date").getAsString());
        found.sort(type == 1 || type == 3 ? order : order.reversed());
        return call.page(array(found));
    }

    /**
     * The categories with their sub-categories, is_fans 1 on those the caller (when logged in)
     * follows.
     */
    static Object visit(Call call) {
        String user = call.server.userOf(call.header("hs-token"));
        JsonArray followed = user == null ? new JsonArray() : follows(call, user);
        JsonArray tabs = call.section("StartUp").getAsJsonArray("tabs").deepCopy();
        for (JsonObject sub : subs(tabs, null)) {
            sub.addProperty("is_fans", followed.contains(sub.get("vid")) ? 1 : 0);
        }
        JsonObject data = new JsonObject();
        data.add("list", tabs);
        return data;
    }

    /**
     * fans_list: [{vid, is_fans}] follows (1) or unfollows (0) each for the caller. Code 200 when
     * one was followed, else 201 (the app says 取消关注).
     */
    static Object follow(Call call) {
        JsonArray followed = follows(call, call.user());
        boolean any = false;
        for (JsonElement change : new Gson().fromJson(call.get("fans_list"), JsonArray.class)) {
            JsonElement vid = change.getAsJsonObject().get("vid");
            followed.remove(vid);
            if (change.getAsJsonObject().get("is_fans").getAsInt() == 1) {
                followed.add(vid);
                any = true;
            }
        }
        if (!any) {
            throw new Server.Failure(201, "取消关注");
        }
        return new JsonObject();
    }

    /**
     * The sub-categories of category vid (all without one) that hold items matching name, with
     * their counts: {tab_id, tab_name, num}.
     */
    static Object searchTab(Call call) {
        JsonArray tabs = new JsonArray();
        for (JsonObject sub : subs(call.section("StartUp").getAsJsonArray("tabs"), call.get("vid"))) {
            int num = matches(call, sub.get("vid").getAsString()).size();
            if (num > 0) {
                JsonObject tab = tab(sub);
                tab.addProperty("num", num);
                tabs.add(tab);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", tabs);
        return data;
    }

    static Object searchList(Call call) {
        return call.page(array(matches(call, call.get("tab_id"))));
    }

    /**
     * The sub-categories of category type (all for 0) as tabs {tab_id, tab_name}.
     */
    static Object secondTab(Call call) {
        String type = call.getInt("type", 0) == 0 ? null : call.get("type");
        JsonArray tabs = new JsonArray();
        for (JsonObject sub : subs(call.section("StartUp").getAsJsonArray("tabs"), type)) {
            tabs.add(tab(sub));
        }
        JsonObject data = new JsonObject();
        data.add("list", tabs);
        return data;
    }

    /**
     * Sub-category type's items, newest sale first.
     */
    static Object secondList(Call call) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : items(call)) {
            if (item.get("vid").getAsString().equals(call.get("type"))) {
                found.add(item);
            }
        }
        found.sort(Comparator.comparing((JsonObject item) -> item.get("sale_date").getAsString()).reversed());
        return call.page(array(found));
    }

    private static List<JsonObject> items(Call call) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement item : call.section("Gk").getAsJsonArray("items")) {
            items.add(item.getAsJsonObject());
        }
        return items;
    }

    /**
     * Items of sub-category vid whose names, maker, series, work or role hold name.
     */
    private static List<JsonObject> matches(Call call, String vid) {
        String name = call.get("name") == null ? "" : call.get("name").trim().toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : items(call)) {
            String text = "";
            for (String field : new String[]{"title", "chinese_name", "original_name", "fname", "series", "works", "role"}) {
                text += item.get(field).getAsString().toLowerCase() + "\n";
            }
            if (item.get("vid").getAsString().equals(vid) && text.contains(name)) {
                found.add(item);
            }
        }
        return found;
    }

    /**
     * The sub-categories of category vid, or of all categories when vid is null.
     */
    private static List<JsonObject> subs(JsonArray tabs, String vid) {
        List<JsonObject> subs = new ArrayList<>();
        for (JsonElement tab : tabs) {
            if (vid == null || vid.equals(tab.getAsJsonObject().get("vid").getAsString())) {
                for (JsonElement sub : tab.getAsJsonObject().getAsJsonArray("list")) {
                    subs.add(sub.getAsJsonObject());
                }
            }
        }
        return subs;
    }

    private static JsonObject tab(JsonObject sub) {
        JsonObject tab = new JsonObject();
        tab.addProperty("tab_id", sub.get("vid").getAsInt());
        tab.addProperty("tab_name", sub.get("vname").getAsString());
        return tab;
    }

    private static JsonArray follows(Call call, String user) {
        JsonObject follows = call.section("Gk").getAsJsonObject("follows");
        if (!follows.has(user)) {
            follows.add(user, new JsonArray());
        }
        return follows.getAsJsonArray(user);
    }

    /**
     * The price's number: "18000日元" is 18000.
     */
    private static int price(JsonObject item) {
        return Integer.parseInt(item.get("price").getAsString().replaceAll("\\D.*", ""));
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) {
            array.add(item);
        }
        return array;
    }
}
