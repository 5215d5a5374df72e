/*
 * Builds a component context's constants and variables from an identifiers XML document read with
 * SAX. createElementHandlers wires a tree of element handlers: IDENTIFIERS holds CONSTS and VARS,
 * CONST holds TRANSID/ID and VAL, and VAR holds ASSOC_DEP. A CONST or VAR start handler creates
 * the object, adds it to the context, and records its name in m_sConst or m_sVar and in
 * m_htIdentifiers. The nested ID, VAL and ASSOC_DEP handlers then look the current object up by
 * that name, and do nothing while no name is set.
 */
package oracle.sysman.oii.oiis;

import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.oii.oiii.OiiiCompIDPool;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiix.OiixJarResourceBundle;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oix.oixs.OixsDefaultHandler;
import oracle.sysman.oix.oixs.OixsElementHandler;

import org.xml.sax.AttributeList;
import org.xml.sax.SAXException;

public class OiisIdentifiersXMLHandler extends OixsDefaultHandler
{
  /**
   * Name-to-object table shared by the inner handlers. Constants and variables are put here by
   * name, and a later entry with the same name replaces the earlier one.
   */
  private Hashtable m_htIdentifiers;
  
  private OixsElementHandler m_IdentifiersHandler;
  private OixsElementHandler m_ConstantsHandler;
  private OixsElementHandler m_ConstHandler;
  private OixsElementHandler m_TransIdHandler;
  private OixsElementHandler m_IDHandler;
  private OixsElementHandler m_ValHandler;
  private OixsElementHandler m_VariablesHandler;
  private OixsElementHandler m_VarHandler;
  private OixsElementHandler m_AssocDepNameHandler;
  
  /**
   * Name of the CONST being read. The ID and VAL handlers do nothing while it is null.
   */
  private String m_sConst = null;
  /**
   * Name of the VAR being read, used by the ASSOC_DEP handler to find its variable.
   */
  private String m_sVar = null;

  private OiisCompContext	m_oContext;
  
  /**
   * Current platform ID, computed once for the class. Platform-specific IDs and values for other
   * platforms are dropped unless m_bLoadAllConstants is set.
   */
  private static final int s_iCurrPlatform = OiixPlatform.getCurrentPlatform();

  private OiixJarResourceBundle m_jrb;
  private boolean m_bLoadAllConstants = false;

  OiisIdentifiersXMLHandler(OiisCompContext oContext, OiixJarResourceBundle jrb,
                            boolean bLoadAllConstants)
        throws SAXException
  {
    m_htIdentifiers = new Hashtable();
    m_oContext = oContext;
    m_jrb = jrb;
    m_bLoadAllConstants = bLoadAllConstants;
  }
  
  /**
   * Returns the root of the handler tree. The nesting each handler expects is set by the
   * addChildHandler calls below.
   */
  public OixsElementHandler createElementHandlers()
  {
    // components
    m_IdentifiersHandler = new OixsElementHandler("IDENTIFIERS");
    
    m_ConstantsHandler = new OiisConstsVarsHandler("CONSTS");
    m_ConstHandler = new OiisConstantHandler("CONST");
    m_TransIdHandler = new OixsElementHandler("TRANSID");
    m_IDHandler = new OiisIDHandler("ID");
    m_ValHandler = new OiisValHandler("VAL");
    
    m_VariablesHandler = new OiisConstsVarsHandler("CONSTS");
    m_VarHandler = new OiisVarHandler("VAR");
    m_AssocDepNameHandler = new OiisAssocDepNameHandler("ASSOC_DEP");
    
    m_IdentifiersHandler.addChildHandler("CONSTS", m_ConstantsHandler);
    m_IdentifiersHandler.addChildHandler("VARS", m_VariablesHandler);
    
    m_ConstantsHandler.addChildHandler("CONST", m_ConstHandler);
    m_ConstHandler.addChildHandler("TRANSID", m_TransIdHandler);
    m_ConstHandler.addChildHandler("VAL", m_ValHandler);
    m_TransIdHandler.addChildHandler("ID", m_IDHandler);
    m_VariablesHandler.addChildHandler("VAR", m_VarHandler);
    m_VarHandler.addChildHandler("ASSOC_DEP", m_AssocDepNameHandler);
    
    
    return m_IdentifiersHandler;
  }
  
  /**
   * Reads a T/F attribute. Null (attribute absent) yields the default b, "T" in any case yields
   * true, and any other text, such as "F" or "yes", yields false.
   */
  boolean getBoolFromString(String s, boolean b)
  {
    if(s != null)
    {
      if(s.equalsIgnoreCase("T"))
        return true;
      return false;
    }
    else
      return b;
  }
  
  /**
   * Parses a bracketed list: "[1,2,3]" loses its first and last characters and splits into 1, 2,
   * 3. A token that is not a plain integer, such as " 2" with a space, is reported and makes the
   * result null. A string shorter than two characters throws StringIndexOutOfBoundsException.
   */
  Vector getIntVectorFromString(String str)
  {
    String s = str.substring(1,str.length() -1);
    
    StringTokenizer st = new StringTokenizer(s, ",");
    Vector v = new Vector(st.countTokens());
    
    while(st.hasMoreTokens())
    {
      String _s = st.nextToken();
      
      try
      {
        int i = Integer.parseInt(_s);
        v.addElement(new Integer(i));
      }
      catch(NumberFormatException nfe)
      {
        System.err.println("Identifiers.xml encountered " + "'" + _s + "'" 
                           + " in platform array of dependee var" +
                           " association.");
        return null;
      }
    }
    
    return v;
  }

  /**
   * Installs a fresh constants container of the given size, replacing any the context held.
   */
  void createConstantObject(int size)
  {
    m_oContext.setConstants(new OiisCompConstants(size));
  }
  
  /////////////////////////////////////////////////////////////////////////
  //
  //   C O N S T A N T S   &   V A R I A B L E S   H A N D L E R S
  //
  /////////////////////////////////////////////////////////////////////////
  class OiisConstsVarsHandler extends OixsElementHandler
  {
    int m_size;

    OiisConstsVarsHandler(String s)
    {
      super(s);
    }

    /**
     * Reads SIZE for both CONSTS and VARS. A missing or non-numeric SIZE raises
     * NumberFormatException, which is printed; m_size then keeps its previous value (0 at first)
     * and no container is created.
     */
    public void onStart(String name, AttributeList attrList)
    {
      // Only a CONSTS element creates the constants object.
      
      try
      {
        String temp = attrList.getValue("SIZE");
        m_size = Integer.parseInt(temp);
      
        if(name.equalsIgnoreCase("CONSTS"))
          createConstantObject(m_size);
      }
      catch(NumberFormatException nfe)
      {
        nfe.printStackTrace();
      }
      
    }
    public void onEnd(String name)
    { } 
    public int getSize() { return m_size; }
    
  }

  /////////////////////////////////////////////////////////////////////////
  //
  //   C O N S T A N T   H A N D L E R 
  //
  /////////////////////////////////////////////////////////////////////////
  class OiisConstantHandler extends OixsElementHandler
  {
    OiisConstantHandler(String s)
    {
      super(s);
    }

    /**
     * GEN defaults to true, giving a generic constant, while GEN="F" gives a platform-specific one
     * whose IDs and values the ID and VAL handlers set per platform. The constant is stored under
     * its name so those handlers can find it through m_sConst.
     */
    public void onStart(String name, AttributeList attrList)
    {
      m_sConst = attrList.getValue("NAME"); 
      String ConsantName = m_sConst;
      
      int iTypeID = OiisDataTypes.getTypeID(attrList.getValue("TYPE"));
      
      String temp = attrList.getValue("GEN"); 
      boolean bGen = getBoolFromString(temp,true);
      
      temp = attrList.getValue("TRANS");
      boolean bTrans = getBoolFromString(temp,false);

      OiisGenericConstant gc;

      if(bGen)
      {
        gc = new OiisGenericConstant(m_sConst, iTypeID);
      }
      else
      {
        gc = new OiisPlatformSpecificConstant(m_sConst, iTypeID);
      }

      gc.setResourceBundle(m_jrb);

      m_oContext.addConstant(gc);
      m_htIdentifiers.put(m_sConst,gc);
    }
    public void onEnd()
    {
      // Mark the end of this constant.
      // By making the const name as null.
      // This constant is no longer the current constant whose details
      // (transaction, ID and value) can come through the file.
      m_sConst = null;
    }
    
  }

  /////////////////////////////////////////////////////////////////////////
  //
  //   I D   H A N D L E R 
  //
  /////////////////////////////////////////////////////////////////////////
  class OiisIDHandler extends OixsElementHandler
  {
    OiisIDHandler(String s)
    {
      super(s);
    }

    /**
     * Sets the constant's ID from NAME. PLAT="ALL" sets the single ID; any other name is mapped to
     * a platform ID and set only for the current platform, or for every platform when
     * m_bLoadAllConstants is set. That branch casts to the platform-specific type, so it relies on
     * GEN="F". PLAT must be present, since it is dereferenced. OiisConstantException is printed
     * and parsing goes on.
     */
    public void onStart(String name, AttributeList attrList)
    {
      // Just check if we got a value
      if(m_sConst == null)
        return ;
      
      Object o = m_htIdentifiers.get(m_sConst);

      if((o == null) || !(o instanceof OiisGenericConstant))
        return;
      else
      {
        OiisGenericConstant gc = (OiisGenericConstant)o;
        if(gc == null)
          return;

        String p = attrList.getValue("PLAT");
        String i = attrList.getValue("NAME");

        try
        {
          if(p.equalsIgnoreCase("ALL"))
            gc.setID(i);
          else
          {
            int iPlat = OiixPlatform.getPlatformIDFromCommonName(p);
            if(m_bLoadAllConstants || (s_iCurrPlatform == iPlat))
            {
              OiisPlatformSpecificConstant psc = (OiisPlatformSpecificConstant)gc;
              psc.setID(iPlat,i);
            }
          }
        }
        catch(OiisConstantException ce)
        {
          System.err.println(ce.getMessage());
        }
        
        return;
      }
    }
    public void onEnd()
    { }
  }

  /////////////////////////////////////////////////////////////////////////
  //
  //   V A L   H A N D L E R 
  //
  /////////////////////////////////////////////////////////////////////////
  class OiisValHandler extends OixsElementHandler
  {
    String m_sPlat;

    OiisValHandler(String s)
    {
      super(s);
    }

    /**
     * Converts VALUE to the constant's declared type: escapes are expanded first, then
     * OiisDataTypes converts the text using the type name looked up from the type ID. PLAT="ALL"
     * sets the shared value. Otherwise the value is stored per platform, with the same platform
     * filter and cast as IDs.
     */
    public void onStart(String name, AttributeList attrList)
    {
      // Just check if we got a value  
      if(m_sConst == null)
        return ;
      
      Object o = m_htIdentifiers.get(m_sConst);
      
      if((o == null) || !(o instanceof OiisGenericConstant))
        return ;
      else
      {
        OiisGenericConstant gc = (OiisGenericConstant)o;
        if(gc == null)
          return ;

        m_sPlat = attrList.getValue("PLAT");
        String value = attrList.getValue("VALUE");
        String sValue = replaceSpecialChars(value);
        
        int iPlat = Integer.MIN_VALUE;
        int iTypeID = gc.getType();
        String sType = OiisDataTypes.findTypeWithID(iTypeID).getName();
        
        Object valueObject = OiisDataTypes.getValueObject(sValue,sType);
        
        if(m_sPlat != null && m_sPlat.equalsIgnoreCase("ALL"))
        {
          try
          {
            gc.setValue(valueObject);
          }
          catch(OiisConstantException ce)
          {
            ce.printStackTrace();
          }
        }
        else
        {
          iPlat = OiixPlatform.getPlatformIDFromCommonName(m_sPlat);
          if(m_bLoadAllConstants || (s_iCurrPlatform == iPlat))
          {
            OiisPlatformSpecificConstant psc = (OiisPlatformSpecificConstant)gc;
            psc.setValue(iPlat,valueObject);
          }
        }
      }
    }

    public void onEnd()
    {
      // Mark the end of this constant.
      // By making the const name as null.
      // This constant is no longer the current constant whose details
      // (transaction, ID and value) can come through the file.
      m_sConst = null;
    }

    /**
     * Expands the escapes \n, \t, \r, \" and \\; for example the characters a, \, n, b become a,
     * newline, b. A backslash before any other character, or at the very end, is copied as is and
     * the next character is handled normally, so "\q" stays "\q".
     */
    public String replaceSpecialChars(String s)
    {
      String temp = s;
      
      int iLen = temp.length();
      int i;

      StringBuffer sb = new StringBuffer("");
      
      for(i = 0;i < iLen; i++)
      {
        if(temp.charAt(i) == '\\')
        {
          if(temp.length() >= (i + 2))
          {
            if(temp.charAt(i+1) == 'n')
            {
              sb.append("\n");
              ++i;
            }
            else if(temp.charAt(i+1) == 't')
            {
              sb.append("\t");
              ++i;
            }
            else if(temp.charAt(i+1) == '\\')
            {
              sb.append("\\");
              ++i;
            }
            else if(temp.charAt(i+1) == '"')
            {
              sb.append("\"");
              ++i;
            }
            else if(temp.charAt(i+1) == 'r')
            {
              sb.append("\r");
              ++i;
            }
            else
            {
              sb.append("\\");
            }
          }
          else
          {
            sb.append("\\");
          }
        }
        else
        {
          sb.append(temp.charAt(i));
        }
      }
      
      return sb.toString();
    }
  }
  
  /////////////////////////////////////////////////////////////////////////
  //
  //   V A R   H A N D L E R 
  //
  /////////////////////////////////////////////////////////////////////////
  class OiisVarHandler extends OixsElementHandler
  {
    OiisVarHandler(String s)
    {
      super(s);
    }
    
    /**
     * SEC, CALC, EXP, VALDN and GEN_RES default to true when absent, and CLONE defaults to false.
     * The variable is built by the context, then added to it and stored under its name for
     * ASSOC_DEP children.
     */
    public void onStart(String name, AttributeList attrList)
    {
      m_sVar = attrList.getValue("NAME");

      int iTypeID = OiisDataTypes.getTypeID(attrList.getValue("TYPE"));
      String DescID = attrList.getValue("DESC_ID");
      
      String temp = attrList.getValue("SEC"); 
      boolean bSec = getBoolFromString(temp,true);
      
      temp = attrList.getValue("CALC");
      boolean bCalc = getBoolFromString(temp,true);
      
      temp = attrList.getValue("EXP");
      boolean bExp = getBoolFromString(temp,true);
      
      temp = attrList.getValue("VALDN");
      boolean bValDN = getBoolFromString(temp,true);      

      OiisVariable ov = m_oContext.createVariable(m_oContext, m_sVar, DescID,
                            iTypeID, bExp, bSec, bCalc, bValDN);

      temp = attrList.getValue("GEN_RES");
      ov.setGenerateRSP(getBoolFromString(temp, true));
      
      temp = attrList.getValue("CLONE");
      boolean bClone = getBoolFromString(temp, false);
      ov.setComputeAtClone(bClone);
      
      // If the compute-at-clone is true, then no 
      // need to get the Derived var names.
      
      if(!bClone)
      {
        temp = attrList.getValue("DERIVED_VARS");
        
        // StringTokenizer skips empty fields but keeps spaces, so "A,,B" gives [A, B] and "A, B"
        // gives [A, " B"].
        if(null != temp && !temp.equals(""))
        {
          StringTokenizer st = new StringTokenizer(temp, ",");
          Vector v = new Vector(st.countTokens());
          
          while(st.hasMoreTokens())
          {
            String _s = st.nextToken();
            v.addElement(_s);
          }

          ov.setDerivedVarNames(v);
        }
      }
      
      m_oContext.addVariable(ov);
      m_htIdentifiers.put(m_sVar,ov);
    }
    public void onEnd()
    {
      // Mark the end of this variable.
      // By making the var name as null.
      m_sVar = null;
    }
  }
  
  /////////////////////////////////////////////////////////////////////////
  //
  //   A S S O C   D E P   N A M E   H A N D L E R 
  //
  /////////////////////////////////////////////////////////////////////////
  class OiisAssocDepNameHandler extends OixsElementHandler
  {
    OiisAssocDepNameHandler(String s)
    {
      super(s);
    }
    /**
     * Attaches a dependency to the current variable, and only when the table holds an OiisVariable
     * under m_sVar. The dependee comes from NAME, VERSION and PLATS; PLATS is parsed by
     * getIntVectorFromString and is null when malformed. ASSOC is passed to the child element.
     */
    public void onStart(String name, AttributeList attrList)
    {
      if(m_htIdentifiers.get(m_sVar) == null 
         || !(m_htIdentifiers.get(m_sVar) instanceof OiisVariable))
        return;
      else
      {
        OiisVariable ov = (OiisVariable)m_htIdentifiers.get(m_sVar);
        String sDepName = attrList.getValue("NAME");
        String sVersion = attrList.getValue("VERSION");
        String sPlats = attrList.getValue("PLATS");
        String sAssoc = attrList.getValue("ASSOC");

        Vector v = getIntVectorFromString(sPlats);
       
        OiiiVersion version = new OiiiVersion(sVersion);
        OiiiCompInstallID instID = new OiiiCompInstallID(sDepName, version, v);
        
        // share
        OiiiCompIDPool pool = OiiiCompIDPool.getInstance();
        // The pool returns the instance to use in place of the new one, so equal IDs can share an
        // object. The platform list is then optimized on that returned instance.
        instID = pool.get(instID);
        instID.optimizePlatList();
        
        OiisChildVarElem cve = new OiisChildVarElem(instID,sAssoc,true);
 
        ov.setChildVarElem(cve);
      }
    }
  }
}
