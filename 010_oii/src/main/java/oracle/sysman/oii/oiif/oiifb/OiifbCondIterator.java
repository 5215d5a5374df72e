package oracle.sysman.oii.oiif.oiifb;

import java.util.Stack;
import java.util.Vector;

/**
 * Iterates over a chain of operations in which each OiifbCondWizOperation names the index of the
 * operation that follows it (other operations are followed by the next index). The indices of
 * the operations passed on the way forward are kept, so going back retraces the same path.
 */
public class OiifbCondIterator implements OiifbWizIterator {

    protected Vector m_elems;     // the chain; elements are OiifbWizOperation
    protected int m_current;      // index of the currently active operation
    protected Stack m_history;    // indices passed going forward, most recent on top
    private boolean m_noBack;     // special mode when the 'Previous' button is disabled

    public OiifbCondIterator(Vector elems) {
        this(elems, false);
    }

    public OiifbCondIterator(Vector elems, boolean noBack) {
        m_noBack = noBack;
        m_history = new Stack();
        setElements(elems);
    }

    /**
     * Sets a new chain and restarts at its first element.
     */
    public synchronized void setElements(Vector elems) {
        // A null chain is stored as an empty one, so iterate returns at once.
        m_elems = (elems != null) ? elems : new Vector();
        m_current = 0;
        m_history.removeAllElements();
    }

    /**
     * Runs operations from the current one until the chain ends going forward (an operation
     * names no next index, or an index past the end) or going back before the first operation.
     * A result of 0 moves forward, any other value moves back.
     *
     * @return the result of the last operation run, or 1 (back) / 0 (forward) if there are none
     */
    public int iterate(boolean back) throws OiifbEndIterateException {
        // After dispose the chain is null. The result then only reflects the direction asked for.
        if( m_elems == null || m_elems.isEmpty() )
            return back ? 1 : 0;

        while( true ) {
            OiifbWizOperation op = (OiifbWizOperation)m_elems.elementAt( m_current );

            // as in OiifbLinearIterator, an operation is initialized only when entered forward
            if( !back )
                op.initialize();

            // A result of 0 moves forward and any other value moves back. If the move leaves the
            // chain, that value is returned.
            int res = op.doOperation( back );

            if( res == 0 ) {
                // Once a step moves forward, the steps after it are entered forward and so get
                // initialized.
                back = false;
                int next = getNextIndex( op, m_current );

                // A next index out of range, or one whose step was cleared, ends the chain going
                // forward.
                if( next < 0 || next >= m_elems.size() || m_elems.elementAt( next ) == null )
                    return res;

                // Only the steps actually passed are recorded, so going back skips steps a
                // condition jumped over. For example, if step 0 names 3, going back from 3 returns
                // to 0.
                m_history.push( new Integer( m_current ) );
                m_current = next;
            }
            else {
                back = true;

                // Going back from the first step on the path ends the iteration with that result.
                if( m_history.isEmpty() )
                    return res;

                m_current = ( (Integer)m_history.pop() ).intValue();
            }
        }
    }

    private int getNextIndex(OiifbWizOperation op, int index) {
        if( op instanceof OiifbCondWizOperation )
            return ( (OiifbCondWizOperation)op ).getNext();

        return index + 1;
    }

    /**
     * Disposes the operations before index, which are no longer needed; going back then stops
     * at index.
     */
    public synchronized void clearIterElements(int index) {
        if( m_elems == null )
            return;

        // An index past the end clears the whole chain.
        int end = Math.min( index, m_elems.size() );
        for( int i = 0; i < end; i++ ) {
            OiifbWizOperation op = (OiifbWizOperation)m_elems.elementAt( i );
            // The current step is kept even when it lies below index, so iterate can still run it.
            if( op != null && i != m_current ) {
                op.dispose();
                m_elems.setElementAt( null, i );
            }
        }

        // Drops cleared indices from the path, so going back stops at the oldest step that
        // remains.
        for( int i = m_history.size() - 1; i >= 0; i-- ) {
            if( ( (Integer)m_history.elementAt( i ) ).intValue() < end )
                m_history.removeElementAt( i );
        }
    }

    public synchronized void dispose() {
        if( m_elems == null )
            return;

        int size = m_elems.size();
        for( int i = 0; i < size; i++ ) {
            OiifbWizOperation op = (OiifbWizOperation)m_elems.elementAt( i );
            if( op != null )
                op.dispose();
        }
        m_elems.removeAllElements();
        m_elems = null;
        m_history.removeAllElements();
    }
}
