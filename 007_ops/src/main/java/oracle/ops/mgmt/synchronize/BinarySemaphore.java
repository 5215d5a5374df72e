/*
 * Binary semaphore: release caps the count at 1, acquire blocks until the count is positive and
 * then takes it, and the timed acquire gives up after msecs. The static num counter is shared by
 * all instances and numbers the default ids of unnamed semaphores.
 */
package oracle.ops.mgmt.synchronize;

public class BinarySemaphore  {

    private static int num = 0;
    private int count;
    private String id;

    public BinarySemaphore(int initialCount) {

        // Only values above 1 are rejected here, and release never raises the count past 1.
        if(initialCount > 1)
            throw new IllegalArgumentException("Initial value must be either 1 or 0");

        id = new StringBuffer().append("Semaphore").append(num).toString();
        num++;
        count = initialCount;
    }

    public BinarySemaphore(int initialCount, String name) {

        if(initialCount > 1)
            throw new IllegalArgumentException("Initial value must be either 1 or 0");

        id = name;
        count = initialCount;
    }

    public synchronized boolean release() {

        // A release when the count is already 1 leaves it at 1, so repeated releases do not pile
        // up permits; notify still wakes one waiter.
        if(count < 1)
            count++;
        notify();
        return true;
    }

    public void acquire() throws InterruptedException {

        if(Thread.interrupted()) throw new InterruptedException();
        synchronized(this) {
            try {
                 // The count is tested again after each wakeup because another thread may have
                 // taken the unit first.
                 while (count <= 0)
		     wait();
                 count--;
            }

            catch(InterruptedException ie) {
                 // An interrupted waiter may have used up a notify meant for another thread, so it
                 // passes the signal on before throwing.
                 notify();
                 throw ie;
            }
        }
    }

    public boolean acquire(long msecs) throws InterruptedException {

        if(Thread.interrupted()) throw new InterruptedException();
        synchronized(this) {
            // Fast path: a free unit is taken without waiting, and with no unit a timeout of zero
            // or less returns false at once.
            if(count > 0) {

                count--;
                return true;

            } else if(msecs <= 0) return false;
              else try {
                       long startTime = System.currentTimeMillis();
		       long waitTime= msecs; 
                       for(;;) {
                           wait(waitTime);
                           if(count > 0) {
                               count--;
                               return true;

                           } else {
                                   long now = System.currentTimeMillis();
				   // waitTime is the time left, e.g. msecs 500 with a wakeup after 200 ms and no
				   // unit gives 300 ms more; at zero or below it returns false.
				   waitTime = msecs - (now - startTime);
                                   if(waitTime <= 0)
                                       return false;
                           }
                       }
		}

                    catch(InterruptedException ie) {
                         notify();
                         throw ie;
                    }
        }
    }
}
