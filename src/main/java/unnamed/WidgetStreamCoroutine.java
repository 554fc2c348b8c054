/*
 * Coroutine body that handles a stream load result for a graphic background widget. create makes a
 * fresh instance of the same variant holding the result in scope, invoke runs it at once, and
 * invokeSuspend, on a LoadSuccess, prepares media from the stream's URL and otherwise makes the
 * surface view fully transparent. Variant 0 also schedules a refresh task one minute later;
 * variant 1 does not.
 */
package unnamed;

import android.view.SurfaceView;

import ua.lormelor.androidtv.widget.WidgetGraphicBackground;
import ua.lormelor.common.models.vod.Stream;

public final class WidgetStreamCoroutine extends LambdaContinuation implements SuspendFunction2 {
    public Object scope;
    public final byte variant;
    public final WidgetGraphicBackground background;

    public WidgetStreamCoroutine(WidgetGraphicBackground widget, Continuation2 continuation, byte variant) {
        // Arity 2: the body takes the load result and a continuation.
        super(2, continuation);
        this.variant = variant;
        this.background = widget;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        byte variant = this.variant;
        WidgetGraphicBackground outer = this.background;
        switch (variant) {
            case 0:
                WidgetStreamCoroutine coroutine = new WidgetStreamCoroutine(outer, completion, (byte) 0);
                coroutine.scope = value;
                return coroutine;
            default:
                WidgetStreamCoroutine coroutine2 = new WidgetStreamCoroutine(outer, completion, (byte) 1);
                coroutine2.scope = value;
                return coroutine2;
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        byte variant = this.variant;
        UnitValue result = UnitValue.INSTANCE;
        switch (variant) {
            case 0:
                ((WidgetStreamCoroutine) create((ErrorBase) scope, (Continuation2) completion)).invokeSuspend(result);
                return result;
            default:
                ((WidgetStreamCoroutine) create((ErrorBase) scope, (Continuation2) completion)).invokeSuspend(result);
                return result;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte variant = this.variant;
        UnitValue result2 = UnitValue.INSTANCE;
        WidgetGraphicBackground widget = this.background;
        ErrorBase error = (ErrorBase) this.scope;
        switch (variant) {
            case 0:
                // Rethrows when the continuation was resumed with a failure, before the load
                // result is read.
                ResultUtils.throwOnFailure(result);
                if (error instanceof LoadSuccess) {
                    Stream stream = (Stream) ((LoadSuccess) error).value;
                    stream.getStream();
                    Object[] args = new Object[0];
                    Logger3.debug(args);
                    String url = stream.getStream();
                    int i = WidgetGraphicBackground.DEFAULT_INDEX;
                    widget.prepareMedia(url);

                    // Posted on the widget's handler after 60000 ms, one minute.
                    final Runnable refreshRunnable = new WidgetRunnable(widget, (byte) 2);

                    widget.handler.postDelayed(refreshRunnable, 60000L);
                } else {
                    ((SurfaceView) widget.views.surfaceView).setAlpha(0f);
                }

                return result2;
            default:
                ResultUtils.throwOnFailure(result);
                if (error instanceof LoadSuccess) {
                    Stream stream2 = (Stream) ((LoadSuccess) error).value;
                    stream2.getStream();
                    Object[] args = new Object[0];
                    Logger3.debug(args);
                    String url = stream2.getStream();
                    int i = WidgetGraphicBackground.DEFAULT_INDEX;
                    widget.prepareMedia(url);
                } else {
                    ((SurfaceView) widget.views.surfaceView).setAlpha(0f);
                }

                return result2;
        }
    }
}
