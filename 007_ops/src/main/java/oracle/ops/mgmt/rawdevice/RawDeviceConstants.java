package oracle.ops.mgmt.rawdevice;

/**
 * The registry layer's constants (sConstants).
 */
public interface RawDeviceConstants extends sConstants
{
}
