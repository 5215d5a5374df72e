package oracle.help.topicDisplay.popup;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.layout.EqualRowLayout;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWDataSourceList;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.util.WindowUtils;
import oracle.help.common.AssociativeLink;
import oracle.help.common.Topic;
import oracle.help.common.util.LocaleUtils;
import oracle.help.common.util.MnemonicUtils;

/** This class is a dialog that pops up if an Associative Link is selected. It lists the
    targets of the link and records the chosen topic when the user presses the
    Display button. If the link is null or contains no targets, the dialog
    displays the message 'No Topics'.
*/

public class ALinkPopup extends BufferedDialog implements ActionListener
{

    // private inner class
    private class ALinkListItem
    {
        private String _label;
        private Topic  _topic;

        public ALinkListItem(String label, Topic topic)
        {
            _label = label;
            _topic = topic;
        }

        public String getLabel()
        {
            return (_label);
        }

        public Topic getTopic()
        {
            return (_topic);
        }

        public String toString()
        {
            return (_label);
        }
    }

    // Resource Bundle keys
    private static String GENERIC_RESOURCE_BUNDLE =
        "oracle.help.resource.Generic";
    private static String ALINK_POPUP_TITLE     = "topicDisplay.aLinkPopup.title";
    private static String ALINK_POPUP_PROMPT    = "topicDisplay.aLinkPopup.prompt";
    private static String ALINK_POPUP_DISPLAY   = "topicDisplay.aLinkPopup.display";
    private static String ALINK_POPUP_CANCEL    = "topicDisplay.aLinkPopup.cancel";
    private static String ALINK_POPUP_NOTOPICS  = "topicDisplay.aLinkPopup.notopics";

    // instance fields
    private Topic _selectedTopic;
    private String _noTopicsString;

    private LWButton _cancelButton, _displayButton;
    private LWDataSourceList _list;
    private ArrayOneDDataSource _dataSource;

    /**
     * Modal dialog owned by the frame that contains the given component; it is packed and centred
     * on that component. The point argument is never read here.
     */
    public ALinkPopup(AssociativeLink link, Point point, Component component)
    {
	super(WindowUtils.parentFrame(component), true);

        ResourceBundle rb = ResourceBundle.getBundle(GENERIC_RESOURCE_BUNDLE,
            LocaleUtils.getLocale());

	setTitle(rb.getString(ALINK_POPUP_TITLE));
        _noTopicsString = rb.getString(ALINK_POPUP_NOTOPICS);

	_selectedTopic = null;

	setLayout(new BorderLayout());

	// outer container
	LWContainer outerContainer = new LWContainer();
	outerContainer.setBorderPainter(
	    new FixedBorderPainter(outerContainer.getBorderPainter(),
		8, 8, 8, 8));
	outerContainer.setLayout(new BorderLayout(10,10));

	// add prompt
	LWLabel label = MnemonicUtils.createLabel(rb.getString(ALINK_POPUP_PROMPT));
	outerContainer.add(label, BorderLayout.NORTH);

	// add buttons
	LWContainer buttons = new LWContainer();
	buttons.setLayout(new EqualRowLayout(8, 2, 1));

	_displayButton = MnemonicUtils.createButton(rb.getString(ALINK_POPUP_DISPLAY));
	_displayButton.setLeftmost(true);
	_displayButton.addActionListener(this);
	buttons.add(_displayButton);

	_cancelButton = MnemonicUtils.createButton(rb.getString(ALINK_POPUP_CANCEL));
	_cancelButton.setRightmost(true);
	_cancelButton.addActionListener(this);
	buttons.add(_cancelButton);

	outerContainer.add(buttons, BorderLayout.SOUTH);

	// add list
        _createDataSource(link);
	_list   = new LWDataSourceList(_dataSource);

	_list.addActionListener(this);
	// Preselects the first row so Display works without a click; the list always has at least one
	// row, the "No Topics" row when the link is empty.
	_list.select(0);

	// associate label with list
	label.setLabelFor(_list);

	outerContainer.add(_list, BorderLayout.CENTER);
	add(outerContainer, BorderLayout.CENTER);

	// finished building the dialog
	addWindowListener(WindowUtils.getWindowCloser());

        pack();

	WindowUtils.centerWindow(this, component);
    }

    /**
     * Builds one row per target topic, labelled by the topic's label. A null link, a null topic
     * array or an empty array all give the single "No Topics" row, whose topic is null.
     */
    private void _createDataSource(AssociativeLink link)
    {
        // retrieve all topic labels for associative link and add them to the list
        Vector items = new Vector();

        if (link != null)
        {
            Topic [] topics = link.getTopics();

            if (topics != null)
            {
                for (int i = 0; i < topics.length; i++)
                {
                    Topic topic = topics[i];
                    items.addElement(new ALinkListItem(topic.getLabel(), topic));
                }
            }
        }

        if (items.size() == 0)
        {
            // no topics, disable the button and add the "No Topics" message
            items.addElement(new ALinkListItem(_noTopicsString, null));
            // Stops Display from picking the placeholder row, though a list action on that row
            // still yields a null topic.
            _displayButton.setEnabled(false);
        }

        ALinkListItem [] listItems = new ALinkListItem[items.size()];
        items.copyInto(listItems);

        _dataSource = new ArrayOneDDataSource(listItems);
    }

    /**
     * Hides the dialog for any non-null event, then records the result: Display or a list action
     * stores the selected row's topic (null if nothing is selected or the row is the placeholder),
     * and Cancel stores null.
     */
    public void actionPerformed(ActionEvent event)
    {
	if (event != null)
	{
	    setVisible(false);

            if ((event.getSource() == _displayButton) || (event.getSource() == _list))
            {
                // selected to go to one of the topics
                ALinkListItem item = null;
                int index = _list.getSelectedIndex();

                if (index != -1)
                {
                    // get the object out of the list
                    item = (ALinkListItem) _dataSource.getData(index);
                }

                if (item != null)
                {
                    // we have the object, get the topic
                    _selectedTopic = item.getTopic();
                }
                else
                {
                    _selectedTopic = null;
                }
            }
            else if (event.getSource() == _cancelButton)
            {
                // user pressed cancel, return NULL
                _selectedTopic = null;
            }
        }
    }

    /**
     * Null after Cancel, after closing the window, or when the link had no topics.
     */
    public Topic getSelectedTopic()
    {
            return _selectedTopic;
    }
}
