/*
 * Decides for a paging DiffUtil whether an old and a new entry are one item and whether it
 * changed. The old item's type picks the rule: ids are compared for Video, Channel,
 * CollectionCollection, Collection and leanback Row, checked in that order, and any other type
 * falls back to equals.
 */
package unnamed;

import androidx.leanback.widget.Row;
import androidx.recyclerview.widget.DiffUtil;

import ua.lormelor.common.models.Channel;
import ua.lormelor.common.models.vod.Collection;
import ua.lormelor.common.models.vod.CollectionCollection;
import ua.lormelor.common.models.vod.Video;

/**
 * Diff rules of the paged adapters (HistoryController); kind names the screen. Items are the same
 * when their ids match; contents are the same when they are equal.
 */
public final class ItemDiffCallback extends DiffUtil.ItemCallback<Object> {
    public final byte kind;

    public ItemDiffCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        // A new item of a different type is never the same item, so a Video and a Channel that
        // share an id stay distinct entries.
        if (oldItem instanceof Video) {
            return newItem instanceof Video && ((Video) oldItem).getId() == ((Video) newItem).getId();
        }
        if (oldItem instanceof Channel) {
            return newItem instanceof Channel && ((Channel) oldItem).getId() == ((Channel) newItem).getId();
        }
        if (oldItem instanceof CollectionCollection) {
            return newItem instanceof CollectionCollection && ((CollectionCollection) oldItem).getId() == ((CollectionCollection) newItem).getId();
        }
        if (oldItem instanceof Collection) {
            return newItem instanceof Collection && ((Collection) oldItem).getId() == ((Collection) newItem).getId();
        }
        if (oldItem instanceof Row) {
            return newItem instanceof Row && ((Row) oldItem).getId() == ((Row) newItem).getId();
        }
        // For any other type, identity and content use the one equals test.
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        // DiffUtil asks this only for pairs that areItemsTheSame accepted; false here reports a
        // change rather than a remove and insert.
        return oldItem.equals(newItem);
    }
}
