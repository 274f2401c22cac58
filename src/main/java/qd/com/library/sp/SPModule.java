package qd.com.library.sp;

/**
 * Static facade over SPUtils. Every value goes through the SPUtils singleton, so there is no
 * per-instance state.
 */
public class SPModule {

    /**
     * The string values are the stored key names, not the constant names. Changing a string makes
     * values saved under the old key unreadable.
     */
    private static final String KEY_APPISREGISTER = "keyappisregister";// 登录注册唯一key
    private static final String KEY_APPISFIRSTOPEN = "keyappisfirstopen";// 是否首次打开
    private static final String KEY_APPISLOGIN = "keyappzilogin";// 登录注册状态唯一key
    private static final String KEY_APPUSERID = "keyappuserid";// 登录注册唯一id
    private static final String KEY_APPTOKEN = "keyapptoken";// 用户token
    private static final String KEY_PHONE = "keyphone";// 用户手机号
    private static final String KEY_IVNVITECODE = "keyinvitecode";// 用户邀请码
    private static final String KEY_TODAYVIDEO = "keytodayvideo";// 每日看视频次数
    private static final String KEY_APPPASSWORD = "keyapppassword";// 用户登录密码
    private static final String KEY_APPACCOUNT = "keyappaccount";// 用户登录账号
    private static final String KEY_ALIVIDEOERRORMSG= "keyalivideoerrormsg";// 解析抓取异常
    private static final String KEY_DEVICETOKEN= "keydevicetoken";// 设备token
    private static final String KEY_ISREPEATSHOW = "keyisrepeatshow";// 重复观看
    private static final String KEY_ISSLIDESHOW = "keyisslideshow";// 滑动观看
    private static final String KEY_ISFIVESHOW = "keyisfiveshow";// 连续五次
    private static final String KEY_ISGOONSHOW = "keyisgoonshow";// 继续观看
    /**
     * 退出登录后需要清空的参数
     */
    public static void setCancelAccount(){
        // Clears only session data. The first-open flag, device token and parse error stay stored
        // across logout.
        setAppislogin(false);
        setPhone("");
        // 0 is the same value getUserId returns when nothing is stored, so "logged out" and "never
        // set" look identical.
        setUserId(0);
        setAppToken("");
        setInviteCode("");
        setTodayVideo(0);
        setRepeatShow(false);
        setSlideShow(false);
        setGoonShow(false);
        setFiveshow(false);
    }
    /**
     * 设置 APP 是否是登录状态
     *
     * @param isLogin APP是否是登录状态
     */
    public static void setAppislogin(boolean isLogin) {
        SPUtils.getInstance().putBoolean(KEY_APPISLOGIN, isLogin);
    }

    /**
     * 获取 APP 是否是登录状态
     *
     * @return true 是登录状态 false 不是登录状态
     */
    public static boolean getAppisLogin() {
        return SPUtils.getInstance().getBoolean(KEY_APPISLOGIN, false);
    }


    /**
     * 登录和注册的后缀判断
     *
     * @param tag 后缀加 needlogin 才会进行判断
     * @return true 已登录或无需登录 false 未登录
     */
    public static boolean getAppisLogin(String tag) {
        // A tag without "needlogin" always counts as logged in, whatever is stored. A null tag
        // throws NullPointerException.
        if (!tag.contains("needlogin")) {
            return true;
        }
        return SPUtils.getInstance().getBoolean(KEY_APPISLOGIN, false);
    }

    /**
     * 设置 应用是否是第一次打开
     *
     * @param isFirstOpen APP是否是第一次打开
     */
    public static void setAppIsFirstOpen(boolean isFirstOpen) {
        SPUtils.getInstance().putBoolean(KEY_APPISFIRSTOPEN, isFirstOpen);
    }

    /**
     * 获取 APP 是否是第一次打开
     *
     * @param tag 包含 firstopen 才会进行判断
     * @return true 是第一次打开 false 不是第一次打开
     */
    public static boolean getAppIsFirstOpen(String tag) {
        // A tag without "firstopen" always reports false, so the stored flag is read only for
        // tagged callers.
        if (!tag.contains("firstopen")) {
            return false;
        }
        // Defaults to true, so a fresh install reports first open until setAppIsFirstOpen(false)
        // is written.
        return SPUtils.getInstance().getBoolean(KEY_APPISFIRSTOPEN, true);
    }
    /**
     * Same stored flag and default as the tagged variant, but without the tag check.
     */
    public static boolean getAppIsFirstOpen() {
        return SPUtils.getInstance().getBoolean(KEY_APPISFIRSTOPEN, true);
    }
    /**
     * 设置 用户id
     *
     * @param userId 用户id
     */
    public static void setUserId(int userId) {
        SPUtils.getInstance().putInt(KEY_APPUSERID, userId);
    }

    /**
     * 获取 用户Id
     *
     * @return 用户id
     */
    public static int getUserId() {
        // Returns 0 when no id has been stored.
        return SPUtils.getInstance().getInt(KEY_APPUSERID, 0);
    }

    /**
     * 设置 用户token
     *
     * @param token 用户token
     */
    public static void setAppToken(String token) {
        SPUtils.getInstance().putString(KEY_APPTOKEN, token);
    }

    /**
     * 获取 用户token
     *
     * @return 用户token
     */
    public static String getAppToken() {
        // Returns "" when no token has been stored; setCancelAccount also writes "".
        return SPUtils.getInstance().getString(KEY_APPTOKEN, "");
    }

    /**
     * 设置 phone
     *
     * @param phone 手机号
     */
    public static void setPhone(String phone) {
        SPUtils.getInstance().putString(KEY_PHONE, phone);
    }

    /**
     * 获取 phone
     *
     * @return phone
     */
    public static String getPhone() {
        return SPUtils.getInstance().getString(KEY_PHONE, "");
    }

    /**
     * 设置 邀请码
     *
     * @param inviteCode 邀请码
     */
    public static void setInviteCode(String inviteCode) {
        SPUtils.getInstance().putString(KEY_IVNVITECODE, inviteCode);
    }

    /**
     * 获取 邀请码
     *
     * @return 邀请码
     */
    public static String getInviteCode() {
        return SPUtils.getInstance().getString(KEY_IVNVITECODE, "");
    }

    /**
     * 设置 每日可观看次数
     *
     * @param todayVideo 每日可观看次数
     */
    public static void setTodayVideo(int todayVideo) {
        SPUtils.getInstance().putInt(KEY_TODAYVIDEO, todayVideo);
    }

    /**
     * 获取 每日可观看次数
     *
     * @return 每日可观看次数
     */
    public static int getTodayVideo() {
        // Returns 0 before the first write and after logout.
        return SPUtils.getInstance().getInt(KEY_TODAYVIDEO, 0);
    }

    /**
     * 设置 解析异常
     *
     * @param error 异常
     */
    public static void setAliError(String error) {
        SPUtils.getInstance().putString(KEY_ALIVIDEOERRORMSG, error);
    }

    /**
     * 获取 解析异常
     *
     * @return 异常
     */
    public static String getError() {
        // Unlike the other string getters, the fallback here is a fixed message rather than "".
        return SPUtils.getInstance().getString(KEY_ALIVIDEOERRORMSG, "没有抓到内容");
    }

    /**
     * 设置 设备token
     *
     * @param deviceToken 设备token
     */
    public static void setKeyDevicetoken(String deviceToken) {
        SPUtils.getInstance().putString(KEY_DEVICETOKEN, deviceToken);
    }

    /**
     * 获取 设备token
     *
     * @return 设备token
     */
    public static String getKeyDevicetoken() {
        return SPUtils.getInstance().getString(KEY_DEVICETOKEN, "");
    }

    /**
     * 设置 可重复观看
     *
     * @param isRepeatShow 是否可重复观看
     */
    public static void setRepeatShow(boolean isRepeatShow) {
        SPUtils.getInstance().putBoolean(KEY_ISREPEATSHOW, isRepeatShow);
    }

    /**
     * 获取 可重复观看
     *
     * @return 是否可重复观看
     */
    public static boolean getRepeatShow() {
        return SPUtils.getInstance().getBoolean(KEY_ISREPEATSHOW, false);
    }

    /**
     * 设置 可滑动观看
     *
     * @param isSlideShow 是否可滑动观看
     */
    public static void setSlideShow(boolean isSlideShow) {
        SPUtils.getInstance().putBoolean(KEY_ISSLIDESHOW, isSlideShow);
    }

    /**
     * 获取 可滑动观看
     *
     * @return 是否可滑动观看
     */
    public static boolean getSlideShow() {
        return SPUtils.getInstance().getBoolean(KEY_ISSLIDESHOW, false);
    }

    /**
     * 设置 连续五次
     *
     * @param isFiveShow 是否连续五次
     */
    public static void setFiveshow(boolean isFiveShow) {
        SPUtils.getInstance().putBoolean(KEY_ISFIVESHOW, isFiveShow);
    }

    /**
     * 获取 连续五次
     *
     * @return 是否连续五次
     */
    public static boolean getFiveShow() {
        return SPUtils.getInstance().getBoolean(KEY_ISFIVESHOW, false);
    }

    /**
     * 设置 继续观看
     *
     * @param isGoonShow 是否继续观看
     */
    public static void setGoonShow(boolean isGoonShow) {
        SPUtils.getInstance().putBoolean(KEY_ISGOONSHOW, isGoonShow);
    }

    /**
     * 获取 继续观看
     *
     * @return 是否继续观看
     */
    public static boolean getGoonShow() {
        return SPUtils.getInstance().getBoolean(KEY_ISGOONSHOW, false);
    }
}
