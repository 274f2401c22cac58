/*
 * Plays one-shot property animations on a given view. doDelayShowAnim makes a view pop up: it
 * grows from nothing to double size, fades in and back out, and rises 150 px. doubleBean pulses a
 * view to double size and back. Both build an AnimatorSet whose child animators share one
 * duration, then apply a decelerate interpolator and start delay to the set and start it at once.
 */
package qd.com.qidianhuyu.kuaishua.animator;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class DelayAnim {


    /**
     * 显示动画
     */
    public static void doDelayShowAnim(long duration, long delay, final View view) {
        // Moves from the view's own position to 150 px above it; negative translationY is upward.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", 0, -150);
        // Three keyframes, so the view is fully opaque only at the midpoint and is transparent
        // again at the end.
        ObjectAnimator showAnim = ObjectAnimator.ofFloat(view, "alpha", 0, 1, 0);
        // Scaling starts at 0, so the view is invisible in size at the first frame whatever its
        // earlier scale was.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0, 2);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0, 2);
        translationY.setDuration(duration);
        showAnim.setDuration(duration);
        scaleX.setDuration(duration);
        scaleY.setDuration(duration);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(showAnim, translationY, scaleX, scaleY);
        // The interpolator set on the AnimatorSet is applied to every child animator, so each
        // slows toward its end.
        animSet.setInterpolator(new DecelerateInterpolator());
        animSet.setStartDelay(delay);
        animSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Lets callers pass a hidden view; it is made visible only when the set starts.
                // Visibility is never reset, so after the run the view stays VISIBLE with alpha 0.
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animSet.start();
    }

    /**
     * Pulses the view from normal size to double and back (1 → 2 → 1) after the given delay; the
     * listener below does nothing.
     */
    public static void doubleBean(long duration, long delay, final View view) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1, 2, 1);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1, 2, 1);
        scaleX.setDuration(duration);
        scaleY.setDuration(duration);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(scaleX, scaleY);
        animSet.setInterpolator(new DecelerateInterpolator());
        animSet.setStartDelay(delay);
        animSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animSet.start();
    }


}
