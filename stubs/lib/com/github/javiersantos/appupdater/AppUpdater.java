// Stand-in for the AppUpdater library (not served here; the Play Store can't be asked): it finds
// no update, so it shows nothing.
package com.github.javiersantos.appupdater;

import android.content.Context;

public class AppUpdater {
    public AppUpdater(Context context) {
    }

    public void start() {
    }
}
