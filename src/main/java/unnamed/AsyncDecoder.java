/*
 * Decodes on a separate DecodeThread, started in the constructor, using two fixed pools of input
 * and output buffers guarded by one lock. The caller takes an empty input with getInputBuffer,
 * fills it and returns it with queueInputBuffer. decodeFrame pairs queued inputs, in order, with
 * free outputs and calls the subclass's decode. The caller collects results with getOutputBuffer
 * and hands them back through releaseOutputBuffer. A decode error is stored and thrown on the
 * caller's next get or queue call; flush drops pending work, and release stops and joins the
 * thread.
 */
package unnamed;

import androidx.media3.decoder.DecoderException;
import androidx.media3.exoplayer.image.ImageDecoderException;

import java.util.ArrayDeque;

public abstract class AsyncDecoder implements BufferQueue {

   public final ArrayDeque queuedInputBuffers;
   public final ArrayDeque queuedOutputBuffers;
   public final DecodeThread decodeThread;
   public final Object lock;
   /**
    * Used as a stack: the first availableInputBufferCount slots hold free buffers, and buffers are
    * pushed and popped at that count; availableOutputBuffers works the same way.
    */
   public final InputBuffer[] availableInputBuffers;
   public int availableInputBufferCount;
   public final OutputBuffer[] availableOutputBuffers;
   public int availableOutputBufferCount;
   /**
    * The one input buffer currently lent to the caller, or null; getInputBuffer refuses to lend
    * another until this one is queued or flushed.
    */
   public InputBuffer dequeuedInputBuffer;
   /**
    * Once decodeFrame sets it, every later getInputBuffer, queueInputBuffer and getOutputBuffer
    * call throws it; no shown code clears it.
    */
   public DecoderException exception;
   /**
    * Set by flush and cleared by decodeFrame, which passes it to decode as the reset argument and
    * checks it again after decoding to drop output from a frame that was in flight during the
    * flush.
    */
   public boolean flushed;
   public boolean released;
   public long startTimeUs;

   /**
    * The given arrays are filled in place with new buffers, so their lengths set the pool sizes;
    * the thread starts only after both pools are full.
    */
   public AsyncDecoder(InputBuffer[] inputBuffers, OutputBuffer[] outputBuffers) {
      this.lock = new Object();
      // This sentinel means no start time, so isAtOrAfterStartTime passes every timestamp until
      // seekTo sets one.
      this.startTimeUs = -9223372036854775807L;
      this.queuedInputBuffers = new ArrayDeque();
      this.queuedOutputBuffers = new ArrayDeque();
      this.availableInputBuffers = inputBuffers;
      this.availableInputBufferCount = inputBuffers.length;

      for(int index = 0; index < this.availableInputBufferCount; ++index) {
         this.availableInputBuffers[index] = this.createInputBuffer();
      }

      this.availableOutputBuffers = outputBuffers;
      this.availableOutputBufferCount = outputBuffers.length;

      for(int index = 0; index < this.availableOutputBufferCount; ++index) {
         this.availableOutputBuffers[index] = this.createOutputBuffer();
      }

      DecodeThread thread = new DecodeThread(this);
      this.decodeThread = thread;
      thread.start();
   }

   // Waits for a queued input buffer and a free output buffer, then decodes one frame.
   // Returns false once released or after a decode error.
   public final boolean decodeFrame() throws InterruptedException {
      InputBuffer inputBuffer;
      OutputBuffer outputBuffer;
      boolean resetDecoder;
      synchronized(this.lock) {
         // Checking released first lets release wake this loop even when no work is waiting.
         while(!this.released && !(!this.queuedInputBuffers.isEmpty() && this.availableOutputBufferCount > 0)) {
            this.lock.wait();
         }

         if(this.released) {
            return false;
         }

         inputBuffer = (InputBuffer)this.queuedInputBuffers.removeFirst();
         outputBuffer = this.availableOutputBuffers[--this.availableOutputBufferCount];
         // Reading and clearing the flag under the lock means decode sees a reset only on the
         // first frame after a flush.
         resetDecoder = this.flushed;
         this.flushed = false;
      }

      // An input with flag 4 is not decoded; only that flag is set on the output.
      if(inputBuffer.hasFlag(4)) {
         outputBuffer.flags |= 4;
      } else {
         outputBuffer.timeUs = inputBuffer.timeUs;
         if(inputBuffer.hasFlag(134217728)) {
            outputBuffer.flags |= 134217728;
         }

         // Example: with startTimeUs 1000, an input at 999 is still decoded but marked, so its
         // output is released instead of queued.
         if(!this.isAtOrAfterStartTime(inputBuffer.timeUs)) {
            outputBuffer.shouldBeSkipped = true;
         }

         DecoderException error;
         // Runtime exceptions and OutOfMemoryError from the subclass become a stored
         // DecoderException instead of leaving decodeFrame.
         try {
            error = this.decode(inputBuffer, outputBuffer, resetDecoder);
         } catch (RuntimeException e) {
            error = this.createUnexpectedDecodeException(e);
         } catch (OutOfMemoryError e) {
            error = this.createUnexpectedDecodeException(e);
         }

         if(error != null) {
            synchronized(this.lock) {
               this.exception = error;
            }

            return false;
         }
      }

      synchronized(this.lock) {
         // A flush during the unlocked decode step has already emptied the queues, so this output
         // is released rather than queued after the flush.
         if(this.flushed) {
            outputBuffer.release();
         } else if(outputBuffer.shouldBeSkipped) {
            outputBuffer.release();
         } else {
            this.queuedOutputBuffers.addLast(outputBuffer);
         }

         inputBuffer.clear();
         this.availableInputBuffers[this.availableInputBufferCount++] = inputBuffer;
      }

      return true;
   }

   public final boolean isAtOrAfterStartTime(long timeUs) {
      synchronized(this.lock) {
         long startTime = this.startTimeUs;
         return startTime == -9223372036854775807L || timeUs >= startTime;
      }
   }

   public final void queueInputBufferInternal(InputBuffer inputBuffer) throws DecoderException {
      synchronized(this.lock) {
         DecoderException error = this.exception;
         if(error != null) {
            throw error;
         }

         Checks.checkArgument(inputBuffer == this.dequeuedInputBuffer);
         this.queuedInputBuffers.addLast(inputBuffer);
         // Matches decodeFrame's wait condition, so a waiter is woken only when it can proceed.
         if(!this.queuedInputBuffers.isEmpty() && this.availableOutputBufferCount > 0) {
            this.lock.notify();
         }

         this.dequeuedInputBuffer = null;
      }
   }

   public final void releaseOutputBuffer(OutputBuffer outputBuffer) {
      synchronized(this.lock) {
         outputBuffer.clear();
         this.availableOutputBuffers[this.availableOutputBufferCount++] = outputBuffer;
         if(!this.queuedInputBuffers.isEmpty() && this.availableOutputBufferCount > 0) {
            this.lock.notify();
         }
      }
   }

   public abstract DecoderException decode(InputBuffer inputBuffer, OutputBuffer outputBuffer, boolean reset);

   @Override
   public final void seekTo(long timeUs) {
      synchronized(this.lock) {
         // Moving the start time is allowed only while every input buffer is back in the pool, or
         // after a flush.
         Checks.checkState(this.availableInputBufferCount == this.availableInputBuffers.length || this.flushed);
         this.startTimeUs = timeUs;
      }
   }

   @Override
   public final Object getInputBuffer() throws DecoderException {
      InputBuffer inputBuffer;
      synchronized(this.lock) {
         DecoderException error = this.exception;
         if(error != null) {
            throw error;
         }

         Checks.checkState(this.dequeuedInputBuffer == null);
         int count = this.availableInputBufferCount;
         // An empty pool yields null, which is also stored as the lent buffer, so the next call
         // still passes the state check.
         if(count == 0) {
            inputBuffer = null;
         } else {
            inputBuffer = this.availableInputBuffers[this.availableInputBufferCount = count - 1];
         }

         this.dequeuedInputBuffer = inputBuffer;
      }

      return inputBuffer;
   }

   @Override
   public final void queueInputBuffer(SampleInputBuffer inputBuffer) throws DecoderException {
      this.queueInputBufferInternal(inputBuffer);
   }

   public InputBuffer createInputBuffer() {
      return new InputBuffer(1);
   }

   public abstract OutputBuffer createOutputBuffer();

   public DecoderException createUnexpectedDecodeException(Throwable cause) {
      return new ImageDecoderException("Unexpected decode error", cause);
   }

   @Override
   public final void flush() {
      synchronized(this.lock) {
         this.flushed = true;
         InputBuffer inputBuffer = this.dequeuedInputBuffer;
         if(inputBuffer != null) {
            inputBuffer.clear();
            this.availableInputBuffers[this.availableInputBufferCount++] = inputBuffer;
            this.dequeuedInputBuffer = null;
         }

         while(!this.queuedInputBuffers.isEmpty()) {
            InputBuffer queued = (InputBuffer)this.queuedInputBuffers.removeFirst();
            queued.clear();
            this.availableInputBuffers[this.availableInputBufferCount++] = queued;
         }

         while(!this.queuedOutputBuffers.isEmpty()) {
            ((OutputBuffer)this.queuedOutputBuffers.removeFirst()).release();
         }
      }
   }

   @Override
   public final OutputBuffer getOutputBuffer() throws DecoderException {
      synchronized(this.lock) {
         DecoderException error = this.exception;
         if(error != null) {
            throw error;
         }

         if(!this.queuedOutputBuffers.isEmpty()) {
            return (OutputBuffer)this.queuedOutputBuffers.removeFirst();
         }
      }

      return null;
   }

   @Override
   public final void release() {
      synchronized(this.lock) {
         this.released = true;
         this.lock.notify();
      }

      try {
         this.decodeThread.join();
      } catch (InterruptedException e) {
         // After an interrupt the status is restored, and release may return before the thread has
         // finished.
         Thread.currentThread().interrupt();
      }

   }
}
