/*
 * Empty Gson target; parsing succeeds but keeps no response fields.
 */
package qd.com.qidianhuyu.kuaishua.bean.reponse;

public class StimulateTimeReponseBean {
}
