package unnamed;

public final class SessionExpiryHandler implements Toggleable {
    public final ProfileFragment fragment;

    public SessionExpiryHandler(ProfileFragment host) {
        this.fragment = host;
    }

    /**
     * turnOff and turnOn behave the same: both open the sub-settings with an open QrCallback.
     */
    @Override
    public final void turnOff() {
        QrCallback qrCallback = new QrCallback();
        qrCallback.isOpen = true;
        this.fragment.showSubSettings(qrCallback);
    }

    @Override
    public final void turnOn() {
        QrCallback qrCallback = new QrCallback();
        qrCallback.isOpen = true;
        this.fragment.showSubSettings(qrCallback);
    }
}
