/*
 * Part of the server stand-in (see Server): new items sent in by users, on data.json's "Make"
 * section: the category tree ("tabs"), the makers of each type ("factories", with the s_ids of the
 * types they make), the series of each maker ("series", with its fid), and what users submitted
 * ("submissions", newest last), which the contributions list reads.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class Make {
    private static final String[] FIELDS = {"original_name", "chinese_name", "cla1", "cla2", "price", "currency",
            "sale_date", "proportion", "works", "role", "size", "factory", "series", "is_limit"};
    private static final String[] CURRENCIES = {"", "日元", "rmb", "美元", "欧元"};

    static void register(Server server) {
        server.on("Gk/mem_make_tab", call -> call.section("Make").get("tabs"));
        server.on("Gk/mem_make_tab_factory", call -> list(call, "factories", "s_ids", call.get("s_id")));
        server.on("Gk/get_series", call -> list(call, "series", "fid", call.get("fid")));
        server.on("Gk/mem_make", Make::make);
    }

    /**
     * {list}: the rows of the section's table whose key holds (or, as a list, contains) value.
     */
    static Object list(Call call, String table, String key, String value) {
        JsonArray list = new JsonArray();
        for (JsonElement row : call.section("Make").getAsJsonArray(table)) {
            JsonElement held = row.getAsJsonObject().get(key);
            if (held.isJsonArray() ? held.getAsJsonArray().contains(new JsonPrimitive(value)) : held.getAsString().equals(value)) {
                list.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /**
     * A logged-in user's new item: its own id, the item it adds to as gk_id (the form's id, 0 for a
     * new one), every field as sent, the photos kept and served (pics), the submitter and time, and
     * what its row shows (title, icon, price with its currency, sale_date, fname).
     */
    static Object make(Call call) {
        JsonObject submission = new JsonObject();
        JsonArray submissions = call.section("Make").getAsJsonArray("submissions");
        submission.addProperty("id", submissions.size() + 1);
        submission.addProperty("gk_id", call.get("id"));
        submission.addProperty("user", call.user());
        submission.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        for (String field : FIELDS) {
            submission.addProperty(field, call.get(field));
        }
        JsonArray pics = new JsonArray();
        for (Map.Entry<String, byte[]> file : call.files()) {
            JsonObject pic = new JsonObject();
            pic.addProperty("pic", call.server.keep(file.getKey(), file.getValue()));
            pics.add(pic);
        }
        submission.add("pics", pics);
        submission.addProperty("title", call.get("chinese_name"));
        submission.addProperty("icon", pics.size() > 0 ? pics.get(0).getAsJsonObject().get("pic").getAsString() : "");
        submission.addProperty("price", call.get("price") + CURRENCIES[call.getInt("currency", 0) % CURRENCIES.length]);
        for (JsonElement factory : ((JsonObject) list(call, "factories", "fid", call.get("factory"))).getAsJsonArray("list")) {
            submission.addProperty("fname", factory.getAsJsonObject().get("fname").getAsString());
        }
        submissions.add(submission);
        JsonObject data = new JsonObject();
        data.addProperty("id", submissions.size());
        return data;
    }
}
