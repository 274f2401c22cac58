package qd.com.qidianhuyu.kuaishua.bean.reponse;

/**
 * Describe :手机号认证登录验证码
 * <p>
 */
public class PhoneAuthCodeReponseBean {
}
