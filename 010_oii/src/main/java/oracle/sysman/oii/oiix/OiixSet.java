package oracle.sysman.oii.oiix;

import java.util.Enumeration;
import java.util.Vector;

import oracle.bali.share.sort.Comparator;

/**
 * A set of objects of one class. Without a comparator two elements are the same
 * when they are equal; with one, when it compares them as 0, and the set is kept
 * in its order.
 */
public class OiixSet {
  private Class m_class;
  private Comparator m_comparator;
  private Vector m_elements = new Vector();

  public OiixSet(String className) throws OiixInvalidDataException {
    this(className, null);
  }

  /**
   * A class name that cannot be loaded is reported with the name as the message.
   */
  public OiixSet(String className, Comparator comparator) throws OiixInvalidDataException {
    try {
      m_class = Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new OiixInvalidDataException(className);
    }
    m_comparator = comparator;
  }

  /** Index of the element like obj, or -(insertion point + 1). */
  private int find(Object obj) {
    if (m_comparator == null) {
      int idx = OiixVectorOps.vectIndexOf(m_elements, obj);
      // Without a comparator a new element is inserted at size(), so the set keeps insertion
      // order.
      return (idx == -1) ? -(m_elements.size() + 1) : idx;
    }
    // Binary search; the elements are kept sorted under the comparator because addElement is the
    // only way in.
    int lo = 0;
    int hi = m_elements.size() - 1;
    while (lo <= hi) {
      // The unsigned shift keeps the midpoint right even if lo + hi overflows an int.
      int mid = (lo + hi) >>> 1;
      int cmp = m_comparator.compare(m_elements.elementAt(mid), obj);
      if (cmp < 0)
        lo = mid + 1;
      else if (cmp > 0)
        hi = mid - 1;
      else
        return mid;
    }
    // For an empty set this is -1, so addElement inserts at index 0.
    return -(lo + 1);
  }

  /** Adds obj unless the set has an element like it; returns the element in the set. */
  public Object addElement(Object obj) throws OiixInvalidDataException {
    // Only the class is checked here; getElementLike and removeElement accept any object.
    if (!m_class.isInstance(obj))
      throw new OiixInvalidDataException(String.valueOf(obj));
    int idx = find(obj);
    if (idx >= 0)
      return m_elements.elementAt(idx);
    m_elements.insertElementAt(obj, -(idx + 1));
    return obj;
  }

  /** The element like obj, or null. */
  public Object getElementLike(Object obj) {
    int idx = find(obj);
    return (idx >= 0) ? m_elements.elementAt(idx) : null;
  }

  public boolean removeElement(Object obj) {
    int idx = find(obj);
    if (idx < 0)
      return false;
    m_elements.removeElementAt(idx);
    return true;
  }

  public void removeAllElements() {
    m_elements.removeAllElements();
  }

  public int size() {
    return m_elements.size();
  }

  public Enumeration elements() {
    return m_elements.elements();
  }

  /** The elements, as a new Vector. */
  public Vector elementsVect() {
    return (Vector)m_elements.clone();
  }
}
