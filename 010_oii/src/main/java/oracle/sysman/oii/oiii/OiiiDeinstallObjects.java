package oracle.sysman.oii.oiii;

import java.util.Vector;

/**
 * The components and the one-offs chosen for a deinstall.
 */
public class OiiiDeinstallObjects
{
    private Vector m_comps;
    private Vector m_oneoffs;

    /**
     * The vectors are stored as given, not copied, so callers and the getters share the same
     * objects.
     */
    public OiiiDeinstallObjects(Vector comps, Vector oneoffs)
    {
        m_comps = comps;
        m_oneoffs = oneoffs;
    }

    public Vector getCompsVect()
    {
        return m_comps;
    }

    public Vector getOneoffsVect()
    {
        return m_oneoffs;
    }
}
