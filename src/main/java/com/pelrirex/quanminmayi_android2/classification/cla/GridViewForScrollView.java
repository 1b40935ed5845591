/*
 * A GridView that is measured with a very large AT_MOST height, so it takes the full height of all
 * its rows rather than scrolling on its own; HomeAdapter puts it inside ListView rows.
 */
package com.pelrirex.quanminmayi_android2.classification.cla;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class GridViewForScrollView extends GridView {


    public GridViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewForScrollView(Context context) {
        super(context);
    }

    public GridViewForScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 fits in the 30-bit size field of a MeasureSpec.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);
        // Adding 30 raises the encoded size by 30 and leaves the AT_MOST mode bits alone, since
        // the size stays below the 30-bit limit.
        int h = expandSpec +30;
        super.onMeasure(widthMeasureSpec, h);
    }
}
