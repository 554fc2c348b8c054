/*
 * Gson type token that captures Channel, so JSON can be deserialized into a Channel object.
 */
package ua.lormelor.common.local.providers;

import com.google.gson.reflect.TypeToken;

import ua.lormelor.common.models.Channel;

public final class LocalChannelProviderImpl$getChannels$lambda$0$$inlined$jsonToData$1 extends TypeToken<Channel> {
}
