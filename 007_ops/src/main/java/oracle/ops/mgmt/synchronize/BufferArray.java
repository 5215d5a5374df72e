/*
 * Fixed-size circular buffer: insert writes at putPtr, extract reads at getPtr, both wrap modulo
 * the array length, and fillCount tracks stored items. insert and extract do not check fullness or
 * emptiness, so callers such as SyncBuffer bound them with semaphores.
 */
package oracle.ops.mgmt.synchronize;

public class BufferArray 
{
    protected final Object[] array;
    protected  int putPtr = 0;
    protected  int getPtr = 0;
    protected  int fillCount = 0;

    public BufferArray(int n)
	{
	    array = new Object[n];
	    for (int i = 0; i < n; i++)
		array[i] = null;
	}

    public synchronized void insert(Object x)
	{
	    array[putPtr] = x;
	    ++fillCount;
	    // Wraps around, e.g. with length 4 a putPtr of 3 becomes 0.
	    putPtr = (putPtr + 1) % array.length;
	}

    public synchronized Object extract()
	{
	    Object x = array[getPtr];
	    // The emptied slot is set to null so getAll and getAllElements treat it as free.
	    array[getPtr] = null;
	    --fillCount;
	    getPtr = (getPtr + 1) % array.length;
	    return x;
	}

    public synchronized Object[] read()
	{
		// Returns the backing array itself, so the caller sees later changes.
		return array;
	}

    /**
     * Not synchronized, and the index is a raw slot, not an offset from getPtr.
     */
    public Object getElementAt(int index)
    {
    	return array[index];
    }
    
    public synchronized Object[] getAll()
	{
    	Object filledArray[];
    	int j = 0;
    	
    	filledArray = new Object[fillCount];
    	
	    // Scans slots in index order, not from getPtr, so after a wrap the result order can differ
	    // from extraction order.
	    for (int i = 0; i < array.length; ++i)
	    {
	    	if(array[i] != null)
	    	{
	    		filledArray[j++] = array[i];
		    	array[i] = null;
		    	--fillCount;
		    	getPtr = (getPtr + 1) % array.length;
	    	}
	    }
	    return filledArray;
	}
    
    /**
     * Returns all elements of the array including the null elements
     */
    public synchronized Object[] getAllElements()
	{
    	Object filledArray[];
    	
    	// The copy keeps each element at its slot index, with empty slots left null.
    	filledArray = new Object[array.length];
    	
	    for (int i = 0; i < array.length; ++i)
	    {
	    	if(array[i] != null)
	    		filledArray[i] = array[i];
	    }
	    return filledArray;
	}
    
    /**
     * fillCount and the pointers are reset as well, so getFillCount reports zero afterwards.
     */
    public synchronized void clearAll()
	{
	    for (int i = 0; i < array.length; ++i)
	    	array[i] = null;
	    fillCount = 0;
	    putPtr = 0;
	    getPtr = 0;
	}

    public synchronized int getFillCount()
	{
		return fillCount;
	}
   
}
