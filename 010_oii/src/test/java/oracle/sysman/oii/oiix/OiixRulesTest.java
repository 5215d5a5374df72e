/*
 * Pins down utility behaviour by example: set operations on Vectors, lookup of action input
 * elements by name along with their implicit and secure forms, path string rules, platform group
 * membership, and OiixSet's rule of one element per value. Each test builds small inputs and
 * asserts exact results, so a change to any of these helpers shows up as a specific mismatch.
 */
package oracle.sysman.oii.oiix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;

import org.junit.jupiter.api.Test;

/** The vector, path, platform-group and input-element rules the utilities and jobs rest on. */
class OiixRulesTest
{
  /**
   * Vector.equals compares in order, so the expected vectors built here also fix the order of the
   * results.
   */
  private static Vector vect(Object... objs)
  {
    return new Vector(Arrays.asList(objs));
  }

  @Test
  void vectorSetOperations()
  {
    Vector a = vect("a", "b", "c");
    Vector b = vect("c", "d");
    // The union keeps a's order and then appends b's elements not already in a, so "c" appears
    // once: a, b, c, d.
    assertEquals(vect("a", "b", "c", "d"), OiixVectorOps.union(a, b));
    assertEquals(vect("c"), OiixVectorOps.intersect(a, b));
    assertEquals(vect("a", "b"), OiixVectorOps.subtract(a, b));
    assertEquals(vect("a", "b", "c"), a, "union/subtract leave their arguments alone");
    OiixVectorOps.unionInPlace(a, b);
    assertEquals(vect("a", "b", "c", "d"), a);
    // vectorsEqual ignores order but not size: {1,2} equals {2,1} but not {1,2,3}.
    assertTrue(OiixVectorOps.vectorsEqual(vect(1, 2), vect(2, 1)));
    assertFalse(OiixVectorOps.vectorsEqual(vect(1, 2), vect(1, 2, 3)));
    assertTrue(OiixVectorOps.vectorSubset(vect("d"), a));
    assertFalse(OiixVectorOps.checkIntersection(vect("x"), a));
    // The search starts at index 1, which skips the first "x" and finds the one at index 2.
    assertEquals(2, OiixVectorOps.vectIndexOf(vect("x", "y", "x"), "x", 1));
  }

  @Test
  void inputElementsAreFoundByName()
  {
    Vector inputs = vect(new OiilActionInputElement("source", "/a"),
                         new OiilActionInputElement("destination", "/b"));
    // The two-argument vectIndexOf matches input elements by their name and gives -1 when no name
    // matches.
    assertEquals(1, OiixVectorOps.vectIndexOf(inputs, "destination"));
    assertEquals(-1, OiixVectorOps.vectIndexOf(inputs, "missing"));
    assertEquals("/b", OiilActionInputElement.getNamedParam(inputs, "destination"));

    Object session = new Object();
    // The result is a new vector with an implicit element carrying the session appended; the input
    // vector keeps its two elements.
    Vector withSession = OiilActionInputElement.addImplicitArg(inputs, session, "installSession");
    assertEquals(2, inputs.size(), "addImplicitArg works on a copy");
    OiilActionInputElement added = (OiilActionInputElement) withSession.lastElement();
    assertTrue(added.isImplicit());
    assertSame(session, added.getObject());
    Vector nulled = OiilActionInputElement.nullImplicitArg(withSession);
    assertNull(((OiilActionInputElement) nulled.lastElement()).getObject());
    assertSame(session, added.getObject(), "nullImplicitArg works on copies");
  }

  @Test
  void secureInputIsLoggedByItsVariable()
  {
    OiilActionInputElement plain = new OiilActionInputElement("n", Integer.valueOf(3));
    // An Integer value is logged with TYPE NUMBER and its decimal string, "3", as VAL.
    assertEquals("NUMBER", plain.toXML().getAttribute("TYPE"));
    assertEquals("3", plain.toXML().getAttribute("VAL"));
    OiilActionInputElement secure = new OiilActionInputElement("pw", "secret", true, "%PW%");
    // A secure element logs its variable, "%PW%", in place of its value and is flagged SECURE="T".
    assertEquals("%PW%", secure.toXML().getAttribute("VAL"));
    assertEquals("T", secure.toXML().getAttribute("SECURE"));
    assertTrue(secure.needsInputFromUser());
    // A secure element without a variable logs an empty VAL.
    assertEquals("", new OiilActionInputElement("pw", "secret", true).toXML().getAttribute("VAL"));
  }

  @Test
  void pathRules()
  {
    // concatPath joins with exactly one separator: "/a/" + "/b" and "/a" + "b" both give "/a/b",
    // and a backslash path is joined with a backslash.
    assertEquals("/a/b", OiixPathOps.concatPath("/a/", "/b"));
    assertEquals("/a/b", OiixPathOps.concatPath("/a", "b"));
    assertEquals("c:\\x\\y", OiixPathOps.concatPath("c:\\x", "y"));
    // A trailing slash is ignored, the parent of "/a" is "/", and a name with no separator has no
    // parent at all (null).
    assertEquals("/a", OiixPathOps.getParentDir("/a/b/"));
    assertEquals("/", OiixPathOps.getParentDir("/a"));
    assertNull(OiixPathOps.getParentDir("a"));
    assertEquals("b.jar", OiixPathOps.getFileName("/a/b.jar"));
    assertEquals("/a/", OiixPathOps.directorify("/a"));
    assertEquals("a/b", OiixPathOps.getStandardForm("a\\b"));
    assertEquals("x y", OiixPathOps.stripQuotes("\"x y\""));
    assertTrue(OiixPathOps.isHttpLocation("HTTP://host/stage"));
    // 1536 × 1024 bytes is 1.5 × 1024², shown with one decimal as "1.5MB"; 2 << 30 is 2 × 2³⁰,
    // shown with two decimals as "2.00GB".
    assertEquals("1.5MB", OiixPathOps.getDiskSpaceString(1536L * 1024, 1));
    assertEquals("2.00GB", OiixPathOps.getDiskSpaceString(2L << 30, 2));
  }

  @Test
  void platformGroupsNest()
  {
    assertTrue(OiixPlatform.isPlatInGroup(OiixPlatform.UNIX, OiixPlatform.LINUX));
    assertFalse(OiixPlatform.isPlatInGroup(OiixPlatform.UNIX, OiixPlatform.WINDOWS_NT));
    // DESKTOP holds the group MS_PLATS, so its platforms are in DESKTOP too
    assertTrue(OiixPlatform.isPlatInGroup(OiixPlatform.DESKTOP, OiixPlatform.WINDOWS_NT));
    // getPlatsInGroup lists only direct members, so WINDOWS_NT, which belongs to DESKTOP only
    // through MS_PLATS, is missing; getAllPlatsInGroup expands the nested groups.
    assertFalse(OiixPlatform.getPlatsInGroup(OiixPlatform.DESKTOP).contains(Integer.valueOf(OiixPlatform.WINDOWS_NT)));
    assertTrue(OiixPlatform.getAllPlatsInGroup(OiixPlatform.ALL_PLATFORMS).contains(Integer.valueOf(OiixPlatform.LINUX)));
  }

  @Test
  void setKeepsOneElementPerValueOfItsClass() throws Exception
  {
    OiixSet set = new OiixSet("java.lang.Integer");
    Integer one = Integer.valueOf(1000);
    // Integer.valueOf(1000) lies outside the default Integer cache, so the second add passes a
    // distinct but equal object and gets back the element already held.
    assertSame(one, set.addElement(one));
    assertSame(one, set.addElement(Integer.valueOf(1000)));
    assertEquals(1, set.size());
    // Both a value of another class and an unknown class name throw OiixInvalidDataException.
    assertThrows(OiixInvalidDataException.class, () -> set.addElement("x"));
    assertThrows(OiixInvalidDataException.class, () -> new OiixSet("no.such.Class"));
  }
}
