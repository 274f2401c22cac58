/*
 * Replaces a named system typeface with one loaded from assets, using reflection on Typeface's
 * private statics. It covers both the typeface attribute and the fontFamily lookup. The two
 * replacements are tried separately and only logged on failure, so one can succeed without the
 * other.
 */
package qd.com.qidianhuyu.kuaishua.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * 用 assets 里的字体替换系统字体（如 "serif"）：布局里 typeface/fontFamily 为该名字的文字都用新字体
 */
public class FontsOverride {

    private static final String TAG = "FontsOverride";

    public static void setDefaultFont(Context context, String typefaceName, String fontAssetName) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontAssetName);
        //android:typeface="serif" 取的是 Typeface.SERIF
        try {
            // The name is upper-cased and '-' becomes '_' to match the static field; for example,
            // "sans-serif" becomes SANS_SERIF.
            Field field = Typeface.class.getDeclaredField(typefaceName.toUpperCase().replace('-', '_'));
            field.setAccessible(true);
            field.set(null, typeface);
        } catch (Exception e) {
            Log.w(TAG, "替换 Typeface 静态字体失败: " + e);
        }
        //android:fontFamily="serif" 取的是系统字体表
        try {
            Field field = Typeface.class.getDeclaredField("sSystemFontMap");
            field.setAccessible(true);
            @SuppressWarnings("unchecked")
            Map<String, Typeface> fontMap = (Map<String, Typeface>) field.get(null);
            // The key is the name as passed, because the fontFamily lookup uses that string
            // itself.
            fontMap.put(typefaceName, typeface);
        } catch (Exception e) {
            Log.w(TAG, "替换系统字体表失败: " + e);
        }
    }
}
