/*
 * Gson target for the current user's profile response. Each JSON key maps to one field through its
 * annotation, and the getters and setters pass values through unchanged. Most numbers are
 * primitive ints, so a key missing from the response reads as 0. todayViewMin is the one boxed
 * Integer, so it reads as null when absent. toString dumps every field for logging.
 */
package qd.com.qidianhuyu.kuaishua.bean.reponse;

import com.google.gson.annotations.SerializedName;

public class MineInfoReponseBean {

    //用户id
    @SerializedName("id")
    private int id;
    //用户名
    @SerializedName("username")
    private String username;
    //头像
    @SerializedName("head_photo_url")
    private String head_photo_url;
    //身份标识
    @SerializedName("source")
    private int source;
    //邀请码
    @SerializedName("invite_code")
    private String invite_code;
    //手机号
    @SerializedName("phone")
    private String phone;
    //微信号
    @SerializedName("wxChat")
    private String wxChat;
    //余额
    @SerializedName("balance")
    private int balance;
    //是否VIP
    @SerializedName("is_vip")
    private int is_vip;
    /**
     * For sex, is_vip, source and the other int fields, 0 is both the default for a missing key
     * and a possible real value, so the two cannot be told apart here.
     */
    @SerializedName("sex")
    private int sex;
    @SerializedName("address")
    private String address;
    @SerializedName("email")
    private String email;
    @SerializedName("job")
    private String job;
    /**
     * The annotation keeps the mixed-case key "ID_card" exactly, because Gson matches names
     * case-sensitively.
     */
    @SerializedName("ID_card")
    private String ID_card;
    //上次登录时间
    @SerializedName("login_time")
    private int login_time;
    //注册时间
    @SerializedName("create_time")
    private int create_time;
    //当日收益
    @SerializedName("todayBean")
    private String todayBean;

    //今日有效观看分钟数
    @SerializedName("todayViewMin")
    private Integer todayViewMin;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHead_photo_url() {
        return head_photo_url;
    }

    public void setHead_photo_url(String head_photo_url) {
        this.head_photo_url = head_photo_url;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWxChat() {
        return wxChat;
    }

    public void setWxChat(String wxChat) {
        this.wxChat = wxChat;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getID_card() {
        return ID_card;
    }

    public void setID_card(String ID_card) {
        this.ID_card = ID_card;
    }

    public int getLogin_time() {
        return login_time;
    }

    public void setLogin_time(int login_time) {
        this.login_time = login_time;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public String getTodayBean() {
        return todayBean;
    }

    public void setTodayBean(String todayBean) {
        this.todayBean = todayBean;
    }


    /**
     * May return null when the key was absent. Auto-unboxing it into an int would then throw a
     * NullPointerException.
     */
    public Integer getTodayViewMin() {
        return todayViewMin;
    }

    public void setTodayViewMin(Integer todayViewMin) {
        this.todayViewMin = todayViewMin;
    }

    /**
     * Every field is printed, including phone, email and ID_card. todayViewMin is wrapped in
     * quotes like a string, so a null shows as 'null'.
     */
    @Override
    public String toString() {
        return "MineInfoReponseBean{" +
                "id=" + id +
                ", username='" + username + '\'' +
                ", head_photo_url='" + head_photo_url + '\'' +
                ", source=" + source +
                ", invite_code='" + invite_code + '\'' +
                ", phone='" + phone + '\'' +
                ", wxChat='" + wxChat + '\'' +
                ", balance=" + balance +
                ", is_vip=" + is_vip +
                ", sex=" + sex +
                ", address='" + address + '\'' +
                ", email='" + email + '\'' +
                ", job='" + job + '\'' +
                ", ID_card='" + ID_card + '\'' +
                ", login_time=" + login_time +
                ", create_time=" + create_time +
                ", todayBean='" + todayBean + '\'' +
                ", todayViewMin='" + todayViewMin + '\'' +
                '}';
    }
}
