// Stand-in for the com.jn.chart line chart library, which no registry serves: only what this app calls.
package com.jn.chart.components;

/**
 * A y axis (left or right of the lines) with value labels outside the chart area, xOffset dp
 * away from the axis line.
 */
public class YAxis extends AxisBase {
    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;
    private float xOffset = 5f;

    public void setPosition(YAxisLabelPosition position) {
        this.position = position;
    }

    public YAxisLabelPosition getLabelPosition() {
        return position;
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public float getXOffset() {
        return xOffset;
    }
}
