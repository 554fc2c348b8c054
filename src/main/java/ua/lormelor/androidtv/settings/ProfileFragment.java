package ua.lormelor.androidtv.settings;

import androidx.leanback.app.GuidedStepSupportFragment;

/** The guided step ProfileActivity shows; it gets the activity's extras as arguments. */
public class ProfileFragment extends GuidedStepSupportFragment {
}
