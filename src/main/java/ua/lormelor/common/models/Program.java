/*
 * Program guide entry with fixed start and stop Dates and mutable current and reminder flags. Its
 * URL getters put the channel id and the start time in epoch seconds into play paths and pass each
 * one through Backend.url.
 */
package ua.lormelor.common.models;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import ua.lormelor.common.network.Backend;

public class Program {
    protected final Date start;
    protected final Date stop;
    protected final long id;
    protected final String title;
    protected final String description;
    protected final String image;
    protected final int channelId;
    protected final boolean hasArchive;
    /**
     * current and inReminder are not set by the constructor; they stay false until their setters
     * run.
     */
    private boolean current;
    private boolean inReminder;

    public Program(long id, String title, String description, String image, Date startsAt, Date stopsAt, int channelId, boolean hasArchive) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.image = image;
        this.start = startsAt;
        this.stop = stopsAt;
        this.channelId = channelId;
        this.hasArchive = hasArchive;
    }

    public static Program getPlaceholder() throws ParseException {
        // The pattern is parsed in UTC, so the placeholder's times do not shift with the device
        // time zone.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));

        return new Program(
                6338296,
                "Polar",
                "When a retiring assassin realizes that he is the target of a hit, he winds up back in the game going head to head with a gang of younger, ruthless killers.",
                null,
                format.parse("2023-04-28 05:43:00"),
                format.parse("2023-04-28 07:36:00"),
                3814,
                true
        );
    }

    public int getChannelId() {
        return channelId;
    }

    public boolean getCurrent() {
        return current;
    }

    public String getDescription() {
        return description;
    }

    public long getDuration() {
        // Result is in milliseconds; for example, a start at 5,000,000 ms and a stop at 8,600,000
        // ms give 3,600,000. Both Dates must be non-null.
        return stop.getTime() - start.getTime();
    }

    public String getFutureUrl(long timeshift) {
        // timeshift is added after start is converted to seconds: a start at 5,000,000 ms with
        // timeshift 30 gives 5030 in the path.
        return Backend.url("https://api.streaming.example/channels/" + channelId + "/play/" + (start.getTime() / 1000 + timeshift) + "/timeshift/utc");
    }

    public long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public Date getStart() {
        return start;
    }

    public Date getStop() {
        return stop;
    }

    public String getTimeshiftUrl() {
        // Integer division drops sub-second milliseconds, so 5,000,999 ms becomes 5000.
        return Backend.url("https://api.streaming.example/channels/" + channelId + "/play/" + (start.getTime() / 1000) + "/timeshift/utc");
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        // The path carries start seconds and then duration seconds; the numbers above yield
        // "/play/5000/3600".
        return Backend.url("https://api.streaming.example/channels/" + channelId + "/play/" + (start.getTime() / 1000) + "/" + (getDuration() / 1000));
    }

    public boolean isHasArchive() {
        return hasArchive;
    }

    public boolean isInReminder() {
        return inReminder;
    }

    public boolean isNow() {
        Date now = new Date();
        // Both bounds are strict, so at the exact start or stop instant the program is not
        // current.
        return start.before(now) && stop.after(now);
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

    public void setInReminder(boolean inReminder) {
        this.inReminder = inReminder;
    }
}
