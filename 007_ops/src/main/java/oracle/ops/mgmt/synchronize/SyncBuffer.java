/*
 * Bounded blocking queue: the empty semaphore counts free slots, starting at capacity, and full
 * counts stored items, starting at 0. put waits on empty, inserts, then signals full; get waits on
 * full, extracts, then signals empty.
 */
package oracle.ops.mgmt.synchronize;

public class SyncBuffer 
{
	
    protected final BufferArray buff;
    protected final Semaphore empty;
    protected final Semaphore full;
    protected final BinarySemaphore mutex;
    protected int capacity;

    public SyncBuffer(int cap)
	{
	    // A capacity of zero or less is rejected, since every put would block and the buffer index
	    // arithmetic would divide by zero.
	    if (cap <= 0) 
		throw new IllegalArgumentException();
	    capacity = cap;
	    buff = new BufferArray(capacity);
	    empty = new Semaphore(capacity, "empty");
	    mutex = new BinarySemaphore(1);
	    full = new Semaphore(0, "full");
	}

    public void put(Object x) throws InterruptedException
	{
	    // With capacity 2 and two stored items, a third put blocks here until a get releases a
	    // slot.
	    empty.acquire();
            buff.insert(x);
	    full.release();
	}

    public Object get() throws InterruptedException
	{
	    full.acquire();
	    Object x = buff.extract();
	    empty.release();
	    return x;
	}
    
    public Object getElementAt(int index)
    {
    	return buff.getElementAt(index);
    }
    
    public Object[] read()
    {
    	return buff.read();
    }

    /**
     * Elements are removed through the semaphores, so their counts still match the buffer contents
     * after this call; getAll does not reset the semaphores.
     */
    public void clearAll()
	{
	    try
		{
		    while (buff.getFillCount() > 0)
			get();
		}
	    catch (InterruptedException e)
		{
		    // The interrupt flag is set again so the caller can see it; items not yet removed stay
		    // in the buffer.
		    Thread.currentThread().interrupt();
		}
	}

    public int getFillCount()
	{
		return buff.getFillCount();
	}
    
    public int getCapacity()
	{
		return capacity;
	}
    
    public Object[] getAll()
	{
		return buff.getAll();
	}
    
    public Object[] getAllElements()
	{
		return buff.getAllElements();
	}

}
