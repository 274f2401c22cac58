package qd.com.library.common;

/**
 * 应用配置：各平台密钥（占位值，发布时填入真实值）及运行中改写的开关
 * （与 com.example.taodousdk.Config 的 SDK 地址无关）
 */
public class Config {
    //接口签名密钥
    public static String DealKey = "YOUR_SIGN_KEY";
    //阿里云号码认证密钥
    public static String OAUTH = "YOUR_ALIYUN_AUTH_SECRET";
    //友盟推送
    public static String UMMessageSecret = "YOUR_UMENG_MESSAGE_SECRET";
    //OPPO 推送
    public static String OPPOAppKey = "YOUR_OPPO_APP_KEY";
    public static String OPPOAppSecret = "YOUR_OPPO_APP_SECRET";
    //小米推送
    public static String XIAOMIAppId = "YOUR_XIAOMI_APP_ID";
    public static String XIAOMIAppKey = "YOUR_XIAOMI_APP_KEY";

    //财神弹窗（rewardPop 返回 draw 时为 true）
    public static boolean MAMMON_POP = false;
    //分享链接（启动时由 userShareUrl 接口获取）
    public static String SHARE_URL = "";
}
