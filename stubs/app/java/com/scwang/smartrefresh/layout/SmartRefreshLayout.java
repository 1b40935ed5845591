// Stand-in for SmartRefreshLayout 1.0 (com.scwang.smartrefresh), written from the app's calls, with only the members the app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Wraps one content view. Pulling it down from its top by 80dp starts a refresh, pulling it up
 * from its bottom starts a load-more (enabled by default); each runs until finished, and no pull
 * starts another meanwhile.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int touchSlop;
    private final float threshold;
    private OnRefreshListener onRefreshListener;
    private OnLoadmoreListener onLoadmoreListener;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loading;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = 80 * getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        onLoadmoreListener = listener;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    @Override
    public void finishRefresh() {
        refreshing = false;
    }

    @Override
    public void finishLoadmore() {
        loading = false;
    }

    @Override
    public void finishLoadmore(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finishLoadmore();
            }
        }, delayed);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && canPull(ev.getY() - downY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Unlike the library, which shows its refresh header or load-more footer during a
                // pull and holds it open until finishRefresh or finishLoadmore, this stub draws
                // neither: the content only follows half the pull and springs back when released.
                getChildAt(0).setTranslationY(canPull(dy) ? dy / 2 : 0);
                break;
            case MotionEvent.ACTION_UP:
                getChildAt(0).setTranslationY(0);
                if (canPull(dy) && dy >= threshold) {
                    refreshing = true;
                    onRefreshListener.onRefresh(this);
                } else if (canPull(dy) && dy <= -threshold) {
                    loading = true;
                    onLoadmoreListener.onLoadmore(this);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                getChildAt(0).setTranslationY(0);
                break;
        }
        return true;
    }

    private boolean canPull(float dy) {
        View content = getChildAt(0);
        if (refreshing || loading) {
            return false;
        } else if (dy > touchSlop) {
            return onRefreshListener != null && !content.canScrollVertically(-1);
        } else if (dy < -touchSlop) {
            return enableLoadmore && onLoadmoreListener != null && !content.canScrollVertically(1);
        }
        return false;
    }
}
