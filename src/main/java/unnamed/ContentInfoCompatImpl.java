/*
 * Exposes a clip, its source and flags, and a platform ContentInfo form.
 */
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoCompatImpl {
    int getSource();

    int getFlags();

    ClipData getClip();

    ContentInfo toContentInfo();
}
