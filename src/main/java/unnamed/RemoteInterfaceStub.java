/*
 * Base for a Binder service object that registers itself under a descriptor and routes each
 * incoming transaction to handleTransaction.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteInterfaceStub extends Binder implements IInterface {
    public RemoteInterfaceStub(String str) {
        // Attaching itself lets queryLocalInterface return this same object to callers in the same
        // process.
        attachInterface(this, str);
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // 16777215 is LAST_CALL_TRANSACTION. Higher codes are system transactions, tried with
        // Binder's default handling first and passed on only if it declines. Lower codes must
        // carry a matching interface token, or enforceInterface throws.
        if (i > 16777215) {
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        } else {
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        return handleTransaction(i, parcel, parcel2, i2);
    }

    public abstract boolean handleTransaction(int i, Parcel parcel, Parcel parcel2, int i2);
}
