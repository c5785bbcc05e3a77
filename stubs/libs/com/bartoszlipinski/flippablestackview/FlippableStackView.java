// Stand-in for FlippableStackView (com.bartoszlipinski.flippablestackview): not served by any registry; only the members this app calls, built on ViewPager.
package com.bartoszlipinski.flippablestackview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/** A ViewPager whose pages are shown as a stack of cards (see {@link StackPageTransformer}). */
public class FlippableStackView extends ViewPager {

    public FlippableStackView(Context context) {
        super(context);
    }

    public FlippableStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Keeps {@code numberOfStacked} pages (at least 1) alive on each side of the current one and
     * stacks the following ones behind it. May be called again to change the depth.
     */
    public void initStack(int numberOfStacked, StackPageTransformer.Orientation orientation) {
        int depth = Math.max(1, numberOfStacked);
        setOffscreenPageLimit(depth);
        setPageTransformer(true, new StackPageTransformer(depth, orientation));
    }
}
