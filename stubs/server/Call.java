/*
 * Part of the server stand-in (see Server): one request as a handler sees it, with the helpers
 * that endpoints share (login check, paging).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.util.List;
import java.util.Map;

public class Call {
    public final Server server;
    private final Map<String, String> fields;
    private final List<Map.Entry<String, byte[]>> files;
    private final Headers headers;

    Call(Server server, Map<String, String> fields, List<Map.Entry<String, byte[]>> files, Headers headers) {
        this.server = server;
        this.fields = fields;
        this.files = files;
        this.headers = headers;
    }

    /**
     * The files of a multipart request (file name and bytes), in their order; else none.
     */
    public List<Map.Entry<String, byte[]>> files() {
        return files;
    }

    /**
     * A field of the request, from its query, its form or its dbd_data; null when absent.
     */
    public String get(String name) {
        return fields.get(name);
    }

    public int getInt(String name, int fallback) {
        try {
            return Integer.parseInt(fields.get(name).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    public JsonObject section(String area) {
        return server.section(area);
    }

    /**
     * The logged-in user's id, from the hs-token header; without a valid one the reply is 403.
     */
    public String user() {
        String user = server.userOf(header("hs-token"));
        if (user == null) {
            throw new Server.Failure(403, "请先登录");
        }
        return user;
    }

    /**
     * {count, list}: the true count of all, and the page that the fields page (from 1) and offset
     * (page size, 10 when absent) cut from it.
     */
    public JsonObject page(JsonArray all) {
        int size = Math.max(getInt("offset", 10), 1);
        int from = (Math.max(getInt("page", 1), 1) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(from + size, all.size()); i++) {
            list.add(all.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("count", all.size());
        page.add("list", list);
        return page;
    }
}
