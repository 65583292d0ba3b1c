// Stand-in for the TedPicker library (not served here): options of the image picker.
package com.gun0912.tedpicker;

public class Config {
    int toolbarTitleRes;
    int selectionMin = 1;
    int selectionLimit = 1;

    public void setToolbarTitleRes(int toolbarTitleRes) {
        this.toolbarTitleRes = toolbarTitleRes;
    }

    public void setSelectionMin(int selectionMin) {
        this.selectionMin = selectionMin;
    }

    public void setSelectionLimit(int selectionLimit) {
        this.selectionLimit = selectionLimit;
    }
}
