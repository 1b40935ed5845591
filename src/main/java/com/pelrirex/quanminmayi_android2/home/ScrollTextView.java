package com.pelrirex.quanminmayi_android2.home;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.util.List;

/**
 * A one-line ticker: shows the lines of its list one after another, a new one every few seconds.
 */
public class ScrollTextView extends AppCompatTextView {

    private static final int INTERVAL = 3000;
    private List<String> list;
    private int index;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            setText(list.get(index++ % list.size()));
            postDelayed(this, INTERVAL);
        }
    };

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
    }

    public void setList(List<String> list) {
        this.list = list;
        index = 0;
    }

    /** Shows the first line now and the next ones in turn; an empty list shows nothing. */
    public void startScroll() {
        removeCallbacks(next);
        if (!list.isEmpty()) {
            next.run();
        }
    }
}
