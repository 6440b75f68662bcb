package com.belvetec.ang.ui;

/** The log screen; its search filters the lines shown. */
public class LogcatActivity extends BaseActivity {
    /** The search text; empty shows every line. */
    public String filter = "";

    /** Closing the search clears the filter; false lets the search view close itself. */
    public static boolean onCloseRequested(LogcatActivity activity) {
        activity.filter = "";
        return false;
    }
}
