/*
 * Non-modal status window shown while help topics print. It has a localized label and a cancel
 * button. The caller's listener is wired to the button and, through CloseCancelListener, to the
 * window's close event, so both routes run the same cancel action. setStatusLabel appends a topic
 * title to the base label text loaded at construction.
 */
package oracle.help.htmlBrowser.print;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.util.WindowUtils;
import oracle.help.common.util.LocaleUtils;
import oracle.help.common.util.MnemonicUtils;

public class PrintStatusDialog extends BufferedDialog
{
    private LWButton            _cancelButton   = null;
    private LWLabel             _statusLabel    = null;
    private String              _statusString   = null;
    private ActionListener      _cancelListener = null;

    private static String GENERIC_RESOURCE_BUNDLE = "oracle.help.resource.Generic";
    
    public PrintStatusDialog(Frame parentFrame, ActionListener cancelListener)
    {
        // The false argument makes the dialog non-modal, so the printing code that shows it keeps
        // running while it is visible.
        super(parentFrame, false);
        
        //  Load up the resource bundle for the dialog strings
        ResourceBundle overallResources = ResourceBundle.getBundle(GENERIC_RESOURCE_BUNDLE,
                                                                   LocaleUtils.getLocale());

        // All three strings come from the Generic bundle for the current help locale; a missing
        // key makes getString throw MissingResourceException and the dialog is not built.
        this.setTitle(overallResources.getString("topicDisplay.browserTopicPrinter.title"));
        this.setLayout(new BorderLayout(10, 10));

        //  Prepare our overall panel
        LWContainer overallPanel = new LWContainer();
        overallPanel.setLayout(new BorderLayout(5, 5));

        //  Make the border around our print status dialog
        overallPanel.setBorderPainter(new FixedBorderPainter(5, 5, 5, 5));

        //  Put our cancel button on the right
        //  Set up my button
        _cancelButton = MnemonicUtils.createButton(overallResources.getString("topicDisplay.browserTopicPrinter.cancel"));
        // The listener is stored so the window-close handler can call it; with a null listener
        // neither the button nor closing the window cancels anything.
        _cancelListener = cancelListener;
        if (null != _cancelListener)
        {
             _cancelButton.addActionListener(_cancelListener);
        }
        // The window close box is routed to the same cancel action as the button.
        addWindowListener(new CloseCancelListener(this));

        //  Put our status label (informing the user of what URL we're printing) in the center
        _statusString = overallResources.getString("topicDisplay.browserTopicPrinter.label");
        _statusLabel  = MnemonicUtils.createLabel(_statusString);
     
        overallPanel.add(_cancelButton, BorderLayout.EAST);
        overallPanel.add(_statusLabel, BorderLayout.CENTER);
        
        add(overallPanel, BorderLayout.SOUTH);

        //  Pack & size
        this.pack();
        // Runs after pack, so the fixed 375x75 size replaces the packed size.
        this.setSize(375, 75);

        //  Validate
        this.validate();

        setResizable(false);

        // Centering comes after the final size is set, so the 375x75 bounds are used for
        // placement.
        WindowUtils.centerWindow(this);
    }

    /**
     * Always builds from the base string rather than the current text, so each call replaces the
     * previous title instead of appending to it.
     */
    public void setStatusLabel(String newLabelString)
    {
        //  Update the status string
        _statusLabel.setText(_statusString + newLabelString);
    }

    /**
     * Static nested class that reaches the private listener and button fields through the owner
     * reference.
     */
    private static class CloseCancelListener extends WindowAdapter
    {
        private final PrintStatusDialog _dialog;

        CloseCancelListener(PrintStatusDialog owner)
        {
            super();
            _dialog = owner;
        }

        public void windowClosing(WindowEvent e)
        {
            if (null != _dialog._cancelListener)
            {
                // Builds a synthetic ACTION_PERFORMED event with the cancel button as source and
                // an empty command, so the listener sees the same event type as a button press.
                _dialog._cancelListener.actionPerformed(new ActionEvent(_dialog._cancelButton,
                                                                        ActionEvent.ACTION_PERFORMED,
                                                                        ""));
            }
        }
    }
}
