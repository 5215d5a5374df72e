/*
 * Paints a fixed image inside a frame's borders. When asked to paint from the origin, it moves the
 * area inside the frame's insets and anchors the image's bottom edge on the bottom inset, then
 * lets FixedImagePainter draw it.
 */
package oracle.sysman.oii.oiif.oiifm;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.painter.FixedImagePainter;
import oracle.ewt.painter.PaintContext;

class OiifmBGImagePainter extends FixedImagePainter {
    BufferedFrame m_bf;
    private static final int IMG_HEIGHT = 480;

    public OiifmBGImagePainter(Image image, BufferedFrame c) {
        super(image, 0);
        m_bf = c;
    }

    public void paint(PaintContext context, Graphics g, int x, int y, int width,
        int height) {
        if ((x == 0) && (y == 0)) {
            Insets i = m_bf.getInsets();
            x = i.left;
            // For example, a 600-pixel area with a bottom inset of 8 gives y = 600 - 480 - 8 =
            // 112, so the 480-pixel image spans 112 to 592.
            y = (height - IMG_HEIGHT) - i.bottom;
            width -= (i.left + i.right);
            height -= (i.top + i.bottom);
        }

        super.paint(context, g, x, y, width, height);
    }
}
