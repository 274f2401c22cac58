/*
 * Abstract parent of the ad rule beans, each of which maps ad-type constants to ints.
 */
package qd.com.qidianhuyu.kuaishua.ad.bean;

import java.util.Map;

//所有广告Bean的父类
public abstract class BaseAdRuleBean {
    abstract public Map<Integer, Integer> getAdProbNum();
}
