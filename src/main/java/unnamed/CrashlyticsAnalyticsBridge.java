/*
 * Presents one AnalyticsDeferredProxy as three Firebase Crashlytics callbacks at once: a
 * deferred-provider handler, an analytics event logger and a breadcrumb source. Each call forwards
 * its arguments unchanged to a static method on AnalyticsDeferredProxy, with the held proxy as the
 * first argument.
 */
package unnamed;

import android.os.Bundle;

import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class CrashlyticsAnalyticsBridge implements BreadcrumbSource, AnalyticsEventLogger, Deferred.DeferredHandler {
    /**
     * The single target shared by all three callbacks, so every call reaches the same proxy.
     */
    public final AnalyticsDeferredProxy proxy;

    public CrashlyticsAnalyticsBridge(AnalyticsDeferredProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public void handle(Provider provider) {
        AnalyticsDeferredProxy.a(this.proxy, provider);
    }

    @Override
    public void logEvent(String name, Bundle bundle) {
        AnalyticsDeferredProxy.b(this.proxy, name, bundle);
    }

    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler handler) {
        AnalyticsDeferredProxy.c(this.proxy, handler);
    }
}
