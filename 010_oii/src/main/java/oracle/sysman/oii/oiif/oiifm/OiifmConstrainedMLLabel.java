/*
 * Makes a multi-line label wrap at the width its parent actually offers. Before each minimum or
 * preferred size query, it takes the parent's width less the parent's insets and, under
 * GridBagLayout, the label's own horizontal constraint insets. It then uses that width for
 * wrapping.
 */
package oracle.sysman.oii.oiif.oiifm;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.TextWrapper;

/**
 *  This subclass of MultiLineLabel is able to lock the width
 *  of the wrapping based on the width of the parent container.
 */
public class OiifmConstrainedMLLabel extends MultiLineLabel {
    public OiifmConstrainedMLLabel() {
        super();
    }

    public OiifmConstrainedMLLabel(String s) {
        super(s);
    }

    public OiifmConstrainedMLLabel(TextWrapper wrapper, String s) {
        super(wrapper, s);
    }

    public Dimension getMinimumSize() {
        _lockWrapping();

        return super.getMinimumSize();
    }

    public Dimension getPreferredSize() {
        _lockWrapping();

        return super.getPreferredSize();
    }

    private void _lockWrapping() {
        Container p = getParent();

        if (p != null) {
            Insets insets = p.getInsets();

            if (p.getLayout() instanceof GridBagLayout) {
                GridBagConstraints gbc = ((GridBagLayout)p.getLayout()).getConstraints(this);
                insets.left += gbc.insets.left;
                insets.right += gbc.insets.right;
            }

            // For example, a 400-pixel parent with insets of 5 and 5 and constraint insets of 10
            // and 10 gives 400 - 30 = 370.
            int width = (p.getSize()).width - (insets.left + insets.right);

            if (width > 0) {
                setWrappingLocked(false);
                setWrapWidth(width);
            } else {
                // A parent that is not yet sized gives zero or less, so wrapping is locked instead
                // of being set to a non-positive width. With no parent at all, nothing changes.
                setWrappingLocked(true);
            }
        }
    }
}
