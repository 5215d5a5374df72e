package oracle.sysman.oii.oiii;

import java.util.Vector;

import oracle.sysman.oii.oiiv.OiivVerIndObjectRep;

/**
 * Rebuilds a component install id from the two values a version independent rep keeps for
 * it: the id in its plain component form (getIDAsCompID) and its additional information
 * (getAdditionalInfo). The component type of the plain form tells which kind of id it was.
 */
public class OiiiCompIDCreator
{
    /**
     * @param rep the rep holding the id
     * @param idKey the name the plain form is stored under
     * @param moreInfoKey the name the additional information is stored under
     * @return the pooled install id, or null if the rep holds none
     */
    public static OiiiCompInstallID getInstallID(OiivVerIndObjectRep rep, String idKey,
                                                 String moreInfoKey)
    {
        // The cast throws ClassCastException if the name holds an object of another type.
        OiiiCompInstallID id = (OiiiCompInstallID) rep.getObjectForName(idKey);
        if (id == null)
            return null;

        Object moreInfo = rep.getObjectForName(moreInfoKey);
        // Missing or non-vector additional information gives an empty vector.
        Vector additionalInfo = (moreInfo instanceof Vector)
            ? OiivVerIndObjectRep.getVerDepFormOfVect((Vector) moreInfo) : new Vector();

        // Types 2 and 4 rebuild patch and patch set ids from the additional information; any other
        // type is pooled as is.
        switch (id.getCompType())
        {
            case 2:
                return OiiiPatchInstallID.createInstallID(id, additionalInfo);
            case 4:
                return OiiiPatchSetInstallID.createInstallID(id, additionalInfo);
            default:
                return OiiiCompIDPool.getInstance().get(id);
        }
    }
}
