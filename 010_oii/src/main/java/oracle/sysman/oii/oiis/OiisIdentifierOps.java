package oracle.sysman.oii.oiis;

import java.util.Vector;

import oracle.sysman.oii.oiix.OiixFunctionOps;

/**
 * This public class defines miscellaneous functionality necessary for oiis
 */

public class OiisIdentifierOps
{
  /**
   * Instantiates the values for any variables or constants in the string.
   */
  public static String instantiateString(String s, OiisVariableOwner vo)
  {	
    StringBuffer sb = new StringBuffer();
    String str;
    
    int p1 = -1;
    int p2 = -1;

    int i = 0;
    while(i < s.length())
    {
      // Scanning resumes from i; text before the next '%' is copied literally, and with no '%'
      // left the rest is appended as is.
      p1 = s.indexOf('%',i);
      
      if(p1 == -1)
      {
        sb.append(s.substring(i));
        break;
      }
      
      // A doubled "%%" is copied through unchanged so it is not taken as a delimiter; the final
      // replaceStr turns it into a single '%'.
      if(((p1 + 1) < s.length()) && (s.charAt(p1 + 1) == '%'))
      {
        sb.append(s.substring(i,(p1 + 2)));
        i = p1 + 2;
        continue;
      }

      sb.append(s.substring(i,p1));
      // An opening '%' with no closing '%' is kept literally with the rest of the string, e.g.
      // "a%b" stays "a%b".
      p2 = s.indexOf('%',p1 + 1);
      if(p2 == -1)
      {
        sb.append(s.substring(p1));
        break;
      }
      
      str = s.substring(p1 + 1, p2);
      
      // Unknown names, or a null or non-context owner, expand to the empty string, so "x%FOO%y"
      // becomes "xy".
      String value = "";
      if(vo != null)
      {
	if(vo instanceof OiisCompContext)
	{
	  OiisCompContext context = (OiisCompContext)vo;
	  OiisVariable var = null;
	  OiisGenericConstant cons = null;

	  // Variables take priority over constants of the same name.
	  if((var = context.getVariable(str)) != null)
	    value = (var.getValue() == null) ? "" : var.getValue().toString();
	  else if((cons = context.getCompConstants().getConstant(str)) != null)
	    value = cons.getValue().toString();
	}
       
	// add other cases as necessary
      }
      
      sb.append(value);
      
      i = p2 + 1;
    }

    // Because "%%" survives the loop intact, a substituted value that itself contains "%%" is also
    // collapsed to "%".
    return OiixFunctionOps.replaceStr(sb.toString(), "%%", "%");
  }

  /**
   * Replaces a leading part of text with a variable name surrounded by %'s.
   * This routine uses the OiisCompContext method getVariablesForDeinstallLogs()
   * to get all variables for deinstallation logs. The first non-secure
   * variable whose trimmed, non-empty value is a prefix of text has that
   * prefix replaced by the %-surrounded variable name.
   */
  public static String parameterizeString(String text, OiisCompContext compContext)
  {
    StringBuffer sb = new StringBuffer(text);
    Vector varV = compContext.getVariablesForDeinstallLogs();

    int size = varV.size();
    for(int i=0; i < size; i++) {
      OiisVariable var = (OiisVariable) varV.elementAt(i);
      String value = "";

      // Secure variables are skipped so their values are never written into deinstall logs as
      // variable references.
      if((var != null) && !var.isSecure() && (var.getValue() != null)) {
	value = var.getValue().toString().trim();
	String paramedVar = "%" + var.getName() + "%";
	// The match is tested on the original text while the replacement goes into sb; only one
	// replacement is ever made, because of the break.
	if((value.length() != 0) && text.startsWith(value)) {
	  sb.replace(0, value.length(), paramedVar);
	  break;
	}
      }
    }

    return sb.toString();
  }

  public static void main(String args[]) throws Exception
  {
    System.out.println(args[0]);
    System.out.println(OiisIdentifierOps.instantiateString(args[0],null));
    System.exit(0);
  }
}
