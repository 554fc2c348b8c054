/*
 * Creates the java.util.logging logger for a class on first use: the volatile field lets later
 * calls return it without locking, and the second check under the lock keeps two racing first
 * calls from both creating it.
 */
package unnamed;

import java.util.logging.Logger;

public final class LazyLogger {
    public volatile Logger logger;
    public final String loggerName;
    public final Object lock = new Object();

    public LazyLogger(Class cls) {
        this.loggerName = cls.getName();
    }

    public final Logger getLogger() {
        Logger logger = this.logger;
        if (logger != null) {
            return logger;
        }
        synchronized (this.lock) {
            Logger logger2 = this.logger;
            if (logger2 != null) {
                return logger2;
            }
            Logger logger3 = Logger.getLogger(this.loggerName);
            this.logger = logger3;
            return logger3;
        }
    }
}
