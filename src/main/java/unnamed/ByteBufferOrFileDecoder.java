/*
 * Adapts one xl0 instance to k43 for two input kinds chosen by the type byte: 0 treats the object
 * as a ByteBuffer, and any other value treats it as a ParcelFileDescriptor. Method a decides
 * whether an input is accepted. Method b wraps the input in a RefreshCallHolder with the xl0's d_2
 * list and c field, then passes it to xl0.a with the two ints, the options and xl0.k.
 */
package unnamed;

import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class ByteBufferOrFileDecoder implements k43 {
    public final byte type;
    public final xl0 decoder;
    public ByteBufferOrFileDecoder(xl0 downsampler, byte b) {
        this.type = b;
        this.decoder = downsampler;
    }

    @Override
    public final boolean a(Object obj, bf2 options) {
        switch (this.type) {
            case 0:
                return true;
            default:
                // A descriptor larger than 536870912 bytes (512 MiB) is rejected when
                // Build.MANUFACTURER matches either name, ignoring case. Any other descriptor is
                // accepted unless the build fingerprint equals the compared string.
                ParcelFileDescriptor descriptor = (ParcelFileDescriptor) obj;
                // HUAWEI and HONOR devices only handle descriptors up to 512 MiB
                return (("HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) || "HONOR".equalsIgnoreCase(Build.MANUFACTURER)) && descriptor.getStatSize() > 536870912) ? false : !"robolectric".equals(Build.FINGERPRINT);
        }
    }

    @Override
    public final h43 b(Object obj, int i, int i2, bf2 options) throws IOException {
        switch (this.type) {
            case 0:
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                xl0 downsampler = this.decoder;
                ArrayList arrayList = downsampler.d_2;
                eu1 arrayPool = downsampler.c;
                return downsampler.a(new RefreshCallHolder(byteBuffer, arrayList, arrayPool, (byte) 6), i, i2, options, xl0.k);
            default:
                ParcelFileDescriptor descriptor = (ParcelFileDescriptor) obj;
                xl0 downsampler2 = this.decoder;
                ArrayList arrayList2 = downsampler2.d_2;
                eu1 arrayPool2 = downsampler2.c;
                // Unlike the buffer branch, no type byte is passed to RefreshCallHolder here.
                return downsampler2.a(new RefreshCallHolder(descriptor, arrayList2, arrayPool2), i, i2, options, xl0.k);
        }
    }
}
