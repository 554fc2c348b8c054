package ua.lormelor.androidtv;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Adds nothing; all behaviour comes from AppGlideModule.
 */
public class LormelorAppGlideModule extends AppGlideModule {
}
