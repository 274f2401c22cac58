package qd.com.qidianhuyu.kuaishua.bean.reponse;

/**
 * Describe :上报接口返回数据
 * <p>
 */
public class MonitorAbnormalReponseBean {
}
