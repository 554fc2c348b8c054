/*
 * Stores session and user settings in one SharedPreferences instance. These are the JWT, the user
 * id, the last user profile and colour scheme as JSON, the next time a filter refresh is allowed,
 * and a set of EPG reminder strings. Writes use apply(), so they reach disk asynchronously but are
 * seen at once by later reads on the same instance. The colour scheme uses a separate key while
 * AppMode.isKids() is true, so kids mode and normal mode keep independent schemes.
 */
package ua.lormelor.common.local.providers;

import provider.PrefsProvider;

import mode.AppMode;

import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;

import logging.Logger;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import collections.SetUtils;

import json.GsonHelper;

import ua.lormelor.common.JsonKt;
import ua.lormelor.common.models.ColorScheme;
import ua.lormelor.common.models.UserProfile;

public final class PrefsProviderImpl implements PrefsProvider {
    private final SharedPreferences prefs;

    private String getColorSchemeKey() {
        // The key is chosen on every call, so a mode switch between save and get makes get read
        // the other mode's scheme.
        return AppMode.isKids() ? "lormelor.color_scheme.kids" : "lormelor.color_scheme";
    }

    public PrefsProviderImpl(SharedPreferences sPref) {
        this.prefs = sPref;
    }

    @Override
    public String getToken() {
        // Returns null when no token was saved or it was cleared.
        return this.prefs.getString("lormelor.user.jwt", null);
    }

    @Override
    public void saveToken(String token) {
        SharedPreferences preferences = this.prefs;
        preferences.edit().putString("lormelor.user.jwt", token).apply();
    }

    @Override
    public void clearToken() {
        prefs.edit().remove("lormelor.user.jwt").apply();
    }

    @Override
    public UserProfile getLastUserProfile() {
        // An absent key defaults to the empty string, which falls through to return null.
        String json = prefs.getString("lormelor.user.profile", "");
        if (json != null) {
            if (json.length() != 0) {
                TypeToken type = new TypeToken<UserProfile>() {};
                return (UserProfile) (new GsonHelper()).fromJson(json, type.getType());
            }
        }

        return null;
    }

    @Override
    public void clearUserProfile() {
        prefs.edit().remove("lormelor.user.profile").apply();
    }

    @Override
    public void saveUserProfile(UserProfile userProfile) {
        try {
            // If serialisation or the write throws, the exception is printed and the previously
            // stored profile is left untouched.
            String json = JsonKt.toJson(userProfile);
            Logger.log("userProfile json: " + json);
            prefs.edit()
                    .putString("lormelor.user.profile", json)
                    .apply();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Allows a filter refresh at most once a day
    @Override
    public boolean checkFilterUpdateDue() {
        // The stored value is the earliest time, in milliseconds, of the next allowed refresh; the
        // default 0 makes the first call return true.
        long key = prefs.getLong("lormelor.filter_update_key", 0L);
        // Example: a call at 10:00 returns true and stores 10:00 the next day; calls before then
        // return false.
        if (key < System.currentTimeMillis()) {
            prefs.edit()
                    .putLong("lormelor.filter_update_key", System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1L))
                    .apply();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int getUserId() {
        // 0 means no user id is stored.
        return this.prefs.getInt("lormelor.user_id", 0);
    }

    @Override
    public void clearUserId() {
        this.prefs.edit().remove("lormelor.user_id").apply();
    }

    @Override
    public void setUserId(int id) {
        this.prefs.edit().putInt("lormelor.user_id", id).apply();
    }

    @Override
    public ColorScheme getColorScheme() {
        SharedPreferences preferences = this.prefs;
        String key = this.getColorSchemeKey();
        String json = preferences.getString(key, (String)null);
        // Only an absent key yields null; any stored string is handed to Gson.
        if (json == null) {
            return null;
        } else {
            TypeToken type = new TypeToken<ColorScheme>() {};
            return (ColorScheme) (new GsonHelper()).fromJson(json, type.getType());
        }
    }

    @Override
    public void saveColorScheme(ColorScheme colorScheme) {
        // Saving null removes the key, so getColorScheme then returns null for the current mode.
        if (colorScheme != null) {
            String json = JsonKt.toJson(colorScheme);
            prefs.edit().putString(getColorSchemeKey(), json).apply();
        } else {
            this.prefs.edit().remove(getColorSchemeKey()).apply();
        }

    }

    @Override
    public Set<String> getEpgReminders() {
        SharedPreferences preferences = this.prefs;
        // A missing key yields a new empty HashSet; the null check covers a null value.
        Set<String> reminders = preferences.getStringSet("lormelor.epg_reminders", new HashSet<String>());
        if (reminders == null) {
            reminders = SetUtils.emptySet();
        }

        return reminders;
    }
}
