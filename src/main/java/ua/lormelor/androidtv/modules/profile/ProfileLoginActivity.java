/*
 * Sets up the profile login screen and picks its first fragment by whether the AuthViewModel
 * already holds a user. With a user, a ProfileSelectFragment is put in the container and a
 * DispatchRunnable2 runs at once and again 500 ms later. Without one, showFragment puts in a
 * SubMenuFragment instead. In both cases onCreate then observes the DeviceLimitViewModel's result
 * LiveData for the activity's lifetime. The session_expired flag read in onCreate decides in
 * onDestroy whether the AuthViewModel's controller is restarted.
 */
package ua.lormelor.androidtv.modules.profile;

import unnamed.Logger3;
import androidx.lifecycle.ViewModelLazy;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.fragment.app.FragmentTransaction;

import ua.lormelor.androidtv.R;
import ua.lormelor.common.viewmodels.DeviceLimitViewModel;

import unnamed.Analytics;
import unnamed.ContextHelper;
import unnamed.AuthViewModel;
import unnamed.ChildFocusListener;
import unnamed.DelegatingFunctionAdapter;
import unnamed.DispatchRunnable2;
import unnamed.ProfileSelectFragment;
import unnamed.ProfileLoginCallback;
import kotlin.jvm.internal.Reflection;
import unnamed.StartupController;
import unnamed.SubMenuFragment;
import unnamed.ViewModelProviderSource;

public final class ProfileLoginActivity extends FragmentActivity {
    public static final int $stable = 0;
    /**
     * Created lazily: the AuthViewModel is only built on the first getValue call, which happens in
     * onCreate and again in onDestroy.
     */
    public final ViewModelLazy authViewModel;
    /**
     * Set only in onCreate from the session_expired extra; a null intent or a missing extra gives
     * false, so onDestroy skips the restart.
     */
    public boolean sessionExpired;
    public final String TAG = "ProfileLoginActivity";
    public final ViewModelLazy profileViewModel;

    public ProfileLoginActivity() {
        // Each ViewModelLazy gets its own ViewModelProviderSource objects. The tag-1 instance goes
        // in the store-producer position, tag 0 in the factory position and tag 2 in the extras
        // position of the ViewModelLazy constructor.
        final ViewModelProviderSource factoryProducer = new ViewModelProviderSource(this, (byte) 0);
        this.authViewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(AuthViewModel.class),
                new ViewModelProviderSource(this, (byte) 1),
                factoryProducer,
                new ViewModelProviderSource(this, (byte) 2)
        );
        final ViewModelProviderSource factoryProducer2 = new ViewModelProviderSource(this, (byte) 0);
        this.profileViewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(DeviceLimitViewModel.class),
                new ViewModelProviderSource(this, (byte) 1),
                factoryProducer2,
                new ViewModelProviderSource(this, (byte) 2)
        );
    }

    @Override
    public final unnamed.ViewModelFactory getDefaultViewModelProviderFactory() {
        // Returns a factory built around the superclass's default factory rather than replacing it
        // outright.
        return unnamed.ViewModelFactoryProvider.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void attachBaseContext(final Context context) {
        // The platform calls attachBaseContext before onCreate, so wrapping here means every
        // resource and layout this activity reads comes from the wrapped context.
        super.attachBaseContext(ContextHelper.INSTANCE.wrap(context, true));
    }

    /**
     * Replaces whatever is in R.id.container with a fresh SubMenuFragment. pendingFocus is set
     * before commit, and commit is asynchronous, so the flag is already in place when the fragment
     * attaches.
     */
    public final void showFragment() {
        final SubMenuFragment some = new SubMenuFragment();
        some.pendingFocus = true;
        final FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        final FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(R.id.container, some);
        transaction.commit();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_profile_login);

        final Intent intent = this.getIntent();
        this.sessionExpired = intent != null ? intent.getBooleanExtra("session_expired", false) : false;

        // This first getValue creates the AuthViewModel. A non-null user takes the profile-select
        // branch; otherwise the sub-menu fragment is shown.
        if (((AuthViewModel) this.authViewModel.getValue()).getUser() != null) {
            final ProfileSelectFragment fragment = new ProfileSelectFragment();
            fragment.setCallbacks(new ChildFocusListener(this, (byte) 5));
            final FragmentManager fm = this.getSupportFragmentManager();
            final FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.container, fragment);
            transaction.commit();

            // The same runnable instance runs once synchronously and is posted to the main looper
            // to run a second time after 500 ms.
            final DispatchRunnable2 dispatch = new DispatchRunnable2(this, (byte) 23);
            dispatch.run();
            new Handler(Looper.getMainLooper()).postDelayed(dispatch, 500L);
        } else {
            this.showFragment();
        }

        final LiveData state = (MutableLiveData) ((DeviceLimitViewModel) this.profileViewModel.getValue()).getResultLiveData();
        final ProfileLoginCallback observer = new ProfileLoginCallback(this, (byte) 0);
        // observe binds the observer to this activity's lifecycle, so results are only delivered
        // while the activity is at least started, and the observer is removed on destroy.
        state.observe(this, new DelegatingFunctionAdapter(observer, (byte) 10));
    }

    @Override
    public final void onDestroy() {
        Logger3.d(new Object[0]);
        // Restarts through the controller only when the screen was opened with session_expired
        // set; a normal exit skips it.
        if (this.sessionExpired) {
            ((StartupController) ((AuthViewModel) this.authViewModel.getValue()).controller).restart(false);
        }
        Analytics.unregister(this.TAG);
        super.onDestroy();
    }
}
