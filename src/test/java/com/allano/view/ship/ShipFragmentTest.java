/*
 * Drives the ship page inside MainActivity. Two tests turn on the application's open-data flag,
 * wait for socket data and check the attitude cards and the fin panel with its per-fin curve
 * toggles. A third opens "海巡二号" and checks the one-pair layout with the rear fin views hidden and
 * the other dial image. The last points the socket at a closed port and checks that the fragment's
 * NETWORKING retry message is pending while resumed and removed on pause. entries reports -1 when
 * a chart has no data or no such set, and 0 when a set exists but is empty.
 */
package com.allano.view.ship;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allano.AppTestBase;
import com.allano.R;
import com.allano.socket.ConnManager;
import com.allano.view.MainActivity;
import com.allano.view.MyApplication;
import com.allano.widget.ShipSingleLineChart;
import com.jn.chart.charts.LineChart;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShipFragmentTest extends AppTestBase {

    /**
     * -1 means "no data or no such set", which keeps that case apart from a set that holds zero
     * entries.
     */
    private static int entries(LineChart chart, int set) {
        return chart.getLineData() == null || chart.getLineData().getDataSetByIndex(set) == null
                ? -1 : chart.getLineData().getDataSetByIndex(set).getEntryCount();
    }

    /**
     * Called before openMain in the two tests that read the feed; the other two tests never set
     * the flag.
     */
    private static void realtimeDataOn() {
        ((MyApplication) RuntimeEnvironment.getApplication()).setOpenData(true);
    }

    @Test
    public void attitudePageShowsSocketStatisticsCardsAndCurves() throws Exception {
        realtimeDataOn();
        final MainActivity main = openMain(1, 1, "远望一号").get();
        // The roll angle is the value waited on; the other statistic texts are asserted right
        // after it.
        waitUntil(() -> "7.5°".equals(text(main, R.id.ship_cross_tv)));
        assertEquals("16.3°", text(main, R.id.ship_cross_max_tv));
        assertEquals("7.53s", text(main, R.id.ship_longitudinal_period_tv));
        assertEquals("0.99m/s²", text(main, R.id.ship_speed_tv));
        // The rolling cards leave the window as they roll by, so they are read from the page.
        ShipFragment page = (ShipFragment) main.getSupportFragmentManager().getFragments().get(0);
        // getField reads the private fields by name through reflection. Renaming courseTv or
        // speedTv in ShipFragment breaks this test only when it runs, not when it compiles.
        assertEquals("86.25º", ((TextView) ReflectionHelpers.getField(page, "courseTv")).getText().toString());
        assertEquals("12.55kn", ((TextView) ReflectionHelpers.getField(page, "speedTv")).getText().toString());

        // Tapping the roll curve button swaps the card panel (GONE) for the chart panel (VISIBLE);
        // the back button at ship_line_heng_get_back swaps them back.
        click(main.findViewById(R.id.ship_left_heng_qx));
        assertEquals(View.GONE, main.findViewById(R.id.ship_left_heng_ll).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ship_line_heng_rl).getVisibility());
        ShipSingleLineChart roll = (ShipSingleLineChart) main.findViewById(R.id.ship_line_heng_chart);
        // The curve is read straight after the tap with no wait, so its twelve points come from
        // data already received.
        assertEquals(12, entries(roll.getLineChart(), 0));
        click(main.findViewById(R.id.ship_line_heng_get_back));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ship_left_heng_ll).getVisibility());
    }

    @Test
    public void finPageShowsTwoPairsType4AndTogglableCurves() throws Exception {
        realtimeDataOn();
        final MainActivity main = openMain(1, 1, "远望一号").get();
        waitUntil(() -> "前鳍".equals(text(main, R.id.qian_qi_tv1)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ship_right_hou_rl).getVisibility());
        // getCreatedFromResId tells which mipmap the dial was built from: bp_a for this ship, bp_b
        // for the one-pair ship in the next test.
        assertEquals(R.mipmap.bp_a, shadowOf(((ImageView) main.findViewById(R.id.ship_right_before_disc)).getDrawable()).getCreatedFromResId());
        // The run time arrives in a separate update from the fin labels, so it gets its own wait.
        waitUntil(() -> "运行时间：1234.5小时".equals(text(main, R.id.ship_right_run_time_tv)));
        assertEquals("10.0°", text(main, R.id.ship_right_qianzou));
        // A non-null animation on the front-left pointer shows that the angle change is animated.
        assertNotNull(main.findViewById(R.id.ship_right_qian_zuo_bpzz).getAnimation());

        final LineChart front = (LineChart) main.findViewById(R.id.qing_line_chart);
        // Waiting on set 2 reaching 12 points makes sure the front chart has all three series
        // filled before the feed is stopped.
        waitUntil(() -> entries(front, 2) == 12);
        // Freeze the feed so that no new data redraws the chart between the taps. A reply already
        // read when the socket closes is still handed on: let it land before tapping.
        ConnManager.getInstance().disConnect();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // The curve button opens the front chart panel, and its own label changes to the text
        // asserted below.
        click(main.findViewById(R.id.ship_right_qian_quxian));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ship_right_qian_chart_ll).getVisibility());
        assertEquals("返回数据", text(main, R.id.ship_right_qian_quxian));
        // One tap on the left-fin label empties set 0 but leaves set 1 and its 12 points in place.
        // The set stays in the data with zero entries rather than being removed, and the second
        // tap refills it.
        click(main.findViewById(R.id.ship_right_qian_zuo));
        assertEquals(0, entries(front, 0));
        assertEquals(12, entries(front, 1));
        click(main.findViewById(R.id.ship_right_qian_zuo));
        assertEquals(12, entries(front, 0));
    }

    @Test
    public void onePairRetractableShipHidesRearFinsAndUsesItsDial() throws Exception {
        // Runs without realtimeDataOn; the fin-state label and the layout are still expected to
        // switch to the one-pair form.
        final MainActivity main = openMain(1, 2, "海巡二号").get();
        waitUntil(() -> "鳍状态".equals(text(main, R.id.qian_qi_tv1)));
        assertEquals("左鳍角", text(main, R.id.ship_right_qian_zq_tv));
        assertEquals(View.GONE, main.findViewById(R.id.ship_right_hou_rl).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ship_right_hou_fl).getVisibility());
        assertEquals(R.mipmap.bp_b, shadowOf(((ImageView) main.findViewById(R.id.ship_right_before_disc)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void retryingAFailedConnectionStopsWhileThePageIsPaused() throws Exception {
        // The socket is pointed at a closed port, so connecting fails and the page posts a
        // NETWORKING retry to its handler.
        socketPort(closedPort());
        ActivityController<MainActivity> controller = openMain(1, 1, "远望一号");
        ShipFragment page = (ShipFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        // page.handler is reachable because this test is in the same package as ShipFragment.
        assertTrue(page.handler.hasMessages(ShipFragment.NETWORKING));
        // pause() must remove the pending retry, or the page would keep trying to reconnect while
        // off screen.
        controller.pause();
        assertFalse(page.handler.hasMessages(ShipFragment.NETWORKING));
        // Finishing the lifecycle keeps this activity from running into later tests.
        controller.stop().destroy();
    }
}
