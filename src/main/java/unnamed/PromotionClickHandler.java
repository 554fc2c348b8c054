/*
 * Routes two kinds of promotion clicks from PromotionsActivity to other screens, chosen by type.
 * Type 0 receives a URL and a programme id, finds the first channel in the activity's settings
 * with that exact URL and opens TvPlaybackActivity for it. Any other type receives a video id and
 * a type string and opens VideoDetailActivity. Both branches return Unit.
 */
package unnamed;

import android.content.Intent;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import ua.lormelor.androidtv.modules.profile.promotions.PromotionsActivity;
import ua.lormelor.androidtv.modules.vod.VideoDetailActivity;
import ua.lormelor.androidtv.playback.TvPlaybackActivity;
import ua.lormelor.common.models.Channel;

public final class PromotionClickHandler implements Function2 {
    /**
     * 0 selects the channel-playback branch; every other value selects the video branch.
     */
    public final byte type;
    public final PromotionsActivity activity;

    public PromotionClickHandler(PromotionsActivity promotionsActivity, byte type) {
        this.type = type;
        this.activity = promotionsActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                String str = (String) obj;
                long longValue = ((Number) obj2).longValue();
                int i = PromotionsActivity.flags;
                str.getClass();
                PromotionsActivity promotionsActivity = this.activity;
                // Linear scan in list order; the first channel whose URL equals str wins, and an
                // exhausted iterator leaves null.
                Iterator it = promotionsActivity.getViewModel().settings.getChannels().iterator();
                Object obj3;
                // Find the first channel whose URL matches
                do {
                    if (!it.hasNext()) {
                        obj3 = null;
                        break;
                    }
                    obj3 = it.next();
                } while (!Intrinsics.areEqual(((Channel) obj3).getUrl(), str));
                Channel channel = (Channel) obj3;
                // No matching channel: nothing is started, but the call still returns Unit.
                if (channel != null) {
                    Intent intent = new Intent(promotionsActivity, (Class<?>) TvPlaybackActivity.class);
                    intent.putExtra("channel_id", channel.getId());
                    // cat_id is the fixed 90001 for every playback started here; program_id
                    // carries the clicked programme's id.
                    intent.putExtra("cat_id", 90001L);
                    intent.putExtra("program_id", longValue);
                    promotionsActivity.startActivity(intent);
                }
                return Unit.INSTANCE;
            default:
                // Argument order is the reverse of type 0: the number comes first, the string
                // second.
                long longValue2 = ((Number) obj).longValue();
                String str2 = (String) obj2;
                int i2 = PromotionsActivity.flags;
                str2.getClass();
                PromotionsActivity promotionsActivity2 = this.activity;
                Intent intent2 = new Intent(promotionsActivity2, (Class<?>) VideoDetailActivity.class);
                intent2.putExtra("video_id", longValue2);
                intent2.putExtra("type", str2);
                promotionsActivity2.startActivity(intent2);
                return Unit.INSTANCE;
        }
    }
}
