/*
 * Collects the values its INPUT children parse into a vector for each element, and at the
 * element's end adds that vector as one item to the outer vector from setInputVector. The outer
 * vector thus holds one vector per element, and it must be set before any element ends.
 */
package oracle.sysman.oii.oiio.oiiol;

import java.util.Vector;

import oracle.sysman.oix.oixs.OixsElementHandler;

import org.xml.sax.AttributeList;

public class OiiolLogObjVectorHandler extends OixsElementHandler
{
  private Vector m_logObjects;
  private Vector m_logObjVectorElements;
  private OiiolActionInputHandler m_inputHandler;

  public OiiolLogObjVectorHandler(String elemName)
  {
    super(elemName);
    m_inputHandler = new OiiolActionInputHandler("INPUT");
    this.addChildHandler("INPUT",m_inputHandler);
  }

  public void setInputVector(Vector v)
  {
     this.m_logObjects = v;
  }

  public void onStart(String elemName, AttributeList attrs)
  {
    // A new vector for each element, so the inputs of two elements never share one list.
    m_logObjVectorElements = new Vector();
    m_inputHandler.setInputVector(m_logObjVectorElements);
  }
  
  public void onEnd( String elemName)
  {
    m_logObjects.addElement(m_logObjVectorElements);
  }  
}
