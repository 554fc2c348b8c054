package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A deep link's media target (vod/&lt;id&gt;, vod/program/&lt;id&gt;, catchup/&lt;id&gt;): opens the video detail of that id
 * and type through the host MainActivity. Every caller passes replace = false, and nothing in the code says what
 * true would change, so it is not read.
 */
public final class DeepLinkCallback implements Function2 {
    public final BrowseFragment2 fragment;

    public DeepLinkCallback(BrowseFragment2 fragment, boolean replace) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object id, Object type) {
        AppUtils2.getMainActivity(fragment).openVideoDetail((Long) id, (String) type);
        return Unit.INSTANCE;
    }
}
