/*
 * Logs trace events through a java.util.logging Logger named after MediaUtils, with each message
 * prefixed by the tracer in brackets. The constructor publishes a "<name> created" info event at
 * the given timestamp. publish maps the event type's ordinal to a level, and log builds a record
 * only when that level is loggable.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public final class TraceLogger {

    public static final Logger LOG = Logger.getLogger(MediaUtils.class.getName());
    public final Object lock = new Object();
    public final Tracer tracer;

    public TraceLogger(Tracer tracer, long timestampNanos, String name) {
        this.tracer = tracer;
        String msg = name.concat(" created");
        publish(new TraceEvent(msg, TraceEventType.CT_INFO, timestampNanos, null));
    }

    public final void publish(TraceEvent event) {
        TraceEventType type = event.type;
        int ordinal = type.ordinal();
        Level level;
        // Ordinal 2 maps to FINER, 3 to FINE, and every other ordinal to FINEST.
        if (ordinal != 2) {
            if (ordinal != 3) {
                level = Level.FINEST;
            } else {
                level = Level.FINE;
            }
        } else {
            level = Level.FINER;
        }
        // empty: only acquires and releases the lock
        synchronized (lock) {
        }
        log(tracer, level, event.message);
    }

    public static void log(Tracer tracer, Level level, String msg) {
        Logger logger = LOG;
        if (logger.isLoggable(level)) {
            // For a tracer that prints as T and the message "x created", the record text is "[T] x
            // created".
            LogRecord rec = new LogRecord(level, "[" + tracer + "] " + msg);
            rec.setLoggerName(logger.getName());
            rec.setSourceClassName(logger.getName());
            rec.setSourceMethodName("log");
            logger.log(rec);
        }
    }
}
