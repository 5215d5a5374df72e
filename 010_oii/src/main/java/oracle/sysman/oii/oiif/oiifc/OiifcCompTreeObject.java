/*
 * Wraps one dependency-engine object as a row of a component tree and keeps three row flags:
 * enabled, patch-enabled, and whether the last selection was made by the user. setSelected sets
 * m_selectionChanging and calls select or deselect on the wrapped component. stateChanged, the
 * listener callback, reads that flag to record user intent, then enables or disables the subtree
 * and clears the flag. repaint invalidates the row and every visible ancestor in the tree's data
 * source. It also builds the localized install-status text and keeps a per-row vector where cell
 * painters store their bounds.
 */
package oracle.sysman.oii.oiif.oiifc;

import java.awt.Component;
import java.text.MessageFormat;
import java.util.Vector;

import oracle.ewt.grid.hGrid.HArrayTwoDDataSource;
import oracle.ewt.table.SpreadTable;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiio.oiiod.OiiodIDepBaseObject;
import oracle.sysman.oii.oiio.oiiod.OiiodIDepCompObject;
import oracle.sysman.oii.oiio.oiiod.OiiodIDepEngCmpListener;
import oracle.sysman.oii.oiio.oiiod.OiiodIDepPatchObject;
import oracle.sysman.oii.oiix.OiixResourceBundle;

public class OiifcCompTreeObject implements OiiodIDepEngCmpListener
{
  private OiifcCompTree  m_cmpTree        = null;
  private int            m_row            = 0;
  private boolean        m_userDetermined = true;
  /**
   * Computed only by setEnabled; painters read it through isEnabled to draw the row as disabled.
   */
  protected boolean      m_enabled;
  protected boolean      m_patchEnabled   = true;
  private OiiodIDepBaseObject m_iObject   = null;
  /**
   * Shared with cell painters, which each find or add their own bounds entry here.
   */
  private Vector         m_vPaintData     = null;

  // This is set when we're selecting/deselecting a component;
  // We call stateChanged() when we're setting the user-determined
  // flag.  We use this to indicate whether the selection is explicitly
  // made by the user(true)  or programmatically(false).
  private boolean        m_selectionChanging = false;

  public OiifcCompTreeObject(OiifcCompTree cmpTree, int row,
                             OiiodIDepBaseObject obj)
  {
    m_cmpTree = cmpTree;
    m_row     = row;
    m_iObject = obj;

    m_patchEnabled   = true;
    m_userDetermined = true;

    // Runs after m_iObject is set because setEnabled reads it. m_selectionChanging is still false,
    // so the result follows the object's install state.
    setEnabled(true);

    m_vPaintData = new Vector();
    m_selectionChanging = false;
  }

  public OiiodIDepBaseObject getInterfaceObject()
  {
    return m_iObject;
  }

  public boolean isUserDetermined()
  {
    return m_userDetermined;
  }

  public boolean isEnabled()
  {
    return m_enabled;
  }

  public boolean isPatchEnabled()
  {
    return m_patchEnabled;
  }

  /**
   * Asks the data source for this object's current position instead of using the stored m_row, so
   * the answer stays right after rows move.
   */
  public int getRow()
  {
    return
      ((OiifcCTTwoDDataSource)m_cmpTree.getDataSource()).getRow(this);
  }

  public void setUserDetermined(boolean userDetermined)
  {
    m_userDetermined = userDetermined;
  }

  public void setSelected(boolean selected)
  {
    // Raised before select/deselect, so a stateChanged call made during that call marks the choice
    // as user-determined and forces the row enabled.
    m_selectionChanging = true;

    OiiodIDepBaseObject iObject = getInterfaceObject();
    if (iObject instanceof OiiodIDepCompObject)
    {
      boolean ret;
      if (selected)
        ret = ((OiiodIDepCompObject)iObject).select(m_cmpTree);
      else
        ret = ((OiiodIDepCompObject)iObject).deselect(m_cmpTree);

      // Error during selection
      if (!ret)
        m_selectionChanging = false;
    }

    // If the flag is still raised, this forces the row enabled. Otherwise the enabling follows the
    // object state.
    setEnabled(true);

    repaint();
  }

  public void selectPatchLevel(OiiiVersion patchVersion)
  {
    OiiodIDepBaseObject iObject = getInterfaceObject();
    if (iObject != null && iObject instanceof OiiodIDepPatchObject)
      ((OiiodIDepPatchObject)iObject).
            selectPatchLevel(m_cmpTree, patchVersion);
  }

  //
  // This method sets the object enabling based on the "req_install" flag,
  // and also based on the state of the component.
  //
  public boolean setEnabled(boolean enabled)
  {
    boolean reqInstall = enabled;

    OiiodIDepBaseObject obj = getInterfaceObject();
    if (obj instanceof OiiodIDepPatchObject)
    {
      // A patch object is also a component object, so a patch goes through this block and then the
      // component block below.
      OiiodIDepCompObject idepObj = (OiiodIDepPatchObject) obj;

      int instStatus = idepObj.getInstallStatus();
      // Status 3 always disables patch controls. Otherwise they follow the argument, but only
      // while OiifcCTUtils.allowChildrenEnabled allows it.
      if (instStatus == 3)
      {
        m_patchEnabled = false;
      }
      else if (OiifcCTUtils.allowChildrenEnabled(this))
        m_patchEnabled = enabled;
      else
        m_patchEnabled = false;

      if (idepObj.isSelectable())
      {
        // A selectable node in this state stays enabled,
        // so that it can be deselected.
        if (idepObj.getInstallStatus() == 5)
        {
          reqInstall = true;
        }
      }
    }

    // Example: a selectable component with status 3 ends up disabled even when enabled is true. A
    // non-selectable one is disabled whatever its status.
    if (obj instanceof OiiodIDepCompObject)
    {
      OiiodIDepCompObject idepObj = (OiiodIDepCompObject) obj;

      // Components that are marked as non-selectable
      // should be disabled.
      if (!idepObj.isSelectable())
        reqInstall = false;
      else if (idepObj.getInstallStatus() == 3)
      {
        reqInstall = false;
      }
    }

    // A selection in progress overrides every rule above, so the row being clicked stays enabled.
    if (m_selectionChanging)
      reqInstall = true;

    m_enabled = reqInstall;
    return m_enabled;
  }

  public Vector getPaintDataVector()
  {
    // Created lazily so getPaintBounds never sees null.
    if (m_vPaintData == null)
      m_vPaintData = new Vector();

    return m_vPaintData;
  }

  public boolean areAllSubCmpsSelected()
  {
    HArrayTwoDDataSource ds = m_cmpTree.getDataSource();

    int row            = getRow();
    int numDescendants = ds.getDescendantCount(row);

    // Descendants sit in the rows right after this one. Row 4 with 3 descendants checks rows 5 to
    // 7. Rows that are not components are skipped, and a row with no descendants returns true.
    for (int i=row+1; i<=row+numDescendants; i++)
    {
      OiifcCompTreeObject itemObj = (OiifcCompTreeObject)
            OiifcCTUtils.getExpandedCTObjectFromHGrid(
                  ((SpreadTable)m_cmpTree).getGrid(),
                      0, i);

      OiiodIDepBaseObject obj = itemObj.getInterfaceObject();
      if (obj instanceof OiiodIDepCompObject)
      {
        if (!((OiiodIDepCompObject)obj).isSelected())
          return false;

        // Recurse all the way down..
        if (!itemObj.areAllSubCmpsSelected())
          return false;
      }
    }

    return true;
  }

  public void stateChanged(int fields)
  {
    if ((fields & 1) != 0)
    {
      // True only when the change came through setSelected. Engine-driven changes mark the row as
      // programmatic.
      setUserDetermined(m_selectionChanging);

      // If this is a component, then enable/disable the children
      // based on our selected/deselected state.
      OiiodIDepBaseObject iObj = getInterfaceObject();
      if (iObj instanceof OiiodIDepCompObject)
      {
        OiiodIDepCompObject iCmpObj = (OiiodIDepCompObject) iObj;
        
        // Children stay usable when this component is selected or has status 5.
        boolean enableChildren =
          (iCmpObj.isSelected() ||
           iCmpObj.getInstallStatus() == 5);

        m_cmpTree.enableSubtree(getRow(), enableChildren);
        
        // Force a repaint to display the state changes
        ((Component)m_cmpTree).repaint();
      }

      // Turn it off
      m_selectionChanging = false;
    }

    if ((fields & 2) != 0)
    {
      // The selection has changed...
      OiiodIDepBaseObject iObj = getInterfaceObject();
      if (iObj instanceof OiiodIDepCompObject)
      {
        // The selected state becomes the requested enabling, which setEnabled then adjusts by
        // selectability and status.
        setEnabled(((OiiodIDepCompObject)iObj).isSelected());
      }
    }

    // Repaint the tree...
    repaint();
  }

  public void repaint()
  {
    OiifcCTTwoDDataSource ds = m_cmpTree.getDataSource();

    // Example: row 7 whose parent is 2, whose parent is the top. The loop invalidates 7, then 2,
    // then the top row, and stops when isRowVisible is false.
    int row = getRow();

    // Invalidate self
    ds.invalidateVisibleRow(row);

    // Invalidate all parents, back to top
    while (ds.isRowVisible(row))
    {
      // A parent lookup of -1 ends the walk.
      if (row == -1) // Error condition..
        break;

      row = ds.getParentRow(row);
      ds.invalidateVisibleRow(row);
    }
  }

  public String toString()
  {
    // Delegates to the wrapped object, so a null object fails here.
    return m_iObject.toString();
  }

  /**
   * Returns null when m_iObject is null, because none of the instanceof tests match.
   */
  public String getCompStatusDisplayString()
  {
    String isDisplayStr = null;

    // We need to check for the instance of patch first,
    // because it is subclass of component.
    if (m_iObject instanceof OiiodIDepPatchObject)
      isDisplayStr =
        getPatchISDisplayStr((OiiodIDepPatchObject) m_iObject);
    else if (m_iObject instanceof OiiodIDepCompObject)
      isDisplayStr =
        getCompISDisplayStr((OiiodIDepCompObject) m_iObject);
    else if (m_iObject instanceof OiiodIDepBaseObject)
      isDisplayStr = "";

    return isDisplayStr;
  }

  private String getPatchISDisplayStr(OiiodIDepCompObject patch)
  {
    String isDisplayStr = "";
    String keyStr = null;

    int instStatus = patch.getInstallStatus();
    // Any status not listed returns the empty string set above.
    switch (instStatus)
    {
      case 0:
      case 1:
        {
          // An unselected patch with status 0 or 1 shows its installed-version text instead.
          if (patch.isSelected())
          {
            keyStr = "S_CTPATCH_NEW_INST";
            isDisplayStr = OiixResourceBundle.getString(keyStr);
          }
          else
          {
            isDisplayStr = getVersionInstalledStr(patch, true);
          }
        }
        break;

      case 3:
        {
          isDisplayStr = getVersionInstalledStr(patch, true);
        }
        break;

      case 5:
        {
          isDisplayStr = getVersionInstalledStr(patch, true);
        }
        break;

      case 2:
        {
          keyStr = "S_CTPATCH_REINST";
          isDisplayStr = OiixResourceBundle.getString(keyStr);
        }
        break;

      case 6:
        {
          keyStr = "S_CTPATCH_NOT_INST";
          isDisplayStr = OiixResourceBundle.getString(keyStr);
        }
        break;

      default:
        {
          // Avoids complains about unhandled switch conditions.
        }
        break;
    }

    return isDisplayStr;
  }

  private String getCompISDisplayStr(OiiodIDepCompObject comp)
  {
    String isDisplayStr = "";
    String keyStr = null;

    int instStatus = comp.getInstallStatus();
    switch (instStatus)
    {
      case 0:
        {
          keyStr = "S_CTCMP_NEW_INST";
          isDisplayStr = OiixResourceBundle.getString(keyStr);
        }
        break;

      case 1:
        {
          keyStr = "S_CTCMP_UPGRADE";
          isDisplayStr = OiixResourceBundle.getString(keyStr);
        }
        break;

      case 2:
        {
          keyStr = "S_CTCMP_REINST";
          isDisplayStr = OiixResourceBundle.getString(keyStr);
        }
        break;

      // Statuses 5 and 3 both show the installed-version text for components.
      case 5:
      case 3:
        {
          isDisplayStr = getVersionInstalledStr(comp, false);
        }
        break;

      case 6:
        {
          keyStr = "S_CTCMP_NOT_INST";
          isDisplayStr = OiixResourceBundle.getString(keyStr);
        }
        break;

      default:
        {
          // Avoids complains about unhandled switch conditions.
        }
        break;
    }

    return isDisplayStr;
  }

  private String getVersionInstalledStr(OiiodIDepCompObject comp,
                                        boolean isSubPatch)
  {
    String keyStr     = "";
    String isDispStr  = "";
    String[] msgParam = null;

    OiiiVersion version = comp.getInstalledVersion();
    // With a known version, the version string fills the first MessageFormat parameter of the
    // chosen resource text. Without one, a fixed already-installed text is used. isSubPatch picks
    // the patch or the component keys in both cases.
    if (version != null)
    {
      msgParam = new String[1];
      msgParam[0] = version.toString();

      if (isSubPatch)
        keyStr = "S_CTPATCH_VERSION_INST";
      else
        keyStr = "S_CTCMP_VERSION_INST";

      isDispStr = MessageFormat.format(
                      OiixResourceBundle.getString(keyStr), msgParam);
    }
    else
    {
      if (isSubPatch)
      {
        keyStr = "S_CTPATCH_ALREADY_INST";
        isDispStr = OiixResourceBundle.getString(keyStr);
      }
      else
      {
        keyStr = "S_CTCMP_ALREADY_INST";
        isDispStr = OiixResourceBundle.getString(keyStr);
      }
    }

    return isDispStr;
  }
}
