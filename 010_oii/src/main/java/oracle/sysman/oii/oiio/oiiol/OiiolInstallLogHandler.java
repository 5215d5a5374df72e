/*
 * Parses an ACTION_LIST document whose ACTION children are handled by an OiiolActionEntryHandler
 * that adds entries to a vector. startDocument creates a fresh vector for each parse and passes it
 * to that handler, so the handler must already exist from createElementHandlers. getActionEntries
 * returns the vector of the latest parse.
 */
package oracle.sysman.oii.oiio.oiiol;

import java.util.Vector;

import oracle.sysman.oix.oixs.OixsDefaultHandler;
import oracle.sysman.oix.oixs.OixsElementHandler;

import org.xml.sax.SAXException;

class OiiolInstallLogHandler extends OixsDefaultHandler
{
  public OiiolInstallLogHandler() throws SAXException
  {
  }

  /**
   * Replaced at each startDocument, so the entries of an earlier parse are not mixed in.
   */
  private Vector m_vActionEntries;

  private OiiolActionEntryHandler m_actionEntryHandler;

  public void startDocument() throws SAXException
  {
    m_vActionEntries = new Vector();
    m_actionEntryHandler.setEntriesVector(m_vActionEntries);

  }

  public Vector getActionEntries()
  {
    return m_vActionEntries;
  }

  protected OixsElementHandler createElementHandlers()
  {
    OixsElementHandler acts = new OixsElementHandler("ACTION_LIST");


    m_actionEntryHandler = new OiiolActionEntryHandler("ACTION");
    acts.addChildHandler("ACTION", m_actionEntryHandler);


    return acts;
  }

  public void endDocument() throws SAXException
  {
  }
}
