/*
 * Robolectric tests of the zhangdangliebiao screen: records go straight into the shared
 * houtai.cunchu store, the activity is built, and its month label, its two totals and the list on
 * the ViewPager's current page are read back. jizhang adds a record under the store's lock,
 * xuanyue picks a month through the date dialog, and dangqianye finds the list on the page now
 * shown. User qita's record and the records of other months are there so the checks show that only
 * the logged-in user's chosen month is counted.
 */
package com.mirevex.timetomovefriends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.util.Date;

import houtai.Zhangdan;

public class QianbaoTest extends CeshiJichu {

    private static void jizhang(String userid, LocalDateTime shijian, double price, String pictype) {
        Zhangdan z = new Zhangdan();
        z.userid = userid;
        z.createtime = shijian;
        z.price = price;
        z.pictype = pictype;
        // The store is shared with the code under test, so every change to it is made while
        // holding its lock.
        synchronized (houtai.cunchu) {
            houtai.cunchu.zhangdan.add(z);
        }
    }

    private static String wenzi(zhangdangliebiao zd, int id) {
        return ((TextView) zd.findViewById(id)).getText().toString();
    }

    /** The RecyclerView of the page the ViewPager shows. */
    private static RecyclerView dangqianye(zhangdangliebiao zd) {
        ViewPager vp = zd.findViewById(R.id.zdviewpager);
        // zd.list holds one fragment per page, indexed by the ViewPager's current item, and that
        // fragment's view holds the list.
        return zd.list.get(vp.getCurrentItem()).getView().findViewById(R.id.zhangdanrectangles);
    }

    private static void xuanyue(zhangdangliebiao zd, int nian, int yue) {
        zd.findViewById(R.id.xuanzedate).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) shadowOf(dialog).getView()).updateDate(nian, yue - 1, 1);
        // updateDate above takes a zero-based month, hence yue - 1, with the day fixed to 1;
        // confirming and then idling the main looper lets the new month reach the screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void thisMonthThenAPickedOctober() {
        String userid = denglu("qb-yue").userid;
        // First day of the current month at 9:00, so the one- and two-hour offsets below stay
        // inside this month.
        LocalDateTime now = LocalDateTime.now().withDayOfMonth(1).withHour(9);
        jizhang(userid, now, 30, "2");
        jizhang(userid, now.plusHours(1), 5, "2");
        jizhang(userid, now.plusHours(2), 12.5, "1");
        jizhang("qita", now, 99, "1");
        jizhang(userid, LocalDateTime.of(2025, 10, 3, 8, 0), 8, "1");
        zhangdangliebiao zd = Robolectric.buildActivity(zhangdangliebiao.class).setup().get();
        assertEquals(new SimpleDateFormat("yyyy年MM月").format(new Date()), wenzi(zd, R.id.dangqianriqi));
        // This user's type "2" records, 30 + 5, give 35.00 in shouru; the one type "1" record,
        // 12.5, gives 12.50 in zhichu; user qita's 99 is not counted.
        dengdai(() -> wenzi(zd, R.id.shouru).equals("35.00") && wenzi(zd, R.id.zhichu).equals("12.50"));
        dengdai(() -> dangqianye(zd).getAdapter() != null);
        // Three rows, one for each of this user's records in the month.
        assertEquals(3, dangqianye(zd).getAdapter().getItemCount());

        xuanyue(zd, 2025, 10);
        assertEquals("2025年10月", wenzi(zd, R.id.dangqianriqi));
        // With no type "2" record the total reads "0", not "0.00", while the 8 of type "1" keeps
        // two decimals.
        dengdai(() -> wenzi(zd, R.id.shouru).equals("0") && wenzi(zd, R.id.zhichu).equals("8.00"));
        dengdai(() -> dangqianye(zd).getAdapter() != null);
        RecyclerView rv = dangqianye(zd);
        assertEquals(1, rv.getAdapter().getItemCount());
        // A type "1" row shows "-" as its sign, the date as yyyy-MM-dd and the amount with two
        // decimals.
        assertEquals("-", ((TextView) rv.getChildAt(0).findViewById(R.id.zhangdantubiao)).getText().toString());
        assertEquals("2025-10-03", ((TextView) rv.getChildAt(0).findViewById(R.id.riqi)).getText().toString());
        assertEquals("8.00", ((TextView) rv.getChildAt(0).findViewById(R.id.zhangdanzhi)).getText().toString());
    }

    @Test
    public void aMonthWithoutRecordsShowsZeroAndNoLines() {
        String userid = denglu("qb-kong").userid;
        jizhang(userid, LocalDateTime.of(2024, 5, 2, 8, 0), 20, "2");
        zhangdangliebiao zd = Robolectric.buildActivity(zhangdangliebiao.class).setup().get();
        // The current month holds no record of this user, so both totals read "0".
        dengdai(() -> wenzi(zd, R.id.shouru).equals("0") && wenzi(zd, R.id.zhichu).equals("0"));
        xuanyue(zd, 2024, 5);
        dengdai(() -> wenzi(zd, R.id.shouru).equals("20.00") && dangqianye(zd).getAdapter() != null);
        xuanyue(zd, 2024, 6);
        dengdai(() -> wenzi(zd, R.id.shouru).equals("0") && wenzi(zd, R.id.zhichu).equals("0"));
        // A month with no records leaves the page's RecyclerView without an adapter, not with an
        // empty one.
        assertNull(dangqianye(zd).getAdapter());
    }
}
