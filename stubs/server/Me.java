/*
 * Part of the server stand-in (see Server): the 我的 endpoints, on data.json's "Me" section:
 * messages with their read state, follow and fan lists (on the "Video" section's follows), another
 * user's page with videos and photos, the wallet, contribution records and their details, feedback,
 * about us, the publish hint and the youth-mode password per user.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Objects;

public class Me {

    static void register(Server server) {
        server.on("messages/get_message", Me::messages);
        server.on("messages/read_message", Me::readMessages);
        server.on("User/follow_list", call -> users(call, true));
        server.on("User/fans_list", call -> users(call, false));
        server.on("Video/user_index", Me::userIndex);
        server.on("Video/mem_video", Me::userIndex);
        server.on("Video/mem_photo", Me::photoTabs);
        server.on("video/mem_photo_all", Me::photoTab);
        server.on("Video/mem_photo_list", Me::photoDetail);
        server.on("User/mem_wallet", Me::wallet);
        server.on("User/wallet_get_log", call -> call.page(mine(call, me(call).getAsJsonArray("get_logs"))));
        server.on("User/wallet_cash_log", call -> call.page(mine(call, me(call).getAsJsonArray("cash_logs"))));
        server.on("User/wallet_cash", Me::cash);
        server.on("Gk/mem_make_list", call -> records(call, true));
        server.on("Gk/mem_error_recovery_list", call -> records(call, false));
        server.on("Gk/gk_mem_make_info", call -> record(call, true));
        server.on("Gk/mem_error_recovery_info", call -> record(call, false));
        server.on("User/post_user_feedback", Me::feedback);
        server.on("login/about_us", call -> list(me(call).get("about")));
        server.on("Video/upload_msg", Me::uploadMsg);
        server.on("User/fcm_open", Me::youthOn);
        server.on("User/fcm_close", Me::youthOff);
    }

    private static JsonObject me(Call call) {
        return call.section("Me");
    }

    /**
     * The entries of all whose mem_id is the logged-in user, newest (last added) first.
     */
    private static JsonArray mine(Call call, JsonArray all) {
        return mine(call, all, "mem_id");
    }

    private static JsonArray mine(Call call, JsonArray all, String owner) {
        JsonArray list = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (call.user().equals(all.get(i).getAsJsonObject().get(owner).getAsString())) {
                list.add(all.get(i));
            }
        }
        return list;
    }

    private static JsonObject list(JsonElement list) {
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /**
     * MSG_LIST {types, page, offset}: the user's messages of one kind, each with its sender's name
     * and avatar (a system message has none).
     */
    static Object messages(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement entry : mine(call, me(call).getAsJsonArray("messages"))) {
            JsonObject message = entry.getAsJsonObject();
            if (message.get("types").getAsInt() == call.getInt("types", 0)) {
                JsonObject shown = message.deepCopy();
                JsonObject sender = Account.find(call, "id", message.get("from_mid").getAsString());
                shown.addProperty("nick_name", sender == null ? "系统通知" : sender.get("nick_name").getAsString());
                shown.addProperty("headimg", sender == null ? "" : sender.get("headimg").getAsString());
                list.add(shown);
            }
        }
        return call.page(list);
    }

    /**
     * MSG_READ_MSG {types}: every message of that kind of the user is read.
     */
    static Object readMessages(Call call) {
        for (JsonElement message : mine(call, me(call).getAsJsonArray("messages"))) {
            if (message.getAsJsonObject().get("types").getAsInt() == call.getInt("types", 0)) {
                message.getAsJsonObject().addProperty("is_read", 1);
            }
        }
        return new JsonObject();
    }

    /**
     * The ids user follows, from the "Video" section's follows (the follow developer's state).
     */
    static JsonArray follows(Call call, String user) {
        JsonElement follows = call.section("Video").getAsJsonObject("follows").get(user);
        return follows == null ? new JsonArray() : follows.getAsJsonArray();
    }

    static boolean isFollowing(Call call, String user, String other) {
        for (JsonElement id : follows(call, user)) {
            if (id.getAsString().equals(other)) {
                return true;
            }
        }
        return false;
    }

    static int fans(Call call, String user) {
        int fans = 0;
        for (Map.Entry<String, JsonElement> follower : call.section("Video").getAsJsonObject("follows").entrySet()) {
            fans += isFollowing(call, follower.getKey(), user) ? 1 : 0;
        }
        return fans;
    }

    /**
     * MY_FOCUS_LIST / MY_FANS_LIST {id, page, offset}: whom id follows, or who follows id, as
     * seen by the caller (be_focus: the caller follows them; is_self: it is the caller).
     */
    static Object users(Call call, boolean following) {
        String id = String.valueOf(call.getInt("id", 0));
        String viewer = call.server.userOf(call.header("hs-token"));
        JsonArray list = new JsonArray();
        for (JsonElement entry : call.section("User").getAsJsonArray("users")) {
            JsonObject user = entry.getAsJsonObject();
            String uid = user.get("id").getAsString();
            if (following ? isFollowing(call, id, uid) : isFollowing(call, uid, id)) {
                JsonObject row = new JsonObject();
                row.addProperty("mem_id", user.get("id").getAsInt());
                row.add("headimg", user.get("headimg"));
                row.add("username", user.get("nick_name"));
                row.addProperty("bf", follows(call, uid).size());
                row.addProperty("fs", fans(call, uid));
                row.addProperty("be_focus", viewer != null && isFollowing(call, viewer, uid) ? 1 : 0);
                row.addProperty("is_self", uid.equals(viewer) ? 1 : 0);
                list.add(row);
            }
        }
        return call.page(list);
    }

    /**
     * USER_OTHER_INFO and SEND_VIDEO_LIST {mid, page, offset}: the user's profile with follow,
     * fan and like counts, whether the caller follows them, and a page of their videos.
     */
    static Object userIndex(Call call) {
        String mid = String.valueOf(call.getInt("mid", 0));
        JsonObject user = Account.find(call, "id", mid);
        if (user == null) {
            throw new Server.Failure(404, "用户不存在");
        }
        String viewer = call.server.userOf(call.header("hs-token"));
        JsonArray videos = new JsonArray();
        int likes = 0;
        for (JsonElement entry : call.section("Video").getAsJsonArray("videos")) {
            JsonObject video = entry.getAsJsonObject();
            if (video.get("mem_id").getAsString().equals(mid)) {
                JsonObject shown = video.deepCopy();
                shown.add("nick_name", user.get("nick_name"));
                shown.add("headimg", user.get("headimg"));
                videos.add(shown);
                likes += video.get("like").getAsInt();
            }
        }
        JsonObject info = new JsonObject();
        for (String field : new String[]{"id", "headimg", "nick_name", "sex", "brief"}) {
            info.add(field, user.get(field));
        }
        info.addProperty("follow", follows(call, mid).size());
        info.addProperty("fans", fans(call, mid));
        info.addProperty("like", likes);
        JsonObject page = call.page(videos);
        JsonObject data = new JsonObject();
        data.add("mem_info", info);
        data.addProperty("is_fans", viewer != null && isFollowing(call, viewer, mid) ? 1 : 0);
        data.addProperty("is_self", mid.equals(viewer) ? 1 : 0);
        data.add("video_count", page.get("count"));
        data.add("video_list", page.get("list"));
        return data;
    }

    /**
     * The "Gk" item with this id, or null.
     */
    static JsonObject item(Call call, int id) {
        for (JsonElement item : call.section("Gk").getAsJsonArray("items")) {
            if (item.getAsJsonObject().get("id").getAsInt() == id) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The top tab (StartUp tabs) that a photo's item lies in, through the item's sub-channel.
     */
    private static JsonObject tabOf(Call call, JsonObject photo) {
        JsonObject item = item(call, photo.get("gk_id").getAsInt());
        for (JsonElement tab : call.section("StartUp").getAsJsonArray("tabs")) {
            for (JsonElement sub : tab.getAsJsonObject().getAsJsonArray("list")) {
                if (item != null && sub.getAsJsonObject().get("vid").equals(item.get("vid"))) {
                    return tab.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /**
     * The photos of user mid in the top tab tabId.
     */
    private static JsonArray photos(Call call, String mid, String tabId) {
        JsonArray list = new JsonArray();
        for (JsonElement entry : me(call).getAsJsonArray("photos")) {
            JsonObject photo = entry.getAsJsonObject();
            JsonObject tab = tabOf(call, photo);
            if (photo.get("mem_id").getAsString().equals(mid) && tab != null && tab.get("vid").getAsString().equals(tabId)) {
                list.add(photo);
            }
        }
        return list;
    }

    /**
     * SEND_PHOTO_LIST {mid, page, offset}: the user's photos by top tab, each with its count and
     * its first six.
     */
    static Object photoTabs(Call call) {
        String mid = String.valueOf(call.getInt("mid", 0));
        JsonArray tabs = new JsonArray();
        for (JsonElement entry : call.section("StartUp").getAsJsonArray("tabs")) {
            JsonObject tab = entry.getAsJsonObject();
            JsonArray photos = photos(call, mid, tab.get("vid").getAsString());
            if (photos.size() > 0) {
                JsonObject photoTab = new JsonObject();
                photoTab.add("tab_id", tab.get("vid"));
                photoTab.add("tab_name", tab.get("vname"));
                photoTab.addProperty("count", photos.size());
                JsonArray first = new JsonArray();
                for (int i = 0; i < Math.min(6, photos.size()); i++) {
                    first.add(photos.get(i));
                }
                photoTab.add("list", first);
                tabs.add(photoTab);
            }
        }
        return call.page(tabs);
    }

    /**
     * SEND_PHOTO_ALL_LIST {mid, tab_id, page, offset}: a page of the user's photos in one tab.
     */
    static Object photoTab(Call call) {
        return call.page(photos(call, String.valueOf(call.getInt("mid", 0)), String.valueOf(call.get("tab_id"))));
    }

    /**
     * SEND_PHOTO_DET_LIST {id, mid, type}: the photo and the others its uploader sent for the same
     * item, the tapped one first. type 1 is an item's user photo ("Gk" mem_pic_list, named by its
     * uploader), else a photo of the user's album (named by its item).
     */
    static Object photoDetail(Call call) {
        String id = call.get("id");
        JsonObject data = new JsonObject();
        JsonArray urls = new JsonArray();
        if (call.getInt("type", 0) == 1) {
            for (JsonElement entry : call.section("Gk").getAsJsonArray("items")) {
                JsonObject item = entry.getAsJsonObject();
                JsonObject photo = find(item.getAsJsonArray("mem_pic_list"), id);
                if (photo != null) {
                    JsonObject uploader = Account.find(call, "id", photo.get("mid").getAsString());
                    data.add("gk_id", item.get("id"));
                    data.addProperty("name", uploader == null ? "" : uploader.get("nick_name").getAsString());
                    data.addProperty("create_time", photo.has("create_time") ? photo.get("create_time").getAsString() : "");
                    sameUpload(urls, photo, item.getAsJsonArray("mem_pic_list"), "mid", "pic");
                    data.add("list", urls);
                    return data;
                }
            }
        } else {
            JsonObject photo = find(me(call).getAsJsonArray("photos"), id);
            if (photo != null) {
                JsonObject item = item(call, photo.get("gk_id").getAsInt());
                data.add("gk_id", photo.get("gk_id"));
                data.addProperty("name", item == null ? "" : item.get("title").getAsString());
                data.add("create_time", photo.get("create_time"));
                JsonArray same = new JsonArray();
                for (JsonElement other : me(call).getAsJsonArray("photos")) {
                    if (other.getAsJsonObject().get("gk_id").equals(photo.get("gk_id"))) {
                        same.add(other);
                    }
                }
                sameUpload(urls, photo, same, "mem_id", "icon");
                data.add("list", urls);
                return data;
            }
        }
        throw new Server.Failure(404, "图片不存在");
    }

    private static JsonObject find(JsonArray all, String id) {
        for (JsonElement entry : all) {
            JsonElement entryId = entry.getAsJsonObject().get("id");
            if (entryId != null && entryId.getAsString().equals(id)) {
                return entry.getAsJsonObject();
            }
        }
        return null;
    }

    private static void sameUpload(JsonArray urls, JsonObject photo, JsonArray all, String owner, String url) {
        urls.add(photo.get(url));
        for (JsonElement other : all) {
            if (other != photo && Objects.equals(other.getAsJsonObject().get(owner), photo.get(owner))) {
                urls.add(other.getAsJsonObject().get(url));
            }
        }
    }

    static Object wallet(Call call) {
        JsonObject data = new JsonObject();
        data.addProperty("dou", balance(call));
        return data;
    }

    private static int balance(Call call) {
        JsonElement dou = me(call).getAsJsonObject("wallets").get(call.user());
        return dou == null ? 0 : dou.getAsInt();
    }

    /**
     * SEND_CASH {pay_way, zfb, name, dou}: to Alipay (pay_way 1) only, at least 50 and at most the
     * balance; the amount is deducted and the cash-out logged.
     */
    static Object cash(Call call) {
        int balance = balance(call);
        int dou = call.getInt("dou", 0);
        if (call.getInt("pay_way", 0) != 1) {
            throw new Server.Failure(400, "请选择提现方式");
        }
        if (call.get("zfb") == null || call.get("zfb").isEmpty() || call.get("name") == null || call.get("name").isEmpty()) {
            throw new Server.Failure(400, "请填写支付宝帐号和真实姓名");
        }
        if (dou < 50) {
            throw new Server.Failure(400, "满50比豆才可以进行提现");
        }
        if (dou > balance) {
            throw new Server.Failure(400, "比豆余额不足");
        }
        me(call).getAsJsonObject("wallets").addProperty(call.user(), balance - dou);
        JsonObject log = new JsonObject();
        log.addProperty("mem_id", Integer.parseInt(call.user()));
        log.addProperty("title", "提现至支付宝 " + call.get("zfb"));
        log.addProperty("dou", "-" + dou);
        log.addProperty("create_time", now());
        log.addProperty("pay_way", 1);
        log.addProperty("zfb", call.get("zfb"));
        log.addProperty("name", call.get("name"));
        me(call).getAsJsonArray("cash_logs").add(log);
        return new JsonObject();
    }

    /**
     * An addition (the "Make" section's submissions) as StorageBean and StorageDetailBean show it:
     * the maker and series by name, its photos as the banner.
     */
    private static JsonObject addition(Call call, JsonObject submission) {
        JsonObject detail = submission.deepCopy();
        detail.add("factory", submission.get("fname"));
        detail.addProperty("series", "");
        for (JsonElement series : call.section("Make").getAsJsonArray("series")) {
            if (series.getAsJsonObject().get("sid").getAsString().equals(submission.get("series").getAsString())) {
                detail.add("series", series.getAsJsonObject().get("sname"));
            }
        }
        detail.add("pics_list", submission.get("pics"));
        return detail;
    }

    /**
     * An error report as its item with the reported values in their place; id stays the
     * report's. The maker is shown by name (fname, and factory as UserDetailActivity reads it); a
     * reported picture is a text, not shown.
     */
    private static JsonObject errorReport(Call call, JsonObject report) {
        JsonObject item = item(call, report.get("gk_id").getAsInt());
        JsonObject detail = item == null ? new JsonObject() : item.deepCopy();
        for (Map.Entry<String, JsonElement> field : report.entrySet()) {
            if (!field.getKey().equals("icon")) {
                detail.add(field.getKey(), field.getValue());
            }
        }
        if (report.has("factory")) {
            detail.add("fname", report.get("factory"));
        }
        detail.add("factory", detail.get("fname"));
        return detail;
    }

    /**
     * The user's additions or error reports, newest first: the seeded ones (ids from 1001, clear of
     * the others') and what they sent in (the "Make" section's submissions, keyed by user, or the
     * "Detail" section's reports).
     */
    private static JsonArray contributions(Call call, boolean additions) {
        JsonArray all = me(call).getAsJsonArray(additions ? "additions" : "errors").deepCopy();
        JsonObject sent = call.section(additions ? "Make" : "Detail");
        if (sent != null) {
            all.addAll(sent.getAsJsonArray(additions ? "submissions" : "reports"));
        }
        return mine(call, all, additions ? "user" : "mem_id");
    }

    /**
     * SEND_REPAIR_LIST / SEND_ERROR_LIST {page, offset}: the user's additions or error reports,
     * newest first, as item rows whose id is the record's.
     */
    static Object records(Call call, boolean additions) {
        JsonArray list = new JsonArray();
        for (JsonElement record : contributions(call, additions)) {
            list.add(additions ? addition(call, record.getAsJsonObject()) : errorReport(call, record.getAsJsonObject()));
        }
        return call.page(list);
    }

    /**
     * SEND_REPORT_DETAIL / SEND_ERROR_DETAIL {id}: one of the user's records in full.
     */
    static Object record(Call call, boolean additions) {
        JsonObject record = find(contributions(call, additions), String.valueOf(call.getInt("id", 0)));
        if (record == null) {
            throw new Server.Failure(404, "记录不存在");
        }
        return additions ? addition(call, record) : errorReport(call, record);
    }

    static Object feedback(Call call) {
        String content = call.get("content");
        if (content == null || content.trim().isEmpty()) {
            throw new Server.Failure(400, "请填写反馈内容");
        }
        JsonObject feedback = new JsonObject();
        feedback.addProperty("mem_id", Integer.parseInt(call.user()));
        feedback.addProperty("content", content);
        feedback.addProperty("create_time", now());
        me(call).getAsJsonArray("feedbacks").add(feedback);
        return new JsonObject();
    }

    static Object uploadMsg(Call call) {
        JsonObject data = new JsonObject();
        data.add("msg", me(call).get("upload_msg"));
        return data;
    }

    /**
     * FCM_OPEN {password}: youth mode on, with a four-digit password kept for the user.
     */
    static Object youthOn(Call call) {
        String password = call.get("password");
        if (password == null || !password.matches("\\d{4}")) {
            throw new Server.Failure(400, "请输入4位数字密码");
        }
        me(call).getAsJsonObject("young").addProperty(call.user(), password);
        return new JsonObject();
    }

    /**
     * FCM_CLOSE {password}: youth mode off, when the password is the one it was turned on with.
     */
    static Object youthOff(Call call) {
        JsonElement kept = me(call).getAsJsonObject("young").get(call.user());
        if (kept == null) {
            throw new Server.Failure(400, "青少年模式未开启");
        }
        if (!kept.getAsString().equals(call.get("password"))) {
            throw new Server.Failure(400, "密码错误");
        }
        me(call).getAsJsonObject("young").remove(call.user());
        return new JsonObject();
    }
}
