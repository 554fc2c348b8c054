package ua.lormelor.common.network;

import retrofit2.Response;
import retrofit2.http.DELETE;
import retrofit2.http.GET;

import ua.lormelor.common.models.prosto.ProstoNotificationResponse;

import kotlin.coroutines.Continuation;

/**
 * Suspend-style Retrofit calls: the trailing Continuation carries the result, and the Object
 * return is the suspension value.
 */
public interface ProstoApi {

    /**
     * Response<Void> discards any body, so callers only see status and headers.
     */
    @DELETE("notifications")
    Object delNotifications(
            Continuation<? super Response<Void>> continuation);

    @GET("notifications/next")
    Object getNotification(
            Continuation<? super Response<ProstoNotificationResponse>> continuation);

}
