// Stand-in for SmartRefreshLayout 1.0 (com.scwang.smartrefresh): not served by any registry; only the members this app calls, built on SwipeRefreshLayout.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ScrollingView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Pull-to-refresh comes from SwipeRefreshLayout. Load-more: when the user drags the content
 * towards its end (finger moving up), or a fling started by such a drag scrolls it there, and the
 * inner scrolling view (RecyclerView, ListView, ScrollView, NestedScrollView, found in the one
 * content child) can no longer scroll down, the load-more listener is called once per gesture.
 * While a load-more runs, a "正在加载..." bar is drawn over the bottom edge and pull-down is
 * blocked; while a refresh runs, load-more is not started.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    private static final String LOADING_TEXT = "正在加载...";

    /** Views SwipeRefreshLayout adds itself (its spinner); everything else is content. */
    private final Set<View> ownChildren = new HashSet<>();
    private final int touchSlop;
    private final float footerHeight;
    private final Paint footerBackground = new Paint();
    private final Paint footerText = new Paint(Paint.ANTI_ALIAS_FLAG);

    // Fully qualified: inside this class the simple name means SwipeRefreshLayout.OnRefreshListener.
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean loadingMore;

    private float downY;
    private float lastY;
    private boolean beyondSlop;
    /** The latest movement of the current or last gesture went towards the end of the content. */
    private boolean towardsEnd;
    private boolean loadmoreStartedThisGesture;

    private ViewTreeObserver observedTree;

    private final Runnable finishRefreshAction = new Runnable() {
        @Override
        public void run() {
            setRefreshing(false);
        }
    };

    private final Runnable finishLoadmoreAction = new Runnable() {
        @Override
        public void run() {
            if (loadingMore) {
                loadingMore = false;
                invalidate();
            }
        }
    };

    /** Catches flings and programmatic scrolls of the content that end at its bottom. */
    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            maybeStartLoadmore();
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < getChildCount(); i++) {
            ownChildren.add(getChildAt(i));
        }
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        footerHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        footerBackground.setColor(0xFFEEEEEE);
        footerText.setColor(0xFF666666);
        footerText.setTextAlign(Paint.Align.CENTER);
        footerText.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));

        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                removeCallbacks(finishRefreshAction);
                if (refreshListener != null) {
                    refreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
        setOnChildScrollUpCallback(new OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
                if (loadingMore) {
                    return true; // no pull-down while a load-more runs
                }
                View scrollable = findScrollable();
                return scrollable != null && scrollable.canScrollVertically(-1);
            }
        });
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        removeCallbacks(finishRefreshAction);
        if (delayed <= 0) {
            finishRefreshAction.run();
        } else {
            postDelayed(finishRefreshAction, delayed);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        return finishLoadmore(0);
    }

    @Override
    public SmartRefreshLayout finishLoadmore(int delayed) {
        removeCallbacks(finishLoadmoreAction);
        if (delayed <= 0) {
            finishLoadmoreAction.run();
        } else {
            postDelayed(finishLoadmoreAction, delayed);
        }
        return this;
    }

    /**
     * Shows the spinner and calls the refresh listener right away. A running load-more is ended
     * (its indicator hidden) so the refresh is not lost. Returns false, doing nothing, while a
     * refresh is already running.
     */
    @Override
    public boolean autoRefresh() {
        if (isRefreshing()) {
            return false;
        }
        removeCallbacks(finishRefreshAction);
        removeCallbacks(finishLoadmoreAction);
        finishLoadmoreAction.run();
        setRefreshing(true);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return true;
    }

    /**
     * Colour resources: the first is the spinner's and the load-more bar's background, the rest
     * colour the spinner arrow (the second also the load-more text).
     */
    @Override
    public SmartRefreshLayout setPrimaryColorsId(int... primaryColorId) {
        if (primaryColorId == null || primaryColorId.length == 0) {
            return this;
        }
        Context context = getContext();
        setProgressBackgroundColorSchemeResource(primaryColorId[0]);
        footerBackground.setColor(ContextCompat.getColor(context, primaryColorId[0]));
        if (primaryColorId.length > 1) {
            setColorSchemeResources(Arrays.copyOfRange(primaryColorId, 1, primaryColorId.length));
            footerText.setColor(ContextCompat.getColor(context, primaryColorId[1]));
        }
        invalidate();
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                beyondSlop = false;
                towardsEnd = false;
                loadmoreStartedThisGesture = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                float y = ev.getY();
                if (!beyondSlop && Math.abs(downY - y) > touchSlop) {
                    beyondSlop = true;
                }
                if (beyondSlop && y != lastY) {
                    towardsEnd = y < lastY; // finger going up pulls the content towards its end
                }
                lastY = y;
                boolean handled = super.dispatchTouchEvent(ev);
                maybeStartLoadmore();
                return handled;
            }
            case MotionEvent.ACTION_UP:
                boolean handled = super.dispatchTouchEvent(ev);
                maybeStartLoadmore();
                return handled;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void maybeStartLoadmore() {
        if (loadmoreListener == null || loadingMore || loadmoreStartedThisGesture || !towardsEnd || isRefreshing()) {
            return;
        }
        View scrollable = findScrollable();
        if (scrollable == null || scrollable.canScrollVertically(1)) {
            return;
        }
        loadingMore = true;
        loadmoreStartedThisGesture = true;
        removeCallbacks(finishLoadmoreAction);
        invalidate();
        loadmoreListener.onLoadmore(this);
    }

    /** The content child (the one child given in the layout), or null before it is added. */
    private View findContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!ownChildren.contains(child)) {
                return child;
            }
        }
        return null;
    }

    /** The first visible scrolling view in the content, or the content itself if it has none. */
    private View findScrollable() {
        View content = findContent();
        if (content == null) {
            return null;
        }
        View scrollable = findScrollableIn(content);
        return scrollable != null ? scrollable : content;
    }

    private static View findScrollableIn(View view) {
        if (view.getVisibility() == View.GONE) {
            return null;
        }
        if (view instanceof AbsListView || view instanceof ScrollView || view instanceof ScrollingView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollableIn(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        observedTree = getViewTreeObserver();
        observedTree.addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (observedTree != null && observedTree.isAlive()) {
            observedTree.removeOnScrollChangedListener(scrollWatcher);
        }
        observedTree = null;
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (loadingMore) {
            float bottom = getHeight();
            float top = bottom - footerHeight;
            canvas.drawRect(0, top, getWidth(), bottom, footerBackground);
            Paint.FontMetrics metrics = footerText.getFontMetrics();
            float baseline = top + footerHeight / 2f - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(LOADING_TEXT, getWidth() / 2f, baseline, footerText);
        }
    }
}
