/*
 * Keeps one current AttachableContext per thread in the thread-local ks3.b. ROOT is the default,
 * and it is stored as null, never as ROOT itself. attach() makes this context current and returns
 * the previous one. The caller must later call detach on the attached context, passing that
 * returned value, so the previous context comes back. Detaching a context that is not current logs
 * a SEVERE entry with a stack trace but still restores the given one.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public class AttachableContext {

    public static final Logger logger = Logger.getLogger(AttachableContext.class.getName());


    public static final AttachableContext ROOT = new AttachableContext();

    /**
     * Falls back to ROOT when nothing is stored, so callers never get null.
     */
    public static AttachableContext current() {
        AttachableContext current;
        ((ks3) r60.a).getClass();

        current = (AttachableContext) ks3.b.get();
        AttachableContext root = ROOT;
        if (current == null) {
            current = root;
        }
        if (current == null) {
            return root;
        }
        return current;
    }

    public final AttachableContext attach() {
        AttachableContext previous;
        ((ks3) r60.a).getClass();
        ThreadLocal threadLocal = ks3.b;
        previous = (AttachableContext) threadLocal.get();
        AttachableContext root = ROOT;
        if (previous == null) {
            previous = root;
        }
        // The previous value is read before the set; reading it afterwards would return this
        // instead of the value to restore.
        threadLocal.set(this);
        if (previous == null) {
            return root;
        }
        return previous;
    }

    public final void detach(AttachableContext toAttach) {
        if (toAttach != null) {
            ks3 storage = (ks3) r60.a;
            ThreadLocal threadLocal = ks3.b;
            storage.getClass();
            AttachableContext current = (AttachableContext) threadLocal.get();
            AttachableContext root = ROOT;
            if (current == null) {
                current = root;
            }
            // Catches unbalanced attach and detach pairs, such as detaching out of order. It only
            // logs and does not stop the restore.
            if (current != this) {
                ks3.a.log(Level.SEVERE, "Context was not attached when detaching", new Throwable().fillInStackTrace());
            }
            // ROOT is written back as null so the thread-local entry is cleared, keeping the rule
            // that an empty slot means ROOT.
            if (toAttach != root) {
                threadLocal.set(toAttach);
            } else {
                threadLocal.set((AttachableContext) null);
            }
        } else {
            d.m("toAttach");
        }
    }
}
