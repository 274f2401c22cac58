/*
 * Declares an empty class in the sigmob package with no members.
 */
package qd.com.qidianhuyu.kuaishua.ad.sigmob;

public class SigMobHolder {
}
