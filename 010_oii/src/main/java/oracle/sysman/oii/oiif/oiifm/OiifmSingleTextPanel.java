/*
 * Builds a wizard panel that shows a wrapped prompt above a single labelled text field, with
 * getters and setters for the prompt, the label text and the field's contents. The prompt goes
 * into the inherited main panel's north area, while the label and the field share one grid row in
 * the inherited dialog panel.
 */
package oracle.sysman.oii.oiif.oiifm;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.oii.oiif.oiifp.OiifpWizPanel;

public class OiifmSingleTextPanel extends OiifpWizPanel
{
    private static final int INSETS = 5;

    protected MultiLineLabel    _prompt;
    protected LWLabel           _textLabel;
    protected LWTextField       _textField;

    public OiifmSingleTextPanel()
    {
        super("");
        _prompt = new MultiLineLabel(WordWrapper.getTextWrapper(), "");
        mainPanel.add(_prompt, BorderLayout.NORTH);

        GridBagLayout gridbag = new GridBagLayout();
        dlgPanel.setLayout(gridbag);

        GridBagConstraints c = new GridBagConstraints();
        c.insets = new Insets(INSETS, INSETS, INSETS, INSETS);
        c.fill = GridBagConstraints.HORIZONTAL;
        c.anchor = GridBagConstraints.NORTHWEST;

        c.weighty = 1.0;
        c.weightx = 0.0;
        // RELATIVE makes the label the next-to-last cell of the row, so the field added with
        // REMAINDER closes the same row; with weightx 0 here and 1.0 for the field, all spare
        // width goes to the field.
        c.gridwidth =GridBagConstraints.RELATIVE;
        _textLabel = new LWLabel("");
        gridbag.setConstraints(_textLabel, c);
        dlgPanel.add(_textLabel);

        c.weightx = 1.0;
        c.gridwidth = GridBagConstraints.REMAINDER;
        _textField = new LWTextField("");
        _textLabel.setLabelFor(_textField);
        gridbag.setConstraints(_textField, c);
        dlgPanel.add(_textField);
    }

    public String getPrompt()
    {
        return _prompt.getText();
    }

    public String getTextLabel()
    {
        return _textLabel.getText();
    }

    public String getTextField()
    {
        return _textField.getText();
    }

    public void setPrompt(String s)
    {
       	invalidate();
       	_prompt.setText(s);
       	validate();
    }

    public void setTextLabel(String s)
    {
       	invalidate();
       	_textLabel.setText(s);
       	validate();
    }

    public void setTextField(String s)
    {
        // A null argument leaves the current field text unchanged instead of clearing it.
        if (s != null)
        {
            _textField.setText(s);
        }
    }
}
