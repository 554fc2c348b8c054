/*
 * Reference-counted wrapper around a RandomAccessFile. source hands out PositionedSource objects
 * and counts them, and close only marks the wrapper closed while that count is above zero. The
 * closed flag and refCount are guarded by lock, and direct file access is serialised by
 * synchronizing on this. After close, both source and size throw IllegalStateException("closed").
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

public final class pk1 implements Closeable {
    public final RandomAccessFile file;
    public final ReentrantLock lock = new ReentrantLock();
    public boolean closed;
    /**
     * Raised by source for each PositionedSource handed out; close checks it for zero.
     */
    public int refCount;

    public pk1(RandomAccessFile randomAccessFile) {
        this.file = randomAccessFile;
    }

    @Override
    public final void close() {
        try {
            ReentrantLock reentrantLock = this.lock;
            reentrantLock.lock();
            try {
                // A repeated close returns without effect.
                if (this.closed) {
                    return;
                }
                this.closed = true;
                // the file stays open while sources still use it
                if (this.refCount != 0) {
                    return;
                }
            } finally {
                reentrantLock.unlock();
            }
            // The file is closed outside lock but under the monitor, so it cannot interleave with
            // the length read in size.
            synchronized (this) {
                this.file.close();
            }
        } catch (Throwable th) {
            // Lets an IOException from file.close escape close without being declared.
            throw sneakyThrow(th);
        }
    }

    public final PositionedSource source(long j) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            // The count is raised before the PositionedSource exists, so a concurrent close sees a
            // nonzero count and leaves the file open.
            this.refCount++;
        } finally {
            reentrantLock.unlock();
        }
        return new PositionedSource(this, j);
    }

    public final long size() throws IOException {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
        } finally {
            reentrantLock.unlock();
        }
        synchronized (this) {
            // length is read under the same monitor that close uses.
            return this.file.length();
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
