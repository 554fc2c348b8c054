/*
 * Provider whose get result depends on kind. Kind 0 expects value to be another ContextSupplier
 * holding a Context, and builds fresh DecodeOptions from that Context and two new Logger3
 * instances on each call; other kinds return value unchanged.
 */
package unnamed;

import android.content.Context;

public final class ContextSupplier implements Provider4 {
    public final byte kind;
    public final Object value;

    public ContextSupplier(Object obj, byte kind) {
        this.kind = kind;
        this.value = obj;
    }

    @Override // unnamed.Provider4
    public final Object get() {
        byte b = this.kind;
        Object obj = this.value;
        switch (b) {
            case 0:
                Context context = (Context) ((ContextSupplier) obj).value;
                Logger3 logger3 = new Logger3((byte) 6);
                Logger3 secondLogger = new Logger3((byte) 2);
                return new DecodeOptions(false, context, logger3, secondLogger);
            default:
                return obj;
        }
    }
}
