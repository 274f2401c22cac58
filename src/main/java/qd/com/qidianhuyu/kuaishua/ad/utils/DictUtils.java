/*
 * Keeps one list of channel ids per ad type, with each id repeated as many times as its weight,
 * and picks a random entry so that ids come up in proportion to their weights. The static create
 * methods fill the lists from an id-to-weight map, clearProb empties all five lists, and the
 * instance getters read them. When a list is empty, the getter falls back to a fixed Constants id.
 * The lists are static, so every caller shares them.
 */
package qd.com.qidianhuyu.kuaishua.ad.utils;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import qd.com.library.Constants;

public class DictUtils {

    private static DictUtils dictUtils;
    /**
     * Each list holds one entry per unit of weight, so its size is the sum of the configured
     * weights.
     */
    private static List<Integer> stimulateChannelIdList = new ArrayList<>();//激励视频权重列表
    private static List<Integer> openAdChannelIdList = new ArrayList<>();
    private static List<Integer> drawAdChannelIdList = new ArrayList<>();//draw广告
    private static List<Integer> insertAdChannelIdList = new ArrayList<>();//插屏广告
    private static List<Integer> bannerChannelIdList = new ArrayList<>();//banner广告
    /**
     * getInstance keeps a single instance, so every pick shares this one Random.
     */
    private Random random = new Random();
    public static DictUtils getInstance() {
        if (dictUtils == null) {
            dictUtils = new DictUtils();
        }
        return dictUtils;
    }

    /**
     * 获取当前的激励视频广告通道id
     */
    public int getStimulateChannelId() {
        Log.i("StimulateControl","size------>"+stimulateChannelIdList.size());
        if (stimulateChannelIdList != null && stimulateChannelIdList.size() != 0) {
            // A uniform index into the expanded list gives a weighted choice; with the list
            // [5,5,5,7], for example, 5 comes back about three times in four.
            return stimulateChannelIdList.get(random.nextInt(stimulateChannelIdList.size()));
        }
        // An empty list, meaning nothing has been configured yet or clearProb has run, falls back
        // to TOUTIAO_STIMULATE.
        return Constants.TOUTIAO_STIMULATE;
    }

    /**
     * 根据获取的渠道比例配置广告位比例
     */
    public static void createStimulateChannelId(Map<Integer,Integer> probMap) {
        // Appends rather than replaces, so a second call without clearProb adds the weights again.
        // A null map or a null weight is skipped, and a zero or negative weight adds nothing.
        // Example: {3:2, 4:1} appends 3, 3, 4.
        if (probMap != null ) {
            for (Integer key : probMap.keySet()) {
                Integer value = probMap.get(key);
                if (value != null) {
                    for (int i = 0; i < value; i++) {
                        stimulateChannelIdList.add(key);
                    }
                }
            }
        }
    }



    /**
     * Same weighted pick over the open-ad list, with TOUTIAO_OPENAD as the fallback.
     */
    public int getOpenAdChannelId() {
        if (openAdChannelIdList != null && openAdChannelIdList.size() != 0) {
            return openAdChannelIdList.get(random.nextInt(openAdChannelIdList.size()));
        }
        return Constants.TOUTIAO_OPENAD;
    }




    /**
     * 根据获取的渠道比例配置广告位比例
     */
    public static void createOpenAdChannelId(Map<Integer,Integer> probMap) {
        // Same expansion as createStimulateChannelId, appending into the open-ad list.
        if (probMap != null ) {
            for (Integer key : probMap.keySet()) {
                Integer value = probMap.get(key);
                if (value != null) {
                    for (int i = 0; i < value; i++) {
                        openAdChannelIdList.add(key);
                    }
                }
            }
        }
    }


    /**
     * Weighted pick over the draw list; when that list is empty it also falls back to
     * TOUTIAO_OPENAD.
     */
    public int getDrawAdChannelId() {
        if (drawAdChannelIdList != null && drawAdChannelIdList.size() != 0) {
            return drawAdChannelIdList.get(random.nextInt(drawAdChannelIdList.size()));
        }
        return Constants.TOUTIAO_OPENAD;
    }


    /**
     * Same expansion, appending into the draw list.
     */
    public static void createDrawAdChannelId(Map<Integer,Integer> probMap) {
        if (probMap != null ) {
            for (Integer key : probMap.keySet()) {
                Integer value = probMap.get(key);
                if (value != null) {
                    for (int i = 0; i < value; i++) {
                        drawAdChannelIdList.add(key);
                    }
                }
            }
        }
    }


    /**
     * Weighted pick over the insert list; when that list is empty it falls back to TOUTIAO_OPENAD.
     */
    public int getInsertAdChannelId() {
        if (insertAdChannelIdList != null && insertAdChannelIdList.size() != 0) {
            return insertAdChannelIdList.get(random.nextInt(insertAdChannelIdList.size()));
        }
        return Constants.TOUTIAO_OPENAD;
    }



    /**
     * Same expansion, appending into the insert list.
     */
    public static void createInsertAdChannelId(Map<Integer,Integer> probMap) {
        if (probMap != null ) {
            for (Integer key : probMap.keySet()) {
                Integer value = probMap.get(key);
                if (value != null) {
                    for (int i = 0; i < value; i++) {
                        insertAdChannelIdList.add(key);
                    }
                }
            }
        }
    }

    /**
     * Returns TOUTIAO_BANNERAD whether or not the banner list has entries; the list size is only
     * logged.
     */
    public int getBannerAdChannelId() {
        Log.i("StimulateControl","size------>"+bannerChannelIdList.size());
        if (bannerChannelIdList != null && bannerChannelIdList.size() != 0) {
            return Constants.TOUTIAO_BANNERAD;
        }
        return Constants.TOUTIAO_BANNERAD;
    }

    /**
     * 根据获取的渠道比例配置广告位比例
     */
    public static void createBannerAdChannelId(Map<Integer,Integer> probMap) {
        // Same expansion, appending into the banner list.
        if (probMap != null ) {
            for (Integer key : probMap.keySet()) {
                Integer value = probMap.get(key);
                if (value != null) {
                    for (int i = 0; i < value; i++) {
                        bannerChannelIdList.add(key);
                    }
                }
            }
        }
    }

    //清除权重
    public static void clearProb() {
        // The create methods only append, so this must run before the lists are rebuilt from a new
        // configuration.
        stimulateChannelIdList.clear();
        openAdChannelIdList.clear();
        drawAdChannelIdList.clear();
        insertAdChannelIdList.clear();
        bannerChannelIdList.clear();
    }

}
