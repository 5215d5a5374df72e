package oracle.sysman.oii.oiic;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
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
 * (computeAtCloneVars.txt); the JRE component of 005_swd as an Oracle home
 * component: its install definition compIns.jar at the stage root (its properties.ci, and under
 * its package directory its serialized properties, dependencies and file map, the entries files
 * of its file groups, its identifiers XML, its classes and resources) and one data-file jar per
 * file group (Components/NAME/VERSION/1/DataFiles/GROUP.LANGSET.PLATSET.jar); the file and general
 * action libraries (lib/*.jar: library.map, 003_part's action classes and the stand-in native
 * library). The component and library classes are compiled from their sources, as those modules
 * build after this one.
 * <p>
 * {@code java -cp <010_oii test and main classes and deps> oracle.sysman.oii.oiic.StageBuilder <dir>}
 * run in 010_oii (the sources are found from there) writes the stage into {@code <dir>/stage}.
 */
public class StageBuilder
{
    public static final String COMP_NAME = "oracle.swd.jre";
    /** As the package of its classes names it (v1_4_2_02_0), so not in standard form. */
    public static final String COMP_VER = "1.4.2.02.0";
    static final String COMP_PKG = "Components/oracle/swd/jre/v1_4_2_02_0";
    static final int LINUX = 46;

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
    private Path m_classes;
    private OiisCompProperties m_props;

    public StageBuilder(Path root)
    {
        m_root = root;
        m_stage = root.resolve("stage");
    }

    public static void main(String[] args) throws Exception
    {
        System.out.println(new StageBuilder(Paths.get(args[0]).toAbsolutePath()).build());
    }

    /** Writes the stage; returns the path of its products.jar. */
    public Path build() throws Exception
    {
        compileComponentAndLibraries();

        Vector plats = new Vector();
        plats.addElement(new Integer(LINUX));
        OiiiCompInstallID compID = new OiiiCompInstallID(COMP_NAME, new OiiiVersion(COMP_VER), plats,
            new OiiiVersion("0.0"), 1, OiiiCompInstallID.S_MULTIPLE_ORACLE_HOME, 0, false);
        String compLoc = "Components/" + COMP_NAME + "/" + COMP_VER + "/1";
        String grpLoc = compLoc + "/DataFiles";

        OiiiStageInventory inv = new OiiiStageInventory();
        OiiiStageCompInvEntry entry = new OiiiStageCompInvEntry(compID, compLoc, grpLoc, new Vector(), new Vector(),
            compLoc + "/", "", null);
        entry.setPlatforms(plats);
        entry.setTopLevel(true);
        entry.setNoPreReq(true);
        entry.setNoProdHome(false);
        entry.setStageVersion(new OiiiVersion(OiicInstVersion.getInstallerVersion().toString()));
        OiisFileMap fileMap = writeComponent(compID, compLoc, grpLoc);
        entry.setFileSizeInfo(new OiisFileSizeInfo(new OiisPlatIndexMapping(), new OiisLangIndexMapping(), plats));
        // the sizes of its files, by destination, language set and platform set
        entry.setFileSizeInfoEx(fileMap.computeFileSizeInfo(plats));
        entry.setDestIndexMapping(fileMap.getDestIndexMapping());
        entry.setCompProperties(m_props);
        entry.setJarName("compIns.jar");
        entry.setName("Java Runtime Environment");
        entry.setPlatIndexMapping(fileMap.getPlatIndexMapping());
        entry.setLangIndexMapping(fileMap.getLangIndexMapping());
        inv.addStageCompInvEntry(entry);
        inv.addLibInvEntry(new OiiiLibInvEntry(writeLibrary("fileActions", "2.3.0.10.0", new String[][] {
            {"copyGroupFromJar", "sscopyGroupFromJarux"}, {"finalClusterSetup", "finalClusterSetup"}},
            "libactionFile170.so", "ssOiFileClassux170"), "lib/fileActions.jar"), 0);
        inv.addLibInvEntry(new OiiiLibInvEntry(writeLibrary("generalActions", "2.3.0.8.0", new String[][] {
            {"changePermissions", "sschangePermissionsux"}},
            "libactionUnix151.so", "ssOiGenClassux151"), "lib/generalActions.jar"), 0);

        OiiiCdLabel label = new OiiiCdLabel();
        label.setLabel(COMP_NAME);
        label.setDiskNumber(1);
        label.writeLabelFile(m_stage.toString());

        // the component's variables a clone of the home computes again
        Files.write(m_stage.resolve("computeAtCloneVars.txt"),
            (COMP_NAME + " " + COMP_VER + " JRE_KEY true\n").getBytes());

        Path products = m_stage.resolve(OiiiStageInventory.JAR_NAME);
        try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(products)))
        {
            put(zip, "stageInventory.ser", serialize(inv.getVerIndRep()));
        }
        return products;
    }

    private OiisFileMap writeComponent(OiiiCompInstallID compID, String compLoc, String grpLoc) throws Exception
    {
        Vector plats = compID.getPlatforms();
        Vector langs = new Vector();
        langs.addElement(Locale.ENGLISH);

        OiisFileMap fileMap = new OiisFileMap();
        fileMap.setPlatIndexMapping(new OiisPlatIndexMapping(new int[] {LINUX}));
        fileMap.setLangIndexMapping(new OiisLangIndexMapping(langs));
        Path dataFiles = Files.createDirectories(m_stage.resolve(grpLoc));
        for (String[] g : GROUPS)
        {
            OiisFileGroup group = fileMap.getFileGroup(g[0]);
            if (group == null)
            {
                group = new OiisFileGroup(g[0]);
                group.setJarName(g[0]);
                fileMap.addFileGroup(group);
            }
            byte[] data = ("stage file " + g[1] + "\n").getBytes();
            group.addEntry(new OiisFileEntry(g[1], "%PROD_HOME%/" + g[1], data.length), langs, plats);
        }
        // the entries of each group go to files of their own (<group>.<lang set>.<plat set>.entries),
        // its files to the data-file jar of the same sets (<group>.<lang set>.<plat set>.jar)
        Path entries = Files.createDirectories(m_root.resolve("entries"));
        java.lang.reflect.Method write = OiisFileGroup.class.getDeclaredMethod("writeFileEntries", String.class);
        write.setAccessible(true);
        for (java.util.Enumeration e = fileMap.getFileGroupNames(); e.hasMoreElements();)
        {
            OiisFileGroup group = fileMap.getFileGroup((String) e.nextElement());
            for (Object f : (Vector) write.invoke(group, entries.toString()))
            {
                String name = Paths.get((String) f).getFileName().toString();
                String sets = name.substring(group.getName().length(), name.length() - ".entries".length());
                try (ZipOutputStream zip = new ZipOutputStream(
                         Files.newOutputStream(dataFiles.resolve(group.getJarName() + sets + ".jar"))))
                {
                    for (String[] g : GROUPS)
                        if (g[0].equals(group.getName()))
                            put(zip, g[1], ("stage file " + g[1] + "\n").getBytes());
                }
            }
        }

        String pkg = COMP_PKG.replace('/', '.');
        OiisCompJarInfo jarInfo = new OiisCompJarInfo();
        jarInfo.setPropObj(COMP_PKG + "/properties.obj");
        jarInfo.setDepObj(COMP_PKG + "/deps.obj");
        jarInfo.setFileMapObj(COMP_PKG + "/filemap.obj");
        jarInfo.setContextClass(pkg + ".CompContext");
        jarInfo.setActionsClass(pkg + ".CompActions");
        jarInfo.setIdentifiersXML(COMP_PKG + "/identifiers.xml");
        jarInfo.setResourceBundleClass(pkg + ".resources.CompRes");
        jarInfo.setResourcesClass(pkg + ".resources.CompRes");
        OiisCompProperties props = m_props = new OiisCompProperties(compID, jarInfo, langs, Locale.ENGLISH);
        // the component's context computes PROD_HOME and PRE_REQUISITE itself (no classes for them)
        props.setNoProdHomeAvailable(true);
        props.setNoPreReqAvailable(true);
        props.addLibraryDep(new OiiiLibraryID("fileActions", new OiiiVersion("2.3.0.10.0"), plats, new OiiiVersion("0.0")), 0);
        props.addLibraryDep(new OiiiLibraryID("generalActions", new OiiiVersion("2.3.0.8.0"), plats, new OiiiVersion("0.0")), 0);

        // the install definition (one jar, named by the entry) sits at the stage root
        try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(m_stage.resolve("compIns.jar"))))
        {
            ByteArrayOutputStream ci = new ByteArrayOutputStream();
            jarInfo.save(ci);
            put(zip, "properties.ci", ci.toByteArray());
            put(zip, COMP_PKG + "/properties.obj", serialize(props));
            put(zip, COMP_PKG + "/deps.obj", serialize(new OiisDeps(new Vector(), new Vector())));
            put(zip, COMP_PKG + "/filemap.obj", serialize(fileMap));
            for (File f : m_root.resolve("entries").toFile().listFiles())
                put(zip, COMP_PKG + "/" + f.getName(), Files.readAllBytes(f.toPath()));
            put(zip, COMP_PKG + "/identifiers.xml", IDENTIFIERS.getBytes());
            putClasses(zip, COMP_PKG, false);
            putClasses(zip, COMP_PKG + "/resources", false);
        }
        return fileMap;
    }

    /** Writes lib/NAME.jar: its library.map, the library classes and the native library. */
    private OiiiLibraryID writeLibrary(String name, String ver, String[][] actions, String natLib,
                                       String natClass) throws Exception
    {
        Vector plats = new Vector();
        plats.addElement(new Integer(LINUX));
        OiiiLibraryID libID = new OiiiLibraryID(name, new OiiiVersion(ver), plats, new OiiiVersion("0.0"));
        OiilActionTable table = new OiilActionTable(libID);
        String natPath = "bin/linux/" + natLib;
        for (String[] a : actions)
        {
            OiilActionInfo ai = table.createNewActionInfo(a[0], a[0] + "_desc");
            ai.setPlatforms(new int[] {LINUX});
            table.setPlatSpecificActionName(ai, a[1], LINUX, new String[] {natPath}, new String[] {natClass});
            table.addActionInfoToTable(ai);
        }
        Path lib = Files.createDirectories(m_stage.resolve("lib")).resolve(name + ".jar");
        try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(lib)))
        {
            put(zip, "library.map", serialize(table));
            putClasses(zip, "", true);
            put(zip, natPath, Files.readAllBytes(m_root.resolve("natives").resolve(natLib)));
        }
        return libID;
    }

    /** Compiles the 005_swd JRE component and 003_part's action classes into root/classes. */
    private void compileComponentAndLibraries() throws IOException
    {
        m_classes = Files.createDirectories(m_root.resolve("classes"));
        Path natives = Files.createDirectories(m_root.resolve("natives"));
        Path top = Paths.get("..").toAbsolutePath().normalize();
        for (String so : new String[] {"libactionFile170.so", "libactionUnix151.so"})
            Files.copy(top.resolve("stubs/target/native").resolve(so), natives.resolve(so),
                       java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        List<String> args = new ArrayList<String>();
        args.add("-nowarn");
        args.add("-d");
        args.add(m_classes.toString());
        args.add("-cp");
        args.add(System.getProperty("java.class.path"));
        args.add("-sourcepath");
        args.add(top.resolve("003_part/src/main/java") + File.pathSeparator + top.resolve("005_swd/src/main/java"));
        try (Stream<Path> s = Files.walk(top.resolve("005_swd/src/main/java").resolve(COMP_PKG)))
        {
            s.filter(p -> p.toString().endsWith(".java")).forEach(p -> args.add(p.toString()));
        }
        for (String c : new String[] {"sscopyGroupFromJarux", "finalClusterSetup", "sschangePermissionsux", "libRes", "OiActionFileRes", "OiActionUnixRes", "OiActionGeneralRes"})
            args.add(top.resolve("003_part/src/main/java/" + c + ".java").toString());
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        if (javac.run(null, null, null, args.toArray(new String[0])) != 0)
            throw new IOException("the component and library classes do not compile");
    }

    private void putClasses(ZipOutputStream zip, String dir, boolean defaultPackage) throws IOException
    {
        File[] files = m_classes.resolve(dir).toFile().listFiles();
        if (files == null)
            return;
        for (File f : files)
            if (f.isFile() && f.getName().endsWith(".class"))
                put(zip, (dir.length() == 0 ? "" : dir + "/") + f.getName(), Files.readAllBytes(f.toPath()));
    }

    private static void put(ZipOutputStream zip, String name, byte[] data) throws IOException
    {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(data);
        zip.closeEntry();
    }

    private static byte[] serialize(Object o) throws IOException
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(o);
        out.close();
        return bytes.toByteArray();
    }
}
