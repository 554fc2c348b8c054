package unnamed;

import retrofit2.Retrofit;

import ua.lormelor.common.remote.Api;

/**
 * Holds one Api reference that never changes after construction.
 */
public final class ApiHolder {

    /** The app's Retrofit; App touches it at start. */
    public static Retrofit retrofit;

    public final Api api;

    public ApiHolder(Api api) {
        this.api = api;
    }
}
