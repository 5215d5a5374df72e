package oracle.sysman.oii.oiic;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Vector;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

import oracle.sysman.oii.oiii.OiiiCdLabel;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiLibInvEntry;
import oracle.sysman.oii.oiii.OiiiLibraryID;
import oracle.sysman.oii.oiii.OiiiStageCompInvEntry;
import oracle.sysman.oii.oiii.OiiiStageInventory;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiil.OiilActionInfo;
import oracle.sysman.oii.oiil.OiilActionTable;
import oracle.sysman.oii.oiis.OiisCompJarInfo;
import oracle.sysman.oii.oiis.OiisCompProperties;
import oracle.sysman.oii.oiis.OiisDeps;
import oracle.sysman.oii.oiis.OiisFileEntry;
import oracle.sysman.oii.oiis.OiisFileGroup;
import oracle.sysman.oii.oiis.OiisFileMap;
import oracle.sysman.oii.oiis.OiisFileSizeInfo;
import oracle.sysman.oii.oiis.OiisLangIndexMapping;
import oracle.sysman.oii.oiis.OiisPlatIndexMapping;

/**
 * Builds a stage to install from out of the project's own classes: products.jar with the
 * serialized stage inventory, disk.label and the list of variables a clone computes again
 * (computeAtCloneVars.txt); three Oracle home components, each with an install definition jar of
 * its own name at the stage root (install1.jar, install2.jar, install3.jar: its properties.ci,
 * and under its package directory its serialized properties, dependencies and file map, the
 * entries files of its file groups, its identifiers XML, its classes and resources): the JRE 1.4.2
 * component of 005_swd, the JRE 1.1.8 component of 001_part (a pre-2.2 one: constants, product
 * home and prerequisite classes, its strings from 004_part, all in the default package) and the
 * oui component of 005_swd (the stock context with its identifiers XML, and a resources class
 * written here); one data-file jar per file
 * group (Components/NAME/VERSION/1/DataFiles/GROUP.LANGSET.PLATSET.jar); the file, unix and
 * general action libraries and the areas query library (lib/*.jar: library.map, 003_part's
 * classes and the stand-in native library). The component and library classes are compiled from
 * their sources, as those modules build after this one.
 * <p>
 * {@code java -cp <010_oii test and main classes and deps> oracle.sysman.oii.oiic.StageBuilder <dir>}
 * run in 010_oii (the sources are found from there) writes the stage into {@code <dir>/stage}.
 */
public class StageBuilder
{
    public static final String COMP_NAME = "oracle.swd.jre";
    /** As the package of its classes names it (v1_4_2_02_0), so not in standard form. */
    public static final String COMP_VER = "1.4.2.02.0";
    /**
     * The directory of the component's classes, both in the compiled tree and in its install jar.
     * With '/' turned to '.', it gives the package its class names start with.
     */
    static final String COMP_PKG = "Components/oracle/swd/jre/v1_4_2_02_0";
    /**
     * The one platform every component and data file is listed for. The libraries include it among
     * PLATS but map their actions for it alone.
     */
    static final int LINUX = 46;
    /** The platforms the components name their libraries for; the stage's libraries serve them all. */
    static final int[] PLATS = {912, 208, 615, 50, 453, 601, 173, 467, 295, 87, 610, 198, 918, 913, 162, 2,
        46, 211, 197, 110, 30, 21, 10021, 111, 90, 168, 888};
    /**
     * A second component under COMP_NAME. The two differ only by version, so each gets its own
     * Components/NAME/VERSION/1 location.
     */
    public static final String JRE118_VER = "1.1.8.0.0";
    public static final String OUI_NAME = "oracle.swd.oui";
    public static final String OUI_VER = "2.3.0.10.0";
    static final String OUI_PKG = "Components/oracle/swd/oui/v2_3_0_10_0";

    /** The JRE 1.1.8 component's groups; its links point at bin/.java_wrapper. */
    static final String[][] GROUPS_118 = {
        {"bin", "bin/.java_wrapper"}, {"bin", "bin/i686/native_threads/java"}, {"bin", "bin/i686/green_threads/java"},
        {"lib", "lib/rt.jar"}, {"lib", "lib/security/java.security"}, {"lib", "lib/i686/native_threads/libjava.so"},
        {"lib", "lib/i686/green_threads/libjava.so"},
    };

    /** The oui component's groups; it instantiates the two scripts and oraparam.ini in place. */
    static final String[][] GROUPS_OUI = {
        {"libjars", "oui/lib/OraInstaller.jar"}, {"bootstrap", "bin/runInstaller.sh"}, {"bootstrap_rac", "bin/rac.sh"},
        {"oraparam", "oraparam.ini", "JRE_LOCATION=%JRE_LOCATION%\n"}, {"ouica", "bin/ouica.sh"}, {"conf", "oui/conf/oui.conf"},
        {"autorun", "autorun/autorun.inf"}, {"guide", "doc/guide.html"},
    };

    /**
     * The oui component's constant and variables: none is secret (SEC) or calculated by its context
     * (CALC); the response file gives the values it reads, its scripts set the two JRE locations.
     */
    static final String OUI_IDENTIFIERS = "<?xml version=\"1.0\"?>\n<IDENTIFIERS>\n"
        + " <CONSTS SIZE=\"1\">\n  <CONST NAME=\"GUIDE_ITEM_NAME\" TYPE=\"STRING\"/>\n </CONSTS>\n <VARS SIZE=\"5\">\n"
        + "  <VAR NAME=\"ABSOLUTE_JRE_LOCATION\" TYPE=\"STRING\" SEC=\"F\" CALC=\"F\"/>\n"
        + "  <VAR NAME=\"CLUSTER_NODES\" TYPE=\"STRINGLIST\" SEC=\"F\" CALC=\"F\"/>\n"
        + "  <VAR NAME=\"JRE_LOCATION\" TYPE=\"STRING\" SEC=\"F\" CALC=\"F\"/>\n"
        + "  <VAR NAME=\"OUIFolder\" TYPE=\"STRING\" SEC=\"F\" CALC=\"F\"/>\n"
        + "  <VAR NAME=\"isPlatGroupWindows\" TYPE=\"BOOLEAN\" SEC=\"F\" CALC=\"F\"/>\n"
        + " </VARS>\n</IDENTIFIERS>\n";

    /** The oui component's strings, which the tree does not hold: its resources class. */
    static final String OUI_RES = "package " + OUI_PKG.replace('/', '.') + ".resources;\n"
        + "public class CompRes extends java.util.ListResourceBundle {\n"
        + "    protected Object[][] getContents() { return new Object[][] {{\"COMPONENT_DESC_ALL\", \"Installer\"}}; }\n}\n";

    /** The file groups the component's copyGroup actions name, and a file of each. */
    static final String[][] GROUPS = {
        {"bin", "bin/java"}, {"lib", "lib/rt.jar"}, {"doc", "doc/README"},
        {"man", "man/java.1"}, {"plugin", "plugin/README"}, {"jws", "javaws/README"},
        {"lib", "lib/i386/native_threads/libhpi.so"},
    };

    /** The component's variables, which its context calculates (the identifiers XML). */
    static final String IDENTIFIERS = "<?xml version=\"1.0\"?>\n<IDENTIFIERS>\n"
        + " <CONSTS SIZE=\"0\"/>\n <VARS SIZE=\"4\">\n"
        + "  <VAR NAME=\"s_OPSSelectedNodes\" TYPE=\"STRING\" EXP=\"F\"/>\n"
        + "  <VAR NAME=\"JRE_KEY\" TYPE=\"STRING\" EXP=\"F\"/>\n"
        + "  <VAR NAME=\"JRE_MAJVER\" TYPE=\"STRING\" EXP=\"F\"/>\n"
        + "  <VAR NAME=\"JRE_MINVER\" TYPE=\"STRING\" EXP=\"F\"/>\n"
        + " </VARS>\n</IDENTIFIERS>\n";

    private final Path m_root;
    private final Path m_stage;
    /**
     * Set by compileComponentAndLibraries, so it is null until build has started. addComponent and
     * addLibrary both read it.
     */
    private Path m_classes;

    private final boolean m_allComponents;

    /** A stage with the JRE 1.4.2 component alone. */
    public StageBuilder(Path root)
    {
        this(root, false);
    }

    /** With allComponents, the JRE 1.1.8 and oui components too. */
    public StageBuilder(Path root, boolean allComponents)
    {
        m_root = root;
        // The other outputs (classes, classes118, natives, entries, src) sit beside the stage
        // under root, not inside it.
        m_stage = root.resolve("stage");
        m_allComponents = allComponents;
    }

    public static void main(String[] args) throws Exception
    {
        // args[0] is required, and this entry point always adds all three components.
        System.out.println(new StageBuilder(Paths.get(args[0]).toAbsolutePath(), true).build());
    }

    /** Writes the stage; returns the path of its products.jar. */
    public Path build() throws Exception
    {
        // Must run first, because it sets m_classes and copies the native libraries that
        // addLibrary reads from root/natives.
        compileComponentAndLibraries();
        OiiiStageInventory inv = new OiiiStageInventory();

        // the JRE 1.4.2 component computes PROD_HOME and PRE_REQUISITE in its context (no classes for them)
        OiisCompJarInfo jre = jarInfo(COMP_PKG, COMP_PKG.replace('/', '.') + ".", "CompContext", "CompActions");
        jre.setIdentifiersXML(COMP_PKG + "/identifiers.xml");
        jre.setResourceBundleClass(COMP_PKG.replace('/', '.') + ".resources.CompRes");
        jre.setResourcesClass(COMP_PKG.replace('/', '.') + ".resources.CompRes");
        // These dependency versions are the ones the fileActions and generalActions libraries are
        // written with below.
        addComponent(inv, COMP_NAME, COMP_VER, "Java Runtime Environment", GROUPS, jre, true, "install1.jar",
                     m_classes, COMP_PKG, null, new String[][] {{"fileActions", "2.3.0.10.0"}, {"generalActions", "2.3.0.8.0"}},
                     new String[][] {{COMP_PKG + "/identifiers.xml", IDENTIFIERS}});

        if (m_allComponents)
            addJre118AndOui(inv);

        // generalActions and unixActions share one native library and class. areasQueries has
        // none, so its actions name no native path or class.
        addLibrary(inv, "fileActions", "2.3.0.10.0", 0, new String[][] {{"copyGroupFromJar", "sscopyGroupFromJarux"},
            {"finalClusterSetup", "finalClusterSetup"}, {"instantiateFileEx", "instantiateFileEx"}},
            "libactionFile170.so", "ssOiFileClassux170");
        addLibrary(inv, "generalActions", "2.3.0.8.0", 0, new String[][] {{"changePermissions", "sschangePermissionsux"}},
            "libactionUnix151.so", "ssOiGenClassux151");
        addLibrary(inv, "unixActions", "1.7.1.5.0", 0, new String[][] {{"createLink", "sscreateLinkux"},
            {"changePermissions", "sschangePermissionsux"}}, "libactionUnix151.so", "ssOiGenClassux151");
        addLibrary(inv, "areasQueries", "2.3.0.6.0", 1, new String[][] {{"getInventoryLocation", "getInventoryLocation"},
            {"getProductHome", "getProductHome"}}, null, null);

        // The stage directory exists by now, made by writeDataFiles and addLibrary.
        OiiiCdLabel label = new OiiiCdLabel();
        label.setLabel(COMP_NAME);
        label.setDiskNumber(1);
        label.writeLabelFile(m_stage.toString());

        // the component's variables a clone of the home computes again
        Files.write(m_stage.resolve("computeAtCloneVars.txt"),
            (COMP_NAME + " " + COMP_VER + " JRE_KEY true\n").getBytes());

        // Written last, so the serialized inventory holds every component and library added above.
        Path products = m_stage.resolve(OiiiStageInventory.JAR_NAME);
        try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(products)))
        {
            put(zip, "stageInventory.ser", serialize(inv.getVerIndRep()));
        }
        return products;
    }

    private void addJre118AndOui(OiiiStageInventory inv) throws Exception
    {
        // the JRE 1.1.8 component: a pre-2.2 one, with classes for its constants, product home and prerequisite
        OiisCompJarInfo jre118 = jarInfo("", "", "CompContext", "CompActions");
        jre118.setConstantsClass("CompConstants");
        jre118.setProdHomeClass("ProdHomeVar");
        jre118.setPreRequisiteClass("PreRequisiteVar");
        jre118.setResourceBundleClass("CompRes");
        jre118.setResourcesClass("CompRes");
        addComponent(inv, COMP_NAME, JRE118_VER, "Java Runtime Environment 1.1.8", GROUPS_118, jre118, false, "install2.jar",
                     m_root.resolve("classes118"), "", "2.1", new String[][] {{"fileActions", "1.7.1.7.0"},
                     {"unixActions", "1.7.1.5.0"}, {"areasQueries", "1.7.1.6.0"}}, new String[0][]);

        // the oui component: the stock context with the variables of its identifiers XML
        OiisCompJarInfo oui = jarInfo(OUI_PKG, OUI_PKG.replace('/', '.') + ".", null, "CompActions");
        oui.setContextClass("oracle.sysman.oii.oiis.OiisCompContext");
        oui.setIdentifiersXML(OUI_PKG + "/identifiers.xml");
        oui.setResourceBundleClass(OUI_PKG.replace('/', '.') + ".resources.CompRes");
        oui.setResourcesClass(OUI_PKG.replace('/', '.') + ".resources.CompRes");
        addComponent(inv, OUI_NAME, OUI_VER, "Installer", GROUPS_OUI, oui, true, "install3.jar", m_classes, OUI_PKG, null,
                     new String[][] {{"fileActions", "2.3.0.10.0"}, {"areasQueries", "2.3.0.6.0"}},
                     new String[][] {{OUI_PKG + "/identifiers.xml", OUI_IDENTIFIERS}});
    }

    private static OiisCompJarInfo jarInfo(String dir, String pkg, String context, String actions)
    {
        OiisCompJarInfo jarInfo = new OiisCompJarInfo();
        // This way a component without a directory gets properties.obj rather than
        // /properties.obj.
        String base = dir.length() == 0 ? "" : dir + "/";
        jarInfo.setPropObj(base + "properties.obj");
        jarInfo.setDepObj(base + "deps.obj");
        jarInfo.setFileMapObj(base + "filemap.obj");
        if (context != null)
            jarInfo.setContextClass(pkg + context);
        jarInfo.setActionsClass(pkg + actions);
        return jarInfo;
    }

    /**
     * Adds a top-level component: its entry in the stage inventory, its install definition jar
     * jarName at the stage root (with the classes of classes/pkgDir and the given extra files) and
     * its data-file jars.
     */
    private void addComponent(OiiiStageInventory inv, String name, String ver, String shown, String[][] groups,
                              OiisCompJarInfo jarInfo, boolean calcProdHome, String jarName, Path classes,
                              String pkgDir, String stageVer, String[][] libs, String[][] extra) throws Exception
    {
        Vector plats = new Vector();
        plats.addElement(new Integer(LINUX));
        OiiiCompInstallID compID = new OiiiCompInstallID(name, new OiiiVersion(ver), plats,
            new OiiiVersion("0.0"), 1, OiiiCompInstallID.S_MULTIPLE_ORACLE_HOME, 0, false);
        // Uses the dotted component name, unlike the class directories. For the 1.4.2 component
        // this is Components/oracle.swd.jre/1.4.2.02.0/1.
        String compLoc = "Components/" + name + "/" + ver + "/1";
        String grpLoc = compLoc + "/DataFiles";

        OiiiStageCompInvEntry entry = new OiiiStageCompInvEntry(compID, compLoc, grpLoc, new Vector(), new Vector(),
            compLoc + "/", "", null);
        entry.setPlatforms(plats);
        entry.setTopLevel(true);
        // calcProdHome is true where the context computes the product home and prerequisite, with
        // no classes for them. setNoProdHome stays false for every component.
        entry.setNoPreReq(calcProdHome);
        entry.setNoProdHome(false);
        // Without a stage version, the component is stamped with the running installer's version.
        entry.setStageVersion(new OiiiVersion(stageVer != null ? stageVer
                                              : OiicInstVersion.getInstallerVersion().toString()));
        // Must come before the size info and the three index mappings, which are taken from this
        // file map. It must also come before the install jar, which packs the entries files this
        // call rewrites.
        OiisFileMap fileMap = writeDataFiles(compID, grpLoc, groups);
        entry.setFileSizeInfo(new OiisFileSizeInfo(new OiisPlatIndexMapping(), new OiisLangIndexMapping(), plats));
        // the sizes of its files, by destination, language set and platform set
        entry.setFileSizeInfoEx(fileMap.computeFileSizeInfo(plats));
        entry.setDestIndexMapping(fileMap.getDestIndexMapping());
        entry.setJarName(jarName);
        entry.setName(shown);
        entry.setPlatIndexMapping(fileMap.getPlatIndexMapping());
        entry.setLangIndexMapping(fileMap.getLangIndexMapping());

        Vector langs = new Vector();
        langs.addElement(Locale.ENGLISH);
        OiisCompProperties props = new OiisCompProperties(compID, jarInfo, langs, Locale.ENGLISH);
        props.setNoProdHomeAvailable(calcProdHome);
        props.setNoPreReqAvailable(calcProdHome);
        // action libraries are of type 0, query libraries (areasQueries) of type 1
        for (String[] lib : libs)
            props.addLibraryDep(new OiiiLibraryID(lib[0], new OiiiVersion(lib[1]), plats, new OiiiVersion("0.0")),
                                lib[0].endsWith("Queries") ? 1 : 0);
        entry.setCompProperties(props);
        inv.addStageCompInvEntry(entry);

        String base = pkgDir.length() == 0 ? "" : pkgDir + "/";
        try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(m_stage.resolve(jarName))))
        {
            // properties.ci always sits at the jar root, while the files it points at sit under
            // base.
            ByteArrayOutputStream ci = new ByteArrayOutputStream();
            jarInfo.save(ci);
            put(zip, "properties.ci", ci.toByteArray());
            put(zip, base + "properties.obj", serialize(props));
            put(zip, base + "deps.obj", serialize(new OiisDeps(new Vector(), new Vector())));
            put(zip, base + "filemap.obj", serialize(fileMap));
            // Holds only this component's entries files, since writeDataFiles empties the
            // directory first.
            for (File f : m_root.resolve("entries").toFile().listFiles())
                put(zip, base + f.getName(), Files.readAllBytes(f.toPath()));
            for (String[] e : extra)
                put(zip, e[0], e[1].getBytes());
            // putClasses does not descend into subdirectories, so the resources package needs its
            // own call below.
            putClasses(zip, classes, pkgDir, "");
            putClasses(zip, classes, base + "resources", "");
        }
    }

    /** Writes the component's data-file jars and the entries files of its groups; returns its file map. */
    private OiisFileMap writeDataFiles(OiiiCompInstallID compID, String grpLoc, String[][] groups) throws Exception
    {
        Vector plats = compID.getPlatforms();
        Vector langs = new Vector();
        langs.addElement(Locale.ENGLISH);

        OiisFileMap fileMap = new OiisFileMap();
        // Only Linux and English are mapped, matching the one platform and language each entry is
        // added for.
        fileMap.setPlatIndexMapping(new OiisPlatIndexMapping(new int[] {LINUX}));
        fileMap.setLangIndexMapping(new OiisLangIndexMapping(langs));
        Path dataFiles = Files.createDirectories(m_stage.resolve(grpLoc));
        for (String[] g : groups)
        {
            // Rows may repeat a group, as lib does in GROUPS. Later rows add to the existing
            // group, whose jar name is the group name.
            OiisFileGroup group = fileMap.getFileGroup(g[0]);
            if (group == null)
            {
                group = new OiisFileGroup(g[0]);
                group.setJarName(g[0]);
                fileMap.addFileGroup(group);
            }
            byte[] data = content(g);
            // The recorded size is the length of the bytes that content gives and that the
            // data-file jar holds. For example, "stage file bin/java\n" is 20 bytes.
            group.addEntry(new OiisFileEntry(g[1], "%PROD_HOME%/" + g[1], data.length), langs, plats);
        }
        // the entries of each group go to files of their own (<group>.<lang set>.<plat set>.entries),
        // its files to the data-file jar of the same sets (<group>.<lang set>.<plat set>.jar)
        Path entries = m_root.resolve("entries");
        // Cleared so that entries files from a previous component, or a previous run, are not
        // packed into this component's install jar.
        if (Files.exists(entries))
            for (File f : entries.toFile().listFiles())
                f.delete();
        Files.createDirectories(entries);
        // getDeclaredMethod finds the method only where OiisFileGroup itself declares it, whatever
        // its access, and setAccessible lets it be called from here. It returns the paths of the
        // files it wrote.
        java.lang.reflect.Method write = OiisFileGroup.class.getDeclaredMethod("writeFileEntries", String.class);
        write.setAccessible(true);
        for (java.util.Enumeration e = fileMap.getFileGroupNames(); e.hasMoreElements();)
        {
            OiisFileGroup group = fileMap.getFileGroup((String) e.nextElement());
            for (Object f : (Vector) write.invoke(group, entries.toString()))
            {
                String name = Paths.get((String) f).getFileName().toString();
                // The part between the group name and .entries, keeping its leading dot. For
                // example, lib.A.B.entries gives ".A.B", so the jar is lib.A.B.jar.
                String sets = name.substring(group.getName().length(), name.length() - ".entries".length());
                try (ZipOutputStream zip = new ZipOutputStream(
                         Files.newOutputStream(dataFiles.resolve(group.getJarName() + sets + ".jar"))))
                {
                    // Every row of the group goes into each of the group's data-file jars.
                    for (String[] g : groups)
                        if (g[0].equals(group.getName()))
                            put(zip, g[1], content(g));
                }
            }
        }
        return fileMap;
    }

    /** A data file's text: the third column of its group row, or a line naming it. */
    private static byte[] content(String[] g)
    {
        return (g.length > 2 ? g[2] : "stage file " + g[1] + "\n").getBytes();
    }

    /** Writes lib/NAME.jar (its library.map, the library classes and the native library) and lists it. */
    private void addLibrary(OiiiStageInventory inv, String name, String ver, int type, String[][] actions,
                            String natLib, String natClass) throws Exception
    {
        Vector plats = new Vector();
        // The library is listed for every platform in PLATS, but each of its actions is mapped for
        // LINUX only.
        for (int p : PLATS)
            plats.addElement(new Integer(p));
        OiiiLibraryID libID = new OiiiLibraryID(name, new OiiiVersion(ver), plats, new OiiiVersion("0.0"));
        OiilActionTable table = new OiilActionTable(libID);
        // The same path is used for the native library inside the library jar and in the action
        // mapping.
        String natPath = "bin/linux/" + natLib;
        for (String[] a : actions)
        {
            OiilActionInfo ai = table.createNewActionInfo(a[0], a[0] + "_desc");
            ai.setPlatforms(new int[] {LINUX});
            table.setPlatSpecificActionName(ai, a[1], LINUX, natLib == null ? new String[0] : new String[] {natPath},
                                            natLib == null ? new String[0] : new String[] {natClass});
            table.addActionInfoToTable(ai);
        }
        Path lib = Files.createDirectories(m_stage.resolve("lib")).resolve(name + ".jar");
        try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(lib)))
        {
            put(zip, "library.map", serialize(table));
            // Only the classes at the root of m_classes go in: the default-package ones from
            // 003_part. Every library jar gets all of them.
            putClasses(zip, m_classes, "", "");
            if (natLib != null)
                put(zip, natPath, Files.readAllBytes(m_root.resolve("natives").resolve(natLib)));
        }
        inv.addLibInvEntry(new OiiiLibInvEntry(libID, "lib/" + name + ".jar"), type);
    }

    /**
     * Compiles the 005_swd components and 003_part's library classes into root/classes, the
     * 001_part component and its 004_part strings into root/classes118.
     */
    private void compileComponentAndLibraries() throws IOException
    {
        m_classes = Files.createDirectories(m_root.resolve("classes"));
        Path natives = Files.createDirectories(m_root.resolve("natives"));
        // The parent of the working directory, so the builder must run from 010_oii.
        Path top = Paths.get("..").toAbsolutePath().normalize();
        // REPLACE_EXISTING lets a second build into the same root overwrite the copies.
        for (String so : new String[] {"libactionFile170.so", "libactionUnix151.so"})
            Files.copy(top.resolve("stubs/target/native").resolve(so), natives.resolve(so),
                       java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        List<String> files = new ArrayList<String>();
        for (String pkg : new String[] {COMP_PKG, OUI_PKG})
            try (Stream<Path> s = Files.walk(top.resolve("005_swd/src/main/java").resolve(pkg)))
            {
                s.filter(p -> p.toString().endsWith(".java")).forEach(p -> files.add(p.toString()));
            }
        Path ouiRes = Files.createDirectories(m_root.resolve("src").resolve(OUI_PKG).resolve("resources"));
        // The generated resources source is written under root/src and compiled with the rest.
        // Files.write returns its path.
        files.add(Files.write(ouiRes.resolve("CompRes.java"), OUI_RES.getBytes()).toString());
        for (String c : new String[] {"sscopyGroupFromJarux", "finalClusterSetup", "instantiateFileEx",
                                      "sschangePermissionsux", "sscreateLinkux", "getInventoryLocation", "getProductHome",
                                      "libRes", "OiActionFileRes", "OiActionUnixRes", "OiActionGeneralRes"})
            files.add(top.resolve("003_part/src/main/java/" + c + ".java").toString());
        // Both source roots are on the sourcepath so javac finds classes the listed files refer
        // to. The classpath is the running JVM's.
        javac(m_classes, top.resolve("003_part/src/main/java") + File.pathSeparator + top.resolve("005_swd/src/main/java"), files);

        List<String> jre118 = new ArrayList<String>();
        for (String part : new String[] {"001_part", "004_part"})
            for (File f : top.resolve(part + "/src/main/java").toFile().listFiles())
                jre118.add(f.getPath());
        // Only 001_part is on the sourcepath. The 004_part files compile because they are listed
        // explicitly.
        javac(Files.createDirectories(m_root.resolve("classes118")), top.resolve("001_part/src/main/java").toString(), jre118);
    }

    private static void javac(Path out, String sourcePath, List<String> files) throws IOException
    {
        List<String> args = new ArrayList<String>(Arrays.asList("-nowarn", "-d", out.toString(), "-cp",
            System.getProperty("java.class.path"), "-sourcepath", sourcePath));
        args.addAll(files);
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        // With null streams, javac reports to System.out and System.err. Any nonzero result stops
        // the build.
        if (javac.run(null, null, null, args.toArray(new String[0])) != 0)
            throw new IOException("the component and library classes do not compile");
    }

    /** Puts the classes of classes/dir whose names start with prefix. */
    private static void putClasses(ZipOutputStream zip, Path classes, String dir, String prefix) throws IOException
    {
        File[] files = classes.resolve(dir).toFile().listFiles();
        // A missing directory, such as a component with no resources package, adds nothing.
        if (files == null)
            return;
        for (File f : files)
            if (f.isFile() && f.getName().endsWith(".class") && f.getName().startsWith(prefix))
                put(zip, (dir.length() == 0 ? "" : dir + "/") + f.getName(), Files.readAllBytes(f.toPath()));
    }

    private static void put(ZipOutputStream zip, String name, byte[] data) throws IOException
    {
        // ZipOutputStream rejects a second entry with the same name, so the extra files and class
        // entries of one jar must not overlap.
        zip.putNextEntry(new ZipEntry(name));
        zip.write(data);
        zip.closeEntry();
    }

    private static byte[] serialize(Object o) throws IOException
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(o);
        // Closing flushes the buffered object data before the bytes are taken.
        out.close();
        return bytes.toByteArray();
    }
}
