package oracle.sysman.oii.oiix;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;
import java.awt.GraphicsEnvironment;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * A wizard page's Help button (OiifmGraphicPageHandler.onHelp) hands the page's help details to
 * OiixHelp, which opens the installer help set on the page's topic. Runs under Xvfb.
 */
@Timeout(60)
class OiixHelpTest
{
    @AfterEach
    void close()
    {
        // Disposes the help windows after each test, so their frames do not carry over into the
        // next one.
        OiixHelp.dispose();
    }

    @Test
    void thePageHelpKeyOpensTheInstallerHelpOnItsTopic() throws Exception
    {
        // The test is skipped rather than failed when no display is available.
        org.junit.jupiter.api.Assumptions.assumeFalse(GraphicsEnvironment.isHeadless());
        OiixHelp.addInstHelp();   // as the graphic interface manager does at its start
        OiixHelp.displayHelp(new OiixHelpDetails("OiifwWelcomeWCDE"));

        Frame topic = null;
        // Polls up to 100 times at 100 ms, about 10 s, since the topic window may show only after
        // displayHelp returns.
        for (int i = 0; i < 100 && topic == null; i++)
        {
            for (Frame f : Frame.getFrames())
                if (f.isShowing() && "Help Topic Window".equals(f.getTitle()))
                    topic = f;
            Thread.sleep(100);
        }
        assertNotNull(topic, "no help topic window");
    }
}
