/*
 * Settings reply whose content sits in one SettingsResponseWrapper, and each top-level getter
 * delegates to it. With no SerializedName on it, Gson reads the wrapper from the JSON key "data",
 * and the wrapper's fields from isp, ui, support and notifications.
 */
package ua.lormelor.common.models;

import ua.lormelor.common.models.prosto.Notifications;
import ua.lormelor.common.models.prosto.Support;

import com.google.gson.annotations.SerializedName;

public class SettingsResponse {
    private SettingsResponseWrapper data;

    public SettingsResponse(SettingsResponseWrapper data) {
        this.data = data;
    }

    public InternetServiceProvider getIsp() {
        // Every getter dereferences data, so a reply without the data object throws
        // NullPointerException here.
        return data.getIsp();
    }

    public Notifications getNotifications() {
        return data.getNotifications();
    }

    public Support getSupport() {
        return data.getSupport();
    }

    public UserInterface getUi() {
        return data.getUi();
    }

    /**
     * Non-static inner class, so each wrapper instance is tied to an enclosing SettingsResponse.
     */
    public class SettingsResponseWrapper {
        @SerializedName("isp")
        InternetServiceProvider isp;

        @SerializedName("ui")
        UserInterface ui;

        @SerializedName("support")
        Support support;

        @SerializedName("notifications")
        Notifications notifications;

        public SettingsResponseWrapper(InternetServiceProvider isp, UserInterface ui, Support support, Notifications notifications) {
            this.isp = isp;
            this.ui = ui;
            this.support = support;
            this.notifications = notifications;
        }

        public InternetServiceProvider getIsp() {
            return isp;
        }

        public Notifications getNotifications() {
            return notifications;
        }

        public Support getSupport() {
            return support;
        }

        public UserInterface getUi() {
            return ui;
        }
    }
}
