/*
 * Home is a minimal OiivVerIndMergeCapable: it writes its one field, "loc", into a
 * version-independent rep, rebuilds itself from such a rep, and records whether it came from the
 * store. The test serializes a rep that carries extra name-value pairs, rebuilds Home objects from
 * it, and then merges a changed list of homes back into the stored reps, matched by the "loc" key.
 */
package oracle.sysman.oii.oiiv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;

import org.junit.jupiter.api.Test;

/** The version-independent form the inventories are stored in. */
class OiivVerIndObjectRepTest
{
  public static class Home implements OiivVerIndMergeCapable
  {
    String loc;
    boolean fromStore;

    public Home(String loc)
    {
      this.loc = loc;
    }

    /**
     * The rebuilding constructor sets fromStore, so wasCreatedInThisSession reports false for
     * homes read back from a rep.
     */
    public Home(OiivVerIndObjectRep rep)
    {
      loc = (String) rep.getObjectForName("loc");
      fromStore = true;
    }

    public OiivVerIndObjectRep getVerIndRep()
    {
      OiivVerIndObjectRep rep = new OiivVerIndObjectRep();
      rep.setClassName(getClass().getName());
      rep.addNVPair("loc", loc);
      return rep;
    }

    /**
     * Only "loc" is overwritten in the stored rep, which is returned itself, so any other pair
     * such as "newerField" stays in it.
     */
    public OiivVerIndObjectRep mergeVerIndRep(OiivVerIndObjectRep stored)
    {
      stored.setNVPair("loc", loc);
      return stored;
    }

    /**
     * Matches only on the "loc" key; any other key gives false.
     */
    public boolean compareKeyValue(String key, Object value)
    {
      return key.equals("loc") && loc.equals(value);
    }

    public boolean wasCreatedInThisSession()
    {
      return !fromStore;
    }
  }

  @Test
  void rebuildsObjectsAndKeepsUnknownValuesOnMerge() throws Exception
  {
    OiivVerIndObjectRep stored = new Home("/u01").getVerIndRep();
    stored.addNVPair("newerField", "kept");     // written by a newer version
    stored.addNVPair("nothing", null);
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    new ObjectOutputStream(bytes).writeObject(stored);
    OiivVerIndObjectRep read = (OiivVerIndObjectRep) new ObjectInputStream(
        new ByteArrayInputStream(bytes.toByteArray())).readObject();
    // A pair added with a null value survives serialization and reads back as null.
    assertNull(read.getObjectForName("nothing"));

    Vector verInd = new Vector();
    verInd.addElement(read);
    // The Home is rebuilt from the rep, whose class name getVerIndRep set to Home's.
    Vector homes = OiivVerIndObjectRep.getVerDepFormOfVect(verInd);
    Home h = (Home) homes.elementAt(0);
    assertEquals("/u01", h.loc);

    homes.addElement(new Home("/u02"));
    // After /u02 is added, the merge keeps the very rep object for /u01, with its extra pair
    // intact, and appends a new rep for /u02.
    OiivVerIndObjectRep.mergeVDVectIntoVIVect(homes, verInd, "loc");
    assertEquals(2, verInd.size());
    assertSame(read, verInd.elementAt(0));
    assertEquals("kept", read.getObjectForName("newerField"));
    assertEquals("/u02", ((OiivVerIndObjectRep) verInd.elementAt(1)).getObjectForName("loc"));

    homes.removeElementAt(0);
    // Once the /u01 Home is gone from the list, its stored rep is dropped, leaving only /u02's.
    OiivVerIndObjectRep.mergeVDVectIntoVIVect(homes, verInd, "loc");
    assertEquals(1, verInd.size(), "a removed object's stored form is dropped");
  }
}
