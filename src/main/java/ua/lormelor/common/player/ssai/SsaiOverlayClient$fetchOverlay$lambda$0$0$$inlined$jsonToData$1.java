package ua.lormelor.common.player.ssai;

import com.google.gson.reflect.TypeToken;

import ua.lormelor.common.models.ssai.SsaiOverlay;

/**
 * Type token for deserialisation of SSAI overlays
 */
public final class SsaiOverlayClient$fetchOverlay$lambda$0$0$$inlined$jsonToData$1 extends TypeToken<SsaiOverlay> { }
