/*
 * Holds a VodApi; the Context argument is accepted but not stored.
 */
package unnamed;

import android.content.Context;

import ua.lormelor.common.network.VodApi;

public final class VodApiHolder {

    public final VodApi api;

    public VodApiHolder(Context context, VodApi api) {
        this.api = api;
    }

}
