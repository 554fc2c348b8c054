package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The Auto bitrate row (kind 0) and the Disabled subtitles row (kind 1): the choice becomes -1 and the rows are rebuilt. */
public final class AutoSelectAction implements Function0<Unit> {
    public final VodTrackSettings owner;
    public final byte kind;

    public AutoSelectAction(VodTrackSettings owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        if (kind == 0) {
            if (owner.selectedBitrate != -1) {
                owner.selectedBitrate = -1;
                owner.listener.onBitrateChanged(-1);
            }
        } else {
            owner.selectedSubtitle = -1;
            owner.listener.onSubtitleChanged(-1);
        }
        owner.buildItems();
        return Unit.INSTANCE;
    }
}
