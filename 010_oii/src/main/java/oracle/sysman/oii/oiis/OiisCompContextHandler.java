/*
 * Builds a tree of element handlers: the COMP_CONTEXT root creates a fresh OiisCompContext, and
 * the VAR and CONST handlers under VAR_LIST and CONST_LIST fill it in. The nested handlers write
 * into m_compContext, so each VAR or CONST element must come after its COMP_CONTEXT start, and
 * getCompContext returns the last context started.
 */
package oracle.sysman.oii.oiis;

import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oix.oixs.OixsDefaultHandler;
import oracle.sysman.oix.oixs.OixsElementHandler;

import org.xml.sax.AttributeList;
import org.xml.sax.SAXException;

/**
 * XML handler that reads a component context file, as OiisCompContext.writeXMLContext writes it:
 * COMP_CONTEXT holding VAR_LIST (the variables, the product home among them) and CONST_LIST (the
 * constants, a platform specific one with its value for this platform).
 */
public class OiisCompContextHandler extends OixsDefaultHandler
{
  /**
   * Null until a COMP_CONTEXT element starts; each such start replaces it with a new context.
   */
  private OiisCompContext m_compContext;

  public OiisCompContextHandler() throws SAXException
  {
    super();
  }

  public OiisCompContext getCompContext()
  {
    return m_compContext;
  }

  protected OixsElementHandler createElementHandlers()
  {
    OixsElementHandler root = new OixsElementHandler("COMP_CONTEXT")
    {
      public void onStart(String name, AttributeList attrs)
      {
        // The VAR and CONST handlers use this object, so it has to exist before any nested element
        // is read.
        m_compContext = new OiisCompContext();
      }
    };
    OixsElementHandler varList = new OixsElementHandler("VAR_LIST");
    OixsElementHandler constList = new OixsElementHandler("CONST_LIST");
    root.addChildHandler("VAR_LIST", varList);
    root.addChildHandler("CONST_LIST", constList);

    varList.addChildHandler("VAR", new OixsElementHandler("VAR")
    {
      public void onStart(String name, AttributeList attrs)
      {
        String varName = attrs.getValue("NAME");
        String type = attrs.getValue("TYPE");
        Object value = OiisDataTypes.getValueObject(attrs.getValue("VAL"), type);
        // where the value came from: a clone takes again the values a user gave
        int inputType = OiisVariable.getValueTypeInt(attrs.getValue("USER_INPUT"));
        try
        {
          // The product home is not created here: the code relies on the context already holding
          // that variable. Only its value and input type are set, and a missing VAL keeps the
          // existing home.
          if (OiisCompContext.PROD_HOME_VARNAME.equals(varName))
          {
            if (value != null)
              m_compContext.setProdHome((String) value);
            m_compContext.getVariable(varName).setValueInputType(inputType);
            return;
          }
          // Attributes that are absent read as null, so "T" comparisons make missing flags false.
          OiisVariable var = new OiisVariable(m_compContext, varName);
          var.setValueInputType(inputType);
          var.setType(OiisDataTypes.getTypeID(type));
          var.setDescriptionID(attrs.getValue("DESC_RES_ID"));
          var.setSecure("T".equals(attrs.getValue("SECURE")));
          var.setComputeAtClone("T".equals(attrs.getValue("CLONABLE")));
          // If setting the value throws, addVariable below is never reached, so the variable is
          // not added to the context at all.
          if (value != null)
            var.setVariableValue(value);
          var.setAdvice("T".equals(attrs.getValue("ADV")));
          m_compContext.addVariable(var);
        }
        catch (OiisVarSettingException e)
        {
          // a value that does not fit its type is left unset
        }
      }
    });

    constList.addChildHandler("CONST", new OixsElementHandler("CONST")
    {
      public void onStart(String name, AttributeList attrs)
      {
        String type = attrs.getValue("TYPE");
        int typeID = OiisDataTypes.getTypeID(type);
        String val = attrs.getValue("VAL");
        boolean bTrans = "T".equals(attrs.getValue("TRANS"));
        OiisGenericConstant gc;
        try
        {
          // A platform specific constant gets a value only for the platform doing the read, stored
          // under that platform's id.
          if ("T".equals(attrs.getValue("PLAT_SP")))
          {
            OiisPlatformSpecificConstant psc =
              new OiisPlatformSpecificConstant(attrs.getValue("NAME"), typeID);
            int plat = OiixPlatform.getCurrentPlatform();
            // For a translatable constant, VAL is a resource id rather than a value, so it is
            // stored unconverted with setID.
            if (bTrans)
              psc.setID(plat, val);
            else
              psc.setValue(plat, OiisDataTypes.getValueObject(val, type));
            gc = psc;
          }
          else
          {
            gc = new OiisGenericConstant(attrs.getValue("NAME"), typeID);
            if (bTrans)
              gc.setID(val);
            else
              gc.setValue(OiisDataTypes.getValueObject(val, type));
          }
          // addConstant replaces a constant of the same name, so the last CONST with a repeated
          // NAME wins.
          m_compContext.getCompConstants().addConstant(gc);
        }
        catch (OiisConstantException e)
        {
          // a constant that cannot take its value is left out
        }
      }
    });
    return root;
  }
}
