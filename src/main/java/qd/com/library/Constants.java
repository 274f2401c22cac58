/*
 * Shared public static values used across the app: third-party keys, log tags, jump types after a
 * rewarded video, contact entry types and ad channel ids. None of the fields is final, so any code
 * may reassign them at runtime, and every reader then sees the change.
 */
package qd.com.library;

/**
 * 全局常量：第三方平台 key、日志 tag、激励视频跳转类型、广告渠道 id
 */
public class Constants {

    //微信开放平台（占位值，发布时填入真实值）
    public static String APP_ID = "YOUR_WECHAT_APP_ID";
    public static String SECRET = "YOUR_WECHAT_APP_SECRET";

    //日志 tag
    public static String UM_PUSH = "UM_PUSH";
    public static String TAODOU_AD = "TAODOU_AD";
    public static String TAODOU_WEB = "TAODOU_WEB";

    //登录后首次进入主页的跳转规则
    public static String LOGINJUMPFIRST = "loginJumpFirst";
    //手机验证码登录类型
    public static int PHONEAUTHCODE_LOGIN = 1;

    //激励视频关闭后的跳转类型（各不相同）
    public static int STIMULATE_NOTHING = 0;
    public static int STIMULATE_MAIN_MONEY = 1;
    public static int STIMULATE_WEB_SIGN = 2;
    public static int STIMULATE_WEB_REPLACE = 3;
    public static int STIMULATE_WEB_CARDLOTTERY = 4;
    public static int STIMULATE_DOUBLE_BEAN = 5;

    //联系客服入口：原生页面 / H5 页面
    public static int TOUCHUSNATIVE = 1;
    public static int TOUCHUSH5 = 2;

    //广告渠道 id（同一种广告内各不相同）
    public static int TOUTIAO_OPENAD = 1;
    public static int TENCENT_OPENAD = 2;
    /**
     * Each default copies the first channel's value when the class is initialised, so a later
     * change to the channel field does not carry over.
     */
    public static int DEFAULT_OPENAD = TOUTIAO_OPENAD;
    public static int TOUTIAO_DRAWAD = 1;
    public static int TENCENT_DRAWAD = 2;
    public static int DEFAULT_DRAWAD = TOUTIAO_DRAWAD;
    public static int TOUTIAO_INSERTAD = 1;
    public static int TENCENT_INSERTAD = 2;
    public static int DEFAULT_INSERTAD = TOUTIAO_INSERTAD;
    public static int TOUTIAO_BANNERAD = 1;
    public static int TENCENT_BANNERAD = 2;
    /**
     * Rewarded video has a third channel id, 3, beyond the two that the other ad kinds share.
     */
    public static int TOUTIAO_STIMULATE = 1;
    public static int TENCENT_STIMULATE = 2;
    public static int SIGMOB_STIMULATE = 3;
    public static int DEFAULT_STIMULATE = TOUTIAO_STIMULATE;

    //视频观看时长（毫秒），H5 取分钟数
    public static long VIDEOSHOWTIME = 0;

    //作弊模式：陀螺仪读到真实晃动后关闭
    public static boolean isCheat = true;
}
