package unnamed;

import ua.lormelor.common.remote.Api;

/**
 * Holds one Api reference that never changes after construction.
 */
public final class ApiHolder {

    public final Api api;

    public ApiHolder(Api api) {
        this.api = api;
    }
}
