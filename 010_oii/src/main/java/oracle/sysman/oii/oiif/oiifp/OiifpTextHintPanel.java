/*
 * Builds a panel with a labelled text field above a word-wrapped hint label, all placed by one
 * GridBagLayout; setText and getText read and write that field. The constructor puts this panel in
 * the first row of a two-row GridLayout and adds nothing more, so the second row stays empty.
 */
package oracle.sysman.oii.oiif.oiifp;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;

import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.WordWrapper;

// A panel containing a text-entry field and a multi-line hint label

public class OiifpTextHintPanel extends LWContainer
{
	
	private LWTextField m_textField;
	private MultiLineLabel m_hintLabel; // Wraps text to fit display area.

	// CTOR
	
	public OiifpTextHintPanel(String initialText, String textLabel, String hint, 
							  boolean fixedWidth)
	{
		((Container) this).setLayout(new GridLayout(2,1));
		
		((Container) this).add(getTextPanel(initialText, textLabel, hint, fixedWidth));
		
		
	}
		
	// Non-public methods
	
	private LWContainer getTextPanel(String initialText, String textLabel, String hint, 
									 boolean fixedWidth)
	{
		
		LWContainer textPanel = new LWContainer();

		GridBagLayout layout = new GridBagLayout(); 
		((Container) textPanel).setLayout(layout);
		// This one constraints object is reused for all four components, so each keeps every
		// setting not reset before it, including gridx 2 when fixedWidth is true.
		GridBagConstraints useCons = new GridBagConstraints();
		useCons.fill = GridBagConstraints.HORIZONTAL;
		useCons.anchor = GridBagConstraints.NORTHWEST;
		useCons.weighty = 0.0;
		if (fixedWidth)
			useCons.gridx = 2;
		useCons.weightx = (fixedWidth ? 1.0 : 0.0);
		useCons.gridwidth = (fixedWidth ? 2 : 1);
		LWLabel tDesc = new LWLabel(textLabel);
		layout.setConstraints(tDesc, useCons);
		((Container) textPanel).add(tDesc);
		
		// With fixedWidth, the label has weight 1 and the field 2, so the field takes two thirds
		// of any extra width. Without it, the label has weight 0 and the field takes all of it.
		useCons.weightx = 2;
		useCons.gridwidth = GridBagConstraints.REMAINDER; // End of row
		m_textField = new LWTextField(initialText);
		layout.setConstraints(m_textField, useCons);
		((Container) textPanel).add(m_textField);
	
		// The empty spacer takes the label's weight and width, so the hint below lines up under
		// the text field.
		useCons.weightx = (fixedWidth ? 1.0 : 0.0);
		useCons.gridwidth = (fixedWidth ? 2 : 1);
		LWContainer spacer = new LWContainer();
		layout.setConstraints(spacer, useCons);
		((Container) textPanel).add(spacer);
    		
		useCons.weightx = 2;
		// gridheight REMAINDER makes the hint the last cell in its column. Its gridwidth is still
		// the 1 or 2 set for the spacer.
		useCons.gridheight = GridBagConstraints.REMAINDER; // End of col
		m_hintLabel = new MultiLineLabel(
                  WordWrapper.getTextWrapper(), hint);
		layout.setConstraints(m_hintLabel, useCons);
		((Container) textPanel).add(m_hintLabel);
		  
		return textPanel;
		 
	}
	
	// Public methods
	
	public void setText(String text)
	{
		m_textField.setText(text);
	}
	
	public String getText()
	{
		return m_textField.getText();
	}

}
