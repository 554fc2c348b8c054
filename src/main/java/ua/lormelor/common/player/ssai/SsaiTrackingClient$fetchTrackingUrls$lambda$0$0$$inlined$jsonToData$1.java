package ua.lormelor.common.player.ssai;

import com.google.gson.reflect.TypeToken;

import unnamed.TrackingUrls;

/**
 * Type token for deserialisation of SSAI tracking urls
 */
public final class SsaiTrackingClient$fetchTrackingUrls$lambda$0$0$$inlined$jsonToData$1 extends TypeToken<TrackingUrls> { }
