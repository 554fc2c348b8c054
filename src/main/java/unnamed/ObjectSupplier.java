package unnamed;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ObjectSupplier implements Function0 {

    public final byte type;

    public ObjectSupplier(byte type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        // Type 0 yields a new MutableLiveData on every call. Any other type yields Unit.
        switch (this.type) {
            case 0:
                return new MutableLiveData();

        }
        return Unit.INSTANCE;
    }
}
