/*
 * Carries one Api instance, set once at construction.
 */
package unnamed;

import ua.lormelor.common.remote.Api;

public final class RemoteApiHolder {

    public final Api api;

    public RemoteApiHolder(Api api) {
        this.api = api;
    }
}
