/*
 * Function0 that returns the simple class name of the receiver held by ReferenceBase. invoke
 * therefore reports the runtime type of the bound object, not the owner class passed to the
 * constructor.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class ReceiverNameProvider extends ReferenceBase implements Function0 {
    public ReceiverNameProvider(Object object, Class owner, String name, String signature, int flags) {
        super(object, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        return receiver.getClass().getSimpleName();
    }
}
