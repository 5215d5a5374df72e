/*
 * Runs the installer's GUI in a child JVM and drives it from a daemon "user" thread that polls the
 * open windows, prints one tagged line (PAGE, HELP, LANGS, DEP, ALERT) per event and presses
 * buttons or keys to move on. The test then compares those lines, in order, and checks the files
 * the install wrote. The helpers find components by type and label, wait by polling every 100 ms,
 * and hand button presses to the AWT event queue. The main method is the child's entry point: its
 * first argument is the home path the location page receives, and the rest go to the installer. A
 * second test checks that the config table panel reports a tool's end to its work notifiable.
 */
package oracle.sysman.oii.oiif;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import oracle.ewt.alert.Alert;
import oracle.ewt.lwAWT.AbstractButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWList;
import oracle.help.DefaultTopicPanel;
import oracle.sysman.oii.oiic.OiicInstaller;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiic.OiicSessionInterfaceManager;
import oracle.sysman.oii.oiic.StageBuilder;
import oracle.sysman.oii.oiif.oiifb.OiifbConfigLauncher;
import oracle.sysman.oii.oiif.oiifb.OiifbConfigToolInfo;
import oracle.sysman.oii.oiif.oiifb.OiifbWizChainDlgElem;
import oracle.sysman.oii.oiif.oiifd.OiifdLangsDlg;
import oracle.sysman.oii.oiif.oiifm.OiifmGraphicInterfaceManager;
import oracle.sysman.oii.oiif.oiifm.OiifmGraphicPageHandler;
import oracle.sysman.oii.oiif.oiifp.OiifpConfigTablePanel;
import oracle.sysman.oii.oiif.oiifp.OiifpSummaryPanel;
import oracle.sysman.oii.oiif.oiifp.OiifpTopLevelSelPanel;
import oracle.sysman.oii.oiif.oiifp.OiifpWizEndPanel;
import oracle.sysman.oii.oiif.oiifp.OiifpWizInstallPanel;
import oracle.sysman.oii.oiif.oiifp.OiifpWizLocPanel;
import oracle.sysman.oii.oiif.oiifp.OiifpWizPanel;
import oracle.sysman.oii.oiif.oiifw.OiifwDepModesWCDE;
import oracle.sysman.oii.oiif.oiifw.OiifwDepTopLevelWCDE;
import oracle.sysman.oii.oiif.oiifw.OiifwWizDialog;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiix.OiixWorkNotifiable;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: the install wizard, started by the installer (in a new JVM, as the launcher starts it),
 * goes through its pages with Next, Back and Install and installs the stage's component. On the
 * way: F1 opens the installer help at the page's topic, the Change Languages button opens the
 * languages dialog (Escape closes it, OK keeps the choice), the page handler builds and shows
 * the product-dependency pages, and Escape on the last page asks to exit.
 */
@Timeout(60)
class OiifInstallWizardJobTest
{
    /**
     * JUnit creates a fresh directory for each test and removes it afterwards; it holds the stage,
     * the home, the inventory, the pointer file, the scratch directory and the child's output.
     */
    @TempDir
    Path tmp;

    /** Runs the installer's main with a thread that acts as the user: it prints each page shown. */
    static <T> T find(Component c, Class<T> type, String label)
    {
        // Depth-first search that returns the first match in component order. With a label, the
        // match must also be a button whose trimmed label equals it, so " Next " matches "Next"; a
        // null label matches on type alone.
        if (type.isInstance(c) && (label == null || label.equals(((AbstractButton) c).getLabel().trim())))
            return type.cast(c);
        if (c instanceof Container)
            for (Component child : ((Container) c).getComponents())
            {
                T t = find(child, type, label);
                if (t != null)
                    return t;
            }
        // Null when neither c nor any descendant matches; callers poll on this.
        return null;
    }

    /**
     * Presses the button as a click does, once it is enabled (a page enables its buttons after it
     * is shown); later, as what it opens may be modal.
     */
    static void click(Window w, String label) throws Exception
    {
        AbstractButton found = find(w, AbstractButton.class, label);
        // Polls up to 100 times at 100 ms, about ten seconds, and searches again each round
        // because the page can replace its buttons.
        for (int i = 0; i < 100 && (found == null || !found.isEnabled()); i++, Thread.sleep(100))
            found = find(w, AbstractButton.class, label);
        AbstractButton b = found;
        if (b == null || !b.isEnabled())
            throw new IllegalStateException(label + " cannot be pressed");
        // processActionEvent is not public, so it is reached by reflection; this delivers an
        // ACTION_PERFORMED event with the button's command to its listeners without moving a real
        // mouse.
        Method m = AbstractButton.class.getDeclaredMethod("processActionEvent", ActionEvent.class);
        m.setAccessible(true);
        // invokeLater rather than invokeAndWait: if the listener opens a modal dialog, the event
        // thread stays inside it, and the user thread must be free to go on and handle that
        // dialog.
        EventQueue.invokeLater(() -> {
            try
            {
                m.invoke(b, new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getActionCommand()));
            }
            catch (ReflectiveOperationException e)
            {
                throw new RuntimeException(e);
            }
        });
    }

    /** Presses the key on the window, as the user does, once a component in it has the focus. */
    static void key(Window w, int code) throws Exception
    {
        // Robot keys go to whatever holds keyboard focus, so this waits up to five seconds for a
        // component other than the window itself to own focus, bringing the window to the front
        // each round.
        for (int i = 0; i < 50 && (w.getFocusOwner() == null || w.getFocusOwner() == w); i++, Thread.sleep(100))
            EventQueue.invokeLater(w::toFront);
        Robot robot = new Robot();
        robot.keyPress(code);
        robot.keyRelease(code);
    }

    /** The showing window of the type, once there is one. */
    static <T extends Window> T window(Class<T> type) throws Exception
    {
        // Up to 100 rounds of 100 ms; returns the first showing window of the type in getWindows
        // order.
        for (int i = 0; i < 100; i++, Thread.sleep(100))
            for (Window w : Window.getWindows())
                if (type.isInstance(w) && w.isShowing())
                    return type.cast(w);
        throw new IllegalStateException("no " + type.getSimpleName());
    }

    /** Builds a page's panel as the wizard's page handler does before it shows the page. */
    static class PageBuilder extends OiifmGraphicPageHandler
    {
        PageBuilder() throws Exception
        {
            // Needs the installer session's interface manager to be a graphic one, so it only
            // works inside the running child JVM.
            super((OiifmGraphicInterfaceManager) OiicSessionInterfaceManager.getInterfaceManager());
        }

        LWContainer build(OiifbWizChainDlgElem wcde) throws Exception
        {
            LWContainer panel = createWizardPanel(wcde);
            // Fills the panel's fields from the element's variable owner, input elements and
            // in/out elements, so the page shows session values as a real page would.
            setDialogProperties(wcde.getVarOwner(), wcde.getInElems(), wcde.getInOutElems(), panel);
            return panel;
        }
    }

    /** The items of each list in the component, in order. */
    static void lists(Component c, List<String> out)
    {
        // A list is printed with Arrays.toString, so an empty list gives "[]"; a list's children
        // are not searched.
        if (c instanceof LWList)
            out.add(Arrays.toString(((LWList) c).getItems()));
        else if (c instanceof Container)
            for (Component child : ((Container) c).getComponents())
                lists(child, out);
    }

    /** The labels of the choice buttons in the component, in order. */
    static void choices(Component c, List<String> out)
    {
        if (c instanceof LWCheckbox)
            out.add(((LWCheckbox) c).getLabel());
        else if (c instanceof Container)
            for (Component child : ((Container) c).getComponents())
                choices(child, out);
    }

    /**
     * The languages dialog of the page's Change Languages button: prints its lists, closes it with
     * Escape, opens it again and presses OK; prints the languages the session keeps.
     */
    static void languages(Window w, OiifpWizPanel page) throws Exception
    {
        click(w, "Product Languages...");
        OiifdLangsDlg dlg = window(OiifdLangsDlg.class);
        List<String> items = new ArrayList<>();
        lists(dlg, items);
        System.out.println("LANGS " + items);
        // The first opening is dismissed with Escape to check that the key closes the dialog; the
        // loop below waits up to five seconds for it to hide.
        key(dlg, KeyEvent.VK_ESCAPE);
        for (int i = 0; i < 50 && dlg.isShowing(); i++)
            Thread.sleep(100);
        System.out.println("LANGS " + (dlg.isShowing() ? "open" : "closed") + " after Escape");
        click(w, "Product Languages...");
        dlg = window(OiifdLangsDlg.class);
        click(dlg, "OK");
        for (int i = 0; i < 50 && dlg.isShowing(); i++)
            Thread.sleep(100);
        // Read after OK through the page's own variable owner, so the printed value is what the
        // session now holds.
        System.out.println("LANGS kept " + Arrays.toString(
            (String[]) page.getWizChainDlgElem().getVarOwner().getVariable(OiicSessionContext.SELECTED_LANGUAGES).getValue()));
    }

    /**
     * Builds and shows a product-dependency page in the wizard as the page handler does, prints it
     * with its Change Languages button (if any) and the choices it offers (if any), then puts the
     * page back.
     */
    static void dependencyPage(OiifwWizDialog d, OiifpWizPanel page, OiifbWizChainDlgElem wcde) throws Exception
    {
        // Added on the event thread and waited for, so getWizardPanel below already returns the
        // new page.
        EventQueue.invokeAndWait(() -> {
            try
            {
                d.addWizardPanel(new PageBuilder().build(wcde));
            }
            catch (Exception e)
            {
                throw new RuntimeException(e);
            }
        });
        OiifpWizPanel shown = (OiifpWizPanel) d.getWizardPanel();
        AbstractButton languages = find(shown, AbstractButton.class, "Product Languages...");
        List<String> offered = new ArrayList<>();
        choices(shown, offered);
        System.out.println("DEP " + shown.getClass().getSimpleName() + " shown " + shown.isShowing()
                           + (languages != null ? ", " + languages.getLabel() : "")
                           + (offered.isEmpty() ? "" : ", choices " + offered));
        // Puts the original page back so the main loop can press its buttons; because last still
        // refers to that page, the loop does not print it a second time.
        EventQueue.invokeAndWait(() -> d.addWizardPanel(page));
    }

    public static void main(String[] args) throws Exception
    {
        String home = args[0];
        // last is the alert or page acted on most recently, so each one is handled once even
        // though the loop sees it every 200 ms.
        Thread user = new Thread(() -> {
            Object last = null;
            boolean backDone = false;
            boolean helpDone = false;
            try
            {
                while (true)
                {
                    Thread.sleep(200);
                    for (Window w : Window.getWindows())
                    {
                        if (!w.isShowing())
                            continue;
                        // Each new alert gets Yes once; in this run it is the exit question raised
                        // by Escape on the end page.
                        if (w instanceof Alert && w != last)
                        {
                            last = w;
                            System.out.println("ALERT " + ((Alert) w).getMessage());
                            click(w, "Yes");
                            continue;
                        }
                        OiifwWizDialog d = find(w, OiifwWizDialog.class, null);
                        if (d == null || !d.isShowing() || d.getWizardPanel() == last)
                            continue;
                        // the progress page goes on by itself when the install ends
                        if (d.getWizardPanel() instanceof OiifpWizInstallPanel)
                            continue;
                        // Recorded in last before acting, so the same page is skipped on later
                        // passes.
                        OiifpWizPanel page = (OiifpWizPanel) (last = d.getWizardPanel());
                        System.out.println("PAGE " + page.getTitleLabel());
                        // F1 is pressed on the first page only; the loop then polls up to ten
                        // seconds for a showing window holding a topic panel with a loaded URL and
                        // prints that URL's fragment.
                        if (!helpDone)
                        {
                            helpDone = true;
                            key(w, KeyEvent.VK_F1);
                            DefaultTopicPanel topic = null;
                            for (int i = 0; i < 100 && (topic == null || topic.getCurrentURL() == null); i++, Thread.sleep(100))
                                for (Window h : Window.getWindows())
                                    if (h.isShowing() && find(h, DefaultTopicPanel.class, null) != null)
                                        topic = find(h, DefaultTopicPanel.class, null);
                            System.out.println("HELP " + topic.getCurrentURL().getRef());
                        }
                        // The first time the location page shows, Back is pressed, which is why
                        // the expected order is Welcome, Locations, Welcome, Locations; the second
                        // time sets the home from args[0] and goes on.
                        if (page instanceof OiifpWizLocPanel && !backDone)
                        {
                            backDone = true;
                            click(w, "Back");
                        }
                        else if (page instanceof OiifpWizLocPanel)
                        {
                            // Set on the event thread and waited for, so the field holds the path
                            // before Next is pressed.
                            EventQueue.invokeAndWait(() -> ((OiifpWizLocPanel) page).setOracleHome(home));
                            click(w, "Next");
                        }
                        else if (page instanceof OiifpWizEndPanel)
                            key(w, KeyEvent.VK_ESCAPE);
                        else
                        {
                            OiisVariableOwner vo = page.getWizChainDlgElem().getVarOwner();
                            if (page instanceof OiifpTopLevelSelPanel)
                            {
                                // Both dependency elements use the current page's variable owner
                                // and index 0.
                                dependencyPage(d, page, new OiifwDepModesWCDE(vo, 0));
                                languages(w, page);
                            }
                            if (page instanceof OiifpSummaryPanel)
                                dependencyPage(d, page, new OiifwDepTopLevelWCDE(vo, 0));
                            // Install starts the progress page, which the loop skips until it
                            // moves on to the end page.
                            click(w, page instanceof OiifpSummaryPanel ? "Install" : "Next");
                        }
                    }
                }
            }
            catch (Exception e)
            {
                // Any failure ends the child JVM with status 3, so the test sees a nonzero exit
                // with the stack trace in its output.
                e.printStackTrace();
                System.exit(3);
            }
        });
        // A daemon thread, so it does not keep the JVM alive once the installer returns.
        user.setDaemon(true);
        user.start();
        // The home path is dropped; FROM_LOCATION and ORACLE_HOME_NAME go to the installer as its
        // arguments.
        OiicInstaller.main(Arrays.copyOfRange(args, 1, args.length));
    }

    @Test
    void wizardPagesInOrderInstallTheComponent() throws Exception
    {
        Path stage = new StageBuilder(tmp.resolve("try"), true).build();
        Path home = tmp.resolve("oh");
        // Pointer file naming the inventory directory and the group of tmp; reading
        // PosixFileAttributes needs a POSIX file system.
        Path invPtr = Files.write(tmp.resolve("oraInst.loc"), ("inventory_loc=" + tmp.resolve("inv") + "\ninst_group="
            + Files.readAttributes(tmp, java.nio.file.attribute.PosixFileAttributes.class).group().getName() + "\n")
            .getBytes(StandardCharsets.UTF_8));
        // The child uses this JVM's java binary and classpath and runs this class's main; the
        // properties give the installer its scratch, startup and native library directories, the
        // Linux platform and the pointer file.
        List<String> cmd = new ArrayList<>(Arrays.asList(
            new File(System.getProperty("java.home"), "bin/java").getPath(),
            "-cp", System.getProperty("java.class.path"),
            "-Doracle.installer.scratchPath=" + Files.createDirectory(tmp.resolve("scratch")),
            "-Doracle.installer.startup_location=" + new File("target/classes").getAbsolutePath(),
            "-Doracle.installer.library_loc=" + new File("../stubs/target/native").getAbsolutePath(),
            "-Doracle.installer.platform=Linux",
            "-Doracle.installer.invPtrLoc=" + invPtr,
            getClass().getName(), home.toString(),
            "FROM_LOCATION=" + stage, "ORACLE_HOME_NAME=OH1"));
        File out = tmp.resolve("out.txt").toFile();
        // Standard output and error are merged into out.txt, so the tagged lines and any stack
        // trace appear in the one text shown on failure.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(out).start();
        // 45 seconds, inside the 60-second test timeout; a killed child has a nonzero exit value,
        // so the next assertion fails and shows the output.
        if (!p.waitFor(45, TimeUnit.SECONDS))
            p.destroyForcibly().waitFor();
        String text = new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
        assertEquals(0, p.exitValue(), text);

        List<String> pages = new ArrayList<>();
        // Keeps only the tagged lines; other installer output is ignored.
        for (String line : text.split("\n"))
            if (line.matches("(PAGE|ALERT|HELP|LANGS|DEP) .*"))
                pages.add(line);
        assertEquals(Arrays.asList("PAGE Welcome", "HELP OiifwWelcomeWCDE", "PAGE Specify File Locations",
            "PAGE Welcome", "PAGE Specify File Locations", "PAGE Select a Product to Install",
            "DEP OiifpDepModesPanel shown true, Product Languages..., choices [Custom]", "LANGS [[], [English]]",
            "LANGS closed after Escape", "LANGS kept [en]", "PAGE Summary", "DEP OiifpDepTopLevelPanel shown true",
            "PAGE End of Installation",
            "ALERT Do you really want to exit?"), pages, text);
        // The install must have copied the jre file into the home, listed the component in the
        // home's inventory and registered the home as OH1 in the central inventory.
        assertTrue(Files.exists(home.resolve("jre/1.4.2/bin/java")), text);
        assertTrue(new String(Files.readAllBytes(home.resolve("inventory/ContentsXML/comps.xml")), StandardCharsets.UTF_8)
                   .contains("NAME=\"oracle.swd.jre\""));
        assertTrue(new String(Files.readAllBytes(tmp.resolve("inv/ContentsXML/inventory.xml")), StandardCharsets.UTF_8)
                   .contains("LOC=\"" + home + "\" NAME=\"OH1\""));
    }

    /** A config tool that ends while no row of the tools table is selected still reports its end. */
    @Test
    void configToolEndWithNoRowSelectedIsReported() throws Exception
    {
        // One tool in the table and an empty second vector.
        Vector<OiifbConfigToolInfo> tools = new Vector<>(List.of(new OiifbConfigToolInfo("tool", 0, 0)));
        OiifbConfigLauncher launcher = new OiifbConfigLauncher(null);
        List<Object> ended = new ArrayList<>();
        EventQueue.invokeAndWait(() -> {
            OiifpConfigTablePanel panel = new OiifpConfigTablePanel(tools, new Vector());
            panel.setConfigListener(launcher);
            panel.setWorkNotifiable(new OiixWorkNotifiable() {
                public void workStarted(Object work) {}
                public void workCompleted(Object work) { ended.add(work); }
            });
            // No row was ever selected, so this is an end with no row selected; the notifiable
            // must receive exactly the launcher object passed here.
            panel.workCompleted(launcher);
        });
        assertEquals(List.of(launcher), ended);
    }
}
