// Stand-in for FlippableStackView (com.bartoszlipinski.flippablestackview): not served by any registry; only the members this app calls.
package com.bartoszlipinski.flippablestackview;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Lays the pages before the current one as a stack behind it: each is held in place instead of
 * sliding in, shrunk by 8% per step and shifted right so that it sticks out 4% of the page width
 * beyond the right edge of the one in front (visible where the page content leaves a margin).
 * As many cards as the stack depth (at most 5) show behind the top one; deeper ones are hidden.
 * The current and later pages slide normally, so swiping the top page away reveals the previous
 * one. Needs natural drawing order (pages with higher positions on top).
 */
public class StackPageTransformer implements ViewPager.PageTransformer {

    /** The direction in which the stacked pages peek out and in which pages are swiped. */
    public enum Orientation {
        /**
         * Only HORIZONTAL exists in this stub, and the transformer ignores the value, while the
         * library's Orientation also has VERTICAL.
         */
        HORIZONTAL
    }

    private static final float SCALE_STEP = 0.08f;
    /** Half the shrink keeps the right edges flush; the rest is how far each card sticks out. */
    private static final float SHIFT_STEP = SCALE_STEP / 2f + 0.04f;

    /** At most this many cards are drawn behind the top one, however deep the stack. */
    private static final int MAX_VISIBLE_DEPTH = 5;

    /**
     * Scale and overlap are fixed steps in this stub, while the library takes them as arguments to
     * an initStack overload.
     */
    private final int visibleDepth;

    StackPageTransformer(int numberOfStacked, Orientation orientation) {
        this.visibleDepth = Math.max(1, Math.min(MAX_VISIBLE_DEPTH, numberOfStacked));
    }

    @Override
    public void transformPage(View page, float position) {
        int width = page.getWidth();
        page.setPivotX(width / 2f);
        page.setPivotY(page.getHeight() / 2f);
        if (position >= 0f) {
            // The top page and those already swiped away move with the finger.
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
            page.setAlpha(position > 1f ? 0f : 1f);
            return;
        }
        position = -position;
        float scale = Math.max(0f, 1f - SCALE_STEP * position);
        page.setTranslationX(position * width + SHIFT_STEP * position * width);
        page.setScaleX(scale);
        page.setScaleY(scale);
        if (position <= visibleDepth) {
            page.setAlpha(1f);
        } else if (position < visibleDepth + 1) {
            page.setAlpha(visibleDepth + 1 - position); // the next card fades in as the stack moves up
        } else {
            page.setAlpha(0f);
        }
    }
}
