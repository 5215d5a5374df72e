package oracle.sysman.oii.oiii;

/**
 * Implemented by inventory objects that carry a version.
 */
public interface OiiiVersioned
{
    public OiiiVersion getVersion();
}
