/*
 * Tests OiiiVersion comparison, the five-part standard form, the build number and validation. It
 * also tests the installer-version checks on arrays, a staged entry keeping one installer version
 * per platform, and equality and hashing of OiiiCompInstallID. Each test builds its values
 * directly and checks the results, with no shared state.
 */
package oracle.sysman.oii.oiii;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Vector;

import org.junit.jupiter.api.Test;

/**
 * The version rules the inventory and the dependency engine rest on: numeric comparison part by
 * part, the five-part standard form, and the build number after it.
 */
class OiiiVersionTest {

    @Test
    void comparesNumericallyWithMissingPartsAsZero() {
        // Parts compare as numbers, so 10 beats 9 even though "1" sorts before "9" as text.
        assertTrue(new OiiiVersion("10.1").laterThan(new OiiiVersion("9.2.0.1.0")));
        // The fourth parts compare as 10 against 9, so 2.3.0.10.0 is later.
        assertTrue(new OiiiVersion("2.3.0.10.0").laterThan(new OiiiVersion("2.3.0.9.0")));
        // Missing parts count as zero: "1.0" is neither later than nor unequal to "1.0.0.0.0", and
        // the two must hash alike.
        assertFalse(new OiiiVersion("1.0").laterThan(new OiiiVersion("1.0.0.0.0")));
        assertTrue(new OiiiVersion("1.0").equals(new OiiiVersion("1.0.0.0.0")));
        assertEquals(new OiiiVersion("1.0").hashCode(), new OiiiVersion("1.0.0.0.0").hashCode());
    }

    @Test
    void buildNumberCountsUnlessOnlyTheStandardFormIsCompared() {
        // A sixth part is the build number, 5 here. A five-part version has build number 0.
        OiiiVersion withBuild = new OiiiVersion("10.1.0.2.0.5");
        OiiiVersion plain = new OiiiVersion("10.1.0.2.0");
        assertEquals(5, withBuild.getBuildNumber());
        assertEquals(0, plain.getBuildNumber());
        assertTrue(withBuild.laterThan(plain));
        // Passing true limits the comparison to the first five parts, so the build number is
        // ignored and neither version is later.
        assertFalse(withBuild.laterThan(plain, true));
        assertTrue(withBuild.equals(plain, true));
        assertFalse(withBuild.equals(plain, false));
        // getVerString(true) drops the build part, while getVerString(false) keeps it.
        assertEquals("10.1.0.2.0", withBuild.getVerString(true));
        assertEquals("10.1.0.2.0.5", withBuild.getVerString(false));
    }

    @Test
    void standardFormHasFiveParts() {
        // "1.7" is padded with zeros to five parts. A six-part string is kept whole.
        assertEquals("1.7.0.0.0", OiiiVersion.getStandardForm("1.7").getVerString());
        assertEquals("2.3.0.8.0.12", OiiiVersion.getStandardForm("2.3.0.8.0.12").toString());
        // A null version gives null, but a null string gives the all-zero version.
        assertNull(OiiiVersion.getStandardForm((OiiiVersion) null));
        assertEquals("0.0.0.0.0", OiiiVersion.getStandardForm((String) null).toString());
        assertTrue(OiiiVersion.validate("2.2.1"));
        // Letters, empty parts and the empty string all fail validation.
        assertFalse(OiiiVersion.validate("2.2a"));
        assertFalse(OiiiVersion.validate("2..1"));
        assertFalse(OiiiVersion.validate(""));
    }

    @Test
    void installerVersionChecksOfStagedComponents() {
        OiiiVersion x = new OiiiVersion("2.0");
        OiiiVersion[] old = { new OiiiVersion("1.7.1"), new OiiiVersion("1.8") };
        OiiiVersion[] mixed = { new OiiiVersion("1.7.1"), new OiiiVersion("2.2") };
        // The cases show that isInstVersionPreX is true when no array element is later than x,
        // including a null array. isInstVersionPostX is true when at least one element is later,
        // and false for a null array.
        assertTrue(OiiiVersion.isInstVersionPreX(x, old));
        assertFalse(OiiiVersion.isInstVersionPreX(x, mixed));
        assertTrue(OiiiVersion.isInstVersionPreX(x, null));
        assertTrue(OiiiVersion.isInstVersionPostX(x, mixed));
        assertFalse(OiiiVersion.isInstVersionPostX(x, old));
        assertFalse(OiiiVersion.isInstVersionPostX(x, null));
    }

    @Test
    void aStagedComponentKeepsOneInstallerVersionPerPlatform() {
        OiiiStageCompInvEntry entry = new OiiiStageCompInvEntry(new OiiiCompInstallID("oracle.jre",
            new OiiiVersion("1.4.2.0.0"), new Vector(), new OiiiVersion("0.0"), 1, 2, 0), "loc", "grp",
            new Vector(), "loc");
        entry.setInstallerVersion("2.0", 46);
        // Setting a second installer version for the same platform 46 replaces the first, so one
        // entry remains and it holds "2.2".
        entry.setInstallerVersion("2.2", 46);
        assertEquals(1, entry.getInstVersions().size());
        assertEquals("2.2", entry.getInstallerVersion(46).getVerString());
    }

    @Test
    void equalComponentIdsHashAlike() {
        Vector plats = new Vector();
        plats.addElement(new Integer(46));
        OiiiCompInstallID a = new OiiiCompInstallID("oracle.jre", new OiiiVersion("1.4.2.0.0"),
            plats, new OiiiVersion("0.0"), 1, 2, 0);
        // The name differs only in case, the version adds build 7, and the last version differs.
        // The ids still count as equal, so their hashes must match too.
        OiiiCompInstallID b = new OiiiCompInstallID("Oracle.JRE", new OiiiVersion("1.4.2.0.0.7"),
            plats, new OiiiVersion("1.0"), 1, 2, 0);
        assertTrue(a.equals(b));
        assertEquals(a.hashCode(), b.hashCode());
    }
}
