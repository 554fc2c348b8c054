/*
 * Sets up process-wide state when the application starts. onCreate stores itself in the static
 * instance, builds or reuses the Room database and hands its cache DAO to CacheHolder. It then
 * fills static AppInfo fields with the app label, version code and name, a hash input, the display
 * size, the country, HDR support and any Ethernet or Wi-Fi MAC addresses. The hash input is the
 * Android ID followed by a first-run timestamp, which getInstallTimestamp keeps in preferences so
 * later launches reuse it. A network callback is also registered for connections that have
 * internet capability.
 */
package ua.lormelor.androidtv;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;
import android.view.Display;
import android.view.WindowManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import retrofit2.Retrofit;

import ua.lormelor.common.cache.LormelorDatabese;

import unnamed.ApiHolder;
import unnamed.AppInfo;
import unnamed.AppUtils;
import unnamed.ArraysUtil;
import unnamed.BaseApplication;
import unnamed.CacheHolder;
import unnamed.HdrHelper;
import unnamed.Logger3;
import unnamed.NetworkStateCallback;
import unnamed.PreferenceUtils;

/**
 * Application subclass whose onCreate fills the static AppInfo, AppUtils and CacheHolder fields
 * that other code reads.
 */
public class App extends BaseApplication {

    /**
     * Assigned in onCreate and never cleared here, so it is null only until that first assignment.
     */
    public static App instance;
    /** The PIN frequency setting (0 every time, 1 once), kept with its preference. */
    public int frequency;
    public boolean ignoreConfigurationChanges;

    public boolean initialized = true;

    public boolean active = true;

    public int launchCount = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseAnalytics.getInstance(this);

        instance = this;

        Context appContext = getApplicationContext();
        Retrofit retrofit = unnamed.ApiHolder.retrofit;
        LormelorDatabese database = LormelorDatabese.instance;
        // The database is built only when no shared instance exists yet, inside a lock on
        // LormelorDatabese.config, and the result is stored back in LormelorDatabese.instance for
        // reuse.
        if (database == null) {
            synchronized (LormelorDatabese.config) {
                RoomDatabase.Builder<LormelorDatabese> builder = Room.databaseBuilder(getApplicationContext(), LormelorDatabese.class, "lormelor_database");
                // With both fallbacks, Room drops and recreates the tables instead of failing when
                // the stored schema is older or newer than the declared one, so cached rows can be
                // lost after an upgrade or downgrade.
                builder.fallbackToDestructiveMigration();
                builder.fallbackToDestructiveMigrationOnDowngrade();
                database = (LormelorDatabese) builder.build();
                LormelorDatabese.instance = database;
            }
        }
        unnamed.CacheHolder.cacheDao = database.cacheDao();

        // getString is given labelRes directly, so the manifest label must be a string resource
        // for this lookup to succeed.
        unnamed.AppInfo.appName = appContext.getString(appContext.getApplicationInfo().labelRes).toLowerCase();
        String appBuild = "";
        // If the package lookup fails, the build code stays an empty string and startup continues;
        // the version name below follows the same pattern.
        try {
            appBuild = Integer.toString(appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        unnamed.AppInfo.appBuild = appBuild;
        String appVersion = "";
        try {
            appVersion = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        unnamed.AppInfo.appVersion = appVersion;
        unnamed.AppInfo.createTabSelector = "TV";
        // The Android ID and the stored timestamp are joined with no separator, and because the
        // timestamp persists, the same device gives the same input on every launch.
        unnamed.AppInfo.setMd5Hash(Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID) + getInstallTimestamp(getApplicationContext()));
        unnamed.AppInfo.buildUserAgent = "tv";
        unnamed.AppInfo.debug = android.os.Build.DISPLAY;
        // Formed as width, "x", height in pixels, e.g. a 1920 by 1080 display gives "1920x1080".
        unnamed.AppInfo.daysBetween = getApplicationContext().getResources().getDisplayMetrics().widthPixels + "x" + getApplicationContext().getResources().getDisplayMetrics().heightPixels;
        unnamed.AppInfo.deviceCountry = unnamed.ArraysUtil.getCountry(appContext);

        ConnectivityManager connectivityManager = (ConnectivityManager) appContext.getSystemService(CONNECTIVITY_SERVICE);
        // The callback is registered only when the connectivity service is available, and it is
        // not unregistered in this class.
        if (connectivityManager != null)
            connectivityManager.registerNetworkCallback(
                    new NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
                    new unnamed.NetworkStateCallback(appContext, (byte) 1)
            );

        unnamed.AppInfo.debugEnabled = unnamed.AppInfo.md5Hash(3840, 2160);
        unnamed.AppInfo.resolveColorAttr = unnamed.AppInfo.md5Hash(4096, 2160);
        unnamed.AppInfo.createColorStateList = unnamed.AppInfo.md5Hash(7680, 4320);

        // Any HDR type reported by the default display counts as HDR support
        boolean isDolbyVision = false;
        // Display.HdrCapabilities exists from API 24, so on older releases the flag stays false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Display display = ((WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
            android.view.Display.HdrCapabilities capabilities = null;
            if (display != null) {
                capabilities = unnamed.HdrHelper.getHdrCapabilities(display);
            }
            int[] types = new int[0];
            if (capabilities != null && capabilities.getSupportedHdrTypes() != null) {
                types = capabilities.getSupportedHdrTypes();
            }
            for (int type : types) {
                isDolbyVision = true;
            }
        }
        unnamed.AppInfo.startOfDay = isDolbyVision;

        unnamed.AppInfo.pendingStatus = "ua.lormelor.androidtv";
        getCacheDir().getPath();
        unnamed.AppUtils.emptyText = getFilesDir().getPath();
        HashMap<String, String> map = new HashMap<>();
        // Each MAC address found is encoded as UTF-8 and then Base64, with the trailing newline
        // that Base64.DEFAULT adds trimmed off, and stored under its own key; an interface with no
        // address is left out.
        String macEth = unnamed.AppInfo.getMacAddress("eth0");
        if (macEth != null) {
            byte[] eth = new byte[0];
            try {
                eth = macEth.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            map.put("Device-Mac-Eth", Base64.encodeToString(eth, Base64.DEFAULT).trim());
        }
        String macWan = unnamed.AppInfo.getMacAddress("wlan0");
        if (macWan != null) {
            byte[] wan = new byte[0];
            try {
                wan = macWan.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            map.put("Device-Mac-Wlan", Base64.encodeToString(wan, Base64.DEFAULT).trim());
        }
        // AppInfo.cache is replaced only when at least one address was found, so with neither
        // interface it keeps its earlier value.
        if(map.size() > 0){
            unnamed.AppInfo.cache = map;
        }
    }

    /**
     * Returns the first-run time in milliseconds as a string. The first call finds the preference
     * empty, stores the current time and returns it, and later calls return that same stored
     * string; apply saves the value to disk asynchronously.
     */
    public static String getInstallTimestamp(Context context){
        SharedPreferences sharedPreferences = unnamed.PreferenceUtils.getPreferences(context);
        String timeStamp = sharedPreferences.getString("lormelor_tv_install_timestamp", "");
        if(timeStamp.isEmpty()){
            timeStamp += System.currentTimeMillis();
            sharedPreferences.edit().putString("lormelor_tv_install_timestamp", timeStamp).apply();
        }
        unnamed.Logger3.d(new Object[]{timeStamp});
        return timeStamp;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        unnamed.Logger3.d(new Object[0]);
    }

}
