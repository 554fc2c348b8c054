package unnamed;

import java.util.Map;

import kotlin.coroutines.Continuation;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import ua.lormelor.common.models.ApiError;
import ua.lormelor.common.models.QrCodeResponse;

/**
 * Resumes a suspended call with its answer. Kind 8 as an ApiResult (ApiSuccess with the body, which
 * may be empty, or ApiFailure). The QR login kinds as a PlanUiState: kind 9 with the QR code of a
 * QrCodeResponse, kind 10 with the "token" of the answer map; an error answer gives ErrorState with
 * the server's code and message, a failed call ErrorState with code 0.
 */
public final class TokenCallback implements Callback {
    public final Continuation continuation;
    public final byte kind;

    public TokenCallback(Continuation continuation, byte kind) {
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call call, Response response) {
        Object body = response.body();
        if (!response.isSuccessful() || (body == null && kind != 8)) {
            ApiError error;
            try {
                error = ApiResult.Companion.parseError(response.errorBody() == null ? null : response.errorBody().string());
            } catch (java.io.IOException e) {
                error = new ApiError(0, "");
            }
            continuation.resumeWith(kind == 8 ? new ApiFailure(error) : new ErrorState(error.getStatus(), error.getMessage()));
            return;
        }
        continuation.resumeWith(kind == 8 ? new ApiSuccess(body) : new PlanLoadedState(kind == 9 ? ((QrCodeResponse) body).getData() : ((Map) body).get("token")));
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        String message = t.getMessage() == null ? "" : t.getMessage();
        continuation.resumeWith(kind == 8 ? new ApiFailure(new ApiError(0, message)) : new ErrorState(0, message));
    }
}
