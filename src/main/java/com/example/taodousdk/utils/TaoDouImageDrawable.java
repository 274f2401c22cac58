/*
 * Draws an animated GIF frame by frame. Each draw picks the frame from the time elapsed since
 * construction and, while running, asks to be drawn again, which keeps the animation going.
 */
package com.example.taodousdk.utils;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Movie;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.SystemClock;
import android.graphics.drawable.Drawable;

/**
 * 播放 GIF（Movie）的 Drawable，按原尺寸缩放到边界内循环播放，stop() 后停在当前帧
 */
public class TaoDouImageDrawable extends Drawable {
    private final Movie movie;
    /**
     * Origin of the animation clock; uptimeMillis does not jump when the wall clock is changed.
     */
    private final long start = SystemClock.uptimeMillis();
    private boolean running = true;

    public TaoDouImageDrawable(Movie movie) {
        this.movie = movie;
    }

    public void stop() {
        running = false;
    }

    @Override
    public void draw(Canvas canvas) {
        if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
            return;
        }
        // A movie reporting zero duration falls back to a one-second cycle, so the modulo never
        // divides by zero; 2500 ms after start with duration 1000 shows time 500.
        int duration = movie.duration() > 0 ? movie.duration() : 1000;
        movie.setTime((int) ((SystemClock.uptimeMillis() - start) % duration));
        Rect bounds = getBounds();
        canvas.save();
        canvas.translate(bounds.left, bounds.top);
        // Separate x and y factors stretch the frame to fill the bounds without keeping its aspect
        // ratio; a 100×50 GIF in 300×300 bounds scales by 3 and 6.
        canvas.scale((float) bounds.width() / movie.width(), (float) bounds.height() / movie.height());
        movie.draw(canvas, 0, 0);
        canvas.restore();
        // Once stopped, no new draw is requested, so the last frame drawn stays on screen.
        if (running) {
            invalidateSelf();
        }
    }

    @Override
    public int getIntrinsicWidth() {
        // -1 is the Drawable convention for having no intrinsic size.
        return movie == null ? -1 : movie.width();
    }

    @Override
    public int getIntrinsicHeight() {
        return movie == null ? -1 : movie.height();
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
