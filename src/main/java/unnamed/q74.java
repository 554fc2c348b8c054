package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ua.lormelor.androidtv.widget.WidgetGraphicBackground;

/**
 * Stream callbacks chosen by kind. 7: the background channel's stream url is ready, so the
 * background prepares it (DeferredAction2 kind 11; argument is that channel).
 */
public final class q74 implements Function1<String, Unit> {
    public final Object target;
    public final Object argument;
    public final byte kind;

    public q74(Object target, Object argument, byte kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public Unit invoke(String url) {
        WidgetGraphicBackground background = (WidgetGraphicBackground) target;
        background.prepareMedia(url);
        return Unit.INSTANCE;
    }
}
