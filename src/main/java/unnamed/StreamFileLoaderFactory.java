/*
 * Loads models in a way that depends on a mode byte. Mode 0 accepts any model, mode 1 treats the
 * model as a File, and other modes accept nothing. buildLoadData pairs a key with a fetcher for
 * the model, and defaultLoader is a shared mode-0 instance.
 */
package unnamed;

import java.io.File;

public final class StreamFileLoaderFactory implements ModelLoader {

    public final byte mode;

    public StreamFileLoaderFactory(byte defaultLoader) {
        this.mode = defaultLoader;
    }

    public static final StreamFileLoaderFactory defaultLoader = new StreamFileLoaderFactory((byte) 0);

    @Override
    public final boolean handles(Object model) {
        switch (mode) {
            case 0:
                return true;
            case 1:
                // The cast throws ClassCastException for a model that is not a File, so mode 1
                // returns true only for a File or for null.
                File file = (File) model;
                return true;
            default:
                return false;
        }
    }

    @Override
    public final ResourceHolder buildLoadData(Object model, int width, int height, LoadOptions options) {
        switch (mode) {
            case 0:
                // Mode 0 uses fetcher kind 1 and mode 1 uses kind 0; any other mode returns null.
                return new ResourceHolder(new ModelKey(model), new ModelFetcher(model, (byte) 1));
            case 1:
                File file = (File) model;
                return new ResourceHolder(new ModelKey(file), new ModelFetcher(file, (byte) 0));
            default:
                return null;
        }
    }
}
