package com.example.taodousdk.bean;

import java.io.Serializable;

/**
 * Config.adDataHashMap 中按广告 id 存放的广告数据（目前没有代码读写它的内容）
 */
public class AdBean implements Serializable {
}
