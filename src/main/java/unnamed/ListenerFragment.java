/*
 * Abstract base that keeps PlatformAdapter listeners in a LinkedHashSet, so insertion order is
 * kept and a duplicate is stored once.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class ListenerFragment extends androidx.fragment.app.p {
    public final LinkedHashSet<PlatformAdapter> listeners = new LinkedHashSet<>();

    public void addListener(PlatformAdapter listener) {
        this.listeners.add(listener);
    }
}
