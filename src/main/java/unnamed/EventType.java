/*
 * Kinds of application events, from app updates and expired sessions to errors refreshing
 * downloads.
 */
package unnamed;

public enum EventType {
    APP_UPDATED,
    SESSION_EXPIRED,
    RECREATE,
    USER,
    SCHEME,
    HISTORY,
    FAVORITE,
    LOG_ERROR,
    DOWNLADS_UPDATED,
    REFRESH_DOWNLOADS_ERROR
}
