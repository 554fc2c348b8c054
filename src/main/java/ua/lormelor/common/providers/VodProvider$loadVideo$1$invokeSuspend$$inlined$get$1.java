package ua.lormelor.common.providers;

import com.google.gson.reflect.TypeToken;

import ua.lormelor.common.models.vod.Video;

/**
 * Used for parsing video requests
 */

public final class VodProvider$loadVideo$1$invokeSuspend$$inlined$get$1 extends TypeToken<Video> { }
