package ua.lormelor.common.providers;

import com.google.gson.reflect.TypeToken;

import ua.lormelor.common.models.TopBanners;

/**
 * Used for parsing digest banners request
 */
public final class VodProvider$loadBannersForDigest$1$invokeSuspend$$inlined$get$1 extends TypeToken<TopBanners> { }
