package oracle.sysman.oii.oiix;

import java.util.Collections;
import java.util.List;
import java.util.Vector;

/**
 * Set operations on Vectors. Elements are compared by the element's own equals,
 * so that elements that equal a key of another type (a component id equal to
 * its name, an input element equal to its parameter name) are found by that key.
 */
public class OiixVectorOps {

  /**
   * The element's equals is called, not the key's, so the element decides what key it matches.
   */
  private static boolean matches(Object elem, Object key) {
    if (elem == null)
      return key == null;
    return elem.equals(key);
  }

  public static int vectIndexOf(List vect, Object key) {
    return vectIndexOf(vect, key, 0);
  }

  /** The first index at or after start whose element equals the key, or -1. */
  public static int vectIndexOf(List vect, Object key, int start) {
    if (vect == null)
      return -1;
    int size = vect.size();
    // A negative start counts as 0; a start past the end gives -1.
    for (int i = Math.max(start, 0); i < size; i++)
      if (matches(vect.get(i), key))
        return i;
    return -1;
  }

  /** A new Vector with the elements of v1, then those of v2 that v1 lacks. */
  public static Vector union(Vector v1, Vector v2) {
    Vector ret = (v1 == null) ? new Vector() : (Vector)v1.clone();
    unionInPlace(ret, v2);
    return ret;
  }

  /** Adds to v1 the elements of v2 it lacks. */
  public static void unionInPlace(Vector v1, Vector v2) {
    // v1 must not be null here, although union passes a fresh Vector for a null v1.
    if (v2 == null)
      return;
    int size = v2.size();
    // Duplicates already in v1 stay. Each element of v2 is added at most once, e.g. [a, a] with
    // [b, b, a] gives [a, a, b].
    for (int i = 0; i < size; i++) {
      Object obj = v2.elementAt(i);
      if (vectIndexOf(v1, obj) == -1)
        v1.addElement(obj);
    }
  }

  /** A new Vector with the elements of v1 that are also in v2. */
  public static Vector intersect(Vector v1, Vector v2) {
    Vector ret = new Vector();
    if (v1 == null || v2 == null)
      return ret;
    // The order and duplicates of v1 are kept, e.g. [a, a, b] with [a] gives [a, a].
    for (int i = 0; i < v1.size(); i++) {
      Object obj = v1.elementAt(i);
      if (vectIndexOf(v2, obj) != -1)
        ret.addElement(obj);
    }
    return ret;
  }

  /** A new Vector with the elements of v1 that are not in v2. */
  public static Vector subtract(Vector v1, Vector v2) {
    Vector ret = (v1 == null) ? new Vector() : (Vector)v1.clone();
    subtractInPlace(ret, v2);
    return ret;
  }

  /** Removes from v1 the elements that are in v2. */
  public static void subtractInPlace(Vector v1, Vector v2) {
    if (v1 == null || v2 == null)
      return;
    // The loop walks backwards so a removal does not shift elements still to be checked.
    for (int i = v1.size() - 1; i >= 0; i--)
      if (vectIndexOf(v2, v1.elementAt(i)) != -1)
        v1.removeElementAt(i);
  }

  /** A new Vector with the elements of v1 followed by those of v2. */
  public static Vector concat(Vector v1, Vector v2) {
    Vector ret = new Vector();
    if (v1 != null)
      ret.addAll(v1);
    if (v2 != null)
      ret.addAll(v2);
    return ret;
  }

  /** True when both hold the same elements, in any order. */
  public static boolean vectorsEqual(Vector v1, Vector v2) {
    // Two nulls are equal; a null and a Vector are not.
    if (v1 == null || v2 == null)
      return v1 == v2;
    return v1.size() == v2.size() && vectorSubset(v1, v2) && vectorSubset(v2, v1);
  }

  /** True when both hold the same elements, in any order. */
  public static boolean arraysEqual(Object[] a1, Object[] a2) {
    if (a1 == null || a2 == null)
      return a1 == a2;
    // The arrays are copied into Vectors only to reuse vectorsEqual.
    Vector v1 = new Vector();
    Vector v2 = new Vector();
    Collections.addAll(v1, a1);
    Collections.addAll(v2, a2);
    return vectorsEqual(v1, v2);
  }

  /** True when every element of sub is in v. */
  public static boolean vectorSubset(Vector sub, Vector v) {
    // A null or empty sub is a subset of anything. A non-empty sub is never a subset of null,
    // because vectIndexOf(null, ...) is -1.
    if (sub == null)
      return true;
    for (int i = 0; i < sub.size(); i++)
      if (vectIndexOf(v, sub.elementAt(i)) == -1)
        return false;
    return true;
  }

  /** True when the two have an element in common. */
  public static boolean checkIntersection(Vector v1, Vector v2) {
    if (v1 == null || v2 == null)
      return false;
    for (int i = 0; i < v1.size(); i++)
      if (vectIndexOf(v2, v1.elementAt(i)) != -1)
        return true;
    return false;
  }

  public static Vector intArr2Vect(int[] arr) {
    Vector ret = new Vector();
    if (arr != null)
      for (int i = 0; i < arr.length; i++)
        ret.addElement(new Integer(arr[i]));
    return ret;
  }

  /** The Integers of the Vector as an array; null for null. */
  public static int[] vect2IntArr(Vector v) {
    if (v == null)
      return null;
    int[] ret = new int[v.size()];
    for (int i = 0; i < ret.length; i++)
      ret[i] = ((Integer)v.elementAt(i)).intValue();
    return ret;
  }

  public static Vector strArr2Vect(String[] arr) {
    Vector ret = new Vector();
    if (arr != null)
      for (int i = 0; i < arr.length; i++)
        ret.addElement(arr[i]);
    return ret;
  }

  /** The elements as Strings; null for null. */
  public static String[] vect2StrArr(Vector v) {
    if (v == null)
      return null;
    String[] ret = new String[v.size()];
    for (int i = 0; i < ret.length; i++) {
      Object obj = v.elementAt(i);
      ret[i] = (obj == null) ? null : obj.toString();
    }
    return ret;
  }

  /** "[a, b, c]" */
  public static String objToString(Vector v) {
    if (v == null)
      return "null";
    StringBuffer buf = new StringBuffer("[");
    for (int i = 0; i < v.size(); i++) {
      if (i > 0)
        buf.append(", ");
      buf.append(v.elementAt(i));
    }
    return buf.append(']').toString();
  }

  public static String objToString(String[] arr) {
    return (arr == null) ? "null" : objToString(strArr2Vect(arr));
  }

  public static String objToString(int[] arr) {
    return (arr == null) ? "null" : objToString(intArr2Vect(arr));
  }

  public static String objToString(long[] arr) {
    if (arr == null)
      return "null";
    Vector v = new Vector();
    for (int i = 0; i < arr.length; i++)
      v.addElement(new Long(arr[i]));
    return objToString(v);
  }

  /** The strings joined by the separator; "" for null. */
  public static String composeStringArrayIntoString(String[] arr, String sep) {
    if (arr == null)
      return "";
    return String.join(sep, arr);
  }

  /** The pieces of a string joined by composeStringArrayIntoString; empty for null. */
  public static String[] parseStringArrFromString(String str, String sep) {
    return OiixFunctionOps.explodeString(str, sep);
  }

  /** A sorted copy of a Vector of Strings. */
  public static Vector sort(Vector v) {
    Vector ret = new Vector(v);
    Collections.sort(ret);
    return ret;
  }
}
