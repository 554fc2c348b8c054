/*
 * One class serves both Task stages and the Retrofit callback. Stage 0 chains a new stage-1
 * instance onto the ID-token task. Stage 1 enqueues itself as the callback, so onResponse and
 * onFailure run on the kind-1 instance.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.GetTokenResult;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ua.lormelor.common.network.LormeLorApi;
import ua.lormelor.common.viewmodels.DeviceLimitViewModel;

/**
 * The chooser's Google path: kind 0 gets the Firebase sign-in and asks for the user's ID token,
 * kind 1 gets that token and sends it to auth/firebase/login/jwt, whose answer hands the app's
 * token to the login view model. Each failure shows its code through showLoginError.
 */
public final class SignInCompleteListener implements OnCompleteListener, Callback<Map<String, String>> {
    public final SubMenuFragment fragment;
    public final byte kind;

    public SignInCompleteListener(SubMenuFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        if (kind == 0) {
            if (task.isSuccessful() && fragment.firebaseAuth.getCurrentUser() != null) {
                // getIdToken(true) forces a fresh token from Firebase instead of a cached one.
                fragment.firebaseAuth.getCurrentUser().getIdToken(true).addOnCompleteListener(new SignInCompleteListener(fragment, (byte) 1));
            } else {
                // A failed task with no exception produces the text "null" after the prefix.
                fragment.showLoginError("Google auth error: " + (task.getException() != null ? task.getException().getMessage() : null));
            }
            return;
        }
        // An unsuccessful task or a missing result leaves idToken null, which the next check
        // reports.
        String idToken = task.isSuccessful() && task.getResult() != null ? ((GetTokenResult) task.getResult()).getToken() : null;
        if (idToken == null) {
            fragment.showLoginError("G.HT.0");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", idToken);
        // enqueue runs the request asynchronously and reports back through onResponse or onFailure
        // below.
        ApiHolder.retrofit.create(LormeLorApi.class).postFirebaseToken(params).enqueue(this);
    }

    @Override
    public void onResponse(Call<Map<String, String>> call, Response<Map<String, String>> response) {
        Map<String, String> body = response.body();
        // Retrofit gives no body for a non-2xx status, so such answers are reported with the HTTP
        // code appended, e.g. G.HU.401.
        if (body == null) {
            fragment.showLoginError("G.HU." + response.code());
            return;
        }
        fragment.hideLoading();
        // A body without a token passes an empty string to updateToken instead of null.
        String token = body.get("token");
        ((DeviceLimitViewModel) fragment.loginViewModel.getValue()).updateToken(token != null ? token : "");
    }

    @Override
    public void onFailure(Call<Map<String, String>> call, Throwable t) {
        // Network or conversion failures get a fixed code with no status.
        fragment.showLoginError("G.HU.OF.0");
    }
}
