// Stand-in for the com.jn.chart line chart library, which no registry serves: only what this app calls.
package com.jn.chart.components;

/**
 * The legend below the chart: for each labelled set, a form of formSize dp in the set's colour
 * and its label. A form size of 0 leaves only the labels.
 */
public class Legend {
    public enum LegendForm {
        LINE
    }

    private float formSize = 8f;
    private LegendForm form = LegendForm.LINE;

    public void setFormSize(float formSize) {
        this.formSize = formSize;
    }

    public float getFormSize() {
        return formSize;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendForm getForm() {
        return form;
    }
}
