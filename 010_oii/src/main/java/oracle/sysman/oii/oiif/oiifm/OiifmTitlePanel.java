/*
 * Lays out a title component above a content component in one container, with an accessible
 * context that reports the group-box role and takes its name from the title's own accessible name.
 * Only the two-argument constructor sets the BorderLayout and adds both components. The setters
 * just swap the stored references that the getters and the accessible name read.
 */
package oracle.sysman.oii.oiif.oiifm;

import java.awt.BorderLayout;
import java.awt.Container;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;

import oracle.ewt.access.AccessibleLWComponent;
import oracle.ewt.access.OracleAccessibleRole;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWContainer;

public class OiifmTitlePanel extends LWContainer
{
    private LWComponent m_title;
    private LWComponent m_content;

    // create a bare minimum title panel so that the title and content
    // can be set later.
    public  OiifmTitlePanel()
    {

    }
    //
    // constructor
    //
    public OiifmTitlePanel(LWComponent title, LWComponent content)
    {
        m_title = title;
        m_content = content;
        // A gap of 5 pixels between columns and 10 between rows separates the title from the
        // content; the layout must be in place before init adds the components by region.
        this.setLayout(new BorderLayout(5, 10));
        init();
    }

    //
    // setTitle method
    //
    public void setTitle(LWComponent title)
    {
        // Only the field changes and the component shown in the layout stays as it was, though the
        // accessible name follows the new title.
        m_title = title;
    }

    //
    // setContent method
    //
    public void setContent(LWComponent content)
    {
        m_content = content;
    }

    //
    // getTitle method
    //
    public LWComponent getTitle()
    {
        return m_title;
    }

    //
    // getContent method
    //
    public LWComponent getContent()
    {
        return m_content;
    }

    //
    // Create the AccessibleContext associated with this LWContainer
    //
    protected AccessibleContext createAccessibleContext()
    {
        return (new AccessibleTitlePanel(this, this));
    }


    //
    // Initialize.
    //
    private void init()
    {
        this.add(m_title, BorderLayout.NORTH);
        this.add(m_content, BorderLayout.CENTER);
    }

    private static class AccessibleTitlePanel extends AccessibleLWComponent
    {

        public AccessibleTitlePanel(OiifmTitlePanel owner, OiifmTitlePanel panel)
        {
            super(panel);
            this.owner = owner;
            m_panel = panel;
        }

        public String getAccessibleName() {
            return owner.getTitle().getAccessibleContext().getAccessibleName();
        }

        public AccessibleRole getAccessibleRole() {
            return OracleAccessibleRole.GROUP_BOX;
        }
        OiifmTitlePanel m_panel;
        private final OiifmTitlePanel owner;
    }
}
