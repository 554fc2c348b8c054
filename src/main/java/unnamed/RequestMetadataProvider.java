package unnamed;

import java.util.concurrent.Executor;

// The abstract class to plug in request metadata provider.
public abstract class RequestMetadataProvider {
    /**
     * Metadata is handed to the applier rather than returned; an executor is supplied alongside.
     */
    public abstract void applyRequestMetadata(
            RequestInfo info, Executor executor, MetadataApplier applier);
}
