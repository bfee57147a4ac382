/*
 * Holds the app's server endpoint URLs and client identity values, builds the common request
 * parameters, and starts background setup that loads those values and fetches the server clock. In
 * the background thread, initAgentAndAppid loads local config and copies appid, clientid,
 * clientkey, agent, appkey and BASE_URL from SdkConstant into the mutable static fields. It then
 * overrides agent from manifest meta-data and calls the server-time endpoint. getHttpParams reads
 * those static fields on every call, so requests built before setup finishes carry the empty
 * defaults. The endpoint constants, by contrast, are fixed once when the class is initialized.
 */
package com.peldadex.kitapp.http;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.peldadex.kitapp.bean.SystemTimeBean;
import com.peldadex.kitapp.util.AppLoginControl;
import com.game.sdk.SdkConstant;
import com.game.sdk.db.impl.AgentDbDao;
import com.game.sdk.so.SdkNative;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.log.L;

public class AppApi {
    /**
     * Path placed between BASE_URL and every endpoint path. It and BASE_URL must stay declared
     * above the URL constants, because static initializers run in textual order.
     */
    public static String APP_URL_SUFFIX = "/index.php/api";
    /**
     * 设置测试或生产环境的地址
     */
    public static String BASE_URL = System.getProperty("kitapp.server", "https://www.peldadex.com");

    /*
     * 设置appid和clientid
     * */
    public static String appid = "";
    /**
     * Stays empty until sdkToSdk copies SdkConstant.HS_CLIENTID into it. getHttpParams sends it as
     * the clientid parameter on every request it builds.
     */
    public static String clientid = "";
    /*
     * 设置client_key
     * */
    public static String clientkey = "";
    /**
     * Sent as the agent parameter whenever it is not null, so the empty default is still sent.
     * sdkToSdk first sets it from SdkConstant.HS_AGENT and then replaces it with the manifest's
     * HS_AGENT meta-data value.
     */
    public static String agent = "";
    /**
     * Sent unchanged as the from parameter; nothing in this class reassigns it.
     */
    public static String from = "3";
    public static String appkey = "";
    /**
     * Each endpoint joins BASE_URL, APP_URL_SUFFIX and a path, for example BASE_URL +
     * "/index.php/api" + "/Apps/user_agreement". The string is built once at class initialization
     * from the value BASE_URL held then, which comes from the kitapp.server system property or the
     * default. A later assignment to BASE_URL, such as the one in sdkToSdk, does not change this
     * constant or any of the ones below it.
     */
    public static final String USER_SERVICE = String.format("%s%s/Apps/user_agreement", BASE_URL, APP_URL_SUFFIX); //会员服务协议
    public static final String GAME_DOWN = String.format("%s%s/game/down", BASE_URL, APP_URL_SUFFIX);
    public static final String USER_ADD = String.format("%s%s/login/reg_post", BASE_URL, APP_URL_SUFFIX);
    public static final String USER_LOGIN = String.format("%s%s/login/login_post", BASE_URL, APP_URL_SUFFIX);
    public static final String USER_LOGOUT = String.format("%s%s/login/logout", BASE_URL, APP_URL_SUFFIX);//退出
    public static final String SMSCODE_REGISTER = String.format("%s%s/login/send_sms", BASE_URL, APP_URL_SUFFIX);
    public static final String SET_PWD = String.format("%s%s/login/set_pwd", BASE_URL, APP_URL_SUFFIX);
    public static final String GET_SERVER_TIME = String.format("%s%s/StartUp/readTime", BASE_URL, APP_URL_SUFFIX);
    public static final String URL_HAS_NEW_VERSION = String.format("%s%s/StartUp/readNewVer", BASE_URL, APP_URL_SUFFIX);//获取新版本
    public static final String URL_OPENAPP = String.format("%s%s/StartUp/save", BASE_URL, APP_URL_SUFFIX); //开机接口
    public static final String USER_BASE_INFO = String.format("%s%s/User/user_info", BASE_URL, APP_URL_SUFFIX);//获取我的基本信息
    public static final String SEND_HEAD = String.format("%s%s/User/post_headimg", BASE_URL, APP_URL_SUFFIX);//发送头像文件
    public static final String USER_EDITNICK = String.format("%s%s/User/change_nick_name", BASE_URL, APP_URL_SUFFIX);//修改昵称
    public static final String USER_EDITBIRTHDAY = String.format("%s%s/User/change_birthday", BASE_URL, APP_URL_SUFFIX);//修改生日
    public static final String USER_EDITSEX = String.format("%s%s/User/change_sex", BASE_URL, APP_URL_SUFFIX);//修改性别
    public static final String USER_EDITBRIEF = String.format("%s%s/User/change_brief", BASE_URL, APP_URL_SUFFIX);//修改简介
    public static final String SMSCODE_SEND_OLD = String.format("%s%s/User/change_mobile_old", BASE_URL, APP_URL_SUFFIX);//发送旧手机验证码
    public static final String SMSCODE_VERIFY_OLD = String.format("%s%s/User/change_mobile_verify_old", BASE_URL, APP_URL_SUFFIX);//验证旧手机验证码
    public static final String SMSCODE_SEND_NEW = String.format("%s%s/User/change_mobile_new", BASE_URL, APP_URL_SUFFIX);//发送新手机验证码
    public static final String SMSCODE_VERIFY_NEW = String.format("%s%s/User/change_mobile_verify_new", BASE_URL, APP_URL_SUFFIX);//验证新手机验证码
    public static final String CHENCK_OLD_PWD = String.format("%s%s/User/check_opwd", BASE_URL, APP_URL_SUFFIX);
    public static final String CHENCK_NEW_PWD = String.format("%s%s/User/set_npwd", BASE_URL, APP_URL_SUFFIX);
    public static final String ABOUT_US = String.format("%s%s/login/about_us", BASE_URL, APP_URL_SUFFIX);//关于我们
    public static final String USER_ADDRESS_LIST = String.format("%s%s/User/user_address_list", BASE_URL, APP_URL_SUFFIX);//获取收货地址
    public static final String ADD_ADDRESS = String.format("%s%s/User/post_user_address", BASE_URL, APP_URL_SUFFIX);//增加收货地址
    public static final String DEL_ADDRESS = String.format("%s%s/User/del_user_address", BASE_URL, APP_URL_SUFFIX);//删除收货地址
    public static final String REVISE_ADDRESS = String.format("%s%s/User/edit_user_address", BASE_URL, APP_URL_SUFFIX);//修改收货地址
    public static final String STORAGE_LIST = String.format("%s%s/Gk/level_1_list", BASE_URL, APP_URL_SUFFIX);//获取游戏列表
    public static final String NEWS_LIST = String.format("%s%s/Gk/level_2_list", BASE_URL, APP_URL_SUFFIX);//获取资讯列表
    public static final String TAB_SECOND = String.format("%s%s/Gk/tab_level_2", BASE_URL, APP_URL_SUFFIX);
    public static final String STORAGE_SECOND_LIST = String.format("%s%s/Gk/level_2_lists", BASE_URL, APP_URL_SUFFIX);
    public static final String STORAGE_DETAIL = String.format("%s%s/Gk/gk_info", BASE_URL, APP_URL_SUFFIX);//货位详情
    public static final String POST_STAR = String.format("%s%s/GkUser/post_mem_star", BASE_URL, APP_URL_SUFFIX);//货位评分和热度评分
    public static final String POST_FEEDBACK = String.format("%s%s/User/post_user_feedback", BASE_URL, APP_URL_SUFFIX);//意见反馈
    public static final String VIDEO_DETAIL = String.format("%s%s/Video/video_info", BASE_URL, APP_URL_SUFFIX);//获取小视频详情
    public static final String LIST_COMMENT = String.format("%s%s/comment/comment_list", BASE_URL, APP_URL_SUFFIX);//评论列表
    public static final String LIST_COMMENT_SUB = String.format("%s%s/comment/comment_sub_list", BASE_URL, APP_URL_SUFFIX); //评论子列表
    public static final String DISCUSS_POST = String.format("%s%s/comment/post_comment", BASE_URL, APP_URL_SUFFIX);//评论评论
    public static final String DISCUSS_SUB_POST = String.format("%s%s/comment/post_sub_comment", BASE_URL, APP_URL_SUFFIX);//评论小评论
    public static final String COMMIT_LIKE = String.format("%s%s/comment/comment_like", BASE_URL, APP_URL_SUFFIX);//评论点赞
    public static final String VIDEO_FOUCES = String.format("%s%s/Video/post_mem_noticed", BASE_URL, APP_URL_SUFFIX);//关注视频 up ：关注 down ：取关注
    public static final String VIDEO_LIKE = String.format("%s%s/Video/post_mem_like", BASE_URL, APP_URL_SUFFIX);//点赞 up ：点赞 down ：取点赞
    public static final String VIDEO_SHARE = String.format("%s%s/Video/post_mem_share", BASE_URL, APP_URL_SUFFIX);//分享
    public static final String VIDEO_REPLAY = String.format("%s%s/Video/video_replay", BASE_URL, APP_URL_SUFFIX);//回复回复
    public static final String MAIN_INDEX = String.format("%s%s/Main/index", BASE_URL, APP_URL_SUFFIX);//获取banner和btn
    public static final String MSG_RED_POINT = String.format("%s%s/messages/get_message_num", BASE_URL, APP_URL_SUFFIX);//获取消息红点
    public static final String MSG_READ_MSG = String.format("%s%s/messages/read_message", BASE_URL, APP_URL_SUFFIX);//消息已读
    public static final String MSG_LIST = String.format("%s%s/messages/get_message", BASE_URL, APP_URL_SUFFIX);//消息
    public static final String SMSCODE_FORGET = String.format("%s%s/Login/forget_pwd_get_code", BASE_URL, APP_URL_SUFFIX);//忘记密码发送
    public static final String SMSCODE_VERIFY_FORGET = String.format("%s%s/Login/forget_pwd_verify", BASE_URL, APP_URL_SUFFIX);//忘记密码验证验证码
    public static final String CHENCK_FORGET_PWD = String.format("%s%s/Login/forget_pwd_set_newpwd", BASE_URL, APP_URL_SUFFIX);//忘记密码登录
    public static final String MY_FOCUS_LIST = String.format("%s%s/User/follow_list", BASE_URL, APP_URL_SUFFIX);//我的关注
    public static final String MY_FANS_LIST = String.format("%s%s/User/fans_list", BASE_URL, APP_URL_SUFFIX);//我的粉丝
    public static final String USER_OTHER_INFO = String.format("%s%s/Video/user_index", BASE_URL, APP_URL_SUFFIX);//其他用户信息视频list
    public static final String PLAY_LIST = String.format("%s%s/User/mem_play_video_list", BASE_URL, APP_URL_SUFFIX);//最近播放视频日志
    public static final String SAVE_LIST = String.format("%s%s/User/mem_save_video_list", BASE_URL, APP_URL_SUFFIX);//我保存的视频列表
    public static final String GK_SEARCH_TAB = String.format("%s%s/Gk/search_tab", BASE_URL, APP_URL_SUFFIX);//游戏搜索tab
    public static final String GK_SEARCH_LIST = String.format("%s%s/Gk/search_list", BASE_URL, APP_URL_SUFFIX);//游戏搜索
    public static final String SEARCH_TAB = String.format("%s%s/Search/search_tab", BASE_URL, APP_URL_SUFFIX);//所有搜索tab
    public static final String SEARCH_LIST = String.format("%s%s/Search/search", BASE_URL, APP_URL_SUFFIX);//所有搜索
    public static final String FCM_OPEN = String.format("%s%s/User/fcm_open", BASE_URL, APP_URL_SUFFIX); //开启防沉迷
    public static final String FCM_CLOSE = String.format("%s%s/User/fcm_close", BASE_URL, APP_URL_SUFFIX); //关闭防沉迷
    public static final String WX_LOGIN = String.format("%s%s/Login/wx_login", BASE_URL, APP_URL_SUFFIX);//微信登录
    public static final String SMSCODE_REGISTERWX = String.format("%s%s/Login/wx_send_sms", BASE_URL, APP_URL_SUFFIX);//微信获取验证码
    public static final String USER_ADDWX = String.format("%s%s/Login/wx_reg_post", BASE_URL, APP_URL_SUFFIX);//微信注册
    public static final String SET_PWDWX = String.format("%s%s/Login/wx_set_pwd", BASE_URL, APP_URL_SUFFIX);//微信不绑定设置密码
    public static final String SET_BINDWX = String.format("%s%s/User/bind_wx", BASE_URL, APP_URL_SUFFIX); //微信绑定
    public static final String SET_UNBINDWX = String.format("%s%s/User/unbind_wd", BASE_URL, APP_URL_SUFFIX); //微信解绑
    public static final String VIDEO_REPORT = String.format("%s%s/Video/report", BASE_URL, APP_URL_SUFFIX); //视频举报
    public static final String BANNER_CLICK = String.format("%s%s/Video/banner_click_log", BASE_URL, APP_URL_SUFFIX); //视频banner点击量
    public static final String GK_IMG_CLICK = String.format("%s%s/Gk/top_img_click_num", BASE_URL, APP_URL_SUFFIX); //游戏顶部图片点击量
    public static final String LOGIN_ONE_KEY = String.format("%s%s/Login/login_one_key", BASE_URL, APP_URL_SUFFIX); //一键登录
    /****************************************************************************************************************
     *                                       用户平台
     ****************************************************************************************************************/

    public static final String GK_TAB = String.format("%s%s/Gk/mem_make_tab", BASE_URL, APP_URL_SUFFIX);//获取制作新游的游戏名
    public static final String GK_FACTORY_TAB = String.format("%s%s/Gk/mem_make_tab_factory", BASE_URL, APP_URL_SUFFIX);//获取制作新机型的厂商
    public static final String GK_SERIES_TAB = String.format("%s%s/Gk/get_series", BASE_URL, APP_URL_SUFFIX);//获取系列
    public static final String SEND_PIC = String.format("%s%s/Gk/mem_make_pic", BASE_URL, APP_URL_SUFFIX);//修复图片上传
    public static final String SEND_MAKE = String.format("%s%s/Gk/mem_make", BASE_URL, APP_URL_SUFFIX);//新游、新机型上传
    public static final String SEND_REPORT_ERROR = String.format("%s%s/Gk/mem_error_recovery", BASE_URL, APP_URL_SUFFIX); //新增报错、修复接口
    public static final String SEND_REPAIR_LIST = String.format("%s%s/Gk/mem_make_list", BASE_URL, APP_URL_SUFFIX);//获取最新上传列表
    public static final String SEND_ERROR_LIST = String.format("%s%s/Gk/mem_error_recovery_list", BASE_URL, APP_URL_SUFFIX); //获取游戏报错列表
    public static final String SEND_WALLET = String.format("%s%s/User/mem_wallet", BASE_URL, APP_URL_SUFFIX); //获取钱包
    public static final String SEND_GET_LOG = String.format("%s%s/User/wallet_get_log", BASE_URL, APP_URL_SUFFIX); //钱包收入记录
    public static final String SEND_CASH_LOG = String.format("%s%s/User/wallet_cash_log", BASE_URL, APP_URL_SUFFIX); //钱包提现记录
    public static final String SEND_CASH = String.format("%s%s/User/wallet_cash", BASE_URL, APP_URL_SUFFIX); //我要提现
    public static final String SEND_VIDEO_LIST = String.format("%s%s/Video/mem_video", BASE_URL, APP_URL_SUFFIX); //乎声
    public static final String SEND_PHOTO_LIST = String.format("%s%s/Video/mem_photo", BASE_URL, APP_URL_SUFFIX); //头图
    public static final String SEND_PHOTO_ALL_LIST = String.format("%s%s/video/mem_photo_all", BASE_URL, APP_URL_SUFFIX);//头图外的所有
    public static final String SEND_PHOTO_DET_LIST = String.format("%s%s/Video/mem_photo_list", BASE_URL, APP_URL_SUFFIX); //头图详情
    public static final String SEND_NEWS_LIST = String.format("%s%s/Gk/index_news", BASE_URL, APP_URL_SUFFIX); //探游list
    public static final String SEND_GK_LIST = String.format("%s%s/Gk/gk_list", BASE_URL, APP_URL_SUFFIX); //推荐列表
    public static final String SEND_VISIT = String.format("%s%s/Gk/visit", BASE_URL, APP_URL_SUFFIX); //游戏点击
    public static final String SEND_ADD_CHANNEL = String.format("%s%s/gk/mem_noticed_gk", BASE_URL, APP_URL_SUFFIX); //添加频道
    public static final String SEND_GK_LOGS = String.format("%s%s/Gk/gk_logs", BASE_URL, APP_URL_SUFFIX); //游戏列表
    public static final String SEND_REPORT_DETAIL = String.format("%s%s/Gk/gk_mem_make_info", BASE_URL, APP_URL_SUFFIX);
    public static final String SEND_ERROR_DETAIL = String.format("%s%s/Gk/mem_error_recovery_info", BASE_URL, APP_URL_SUFFIX);
    public static final String SEND_PLAY_DEL = String.format("%s%s/User/del_video_log", BASE_URL, APP_URL_SUFFIX);
    public static final String SEND_UPLOAD_MSG = String.format("%s%s/Video/upload_msg", BASE_URL, APP_URL_SUFFIX);
    /**
     * 服务器返回数据404
     */
    public static final int CODE_NO_DATA = 404;
    /**
     * Parameter names under which getHttpParams sends the appid, clientid, from and agent fields.
     */
    public static final String APP_ID = "appid";
    public static final String CLIENT_ID = "clientid";
    public static final String FROM = "from";
    public static final String AGENT = "agent";

    /**
     * Builds a fresh HttpParams on each call from the current static fields. Every request gets
     * appid, clientid and from, plus the hs-token header. When isAuth is true, the timestamp and
     * token-data headers from AppLoginControl are added as well. Device id and info are added only
     * when SdkConstant.deviceBean exists and its id is non-empty. For example,
     * getHttpParams(false) with no device bean yields three or four body fields plus hs-token
     * only.
     */
    public static HttpParams getHttpParams(boolean isAuth) {
        HttpParams params = new HttpParams();

        params.put(APP_ID, appid);
        params.put(CLIENT_ID, clientid);
        params.put(FROM, from);
        // Only null skips the field; an empty agent is still sent as an empty value.
        if (agent != null) {
            params.put(AGENT, agent);
        }
        // hs-token goes in a header rather than the body, and it is added even when isAuth is
        // false.
        params.putHeaders("hs-token", AppLoginControl.getHsToken());
        if (isAuth) {
            params.putHeaders("timestamp", AppLoginControl.getTimestamp());
            params.putHeaders("token-data", AppLoginControl.getTokenData());
        }
        // Checking deviceBean for null first keeps the getDevice_id call from failing. deviceinfo
        // is sent only alongside a non-empty id, never on its own.
        if (SdkConstant.deviceBean != null && !TextUtils.isEmpty(SdkConstant.deviceBean.getDevice_id())) {
            params.put("deviceid", SdkConstant.deviceBean.getDevice_id());
            params.put("deviceinfo", SdkConstant.deviceBean.getDeviceinfo());
        }
        return params;
    }

    /**
     * Starts a new thread on each call, so calling this twice runs the whole setup twice. Config
     * loading comes before the time request because initTimestamp builds its parameters from the
     * fields that getRsaPublicKey fills in.
     */
    public static void initAgentAndAppid(final Context context) {

        new Thread() {
            @Override
            public void run() {

                // A single try covers both steps. If config loading throws, initTimestamp is
                // skipped and the failure is only printed, with no retry.
                try {
                    // 初始化本地配置
                    AppApi.getRsaPublicKey(context, 1);
                    // 初始化校准时间接口
                    AppApi.initTimestamp();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }


    /**
     * 初始化本地配置并读取SDK参数
     *
     * @param context
     */
    private static void getRsaPublicKey(Context context, int appid) {
        // Here appid is the parameter, which hides the static field of the same name.
        // initAgentAndAppid passes 1, so this branch is taken; a value above 3 would skip all
        // setup.
        if (appid <= 3) {
            // Both branches call sdkToSdk, so setup continues after the native config call
            // whatever it returns.
            if (SdkNative.initLocalConfig(context, 1)) {
                sdkToSdk(context);
            } else {
                sdkToSdk(context);
            }
        }
    }

    /**
     * Overwrites the client identity fields and BASE_URL with the values SdkConstant holds after
     * the local config call.
     */
    private static void sdkToSdk(Context context) {
        appid = SdkConstant.HS_APPID;
        clientid = SdkConstant.HS_CLIENTID;
        clientkey = SdkConstant.HS_CLIENTKEY;
        agent = SdkConstant.HS_AGENT;
        appkey = SdkConstant.HS_APPKEY;
        // Changes BASE_URL for code that reads the field later, but the endpoint constants above
        // keep the address they were built with.
        BASE_URL = SdkConstant.BASE_URL;

        try {
            // Reads HS_AGENT from the application's manifest meta-data and replaces the
            // SdkConstant agent. Only NameNotFoundException is caught here, and in that case agent
            // keeps the SdkConstant value. If the meta-data bundle or the key is absent, the
            // resulting NullPointerException leaves this method and is caught in
            // initAgentAndAppid. That skips the log line, AgentDbDao.getInstance and the time
            // request.
            agent = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.get("HS_AGENT").toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        L.e("hongliang", "执行成功：agent" + agent);
        // Passes the context to AgentDbDao as the last step, after agent has its final value.
        AgentDbDao.getInstance(context);
    }


    /**
     * Requests the server time without the timestamp and token-data headers, and with error toasts
     * turned off for this call.
     */
    private static void initTimestamp() {
        NetRequestRas.request()
                .setParams(AppApi.getHttpParams(false))
                .setShowErrorToast(false)
                .get(AppApi.GET_SERVER_TIME, new HttpJsonCallBackRasDialog<SystemTimeBean>() {
                    // Runs only on success as the callback class decides; nothing here saves a
                    // value on failure.
                    @Override
                    public void onDataSuccess(SystemTimeBean data) {
                        //以毫秒存储时间戳
                        long time = data.getData() == null ? 0L : data.getData().getTime() * 1000L;
                        //保存至本地
                        AppLoginControl.saveTimestamp(time + "");
                    }
                });
    }
}
