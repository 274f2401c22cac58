/*
 * Wraps a loaded GIF Movie in a TaoDouImageDrawable and sets it on the ad view's image view.
 */
package com.example.taodousdk.view;

import android.graphics.Movie;

import com.example.taodousdk.cache.ImageCacheManager;
import com.example.taodousdk.utils.TaoDouImageDrawable;

class GifLoadListener implements ImageCacheManager.LoadListener<Movie> {
    final TaoDouAdView view;

    GifLoadListener(TaoDouAdView view) {
        this.view = view;
    }

    @Override
    public void onLoadFinish(Movie movie) {
        // Stored on the view so that onStop can stop this drawable later.
        view.mTaoDouImageDrawable = new TaoDouImageDrawable(movie);
        view. mImageView.setImageDrawable(view.mTaoDouImageDrawable);
    }
}
