/*
 * Holds app-wide mutable flags; the prize switch stays on while eggCount is positive.
 */
package qd.com.qidianhuyu.kuaishua.app;

public class AppSwitch {
    public static boolean CircleProgressComplete=false;
    public static boolean AdIsClick =false;

    /**
     * 大奖开关
     */
    public static boolean isEggShow() {
        return eggCount > 0;
    }
    public static int eggCount = 10;


}
