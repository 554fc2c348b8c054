/*
 * Handles selection callbacks for a program dialog, choosing the branch by the type byte. Type 0
 * takes a Program and replaces the dialog's current program only when its id differs. Any other
 * type takes a Channel and delays the guide update, so a burst of channel changes schedules only
 * one ChannelUpdateTask.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.os.Handler;

import ua.lormelor.common.models.Channel;
import ua.lormelor.common.models.Program;

public final class ChannelSelectionListener2 implements Function1 {
    public final byte type;
    public final ProgramDialogFragment presenter;

    public ChannelSelectionListener2(ProgramDialogFragment programDialogFragment, byte type) {
        this.type = type;
        this.presenter = programDialogFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                Program program = (Program) obj;
                Long id = program != null ? Long.valueOf(program.getId()) : null;
                ProgramDialogFragment presenter = this.presenter;
                Program currentProgram = presenter.currentProgram;
                // The ids are compared as nullable Longs, so a null program and a null current
                // program count as equal. A null selection never replaces the current program.
                if (!Intrinsics.areEqual(id, currentProgram != null ? Long.valueOf(currentProgram.getId()) : null) && program != null) {
                    presenter.currentProgram = program;
                    presenter.updateProgramList();
                }
                return Unit.INSTANCE;
            default:
                Channel channel = (Channel) obj;
                ProgramDialogFragment presenter2 = this.presenter;
                Channel guideChannel = presenter2.guideChannel;
                Handler handler = presenter2.handler;
                // The channel argument must be non-null, because equals is called on it.
                if (!channel.equals(guideChannel)) {
                    // A null token removes every pending callback on the handler, which cancels
                    // the update scheduled for an earlier channel before a new one is posted 300
                    // ms later.
                    handler.removeCallbacksAndMessages(null);
                    presenter2.guideChannel = channel;
                    handler.postDelayed(new ChannelUpdateTask(presenter2, (byte) 1), 300L);
                }
                return Unit.INSTANCE;
        }
    }
}
