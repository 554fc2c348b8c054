/*
 * Writes segmented buffers to a socket's output stream. Each blocking call runs between
 * timeout.enter and timeout.exit, and a true result from exit becomes the timeout's own exception.
 * close shares closeState with the holder: bit 0 marks this output as closed, and the side that
 * completes both bits closes the whole socket.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

public final class SocketSink implements DataSink {

   public final SourceHolder socketHolder;
   public final OutputStream outputStream;
   public final SocketTimeout timeout;

   public SocketSink(SourceHolder holder) throws IOException {
      this.socketHolder = holder;
      Socket socket = (Socket)holder.socket;
      OutputStream stream = socket.getOutputStream();
      this.outputStream = stream;
      this.timeout = new SocketTimeout(socket);
   }

   @Override
   public final void write(SegmentBuffer source, long byteCount) throws IOException {
      source.getClass();
      // Rejects a byteCount that is negative or larger than source.size before anything is
      // written.
      Intrinsics.checkOffsetAndCount(source.size, 0L, byteCount);

      while(byteCount > 0L) {
         SocketTimeout timeout = this.timeout;
         timeout.throwIfReached();
         BufferSegment head = source.head;
         head.getClass();
         // Writes at most what remains in the head segment; e.g. 10000 bytes starting with a full
         // 8192-byte segment go out as 8192 and then 1808.
         int toWrite = (int)Math.min(byteCount, (long)(head.limit - head.pos));
         timeout.enter();

         try {
            try {
               this.outputStream.write(head.data, head.pos, toWrite);
            } catch (IOException e) {
               // A failed write after the deadline is reported as a timeout with the IO error as
               // its cause; otherwise the original error is rethrown.
               throw timeout.exit() ? timeout.newTimeoutException(e) : e;
            }
         } catch (Throwable e) {
            timeout.exit();
            throw e;
         }

         // A write that completed but overran the deadline still fails, and its bytes are not
         // subtracted from the source.
         if(timeout.exit()) {
            throw timeout.newTimeoutException(null);
         }

         head.pos += toWrite;
         byteCount -= (long)toWrite;
         source.size -= (long)toWrite;
         if(head.pos == head.limit) {
            source.head = head.pop();
            SegmentRecycler.recycle(head);
         }
      }

   }

   @Override
   public final void close() throws IOException {
      OutputStream stream = this.outputStream;
      SourceHolder holder = this.socketHolder;
      SocketTimeout timeout = this.timeout;
      timeout.enter();

      alreadyClosed: {
         outputGone: {
            try {
               try {
                  AtomicInteger closeState = (AtomicInteger)holder.closeState;
                  Socket socket = (Socket)holder.socket;
                  closeState.getClass();

                  // Bit 0 marks the output side as closed; once both bits are set (3) the socket is closed.
                  while(true) {
                     int current = closeState.get();
                     int updated;
                     // If this side was already closed, updated becomes 0 and close does nothing
                     // more.
                     if((current & 1) != 0) {
                        updated = 0;
                     } else {
                        updated = current | 1;
                        // Another thread changed the state in between, so it is read again.
                        if(!closeState.compareAndSet(current, updated)) {
                           continue;
                        }
                     }

                     if(updated != 0) {
                        // Example: state 2 becomes 3, so the other side has already closed and the
                        // socket itself is closed; state 0 becomes 1 and only the output is shut
                        // down.
                        if(updated != 3) {
                           // Flushing first sends buffered bytes; an already closed socket or
                           // shut-down output skips all of this and ignores the timeout result.
                           if(!socket.isClosed() && !socket.isOutputShutdown()) {
                              stream.flush();

                              try {
                                 socket.shutdownOutput();
                                 break;
                              } catch (UnsupportedOperationException e) {
                                 stream.close();
                                 break;
                              }
                           }

                           break outputGone;
                        }

                        socket.close();
                        break;
                     }

                     break alreadyClosed;
                  }
               } catch (IOException e) {
                  throw timeout.exit() ? timeout.newTimeoutException(e) : e;
               }
            } catch (Throwable e) {
               timeout.exit();
               throw e;
            }

            if(timeout.exit()) {
               throw timeout.newTimeoutException(null);
            }

            return;
         }

         timeout.exit();
         return;
      }

      timeout.exit();
   }

   @Override
   public final void flush() throws IOException {
      SocketTimeout timeout = this.timeout;
      timeout.enter();

      try {
         try {
            this.outputStream.flush();
         } catch (IOException e) {
            throw timeout.exit() ? timeout.newTimeoutException(e) : e;
         }
      } catch (Throwable e) {
         timeout.exit();
         throw e;
      }

      if(timeout.exit()) {
         throw timeout.newTimeoutException(null);
      }

   }

   @Override
   public final Timeout timeout() {
      return this.timeout;
   }

   @Override
   public final String toString() {
      return "sink(" + (Socket)this.socketHolder.socket + ")";
   }
}
