/*
 * Adapts the platform InputContentInfo to ContentInfoSource by forwarding every accessor and
 * requestPermission to one wrapped instance. That instance is either built from the three values
 * or taken from an existing object.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentWrapper implements ContentInfoSource {
    public final InputContentInfo inputContent;

    public InputContentWrapper(Uri contentUri, ClipDescription description, Uri linkUri) {
        inputContent = new InputContentInfo(contentUri, description, linkUri);
    }

    /**
     * Any argument other than an InputContentInfo fails here with ClassCastException, not on a
     * later call.
     */
    public InputContentWrapper(Object inputContentInfo) {
        inputContent = (InputContentInfo) inputContentInfo;
    }

    @Override
    public final Uri getContentUri() {
        return inputContent.getContentUri();
    }

    @Override
    public final void requestPermission() {
        inputContent.requestPermission();
    }

    @Override
    public final Uri getLinkUri() {
        return inputContent.getLinkUri();
    }

    @Override
    public final ClipDescription getDescription() {
        return inputContent.getDescription();
    }

    /**
     * Hands back the wrapped object untyped, in the form the Object constructor accepts.
     */
    @Override
    public final Object getInputContentInfo() {
        return inputContent;
    }
}
