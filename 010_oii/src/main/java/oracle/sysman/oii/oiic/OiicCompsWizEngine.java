/*
 * Loads the component contexts for the components a pull session has successfully added, then runs
 * them through a linear iterator as one wizard operation. On a forward pass, doOperation reads the
 * additions from the session plan. getCompContexts then builds a context for each staged entry and
 * sets its languages. setBaseContextForPatches links each patch to its base component's context,
 * product home and narrowed languages. Finally the contexts go to the iterator and the session's
 * namespaces. A base that is also added in this session lends its live context; otherwise the
 * base's saved context is read from the target inventory, preferring the XML location when that
 * file exists.
 */
package oracle.sysman.oii.oiic;

import java.io.File;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifb.OiifbLinearIterator;
import oracle.sysman.oii.oiif.oiifb.OiifbWizOperation;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInstallCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiInstallPatchInvEntry;
import oracle.sysman.oii.oiii.OiiiPatchInstallID;
import oracle.sysman.oii.oiii.OiiiSourceAccess;
import oracle.sysman.oii.oiii.OiiiStageCompInvEntry;
import oracle.sysman.oii.oiio.oiiod.OiiodDepEngineHelper;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiis.OiisCompContext;
import oracle.sysman.oii.oiis.OiisCompInstallation;
import oracle.sysman.oii.oiis.OiisCurBaseCompContext;
import oracle.sysman.oii.oiis.OiisPatchContext;
import oracle.sysman.oii.oiis.OiisPatchInstallation;
import oracle.sysman.oii.oiis.OiisSerBaseCompContext;
import oracle.sysman.oii.oiix.OiixDebug;
import oracle.sysman.oii.oiix.OiixProgressListener;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**
 * OiicCompsWizEngine implements OiifbWizOperation. It will
 * implement the required methods for the Components Iterator
 * 
 */

public class OiicCompsWizEngine implements OiifbWizOperation
{
  private static final boolean s_debug = false;

  private static final int s_debugCategory = 33554436;

  // Creates the components iterator
  private OiifbLinearIterator iter;

  /**
   * Shared by every method here: it supplies the session plan, component installations,
   * inventories, dependency engine and progress listener.
   */
  private OiicPullSession m_session;

  private static final String LOG_PATCH_LANGS     = "S_LOG_SETTING_PATCH_LANGUAGES";

  /**
   * Constructor.
   * 
   * @param session
   *          the <code>OiicPullSession</code> session object
   */

  public OiicCompsWizEngine(OiicPullSession session)
  {
    m_session = session;
    // Starts with no elements; they are set only by a forward doOperation call.
    iter = new OiifbLinearIterator();
  }

  /**
   * Implement initialize of OiifbWizOperation All of the actual work is done in
   * the doOperation()
   */

  public void initialize()
  {
  }

  /**
   * Implement dispose of OiifbWizOperation
   */

  public void dispose()
  {
    iter.dispose();
  }

  /**
   * Implement doOperation of OiifbWizOperation This method will load the
   * component contexts for the successfully added components and iterate over
   * them
   * 
   * @param doRollBack
   *          boolean - boolean value for rollback
   */

  public int doOperation(boolean doRollBack) throws OiifbEndIterateException
  {
    // Elements are loaded only on a forward pass; a rollback call reuses whatever elements an
    // earlier forward call set.
    if (!doRollBack)
    {
      // 5 is the session plan context index of the additions to load
      Vector successfulAdditions = m_session.getSessionPlan()
          .getSuccessfulAdditionsForContext(5);
      Vector compContexts = getCompContexts(successfulAdditions);
      // Must follow getCompContexts, because that call sets every installation's languages from
      // staged data and this call then overwrites the languages of patches with the subset their
      // base has.
      setBaseContextForPatches(compContexts, successfulAdditions);
      iter.setElements(compContexts);
      // Runs after patches have their base contexts, on the same vector the iterator holds.
      m_session.createComponentNamespaces(compContexts);
    }

    // The iterator's result is returned unchanged after the progress listener is told the work is
    // done.
    int retVal = iter.iterate(doRollBack);

    // notify listener that done
    m_session.getProgressListener().onDoneProgress();

    return retVal;
  }

  /**
   * Only OiisPatchContext entries are touched. Each patch receives a base context, a language list
   * limited by its base, and the base's product home; when no base can be found, the patch is left
   * as it was.
   */
  private void setBaseContextForPatches(Vector compContexts,
      Vector successfulAdditions)
  {
    int sz = compContexts.size();

    for (int i = 0; i < sz; i++)
    {
      OiisCompContext curComp = (OiisCompContext) compContexts.elementAt(i);
      /*
       * set base context only if it is a patch. else we do nothing.
       */
      if (curComp instanceof OiisPatchContext)
      {
        OiisPatchContext patchContext = (OiisPatchContext) curComp;

        // The patch ID embeds the install ID of the base component it applies to.
        OiiiPatchInstallID patchID = (OiiiPatchInstallID) patchContext
            .getCompInstallID();
        OiiiCompInstallID baseID = patchID.getCompInstallID();

        OiisPatchInstallation pi = (OiisPatchInstallation) m_session
            .getCompInstall(patchID);

        // A base found among this session's additions has a live installation; any other base is
        // looked up as already installed in the target inventory.
        if (OiixVectorOps.vectIndexOf(successfulAdditions, baseID) != -1)
        {
          OiisCompInstallation bci = m_session.getCompInstall(baseID);
          if (bci != null)
          {
            // Wraps the base's in-session context so the patch can read the base's variables.
            OiisCurBaseCompContext bctx = new OiisCurBaseCompContext(bci
                .getContext());
            pi.setBaseContext(bctx);

            // set installed languages
            Vector installedLangs = getPatchSupportedLanguages(pi,
                bci.getProperties().getLanguages());
            // The patch's own entry in the additions list also gets the narrowed languages, so its
            // inventory record matches the installation properties set below.
            int patchEntryInd = OiixVectorOps.vectIndexOf(successfulAdditions,
                patchID);
            if (patchEntryInd != -1)
            {
              OiiiInstallPatchInvEntry patchEntry = (OiiiInstallPatchInvEntry) successfulAdditions
                  .elementAt(patchEntryInd);
              patchEntry.setLanguages(installedLangs);
              OiiolTextLogger.appendText(OiixResourceBundle.getString(
                  LOG_PATCH_LANGS, new Object[]
                  { installedLangs.toString(),
                      patchEntry.getFullDisplayName() }));
            }

            pi.getProperties().setLanguages(installedLangs);
            // prod home
            try
            {
              // Any exception from this lookup is swallowed, and the patch then keeps the product
              // home it already had.
              String baseProdHome = (String) bctx.getVariable(
                  "PROD_HOME").getValue();
              patchContext.setProdHome(baseProdHome);
            }
            catch (Exception ex)
            { /* ignored */
            }
          }
        }
        else
        {
          /*
           * base component is installed so the context will be set from
           * existing installation.
           */
          int ohInd = m_session.getHomeIndex(baseID);
          // The base entry is looked up in the target area's inventory for the session's Oracle
          // home index.
          OiiiInstallCompInvEntry baseEntry = ((OiiiInstallInventory) m_session
              .getTargetAreaControl().getAreaInventory())
              .getInstallCompInvEntry(baseID, m_session.getOHIndex());

          // When the base is not in the inventory, the patch gets neither languages nor a base
          // context here.
          if (baseEntry != null)
          {
            // set installed languages
            Vector installedLangs = getPatchSupportedLanguages(pi,
                baseEntry.getLanguages());
            int patchEntryInd = OiixVectorOps.vectIndexOf(successfulAdditions,
                patchID);
            if (patchEntryInd != -1)
            {
              OiiiInstallPatchInvEntry patchEntry = (OiiiInstallPatchInvEntry) successfulAdditions
                  .elementAt(patchEntryInd);
              patchEntry.setLanguages(installedLangs);
              OiiolTextLogger.appendText(OiixResourceBundle.getString(
                  LOG_PATCH_LANGS, new Object[]
                  { installedLangs.toString(),
                      patchEntry.getFullDisplayName() }));
            }

            pi.getProperties().setLanguages(installedLangs);
            OiiiInstallAreaControl iac = (OiiiInstallAreaControl) m_session
                .getTargetAreaControl();
            // first get the xml context location
            // and try xml context location first
            boolean useXMLContext = false;
            String contextLoc = "";
            String xmlcontextLoc = "";
            // The XML context is used only when the entry has a non-null location cookie and the
            // resolved file exists; in every other case the path comes from getContextLoc on the
            // entry's location.
            String contextCookie = baseEntry.getLocationInXMLInventory();
            if (null != contextCookie)
            {
              xmlcontextLoc = iac.getXMLContextLoc(ohInd, contextCookie);

              File f = new File(xmlcontextLoc);

              if (f.exists())
              {
                useXMLContext = true;
              }
            }
            // try old location.
            if (!useXMLContext)
            {
              contextLoc = iac.getContextLoc(baseEntry.getLocation());
            }

            try
            {
              // A read failure only prints the stack trace, which leaves this patch without a base
              // context or product home.
              OiisSerBaseCompContext sctx = new OiisSerBaseCompContext(
                  m_session);
              if (useXMLContext)
              {
                sctx.readXMLContext(xmlcontextLoc);
              }
              else
              {
                sctx.readContext(contextLoc);
              }
              pi.setBaseContext(sctx);
              patchContext
                  .setProdHome(baseEntry.getProdHomeLoc());
            }
            catch (Exception ex)
            {
              ex.printStackTrace();
            }
          }
        }
      }
    }
  }

  /**
   * Returns array of OiisCompContexts by loading the components from the staged
   * area.
   * 
   * @param compContSuccVect
   *          The components.
   */
  public Vector getCompContexts(Vector compContSuccVect)
  {
    long PRINT_TIME_bignumber = 0;
    // The same resource string is shown first as the plain status and then used as a MessageFormat
    // pattern filled with each component name.
    String progMsg        = OiixResourceBundle.getString("S_CONTEXT_LOAD_PROG_MSG");
    MessageFormat statMsg = null;

    statMsg = new MessageFormat(progMsg);

    OiixProgressListener progListener = m_session.getProgressListener();
    progListener.setStatus(progMsg);

    if (OiixDebug.PRINT_TIME)
    {
      PRINT_TIME_bignumber = System.currentTimeMillis();
    }

    Vector compContexts = new Vector();

    // Blocks until the dependency engine's preload finishes, before any installation is looked up.
    m_session.getDepEngine().waitForPreLoadComps();

    int compCount = 0;

    OiiiSourceAccess sa = m_session.getSourceAccess();

    m_session.getSessionPlan();
    int count = compContSuccVect.size();
    for (int i = 0; i < count; i++)
    {
      OiiiInstallCompInvEntry ie = (OiiiInstallCompInvEntry) compContSuccVect
      .elementAt(i);

      OiiiCompInstallID compInstallID = ie.getCompInstallID();

      OiiiStageCompInvEntry se = sa.getStageInventory().getStageCompInvEntry(
          compInstallID);

      // An entry missing from the stage inventory is skipped with a console message, but progress
      // still advances for it.
      if(null != se)
      {
        String compName = se.getName();
        progListener.setStatus(statMsg.format(new String[] { compName }));

        OiisCompInstallation ci = m_session.getCompInstall(compInstallID);

        Vector langs = new Vector();
        Vector ostLangs = new Vector();
      
        // langs is filled with the languages to install, and the next two lines store it on both
        // the inventory entry and the installation properties.
        OiiodDepEngineHelper.getLangsToInstall(m_session, compInstallID, se, langs, ostLangs);

        ie.setLanguages(langs);
        ci.getProperties().setLanguages(langs);

        OiisCompContext context;
        // Only installations with a non-null context are returned, so the result can be shorter
        // than the input; each returned context reports to the session's listener.
        if( (context = ci.getContext()) != null)
        {
          context.setProgressListener(progListener);
          compContexts.addElement(context);
        }
      }
      else
      {
        System.out.println("Null scie found for:" + compInstallID);
      }
      // Progress moves by one unit per input entry, whether or not the entry was found.
      progListener.addBytes(1);
    } //for

    if (OiixDebug.PRINT_TIME)
    {
      long totalTime = System.currentTimeMillis() - PRINT_TIME_bignumber;
      OiixDebug.printTimeMsg("CompsWizEngine, Component Context Loading ",
          totalTime);
    }

    return compContexts;
  }

  /**
   * For each base locale in order, the first patch-supported locale with the same language code is
   * kept, and country is ignored. For example, base [en_US, fr_FR] with patch support [en, en_GB,
   * de] gives [en], because fr has no match. Two base locales sharing a language add the same
   * patch locale twice.
   */
  private Vector getPatchSupportedLanguages(OiisPatchInstallation pi,
      Vector baseInstalledLangs)
  {
    Vector supportedLangs = pi.getProperties().getSupportedLangs();
    Vector installedLangs = new Vector();

    // keep the patch locales whose language matches an installed base language
    int bl = baseInstalledLangs.size();
    int pl = supportedLangs.size();
    for (int i = 0; i < bl; i++)
    {
      Locale locIns = (Locale) baseInstalledLangs.elementAt(i);
      for (int k = 0; k < pl; k++)
      {
        Locale s = (Locale) supportedLangs.elementAt(k);
        if (s.getLanguage().equals(locIns.getLanguage()))
        {
          installedLangs.addElement(s);
          break;
        }
      }

    }
    return installedLangs;
  }
}
