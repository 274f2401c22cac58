/*
 * Immutable options for ImageLoaderImpl, built through the nested Builder and read only through
 * getters.
 */
package qd.com.qidianhuyu.kuaishua.ali.utils.image;

/**
 * 图片加载参数：是否按 Bitmap 加载、占位图、缩略图比例（0 表示不加载缩略图）
 */
public class ImageLoaderOptions {

    private final boolean asBitmap;
    private final int placeholder;
    private final float thumbnail;

    private ImageLoaderOptions(Builder builder) {
        asBitmap = builder.asBitmap;
        placeholder = builder.placeholder;
        thumbnail = builder.thumbnail;
    }

    public boolean isAsBitmap() {
        return asBitmap;
    }

    public int getPlaceholder() {
        return placeholder;
    }

    public float getThumbnail() {
        return thumbnail;
    }

    /**
     * The builder starts with asBitmap false, placeholder 0 and thumbnail 0, which means Drawable,
     * no placeholder and no thumbnail. Each setter returns the builder so calls can be chained.
     */
    public static class Builder {
        private boolean asBitmap;
        private int placeholder;
        private float thumbnail;

        public Builder asBitmap(boolean asBitmap) {
            this.asBitmap = asBitmap;
            return this;
        }

        public Builder placeholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public Builder thumbnail(float thumbnail) {
            this.thumbnail = thumbnail;
            return this;
        }

        /**
         * Copies the builder's current values, so the builder can be changed and built again
         * without affecting options already built.
         */
        public ImageLoaderOptions build() {
            return new ImageLoaderOptions(this);
        }
    }
}
