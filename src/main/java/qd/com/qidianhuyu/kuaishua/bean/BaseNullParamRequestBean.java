package qd.com.qidianhuyu.kuaishua.bean;

/**
 * Describe :通用无参数请求体
 * <p>
 */
public abstract class BaseNullParamRequestBean extends BaseRequestBean {
}
