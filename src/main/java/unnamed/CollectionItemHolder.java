/*
 * Holds one object, info, and hands it back unchanged from both getValue and fetch.
 * obtainCollectionItem wraps an accessibility collection-item record in a new holder, and lock
 * briefly takes the monitor of info.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.accessibility.AccessibilityNodeInfo;

public final class CollectionItemHolder implements DataFetcher, ValueSupplier, ValueSource {
    public static CollectionItemHolder instance;

    public static CollectionItemHolder obtainCollectionItem(boolean selected, int rowIndex, int rowSpan, int columnIndex, int columnSpan) {
        // The fifth argument, false, marks the item as not a heading; selected is passed through
        // as the last argument.
        return new CollectionItemHolder(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected));
    }

    public final Object info;
    public CollectionItemHolder(){
        info=new Object();
        // The main-looper Handler gets a callback that receives this holder with kind 1; the
        // Handler itself is not kept in a field.
        new Handler( Looper.getMainLooper(),new MainThreadCallback(this,(byte)1));
    }

    @Override
    public Object getValue() {
        return info;
    }

    public void lock() {
        // Waits until no other thread holds the lock.
        synchronized (info){

        }
    }



    /**
     * There is nothing to cancel, because fetch returns the held object at once.
     */
    @Override
    public void cancel() {

    }

    @Override
    public Object fetch() {
        return info;
    }

    /**
     * info may be any object, including null. The no-argument constructor uses a fresh Object
     * instead.
     */
    public CollectionItemHolder(Object info){
        super();
        this.info=info;
    }
}
