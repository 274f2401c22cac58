/*
 * Keeps the app's version strings and turns them into numbers. It makes the number sent for H5
 * content by joining the digits of the current version. It also builds the displayed version
 * labels by mapping the install channel, read from manifest meta-data, to a numeric channel ID.
 * VERSION_SHOW_OFFICIAL is computed once, when the class is first loaded.
 */
package qd.com.qidianhuyu.kuaishua.app;

public class VersionRecord {


    private static String VERSION_06 = "1.3.1";
    private static String VERSION_07 = "1.3.4";
    public static String VERSION_CURRENT = VERSION_07;
    public static String VERSION_3 = "1.2.0";
    private static String VERSION_4 = "1.2.1";
    private static String VERSION_5 = "1.2.2";

    public static String VERSION_SHOW_TEST = "V" + VERSION_CURRENT + "_0";
    /**
     * With no channel meta-data the fallback "GF_Channel_01" maps to 10, giving "V1.3.4_1_10".
     */
    public static String VERSION_SHOW_OFFICIAL = "V" + VERSION_CURRENT + "_1_" + getChannelId(QiDianHuYuApplication.getAppMetaData(QiDianHuYuApplication.getsApplication(), "TENCENT_CHANNEL"));


    /**
     * Drops the dots and parses the rest, so "1.3.4" becomes "134". Multi-digit parts run
     * together, so "1.10.0" would give 1100.
     */
    public static int getH5Version() {

        String versionCurrentArr[] = VERSION_CURRENT.split("\\.");
        StringBuffer buffer = new StringBuffer();

        for (int start = 0; start < versionCurrentArr.length; start++) {
            buffer.append(versionCurrentArr[start]);
        }

        return Integer.parseInt(buffer.toString());
    }


    /**
     * Matches exact, case-sensitive strings. Most map to 1–12, while an unrecognised channel gives
     * 300.
     */
    public static int getChannelId(String channel) {
        if (channel.equals("GF_Channel_01")) {
            return 10;
        } else if (channel.equals("OPPO_channel_01")) {
            return 1;
        } else if (channel.equals("HUAWEI_Channel_02")) {
            return 2;
        } else if (channel.equals("YINGYONGBAO_Channel_03")) {
            return 3;
        } else if (channel.equals("XIAOMI_Channel_04")) {
            return 4;
        } else if (channel.equals("MEIZU_Channel_05")) {
            return 5;
        } else if (channel.equals("VIVO_Channel_06")) {
            return 6;
        } else if (channel.equals("QD_Channel_100")) {
            return 7;
        } else if (channel.equals("360_Channel_07")) {
            return 8;
        } else if (channel.equals("QD_Channel_001")) {
            return 9;
        } else if (channel.equals("QTT_Channel_11")) {
            return 11;
        } else if (channel.equals("QTT_Channel_12")) {
            return 12;
        }else {
            return 300;
        }
    }

}
