package com.example.taodousdk.animator;

import android.view.View;

public class DelayAnim {

    /**
     * Draw 广告的延时动画：delay 毫秒后按钮 button 显示，在 duration 毫秒内从偏移 (fromX, fromY)
     * 处淡入回原位；topDelay 毫秒后顶部信息区 topView 在 duration 毫秒内从偏移 topFromY 处移回原位。
     */
    public static void drawAnim(int delay, int duration, int fromX, int fromY, int topDelay, int topFromY,
                                View topView, final View button) {
        if (button != null) {
            button.setTranslationX(fromX);
            button.setTranslationY(fromY);
            button.animate().translationX(0).translationY(0).alpha(1f)
                    .setStartDelay(delay).setDuration(duration)
                    .withStartAction(new Runnable() {
                        @Override
                        public void run() {
                            button.setVisibility(View.VISIBLE);
                        }
                    }).start();
        }
        if (topView != null) {
            topView.setTranslationY(topFromY);
            topView.animate().translationY(0).setStartDelay(topDelay).setDuration(duration).start();
        }
    }
}
