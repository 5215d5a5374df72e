/*
 * Builds an XML request from the parameters held in the superclass's parameter vector and posts it
 * over a URL connection, returning the reply stream. addParameter wraps ints, longs, booleans and
 * strings in OiigXmlSimpleParamHolder and stores any other object as given. sendRequest writes the
 * OSPUBREQ opening tag, every parameter in insertion order and the closing tag, then flushes and
 * closes the output before it opens the input. The optional progress control is checked before
 * connecting, before writing and before reading the reply, and the optional listener hears of
 * success or failure in each phase.
 */
package oracle.sysman.oii.oiig;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.URL;
import java.net.URLConnection;
import java.util.Enumeration;

import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiif.oiifb.OiifbProgressControl;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oix.oixw.OixwXmlWriterOps;
import oracle.sysman.oix.oixx.OixxLoggingPrintWriter;

public class OiigXmlRequest extends OiigRequest
{

    public OiigXmlRequest()
    {
        super();
    }
    
    /**
     * The ID is set only after the superclass is built, so it overrides whatever default the
     * superclass gives.
     */
    public OiigXmlRequest(int p_Id)
    {
        super();
        setID(p_Id);
    }
    

    public void reinitialize()
    {
        // Resets the ID to -1 and, through setSize(0), drops every stored parameter so the same
        // object can carry a new request.
        setID(-1);
        getParametersVector().setSize(0);
    }
    
    // Client can add elements that know how to write themselves in XML format
    // If the element does not know how to write itself in XML, then it can use 
    // one of the other addParameter methods.
    public void addParameter( int value)
    {
        // Just wrap the value and add
        OiigXmlSimpleParamHolder p = new OiigXmlSimpleParamHolder(value);
        getParametersVector().addElement(p);
    }
    
    public void addParameter( long value)
    {

        // Just wrap the value and add
        OiigXmlSimpleParamHolder p = new OiigXmlSimpleParamHolder(value);
        getParametersVector().addElement(p);
    }
    
    public void addParameter( boolean value)
    {

        // Just wrap the value and add
        OiigXmlSimpleParamHolder p = new OiigXmlSimpleParamHolder(value);
        getParametersVector().addElement(p);
    }
    
    public void addParameter(String value)
    {

        // Just wrap the value and add
        OiigXmlSimpleParamHolder p = new OiigXmlSimpleParamHolder(value);
        getParametersVector().addElement(p);
    }
    
    /**
     * Stored unwrapped; writeParameters puts PARAM tags around it and leaves the body to
     * OixwXmlWriterOps.writeXmlForm.
     */
    public void addParameter(Object param)
    {
        getParametersVector().addElement(param);
    }
    
    public void addElement(Object param)
    {
        getParametersVector().addElement(param);
    }
    public void writeHeader(PrintWriter sock)
    {
        sock.println("<OSPUBREQ>");
    }
    
    public void writeEnd(PrintWriter sock)
    {
        sock.println("</OSPUBREQ>");
    }
    
    public InputStream sendRequest(String serverURL)
        throws OiigSendRequestFailException
    {
        return sendRequest(serverURL, null, null);
    }
    
    /**
     * Works in two phases, sending and then reading the reply; the listener and progress control
     * may both be null.
     */
    public InputStream sendRequest(String serverURL, OiigRequestStatusListener listener, OiifbProgressControl psCtrl)
        throws OiigSendRequestFailException
    {
        InputStream ins  = null;
        URLConnection uConn = null;
        OutputStream os = null;
        PrintWriter sock = null;
        String query = null;

        try
            {           
            checkCancel( psCtrl );

            query = getQueryString(serverURL);
            
            URL url = new URL(query);        
            uConn = url.openConnection();                

            uConn.setDoInput(true);
            uConn.setDoOutput(true);
            os = uConn.getOutputStream();
            
            sock = new PrintWriter(os);
            // Boolean.getBoolean is true only when the LOGSTREAMS system property equals "true";
            // the writer is then wrapped so that the request text also goes to the log file.
            if (java.lang.Boolean.getBoolean("LOGSTREAMS"))
                {
                String loggingFilename = OiixPathOps.getNativeForm("/tmp/requests.log");
                sock = new OixxLoggingPrintWriter(loggingFilename, "sendRequest in " + this.getClass(), sock);
                }
        
            checkCancel( psCtrl );
            
            writeHeader(sock);

            writeParameters(sock);
            writeEnd(sock);
                   
            // Reached only after the header, every parameter and the end tag have been written
            // without an exception.
            if ( listener != null ) { listener.onSendComplete(); }
 
            }                
        catch (Exception e)
                {
                if ( listener != null ) { listener.onErrorDuringSend(e); }

                // Any failure here, a cancellation included, reaches the caller as
                // OiigSendRequestFailException carrying only the message text.
                throw new OiigSendRequestFailException(e.getMessage());
                }
        finally
                {
                try
                        {
                        if ( null != sock ) 
                                {
                                // The PrintWriter buffers its output, so it must be flushed before
                                // os is closed or the request body could be lost; any error during
                                // this cleanup is ignored.
                                sock.flush();
                                }

                        if ( null != os ) { os.close(); }
                        }
                catch (Exception e)
                        { /* ignored */ }
                }
               
        // Runs only when the send phase did not throw, so uConn is set here; the caller owns the
        // returned stream and must close it.
        try
            {
            checkCancel( psCtrl );

            ins = uConn.getInputStream();
            return ins;
            }
        catch ( Exception e )
            {
            if ( listener != null ) { listener.onErrorDuringReply(e); }
    
            throw new OiigSendRequestFailException(e.getMessage());
            }
    }
    
    private void checkCancel (OiifbProgressControl psCtrl)
        throws OiifbCancelException
    {
        // A null control never cancels, and neither does one whose canContinue returns true.
        if ( null != psCtrl && !psCtrl.canContinue() )
            {
            throw new OiifbCancelException("User cancelled", true);
            }	
    }
    
    public void writeParameters(PrintWriter sock)
        throws Exception
    {
        Enumeration params = getParametersVector().elements();
        while (params.hasMoreElements())
        {

            Object ob = params.nextElement();
            // For example, addParameter(5) writes <PARAM VALUE="5"> and then </PARAM>.
            if ( ob instanceof OiigXmlSimpleParamHolder )
                {
                // Simple holders write their own PARAM tags
                OixwXmlWriterOps.writeXmlForm(ob, sock);
                }
            else
                {
                 sock.println("<PARAM>");
         
                OixwXmlWriterOps.writeXmlForm(ob, sock);

                sock.println("</PARAM>");
                }
        }
    }

    public String toString()
    {
        return("OiigXmlRequest");
    }
    
    private static final boolean s_debug 		  = false;
    private static final int     s_debugCategory  = 2048;

}
//end class OiigXmlRequest
