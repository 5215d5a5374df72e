package oracle.sysman.oii.oiic;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: the cluster install through the launcher, on the stand-in clusterware (this machine and
 * node2, whose remote shell and copy are the stubs/cluster stand-ins behind wrappers that record
 * their calls and give node2 its own copy of the home). The clusterware home is registered by an
 * install and marked CRS="true", as the README says; oraparam.ini names its component. A node
 * outside the cluster is refused; with both nodes the home's files go to node2 and both
 * inventories list the home with both nodes.
 */
@Timeout(300)
class OiicClusterInstallTest
{
    @TempDir
    Path tmp;

    /**
     * Reads the file as UTF-8.
     */
    String text(Path p) throws Exception
    {
        return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
    }

    /** Runs a command with the environment given as NAME=value pairs; returns its exit code and output. */
    Object[] run(String[] env, String... cmd) throws Exception
    {
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
        // Each pair is split at its first '=', so a value may itself hold '='. A pair with no '='
        // throws StringIndexOutOfBoundsException.
        for (String e : env)
            pb.environment().put(e.substring(0, e.indexOf('=')), e.substring(e.indexOf('=') + 1));
        File out = Files.createTempFile(tmp, "run", ".out").toFile();
        Process p = pb.redirectOutput(out).start();
        // Closing stdin makes a child that reads it see end of input instead of waiting for the
        // whole timeout.
        p.getOutputStream().close();
        // Waiting after the kill lets exitValue below return instead of throwing
        // IllegalThreadStateException.
        if (!p.waitFor(120, TimeUnit.SECONDS))
            p.destroyForcibly().waitFor();
        return new Object[] {p.exitValue(), text(out.toPath())};
    }

    Path rsp(String name, String... session) throws Exception
    {
        // The session lines go under [SESSION], one per line, after the fixed [General] header.
        return Files.write(tmp.resolve(name), ("[General]\nRESPONSEFILE_VERSION=1.7.0\n[SESSION]\n"
            + String.join("\n", session) + "\n").getBytes(StandardCharsets.UTF_8));
    }

    @Test
    void silentInstallOnBothNodesAndANodeOutsideTheClusterIsRefused() throws Exception
    {
        String launcher = new File("src/main/bin/runInstaller").getAbsolutePath();
        String stubs = new File("../stubs/cluster").getAbsolutePath();
        Path stage = new StageBuilder(tmp.resolve("try")).build();
        Path crs = tmp.resolve("crs");
        Path bin = Files.createDirectories(crs.resolve("bin"));
        Path calls = tmp.resolve("calls.log");
        // node2's remote shell binds its copy over the home in a private mount namespace; its
        // remote copy maps node2:<home>/... to that copy
        Path home = Files.createDirectory(tmp.resolve("oh")), node2 = Files.createDirectory(tmp.resolve("node2"));
        Files.createSymbolicLink(bin.resolve("olsnodes"), Path.of(stubs, "olsnodes"));
        for (String tool : new String[] {"rsh", "rcp"})
        {
            Files.createSymbolicLink(bin.resolve("standin-" + tool), Path.of(stubs, tool));
            String run = bin + "/standin-" + tool + " \"$@\"\n";
            String node2View = tool.equals("rsh")
                ? "[ \"$1\" = node2 ] && exec unshare -m sh -c 'mount --bind " + node2 + " " + home
                  + " && exec \"$0\" \"$@\"' " + run
                : "for a; do shift; case $a in node2:" + home + "/*) a=" + node2 + "${a#node2:" + home
                  + "};; esac; set -- \"$@\" \"$a\"; done\n";
            // Every call is appended to calls.log before it is dispatched; the assertions below
            // read that log.
            Files.write(bin.resolve(tool), ("#!/bin/sh\necho \"" + tool + " $*\" >> " + calls + "\n" + node2View
                + "exec " + run).getBytes(StandardCharsets.UTF_8));
            Files.setPosixFilePermissions(bin.resolve(tool), PosixFilePermissions.fromString("rwxr-xr-x"));
        }
        String local = ((String) run(new String[0], bin.resolve("olsnodes").toString(), "-l")[1]).trim();
        Files.write(crs.resolve("nodes"), (local + "\nnode2\n").getBytes(StandardCharsets.UTF_8));
        Path inventory = tmp.resolve("inv/ContentsXML/inventory.xml");
        Path startup = Files.createDirectory(tmp.resolve("startup"));
        // CLUSTERWARE names the component the clusterware home below is installed with.
        Files.write(startup.resolve("oraparam.ini"), "[Oracle]\nCLUSTERWARE={\"oracle.swd.jre\",\"1.4.2.02.0\"}\n"
            .getBytes(StandardCharsets.UTF_8));
        // The id output keeps its trailing newline, which ends the inst_group line.
        String group = (String) run(new String[0], "id", "-gn")[1];
        Path invPtr = Files.write(tmp.resolve("oraInst.loc"), ("inventory_loc=" + tmp.resolve("inv") + "\ninst_group="
            + group).getBytes(StandardCharsets.UTF_8));
        String[] env = {"INV_PTR_LOC=" + invPtr};
        // Only the cluster runs get OUI_STARTUP, so the clusterware home itself is installed
        // without the CLUSTERWARE setting.
        String[] clusterEnv = {"INV_PTR_LOC=" + invPtr, "OUI_STARTUP=" + startup};
        String[] session = {"FROM_LOCATION=\"" + stage + "\"", "TOPLEVEL_COMPONENT={\"oracle.swd.jre\",\"1.4.2.02.0\"}",
                            "OUI_HOSTNAME=\"localhost\""};

        // the clusterware home: installed, then marked as the clusterware's own install marks it
        Object[] res = run(env, launcher, "-silent", "-responseFile", rsp("crs.rsp", String.join("\n", session),
            "ORACLE_HOME=\"" + crs + "\"", "ORACLE_HOME_NAME=\"CRS\"").toString());
        assertEquals(0, res[0], (String) res[1]);
        // At this point the inventory holds only the CRS home, so every "<HOME " replaced is that
        // home's. This must happen before the cluster runs.
        Files.write(inventory, text(inventory).replace("<HOME ", "<HOME CRS=\"true\" ").getBytes(StandardCharsets.UTF_8));

        res = run(clusterEnv, launcher, "-silent", "-responseFile", rsp("r3.rsp", String.join("\n", session),
            "ORACLE_HOME=\"" + tmp.resolve("oh3") + "\"", "ORACLE_HOME_NAME=\"OH3\"",
            "CLUSTER_NODES={\"" + local + "\",\"node3\"}").toString(),
            "-remoteShell", bin + "/rsh", "-remoteCopy", bin + "/rcp");
        // node3 is refused before any file is copied, so oh3 gets no jre directory.
        assertNotEquals(0, res[0], (String) res[1]);
        assertTrue(((String) res[1]).contains("Result of node availability check on node node3 is 'Unreachable'"),
                   (String) res[1]);
        assertFalse(Files.exists(tmp.resolve("oh3/jre")));

        res = run(clusterEnv, launcher, "-silent", "-responseFile", rsp("r.rsp", String.join("\n", session),
            "ORACLE_HOME=\"" + home + "\"", "ORACLE_HOME_NAME=\"OH1\"",
            "CLUSTER_NODES={\"" + local + "\",\"node2\"}").toString(),
            "-remoteShell", bin + "/rsh", "-remoteCopy", bin + "/rcp");
        assertEquals(0, res[0], (String) res[1]);
        String log = text(calls);
        // This is the exact quoting with which the remote extract of the home reaches node2.
        assertTrue(log.contains("rsh node2 '/bin/tar' 'xfBPZ' '-'"), log);
        for (String f : new String[] {"jre/1.4.2/bin/java", "jre/1.4.2/lib/rt.jar"})
            assertArrayEquals(Files.readAllBytes(home.resolve(f)), Files.readAllBytes(node2.resolve(f)), f);
        // both inventories list the home with both nodes: node2's, on this machine, is the same
        // directory (the cluster save finds it shared)
        assertTrue(log.contains("rsh node2 '/bin/cat' '" + tmp.resolve("inv/CFSFileName") + "'"), log);
        // This matches inventory.xml's exact layout: indentation, attribute order and the local
        // node before node2.
        String nodes = "LOC=\"" + home + "\" NAME=\"OH1\" TYPE=\"O\">\n   <NODE_LIST>\n      <NODE NAME=\"" + local
            + "\"/>\n      <NODE NAME=\"node2\"/>";
        assertTrue(text(inventory).contains(nodes), text(inventory));
        // cat runs through rsh, so it goes through node2's mount namespace; the inventory lies
        // outside the bound home and is the same file.
        res = run(new String[0], bin + "/rsh", "node2", "/bin/cat", inventory.toString());
        assertTrue(((String) res[1]).contains(nodes), (String) res[1]);
    }
}
