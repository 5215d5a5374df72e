import java.util.Vector;

import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilDescQuery;
import oracle.sysman.oii.oiil.OiilQueryException;
import oracle.sysman.oii.oiis.OiisStagedCompRep;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**
 * This is the query that reports the install type of the top-level component selected in the
 * current install session.
 */
public class getInstallType implements OiilDescQuery {

  /**
   * Returns a description for this query
   *
   * @param args Contains the query's input arguments
   * @return a string describing this query
   */
  public String getDescription(Vector args) {
    return OiQueryGeneralRes.getString("getInstallType_desc");
  }

  /**
   * Entry point for this query. Get the installType from install session
   * and return
   *
   * @param args        The installSession is sent in this argument
   * @return            Object - Indicates the install type of the component,
   *                    or an empty string for component types 4 and 2
   * @exception         OiilQueryException
   */
  public Object performQuery(Vector args)
     throws OiilQueryException {

    // retItem returns null when no "installSession" argument was passed. The call below would then
    // fail with a NullPointerException, not an OiilQueryException.
    OiicInstallSession installSession = (OiicInstallSession)
       retItem(args, "installSession");
    // The session must actually be an OiicPullSession. Any other session type makes this cast
    // throw ClassCastException.
    OiiiCompInstallID currentCompId =
       ((OiicPullSession)installSession).getSelTopLevelCompID();
    // component types 4 and 2 have no install type
    if (currentCompId.getCompType() == 4 ||
      currentCompId.getCompType() == 2)
      return("");
    // This lookup requires a "DepMode" variable in the component's context. If that variable is
    // absent, the chained call fails before the install type is read.
    Integer x = (Integer) installSession.getCompInstall(currentCompId).getContext().
          getVariable("DepMode").getValue();
    // The component install object must be an OiisStagedCompRep. The result is the name ID of its
    // dependency mode.
    return ((OiisStagedCompRep)
          installSession.getCompInstall(currentCompId)).
          getDepInfo().getDepMode().getNameID();
  }

  /**
   * Auxiliary method called from performQuery to
   * get the value of the specified argument
   *
   * @param args         Vector containing query's inputs arguments
   * @param argumentName String object, name of the argument for which value
   *                     has to be retrieved
   * @return             Object - Value of the argument
   */
  Object retItem(Vector args, String argumentName) {
    // The argument is found by name. A result of -1 means no element in args matched.
    int index = OiixVectorOps.vectIndexOf(args, argumentName);
    if (index == -1) return null;
    else return ((OiilActionInputElement)
          args.elementAt(index)).getObject();
  }
}
