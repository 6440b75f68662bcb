package com.belvetec.ang.ui;

/** The log viewer. */
public class LogcatActivity extends BaseActivity {
    /** The search view's close: false lets it clear and close as usual. */
    public static boolean onCloseRequested(LogcatActivity activity) {
        return false;
    }
}
