/*
 * Checks the frame row that Splash's Start button leads to, sending real touch events to the
 * HorizontalListView. A tap on a thumbnail must start the editor with that frame's drawable, and
 * drags must scroll within the row's ends without starting anything.
 */
package com.torlero.bedroomphotoframe.Activities;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.torlero.bedroomphotoframe.R;
import com.torlero.bedroomphotoframe.Screens;
import com.torlero.bedroomphotoframe.utility.HorizontalListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class FrameListTest {

    private HorizontalListView row;

    @Before
    public void openFromStart() throws Exception {
        Splash splash = (Splash) Screens.launch().get();
        splash.findViewById(R.id.btn_start).performClick();
        FrameList frameList = (FrameList) Screens.open(Screens.nextStarted()).get();
        row = frameList.findViewById(R.id.grid_Frame);
    }

    private void touch(int action, float x) {
        long now = SystemClock.uptimeMillis();
        // Every event shares one timestamp and sits at mid-height, so only the action and x vary.
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, row.getHeight() / 2f, 0));
    }

    private Intent tapChild(int position) {
        View child = row.getChildAt(position);
        // The child's centre in content coordinates, minus the scroll, gives the on-screen x that
        // the row maps back.
        float x = (child.getLeft() + child.getRight()) / 2f - row.getScrollX();
        touch(MotionEvent.ACTION_DOWN, x);
        touch(MotionEvent.ACTION_UP, x);
        return Screens.nextStarted();
    }

    @Test
    public void tapOpensEditorWithThatFrame() {
        assertEquals(16, row.getChildCount());
        Intent editor = tapChild(2);
        assertEquals(ImageEditingActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(R.drawable.frm06, editor.getIntExtra("FrmID", 0));
    }

    @Test
    public void dragScrollsWithinItsEndsWithoutOpening() {
        // A drag to the right from the start would scroll below 0, so the clamp holds the row at
        // 0.
        drag(100, 250);
        assertEquals(0, row.getScrollX());
        for (int i = 0; i < 3; i++) {
            // Three drags of 300 px to the left add up to the 900 px asserted next.
            drag(310, 10);
        }
        assertEquals(900, row.getScrollX());
        // Each drag ends with ACTION_UP, yet none may count as a tap, so no activity was started.
        assertNull(Screens.nextStarted());

        // The tenth thumbnail, now on screen, is frm16 (listed after frm17).
        assertEquals(R.drawable.frm16, tapChild(9).getIntExtra("FrmID", 0));
    }

    private void drag(float from, float to) {
        touch(MotionEvent.ACTION_DOWN, from);
        touch(MotionEvent.ACTION_MOVE, (from + to) / 2);
        touch(MotionEvent.ACTION_MOVE, to);
        touch(MotionEvent.ACTION_UP, to);
    }
}
