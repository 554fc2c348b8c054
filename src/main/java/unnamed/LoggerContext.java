/*
 * Static holder of a java.util.logging Logger named after this class and a ThreadLocal shared
 * program-wide, in which each thread sees its own value.
 */
package unnamed;

import java.util.logging.Logger;

public final class LoggerContext extends BaseMarker {
    public static final Logger context = Logger.getLogger(LoggerContext.class.getName());
    public static final ThreadLocal threadLocal = new ThreadLocal<>();
}
