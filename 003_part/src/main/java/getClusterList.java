import java.util.Vector;

import oracle.sysman.oii.oiil.OiilDescQuery;
import oracle.sysman.oii.oiil.OiilQueryException;

/*
 *  Query that returns the list of nodes to install to, as given by the
 *  system property "oracle.installer.clusterlist".
 */

public class getClusterList implements OiilDescQuery
{
   /**
    * Description text comes from the general query resource bundle under "getClusterList_desc"; no
    * parameters are read.
    */
   public String getDescription( Vector vectParams )
   {
      String strRetVal = null;
      strRetVal = OiQueryGeneralRes.getString("getClusterList_desc");
      return strRetVal;
   }

   /**
    * Implementation of the query
    * @return String The list of nodes to install to. If the cluster list
    * property is not set, then returns empty string.
    */
   public Object performQuery( Vector vectParams )
           throws OiilQueryException
   {
       String  str = ( String )
           System.getProperty( "oracle.installer.clusterlist" );

      if(str == null)
      {
          // A missing property yields "" rather than null, so callers can treat "no cluster list"
          // and "empty list" the same way.
          return "";
      }
      else
      {
          return str;
      }
   }
}
