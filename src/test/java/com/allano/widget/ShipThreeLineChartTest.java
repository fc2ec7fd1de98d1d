/*
 * Builds a ShipThreeLineChart directly on the application context, outside any activity, with
 * three series of three points each. It checks that tapping the ship_right_qian_you label empties
 * series 1 and a second tap restores its old values. It also checks that setYouData replaces
 * series 1, and that hiding and showing it afterwards brings back the newest list.
 */
package com.allano.widget;

import android.os.Looper;

import com.allano.R;
import com.jn.chart.data.LineData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShipThreeLineChartTest {

    @Test
    public void showsThreeSeriesAndLabelTapsHideAndShowOne() {
        ShipThreeLineChart chart = new ShipThreeLineChart(RuntimeEnvironment.getApplication());
        chart.createThreeLineChart(new ArrayList<>(Arrays.asList(1f, 2f, 3f)),
                new ArrayList<>(Arrays.asList(-1f, -2f, -3f)), new ArrayList<>(Arrays.asList(5f, 6f, 7f)));
        LineData data = chart.getLineChart().getLineData();
        // Set order follows the argument order; the -2 read back from set 1 below confirms that
        // the second list is set 1.
        assertEquals(3, data.getDataSetByIndex(0).getEntryCount());
        assertEquals(3, data.getDataSetByIndex(1).getEntryCount());
        assertEquals(3, data.getDataSetByIndex(2).getEntryCount());

        chart.findViewById(R.id.ship_right_qian_you).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, data.getDataSetByIndex(1).getEntryCount());
        assertEquals(3, data.getDataSetByIndex(0).getEntryCount());
        chart.findViewById(R.id.ship_right_qian_you).performClick();
        assertEquals(3, data.getDataSetByIndex(1).getEntryCount());
        // The value at x index 1 is -2 again, so showing the series restores the points it had
        // before hiding.
        assertEquals(-2f, data.getDataSetByIndex(1).getEntryForXIndex(1).getVal(), 0f);

        // New data replaces the series, and a hidden series comes back with the new data.
        chart.setYouData(new ArrayList<>(Arrays.asList(4f, 5f)));
        chart.setYouData(new ArrayList<>(Arrays.asList(8f, 9f)));
        assertEquals(2, data.getDataSetByIndex(1).getEntryCount());
        // Two points with 9 at index 1: the second call replaced the series instead of adding to
        // it, which would have given four points.
        assertEquals(9f, data.getDataSetByIndex(1).getEntryForXIndex(1).getVal(), 0f);
        chart.findViewById(R.id.ship_right_qian_you).performClick();
        chart.findViewById(R.id.ship_right_qian_you).performClick();
        // After hiding and showing, there are two points, not the three from createThreeLineChart,
        // so the restore uses the last list given to setYouData.
        assertEquals(2, data.getDataSetByIndex(1).getEntryCount());
    }
}
