/*
 * A no-argument action that casts its three held objects according to the switcher byte and runs
 * one UI step. Case 3 shows a subscription dialog in LiteTvActivity, case 4 plays an archived
 * program there, and case 6 opens a payment cards dialog from a subscription fragment. Any other
 * value changes the channel and plays a program in TvPlaybackActivity. It always returns Unit.
 * Objects that don't match the casts of their case make invoke throw ClassCastException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;


import ua.lormelor.androidtv.playback.LiteTvActivity;
import ua.lormelor.androidtv.playback.TvPlaybackActivity;
import ua.lormelor.common.models.Channel;
import ua.lormelor.common.models.ChannelInfoAudio;
import ua.lormelor.common.models.PaymentCard;
import ua.lormelor.common.models.Program;

public final class SwitchedAction implements Function0 {

    public final byte switcher;

    public final Object first;
    public final Object second;
    public final Object third;

    public SwitchedAction(Object obj, Object obj1, Object obj2, byte switcher) {
        this.switcher = switcher;
        this.first = obj;
        this.second = obj1;
        this.third = obj2;
    }

    @Override
    public final Object invoke() {
        byte mode = this.switcher;
        Unit unit = Unit.INSTANCE;

        Object mobj1 = this.third;
        Object mobj2 = this.second;
        Object mobj3 = this.first;
        switch (mode) {
            case 3:
                LiteTvActivity liteActivity = (LiteTvActivity) mobj3;
                String message = (String) mobj2;
                Function0 action = (Function0) mobj1;

                SubscriptionDialog dialog = new SubscriptionDialog(liteActivity, message);
                // The held action runs through LiteTvDialogAction mode 1 with the activity.
                // Cancelling the dialog goes to CancelListener mode 0.
                dialog.callback = new LiteTvDialogAction((byte) 1, action, liteActivity);
                dialog.show();
                dialog.setOnCancelListener(new CancelListener(liteActivity, (byte) 0));
                break;
            case 4:
                LiteTvActivity liteActivity2 = (LiteTvActivity) mobj3;
                Channel channel = (Channel) mobj2;
                Program program = (Program) mobj1;

                ChannelViewModel viewModel = liteActivity2.getViewModel();
                // The dump body is cleared and the current channel is set before playArchive, so
                // both are already in place when it runs.
                viewModel.dumpBody = "";
                liteActivity2.currentChannel = channel;
                liteActivity2.playArchive(program, true);
                break;
            case 6:
                SubscriptionDialogFragment subscriptionFragment = (SubscriptionDialogFragment) mobj3;
                PaymentCard.CardType type = (PaymentCard.CardType) mobj2;
                PaymentCardHandler handler = (PaymentCardHandler) mobj1;

                // A null card type throws here, before any dialog is built.
                type.getClass();
                PaymentCardsDialogFragment cardsDialog = new PaymentCardsDialogFragment();
                cardsDialog.cardType = type;
                cardsDialog.mode = ProductType.SUBSCRIPTION;
                cardsDialog.setCallback(handler);
                cardsDialog.showAnotherWay = true;
                // The fragment keeps a reference to the new dialog, which is shown with a null tag
                // in the activity's fragment manager.
                subscriptionFragment.paymentDialog = cardsDialog;
                cardsDialog.show(subscriptionFragment.requireActivity().getSupportFragmentManager(), null);
                break;
            default:
                TvPlaybackActivity tvActivity2 = (TvPlaybackActivity) mobj3;
                Channel tvChannel = (Channel) mobj2;
                Program tvProgram = (Program) mobj1;

                // The channel change goes first, then the program plays with the same true flag
                // that case 4 passes.
                tvActivity2.onChannelChanged(tvChannel);
                tvActivity2.playProgram(tvProgram, true);
                break;
        }
        return unit;
    }
}
