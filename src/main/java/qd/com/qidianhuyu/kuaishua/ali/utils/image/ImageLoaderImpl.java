/*
 * Builds Glide requests for an image URL and returns them unstarted; the caller starts loading by
 * calling into. The overload with ImageLoaderOptions chooses the decoded type, a placeholder and a
 * thumbnail before loading.
 */
package qd.com.qidianhuyu.kuaishua.ali.utils.image;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import qd.com.qidianhuyu.kuaishua.ali.GlideRequests;

/**
 * 图片加载（Glide）：返回的请求由调用方 into(ImageView)，请求随 context 的生命周期取消
 */
public class ImageLoaderImpl {

    public RequestBuilder<?> loadImage(Context context, String url) {
        return requests(context).load(url);
    }

    public RequestBuilder<?> loadImage(Context context, String url, ImageLoaderOptions options) {
        GlideRequests requests = requests(context);
        // asBitmap yields a Bitmap result; otherwise a Drawable is loaded, which also covers
        // animated images.
        RequestBuilder<?> request = options.isAsBitmap() ? requests.asBitmap() : requests.asDrawable();
        request = request.load(url);
        // A placeholder resource id of 0 means none, so a placeholder is only applied when an id
        // was set.
        if (options.getPlaceholder() != 0) {
            request = request.apply(RequestOptions.placeholderOf(options.getPlaceholder()));
        }
        if (options.getThumbnail() > 0) {
            // Glide's float thumbnail loads the same image at that size multiplier (for example
            // 0.1) first and shows it until the full image arrives.
            request = request.thumbnail(options.getThumbnail());
        }
        return request;
    }

    //MyAppGlideModule 生成的工厂让 Glide.with 返回 GlideRequests
    private GlideRequests requests(Context context) {
        // This cast only succeeds if Glide.with returns a GlideRequests; otherwise it fails with
        // ClassCastException.
        return (GlideRequests) Glide.with(context);
    }
}
