// Stand-in for the com.jn.chart line chart library, which no registry serves: only what this app calls.
package com.jn.chart.data;

import com.jn.chart.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * The x labels and the data sets a LineChart draws. Both lists are the data's own copies.
 */
public class LineData {
    private final List<String> xVals = new ArrayList<>();
    private final List<ILineDataSet> dataSets = new ArrayList<>();

    public LineData() {
    }

    public LineData(List<String> xVals, List<ILineDataSet> dataSets) {
        if (xVals != null) {
            this.xVals.addAll(xVals);
        }
        if (dataSets != null) {
            for (ILineDataSet set : dataSets) {
                addDataSet(set);
            }
        }
    }

    public int getXValCount() {
        return xVals.size();
    }

    public List<String> getXVals() {
        return xVals;
    }

    public void addXValue(String xVal) {
        xVals.add(xVal);
    }

    public void addDataSet(ILineDataSet set) {
        if (set != null) {
            dataSets.add(set);
        }
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    /** The set at this index, or null when there is none. */
    public ILineDataSet getDataSetByIndex(int index) {
        return index >= 0 && index < dataSets.size() ? dataSets.get(index) : null;
    }

    /** Appends e to the set at dataSetIndex; does nothing when there is no such set. */
    public void addEntry(Entry e, int dataSetIndex) {
        ILineDataSet set = getDataSetByIndex(dataSetIndex);
        if (set != null) {
            set.addEntry(e);
        }
    }

    /** Removes e from the set at dataSetIndex; false when e is null or not in that set. */
    public boolean removeEntry(Entry e, int dataSetIndex) {
        ILineDataSet set = getDataSetByIndex(dataSetIndex);
        return set != null && set.removeEntry(e);
    }
}
