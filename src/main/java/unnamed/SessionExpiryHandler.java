package unnamed;

public final class SessionExpiryHandler implements Toggleable {
    public final ProfileFragment fragment;

    public SessionExpiryHandler(ProfileFragment host) {
        this.fragment = host;
    }

    /**
     * turnOff and turnOn behave the same: both open the sub-settings with a chooser that focuses its SMS button.
     */
    @Override
    public final void turnOff() {
        SubMenuFragment qrCallback = new SubMenuFragment();
        qrCallback.pendingFocus = true;
        this.fragment.showSubSettings(qrCallback);
    }

    @Override
    public final void turnOn() {
        SubMenuFragment qrCallback = new SubMenuFragment();
        qrCallback.pendingFocus = true;
        this.fragment.showSubSettings(qrCallback);
    }
}
