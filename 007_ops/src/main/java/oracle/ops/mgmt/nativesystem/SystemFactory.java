package oracle.ops.mgmt.nativesystem;

/**
 * Creates the NativeSystem of this platform.
 */
public class SystemFactory
{
  public NativeSystem CreateSystem()
  {
    // Any OS group other than WINDOWS gets the Unix layer.
    if ("WINDOWS".equals(DeterminePlatform.getOSGroup()))
      return new WindowsSystem();
    return new UnixSystem();
  }
}
