// Stand-in for the Google Places SDK (not served here): the result code of a failed autocomplete
// screen (no such screen is started here).
package com.google.android.libraries.places.widget;

import android.app.Activity;

public final class AutocompleteActivity {
    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER + 1;
}
