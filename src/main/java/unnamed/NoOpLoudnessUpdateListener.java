/*
 * Loudness codec update listener that returns the incoming parameter bundle unchanged, so it
 * applies no codec parameter changes itself.
 */
package unnamed;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.os.Bundle;

public final class NoOpLoudnessUpdateListener implements LoudnessCodecController.OnLoudnessCodecUpdateListener {
    public final Bundle onLoudnessCodecUpdate(MediaCodec mediaCodec, Bundle bundle) {
        return bundle;
    }
}
