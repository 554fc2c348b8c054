/*
 * Channel model holding display fields, a daily availability window and favourite state. startsAt
 * and stopsAt are HH:mm:ss strings read as UTC times on today's date and cached as Dates. Those
 * Dates are then reduced through the shared UTC formatter and DensityUtil.secondsOfDay to cached
 * Integers, which isAvailable compares with the current time. Image, banner and splash getters add
 * "https:" where a value lacks an http prefix, and equality and hashing use only the id.
 */
package ua.lormelor.common.models;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import ua.lormelor.common.models.channel.Source;

import unnamed.DensityUtil;
import unnamed.Logger3;
import unnamed.StringUtils2;

public class Channel {
    /**
     * Shared by every instance; it prints only the UTC time of day, so the date part of a parsed
     * Date never reaches isAvailable.
     */
    private static SimpleDateFormat format;
    private final ArrayList<ChannelCategory> categories;
    private final int id;
    private final String image;
    private String imageSquare;
    private final String name;
    private final String splash;

    private final String message;

    private final String searchHelp;

    private final String url;

    private final String banner;

    private final String stopsAt;

    private final String startsAt;

    private final boolean adult;

    private boolean hasEpg;

    private boolean hasArchive;

    private boolean hasAccess;

    private Source source;
    private int number;
    private int favoriteOrder;
    private boolean favorite;
    private boolean isLive;
    private boolean isFree;
    private Date startsAtDate;
    private Date stopsAtDate;
    /**
     * null means not yet computed; startsAtInt and stopsAtInt are filled at most once per object,
     * after a parse succeeds.
     */
    private Integer startsAtInt;
    /**
     * hasFuture and userAvailable are not constructor parameters; they stay false until
     * setHasFuture or setUserAvailable runs.
     */
    private boolean hasFuture;
    private Integer stopsAtInt;
    private ChannelImages images;
    private boolean userAvailable;
    private boolean adaptechBannersEnabled;

    static {
        // A fixed POSIX US English locale keeps formatting and parsing independent of the device
        // locale.
        SimpleDateFormat formatTime = new SimpleDateFormat("HH:mm:ss", new Locale("en", "US", "POSIX"));
        format = formatTime;
        formatTime.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public Channel(int id, String name, String image, String banner, String url, String searchHelp, boolean adult, String message, boolean hasEpg, boolean favorite, int favoriteOrder, ArrayList<ChannelCategory> categories, Source source, String startsAt, String stopsAt, boolean hasArchive, int number, String splash, boolean isLive, String imageSquare, boolean hasAccess, ChannelImages images, boolean isFree, boolean adaptechBannersEnabled) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.banner = banner;
        this.url = url;
        this.searchHelp = searchHelp;
        this.adult = adult;
        this.message = message;
        this.hasEpg = hasEpg;
        this.favorite = favorite;
        this.favoriteOrder = favoriteOrder;
        this.categories = categories;
        this.source = source;
        this.startsAt = startsAt;
        this.stopsAt = stopsAt;
        this.hasArchive = hasArchive;
        this.number = number;
        this.splash = splash;
        this.isLive = isLive;
        this.imageSquare = imageSquare;
        this.hasAccess = hasAccess;
        this.images = images;
        this.isFree = isFree;
        this.adaptechBannersEnabled = adaptechBannersEnabled;
    }

    /**
     * Fixed sample channel with id 0, no Source, no categories and no ChannelImages.
     */
    public static Channel getPlaceholder() {
        return new Channel(0, "Placeholder", "http://img.iptv.example/storage/channel/logo/ch00395.png", "http://img.iptv.example/storage/channel/poster/ch00395.jpg", "channel_100", "h2", false, "message", true, false, 1, new ArrayList(), null, "", "", true, 10, "", true, "https://static.streaming.example/images/channels/1_square/0034.jpg", true, null, false, false);
    }

    private Integer getStartsAtInt() {
        // Computed only when startsAt exists and parses; otherwise this returns null, which
        // isAvailable treats as no restriction.
        if (this.startsAtInt == null && this.startsAt != null && getStartsAtDate() != null) {
            this.startsAtInt = DensityUtil.secondsOfDay(Channel.format.format(getStartsAtDate()));
        }
        return this.startsAtInt;
    }

    private Integer getStopsAtInt() {
        if (this.stopsAtInt == null && this.stopsAt != null && getStopsAtDate() != null) {
            this.stopsAtInt = DensityUtil.secondsOfDay(Channel.format.format(getStopsAtDate()));
        }
        return this.stopsAtInt;
    }

    @Override
    public boolean equals(Object obj) {
        // Only id is compared, so two Channel objects with the same id are equal however their
        // other fields differ; hashCode returns that id to match.
        return (obj instanceof Channel) && ((Channel) obj).id == this.id;
    }

    @Override
    public int hashCode() {
        return this.id;
    }

    public String getBanner() {
        String str = this.banner;
        // Values starting with http, including https, are kept, and others get "https:" passed
        // with them to StringUtils2.concat; banner must be non-null.
        if (str.startsWith("http")) {
            return str;
        }
        return StringUtils2.concat("https:", str);
    }

    public ArrayList<ChannelCategory> getCategories() {
        return this.categories;
    }

    public int getFavoriteOrder() {
        return this.favoriteOrder;
    }

    public boolean getHasAcces() {
        return this.hasAccess;
    }

    public boolean getHasFuture() {
        return this.hasFuture;
    }

    public int getId() {
        return this.id;
    }

    public String getImage() {
        String str = this.image;
        // Same rule as getBanner: an image without an http prefix, such as "//host/a.png", is
        // passed to StringUtils2.concat with "https:".
        if (str.startsWith("http")) {
            return str;
        }
        return StringUtils2.concat("https:", str);
    }

    public String getImageSquare() {
        return this.imageSquare;
    }

    public ChannelImages getImages() {
        return this.images;
    }

    public String getMessage() {
        return this.message;
    }

    public String getName() {
        return this.name;
    }

    public int getNumber() {
        return this.number;
    }

    public String getSearchHelp() {
        return this.searchHelp;
    }

    public Source getSource() {
        return this.source;
    }

    public String getSplash() {
        String str = this.splash;
        // Unlike image and banner, a null splash yields an empty string instead of throwing.
        if (str == null) {
            return "";
        }
        if (str.startsWith("http")) {
            return this.splash;
        }
        return StringUtils2.concat("https:", this.splash);
    }

    public Date getStartsAtDate() {
        // Parsed once and cached; a ParseException prints its trace and leaves the field null, so
        // the next call parses again.
        if (this.startsAtDate == null) {
            String str = this.startsAt;
            if (str != null) {
                try {
                    // Today's date text comes from the device's default time zone, while the
                    // combined string is parsed as UTC.
                    String str2 = new SimpleDateFormat("MMM dd yyyy", new Locale("en", "US", "POSIX")).format(Calendar.getInstance().getTime());
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss MMM dd yyyy", new Locale("en", "US", "POSIX"));
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    // For example, startsAt "22:00:00" plus today's date text parses to a Date at
                    // 22:00:00 UTC on that day, and that date stays fixed from the first
                    // successful call.
                    this.startsAtDate = simpleDateFormat.parse(this.startsAt + " " + str2);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        return this.startsAtDate;
    }

    public Date getStopsAtDate() {
        // Mirrors getStartsAtDate for stopsAt, with the same caching, the same mix of time zones
        // and the same retry after a failed parse.
        if (this.stopsAtDate == null) {
            String str = this.stopsAt;
            if (str != null) {
                try {
                    String str2 = new SimpleDateFormat("MMM dd yyyy", new Locale("en", "US", "POSIX")).format(Calendar.getInstance().getTime());
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss MMM dd yyyy", new Locale("en", "US", "POSIX"));
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    Date dateParse = simpleDateFormat.parse(this.stopsAt + " " + str2);
                    this.stopsAtDate = dateParse;
                    Logger3.log(dateParse);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        return this.stopsAtDate;
    }

    public String getUrl() {
        return this.url;
    }

    public String getZoomPreferencesKey() {
        // Per-channel preference key; id 42 gives "video_zoom_key_c_42".
        return "video_zoom_key_c_" + this.id;
    }

    public boolean hasEpg() {
        return this.hasEpg;
    }

    public boolean isAdaptechBannersEnabled() {
        return this.adaptechBannersEnabled;
    }

    public boolean isAdult() {
        return this.adult;
    }

    public boolean isAvailable() {
        // The current UTC time of day, reduced the same way as the window ends so that all three
        // values are comparable.
        Integer nowSeconds = DensityUtil.secondsOfDay(Channel.format.format(new Date()));
        Integer startsAtInt = getStartsAtInt();
        Integer stopsAtInt = getStopsAtInt();
        // If any of the three values is missing, the channel counts as available.
        if (nowSeconds != null && startsAtInt != null && stopsAtInt != null) {
            // The availability window may wrap past midnight
            if (stopsAtInt < startsAtInt) {
                // Wrapped window, for example start 100 and stop 20: a now of 50 falls in the gap
                // and returns false, while 10 or 150 stays available.
                if (nowSeconds >= stopsAtInt && nowSeconds < startsAtInt) {
                    return false;
                }
            } else if (nowSeconds < startsAtInt || nowSeconds >= stopsAtInt) {
                return false;
            }
        }
        return true;
    }

    public boolean isFavorite() {
        return this.favorite;
    }

    public boolean isFree() {
        return this.isFree;
    }

    public boolean isHasArchive() {
        return this.hasArchive;
    }

    public boolean isLive() {
        return this.isLive;
    }

    public boolean isUserAvailable() {
        return this.userAvailable;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setFavoriteOrder(int favoriteOrder) {
        this.favoriteOrder = favoriteOrder;
    }

    public void setHasEpg(boolean hasEpg) {
        this.hasEpg = hasEpg;
    }

    public void setHasFuture(List<Program> programs) {
        Logger3.log(new Object[0]);
        Date date = new Date();
        // Reset first, so an empty list, or one with no program starting after now, leaves
        // hasFuture false.
        hasFuture = false;
        for (Program program : programs) {
            // Takes the first later-starting program in list order, not the earliest by time, so
            // an unsorted list can pick a different program; that program's archive flag becomes
            // hasFuture.
            if (program.getStart().after(date)) {
                Logger3.log(Boolean.valueOf(program.isHasArchive()));
                hasFuture = program.isHasArchive();
                return;
            }
        }
    }

    public void setSource(Source source) {
        this.source = source;
    }

    public void setUserAvailable(boolean userAvailable) {
        this.userAvailable = userAvailable;
    }
}
