package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import ua.lormelor.androidtv.MainActivity;
import ua.lormelor.androidtv.R;

/**
 * Completion callbacks chosen by kind. 26: the answer of MainActivity.checkAppVersion. The
 * last_app_version document named by this app's package name holds the newest version code; when
 * it is above the installed one, a dialog offers the store page (ActionDispatcher kind 8).
 */
public final class CodecCallback implements OnCompleteListener<QuerySnapshot> {
    public final Object payload;
    public final Object argument;
    public final byte kind;
    public final boolean flag;

    public CodecCallback(Object payload, Object argument, byte kind, boolean flag) {
        this.payload = payload;
        this.argument = argument;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void onComplete(Task<QuerySnapshot> task) {
        MainActivity activity = (MainActivity) payload;
        String packageName = (String) argument;
        // A failed read prompts nothing.
        if (!task.isSuccessful() || task.getResult() == null) {
            return;
        }
        for (DocumentSnapshot document : task.getResult().getDocuments()) {
            if (packageName.equals(document.getId())) {
                Long lastVersion = document.getLong("version");
                if (lastVersion != null && !AppInfo.appBuild.isEmpty() && lastVersion > Long.parseLong(AppInfo.appBuild)) {
                    MultiModeDialog dialog = new MultiModeDialog(activity, (byte) 8);
                    dialog.setTitleText(R.string.app_update_available);
                    dialog.setPrimaryButton(R.string.button_update, new ActionDispatcher(this, packageName, (byte) 8));
                    dialog.setSecondaryButton(R.string.button_cancel, null);
                    dialog.show();
                }
                return;
            }
        }
    }
}
