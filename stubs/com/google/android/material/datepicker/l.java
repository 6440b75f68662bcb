// Stand-in for an obfuscated Material date-picker internal (not in Material 1.4.0); only l() is called.
package com.google.android.material.datepicker;

public class l {
    public void l() {
    }
}
