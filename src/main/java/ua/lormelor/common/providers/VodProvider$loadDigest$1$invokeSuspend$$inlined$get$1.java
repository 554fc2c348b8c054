package ua.lormelor.common.providers;

import com.google.gson.reflect.TypeToken;

import ua.lormelor.common.models.vod.Digest;

/**
 * Used for parsing digest requests
 */
public final class VodProvider$loadDigest$1$invokeSuspend$$inlined$get$1 extends TypeToken<Digest> { }
