package ua.lormelor.androidtv;

import unnamed.MediaUtils;

/**
 * Adds nothing; all behaviour comes from MediaUtils.
 */
public class LormelorAppGlideModule extends unnamed.MediaUtils {
}
