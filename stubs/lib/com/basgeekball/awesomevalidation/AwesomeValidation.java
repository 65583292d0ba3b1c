// Stand-in for the AwesomeValidation library (not served here): regex rules on text fields found by
// id in an activity; validate() checks each field's whole text and shows the message on failing
// fields with setError. A field not present in the activity is skipped.
package com.basgeekball.awesomevalidation;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class AwesomeValidation {
    private final List<Rule> rules = new ArrayList<>();

    public AwesomeValidation(ValidationStyle style) {
    }

    public void addValidation(Activity activity, int viewId, String regex, int errMsgId) {
        rules.add(new Rule(activity, viewId, Pattern.compile(regex), activity.getString(errMsgId)));
    }

    public boolean validate() {
        boolean valid = true;
        for (Rule rule : rules) {
            View view = rule.activity.findViewById(rule.viewId);
            if (!(view instanceof TextView)) {
                continue;
            }
            TextView field = (TextView) view;
            if (rule.pattern.matcher(field.getText()).matches()) {
                field.setError(null);
            } else {
                field.setError(rule.message);
                if (valid) {
                    field.requestFocus();
                }
                valid = false;
            }
        }
        return valid;
    }

    public void clear() {
        for (Rule rule : rules) {
            View view = rule.activity.findViewById(rule.viewId);
            if (view instanceof TextView) {
                ((TextView) view).setError(null);
            }
        }
    }

    private static class Rule {
        final Activity activity;
        final int viewId;
        final Pattern pattern;
        final String message;

        Rule(Activity activity, int viewId, Pattern pattern, String message) {
            this.activity = activity;
            this.viewId = viewId;
            this.pattern = pattern;
            this.message = message;
        }
    }
}
