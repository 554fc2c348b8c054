package ua.lormelor.androidtv.settings;

import androidx.leanback.app.GuidedStepSupportFragment;

/** The guided step AboutActivity shows; it gets the activity's extras as arguments. */
public class AboutFragment extends GuidedStepSupportFragment {
}
