package oracle.sysman.oii.oiif.oiifb;

import java.util.Vector;

/**
 * Iterates discretely step-by-step over specified linear sequences
 */

public class OiifbLinearIterator implements OiifbWizIterator {

    private static final boolean s_debug = false;
    private static final int s_debugCategory = 16;

    /**
     * The elements must all be OiifbWizOperation, because dispose() and iterate() cast them.
     */
    protected Vector m_elems;     // sequence of operations defined for this iterator
    protected int m_current;        // index of the currently active operation
    private boolean m_noBack; // special mode when the 'Previous' button is disabled

    /**
     * Creates a new OiifbLinearIterator object.
     */
    public OiifbLinearIterator() {
        this( false );
    }

    /**
     * Creates a new OiifbLinearIterator object in the specified mode.
     *
     * @param noBack  true if the 'back' operation is disabled
     */
    public OiifbLinearIterator(boolean noBack) {
        m_noBack = noBack;
        m_elems = new Vector();
    }

    /**
     * Sets a new sequence of operations to be iterated.
     * Sets the current operation to the first one from the sequence.
     *
     * @param elems a collection of operations to be iterated.
     */
    public void setElements(Vector elems) {
        m_elems = elems;
        // Restarts at the first element; an empty vector is handled by the check at the top of
        // iterate().
        m_current = 0;
    }

    /**
     * Clears the iterator for destruction.
     */
    public synchronized void dispose() {
        // Calling dispose() a second time does nothing; after it, addElement() throws because the
        // list is null.
        if( m_elems == null )
            return;

        int i, size = m_elems.size();

        for( i = 0; i < size; i++ )
            ( (OiifbWizOperation)m_elems.elementAt( i ) ).dispose();
        m_elems.removeAllElements();
        m_elems = null;
    }

    /**
     * Appends an operation to the iterated sequence.
     *
     * @param elem the operation to be added
     */
    public synchronized void addElement(OiifbWizOperation elem) {
        m_elems.addElement(elem);
    }

    /**
     * Iterates to activate an operation depending on the direction.
     *
     * @param back - if true then an operation before the current one is
     *  executed, otherwise its successor is performed
     *
     * @return int the value returned as the result of the last performed operation,
     *  or 1 (back) / 0 (forward) if there are no elements
     */
    public int iterate(boolean back) throws OiifbEndIterateException {
        // Runs operations until one asks to step past either end of the list. A result of 0 moves
        // forward, any other value moves back, and the result of the last operation run is
        // returned.
        if( m_elems == null || m_elems.isEmpty() )
            return back ? 1 : 0;

        int size = m_elems.size();
        OiifbWizOperation r;

        while( true ) {
            r = (OiifbWizOperation)m_elems.elementAt( m_current );

            // Operations are initialized only when entered going forward, so stepping back keeps
            // their existing state.
            if( !back )
                r.initialize(); // each operation should be initialized

            int res = r.doOperation( back );

            if( res == 0 ) {
                back = false;

                if( m_current + 1 < size )
                    m_current++;
                else
                    return res;
            }
            else {
                // A nonzero result also sets the direction for the next operation, so a backward
                // move keeps going back until an operation returns 0.
                back = true;

                if( m_current - 1 >= 0 )
                    m_current--;
                else
                    return res;
            }
        }
    }
}
