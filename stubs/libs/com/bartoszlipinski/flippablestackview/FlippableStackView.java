// Stand-in for FlippableStackView (com.bartoszlipinski.flippablestackview): not served by any registry; only the members this app calls, built on ViewPager.
package com.bartoszlipinski.flippablestackview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager whose pages are shown as a stack of cards (see {@link StackPageTransformer}), in
 * reverse order: the last page is on top when an adapter is set, page 0 at the bottom.
 */
public class FlippableStackView extends ViewPager {

    public FlippableStackView(Context context) {
        super(context);
    }

    public FlippableStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Keeps {@code numberOfStacked} pages (at least 1) alive on each side of the current one and
     * stacks the earlier ones behind it. May be called again to change the depth.
     */
    public void initStack(int numberOfStacked, StackPageTransformer.Orientation orientation) {
        int depth = Math.max(1, numberOfStacked);
        setOffscreenPageLimit(depth);
        setPageTransformer(false, new StackPageTransformer(depth, orientation));
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter != null && adapter.getCount() > 0) {
            setCurrentItem(adapter.getCount() - 1, false);
        }
    }
}
