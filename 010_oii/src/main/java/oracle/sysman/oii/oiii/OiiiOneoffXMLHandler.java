package oracle.sysman.oii.oiii;

import java.util.Vector;

import oracle.sysman.oix.oixs.OixsDefaultHandler;
import oracle.sysman.oix.oixs.OixsElementHandler;
import oracle.xml.parser.v2.XMLElement;

import org.xml.sax.SAXException;

/**
 * SAX handler that collects the one-offs of one home from a ONEOFF_LIST document.
 */
class OiiiOneoffXMLHandler extends OixsDefaultHandler
{
	private int m_nHomeIndex;
	private int m_nCompHomeType;
	private int m_nPlatform;
	private OiiiInstallOneoffElementHandler m_handlerOneoff;

	public OiiiOneoffXMLHandler(int nHomeIndex,int nHomeType,int nPlatform) throws SAXException
	{
		m_nHomeIndex = nHomeIndex;
		m_nPlatform = nPlatform;

		// map the home type to the component home type
		switch (nHomeType)
		{
		// Home types other than 0, 1 and 2 leave the component home type at its default of 0.
		case 0:
			m_nCompHomeType = 2;
			break;

		case 1:
			m_nCompHomeType = 3;
			break;

		case 2:
			m_nCompHomeType = 0;
			break;
		}
		
		// the handler may already have been created before the fields
		// above were set, so pass the values on to it
		if (m_handlerOneoff != null)
		{
			m_handlerOneoff.setInventoryPlatform(m_nPlatform);
			m_handlerOneoff.setHomeIndex(m_nHomeIndex);
			m_handlerOneoff.setCompHomeType(m_nCompHomeType);
		}

	}
	
	/**
	 * Creates and returns the ElementHandler for this DefaultHandler.
	 *
	 * @return  The ElementHandler for this DefaultHandler
	 */
	protected OixsElementHandler createElementHandlers()
	{
		// Uses whatever field values are already set. If this runs before the constructor body,
		// the constructor passes the values on afterwards.
		m_handlerOneoff = new OiiiInstallOneoffElementHandler("ONEOFF_LIST");
		m_handlerOneoff.setCompHomeType(m_nCompHomeType);
		m_handlerOneoff.setInventoryPlatform(m_nPlatform);
		m_handlerOneoff.setHomeIndex(m_nHomeIndex);
		return m_handlerOneoff;
	}

	/**
	 * Valid only after createElementHandlers has run; before that the handler is null.
	 */
	Vector getOneoffs()
	{
		return m_handlerOneoff.getOneoffs();
	} 

	XMLElement getUnknownElement()
	{
		return m_handlerOneoff.getUnknownXMLElement();
	}


}// OiiiOneoffXMLHandler
