/*
 * Empty class with no fields or methods, holding no ad logic.
 */
package qd.com.qidianhuyu.kuaishua.ad.tencent;

public class TencentTableScreenAd {
}
