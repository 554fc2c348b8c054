/*
 * Channel logger that writes messages to the TraceLogger's java.util.logging logger at a level
 * mapped from the channel's own severity scale. It also prepares a trace event for levels other
 * than 1 when isEnabled allows it.
 */
package unnamed;

import java.text.MessageFormat;
import java.util.logging.Level;

public final class TransportLogger extends MediaUtils {
    public final TraceLogger messages;
    public final CodecRegistry time;

    public TransportLogger(TraceLogger log, CodecRegistry time2) {
        this.messages = log;
        // A null clock is rejected with the name time.
        Checks.checkNotNull(time2, "time");
        this.time = time2;
    }

    public final boolean isEnabled(int level) {
        if (level != 1) {
            synchronized (this.messages.lock) {
            }
        }
        return false;
    }

    @Override
    public final void log(int level, String message) {
        TraceLogger thiz = this.messages;
        Tracer target = thiz.tracer;
        Level severity = level(level);
        if (TraceLogger.LOG.isLoggable(severity)) {
            TraceLogger.log(target, severity, message);
        }
        if (!isEnabled(level) || level == 1) {
            return;
        }
        int severity2 = PriorityMapper.mapPriority(level);
        // A mapped severity of 2 becomes a warning, 3 becomes an error, and anything else becomes
        // info.
        Category category = severity2 != 2 ? severity2 != 3 ? Category.CT_INFO : Category.CT_ERROR : Category.CT_WARNING;
        long timestamp = this.time.nowNanos();
        Checks.checkNotNull(message, "description");
        new TraceEvent(message, category, timestamp, null);
        synchronized (thiz.lock) {
        }
    }

    @Override
    public final void logFormatted(int level, String formatString, Object... args) {
        Level severity = level(level);
        String message = null;
        // Formatting is skipped when neither sink would use the text, and in that case log
        // receives a null message.
        if (isEnabled(level) || TraceLogger.LOG.isLoggable(severity)) {
            message = MessageFormat.format(formatString, args);
        }
        log(level, message);
    }

    public static Level level(int severity) {
        int mapped = PriorityMapper.mapPriority(severity);
        // Mapped 1 gives FINER, 2 and 3 give FINE, and anything else gives FINEST.
        if (mapped == 1) {
            return Level.FINER;
        }
        if (mapped == 2 || mapped == 3) {
            return Level.FINE;
        }
        return Level.FINEST;
    }
}
