/*
 * Runs one MainActivity method chosen by a byte code fixed at construction. Code 0 refreshes the
 * user view model, code 1 checks the device type, and any other value handles the activity's
 * intent.
 */
package unnamed;

import ua.lormelor.androidtv.MainActivity;

public final class MainActivityRunnable implements Runnable {

    public final byte action;
    public final MainActivity activity;

    public MainActivityRunnable(MainActivity mainActivity, byte b) {
        this.action = b;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        byte b = this.action;
        final MainActivity mainActivity = this.activity;
        switch (b) {
            case 0: {
                byte[] bytes = MainActivity.SALT;
                mainActivity.userViewModel.refresh();
            }
                break;
            case 1: {
                byte[] bytes = MainActivity.SALT;
                mainActivity.checkDeviceType();
            }
                break;
            default: {
                byte[] bytes = MainActivity.SALT;
                mainActivity.handleIntent();
            }
                break;
        }
    }
}
