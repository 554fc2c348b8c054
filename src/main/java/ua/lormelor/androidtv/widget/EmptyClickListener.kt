package ua.lormelor.androidtv.widget

import android.view.View

/**
 * Consumes clicks on the screen itself without doing anything.
 */
internal val EmptyClickListener = View.OnClickListener {}
