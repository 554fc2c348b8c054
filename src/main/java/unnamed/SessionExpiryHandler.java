package unnamed;

public final class SessionExpiryHandler implements Toggleable {
    public final ProfileFragment fragment;

    public SessionExpiryHandler(ProfileFragment host) {
        this.fragment = host;
    }

    /**
     * The account screen's "other account" (turnOff: the account stays offered at the next login) and "sign out"
     * (turnOn) sign out; both open the sub-settings with a chooser that focuses its SMS button.
     */
    @Override
    public final void turnOff() {
        this.fragment.getUserViewModel().logout(true);
        SubMenuFragment qrCallback = new SubMenuFragment();
        qrCallback.pendingFocus = true;
        this.fragment.showSubSettings(qrCallback);
    }

    @Override
    public final void turnOn() {
        this.fragment.getUserViewModel().logout(false);
        SubMenuFragment qrCallback = new SubMenuFragment();
        qrCallback.pendingFocus = true;
        this.fragment.showSubSettings(qrCallback);
    }
}
