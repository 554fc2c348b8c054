package unnamed;




import java.util.Date;


import ua.lormelor.androidtv.widget.SeekBar;
import ua.lormelor.common.models.Program;

public final class SwitchRunnable implements Runnable {
    public final byte kind;
    public Object first;
    public Object second;
    public Object third;

    public SwitchRunnable(Object a, Object b, Object c, byte kind) {
        this.kind = kind;
        this.first = a;
        this.second = b;
        this.third = c;
    }

    /**
     * Leaves all three slots null, with kind 8.
     */
    public SwitchRunnable() {
        this.kind = 8;
    }

    /**
     * Rotates the arguments: a goes to second, b to third and c to first.
     */
    public SwitchRunnable(Object a, Object b, Object c, byte kind, boolean reordered) {
        this.kind = kind;
        this.second = a;
        this.third = b;
        this.first = c;
    }

    /**
     * Kind 11 prints the Runnable held in third, followed by a note; every other kind uses
     * Object's default.
     */
    public String toString() {
        switch (kind) {
            case 11:
                return ((Runnable) third).toString() + "(scheduled in SynchronizationContext)";
            default:
                return super.toString();
        }
    }

    /**
     * Only kind 2 does work here; for any other kind, run returns at once.
     */
    @Override
    public void run() {
        switch (kind) {
            case 2: {
                Date now;
                while (true) {
                    // Progress is the milliseconds since the program's start, cast to int; 90
                    // seconds after the start it is 90000. Posting this same instance again
                    // repeats the update every 2000 ms.
                    now = new Date();
                    ((SeekBar) second).setProgress((int) (now.getTime() - ((Program) third).getStart().getTime()));
                    ((ProgramViewHolder) first).handler.postDelayed(this, 2000);
                    break;
                }
                break;
            }
        }

    }
}
