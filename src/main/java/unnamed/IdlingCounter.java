/*
 * Keeps a static count of pending work and a shared CountDownLatch. increment raises the count and
 * swaps in a latch one higher than the current latch's remaining count. countDown lowers the
 * current latch by one. decrement skips its step when the count is already zero. Exceptions in
 * decrement and countDown are printed, not thrown.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Timer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class IdlingCounter {
    public static CountDownLatch latch;
    public static final AtomicInteger counter;

    static {
        new Timer();
        counter = new AtomicInteger();
    }

    public final static void increment() {
        int counterVal = counter.getAndIncrement();
        if(counterVal == 0){
            SystemClock.uptimeMillis();
        }

        // The class lock makes reading and replacing the latch one step with respect to other
        // increments.
        synchronized (IdlingCounter.class) {
            CountDownLatch latch = IdlingCounter.latch;
            CountDownLatch newLatch;
            if(latch == null) {
                newLatch = new CountDownLatch(1);
            } else {
                // For example, a latch with 2 left is replaced by one of 3, and later countDown
                // calls act on the new latch.
                newLatch = new CountDownLatch(1 + (int) latch.getCount());
            }
            IdlingCounter.latch = newLatch;
        }
    }

    public final static void decrement() {
        try{
            int counterValue = counter.get();
            if(counterValue == 0){

            } else{
                int newValue = counter.decrementAndGet();
                if(newValue == 0){
                    SystemClock.uptimeMillis();
                }

                if(newValue <= -1){
                    throw new IllegalStateException("Counter has been corrupted! counterVal=" + newValue);
                }
            }

        } catch(Exception localException){
            localException.printStackTrace();
        }

    }

    public final static void countDown(){
        try{
            CountDownLatch latch = IdlingCounter.latch;
            // With no latch yet the count is taken as 0, so countDown does nothing.
            long count = latch != null ? latch.getCount() : 0L;
            if(count > 0L){
                CountDownLatch latch1 = IdlingCounter.latch;
                if(latch1 != null){
                    latch1.countDown();
                }
            }

        } catch(Exception e){
            e.printStackTrace();
        }

    }

}
