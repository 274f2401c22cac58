package qd.com.qidianhuyu.kuaishua.bean;

/**
 * Describe :基础请求体
 * <p>
 */
public abstract class BaseRequestBean {
    /**
     * Returns this request's key=value pairs for signing; requests without parameters return null.
     */
    public abstract String getSignTerm();
}
