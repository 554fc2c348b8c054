/*
 * Maps string keys to Uris, tracks one current key and keeps a list of integer indices. The
 * constructor seeds one key and makes it current.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;

public final class UriGroup {
    public final GroupParent parent;
    public String currentKey;
    public final HashMap uriMap;
    public final ArrayList indices;

    public UriGroup(GroupParent parent, String key, Uri uri, int index) {
        this.parent = parent;
        HashMap hashMap = new HashMap();
        this.uriMap = hashMap;
        this.indices = new ArrayList();
        hashMap.put(key, uri);
        currentKey = key;
        // -1 means no index is recorded, so indices can start empty.
        if (index != -1) {
            indices.add(index);
        }
    }

    public final ComponentVersion getKeys() {
        return ComponentVersion.copyOf(this.uriMap.keySet());
    }

    public final Uri getCurrentUri() {
        Object obj = this.uriMap.get(currentKey);
        // Dereferences the looked-up value, so a missing entry for currentKey throws
        // NullPointerException instead of returning null.
        obj.getClass();
        return (Uri) obj;
    }
}
