/*
 * Implements a settings step that logs the TV in from a companion app. While the step is active, a
 * Bonjour service is registered and a small HTTP server waits for a request carrying a token at
 * /jwt/. A received token is stored in UserSession and the user is refreshed. A "UserChanged"
 * broadcast then triggers updateAccountInfo, which stops both services, shows the account's name
 * and avatar, logs a login event, and after two seconds calls Z1. Start and stop are paired across
 * Q0 and L0, and the guided step also offers one action to enter a code manually.
 */
package ua.lormelor.androidtv.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;

import fi.iki.elonen.NanoHTTPD;

import java.io.IOException;
import java.util.List;

import ua.lormelor.androidtv.R;
import ua.lormelor.common.providers.UserSession;
import ua.lormelor.common.models.User;
import ua.lormelor.common.network.BonjourService;

public class BonjourFragment extends BaseSettingsFragment {
    @BindView(R.id.instructions)
    View instructionsView;
    @BindView(R.id.account)
    View accountView;
    @BindView(R.id.account_name)
    TextView accountName;
    @BindView(R.id.avatar)
    ImageView avatarImage;

    private BonjourService bonjourService;
    /**
     * Stays null if construction in p0 threw, and every helper that uses it checks for null first.
     */
    private TokenServer tokenServer;

    /**
     * Reacts only to the "lormelor.Broadcast.UserChanged" action, the same one named in
     * registerUserChangedReceiver.
     */
    private BroadcastReceiver userChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "lormelor.Broadcast.UserChanged":
                    l.a.a.a("USER_CHANGED");
                    updateAccountInfo();
                    break;
            }
        }
    };

    /**
     * Swaps the instructions panel for the account panel and logs a "login" event with method
     * "bonjour". Z1 is posted to run on this fragment 2000 ms later.
     */
    private void onLoginSuccess() {
        instructionsView.setVisibility(View.GONE);
        accountView.setVisibility(View.VISIBLE);
        new Handler().postDelayed(this::Z1, 2000);

        Bundle eventParams = new Bundle();
        eventParams.putString("method", "bonjour");
        eventParams.putBoolean("success", true);
        analytics.logEvent("login", eventParams);
    }

    /**
     * Does nothing while UserSession has no user. Once a user exists, discovery and the token
     * server are stopped, so no further tokens are accepted.
     */
    private void updateAccountInfo() {
        User user = UserSession.getUser();
        if (user != null) {
            stopBonjourService();
            stopTokenServer();

            // Display name fallback order: name, then email, then the generic account title.
            if (user.hasName()) {
                accountName.setText(user.name);
            } else if (user.hasEmail()) {
                accountName.setText(user.email);
            } else {
                accountName.setText(R.string.account_title);
            }
            if (user.hasAvatar()) {
                // Both listener callbacks call onLoginSuccess, so a failed avatar download still
                // completes the login flow. Returning false lets Glide handle the result in
                // avatarImage as usual.
                Glide.with(this)
                        .load(user.avatar)
                        .G0(new RequestListener<Drawable>() {
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                onLoginSuccess();
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                onLoginSuccess();
                                return false;
                            }
                        })
                        .apply(new RequestOptions().e())
                        .into(avatarImage);
            } else {
                // Without an avatar, avatarImage gets this locally built drawable, and
                // onLoginSuccess runs at once instead of waiting for an image load.
                Drawable drawable = new e.c.a.b(o());
                ((e.c.a.b) drawable).l(GoogleMaterial.Icon.gmd_check);
                ((e.c.a.b) drawable).f(ContextCompat.getColor(o(), R.color.lb_default_brand_color));
                ((e.c.a.b) drawable).z(80);
                avatarImage.setImageDrawable(drawable);
                onLoginSuccess();
            }
        }
    }

    private void registerUserChangedReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("lormelor.Broadcast.UserChanged");
        o().registerReceiver(userChangedReceiver, intentFilter);
    }

    /**
     * An IOException from start is logged and swallowed, so the screen stays open without a
     * listening server.
     */
    private void startTokenServer() {
        try {
            if (tokenServer != null) {
                tokenServer.start();
                l.a.a.a("startServer");
            }
        } catch (IOException e) {
            l.a.a.e(e);
            e.printStackTrace();
        }
    }

    private void startBonjourService() {
        if (bonjourService != null) {
            l.a.a.a("startService");
            bonjourService.registerService();
        }
    }

    private void stopBonjourService() {
        if (bonjourService != null) {
            l.a.a.a("tearDownService");
            bonjourService.tearDown();
        }
    }

    private void unregisterUserChangedReceiver() {
        // Android throws IllegalArgumentException for a receiver that is not registered. Catching
        // it makes repeated or early calls harmless.
        try {
            o().unregisterReceiver(userChangedReceiver);
        } catch (IllegalArgumentException e) {
            // Do nothing
        }
    }

    /**
     * Tears down in the reverse order of Q0: discovery stops first, then the server, and finally
     * the receiver.
     */
    @Override
    public void L0() {
        super.L0();
        stopBonjourService();
        stopTokenServer();
        unregisterUserChangedReceiver();
    }

    /**
     * Registers the receiver, then starts discovery and the server, so that a user change caused
     * by an incoming token is observed.
     */
    @Override
    public void Q0() {
        super.Q0();
        registerUserChangedReceiver();
        startBonjourService();
        startTokenServer();
    }

    @Override
    protected String getScreenName() {
        return R().getString(R.string.options_activate_using_app);
    }

    public void stopTokenServer() {
        if (tokenServer != null) {
            l.a.a.a("tearDownServer");
            tokenServer.z();
        }
    }

    /**
     * Creates both services once. The server port comes from BonjourService.getPort(). The token
     * callback stores the token and then asks UserSession to refresh the user.
     */
    @Override
    public void p0(Bundle savedInstanceState) {
        super.p0(savedInstanceState);
        bonjourService = new BonjourService(o());
        try {
            tokenServer = new TokenServer(BonjourService.getPort(), token -> {
                l.a.a.a("Token received");
                UserSession.setToken(o(), token);
                UserSession.refreshUser(o());
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void s2(List<GuidedAction> actions, Bundle savedInstanceState) {
        GuidedAction.Builder actionBuilder = new GuidedAction.Builder(o());
        GuidedAction.Builder action = actionBuilder
                .id(1L)
                .s(X(R.string.options_enter_code_manually));
        actions.add(action.build());
    }

    @Override
    public GuidanceStylist y2() {
        return new GuidanceStylist() {
            @Override
            public View onCreateView(LayoutInflater inflater, ViewGroup parent, GuidanceStylist.Guidance state) {
                View view = super.onCreateView(inflater, parent, state);
                ButterKnife.bind(BonjourFragment.this, view);
                return view;
            }

            @Override
            public int onProvideLayoutId() {
                return R.layout.fragment_bonjour;
            }
        };
    }

    @Override
    public void z2(GuidedAction action) {
        // Only id 1, the manual-entry action from s2, triggers a response.
        if (1 == action.getId()) {
            F().U0();
        }
    }

    /**
     * Callback from TokenServer's request thread with the last path segment of a /jwt/ URI.
     */
    interface TokenListener {
        void onTokenReceived(String token);
    }

    private class TokenServer extends NanoHTTPD {

        TokenListener listener;

        TokenServer(int port, TokenListener listener) throws IOException {
            super(port);
            this.listener = listener;
        }

        /**
         * Accepts a URI longer than 10 characters that starts with "/jwt/", and takes the last
         * segment as the token. For example, "/jwt/abcdefgh" has 13 characters and yields
         * "abcdefgh". "/jwt/abcdef/" also yields "abcdef", because split drops trailing empty
         * strings. "/jwt/abc" has only 8 characters and gets 404.
         */
        @Override
        public Response serve(IHTTPSession session) {
            String uri = session.b();
            l.a.a.a("getUri");
            if (uri != null && uri.length() > 10 && uri.startsWith("/jwt/")) {
                String[] sep = uri.split("/");
                String tok = sep[sep.length - 1];
                if (tok != null && tok.length() > 1 && listener != null) {
                    listener.onTokenReceived(tok);
                    return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "text/plain", "");
                }
            }
            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.NOT_FOUND, "text/plain", "Not Found");
        }
    }
}
