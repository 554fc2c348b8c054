/*
 * A single Comparator whose ordering rule is picked by the kind byte given at construction. It
 * covers int arrays, priority items, channels, views, devices, scroll states, service providers,
 * map entries, payment cards, table metadata and named items. Each compare casts both arguments to
 * the type its kind expects, so using it on the wrong element type throws ClassCastException.
 * Nullable keys go through SharedHelpers.compareNullable, and the other rules use subtraction or a
 * boxed compareTo. Any kind other than 0 to 23 falls to the default branch, which orders by name.
 */
package unnamed;

import android.view.View;

import java.util.Comparator;
import java.util.Map;
import java.util.WeakHashMap;

import ua.lormelor.common.models.Channel;
import ua.lormelor.common.models.Device;
import ua.lormelor.common.models.PaymentCard;

public final class MultiComparator implements Comparator {
    public final byte kind;

    public MultiComparator(byte kind) {
        this.kind = kind;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Sorts ascending by first element. An empty array throws
                // ArrayIndexOutOfBoundsException.
                return ((int[]) obj)[0] - ((int[]) obj2)[0];

            case 1:
                // The arguments are swapped, so higher priority sorts first. For priorities 5 and
                // 2, the call is 2.compareTo(5), which gives -1 and places 5 first.
                return Integer.valueOf(((PriorityItem) obj2).priority).compareTo(((PriorityItem) obj).priority);

            case 2:
                Channel channel = (Channel) obj;
                // Kinds 2 to 4 order channels by ascending favorite order.
                return Integer.valueOf(channel.getFavoriteOrder()).compareTo(((Channel) obj2).getFavoriteOrder());
            case 3:
                Channel channel2 = (Channel) obj;
                return Integer.valueOf(channel2.getFavoriteOrder()).compareTo(((Channel) obj2).getFavoriteOrder());
            case 4:
                Channel channel3 = (Channel) obj;
                return Integer.valueOf(channel3.getFavoriteOrder()).compareTo(Integer.valueOf(((Channel) obj2).getFavoriteOrder()));
            case 5:
                View view = (View) obj;
                WeakHashMap viewMap = ViewHelpers.viewMap;
                float z = view.getZ();
                float otherZ = ((View) obj2).getZ();
                // The view with the higher Z comes first, and equal Z gives 0.
                if (z > otherZ) {
                    return -1;
                }
                return z < otherZ ? 1 : 0;
            case 6:
                // Kinds 6 and 13 order devices by ascending update time, oldest first.
                return Long.valueOf(((Device) obj).getUpdate().getTime()).compareTo(Long.valueOf(((Device) obj2).getUpdate().getTime()));
            case 7:
                Device device = (Device) obj;
                // Boolean order puts false first. A device for which vh1.c returns true on its
                // UUID and AppInfo.md5Hash sorts after the others, and kind 14 repeats this rule.
                Boolean isCurrent = Boolean.valueOf(vh1.c(device.getUuid(), AppInfo.md5Hash));
                Device device2 = (Device) obj2;
                return isCurrent.compareTo(Boolean.valueOf(vh1.c(device2.getUuid(), AppInfo.md5Hash)));
            case 8:
                OrderedItem orderedItem = (OrderedItem) obj;
                return orderedItem.order - ((OrderedItem) obj2).order;

            case 9:
                ScrollState scrollState = (ScrollState) obj;
                ScrollState scrollState2 = (ScrollState) obj2;
                // Entries with a RecyclerView come before those without one. When both have one or
                // both lack one, active entries come first, then higher position, then lower
                // count.
                if ((scrollState.recyclerView == null) != (scrollState2.recyclerView == null)) {
                    if (scrollState.recyclerView != null) {
                        return -1;
                    }
                } else {
                    boolean active = scrollState.active;
                    if (active == scrollState2.active) {
                        // Reversed operands give descending position: positions 4 and 9 return 9 -
                        // 4 = 5, so the entry at 9 goes first.
                        int positionDiff = scrollState2.position - scrollState.position;
                        if (positionDiff != 0) {
                            return positionDiff;
                        }
                        int countDiff = scrollState.count - scrollState2.count;
                        if (countDiff != 0) {
                            return countDiff;
                        }
                        return 0;
                    }
                    if (active) {
                        return -1;
                    }
                }
                // Reached when only the second entry has a RecyclerView, or when only the second
                // entry is active.
                return 1;
            case 10:
                return ((Comparable) obj).compareTo((Comparable) obj2);
            case 11:
                ServiceProvider provider = (ServiceProvider) obj;
                ServiceProvider provider2 = (ServiceProvider) obj2;
                // Priority is 8 when the Android framework class is loadable, otherwise 3.
                ((PlatformProvider) provider).getClass();
                ClassLoader classLoader = PlatformProvider.class.getClassLoader();
                int priority2 = 3;
                int priority = 3;
                try {
                    Class.forName("android.app.Application", false, classLoader);
                    priority = 8;
                } catch (Exception e) {}
                ((PlatformProvider) provider2).getClass();
                ClassLoader classLoader2 = PlatformProvider.class.getClassLoader();
                try {
                    Class.forName("android.app.Application", false, classLoader2);
                    priority2 = 8;
                } catch (Exception e) {}
                // The lower priority sorts first, so 3 against 8 gives -5.
                return priority - priority2;
            case 12:
                // Sorts ascending by field b.
                return ((jh3) obj).b - ((jh3) obj2).b;

            case 13:
                return Long.valueOf(((Device) obj).getUpdate().getTime()).compareTo(Long.valueOf(((Device) obj2).getUpdate().getTime()));
            case 14:
                Device device3 = (Device) obj;
                Boolean isCurrent2 = Boolean.valueOf(vh1.c(device3.getUuid(), AppInfo.md5Hash));
                Device device4 = (Device) obj2;
                return isCurrent2.compareTo(Boolean.valueOf(vh1.c(device4.getUuid(), AppInfo.md5Hash)));
            case 15:
                // Kinds 15 and 16 compare the Integer keys of map entries through compareNullable.
                return SharedHelpers.compareNullable((Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());
            case 16:
                return SharedHelpers.compareNullable((Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());
            case 17:
                Channel channel4 = (Channel) obj;
                // Numbers of zero or below count as 1000, so these channels sort after channels
                // numbered 1 to 999. Numbers 0 and 5 compare as 1000 against 5, which puts channel
                // 5 first. A channel numbered 1000 ties with them, and kind 18 applies the same
                // rule.
                Comparable number = Integer.valueOf(channel4.getNumber() > 0 ? channel4.getNumber() : 1000);
                Channel channel5 = (Channel) obj2;
                return number.compareTo(Integer.valueOf(channel5.getNumber() > 0 ? channel5.getNumber() : 1000));
            case 18:
                Channel channel6 = (Channel) obj;
                Comparable number2 = Integer.valueOf(channel6.getNumber() > 0 ? channel6.getNumber() : 1000);
                Channel channel7 = (Channel) obj2;
                return number2.compareTo(Integer.valueOf(channel7.getNumber() > 0 ? channel7.getNumber() : 1000));
            case 19:
                // Negating getActive makes active cards (false) sort before inactive ones (true).
                Boolean inactive = Boolean.valueOf(!((PaymentCard) obj).getActive());
                Boolean otherInactive = Boolean.valueOf(!((PaymentCard) obj2).getActive());
                return inactive.compareTo(otherInactive);
            case 20:
                // Kinds 20 and 21 order table metadata by sortKey through compareNullable.
                return SharedHelpers.compareNullable(((TableInfoColumn) obj).sortKey, ((TableInfoColumn) obj2).sortKey);
            case 21:
                return SharedHelpers.compareNullable(((TableIndexInfo) obj).sortKey, ((TableIndexInfo) obj2).sortKey);
            case 22:
                return Integer.valueOf(((SortOrderItem) obj).order).compareTo(((SortOrderItem) obj2).order);
            case 23:
                // Orders views top to bottom by their top edge.
                return ((View) obj).getTop() - ((View) obj2).getTop();
            default:
                // The default branch orders by name through compareNullable.
                return SharedHelpers.compareNullable(((NamedItem) obj).name, ((NamedItem) obj2).name);
        }
    }
}
