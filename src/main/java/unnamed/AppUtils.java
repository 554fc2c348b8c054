/*
 * Static helpers with no shared instance state. They serialize any object to JSON with Gson, pick
 * a bitrate under a cap set by a measured speed, and build the access badge text for a video and
 * the price line for a plan. They also register and unregister broadcast receivers across API
 * levels. getDeliveryText reads the global flag ColorPalette.badgeDeliveryMode to choose between
 * two rule sets, so its output can change for the same video when that flag changes.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.internal.Streams;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import timber.log.Timber;

import ua.lormelor.common.R;
import ua.lormelor.common.models.plans.Plan;
import ua.lormelor.common.models.vod.Bitrate;
import ua.lormelor.common.models.vod.Video;

public abstract class AppUtils {

    public static String emptyText = "";

    /**
     * Builds a new Gson on every call and writes into a StringBuilder. A null argument becomes the
     * JSON literal null through JsonNull, not an exception. Any IOException from the writer is
     * rethrown as the unchecked JsonIOException, so callers need no try block.
     */
    public static final String toJson(Object src) {
        Gson gson = new Gson();
        if (src == null) {
            StringBuilder sb = new StringBuilder();
            try {
                gson.toJson(JsonNull.INSTANCE, gson.newJsonWriter(Streams.writerForAppendable(sb)));
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
            return sb.toString();
        }
        // The runtime class is used, not a declared type, so a subclass instance passed as Object
        // is written with its own fields.
        Class<?> cls = src.getClass();
        StringBuilder sb = new StringBuilder();
        try {
            gson.toJson(src, cls, gson.newJsonWriter(Streams.writerForAppendable(sb)));
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
        return sb.toString();
    }

    /**
     * Maps speed to a cap: below 3000 gives 360, below 6000 gives 720, and anything else gives
     * 1080. It keeps only entries whose getBitrate() is at or under the cap and returns the
     * largest of them. Example: speed 4500 gives a cap of 720, so a list of 360, 720 and 1080
     * returns the 720 entry. It returns null when the list is null or no entry fits the cap.
     */
    public static Bitrate selectBitrate(long speed, List<Bitrate> list) {
        int limit;
        if (speed < 3000) {
            limit = 360;
        } else if (speed < 6000) {
            limit = 720;
        } else {
            limit = 1080;
        }
        Bitrate next = null;
        if (list != null) {
            // Filtering into a separate list leaves the caller's list unchanged.
            List<Bitrate> arrayList = new ArrayList<>();
            for (Bitrate item : list) {
                if (item.getBitrate() <= limit) {
                    arrayList.add(item);
                }
            }

            // highest bitrate among the allowed ones, the first one wins on ties
            Iterator<Bitrate> it = arrayList.iterator();
            if (it.hasNext()) {
                next = it.next();
                if (it.hasNext()) {
                    int bitrate = next.getBitrate();
                    do {
                        Bitrate next2 = it.next();
                        int bitrate2 = next2.getBitrate();
                        if (bitrate < bitrate2) {
                            next = next2;
                            bitrate = bitrate2;
                        }
                    } while (it.hasNext());
                }
            }
        }

        Objects.toString(next);
        Timber.Forest.getClass();
        Logger3.d(new Object[0]);
        return next;
    }

    /**
     * Passing a null video throws at video.getClass() before any rule runs. The result is never
     * null; every path ends in a string, falling back to "".
     */
    public static String getDeliveryText(Context context, Video video) {
        String delivery;

        video.getClass();

        // With the flag off, the priority is badges.delivery.text, then video.getDelivery(), then
        // "". A missing badges object or missing delivery badge skips straight to
        // video.getDelivery().
        if (!ColorPalette.badgeDeliveryMode) {
            //Регулярная обработка
            if (video.getBadges() == null) {
                if (video.getDelivery() != null) {
                    delivery = video.getDelivery();
                } else {
                    delivery = "";
                }
            } else if (video.getBadges().getDelivery() == null) {
                if (video.getDelivery() != null) {
                    delivery = video.getDelivery();
                } else {
                    delivery = "";
                }
            } else if (video.getBadges().getDelivery().getText() != null) {
                delivery = video.getBadges().getDelivery().getText();
            } else if (video.getDelivery() != null) {
                delivery = video.getDelivery();
            } else {
                delivery = "";
            }
            return delivery;
        } else {
            // Пункт 1. delivery.show == true и price (content.badges.price) не пустое: возвращаем price
            if (video.getBadges() != null && video.getBadges().getDelivery() != null && video.getBadges().getDelivery().getShow()
                    && (video.getBadges().getPrice() != null && video.getBadges().getPrice().length()!=0)) {
                return video.getBadges().getPrice()!=null? video.getBadges().getPrice() : "";
            }
            // Пункт 2. delivery.show == true и заполнено поле period (content.badges.period):
            // возвращаем строку со сроком доступа
            if (video.getBadges() != null && video.getBadges().getDelivery() != null && video.getBadges().getDelivery().getShow()
                    && (video.getBadges().getPeriod() != null)){
                // The clamp to 0 makes a period already in the past fall through to the hours
                // branch and show 0 hours and 0 minutes.
                Date curDate = new Date();
                try{
                    long diff = Math.max(0, (video.getBadges().getPeriod().getTime()-curDate.getTime())/1000); //seconds
                    Timber.Forest.getClass();
                    Logger3.d(new Object[0]);

                    // A year or more left selects the forever string. More than a day left shows
                    // the end date as dd.MM.yyyy. Exactly 86400 seconds is not more than a day, so
                    // it shows 24 hours and 0 minutes.
                    if(diff>=(365*24*60*60)){
                        Logger3.d();
                        delivery = context.getString(R.string.yout_forever);
                    }else if(diff>(24*60*60)){
                        Logger3.d();
                        SimpleDateFormat fDateOnly = new SimpleDateFormat("dd.MM.yyyy");
                        delivery = String.format(context.getString(R.string.your_till), fDateOnly.format(video.getBadges().getPeriod()) );
                    }else{
                        // Example: 9000 seconds left gives 9000 / 3600 = 2 hours and (9000 % 3600)
                        // / 60 = 30 minutes.
                        long diffHours = diff / 3600; // in hours
                        long diffMinutes = (diff % 3600) / 60; // in minutes
                        Logger3.d();
                        delivery = String.format(context.getString(R.string.your_for), diffHours, diffMinutes);
                    }
                    return delivery;
                }catch (Exception ex){
                    Timber.Forest.getClass();
                    Logger3.error();
                    // If any step above throws, the fallback still shows the end moment, using the
                    // full dd.MM.yyyy HH:mm:ss pattern in the default locale.
                    return String.format(context.getString(R.string.your_till), new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault()).format(video.getBadges().getPeriod()));
                }
            }
            // Пункт 3. delivery.show == true: возвращаем delivery.text (content.badges.delivery.text), если он есть
            if (video.getBadges() != null && video.getBadges().getDelivery() != null && video.getBadges().getDelivery().getShow()) {
                if (video.getBadges().getDelivery().getText() != null) {
                    return video.getBadges().getDelivery().getText();
                }
                return "";
            }
            // Пункт 4. Иначе: delivery.text (content.badges.delivery.text) или, если его нет, delivery (content.delivery)
            if (video.getBadges() != null && video.getBadges().getDelivery() != null
                    && video.getBadges().getDelivery().getText() != null) {
                return video.getBadges().getDelivery().getText();
            }
            if (video.getDelivery() != null) {
                return video.getDelivery();
            }
            return "";
        }
    }

    /**
     * A free plan returns "". Otherwise two tests pick one of four templates. hasSpecialOffer
     * chooses the next-price wording, and minSpecialVal > 0 chooses the from-wording and fills it
     * with minSpecialVal instead of minVal. Example: an offer with minSpecialVal 0 uses
     * profile_subscriptions_all_next_price filled with minVal.
     */
    public static String getPriceText(Context context, Plan plan) {
        String template;
        boolean isFree = plan.isFree();
        if (isFree) {
            return "";
        }
        if (plan.getHasSpecialOffer() && plan.getMinSpecialVal() > 0) {
            template = context.getString(R.string.profile_subscriptions_all_next_price_from);
            // Numbers are turned into strings first, so each template receives a String argument.
            Object[] args = new Object[]{String.valueOf(plan.getMinSpecialVal())};
            return String.format(template, args);
        } else if (plan.getHasSpecialOffer()) {
            template = context.getString(R.string.profile_subscriptions_all_next_price);
            Object[] args2 = new Object[]{String.valueOf(plan.getMinVal())};
            return String.format(template, args2);
        } else if (plan.getMinSpecialVal() > 0) {
            template = context.getString(R.string.profile_subscriptions_all_price_from);
            Object[] args3 = new Object[]{String.valueOf(plan.getMinSpecialVal())};
            return String.format(template, args3);
        } else {
            template = context.getString(R.string.profile_subscriptions_all_price);
            Object[] args4 = new Object[]{String.valueOf(plan.getMinVal())};
            return String.format(template, args4);
        }
    }

    public static final void registerReceiverCompat(FragmentActivity activity, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        // From API 33 upward registration goes through ReceiverHelper.registerApi33; older devices
        // use the plain registerReceiver overload.
        if (Build.VERSION.SDK_INT >= 33) {
            ReceiverHelper.registerApi33(activity, broadcastReceiver, intentFilter);
        } else {
            activity.registerReceiver(broadcastReceiver, intentFilter);
        }
    }

    public static final void unregisterReceiverSafely(FragmentActivity activity, BroadcastReceiver broadcastReceiver) {
        // Android throws IllegalArgumentException for a receiver that is not registered. Catching
        // every exception lets teardown code call this whether or not registration happened; the
        // trace is only printed.
        try {
            activity.unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
