package qd.com.qidianhuyu.kuaishua.ali;

import com.bumptech.glide.request.RequestOptions;

/**
 * Glide's generated RequestOptions type for this app (written by hand, no annotation processor);
 * GlideRequests keeps its options as this type.
 */
public final class GlideOptions extends RequestOptions {
}
