/*
 * Tests how ConfigAssistant handles config-tool XML files and checks the copy rules of
 * CopyFile.copyFiles, all inside a JUnit temp directory. The first test runs the assistant over an
 * oracle home holding one malformed file and one valid file. The second test calls copyFiles
 * directly.
 */
package oracle.sysman.oic;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import oracle.sysman.oic.util.CopyFile;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigAssistantTest
{
    @TempDir Path tmp;

    private File write(String rel, String text) throws Exception
    {
        File f = tmp.resolve(rel).toFile();
        f.getParentFile().mkdirs();
        Files.writeString(f.toPath(), text);
        return f;
    }

    @Test
    void runsEachConfigToolsCopiesAndSkipsABadFile() throws Exception
    {
        write("oh/src/a.txt", "a");
        write("oh/src/b.txt", "b");
        write("oh/src/sub/c.txt", "c");
        String src = tmp.resolve("oh/src").toString();
        // A malformed file with an upper-case extension must be reported in the log without
        // stopping the valid one from running.
        write("oh/cfgtoollogs/bad.XML", "<bad");
        // One configtool holds a wildcard non-recursive copy, a recursive copy of a directory and
        // a propagate element.
        write("oh/cfgtoollogs/demo.xml", "<ouicacfg><configtool name=\"demo\">"
            + "<copy src=\"" + src + "/*.txt\" dest=\"" + tmp.resolve("oh/dst") + "\" recursive=\"false\" overwrite=\"true\"/>"
            + "<copy src=\"" + src + "/sub\" dest=\"" + tmp.resolve("oh/dst2") + "\" recursive=\"true\" overwrite=\"true\"/>"
            + "<propagate src=\"/x\" changehost=\"true\"/></configtool></ouicacfg>");

        new ConfigAssistant(tmp.resolve("oh").toString(), null, tmp.resolve("log").toString()).run();

        assertEquals("a", Files.readString(tmp.resolve("oh/dst/a.txt")));
        assertEquals("b", Files.readString(tmp.resolve("oh/dst/b.txt")));
        assertEquals("c", Files.readString(tmp.resolve("oh/dst2/c.txt")));
        // Exactly one log file comes out, and it names the bad file along with ERROR.
        File[] logs = tmp.resolve("log").toFile().listFiles();
        assertEquals(1, logs.length);
        String log = Files.readString(logs[0].toPath());
        assertTrue(log.contains("bad.XML") && log.contains("ERROR"), log);
    }

    @Test
    void copyRulesForWildcardsDirectoriesAndOverwrite() throws Exception
    {
        write("s/one.log", "1");
        write("s/d/two.log", "2");
        File dest = tmp.resolve("single.out").toFile();
        // The third argument is recursion and the fourth is overwrite. Here the pattern matches
        // only one.log, since two.log sits in a subdirectory, and it is copied to a path that does
        // not exist yet, which becomes a file.
        CopyFile.copyFiles(tmp.resolve("s") + "/o*.log", dest.getPath(), false, true);
        assertEquals("1", Files.readString(dest.toPath()), "one match copied to a new path becomes that file");

        CopyFile.copyFiles(tmp.resolve("s/d").toString(), tmp.resolve("nodir").toString(), false, true);
        assertFalse(tmp.resolve("nodir").toFile().exists(), "a directory is copied only when recursive");

        write("keep/one.log", "old");
        // With overwrite false, the existing keep/one.log stays "old".
        CopyFile.copyFiles(tmp.resolve("s") + "/*.log", tmp.resolve("keep").toString(), false, false);
        assertEquals("old", Files.readString(tmp.resolve("keep/one.log")), "no overwrite keeps the target");
    }
}
