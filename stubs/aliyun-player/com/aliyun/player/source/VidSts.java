/*
 * Stand-in for the Aliyun player SDK (com.aliyun.player), not served by any registry:
 * only what the app's code names. A VOD video id with STS credentials; the app only names the type
 * (IVideoSourceModel.getVidStsSource), nothing plays one here.
 */
package com.aliyun.player.source;

public class VidSts {
}
