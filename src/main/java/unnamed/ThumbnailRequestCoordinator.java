/*
 * Runs a thumbnail request and a full request as one request under a shared lock, reporting to an
 * optional parent coordinator. The code stores status 3 on construction and clear, 1 when a child
 * is begun, 2 when paused, 5 on success and 4 on failure. Thumbnail outcomes are only recorded,
 * while full-request outcomes go on to the parent, and a full failure also clears a thumbnail that
 * has not completed. The can* checks let only the full request notify and let the thumbnail set an
 * image only while the full request has not failed.
 */
package unnamed;

public final class ThumbnailRequestCoordinator implements RequestCoordinator, ImageRequest {
    /**
     * Guards all status reads and writes and is supplied from outside.
     */
    public final Object lock;
    public final RequestCoordinator parent;
    /**
     * Both child requests are dereferenced without null checks in begin, clear, pause and
     * isAnyResourceSet, so they must be assigned first.
     */
    public volatile ImageRequest thumbRequest;
    public volatile SizeCallback fullRequest;
    public int fullStatus;
    public int thumbStatus;
    public boolean isBeginning;

    public ThumbnailRequestCoordinator(Object lock, RequestCoordinator parent) {
        this.lock = lock;
        this.parent = parent;
        this.fullStatus = 3;
        this.thumbStatus = 3;
    }

    @Override
    public final boolean isAnyResourceSet() {
        boolean anySet;
        synchronized (this.lock) {
            anySet = this.thumbRequest.isAnyResourceSet() || this.fullRequest.isAnyResourceSet();
        }
        return anySet;
    }

    @Override
    public final boolean isEquivalentTo(ImageRequest other) {
        // Equivalent only to another coordinator whose two children are pairwise equivalent, where
        // a null child matches only a null child.
        if (other instanceof ThumbnailRequestCoordinator) {
            ThumbnailRequestCoordinator coordinator = (ThumbnailRequestCoordinator) other;
            if ((this.fullRequest == null ? coordinator.fullRequest == null
                                          : this.fullRequest.isEquivalentTo(coordinator.fullRequest))
                && (this.thumbRequest == null ? coordinator.thumbRequest == null
                                              : this.thumbRequest.isEquivalentTo(coordinator.thumbRequest))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onRequestSuccess(ImageRequest request) {
        synchronized (this.lock) {
            // Any request that does not equal the full request is recorded as thumbnail success,
            // and only full success reaches the parent.
            if (!request.equals(this.fullRequest)) {
                this.thumbStatus = 5;
            } else {
                this.fullStatus = 5;
                RequestCoordinator parent = this.parent;
                if (parent != null) {
                    parent.onRequestSuccess(this);
                }
            }
        }
    }

    @Override
    public final void clear() {
        synchronized (this.lock) {
            this.isBeginning = false;
            this.fullStatus = 3;
            this.thumbStatus = 3;
            this.thumbRequest.clear();
            this.fullRequest.clear();
        }
    }

    @Override
    public final void onRequestFailed(ImageRequest request) {
        synchronized (this.lock) {
            // Any request that does not equal the thumbnail is recorded as a full failure; the
            // parent is told, and the thumbnail is cleared unless
            // CollectionRepositoryHelper.isComplete reports its status complete.
            if (!request.equals(this.thumbRequest)) {
                this.fullStatus = 4;
                RequestCoordinator parent = this.parent;
                if (parent != null) {
                    parent.onRequestFailed(this);
                }
                if (!CollectionRepositoryHelper.isComplete(this.thumbStatus)) {
                    this.thumbRequest.clear();
                }
            } else {
                this.thumbStatus = 4;
            }
        }
    }

    @Override
    public final boolean canNotifyCleared(ImageRequest request) {
        boolean result;
        synchronized (this.lock) {
            RequestCoordinator parent = this.parent;
            // Only the full request may notify, and not while its status is 2.
            result = (parent == null || parent.canNotifyCleared(this)) && request.equals(this.fullRequest)
                && this.fullStatus != 2;
        }
        return result;
    }

    @Override
    public final boolean canNotifyStatusChanged(ImageRequest request) {
        boolean result;
        synchronized (this.lock) {
            RequestCoordinator parent = this.parent;
            // isAnyResourceSet takes the same lock again, which Java allows because synchronized
            // locks are reentrant on one thread.
            result = (parent == null || parent.canNotifyStatusChanged(this)) && request.equals(this.fullRequest)
                && !isAnyResourceSet();
        }
        return result;
    }

    @Override
    public final boolean canSetImage(ImageRequest request) {
        boolean result;
        synchronized (this.lock) {
            RequestCoordinator parent = this.parent;
            // The full request may always set its image when the parent allows; the thumbnail may
            // only while fullStatus is not 4.
            result = (parent == null || parent.canSetImage(this))
                && (request.equals(this.fullRequest) || this.fullStatus != 4);
        }
        return result;
    }

    @Override
    public final RequestCoordinator getRoot() {
        synchronized (this.lock) {
            // Walks up through parents and returns the topmost coordinator.
            return this.parent != null ? this.parent.getRoot() : this;
        }
    }

    @Override
    public final boolean isCleared() {
        synchronized (this.lock) {
            return this.fullStatus == 3;
        }
    }

    @Override
    public final void begin() {
        synchronized (this.lock) {
            // The thumbnail starts unless the full request failed or the thumbnail already runs.
            // If a child's begin calls clear on this coordinator on the same thread, isBeginning
            // turns false and the full request is not started. The finally block resets the flag
            // even when a child's begin throws.
            this.isBeginning = true;
            try {
                if (this.fullStatus != 4 && this.thumbStatus != 1) {
                    this.thumbStatus = 1;
                    this.thumbRequest.begin();
                }
                if (this.isBeginning && this.fullStatus != 1) {
                    this.fullStatus = 1;
                    this.fullRequest.begin();
                }
            } finally {
                this.isBeginning = false;
            }
        }
    }

    @Override
    public final boolean isRunning() {
        boolean running;
        synchronized (this.lock) {
            running = this.fullStatus == 1;
        }
        return running;
    }

    @Override
    public final boolean isComplete() {
        synchronized (this.lock) {
            return this.fullStatus == 4;
        }
    }

    @Override
    public final void pause() {
        synchronized (this.lock) {
            // Children whose status isComplete reports complete are skipped; the others get status
            // 2 and are paused.
            if (!CollectionRepositoryHelper.isComplete(this.thumbStatus)) {
                this.thumbStatus = 2;
                this.thumbRequest.pause();
            }
            if (!CollectionRepositoryHelper.isComplete(this.fullStatus)) {
                this.fullStatus = 2;
                this.fullRequest.pause();
            }
        }
    }
}
