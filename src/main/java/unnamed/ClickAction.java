package unnamed;

import android.content.Intent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ua.lormelor.androidtv.modules.profile.ProfileLoginActivity;
import ua.lormelor.androidtv.plans.SubscriptionsActivity;
import ua.lormelor.androidtv.playback.LiteTvActivity;
import ua.lormelor.common.models.Channel;

/**
 * The live player's buttons, picked by kind: 0 session expired (login again), 1 login, 2 choose a
 * plan for the channel, 3 and 4 close the player, 5 opens the controls, 6 back to the live air,
 * 7 the next programme.
 */
public final class ClickAction implements View.OnClickListener, Function0<Unit> {
    public final LiteTvActivity activity;
    public final byte kind;

    public ClickAction(LiteTvActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        invoke();
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 0:
                activity.startActivity(new Intent(activity, ProfileLoginActivity.class).putExtra("session_expired", true));
                activity.finish();
                break;
            case 1:
                activity.startActivity(new Intent(activity, ProfileLoginActivity.class));
                break;
            case 2: {
                // Plans need a signed-in user, so anyone else is sent to login first.
                if (!activity.getViewModel().isPlaying()) {
                    activity.startActivity(new Intent(activity, ProfileLoginActivity.class));
                    break;
                }
                Channel channel = activity.currentChannel;
                Intent intent = new Intent(activity, SubscriptionsActivity.class);
                intent.putExtra("channel_id", channel != null ? channel.getId() : 0);
                intent.putExtra("channel_name", channel != null ? channel.getName() : null);
                activity.startActivity(intent);
                break;
            }
            case 3:
            case 4:
                activity.finish();
                break;
            case 5:
                activity.showInfoDialog();
                break;
            case 6:
                activity.playLiveChannel(activity.currentChannel);
                break;
            default:
                activity.resolveProgramPlayback(false);
        }
        return Unit.INSTANCE;
    }
}
