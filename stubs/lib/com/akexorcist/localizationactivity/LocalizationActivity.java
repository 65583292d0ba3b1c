// Stand-in for the LocalizationActivity library (not served here): an AppCompatActivity; the code
// switches no language, so nothing more is needed.
package com.akexorcist.localizationactivity;

import androidx.appcompat.app.AppCompatActivity;

public class LocalizationActivity extends AppCompatActivity {
}
