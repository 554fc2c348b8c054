/*
 * Retrofit callback for a promo-code request that also acts as the focus listener of a browse
 * frame. Both response paths hide the fragment's spinner first, then stop if the fragment is no
 * longer alive. Success pops the back stack and shows the server's message or a default success
 * text. Failure maps an error status to a message resource.
 */
package unnamed;

import ua.lormelor.androidtv.R;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;

import androidx.leanback.widget.BrowseFrameLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ua.lormelor.androidtv.widget.WidgetLoading;
import ua.lormelor.common.models.ApiError;
import ua.lormelor.common.models.PromoCodeResponse;

public final class PromoCodeCallback implements Callback, BrowseFrameLayout.OnChildFocusListener {
    public final PromocodeFragment fragment;

    @Override
    public boolean onRequestFocusInDescendants(int direction, Rect rect){
        // Focus entering the frame is handed to the input field with the same direction and rect,
        // and that request's result is returned.
        return ((EditText) this.fragment.binding.input).requestFocus(direction, rect);
    }

    @Override
    public void onRequestChildFocus(View view, View focused){
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        ((WidgetLoading) this.fragment.binding.loading).hide();
        // The spinner is hidden before this liveness check, so it goes away even when no message
        // can be shown.
        if (!AppUtils2.isFragmentAlive(this.fragment)) {
            return;
        }

        // Any transport failure shows the same text as a 404 status.
        String message = this.fragment.getString(R.string.promocode_not_found);
        this.fragment.showError(message);
    }

    @Override
    public void onResponse(Call call, Response response) {
        ((WidgetLoading) this.fragment.binding.loading).hide();
        if (!AppUtils2.isFragmentAlive(this.fragment)) {
            return;
        }

        String error;
        // Success needs a 2xx code and a non-null body; a 2xx response with no body goes to the
        // error mapping.
        if (response.isSuccessful() && response.body() != null) {
            this.fragment.getParentFragmentManager().popBackStack();
            PromoCodeResponse promoCodeResponse = (PromoCodeResponse) response.body();
            if (promoCodeResponse == null || (error = promoCodeResponse.message) == null) {
                error = this.fragment.getString(R.string.promocode_success);
            }

            this.fragment.showError(error);
        } else {
            // A status from the parsed ApiError wins over the HTTP code. For example, parsed 429
            // with HTTP 400 shows the too-many-requests text, and an unlisted status such as 500
            // shows the generic error.
            ApiError apiError = ApiErrorUtils.fromResponse(response);
            int status = 0;
            int errorStatus;
            if (apiError != null) {
                errorStatus = apiError.getStatus();
            } else {
                errorStatus = response.code();
            }

            switch (errorStatus) {
                default: {
                    status = R.string.promocode_error;
                    break;
                }

                case 406:
                case 409: {
                    status = R.string.promocode_unacceptably;
                    break;
                }

                case 403: {
                    status = R.string.promocode_used;
                    break;
                }

                case 404: {
                    status = R.string.promocode_not_found;
                    break;
                }

                case 429: {
                    status = R.string.promocode_to_many_request;
                    break;
                }
            }

            error = this.fragment.getString(status);
            this.fragment.showError(error);
        }
    }

    public PromoCodeCallback(PromocodeFragment fragment) {
        this.fragment = fragment;
    }
}
