/*
 * Part of the server stand-in (see Server): accounts, on data.json's "User" section (users with
 * their passwords, addresses; an uploaded avatar is kept by Server.keep). An SMS code is checked
 * against its sessionid (Server.sendSms); a checked code, or the old password, leaves a mark in
 * "verified" (under the phone, or "user<id>" for the logged-in user) that the next step of the
 * same flow needs and uses up.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public class Account {

    static void register(Server server) {
        server.on("login/login_post", Account::login);
        server.on("login/logout", call -> {
            call.user();
            call.server.logout(call.header("hs-token"));
            return null;
        });
        server.on("login/send_sms", call -> sendSms(call, "phone", false));
        server.on("login/reg_post", call -> verify(call, "phone", "reg"));
        server.on("login/set_pwd", call -> setPassword(call, "reg"));
        server.on("Login/forget_pwd_get_code", call -> sendSms(call, "phone", true));
        server.on("Login/forget_pwd_verify", call -> verify(call, "phone", "forget"));
        server.on("Login/forget_pwd_set_newpwd", call -> setPassword(call, "forget"));
        server.on("Login/wx_login", Account::wxLogin);
        server.on("Login/wx_send_sms", call -> sendSms(call, "phone", null));
        server.on("Login/wx_reg_post", call -> verify(call, "phone", "wx"));
        server.on("Login/wx_set_pwd", call -> setPassword(call, "wx"));
        server.on("User/user_info", Account::info);
        server.on("messages/get_message_num", Account::unread);
        server.on("User/change_nick_name", call -> change(call, "nick_name"));
        server.on("User/change_birthday", call -> change(call, "birthday"));
        server.on("User/change_brief", call -> change(call, "brief"));
        server.on("User/change_sex", call -> change(call, "sex"));
        server.on("User/post_headimg", Account::headimg);
        server.on("User/bind_wx", Account::bindWx);
        server.on("User/unbind_wd", call -> {
            me(call).addProperty("unionid", "");
            me(call).addProperty("openid", "");
            return null;
        });
        server.on("User/change_mobile_old", Account::sendSmsOld);
        server.on("User/change_mobile_verify_old", Account::verifyOld);
        server.on("User/change_mobile_new", call -> {
            need(call, "user" + call.user(), "old");
            return sendSms(call, "mobile", false);
        });
        server.on("User/change_mobile_verify_new", Account::verifyNew);
        server.on("User/check_opwd", Account::checkOldPassword);
        server.on("User/set_npwd", Account::setNewPassword);
        server.on("User/user_address_list", Account::addresses);
        server.on("User/post_user_address", call -> saveAddress(call, null));
        server.on("User/edit_user_address", call -> saveAddress(call, address(call)));
        server.on("User/del_user_address", call -> {
            section(call).getAsJsonArray("addresses").remove(address(call));
            return null;
        });
    }

    private static JsonObject section(Call call) {
        return call.section("User");
    }

    /**
     * The user whose field is value, or null.
     */
    static JsonObject find(Call call, String field, String value) {
        for (JsonElement user : section(call).getAsJsonArray("users")) {
            if (value != null && !value.isEmpty() && value.equals(user.getAsJsonObject().get(field).getAsString())) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The logged-in user.
     */
    static JsonObject me(Call call) {
        return find(call, "id", call.user());
    }

    private static Object login(Call call) {
        JsonObject user = find(call, "mobile", call.get("phone"));
        if (user == null || !user.get("password").getAsString().equals(call.get("password"))) {
            throw new Server.Failure(400, "手机号或密码错误");
        }
        return call.server.login(user.get("id").getAsString());
    }

    /**
     * A code to the phone in field; registered true: only to an account's phone, false: only to
     * a phone of none, null: either.
     */
    private static Object sendSms(Call call, String field, Boolean registered) {
        String phone = call.get(field);
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new Server.Failure(400, "请正确填写手机号码");
        }
        if (registered != null && registered != (find(call, "mobile", phone) != null)) {
            throw new Server.Failure(400, registered ? "该手机号未注册" : "该手机号已注册");
        }
        JsonObject data = new JsonObject();
        data.addProperty("sessionid", call.server.sendSms(phone));
        return data;
    }

    /**
     * The code sent to the phone in field is right: marks that phone for step.
     */
    private static Object verify(Call call, String field, String step) {
        marks(call).addProperty(checkSms(call, field), step);
        return null;
    }

    /**
     * The phone in field, when the request's code is the one its sessionid sent to it; else 400.
     */
    private static String checkSms(Call call, String field) {
        String phone = call.get(field);
        if (!call.server.checkSms(call.get("sessionid"), call.get("code")).equals(phone)) {
            throw new Server.Failure(400, "验证码错误");
        }
        return phone;
    }

    private static JsonObject marks(Call call) {
        if (!section(call).has("verified")) {
            section(call).add("verified", new JsonObject());
        }
        return section(call).getAsJsonObject("verified");
    }

    /**
     * Needs the mark step under key; without it the reply is 400.
     */
    private static void need(Call call, String key, String step) {
        JsonElement mark = marks(call).get(key);
        if (mark == null || !mark.getAsString().equals(step)) {
            throw new Server.Failure(400, "请先完成验证");
        }
    }

    /**
     * The last step of register (reg), forgot password (forget) and WeChat sign-up (wx): the
     * phone's account, made for it if it has none, gets the password (and for wx the unionid), and
     * is logged in.
     */
    private static Object setPassword(Call call, String step) {
        String phone = call.get("phone");
        need(call, phone, step);
        String password = call.get("password");
        if (password == null || !password.matches("[a-zA-Z0-9]{6,12}")) {
            throw new Server.Failure(400, "密码只能由6至12位英文或数字组成");
        }
        marks(call).remove(phone);
        JsonObject user = find(call, "mobile", phone);
        if (user == null) {
            JsonArray users = section(call).getAsJsonArray("users");
            user = new JsonObject();
            user.addProperty("id", nextId(users));
            user.addProperty("mobile", phone);
            user.addProperty("nick_name", "用户" + phone.substring(7));
            user.addProperty("headimg", call.server.address() + "/img/9e9e9e.png");
            user.addProperty("sex", 0);
            user.addProperty("birthday", "");
            user.addProperty("brief", "");
            user.addProperty("unionid", "");
            user.addProperty("openid", "");
            users.add(user);
        }
        user.addProperty("password", password);
        if (step.equals("wx")) {
            user.addProperty("unionid", call.get("unionid"));
        }
        return call.server.login(user.get("id").getAsString());
    }

    private static int nextId(JsonArray all) {
        int id = 0;
        for (JsonElement item : all) {
            id = Math.max(id, item.getAsJsonObject().get("id").getAsInt());
        }
        return id + 1;
    }

    /**
     * A login for the account that the unionid is bound to; none (data null) when it is bound to
     * none.
     */
    private static Object wxLogin(Call call) {
        JsonObject user = find(call, "unionid", call.get("unionid"));
        return user == null ? null : call.server.login(user.get("id").getAsString());
    }

    /**
     * UserBaseBean's data; follows and fans counted in Video.follows, likes summed over the user's
     * videos.
     */
    private static Object info(Call call) {
        JsonObject me = me(call);
        JsonObject data = new JsonObject();
        for (String field : new String[]{"id", "headimg", "nick_name", "sex", "brief", "birthday", "mobile"}) {
            data.add(field, me.get(field));
        }
        data.addProperty("is_bindwx", me.get("unionid").getAsString().isEmpty() ? 0 : 1);
        String id = me.get("id").getAsString();
        int follow = 0;
        int fans = 0;
        int like = 0;
        JsonObject video = call.section("Video");
        if (video != null) {
            JsonObject follows = video.getAsJsonObject("follows");
            for (String user : follows.keySet()) {
                for (JsonElement followed : follows.getAsJsonArray(user)) {
                    follow += user.equals(id) ? 1 : 0;
                    fans += followed.getAsString().equals(id) ? 1 : 0;
                }
            }
            for (JsonElement item : video.getAsJsonArray("videos")) {
                if (item.getAsJsonObject().get("mem_id").getAsString().equals(id)) {
                    like += item.getAsJsonObject().get("like").getAsInt();
                }
            }
        }
        data.addProperty("follow", follow);
        data.addProperty("fans", fans);
        data.addProperty("like", like);
        return data;
    }

    /**
     * MessageRedBean's data: the user's unread messages of each kind (types 1 comments, 2 likes,
     * 3 system) in Me.messages; none while there is no Me section.
     */
    private static Object unread(Call call) {
        String id = call.user();
        int[] unread = new int[4];
        JsonObject me = call.section("Me");
        if (me != null) {
            for (JsonElement message : me.getAsJsonArray("messages")) {
                JsonObject item = message.getAsJsonObject();
                if (item.get("mem_id").getAsString().equals(id) && item.get("is_read").getAsInt() == 0) {
                    unread[item.get("types").getAsInt()]++;
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("comment_message_num", unread[1]);
        data.addProperty("like_message_num", unread[2]);
        data.addProperty("system_message_num", unread[3]);
        return data;
    }

    private static Object change(Call call, String field) {
        String value = call.get(field);
        if (value == null) {
            throw new Server.Failure(400, "参数错误");
        }
        if (field.equals("sex")) {
            me(call).addProperty(field, call.getInt(field, 0));
        } else {
            me(call).addProperty(field, value);
        }
        return null;
    }

    /**
     * The uploaded picture, kept by the stand-in, becomes the avatar.
     */
    private static Object headimg(Call call) {
        if (call.files().isEmpty()) {
            throw new Server.Failure(400, "请选择图片");
        }
        Map.Entry<String, byte[]> file = call.files().get(0);
        me(call).addProperty("headimg", call.server.keep(file.getKey(), file.getValue()));
        return null;
    }

    private static Object bindWx(Call call) {
        String unionid = call.get("unionid");
        JsonObject bound = find(call, "unionid", unionid);
        if (unionid == null || unionid.isEmpty() || bound != null && bound != me(call)) {
            throw new Server.Failure(400, "该微信已绑定其他账号");
        }
        me(call).addProperty("unionid", unionid);
        me(call).addProperty("openid", call.get("openid"));
        return null;
    }

    private static Object sendSmsOld(Call call) {
        if (!me(call).get("mobile").getAsString().equals(call.get("mobile"))) {
            throw new Server.Failure(400, "请输入当前绑定的手机号");
        }
        return sendSms(call, "mobile", null);
    }

    private static Object verifyOld(Call call) {
        String mobile = call.get("mobile");
        if (!me(call).get("mobile").getAsString().equals(mobile)) {
            throw new Server.Failure(400, "请输入当前绑定的手机号");
        }
        checkSms(call, "mobile");
        marks(call).addProperty("user" + call.user(), "old");
        return null;
    }

    private static Object verifyNew(Call call) {
        String key = "user" + call.user();
        need(call, key, "old");
        checkSms(call, "mobile");
        if (find(call, "mobile", call.get("mobile")) != null) {
            throw new Server.Failure(400, "该手机号已注册");
        }
        marks(call).remove(key);
        me(call).addProperty("mobile", call.get("mobile"));
        return null;
    }

    private static Object checkOldPassword(Call call) {
        if (!me(call).get("password").getAsString().equals(call.get("pwd"))) {
            throw new Server.Failure(400, "原密码错误");
        }
        marks(call).addProperty("user" + call.user(), "pwd");
        return null;
    }

    private static Object setNewPassword(Call call) {
        String key = "user" + call.user();
        need(call, key, "pwd");
        if (call.get("pwd") == null || !call.get("pwd").matches("[a-zA-Z0-9]{6,12}")) {
            throw new Server.Failure(400, "密码只能由6至12位英文或数字组成");
        }
        marks(call).remove(key);
        me(call).addProperty("password", call.get("pwd"));
        return null;
    }

    /**
     * AddressListBean's data: {list} of the user's addresses, or none (data null) when there are
     * none.
     */
    private static Object addresses(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement address : section(call).getAsJsonArray("addresses")) {
            if (address.getAsJsonObject().get("mem_id").getAsString().equals(call.user())) {
                list.add(address);
            }
        }
        if (list.size() == 0) {
            return null;
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /**
     * The user's address with the id field; else 400.
     */
    private static JsonObject address(Call call) {
        String user = call.user();
        for (JsonElement address : section(call).getAsJsonArray("addresses")) {
            JsonObject item = address.getAsJsonObject();
            if (item.get("id").getAsString().equals(call.get("id")) && item.get("mem_id").getAsString().equals(user)) {
                return item;
            }
        }
        throw new Server.Failure(400, "地址不存在");
    }

    /**
     * Stores name, mobile and address in address, or in a new one when it is null.
     */
    private static Object saveAddress(Call call, JsonObject address) {
        String user = call.user();
        for (String field : new String[]{"name", "mobile", "address"}) {
            if (call.get(field) == null || call.get(field).trim().isEmpty()) {
                throw new Server.Failure(400, "请填写完整的地址");
            }
        }
        if (address == null) {
            JsonArray all = section(call).getAsJsonArray("addresses");
            address = new JsonObject();
            address.addProperty("id", nextId(all));
            address.addProperty("mem_id", Integer.parseInt(user));
            all.add(address);
        }
        for (String field : new String[]{"name", "mobile", "address"}) {
            address.addProperty(field, call.get(field).trim());
        }
        return null;
    }
}
