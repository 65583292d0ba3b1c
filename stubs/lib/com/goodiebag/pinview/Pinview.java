// Stand-in for the Pinview library (not served here): a 6-digit PIN entry field.
package com.goodiebag.pinview;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A single six-digit field, unlike the library's row of per-digit boxes.
 */
public class Pinview extends AppCompatEditText {
    public Pinview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        setGravity(Gravity.CENTER);
        setLetterSpacing(0.5f);
        setSingleLine(true);
    }

    public String getValue() {
        return getText() == null ? "" : getText().toString();
    }
}
