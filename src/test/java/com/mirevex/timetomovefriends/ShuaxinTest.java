/*
 * Drives SmartRefreshLayout with the touch sequences built by tuo and checks that the
 * giveupviewpager screen's likes list moves to its next page on an upward drag and back to the
 * first page on a downward one. The likes are made through PyqTest helpers before the activity is
 * built. After each drag the main looper is advanced so the layout settles back to
 * RefreshState.None before the next one.
 */
package com.mirevex.timetomovefriends;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import houtai.Dongtai;
import houtai.Yonghu;

/** Pull-to-refresh and load-more through real touch drags on the SmartRefreshLayout. */
public class ShuaxinTest extends CeshiJichu {
    /** A finger drag by dy pixels (down when positive, from the top; up from the bottom), in ten moves. */
    static void tuo(SmartRefreshLayout s, float dy) {
        long t = SystemClock.uptimeMillis();
        // A downward drag starts 10 px below the top edge and an upward one 10 px above the
        // bottom, so the move stays inside the layout; for dy = 300 the y steps 10, 40, … 310.
        float x = s.getWidth() / 2f, y = dy > 0 ? 10 : s.getHeight() - 10;
        s.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Advancing the looper 16 ms between moves spreads the drag over time, frame by frame.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            s.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        s.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** A pull-down whose reply comes back: the indicator stops and the layout is idle again. */
    static void xialaHouTingxia(SmartRefreshLayout s) {
        tuo(s, 300);
        // Once the state leaves Refreshing the reply is in; the two seconds then let the closing
        // animation end before the state is checked.
        dengdai(() -> s.getState() != RefreshState.Refreshing);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(RefreshState.None, s.getState());
    }

    @Test
    public void dragUpLoadsTheNextPageAndDragDownThePreviousOne() throws Exception {
        Dongtai d = PyqTest.fatie(PyqTest.yonghu("louzhu", "我"), "我的动态", 0);
        // Eight likes against pages of seven: the first page is full and the second holds one.
        for (int i = 0; i < 8; i++) {
            Yonghu y = new Yonghu();
            y.userid = "z" + i;
            synchronized (houtai.cunchu) {
                houtai.cunchu.yonghu.add(y);
            }
            PyqTest.dianzan(y, d);
        }
        giveupviewpager g = Robolectric.buildActivity(giveupviewpager.class).setup().get();
        RecyclerView dz = g.findViewById(R.id.dzrecy);
        dengdai(() -> dz.getAdapter() != null && dz.getAdapter().getItemCount() == 7);
        SmartRefreshLayout s = g.findViewById(R.id.refreshLayout1);
        // The list is put on its last row so the upward drag happens at the list's end, where
        // loading more can begin.
        dz.scrollToPosition(6);
        tuo(s, -300);
        dengdai(() -> dz.getAdapter().getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(RefreshState.None, s.getState());
        // Dragging down brings back the first page of seven.
        tuo(s, 300);
        dengdai(() -> dz.getAdapter().getItemCount() == 7);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(RefreshState.None, s.getState());
    }
}
