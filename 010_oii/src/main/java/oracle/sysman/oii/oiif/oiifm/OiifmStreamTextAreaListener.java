/*
 * Mirrors the growing contents of a buffer output stream into a details text area. The constructor
 * appends what the buffer already holds, starts a background updater thread, then registers itself
 * so the stream reports each new length through newChar. The updater polls that length every 100
 * ms, copies any new characters, normalizes line endings and appends them on the event dispatch
 * thread; stopListening ends the polling, after which the updater detaches the listener from the
 * stream.
 */
package oracle.sysman.oii.oiif.oiifm;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

import oracle.ewt.lwAWT.lwText.LWTextComponent;
import oracle.sysman.oii.oiif.oiifp.OiifpConfigTablePanel;
import oracle.sysman.oii.oiix.OiixBufferOutputStream;
import oracle.sysman.oii.oiix.OiixStreamListener;

public class OiifmStreamTextAreaListener implements OiixStreamListener
{

    /**
     * Count of buffer characters already copied into the text area; after construction only the
     * updater thread advances it.
     */
    private int m_lastLen;
    /**
     * Latest stream length reported through newChar, read by the updater under the listener's
     * lock.
     */
    private int m_curLen;
    private OiixBufferOutputStream m_bos;
    private OiifpConfigTablePanel.DetailsTextArea m_textArea = null;
    private OiifmTextUpdater m_txtUpdater;

    private static final int WIDTH = 550;
    private static final int HEIGHT = 500;

    // Nested Class (inner)

    private class OiifmTextUpdater implements Runnable
    {

        private boolean m_done = false;

        OiifmTextUpdater()
        {
            super();
        }

        /**
         * Both accessors are synchronized so that a done flag set from another thread is seen by
         * the polling loop.
         */
        public synchronized void setDone(boolean done)
        {
            m_done = done;
        }

        private synchronized boolean getDone()
        {
            return m_done;
        }

        // Drops null chars and turns lone carriage returns into newlines.
        private String formatNewlines(String aString)
        {
            StringBuffer buffer = new StringBuffer(aString.length());

            try
            {
                for (int i = 0; i < aString.length(); i++)
                {

                    char ch = aString.charAt(i);
                    switch (ch)
                    {
                    case '\0':
                        continue;
                    // For example, "a\r\nb" keeps only the newline and gives "a\nb", "a\rb" gives
                    // "a\nb", and a trailing "\r" becomes "\n".
                    case '\r':
                        if (((i + 1) >= aString.length())
                                || (aString.charAt(i + 1) != '\n'))
                        {
                            buffer.append('\n');
                        }
                        break;
                    default:
                        buffer.append(ch);
                    }
                }
            }
            catch (Exception e)
            {

            }

            return buffer.toString();
        }

        public void run()
        {
            int len;
            char[] chars;
            long sleepTime = 1L * 100;

            try
            {
                synchronized (m_textArea.getLock())
                {
                    do
                    {
                        // pause every 1/10 second
                        Thread.currentThread().sleep(sleepTime);

                        // see if there are any new chars in the stream output;

                        len = getLength();

                        // Only growth is copied: with 40 characters already copied and a reported
                        // length of 55, getChars(40, 54) is requested and m_lastLen becomes 55, so
                        // the next pass starts after them.
                        if (len > m_lastLen)
                        {
                            // the text has grown
                            chars = m_bos.getChars(m_lastLen, len - 1);
                            final String copyStr = formatNewlines(new String(chars));

                            if (m_textArea != null)
                            {
                                try
                                {
                                    // invokeAndWait runs the append on the event dispatch thread
                                    // and blocks this thread until it finishes, so m_lastLen
                                    // advances only after the text is in the area; a failed append
                                    // is printed and still counted as copied.
                                    SwingUtilities.invokeAndWait(new Runnable()
                                    {
                                        public void run()
                                        {
                                            m_textArea.append(copyStr);
                                        }
                                    });
                                }
                                catch (InvocationTargetException ite)
                                {
                                    ite.printStackTrace();
                                }
                                catch (InterruptedException ie)
                                {
                                    ie.printStackTrace();
                                }

                            }

                            m_lastLen = len;
                        }
                    }
                    while (!getDone());

                } // end of synchronized block

                // detach this listener from the stream once updating is done
                m_bos.resetStreamListener();
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
        }
    }

    //
    // Stream Text Listener Class -
    //
    public OiifmStreamTextAreaListener(OiixBufferOutputStream bos, OiifpConfigTablePanel.DetailsTextArea textArea)
    {
        m_bos = bos;
        m_textArea = textArea;

        // there could already be info in the buffer, so display it right away
        String initialContents = m_bos.getContents();

        if (m_textArea != null)
        {
            m_textArea.append(initialContents); 
        }

        // Both counters start at the initial contents' length, so the updater copies only
        // characters that arrive afterwards.
        m_lastLen = initialContents.length();
        m_curLen = initialContents.length();

        m_txtUpdater = new OiifmTextUpdater();

        // use a thread to seperate the different streams of control
        Thread txtUdaterThread = new Thread(m_txtUpdater);
        txtUdaterThread.start();

        // set the bos stream listener
        m_bos.setStreamListener(this);
    }

    public void stopListening()
    {
        // The loop checks the flag only after its next sleep and copy, so one more batch may still
        // be appended before the thread detaches from the stream.
        m_txtUpdater.setDone(true);
    }

    // synchronized on the listener
    public synchronized void newChar(int streamLen, char newChar)
    {
        // Only the reported length is stored; the character itself is not needed because the
        // updater reads the text back from the buffer.
        m_curLen = streamLen;
    }

    // synchronized on the listener
    public synchronized int getLength()
    {
        return m_curLen;
    }
}
