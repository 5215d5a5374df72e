/*
 * Builds a component context holding a NUMBER variable, a STRINGLIST variable, a STRING constant
 * and a product home, writes it to an XML file and reads it back, then checks each value, the
 * element order and the NUMBER type after the round trip.
 */
package oracle.sysman.oii.oiis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/**
 * The component context file: what writeXMLContext writes, readXMLContext gives back
 * (variables with their types, constants, the product home).
 */
@Timeout(30)
class OiisCompContextXMLTest {

    @BeforeAll
    static void platform() {
        // The native library location is a relative path resolved against the working directory,
        // so the test must run from a directory that has ../stubs/target/native beside it.
        System.setProperty("oracle.installer.platform", "Linux");
        System.setProperty("oracle.installer.library_loc",
                           new java.io.File("../stubs/target/native").getAbsolutePath());
    }

    @Test
    void contextRoundTrip(@TempDir Path tmp) throws Exception {
        OiisCompContext ctx = new OiisCompContext();
        OiisVariable port = new OiisVariable(ctx, "PORT");
        port.setType(OiisVariable.NUMBER);
        port.setVariableValue(new Integer(1521));
        ctx.addVariable(port);
        OiisVariable langs = new OiisVariable(ctx, "LANGS");
        langs.setType(OiisVariable.STRINGLIST);
        langs.setVariableValue(new String[] { "en", "fr" });
        ctx.addVariable(langs);
        OiisGenericConstant ver = new OiisGenericConstant("JRE_VER", OiisVariable.STRING);
        ver.setValue("1.4.2");
        ctx.getCompConstants().addConstant(ver);
        ctx.setProdHome("/opt/demo");
        // The file goes in a "ctx" subdirectory that the fresh temporary directory does not yet
        // hold, so this test relies on writeXMLContext creating missing parent directories.
        String file = tmp.resolve("ctx/context.xml").toString();
        ctx.writeXMLContext(file);

        OiisCompContext back = OiisCompContext.readXMLContext(file);
        assertEquals(new Integer(1521), back.getVariable("PORT").getValue());
        // A STRINGLIST comes back as a String[]; checking a length of 2 and "fr" at index 1 shows
        // the order is kept, not only the content.
        String[] l = (String[]) back.getVariable("LANGS").getValue();
        assertEquals(2, l.length);
        assertEquals("fr", l[1]);
        assertEquals("1.4.2", back.getCompConstants().getConstant("JRE_VER").getValue());
        assertEquals("/opt/demo", back.getProdHome());
        // The type is compared with ==, so the read-back type has to be the NUMBER constant
        // itself.
        assertTrue(back.getVariable("PORT").getType() == OiisVariable.NUMBER);
    }
}
