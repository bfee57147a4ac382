/*
 * Covers UserInfoActivity for user 1, reopened before each test and waited on until the nickname
 * 手办控 has loaded. One test saves nickname, sex, introduction and birthday through their edit
 * screens, then reopens the profile to read the stored values. Others upload an album image as the
 * avatar and bind and unbind WeChat by calling onComplete with ids. The last two change the phone
 * number or password, after which the user is logged out. user() reads server state back by
 * indexing the User section's users array.
 */
package com.peldadex.kitapp.ui;

import static com.peldadex.kitapp.ui.AccountSteps.logIn;
import static com.peldadex.kitapp.ui.AccountSteps.open;
import static com.peldadex.kitapp.ui.AccountSteps.openStarted;
import static com.peldadex.kitapp.ui.AccountSteps.tap;
import static com.peldadex.kitapp.ui.AccountSteps.tapText;
import static com.peldadex.kitapp.ui.AccountSteps.text;
import static com.peldadex.kitapp.ui.AccountSteps.toast;
import static com.peldadex.kitapp.ui.AccountSteps.type;
import static com.peldadex.kitapp.ui.AccountSteps.typeSmsCode;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.RadioGroup;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.StandIn;
import com.peldadex.kitapp.util.AppLoginControl;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(StandIn.class)
public class UserInfoActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private UserInfoActivity info;

    @Before
    public void openProfile() {
        logIn("1");
        info = open(UserInfoActivity.class);
        // Every test starts with the profile loaded, so its field checks read server values, not
        // initial placeholders.
        StandIn.idleUntil(() -> text(info, R.id.tv_nick).equals("手办控"));
    }

    @Test
    public void profileEditsShowAfterReloadAndNicknameRuleRefusesBadOne() {
        assertEquals("男", text(info, R.id.tv_sex));
        assertEquals("1995-03-12", text(info, R.id.tv_birthday));
        assertEquals("13800000001", text(info, R.id.tv_phone));

        tap(info, R.id.llt_nick);
        EditNickNameActivity nick = openStarted(EditNickNameActivity.class);
        // The space and the exclamation mark break the nickname rule, so the screen shows the rule
        // and stays open.
        type(nick, R.id.et_nickname, "坏 名字!");
        tap(nick, R.id.rv_edit);
        toast("最多12个字符,允许使用汉字、英文和数字");
        assertFalse(nick.isFinishing());
        type(nick, R.id.et_nickname, "新名字");
        tap(nick, R.id.rv_edit);
        StandIn.idleUntil(nick::isFinishing);

        tap(info, R.id.llt_sex);
        EditSexActivity sex = openStarted(EditSexActivity.class);
        ((RadioGroup) sex.findViewById(R.id.groupsex)).check(R.id.radio2);
        tap(sex, R.id.rv_edit);
        StandIn.idleUntil(sex::isFinishing);

        tap(info, R.id.llt_introduce);
        EditIntroduceActivity brief = openStarted(EditIntroduceActivity.class);
        type(brief, R.id.et_introduce, "只收比例手办");
        tap(brief, R.id.rv_edit);
        StandIn.idleUntil(brief::isFinishing);

        tap(info, R.id.llt_birthday);
        Dialog picker = ShadowDialog.getLatestDialog();
        pick(picker, 0, 2001);
        pick(picker, 2, 2);
        pick(picker, 4, 28);
        tapText(picker.getWindow().getDecorView(), "确定");
        // The label updates in place once 确定 is tapped, before any reload.
        StandIn.idleUntil(() -> text(info, R.id.tv_birthday).equals("2001-02-28"));

        // A new UserInfoActivity loads from the server again, so the checks below prove the edits
        // were stored, not only shown.
        info = open(UserInfoActivity.class);
        StandIn.idleUntil(() -> text(info, R.id.tv_nick).equals("新名字"));
        assertEquals("女", text(info, R.id.tv_sex));
        assertEquals("2001-02-28", text(info, R.id.tv_birthday));
        tap(info, R.id.llt_introduce);
        // The introduction has no label here, so it is read from the edit screen's field, which
        // opens filled with the stored text.
        assertEquals("只收比例手办", openStarted(EditIntroduceActivity.class).etIntroduce.getText().toString());
    }

    @Test
    public void avatarFromTheAlbumIsUploadedAndBecomesTheProfilesHead() throws Exception {
        tap(info, R.id.llt_head);
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        Intent album = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Any few bytes will do; the server stores them under an /upload/ path, which becomes user
        // 1's headimg.
        byte[] bytes = {1, 2, 3, 4};
        File file = folder.newFile("head.png");
        Files.write(file.toPath(), bytes);
        LocalMedia picked = new LocalMedia();
        picked.setPath(file.getPath());
        picked.setMimeType("image/png");
        // Hands the activity the result the album screen would return: a list holding one picked
        // PNG.
        shadowOf(info).receiveResult(album, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(picked))));
        StandIn.idleUntil(() -> user(1).get("headimg").getAsString().contains("/upload/"));
        // uploaded() returns the bytes stored at that path, showing the file's contents reached
        // the server unchanged.
        assertArrayEquals(bytes, StandIn.server().uploaded(user(1).get("headimg").getAsString()));
        toast("修改成功");
    }

    @Test
    public void weChatBindsAndUnbinds() {
        assertEquals("未绑定", text(info, R.id.tv_wx));
        tap(info, R.id.llt_wx);
        // The WeChat client is not present under Robolectric, so tapping the row fails
        // authorization with this toast.
        toast("微信授权失败:Wechat客户端未安装");

        // The WeChat client's sign-in is not on this machine: from here on the ids it hands over.
        HashMap<String, Object> weChat = new HashMap<>();
        weChat.put("unionid", "wxunion0002");
        weChat.put("openid", "wxopen0002");
        info.onComplete(ShareSDK.getPlatform(Wechat.NAME), 8, weChat);
        // The unionid wxunion0002 is already bound to another account on the server, so binding is
        // refused.
        toast("该微信已绑定其他账号");
        // Only unionid changes; the same map is passed again with openid left as it was.
        weChat.put("unionid", "wxunion0001");
        info.onComplete(ShareSDK.getPlatform(Wechat.NAME), 8, weChat);
        StandIn.idleUntil(() -> text(info, R.id.tv_wx).equals("已绑定"));

        // With WeChat bound, the same row now unbinds instead of starting authorization.
        tap(info, R.id.llt_wx);
        StandIn.idleUntil(() -> text(info, R.id.tv_wx).equals("未绑定"));
        toast("解绑成功");
    }

    @Test
    public void phoneChangeVerifiesOldAndNewNumberThenLogsOut() {
        tap(info, R.id.llt_phone);
        EditPhoneActivity phone = openStarted(EditPhoneActivity.class);
        type(phone, R.id.et_phone, "13800000002");
        tap(phone, R.id.btn_getCode);
        // A code may only be requested for the number currently bound, 13800000001.
        toast("请输入当前绑定的手机号");
        type(phone, R.id.et_phone, "13800000001");
        typeSmsCode(phone, "13800000001", R.id.et_code);
        tap(phone, R.id.btn_complete);
        // The button reading 完成 shows the old number was verified and the screen now expects the
        // new one.
        StandIn.idleUntil(() -> text(phone, R.id.btn_complete).equals("完成"));
        type(phone, R.id.et_phone, "13900000007");
        typeSmsCode(phone, "13900000007", R.id.et_code);
        tap(phone, R.id.btn_complete);
        StandIn.idleUntil(phone::isFinishing);
        // Changing the phone logs the user out and stores the new number as mobile.
        assertFalse(AppLoginControl.isLogin());
        assertEquals("13900000007", user(1).get("mobile").getAsString());
    }

    @Test
    public void passwordChangeChecksOldOneThenLogsOut() {
        tap(info, R.id.llt_pwd);
        EditPwdActivity password = openStarted(EditPwdActivity.class);
        // The stored password is abc123. A wrong one is refused, and only after a correct one does
        // the second box, rv_pass2, appear for the new password.
        type(password, R.id.et_pass1, "abc124");
        tap(password, R.id.btn_complete);
        toast("原密码错误");
        type(password, R.id.et_pass1, "abc123");
        tap(password, R.id.btn_complete);
        StandIn.idleUntil(() -> password.findViewById(R.id.rv_pass2).getVisibility() == View.VISIBLE);
        type(password, R.id.et_pass1, "new456");
        type(password, R.id.et_pass2, "new456");
        tap(password, R.id.btn_complete);
        StandIn.idleUntil(password::isFinishing);
        assertFalse(AppLoginControl.isLogin());
        assertEquals("new456", user(1).get("password").getAsString());
    }

    private static JsonObject user(int id) {
        // Assumes the server keeps users in id order, so id 1 is at index 0.
        return StandIn.server().section("User").getAsJsonArray("users").get(id - 1).getAsJsonObject();
    }

    /**
     * Turns the picker dialog's column at child index (year 0, month 2, day 4) to value.
     */
    private static void pick(Dialog picker, int index, int value) {
        ViewGroup content = picker.findViewById(android.R.id.content);
        // Reaches the number-picker columns as the second child of the content's first child; a
        // different dialog layout would break these casts.
        ViewGroup columns = (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(1);
        ((NumberPicker) columns.getChildAt(index)).setValue(value);
    }
}
