/*
 * A b60 callback whose mode byte picks what accept does with the result, and the type that target
 * is cast to. Mode 0 passes a reply to an e, mode 1 fans a reply out to every pending callback
 * saved under a string key, and mode 2 hands an xm to an rm. Any other mode passes the xm to a g3.
 */
package unnamed;

import java.util.ArrayList;

public final class CallbackDispatcher implements b60 {
    public final byte mode;
    public final Object target;

    public CallbackDispatcher(Object callback, byte mode) {
        this.mode = mode;
        this.target = callback;
    }

    @Override
    public final void accept(Object result) {
        switch (this.mode) {
            case 0: {
                k01 reply = (k01) result;
                // A null reply is replaced by new k01(-3), so the e callback never receives null.
                k01 replyOrFailure = reply == null ? new k01(-3) : reply;
                e callback = (e) this.target;
                callback.o(replyOrFailure);
                break;
            }
            case 1: {
                k01 reply = (k01) result;
                String str = (String) this.target;
                // The pending list is looked up and removed in one step under the shared lock
                // l01.c. A second reply for the same key then finds no entry and returns without
                // calling anything.
                Object lock = l01.c;
                ArrayList arrayList;
                synchronized (lock) {
                    ff3 pendingReplies = l01.d;
                    arrayList = (ArrayList) pendingReplies.get(str);
                    if (arrayList == null) {
                        return;
                    }
                    pendingReplies.remove(str);
                }
                // The callbacks run after the lock is released, and each one receives the same
                // reply object.
                for (int i = 0; i < arrayList.size(); i++) {
                    ((b60) arrayList.get(i)).accept(reply);
                }
                break;
            }
            case 2: {
                xm response = (xm) result;
                // Each call builds a fresh x42 holding two empty lists and the byte 9, and passes
                // it together with the response.
                x42 lists = new x42(new ArrayList(), new ArrayList(), (byte) 9);
                rm receiver = (rm) this.target;
                receiver.d(response, lists);
                break;
            }
            // Modes 3 and above all land here.
            default: {
                g3 callback = (g3) this.target;
                callback.a((xm) result);
                break;
            }
        }
    }
}
