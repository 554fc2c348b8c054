/*
 * Immutable pair of an event type and an optional Bundle. Equality requires the same type constant
 * and bundles equal under Intrinsics.areEqual, which also treats two nulls as equal.
 */
package unnamed;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class AppEvent2 {

    public final EventType name;

    public final Bundle data;

    public AppEvent2(EventType name, Bundle data) {
        this.name = name;
        this.data = data;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AppEvent2) {
                AppEvent2 appEvent = (AppEvent2) other;
                return this.name == appEvent.name && Intrinsics.areEqual(this.data, appEvent.data);
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // A null bundle adds nothing, so the hash is just 31 times the name's hash; otherwise the
        // bundle's hash is added to it.
        return this.data == null ? this.name.hashCode() * 31 : this.data.hashCode() + (this.name.hashCode() * 31);
    }

    public final String toString() {
        return "AppEvent(name=" + this.name + ", data=" + this.data + ")";
    }

}
