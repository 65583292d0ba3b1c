// Stand-in for the AwesomeValidation library (not served here): how errors are shown; BASIC puts
// the message on the field (setError).
package com.basgeekball.awesomevalidation;

public enum ValidationStyle {
    BASIC
}
