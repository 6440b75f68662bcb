package com.belvetec.ang.ui;

/** Holds the main screen for the callbacks that act on it. */
public final class MainActivityListener {
    public final MainActivity activity;

    public MainActivityListener(MainActivity activity) {
        this.activity = activity;
    }
}
