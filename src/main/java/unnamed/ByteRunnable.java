/*
 * Runs one of two actions on a RunTarget chosen by the byte tag: tag 0 calls handle(false), and
 * every other tag calls handleDefault().
 */
package unnamed;

public final class ByteRunnable implements Runnable {
    public final RunTarget target;
    public final byte type;

    public ByteRunnable(RunTarget target, byte type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        byte b = this.type;
        RunTarget runTarget = this.target;
        switch (b) {
            case 0:
                runTarget.handle(false);
                return;
            default:
                runTarget.handleDefault();
                return;
        }
    }
}
