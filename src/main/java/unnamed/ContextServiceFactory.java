/*
 * A byte-selected Function1 that pairs a target captured at construction with the argument passed
 * at call time. Kinds 0 and 1 act as completion handlers: the first reports failure to a callback,
 * and the second emits a failure event and releases a lazily created resource. Both return Unit.
 * Kind 2 and the default build new objects from the argument and the target.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;

import java.io.File;
import java.util.Objects;

public final class ContextServiceFactory extends FunctionBase implements Function1 {
    public final byte kind;
    public final Object target;

    public ContextServiceFactory(Object obj, byte b) {
        super(1);
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.target;
        // Cases 0 and 1 break and fall through to return Unit, while case 2 and the default return
        // their new object directly.
        switch (b) {
            case 0:
                // The cause is not inspected, so the callback always gets false and null.
                Throwable cause = (Throwable) obj;
                ((ForwardingContext) obj2).callback.onComplete(false, null);
                break;
            case 1:
                Throwable th = (Throwable) obj;
                PromoRepository promoRepository = (PromoRepository) obj2;
                LazySingleton lazySingleton = promoRepository.resource;
                // A null throwable means normal completion, so no event is emitted, but the
                // cleanup below runs in both cases.
                if (th != null) {
                    promoRepository.events.emit(new FailureEvent(th));
                }
                // Close the resource only if it was ever created
                if (lazySingleton.isInitialized()) {
                    ((ResourceHandle) lazySingleton.getValue()).close();
                }
                break;
            case 2:
                ((Context) obj).getClass();
                // The argument is only null-checked, and the manager comes from the captured
                // target, which must be a Context. requireNonNull fails at once if no manager is
                // returned.
                return new MeasurementClient(Objects.requireNonNull(MeasurementManager.get((Context) obj2)));
            default:
                File file = (File) obj;
                file.getClass();
                // The store uses the coroutine context of the captured scope and the given file as
                // its backing file.
                return new FileDataStore(((CoroutineScope2) obj2).getCoroutineContext(), file);
        }
        return unit;
    }
}
