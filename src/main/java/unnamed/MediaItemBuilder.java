/*
 * Contract for setting flags, a URI and extras, then building a ValueWrapper2.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public interface MediaItemBuilder {
    void setFlags(int i);
    void setUri(Uri uri);
    ValueWrapper2 build();
    void setExtras(Bundle bundle);
}
