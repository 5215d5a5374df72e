/*
 * Exposes a Header's items to the Java accessibility API: the header is one accessible component
 * with one child per item, and it also serves as its own AccessibleSelection, backed by the
 * header's HeaderSelection. Each Item child holds only the parent context and an index, so every
 * query reads live state from the Header. Items are built anew on each getAccessibleChild call,
 * and hit testing and selection lookups both go through that call. Names come from each item's
 * data or from localized resource strings, descriptions come from tooltip sites, and bounds come
 * from item position and canvas origin along the header's orientation.
 */
package oracle.ewt.header;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.FocusListener;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleComponent;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.accessibility.AccessibleSelection;
import javax.accessibility.AccessibleState;
import javax.accessibility.AccessibleStateSet;

import oracle.ewt.access.AccessibleLWComponent;
import oracle.ewt.graphics.Appearance;
import oracle.ewt.graphics.ImageSet;
import oracle.ewt.popup.ToolTipClient;
import oracle.ewt.popup.ToolTipSite;

/**
  * The class for a Header's accessible context.
  */
public class AccessibleHeader
  extends AccessibleLWComponent
  implements AccessibleSelection
{

    /**
      * The class for a Header's accessible Item context.
      */
    private static class Item
      extends AccessibleContext
      implements Accessible, AccessibleComponent
    {
        /**
         * The accessible parent is the Header component itself, not the AccessibleHeader, so
         * walking up from an item reaches the header's own Accessible.
         */
        public Item(AccessibleHeader accessibleheader, int i)
        {
            accessibleHeader = accessibleheader;
            _position = i;
            setAccessibleParent(accessibleHeader.getHeader());
        }

        /**
         * Get the AccessibleContext of this object
         */

        public AccessibleContext getAccessibleContext()
        {
            return this;
        }

        /**
         * Get the AccessibleContext properties
         */

        public String getAccessibleName()
        {
            // A name set directly on this item context takes precedence; otherwise the name is
            // derived from the item's data through the header context.
            if(accessibleName != null && accessibleName != "")
                return accessibleName;
            else
                return accessibleHeader.getAccessibleName(_position);
        }

        public String getAccessibleDescription()
        {
            // As with the name, an explicitly set description wins; otherwise it is looked up from
            // the header's tooltip for this item's position.
            if(accessibleDescription != null && accessibleDescription != "")
                return accessibleDescription;
            else
                return accessibleHeader.getAccessibleDescription(_position);
        }

        public AccessibleRole getAccessibleRole()
        {
            return AccessibleRole.LABEL;
        }

        /**
         * Built fresh on each call from the header's current focus, resizability and selection, so
         * it never goes stale. TRANSIENT matches the fact that Item objects are recreated on every
         * getAccessibleChild call.
         */
        public AccessibleStateSet getAccessibleStateSet()
        {
            AccessibleStateSet accessiblestateset = new AccessibleStateSet();
            if(isVisible())
            {
                accessiblestateset.add(AccessibleState.VISIBLE);
                if(isShowing())
                    accessiblestateset.add(AccessibleState.SHOWING);
            }
            accessiblestateset.add(AccessibleState.FOCUSABLE);
            if(accessibleHeader.getHeader().getFocusItem() == _position)
                accessiblestateset.add(AccessibleState.FOCUSED);
            accessiblestateset.add(AccessibleState.TRANSIENT);
            if(accessibleHeader.getHeader().isEnabled())
                accessiblestateset.add(AccessibleState.ENABLED);
            if(accessibleHeader.getHeader().isItemResizable(_position))
                accessiblestateset.add(AccessibleState.RESIZABLE);
            accessiblestateset.add(AccessibleState.SELECTABLE);
            if(accessibleHeader.getHeader().getHeaderSelection().isItemSelected(_position))
                accessiblestateset.add(AccessibleState.SELECTED);
            return accessiblestateset;
        }

        public int getAccessibleChildrenCount()
        {
            return 0;
        }

        public Accessible getAccessibleChild(int i)
        {
            return null;
        }

        public Locale getLocale()
        {
            return accessibleHeader.getHeader().getLocale();
        }

        public AccessibleComponent getAccessibleComponent()
        {
            return this;
        }

        public int getAccessibleIndexInParent()
        {
            return _position;
        }

        /**
         * Visual properties
         */

        public Color getBackground()
        {
            // A null colour in the item's Appearance means the item inherits the header's colour;
            // the same inheritance applies to the foreground and the font below.
            Color color = accessibleHeader.getHeader().getItemAppearance(_position).getBackground();
            if(color == null)
                return accessibleHeader.getHeader().getBackground();
            else
                return color;
        }

        public void setBackground(Color color)
        {
            // The modified Appearance is passed back through setItemAppearance rather than relying
            // only on mutating the object returned by the getter.
            Appearance appearance = accessibleHeader.getHeader().getItemAppearance(_position);
            appearance.setBackground(color);
            accessibleHeader.getHeader().setItemAppearance(_position, appearance);
        }

        public Color getForeground()
        {
            Color color = accessibleHeader.getHeader().getItemAppearance(_position).getForeground();
            if(color == null)
                return accessibleHeader.getHeader().getForeground();
            else
                return color;
        }

        public void setForeground(Color color)
        {
            Appearance appearance = accessibleHeader.getHeader().getItemAppearance(_position);
            appearance.setForeground(color);
            accessibleHeader.getHeader().setItemAppearance(_position, appearance);
        }

        public Font getFont()
        {
            Font font = accessibleHeader.getHeader().getItemAppearance(_position).getFont();
            if(font == null)
                return accessibleHeader.getHeader().getFont();
            else
                return font;
        }

        public void setFont(Font font)
        {
            Appearance appearance = accessibleHeader.getHeader().getItemAppearance(_position);
            appearance.setFont(font);
            accessibleHeader.getHeader().setItemAppearance(_position, appearance);
        }

        public FontMetrics getFontMetrics(Font font)
        {
            return accessibleHeader.getHeader().getFontMetrics(font);
        }

        /**
         * End of visual properties
         */

        public boolean isEnabled()
        {
            // Always reports enabled, and setEnabled does nothing; the ENABLED entry in
            // getAccessibleStateSet is taken from the header instead.
            return true;
        }

        public void setEnabled(boolean flag)
        {
        }

        /**
         * Items share the header's cursor, falling back to the platform default when the header
         * has none.
         */
        public Cursor getCursor()
        {
            Cursor cursor = accessibleHeader.getHeader().getCursor();
            if(cursor == null)
                cursor = Cursor.getDefaultCursor();
            return cursor;
        }

        public void setCursor(Cursor cursor)
        {
        }

        /**
         * Location and size of component
         */

        public boolean isVisible()
        {
            return accessibleHeader.getHeader().isItemVisible(_position);
        }

        public void setVisible(boolean flag)
        {
            accessibleHeader.getHeader().setItemVisible(_position, flag);
        }

        public boolean isShowing()
        {
            // An item counts as showing only if it is visible and the header is on screen;
            // getBounds, and everything built on it, returns null otherwise.
            return isVisible() && accessibleHeader.getHeader().isShowing();
        }

        public boolean contains(Point point)
        {
            Rectangle rectangle = getBounds();
            if(rectangle == null)
                return false;
            else
                return rectangle.contains(point);
        }

        public Point getLocationOnScreen()
        {
            if(!isShowing())
                return null;
            // Item bounds are relative to the header, so the header's screen origin is added. For
            // example, a header at (100, 200) and an item at (40, 0) give (140, 200).
            Point headerLocation = accessibleHeader.getHeader().getLocationOnScreen();
            Point location = getLocation();
            location.translate(headerLocation.x, headerLocation.y);
            return location;
        }


        public Point getLocation()
        {
            Rectangle rectangle = getBounds();
            if(rectangle == null)
                return null;
            else
                return new Point(rectangle.x, rectangle.y);
        }

        /**
         * Geometry is derived from the header's layout, so the location, bounds and size setters
         * are no-ops.
         */
        public void setLocation(Point point)
        {
        }

        /**
         * Along the header's axis, the item's position is shifted by the canvas origin; across the
         * axis, the item spans the full inner size. For example, in a horizontal header with item
         * position 50, origin x of -20, item size 30 and inner height 18, the bounds are (30, 0,
         * 30, 18).
         */
        public Rectangle getBounds()
        {
            if(!isShowing())
                return null;
            Dimension dimension = accessibleHeader.getHeader().getInnerSize();
            int i = _position;
            Point point = accessibleHeader.getHeader().getCanvasOrigin();
            if(accessibleHeader.getHeader().isHorizontal())
                return new Rectangle(accessibleHeader.getHeader().getItemPosition(i) + point.x, 0, accessibleHeader.getHeader().getItemSize(i), dimension.height);
            else
                return new Rectangle(0, accessibleHeader.getHeader().getItemPosition(i) + point.y, dimension.width, accessibleHeader.getHeader().getItemSize(i));
        }


        public void setBounds(Rectangle rectangle)
        {
        }

        public Dimension getSize()
        {
            Rectangle rectangle = getBounds();
            if(rectangle == null)
                return null;
            else
                return new Dimension(rectangle.width, rectangle.height);
        }

        public void setSize(Dimension dimension)
        {
        }

        /**
         * AccessibleComponent operations
         */

        public boolean isFocusTraversable()
        {
            // Focus is managed by the header, not by individual items, so the focus operations
            // here do nothing.
            return false;
        }

        public void requestFocus()
        {
        }

        public void addFocusListener(FocusListener focuslistener)
        {
        }

        public void removeFocusListener(FocusListener focuslistener)
        {
        }

        /**
         * Items have no children, so no point inside an item resolves to anything.
         */
        public Accessible getAccessibleAt(Point point)
        {
            return null;
        }
        /**
         * End of AccessibleComponent operations
         */

        private int _position;
        /**
         * The parent context through which every item query reaches the Header; _position is this
         * item's index in the header.
         */
        private final AccessibleHeader accessibleHeader;
    }


    public AccessibleHeader(Header header)
    {
        super(header);
        _header = header;
        // Registers this context with the header so the header can reach it.
        _header.attachAccessibleHeader(this);
    }

    public Header getHeader()
    {
        return _header;
    }

    /**
     * The name is chosen by the item's data type. A String is returned unchanged, an Image or
     * ImageSet maps to the localized GRID_IMAGE text, null data gives null, and any other type
     * gives the localized UNKNOWN text.
     */
    public String getAccessibleName(int i)
    {
        Object data = getHeader().getDataSource().getData(i);
        if(data instanceof String)
            return (String)data;
        if(data instanceof Image || data instanceof ImageSet)
            return _getTranslatedString("GRID_IMAGE");
        if(data == null)
            return null;
        else
            return _getTranslatedString("UNKNOWN");
    }

    /**
     * If no explicit name is set and the parent is a table with a name, the localized
     * HEADER.COLUMN or HEADER.ROW pattern is formatted with the table name as argument {0}. For
     * example, a horizontal header in a table named Orders uses the HEADER.COLUMN pattern with
     * Orders substituted.
     */
    public String getAccessibleName()
    {
        String name = super.getAccessibleName();
        if(name != null)
            return name;
        Accessible accessible = getAccessibleParent();
        if(accessible != null)
        {
            AccessibleContext accessiblecontext = accessible.getAccessibleContext();
            if(accessiblecontext != null)
            {
                AccessibleRole accessiblerole = accessiblecontext.getAccessibleRole();
                if(accessiblerole == AccessibleRole.TABLE)
                {
                    String tableName = accessiblecontext.getAccessibleName();
                    if(tableName != null)
                    {
                        String pattern = ResourceBundle.getBundle("oracle.ewt.access.resource.AccessibilityBundle", getLocale()).getString(getHeader().isHorizontal() ? "HEADER.COLUMN" : "HEADER.ROW");
                        return (new MessageFormat(pattern)).format(new Object[] {
                            tableName
                        });
                    }
                }
            }
        }
        // Reached only when name is null, so this returns null.
        return name;
    }

    /**
     * The header's tooltip value must be a ToolTipClient. The site is queried one pixel inside the
     * item's leading edge along the axis, and at 1 across it. For example, an item at position 50
     * in a horizontal header is queried at (51, 1). Only String tooltip values become
     * descriptions.
     */
    public String getAccessibleDescription(int i)
    {
        Object toolTipValue = getHeader().getToolTipValue();
        if(!(toolTipValue instanceof ToolTipClient))
            return null;
        ToolTipClient tooltipclient = (ToolTipClient)toolTipValue;
        int position = getHeader().getItemPosition(i);
        position++;
        ToolTipSite tooltipsite = null;
        if(getHeader().isHorizontal())
            tooltipsite = tooltipclient.getToolTipSite(getHeader(), position, 1);
        else
            tooltipsite = tooltipclient.getToolTipSite(getHeader(), 1, position);
        if(tooltipsite != null)
        {
            Object value = tooltipsite.getValue();
            if(value instanceof String)
                return (String)value;
        }
        return null;
    }

    public AccessibleRole getAccessibleRole()
    {
        return getHeader().isHorizontal() ? AccessibleRole.COLUMN_HEADER : AccessibleRole.ROW_HEADER;
    }

    /**
     * Any index that getItemAt returns outside 0 to count-1 yields null through
     * getAccessibleChild's range check.
     */
    public Accessible getAccessibleAt(Point point)
    {
        return getAccessibleChild(getHeader().getItemAt(point.x, point.y));
    }

    public int getAccessibleChildrenCount()
    {
        return getHeader().getItemCount();
    }

    /**
     * Each call returns a new Item, so two lookups of the same index are equal in content but are
     * not the same object.
     */
    public Accessible getAccessibleChild(int i)
    {
        if(i < 0 || i >= getAccessibleChildrenCount())
            return null;
        else
            return new Item(this, i);
    }

    public AccessibleSelection getAccessibleSelection()
    {
        return this;
    }

    /**
     * A null selected-items array counts as no selection.
     */
    public int getAccessibleSelectionCount()
    {
        int selectedItems[] = getHeader().getHeaderSelection().getSelectedItems();
        if(selectedItems == null)
            return 0;
        else
            return selectedItems.length;
    }

    /**
     * The i-th selected child is found by indexing the header's selected-item array. For example,
     * if the selected items are {2, 5}, then i = 1 returns the Item for index 5.
     */
    public Accessible getAccessibleSelection(int i)
    {
        if(i < 0)
            return null;
        int selectedItems[] = getHeader().getHeaderSelection().getSelectedItems();
        if(selectedItems == null || i >= selectedItems.length)
            return null;
        else
            return getAccessibleChild(selectedItems[i]);
    }

    public boolean isAccessibleChildSelected(int i)
    {
        return getHeader().getHeaderSelection().isItemSelected(i);
    }

    public void addAccessibleSelection(int i)
    {
        getHeader().getHeaderSelection().addItemToSelection(i);
    }

    public void removeAccessibleSelection(int i)
    {
        getHeader().getHeaderSelection().removeItemFromSelection(i);
    }

    public void clearAccessibleSelection()
    {
        getHeader().getHeaderSelection().deselectAll();
    }

    public void selectAllAccessibleSelection()
    {
        // Selects the whole range 0 to count-1; with no items, the range passed is 0 to -1.
        getHeader().getHeaderSelection().selectItemRange(0, getHeader().getItemCount() - 1);
    }

    /**
     * The resource string is looked up for this context's locale; ResourceBundle.getString throws
     * MissingResourceException if the key is absent.
     */
    private String _getTranslatedString(String s)
    {
        return ResourceBundle.getBundle("oracle.ewt.access.resource.AccessibilityBundle", getLocale()).getString(s);
    }

    private Header _header;
    private static final String _ROWHEADER = "HEADER.ROW";
    private static final String _COLHEADER = "HEADER.COLUMN";
    private static final String _IMAGE = "GRID_IMAGE";
    private static final String _NULL = "EMPTY_CELL";
    private static final String _UNKNOWN = "UNKNOWN";
    private static final String _RESOURCE = "oracle.ewt.access.resource.AccessibilityBundle";
}
