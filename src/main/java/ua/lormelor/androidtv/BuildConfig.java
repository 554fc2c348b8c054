package ua.lormelor.androidtv;

/** The build's constants (the release build). */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
