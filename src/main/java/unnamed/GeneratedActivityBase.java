package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public abstract class GeneratedActivityBase extends FragmentActivity {
    public final byte mode;

    public GeneratedActivityBase(byte mode) {
        super();
        this.mode = mode;
    }

    @Override
    public void onCreate(Bundle bundle) {
        switch (mode) {
            case 0:
                super.onCreate(bundle);
                return;
            default:
                super.onCreate(bundle);
                return;
        }
    }

    @Override
    public void onDestroy() {
        switch (mode) {
            case 0:
                super.onDestroy();
                return;
            default:
                super.onDestroy();
                return;
        }
    }
}
