package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import static stubserver.StubServer.readJson;
import static stubserver.StubServer.resource;
import static stubserver.StubServer.send;
import static stubserver.StubServer.str;

/**
 * Stand-in for the app's back end, which can't be had: every endpoint of QDApi.ApiService under
 * /index/ (paths case-sensitive, as the app sends them). Requests are the app's envelope
 * {data, type, token, timestamp, sign}; answers are {code, msg, data} with code 0 on success,
 * {@link #FAILED} when the request is refused and {@link #NOT_LOGGED_IN} when the envelope's
 * token is missing or unknown. State lives in memory: users (keyed by phone, WeChat openid and
 * carrier token), their token, beans and today's figures, SMS codes, invite codes; the video
 * feed comes from videos.json beside this class. The envelope's sign is not checked.
 */
public final class Backend {

    public static final int SUCCESS = 0;
    /** Request refused (wrong SMS code, used nonce, limit reached...): QDApi.ApiCode.ERROR. */
    public static final int FAILED = 1000;
    public static final int NOT_LOGGED_IN = 1001;

    static final int PAGE_SIZE = 4;
    /** The app counts down from the same number (AppSwitch.eggCount). */
    static final int EGGS_PER_DAY = 10;
    static final int SHARE_REWARD = 100;
    static final int INVITE_REWARD = 200;
    static final String SHARE_URL = "http://app.example/h5/invite.html";

    private final StubServer server;
    private final JsonArray videos;
    private final Random random = new Random();
    private final Map<String, User> byToken = new HashMap<>();
    private final Map<String, User> byPhone = new HashMap<>();
    private final Map<String, User> byOpenid = new HashMap<>();
    private final Map<String, User> byCarrier = new HashMap<>();
    private final Map<String, User> byInviteCode = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Set<String> usedNonces = new HashSet<>();
    private int nextUserId = 10001;

    private static final class User {
        int id, source, balance, createTime, loginTime, abnormalReports, stealGoldTimes;
        String username, openid, carrier, inviteCode, token;
        String headPhoto = "", phone = "", wxChat = "";
        User invitedBy;
        boolean boxShown;
        // 当日数据，换日清零
        LocalDate day = LocalDate.now();
        int todayBean, todayViewMin, rewards, lastReward, eggs;
        boolean lastRewardDoubled, shared;

        void earn(int beans) {
            balance += beans;
            todayBean += beans;
        }
    }

    /** Thrown by an endpoint to answer with a failure code and the server's message. */
    private static final class Refused extends Exception {
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public Backend(StubServer server) {
        this.server = server;
        videos = loadVideos();
    }

    public void mount(HttpServer http) {
        http.createContext("/index/", this::handle);
    }

    /** The last SMS code sent to this phone and not used yet (what the user reads on the phone). */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/index/".length());
        JsonObject reply = new JsonObject();
        int status = 200;
        try {
            JsonObject envelope = readJson(exchange.getRequestBody());
            JsonObject d = envelope.has("data") && envelope.get("data").isJsonObject()
                    ? envelope.getAsJsonObject("data") : new JsonObject();
            JsonElement data;
            synchronized (this) {
                data = answer(path, d, envelope);
            }
            status = data == null ? 404 : 200;
            reply.addProperty("code", data == null ? 404 : SUCCESS);
            reply.addProperty("msg", data == null ? "no such endpoint" : "success");
            reply.add("data", data);
        } catch (Refused r) {
            reply.addProperty("code", r.code);
            reply.addProperty("msg", r.getMessage());
        } catch (RuntimeException e) {
            // a body that is no JSON object, or a field missing or of the wrong type
            status = 400;
            reply.addProperty("code", 400);
            reply.addProperty("msg", "bad request: " + e);
        }
        System.out.println("[backend] " + path + " -> " + reply.get("code") + " " + reply.get("msg").getAsString());
        send(exchange, status, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private JsonElement answer(String path, JsonObject d, JsonObject envelope) throws Refused {
        User u;
        switch (path) {
            case "Login/sendSms":
                return sendSms(str(d, "phone"));
            case "Login/index":
                return phoneLogin(d);
            case "Login/WechatLogin":
                return wechatLogin(d);
            case "Login/quickLogin":
                return quickLogin(d);
            case "Login/keep":
                u = user(envelope);
                u.loginTime = now();
                return obj("token", u.token);
            case "Login/LoginOut":
                u = user(envelope);
                byToken.remove(u.token);
                u.token = null;
                return new JsonArray();
            case "user/userCancel":
                u = user(envelope);
                byToken.remove(u.token);
                u.token = null;
                byPhone.values().remove(u);
                byOpenid.values().remove(u);
                byCarrier.values().remove(u);
                byInviteCode.remove(u.inviteCode);
                return new JsonArray();
            case "user/monitorAbnormal":
                user(envelope).abnormalReports++;
                return new JsonObject();
            case "user/userShareUrl":
                return obj("share_url", SHARE_URL);
            case "User/fillCode":
                return fillCode(user(envelope), str(d, "invite_code"));
            case "User/getBaseInfo":
                return baseInfo(user(envelope));
            case "login/bindingInfo":
                return bind(user(envelope), d);
            case "task/rewardPop":
                return rewardPop(user(envelope));
            case "task/addStealGoldTimes":
                u = user(envelope);
                u.stealGoldTimes++;
                return obj("times", u.stealGoldTimes);
            case "task/doubleReward":
                return doubleReward(user(envelope), d.get("gold").getAsInt());
            case "Video/radioReward":
                return radioReward(user(envelope), d, envelope.get("timestamp").getAsInt());
            case "video/shareReward":
                u = user(envelope);
                if (u.shared) {
                    throw new Refused(FAILED, "今日分享奖励已领取");
                }
                u.shared = true;
                u.earn(SHARE_REWARD);
                return obj("num", SHARE_REWARD);
            case "video/smashGoldEggs":
                u = user(envelope);
                if (u.eggs >= EGGS_PER_DAY) {
                    throw new Refused(FAILED, "今日金蛋已砸完，明天再来");
                }
                int egg = 20 + 10 * u.eggs++;
                u.earn(egg);
                u.lastRewardDoubled = false;
                return obj("num", egg);
            case "Video/getNewList":
            case "Video/getlist":
                return page(d.has("page") ? d.get("page").getAsInt() : 1);
            case "Video/incentiveVideo":
                JsonArray incentive = new JsonArray();
                for (int i = 0; i < 2 && i < videos.size(); i++) {
                    JsonObject v = video(i);
                    v.addProperty("type", 2);
                    incentive.add(v);
                }
                return incentive;
            case "Activity/getConfContent":
                JsonArray conf = new JsonArray();
                conf.add(conf("每日签到领豆子，连续 7 天额外奖励", "media/image.png"));
                conf.add(conf("邀请好友填写你的邀请码，每位得 200 豆子", "media/image.png"));
                return conf;
            case "video/advshow":
                return advShow();
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- 登录

    private JsonElement sendSms(String phone) throws Refused {
        if (!phone.matches("1\\d{10}")) {
            throw new Refused(FAILED, "手机号格式不正确");
        }
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(phone, code);
        System.out.println("[backend] SMS code for " + phone + ": " + code);
        return new JsonPrimitive("验证码已发送");
    }

    private JsonElement phoneLogin(JsonObject d) throws Refused {
        String phone = str(d, "phone");
        String code = smsCodes.get(phone);
        if (code == null) {
            throw new Refused(FAILED, "请先获取验证码");
        }
        if (!d.has("code") || d.get("code").getAsInt() != Integer.parseInt(code)) {
            throw new Refused(FAILED, "验证码错误");
        }
        smsCodes.remove(phone);
        User u = byPhone.get(phone);
        if (u == null) {
            u = newUser(1, "用户" + phone.substring(7));
            u.phone = phone;
            byPhone.put(phone, u);
        }
        login(u);
        JsonObject o = obj("userId", u.id);
        o.addProperty("token", u.token);
        o.addProperty("invite_codes", u.inviteCode);
        return o;
    }

    private JsonElement wechatLogin(JsonObject d) throws Refused {
        JsonObject info = wechatInfo(d);
        String openid = str(info, "openid");
        User u = byOpenid.get(openid);
        if (u == null) {
            u = newUser(2, str(info, "nickname").isEmpty() ? "微信用户" : str(info, "nickname"));
            u.openid = openid;
            u.wxChat = u.username;
            u.headPhoto = str(info, "headimgurl");
            byOpenid.put(openid, u);
        }
        login(u);
        return loginReply(u);
    }

    private JsonElement quickLogin(JsonObject d) throws Refused {
        String carrierToken = str(d, "token");
        if (carrierToken.isEmpty()) {
            throw new Refused(FAILED, "一键登录失败，请使用验证码登录");
        }
        User u = byCarrier.get(carrierToken);
        if (u == null) {
            u = newUser(3, "用户" + md5(carrierToken).substring(0, 4));
            u.carrier = carrierToken;
            byCarrier.put(carrierToken, u);
        }
        login(u);
        return loginReply(u);
    }

    private User newUser(int source, String name) {
        User u = new User();
        u.id = nextUserId++;
        u.source = source;
        u.username = name;
        u.createTime = now();
        do {
            u.inviteCode = Integer.toString(100000 + random.nextInt(900000), 36).toUpperCase();
        } while (byInviteCode.containsKey(u.inviteCode));
        byInviteCode.put(u.inviteCode, u);
        return u;
    }

    /** A new token for the user; the one from an earlier login stops working. */
    private void login(User u) {
        byToken.remove(u.token);
        u.token = UUID.randomUUID().toString().replace("-", "");
        u.loginTime = now();
        byToken.put(u.token, u);
    }

    private JsonObject loginReply(User u) {
        JsonObject o = obj("userId", u.id);
        o.addProperty("token", u.token);
        o.addProperty("invite_code", u.inviteCode);
        return o;
    }

    private User user(JsonObject envelope) throws Refused {
        String token = str(envelope, "token");
        if (token.isEmpty()) {
            throw new Refused(NOT_LOGGED_IN, "请先登录");
        }
        User u = byToken.get(token);
        if (u == null) {
            throw new Refused(NOT_LOGGED_IN, "登录已失效，请重新登录");
        }
        if (!u.day.equals(LocalDate.now())) {
            u.day = LocalDate.now();
            u.todayBean = u.todayViewMin = u.rewards = u.lastReward = u.eggs = 0;
            u.shared = u.lastRewardDoubled = false;
        }
        return u;
    }

    // ---------------------------------------------------------------- 用户

    private JsonElement baseInfo(User u) {
        JsonObject o = obj("id", u.id);
        o.addProperty("username", u.username);
        o.addProperty("head_photo_url", u.headPhoto);
        o.addProperty("source", u.source);
        o.addProperty("invite_code", u.inviteCode);
        o.addProperty("phone", u.phone);
        o.addProperty("wxChat", u.wxChat);
        o.addProperty("balance", u.balance);
        o.addProperty("is_vip", 0);
        o.addProperty("login_time", u.loginTime);
        o.addProperty("create_time", u.createTime);
        o.addProperty("todayBean", String.valueOf(u.todayBean));
        o.addProperty("todayViewMin", u.todayViewMin);
        return o;
    }

    private JsonElement fillCode(User u, String code) throws Refused {
        User inviter = byInviteCode.get(code.toUpperCase());
        if (inviter == null) {
            throw new Refused(FAILED, "邀请码不存在");
        }
        if (inviter == u) {
            throw new Refused(FAILED, "不能填写自己的邀请码");
        }
        if (u.invitedBy != null) {
            throw new Refused(FAILED, "已填写过邀请码");
        }
        u.invitedBy = inviter;
        inviter.earn(INVITE_REWARD);
        return new JsonPrimitive("邀请码填写成功");
    }

    private JsonElement bind(User u, JsonObject d) throws Refused {
        if (!d.has("type") || d.get("type").getAsInt() != 1) {
            throw new Refused(FAILED, "不支持的绑定类型");
        }
        JsonObject info = wechatInfo(d);
        String openid = str(info, "openid");
        User owner = byOpenid.get(openid);
        if (owner != null && owner != u) {
            throw new Refused(FAILED, "该微信已绑定其他账号");
        }
        byOpenid.remove(u.openid);
        u.openid = openid;
        u.wxChat = str(info, "nickname");
        byOpenid.put(openid, u);
        return new JsonPrimitive("绑定成功");
    }

    private JsonObject wechatInfo(JsonObject d) throws Refused {
        try {
            JsonObject info = new JsonParser().parse(str(d, "wechat_userinfo")).getAsJsonObject();
            if (!str(info, "openid").isEmpty()) {
                return info;
            }
        } catch (RuntimeException ignored) {
            // not a JSON object
        }
        throw new Refused(FAILED, "微信信息有误");
    }

    // ---------------------------------------------------------------- 任务与奖励

    /**
     * boxStates: "1" the first time a new user is asked (the new-user box), then "false";
     * canShare: "1" while today's share reward is still open; draw: gold eggs left today, or "".
     */
    private JsonElement rewardPop(User u) {
        JsonObject o = obj("boxStates", u.boxShown ? "false" : "1");
        u.boxShown = true;
        o.addProperty("canShare", u.shared ? "0" : "1");
        o.addProperty("draw", u.eggs < EGGS_PER_DAY ? String.valueOf(EGGS_PER_DAY - u.eggs) : "");
        return o;
    }

    /**
     * A watched reward video. pem must be md5(md5(nonce_str + timestamp + "sVideo")) of this
     * envelope's timestamp and the nonce unused; the reward falls from 200 by 30 with each one
     * taken today (at least 50), and each counts as a minute of watching.
     */
    private JsonElement radioReward(User u, JsonObject d, int timestamp) throws Refused {
        String nonce = str(d, "nonce_str");
        if (nonce.isEmpty() || !str(d, "pem").equals(md5(md5(nonce + timestamp + "sVideo")))) {
            throw new Refused(FAILED, "奖励校验失败");
        }
        if (!usedNonces.add(nonce)) {
            throw new Refused(FAILED, "奖励已领取，请勿重复提交");
        }
        int num = Math.max(50, 200 - 30 * u.rewards++);
        u.earn(num);
        u.todayViewMin++;
        u.lastReward = num;
        u.lastRewardDoubled = false;
        return obj("num", num);
    }

    /**
     * Doubles the award the app sends (a reward video's, an egg's, an H5 box or sign-in) once: the
     * gold just doubled is refused again until this server gives a new award (reward video, egg);
     * answers the doubled sum.
     */
    private JsonElement doubleReward(User u, int gold) throws Refused {
        if (gold <= 0) {
            throw new Refused(FAILED, "没有可翻倍的奖励");
        }
        if (u.lastRewardDoubled && gold == u.lastReward) {
            throw new Refused(FAILED, "翻倍奖励已领取");
        }
        u.lastReward = gold;
        u.lastRewardDoubled = true;
        u.earn(gold);
        return obj("num", gold * 2);
    }

    /** The operator's open-screen ad switch (1 on) that advshow reports. */
    public volatile int openScreen = 1;

    private JsonElement advShow() {
        JsonObject o = obj("OpenScreen", openScreen);
        o.addProperty("Streaming", 1);
        o.addProperty("Screen", 1);
        o.add("OpenScreenProb", weights(5, 5, -1));
        o.add("FeedProb", weights(10, 0, -1));
        o.add("IncentiveProb", weights(6, 3, 1));
        o.add("PopupProb", weights(5, 5, -1));
        o.add("bannerProb", weights(5, 5, -1));
        return o;
    }

    private static JsonObject weights(int toutiao, int tencent, int sig) {
        JsonObject o = obj("Toutiao", toutiao);
        o.addProperty("Tencent", tencent);
        if (sig >= 0) {
            o.addProperty("Sig", sig);
        }
        return o;
    }

    // ---------------------------------------------------------------- 视频

    /** Page (from 1) of the feed; past the end an empty list. */
    private JsonElement page(int page) {
        JsonArray list = new JsonArray();
        for (int i = (Math.max(page, 1) - 1) * PAGE_SIZE; i < videos.size() && list.size() < PAGE_SIZE; i++) {
            list.add(video(i));
        }
        return list;
    }

    private JsonObject video(int i) {
        JsonObject v = videos.get(i).getAsJsonObject().deepCopy();
        v.addProperty("type", 1);
        v.addProperty("cover_url", server.url() + str(v, "cover_url"));
        v.addProperty("video_url", server.url() + str(v, "video_url"));
        return v;
    }

    private JsonObject conf(String description, String img) {
        JsonObject o = obj("description", description);
        o.addProperty("img", server.url() + img);
        return o;
    }

    /** videos.json beside this class (see StubServer.resource). */
    private static JsonArray loadVideos() {
        byte[] json = resource("videos.json");
        if (json == null) {
            System.err.println("[backend] stubserver/videos.json not found: the video feed is empty");
            return new JsonArray();
        }
        return new JsonParser().parse(new String(json, StandardCharsets.UTF_8)).getAsJsonArray();
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject obj(String key, Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof Number) {
            o.addProperty(key, (Number) value);
        } else {
            o.addProperty(key, (String) value);
        }
        return o;
    }

    private static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

}
