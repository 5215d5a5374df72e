package oracle.ops.mgmt.synchronize;

import oracle.ops.mgmt.trace.Trace;

/**
 * Counting semaphore with tracing. Each successful acquire takes one unit and each release adds
 * one, with no upper limit.
 */
public class Semaphore 
{

    private static int num = 0;
    private int count;
    private String id;

    public Semaphore(int initialCount) 
	{
	    count = initialCount;
	    id = new StringBuffer().append("Semaphore").append(num).toString();
	    num++;
	}

    public Semaphore(int initialCount, String name) 
	{
	    count = initialCount;
	    id = name;
	}

    public synchronized boolean release() 
	{
	    count++;
	    Trace.out(id + ":Release called by thread " + Thread.currentThread().getName() + " count=" + count);
	    // Waiters test different counts (above zero, or not below zero once they took their units
	    // ahead), so all of them are woken to look.
	    notifyAll();
	    return true;
	}

    public void acquire() throws InterruptedException 
	{
	    if(Thread.interrupted()) throw new InterruptedException();
	    synchronized(this) 
		{

			Trace.out(id + ":Acquire called by thread " + Thread.currentThread().getName() + " count=" + count);
		    try 
		    	{
		    		while (count <= 0)
		    			wait();
		    		count--;
		       	}
		
		    catch(InterruptedException ie) 
		    	{
			    	notify();
			    	throw ie;
		    	}
		}
	}

    public boolean acquire(long msecs) throws InterruptedException 
	{

	    if(Thread.interrupted()) throw new InterruptedException();
	    synchronized(this)  {

		// Fail fast first
		Trace.out(id + ":Timed Acquire called by thread " + Thread.currentThread().getName() + " count=" + count);
		if(count > 0) {
		    count--;
		    return true;
		    // otherwise we probably need to wait
		} else if(msecs <= 0) return false;
		else try {
		    long startTime = System.currentTimeMillis();
		    // Waiting with a bound ensures a missed notify delays the caller no longer than msecs.
		    long waitTime= msecs; // to deal with nested
		    // monitor lockouts
		    for(;;) {
			wait(waitTime);
			if(count > 0) {
			    count--;
			    return true;
			}
			else {
			    long now = System.currentTimeMillis();
			    waitTime = msecs - (now - startTime);
			    if(waitTime <= 0) {
				Trace.out(id + "Timeout " + Thread.currentThread().getName());
				return false;
			    }
			}
		    }
		}

		catch(InterruptedException ie) {
		    notify();
		    throw ie;
		}
	    }
	}


    public void acquire(int num) throws InterruptedException {

	if(Thread.interrupted()) throw new InterruptedException();
	synchronized(this)  {
	    try {
		// Takes num units before waiting and gives them back on interrupt. The loop waits while
		// the count is below zero, so it returns once all num units were there.
		count = count - num;
		while (count < 0)
		    wait();
	    }

	    catch(InterruptedException ie) {
		count = count + num;
		notifyAll();
		throw ie;
	    }
	}
    }


    public void acquire(boolean bool) throws InterruptedException {

	if(Thread.interrupted()) throw new InterruptedException();
	synchronized(this)  {
	    try {
		// The decrement comes before the wait, and the unit is given back if the thread is
		// interrupted. The boolean argument is not used.
		count --;
 		while (count < 0)
		    wait();
	    }

	    catch(InterruptedException ie) {
		count ++;
		notifyAll();
		throw ie;
	    }
	}
    }
}
