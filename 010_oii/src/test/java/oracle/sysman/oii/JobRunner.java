package oracle.sysman.oii;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Runs a utility's main in a new JVM started as the launcher starts it: with the
 * platform and the directory of liboraInstaller.so (stubs/target/native). A class
 * missing from the build fails the test.
 */
public class JobRunner
{
  /**
   * Resolved against the working directory, so the tests must start in the module directory. It is
   * made absolute because the child JVM runs in the scratch directory.
   */
  public static final String NATIVE_DIR =
    new File("../stubs/target/native").getAbsolutePath();

  public static void assumeBuilt(String className)
  {
    boolean built;
    try
    {
      // Initialization is off, so the class is only looked up and its static initializers never
      // run in the test JVM.
      Class.forName(className, false, JobRunner.class.getClassLoader());
      built = true;
    }
    catch (ClassNotFoundException e)
    {
      built = false;
    }
    assertTrue(built, className + " is not in the build");
  }

  /** The output (stdout and stderr) of the main. */
  public static String run(Path scratch, String mainClass, String... args) throws Exception
  {
    return run(scratch, new String[0], mainClass, args);
  }

  /** The same, with these JVM options (-Dname=value) as well. */
  public static String run(Path scratch, String[] options, String mainClass, String... args) throws Exception
  {
    assumeBuilt(mainClass);
    List<String> cmd = new ArrayList<>(Arrays.asList(
      new File(System.getProperty("java.home"), "bin/java").getPath(),
      "-cp", System.getProperty("java.class.path"),
      "-Doracle.installer.platform=Linux",
      "-Doracle.installer.library_loc=" + NATIVE_DIR,
      "-Doracle.installer.scratchPath=" + scratch));
    cmd.addAll(Arrays.asList(options));
    cmd.add(mainClass);
    cmd.addAll(Arrays.asList(args));
    // The output file stays in the scratch directory, beside whatever the main writes there.
    File out = File.createTempFile("job", ".out", scratch.toFile());
    Process p = new ProcessBuilder(cmd).directory(scratch.toFile()).redirectErrorStream(true)
      .redirectOutput(out).start();
    // A child still running after 60 seconds is killed, and the test fails on the next check.
    if (!p.waitFor(60, TimeUnit.SECONDS))
      p.destroyForcibly();
    assertTrue(!p.isAlive(), mainClass + " did not end");
    return new String(java.nio.file.Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
  }
}
