/*
 * Panel that shows a heading, a location line and a word-wrapped description for one inventory
 * item. setInfo swaps in another item. The constructor creates both value labels empty and then
 * fills them from the given item.
 */
package oracle.sysman.oii.oiif.oiifd;

import java.awt.BorderLayout;

import oracle.ewt.EwtComponent;
import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.oii.oiif.oiifm.OiifmInfo;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * The details under the inventory tree: the location and description of the selected item.
 */
public class OiifdInvInfoPanel extends EwtComponent
{
    private LWLabel        m_location;
    private MultiLineLabel m_description;

    public OiifdInvInfoPanel(OiifmInfo info)
    {
        setLayout(new BorderLayout(5, 5));
        add(new LWLabel(OiixResourceBundle.getString("S_INV_PROD_INFO_LABEL")), BorderLayout.NORTH);

        EwtContainer details = new EwtContainer();
        details.setLayout(new BorderLayout(5, 5));
        m_location = new LWLabel("");
        details.add(m_location, BorderLayout.NORTH);
        m_description = new MultiLineLabel(WordWrapper.getTextWrapper(), "");
        m_description.setPreferredAspectRatio(0);
        details.add(m_description, BorderLayout.CENTER);
        add(details, BorderLayout.CENTER);

        // Called last because setInfo writes into the two labels created just above.
        setInfo(info);
    }

    public void setInfo(OiifmInfo info)
    {
        // A null item or a null field shows as empty text, so setInfo(null) clears the description
        // but still shows the location prefix.
        String loc = (info != null && info.loc != null) ? info.loc : "";
        String desc = (info != null && info.desc != null) ? info.desc : "";
        m_location.setText(OiixResourceBundle.getString("S_INV_LOCATION_LABEL") + loc);
        m_description.setText(desc);
    }
}
