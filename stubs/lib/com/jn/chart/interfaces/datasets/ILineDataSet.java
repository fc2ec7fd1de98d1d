// Stand-in for the com.jn.chart line chart library, which no registry serves: only what this app calls.
package com.jn.chart.interfaces.datasets;

import com.jn.chart.data.Entry;

/**
 * A line's entries and the style LineChart draws it with.
 */
public interface ILineDataSet {
    String getLabel();

    int getEntryCount();

    /** The entry at this position in the set (insertion order). */
    Entry getEntryForIndex(int index);

    /** The entry with this x index, or null. */
    Entry getEntryForXIndex(int xIndex);

    void addEntry(Entry e);

    boolean removeEntry(Entry e);

    int getColor();

    float getLineWidth();

    boolean isDrawCubicEnabled();

    boolean isDrawFilledEnabled();

    int getFillColor();

    int getCircleColor();

    float getCircleRadius();

    boolean isDrawCircleHoleEnabled();

    boolean isDrawValuesEnabled();

    float getValueTextSize();

    boolean isHorizontalHighlightIndicatorEnabled();

    boolean isVerticalHighlightIndicatorEnabled();
}
