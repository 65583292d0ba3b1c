// Stand-in for the Crashlytics crash reporting service (not served here): records nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
