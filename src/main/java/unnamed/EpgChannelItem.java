/*
 * Immutable list item that pairs a category name with a channel and a type reduced to a boolean.
 * equals, hashCode and toString all work over those three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import ua.lormelor.common.models.Channel;

public final class EpgChannelItem {
    public final String catName;
    public final Channel channel;
    public final boolean typeFlag;

    public EpgChannelItem(int type, String catName, Channel channel) {
        // Any non-zero type becomes true, so items built with types 1 and 2 are equal and both
        // print as type=1.
        this.typeFlag = type != 0;
        this.catName = catName;
        this.channel = channel;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity returns true at once. Null or an object of another class gives false. Name and
        // channel are compared null-safely through Intrinsics.areEqual.
        if (this != other) {
            if (other instanceof EpgChannelItem) {
                EpgChannelItem that = (EpgChannelItem)other;
                if (typeFlag == that.typeFlag) {
                     String thisName,thatName;
                     thisName= catName;
                     thatName= that.catName;
                    if (Intrinsics.areEqual(thisName,thatName) && Intrinsics.areEqual(channel, that.channel)) {
                        return true;
                    }
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
        return false;
    }


    @Override
    public final int hashCode() {
        // Fields are combined with multiplier 31, and null counts as 0. For example, flag true
        // with null name and null channel gives (1*31+0)*31+0 = 961.
        int result = (typeFlag ? 1 : 0) * 31;
        String catName = this.catName;
        result = (result + (catName == null ? 0 : catName.hashCode())) * 31;
        Channel channel = this.channel;
        return result + (channel == null ? 0 : channel.hashCode());
    }

    @Override
    public final String toString() {
        return new StringBuilder("EpgChannelItem(type=").append(typeFlag ? 1 : 0).append(", catName=").append(catName).append(", channel=").append(channel).append(")").toString();
    }
}
