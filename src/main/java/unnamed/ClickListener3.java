package unnamed;

import android.view.View;

import ua.lormelor.androidtv.modules.vod.PersonDetailActivity;

/**
 * PersonDetailActivity's clicks. Kind 0: the back button finishes the activity. Kind 1: the person
 * header opens the full description dialog for the person (MultiModeDialog kind 25).
 */
public final class ClickListener3 implements View.OnClickListener {
    public final PersonDetailActivity activity;
    public final byte kind;

    public ClickListener3(PersonDetailActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.finish();
                return;
            default:
                new MultiModeDialog(activity, null, activity.person).show();
        }
    }
}
