/*
 * Part of the server stand-in (see Server): the startup endpoints, on data.json's "StartUp"
 * section.
 */
package server;

import com.google.gson.JsonObject;

public class StartUp {

    static void register(Server server) {
        server.on("StartUp/readTime", StartUp::readTime);
        server.on("StartUp/save", StartUp::save);
        server.on("StartUp/readNewVer", call -> call.section("StartUp").get("version"));
    }

    /**
     * SystemTimeBean's data: the time in seconds.
     */
    static Object readTime(Call call) {
        JsonObject data = new JsonObject();
        data.addProperty("time", System.currentTimeMillis() / 1000);
        return data;
    }

    /**
     * The app-open report: kept in "opens"; the reply's data holds the storage tabs as list.
     */
    static Object save(Call call) {
        JsonObject open = new JsonObject();
        for (String field : new String[]{"verid", "device_id", "deviceinfo", "userua"}) {
            open.addProperty(field, call.get(field));
        }
        call.section("StartUp").getAsJsonArray("opens").add(open);
        JsonObject data = new JsonObject();
        data.add("list", call.section("StartUp").get("tabs"));
        return data;
    }
}
