// Stand-in for the com.jn.chart line chart library, which no registry serves: only what this app calls.
package com.jn.chart.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jn.chart.components.AxisBase;
import com.jn.chart.components.Legend;
import com.jn.chart.components.MarkerView;
import com.jn.chart.components.XAxis;
import com.jn.chart.components.YAxis;
import com.jn.chart.data.Entry;
import com.jn.chart.data.LineData;
import com.jn.chart.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Draws each data set of its LineData as a line over the x labels, y scaled to the data's min and
 * max, with the axes, grid lines, legend and description its settings ask for. With touch enabled
 * a tap selects the nearest x index of the first set that has an entry there and draws the marker
 * view by that point; a tap outside the plot area or on empty data clears the selection.
 * Sizes given to the settings are in dp.
 */
public class LineChart extends View {
    private static final float TEXT_SIZE_DP = 10f;
    private static final float PADDING_DP = 6f;
    private static final int Y_LABEL_COUNT = 5;
    private static final int GRID_COLOR = Color.rgb(221, 221, 221);
    private static final float CUBIC_INTENSITY = 0.2f;
    private static final Comparator<Entry> BY_X_INDEX = new Comparator<Entry>() {
        @Override
        public int compare(Entry a, Entry b) {
            return a.getXIndex() < b.getXIndex() ? -1 : (a.getXIndex() == b.getXIndex() ? 0 : 1);
        }
    };

    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private String description = "";
    private boolean touchEnabled = true;
    private boolean scaleEnabled = true;
    private MarkerView marker;
    private int selectedSet = -1;
    private int selectedX;
    private Entry markerEntry;

    // The plot area and value ranges, worked out by measureContent().
    private float left, top, right, bottom, yMin, yMax;
    private int xCount;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(LineData data) {
        this.data = data;
        selectedSet = -1;
        markerEntry = null;
        invalidate();
    }

    public LineData getLineData() {
        return data;
    }

    /** Drops the selection when its entry has left the data; everything else is worked out when drawing. */
    public void notifyDataSetChanged() {
        selectedEntry();
    }

    public void setDescription(String description) {
        this.description = description == null ? "" : description;
    }

    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    /** Stored only: this chart has no zoom. */
    public void setScaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
    }

    public void setMarkerView(MarkerView marker) {
        this.marker = marker;
        markerEntry = null;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
            select(event.getX(), event.getY());
            if (action == MotionEvent.ACTION_UP) {
                performClick();
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!measureContent()) {
            return;
        }
        drawYAxis(canvas, axisLeft, true);
        drawYAxis(canvas, axisRight, false);
        drawXAxis(canvas);
        for (int s = 0; s < data.getDataSetCount(); s++) {
            drawSet(canvas, data.getDataSetByIndex(s));
        }
        drawLegend(canvas);
        if (description.length() > 0) {
            textPaint.setTextSize(dp(TEXT_SIZE_DP));
            textPaint.setColor(Color.DKGRAY);
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - dp(PADDING_DP),
                    getHeight() - dp(PADDING_DP) - textPaint.descent(), textPaint);
        }
        drawHighlight(canvas);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private static String label(float value) {
        return String.format(Locale.US, "%.1f", value);
    }

    private float xPos(int xIndex) {
        return xCount > 1 ? left + xIndex * (right - left) / (xCount - 1) : (left + right) / 2;
    }

    private float yPos(float value) {
        return bottom - (value - yMin) / (yMax - yMin) * (bottom - top);
    }

    private float yLabelValue(int i) {
        return yMin + (yMax - yMin) * i / (Y_LABEL_COUNT - 1);
    }

    private boolean hasLegend() {
        for (int s = 0; s < data.getDataSetCount(); s++) {
            if (data.getDataSetByIndex(s).getLabel() != null) {
                return true;
            }
        }
        return false;
    }

    /** Works out ranges and plot area; false when there is nothing to draw. */
    private boolean measureContent() {
        if (data == null) {
            return false;
        }
        boolean any = false;
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        xCount = data.getXValCount();
        for (int s = 0; s < data.getDataSetCount(); s++) {
            ILineDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                yMin = Math.min(yMin, e.getVal());
                yMax = Math.max(yMax, e.getVal());
                xCount = Math.max(xCount, e.getXIndex() + 1);
                any = true;
            }
        }
        if (!any) {
            return false;
        }
        if (yMax == yMin) {
            yMin -= 1;
            yMax += 1;
        }
        textPaint.setTextSize(dp(TEXT_SIZE_DP));
        float textHeight = textPaint.getFontSpacing();
        float labelWidth = 0;
        for (int i = 0; i < Y_LABEL_COUNT; i++) {
            labelWidth = Math.max(labelWidth, textPaint.measureText(label(yLabelValue(i))));
        }
        float pad = dp(PADDING_DP);
        left = pad + (axisLeft.isEnabled() ? labelWidth + dp(axisLeft.getXOffset()) : 0);
        right = getWidth() - pad - (axisRight.isEnabled() ? labelWidth + dp(axisRight.getXOffset()) : 0);
        top = pad + textHeight / 2;
        bottom = getHeight() - pad - (xAxis.isEnabled() ? textHeight + dp(2) : 0)
                - (hasLegend() || description.length() > 0 ? textHeight : 0);
        return right > left && bottom > top;
    }

    private void drawAxisLine(Canvas canvas, AxisBase axis, float x0, float y0, float x1, float y1) {
        if (axis.isDrawAxisLineEnabled() && axis.getAxisLineWidth() > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(axis.getAxisLineColor());
            paint.setStrokeWidth(dp(axis.getAxisLineWidth()));
            canvas.drawLine(x0, y0, x1, y1, paint);
        }
    }

    private void drawGridLine(Canvas canvas, float x0, float y0, float x1, float y1) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(GRID_COLOR);
        paint.setStrokeWidth(dp(0.5f));
        canvas.drawLine(x0, y0, x1, y1, paint);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean leftSide) {
        if (!axis.isEnabled()) {
            return;
        }
        textPaint.setTextSize(dp(TEXT_SIZE_DP));
        textPaint.setColor(axis.getTextColor());
        textPaint.setTextAlign(leftSide ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float textX = leftSide ? left - dp(axis.getXOffset()) : right + dp(axis.getXOffset());
        for (int i = 0; i < Y_LABEL_COUNT; i++) {
            float value = yLabelValue(i);
            float y = yPos(value);
            if (axis.isDrawGridLinesEnabled()) {
                drawGridLine(canvas, left, y, right, y);
            }
            canvas.drawText(label(value), textX, y + textPaint.getTextSize() / 3, textPaint);
        }
        float lineX = leftSide ? left : right;
        drawAxisLine(canvas, axis, lineX, top, lineX, bottom);
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) {
            return;
        }
        List<String> labels = data.getXVals();
        textPaint.setTextSize(dp(TEXT_SIZE_DP));
        textPaint.setColor(xAxis.getTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        float widest = 0;
        for (String s : labels) {
            widest = s == null ? widest : Math.max(widest, textPaint.measureText(s));
        }
        // Label every n-th index so that neighbouring labels do not overlap.
        int every = 1;
        if (xCount > 1) {
            float step = (right - left) / (xCount - 1);
            every = Math.max(1, (int) Math.ceil((widest + dp(4)) / step));
        }
        float baseline = bottom + dp(2) + textPaint.getTextSize();
        for (int i = 0; i < xCount; i++) {
            float x = xPos(i);
            if (xAxis.isDrawGridLinesEnabled()) {
                drawGridLine(canvas, x, top, x, bottom);
            }
            if (i % every == 0 && i < labels.size() && labels.get(i) != null) {
                canvas.drawText(labels.get(i), x, baseline, textPaint);
            }
        }
        drawAxisLine(canvas, xAxis, left, bottom, right, bottom);
    }

    private void drawSet(Canvas canvas, ILineDataSet set) {
        int n = set.getEntryCount();
        if (n == 0) {
            return;
        }
        List<Entry> entries = new ArrayList<>(n);
        for (int i = 0; i < n; i++) {
            entries.add(set.getEntryForIndex(i));
        }
        Collections.sort(entries, BY_X_INDEX);
        float[] xs = new float[n];
        float[] ys = new float[n];
        for (int i = 0; i < n; i++) {
            xs[i] = xPos(entries.get(i).getXIndex());
            ys[i] = yPos(entries.get(i).getVal());
        }

        Path line = new Path();
        line.moveTo(xs[0], ys[0]);
        for (int i = 1; i < n; i++) {
            if (set.isDrawCubicEnabled()) {
                // Control points follow the direction from the point before to the point after.
                int prev = Math.max(i - 2, 0);
                int next = Math.min(i + 1, n - 1);
                line.cubicTo(xs[i - 1] + (xs[i] - xs[prev]) * CUBIC_INTENSITY,
                        ys[i - 1] + (ys[i] - ys[prev]) * CUBIC_INTENSITY,
                        xs[i] - (xs[next] - xs[i - 1]) * CUBIC_INTENSITY,
                        ys[i] - (ys[next] - ys[i - 1]) * CUBIC_INTENSITY,
                        xs[i], ys[i]);
            } else {
                line.lineTo(xs[i], ys[i]);
            }
        }
        if (set.isDrawFilledEnabled() && n > 1) {
            Path fill = new Path(line);
            fill.lineTo(xs[n - 1], bottom);
            fill.lineTo(xs[0], bottom);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getFillColor());
            paint.setAlpha(85);
            canvas.drawPath(fill, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getColor());
        paint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(line, paint);

        float radius = dp(set.getCircleRadius());
        textPaint.setTextSize(dp(set.getValueTextSize()));
        textPaint.setColor(set.getColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < n; i++) {
            if (radius > 0) {
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(xs[i], ys[i], radius, paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(xs[i], ys[i], radius / 2, paint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                canvas.drawText(label(entries.get(i).getVal()), xs[i], ys[i] - radius - dp(4), textPaint);
            }
        }
    }

    private void drawLegend(Canvas canvas) {
        float formSize = dp(legend.getFormSize());
        textPaint.setTextSize(dp(TEXT_SIZE_DP));
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.LEFT);
        float x = dp(PADDING_DP);
        float baseline = getHeight() - dp(PADDING_DP) - textPaint.descent();
        for (int s = 0; s < data.getDataSetCount(); s++) {
            ILineDataSet set = data.getDataSetByIndex(s);
            if (set.getLabel() == null) {
                continue;
            }
            if (formSize > 0 && legend.getForm() == Legend.LegendForm.LINE) {
                float y = baseline - textPaint.getTextSize() / 3;
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(set.getColor());
                paint.setStrokeWidth(dp(2));
                canvas.drawLine(x, y, x + formSize, y, paint);
                x += formSize + dp(4);
            }
            canvas.drawText(set.getLabel(), x, baseline, textPaint);
            x += textPaint.measureText(set.getLabel()) + dp(10);
        }
    }

    /** The selected entry, or null (and the selection dropped) when it is no longer in the data. */
    private Entry selectedEntry() {
        ILineDataSet set = data == null ? null : data.getDataSetByIndex(selectedSet);
        Entry e = set == null ? null : set.getEntryForXIndex(selectedX);
        if (e == null) {
            selectedSet = -1;
            markerEntry = null;
        }
        return e;
    }

    private void select(float x, float y) {
        selectedSet = -1;
        markerEntry = null;
        if (measureContent() && y >= top && y <= bottom) {
            float half = (xCount > 1 ? (right - left) / (xCount - 1) : right - left) / 2;
            if (x >= left - half && x <= right + half) {
                int xIndex = xCount > 1 ? Math.round((x - left) / (half * 2)) : 0;
                xIndex = Math.max(0, Math.min(xIndex, xCount - 1));
                for (int s = 0; s < data.getDataSetCount(); s++) {
                    Entry e = data.getDataSetByIndex(s).getEntryForXIndex(xIndex);
                    if (e != null) {
                        selectedSet = s;
                        selectedX = xIndex;
                        prepareMarker(e);
                        break;
                    }
                }
            }
        }
        invalidate();
    }

    private void prepareMarker(Entry e) {
        markerEntry = e;
        if (marker == null) {
            return;
        }
        marker.refreshContent(e);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        marker.measure(unspecified, unspecified);
        marker.layout(0, 0, marker.getMeasuredWidth(), marker.getMeasuredHeight());
    }

    private void drawHighlight(Canvas canvas) {
        Entry e = selectedEntry();
        if (e == null) {
            return;
        }
        ILineDataSet set = data.getDataSetByIndex(selectedSet);
        float x = xPos(selectedX);
        float y = yPos(e.getVal());
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getColor());
        paint.setStrokeWidth(dp(1));
        if (set.isVerticalHighlightIndicatorEnabled()) {
            canvas.drawLine(x, top, x, bottom, paint);
        }
        if (set.isHorizontalHighlightIndicatorEnabled()) {
            canvas.drawLine(left, y, right, y, paint);
        }
        if (marker == null) {
            return;
        }
        if (e != markerEntry) {
            prepareMarker(e);
        }
        // Centred above the point, kept inside the chart; below the point when there is no room above.
        float markerX = Math.max(0, Math.min(x - marker.getWidth() / 2f, getWidth() - marker.getWidth()));
        float markerY = y - marker.getHeight() >= 0 ? y - marker.getHeight() : y;
        canvas.save();
        canvas.translate(markerX, markerY);
        marker.draw(canvas);
        canvas.restore();
    }
}
