/*
 * Gson type token whose captured type, SeriesSeason, tells the parser the target class.
 */
package ua.lormelor.common.providers;

import com.google.gson.reflect.TypeToken;

import ua.lormelor.common.models.vod.SeriesSeason;

public final class VodProvider$getSeasons$2$1$1$invokeSuspend$$inlined$get$1 extends TypeToken<SeriesSeason> { }
