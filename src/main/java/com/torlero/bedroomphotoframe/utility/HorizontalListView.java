/*
 * Builds every adapter view once, on the first layout after setAdapter, and places them edge to
 * edge from x = 0 at the row's full height. Scrolling moves the content with scrollTo rather than
 * recycling views. onLayout computes mMaxScrollX, which the gesture listener uses to clamp drags.
 * Taps are mapped back to a child by adding the scroll offset to the touch x. All touch input goes
 * to the GestureDetector and super is never called, so the children themselves receive no touches.
 */
package com.torlero.bedroomphotoframe.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Lays the adapter's views out side by side, left to right. A drag scrolls the row within its
 * ends; a tap on a child calls the OnItemClickListener with that child's position.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter mAdapter;
    private int mMaxScrollX;
    private GestureDetector mGesture;

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // This result is what dispatchTouchEvent returns for ACTION_DOWN. Returning true
                // claims the gesture, so the following moves and the up keep coming to this view.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the finger's movement since the last event, reversed, so a drag to
                // the left scrolls right. The clamp keeps the offset in 0..mMaxScrollX: from 850,
                // a distance of 100 with a limit of 900 stops at 900.
                scrollTo(Math.max(0, Math.min(mMaxScrollX, getScrollX() + (int) distanceX)), 0);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // The touch x is in view coordinates, while the children's left and right edges
                // are in content coordinates, so the scroll offset is added before the hit test.
                int x = (int) e.getX() + getScrollX();
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (x >= child.getLeft() && x < child.getRight()) {
                        // The child index stands for the adapter position, which holds because
                        // onLayout adds one child per adapter item, in order.
                        performItemClick(child, i, mAdapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        mAdapter = adapter;
        removeAllViewsInLayout();
        scrollTo(0, 0);
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mAdapter == null) {
            return;
        }
        // Children are created only when there are none, so later layouts keep them. setAdapter
        // empties the row, so a new adapter's views are built on the next pass.
        if (getChildCount() == 0) {
            for (int i = 0; i < mAdapter.getCount(); i++) {
                View child = mAdapter.getView(i, null, this);
                LayoutParams params = child.getLayoutParams();
                if (params == null) {
                    params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                }
                addViewInLayout(child, -1, params, true);
            }
        }
        int x = 0;
        int height = bottom - top;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each child's width comes from its own layout params with no limit from the row,
            // while its height is forced to the row's height.
            child.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, child.getLayoutParams().width),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            child.layout(x, 0, x + child.getMeasuredWidth(), height);
            x += child.getMeasuredWidth();
        }
        // For example, 16 children of 100 px in a 700 px wide row give 1600 - 700 = 900. A row
        // wider than its content gets 0 and cannot scroll.
        mMaxScrollX = Math.max(0, x - (right - left));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return mGesture.onTouchEvent(ev);
    }
}
