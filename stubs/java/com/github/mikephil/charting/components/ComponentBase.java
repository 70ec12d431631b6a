// Stand-in for com.github.mikephil.charting.components.ComponentBase (MPAndroidChart): a chart
// part that is drawn only while enabled.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
