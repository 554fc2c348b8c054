/*
 * Caches one z33 per lifecycle key in a HashMap, so repeated getOrCreate calls with the same
 * lifecycle return the same instance. Every constructor, whatever the mode, starts with an empty
 * cache.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class RequestManagerRetriever {
    public static final BufferLoaderFactory DEFAULT_INSTANCE = new BufferLoaderFactory((byte) 1);
    public final HashMap cache;

    public RequestManagerRetriever(ApiResponseHandler handler) {
        super();
        this.cache = new HashMap();
    }


    public RequestManagerRetriever(byte mode) {
        switch (mode) {
            case 1: {
                this.cache = new HashMap();
                break;
            }
            case 2: {
                this.cache = new HashMap();
                new HashMap();
                break;
            }
            case 4: {
                this.cache = new HashMap();
                break;
            }
            default: {
                this.cache = new HashMap();
            }
        }
    }

    public final z33 getOrCreate(Context context, com.bumptech.glide.a glide, qm1 lifecycle, androidx.fragment.app.a0 fragmentManager, boolean isParentVisible) {
        z33 requestManager;
        ViewFinder.a();
        ViewFinder.a();
        HashMap map = this.cache;
        z33 existing = (z33) map.get(lifecycle);
        // On a miss, the new instance is put in the cache before the dn1 listener is added to the
        // binder. onStart is called at once only when isParentVisible is true. A hit returns the
        // cached instance without calling onStart.
        if (existing == null) {
            wm1 lifecycleBinder = new wm1(lifecycle);
            ApiResponseHandler handler = new ApiResponseHandler(this, fragmentManager, (byte) 8);
            requestManager = new z33(glide, lifecycleBinder, handler, context);
            map.put(lifecycle, requestManager);
            lifecycleBinder.d(new dn1(this, lifecycle));
            if (isParentVisible) {
                requestManager.onStart();
            }
        } else {
            requestManager = existing;
        }
        return requestManager;
    }
}
