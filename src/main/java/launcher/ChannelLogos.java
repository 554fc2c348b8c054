package launcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.tv.TvContract;

import java.io.OutputStream;

/** Stores a channel's logo in the TV provider (TvContract.buildChannelLogoUri). */
public final class ChannelLogos {
    private ChannelLogos() {
    }

    /** False when the provider does not take the logo. */
    public static boolean setLogo(Context context, long channelId, Bitmap logo) {
        try (OutputStream out = context.getContentResolver().openOutputStream(TvContract.buildChannelLogoUri(channelId))) {
            return out != null && logo.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            return false;
        }
    }
}
