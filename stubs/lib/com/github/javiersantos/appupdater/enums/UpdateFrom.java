// Stand-in for the AppUpdater library (not served here): where an update is looked for.
package com.github.javiersantos.appupdater.enums;

public enum UpdateFrom {
    GOOGLE_PLAY
}
