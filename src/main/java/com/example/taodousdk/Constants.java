package com.example.taodousdk;

/**
 * Ad types and channel ids are separate value sets, so equal numbers in both are fine.
 */
public class Constants {
    //开屏
    public static int OPENSCREENTYPE = 1;

    //广电通渠道id
    public static int GDTPLATID = 1;

    //本平台渠道id
    public static int TDPLATID = 0;

    public static int DRAWNATURALTYPE = 4;

    public static int FEEDNATURALTYPE = 5;
}
