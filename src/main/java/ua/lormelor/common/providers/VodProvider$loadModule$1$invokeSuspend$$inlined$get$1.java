package ua.lormelor.common.providers;

import com.google.gson.reflect.TypeToken;

/**
 * Used for parsing module requests
 */
public final class VodProvider$loadModule$1$invokeSuspend$$inlined$get$1 extends TypeToken<ua.lormelor.common.models.vod.Module> { }
