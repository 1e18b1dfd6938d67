/*
 * Stand-in for MPAndroidChart's ComponentBase: a part of the chart that can be switched off. The
 * chart's description and legend are plain components.
 */
package com.github.mikephil.charting.components;

public class ComponentBase {
    public boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
