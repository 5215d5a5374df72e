/*
 * Rewrites a batch-style environment file so that one variable gains or loses a value.
 * updateEnvVar first has isVarPresent read the file through readNextLine. That step keeps every
 * other line in m_vOtherLines and drops this variable's lines whose remaining value is empty or
 * only a self-reference. Unless deinstalling, updateEnvVar then builds one SET line in
 * m_vVarLines, checks its expanded length with getValueLength and calls writeEnvFile, which writes
 * a fresh temp file, backs up the old file and copies the temp file over it. The two vectors are
 * per-call state, so calls on one instance need to run one at a time.
 */
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.text.MessageFormat;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionException;

public class ssUpdateEnvFilew32 {
    private String m_sEnvFileLocation = null;

    private boolean m_bDebug = false;

    /**
     * Lines to write back, in file order and trimmed, including this variable's lines that still
     * hold other values; filled by isVarPresent.
     */
    Vector m_vOtherLines = new Vector();

    /**
     * Holds the new SET line built by updateEnvVar; it stays empty when deinstalling.
     */
    Vector m_vVarLines = new Vector();

    /**
     * Separator between entries of a variable's value; a leftover of just this separator also
     * counts as empty in isVarPresent.
     */
    String m_sDelimiter = ";";

    /**
     * Platform line separator appended after each line that writeEnvFile writes to the temp file.
     */
    String m_sNewLineChar;

    public ssUpdateEnvFilew32(String sEnvFileLocation) {
        this.m_sEnvFileLocation =
                sEnvFileLocation;

        this.m_sNewLineChar = System.getProperty(
            "line.separator");
    }

    /**
     * Same as the five-argument form with bDeinstall false, so the value is added.
     */
    public String updateEnvVar(String sName, String sValue, boolean bAppend,
                               boolean bReplace)
        throws FileNotFoundException, IOException, OiilActionException {
        return updateEnvVar(sName, sValue, bAppend, bReplace, false);
    }

    /**
     * Returns the text written after NAME=, or "" when deinstalling. It also returns "" when a
     * trimmed append or prepend value is empty, and then it returns before writeEnvFile, so the
     * file is left untouched. bAppend wins over bReplace; with neither set, the value is
     * prepended.
     */
    public String updateEnvVar(String sName, String sValue, boolean bAppend,
                               boolean bReplace, boolean bDeinstall)
        throws FileNotFoundException, IOException, OiilActionException {
        String sFinalValue = "";
        m_vOtherLines.removeAllElements();
        m_vVarLines.removeAllElements();
        // A value containing a space is quoted, so C:\My Dir becomes "C:\My Dir", and that quoted
        // form is both removed from old lines and written.
        if (sValue.indexOf(" ") != -1)
            sValue = new StringBuffer("\"").append(sValue).append(
                "\"").toString();


        String oldEnvFileLocation = "";

        boolean isInstalled = false;
        // isVarPresent must run first because it fills m_vOtherLines, which writeEnvFile writes
        // back; a missing file leaves the vectors empty, so the new file holds just the SET line.
        try {
            isInstalled = isVarPresent(sName, sValue, bReplace, bDeinstall);
        } catch (FileNotFoundException _ex) {
        }

        if (bDeinstall == false) {
            // The self-reference keeps the variable's earlier value in the new line; for PATH it
            // is %PATH% in quotes.
            String sFrontFixValue =
                new StringBuffer("\"%").append(sName).append(
                    "%\"").toString();

            String sLastValue = "";
            // Append: for PATH and C:\bin the line becomes SET PATH="%PATH%";C:\bin. Replace,
            // below, uses the value alone and skips the empty check, so SET PATH= can be written.
            if (bAppend == true) {
                String str = sValue.trim();
                if (str.length() == 0) {
                    return sFinalValue;
                }

                if(!sFrontFixValue.endsWith(m_sDelimiter) && str.length() > 0 && sFrontFixValue.length() > 0)
                {
                    sFrontFixValue += m_sDelimiter;
                }

                sLastValue = new StringBuffer(String.valueOf(sFrontFixValue)).append(
                    str).toString();
            } else if (bReplace == true)
                sLastValue = sValue;
            else {
                String str = sValue.trim();

                if (str.length() == 0) {
                    return sFinalValue;
                }

                if(!str.endsWith(m_sDelimiter) && str.length() > 0 && sFrontFixValue.length() > 0)
                {
                    str += m_sDelimiter;
                }

                sLastValue = new StringBuffer(String.valueOf(str)).append(
                    sFrontFixValue).toString();
            }

            sFinalValue = sLastValue;

            String sFinalEntry =
                new StringBuffer("SET ").append(sName).append(
                    "=").append(sLastValue).toString();
            debug(new StringBuffer("Final Final Entry ").append(
                sFinalEntry).toString());

            // The limit applies to the whole line, including SET NAME=, with %VAR% references
            // counted as expanded; 1023 or more characters throws before the file is touched.
            if (getValueLength(sFinalEntry) >= 1023) {
                String sErrId = "ValueTooLongException";
                String msg =
                    MessageFormat.format(OiActionGeneralRes.getString(
                        "ValueTooLongException_desc"),
                                         new String[] {
                                         sName, String.valueOf(1023)});
                throw new OiilActionException(sErrId, msg);
            }
            m_vVarLines.addElement(sFinalEntry);
        }

        oldEnvFileLocation = writeEnvFile();
        return sFinalValue;
    }

    /**
     * Removes one ';'-separated entry, matching case-insensitively. Both sides get a trailing ';'
     * so the match must end at a separator, and the ';' after the match goes with it. Example:
     * removing c:\A from C:\a;C:\b finds c:\a; at 0 and leaves C:\b;.
     */
    private String removeEntry(String sEnvValue, String sEntry) {
        String sEnvValueOrig = sEnvValue;

        String str1 = sEnvValue.trim();
        if (str1.length() == 0)
            return "";


        String str2 = sEntry.trim();
        if (str2.length() == 0) {
            return str1;
        }
        boolean bFinalSuffix = true;
        if (!str1.endsWith(";")) {
            bFinalSuffix = false;
            str1 = new StringBuffer(String.valueOf(str1)).append(";").toString();
        }

        if (!str2.endsWith(";")) {
            str2 = new StringBuffer(String.valueOf(str2)).append(";").toString();
        }

        String str3 = str1.toLowerCase();
        String str4 = str2.toLowerCase();
        int index = str3.indexOf(str4);

        if (index == -1)
            return str1;

        String sRemained = str1.substring(0, index);

        String sPartialRemained =
            str1.substring(index + str2.length(),
                           str1.length());

        String sTmp = new StringBuffer(String.valueOf(sRemained)).append(sPartialRemained).toString();

        // Keeps the input's own trailing-';' style, so in the example above the result is C:\b
        // because the original had no final ';'.
        if ((bFinalSuffix == false) && (sTmp.endsWith(";"))) {
            sTmp = sTmp.substring(0, sTmp.length() - 1);
        }
        return sTmp;
    }

    /**
     * Writes the kept lines and the SET line to a new file and swaps it in, returning the backup
     * name. Example: with envFile1 and envFile.old0 already present, it writes envFile2, copies
     * envFile to envFile.old1, then copies envFile2 to envFile, deleting each source.
     */
    private String writeEnvFile()
        throws FileNotFoundException, IOException {
        String sTmp = "";
        String sTmpEnvFileLocation = "";

        FileOutputStream envFileOutput = null;
        // Probes envFile1, envFile2 and so on, and takes the first name that does not exist, so a
        // leftover temp file is not overwritten.
        for (int tmpFileExtn = 1; true; tmpFileExtn++) {
            sTmpEnvFileLocation =
                    new StringBuffer(String.valueOf(this.m_sEnvFileLocation)).append(
                        tmpFileExtn).toString();

            File tmpEnvFile = new File(sTmpEnvFileLocation);
            if (!tmpEnvFile.exists()) {
                try {
                    envFileOutput = new FileOutputStream(tmpEnvFile);
                } catch (FileNotFoundException fnfe) {
                    throw fnfe;
                }
                break;
            }
        }
        int othSize = m_vOtherLines.size();
        for (int cnt = 0; cnt < othSize; cnt++) {
            sTmp = (String) m_vOtherLines.elementAt(cnt);
            // Bytes use the platform default encoding, and each line ends with the platform
            // separator.
            envFileOutput.write(new StringBuffer(String.valueOf(sTmp)).append(this.m_sNewLineChar).toString().getBytes());
        }

        // Only the first SET line is written. Both vectors are cleared at the start of each
        // updateEnvVar call.
        if (m_vVarLines.size() > 0) {
            sTmp = (String) m_vVarLines.elementAt(0);
            envFileOutput.write(new StringBuffer(String.valueOf(sTmp)).append(this.m_sNewLineChar).toString().getBytes());
        }

        envFileOutput.close();

        String sOldFile = "";
        File objOldFile = null;
        int oldFileExtn = 0;
        // Finds the first free backup name, starting at .old0, so earlier backups are kept.
        do {
            sOldFile =
                    new StringBuffer(String.valueOf(m_sEnvFileLocation)).append(
                        ".old").append(oldFileExtn).toString();

            objOldFile = new File(sOldFile);
            if (objOldFile.exists() == false) {
                break;
            }
            oldFileExtn++;
        } while (true);

        // The backup copy is made only when the env file already exists.
        if (new File(m_sEnvFileLocation).exists())
            myRenameTo(m_sEnvFileLocation, sOldFile);

        // Copies the temp file's content into the original path; myRenameTo deletes the temp file
        // afterwards.
        myRenameTo(sTmpEnvFileLocation, m_sEnvFileLocation);

        return sOldFile;
    }

    /**
     * Reads the env file and sorts its lines. Lines for other variables go to m_vOtherLines
     * trimmed. A line for sName has sValue removed and is kept only if a value other than the
     * variable itself remains. Returns true when such a kept line exists, that is, when the
     * variable already has other values in the file.
     */
    private boolean isVarPresent(String sName, String sValue, boolean bReplace,
                                 boolean bDeinstall)
        throws FileNotFoundException, IOException {
        boolean isVarPresent = false;
        FileInputStream envIn = null;
        BufferedInputStream bufferedEnvIn = null;
        try {
            envIn = new FileInputStream(this.m_sEnvFileLocation);
            bufferedEnvIn = new BufferedInputStream(envIn, 1024);

            Vector vLines = new Vector();
            String sLine = "";

            String sNameInUpperCase = sName.toUpperCase();
            do {
                boolean bInstallThisOne = false;
                sLine = readNextLine(bufferedEnvIn);
                if (sLine == null) {
                    break;
                }
                debug(sLine);

                String sInput = sLine.trim();
                String sInUpperCase = sInput.toUpperCase();

                // A leading @ and then SET are stripped from the upper-case copy only, so lines of
                // the forms @SET NAME=, SET NAME= and NAME= all match.
                String str3 = "@";
                if (sInUpperCase.startsWith(str3)) {
                    sInUpperCase =
                            sInUpperCase.substring(str3.length(), sInUpperCase.length()).trim();
                }

                String str4 = "SET ";
                if (sInUpperCase.startsWith(str4)) {
                    sInUpperCase =
                            sInUpperCase.substring(str4.length(), sInUpperCase.length()).trim();
                }

                // The name must be followed by "=", so sName PATH does not match a line for PATHEXT.
                if (sInUpperCase.startsWith(sNameInUpperCase)
                    && sInUpperCase.substring(sNameInUpperCase.length()).trim().startsWith("=")) {
                    // The upper-cased text after the name with every '=' turned into a space and
                    // trimmed; for example, PATH = C:\A gives C:\A.
                    String sRemaining =
                        sInUpperCase.substring(sNameInUpperCase.length(), sInUpperCase.length()).replace('=',
                                                                                                          ' ').trim();

                    // The kept line loses sValue but keeps its original case and its SET prefix;
                    // the upper-case copy only decides whether to keep it.
                    sInput = removeEntry(sInput, sValue);

                    String v1 = removeEntry(sRemaining, sValue);

                    v1 = v1.trim();
                    // A line is dropped when its leftover is empty, just ';', or just the
                    // self-reference, quoted or not, with or without ';'. Example: SET
                    // PATH="%PATH%";C:\bin with value C:\bin leaves "%PATH%" and is dropped, to be
                    // replaced by the new SET line.
                    if (v1.equals(m_sDelimiter)) {
                        bInstallThisOne = true;
                    }
                    if (v1.equals("")) {
                        bInstallThisOne = true;
                    }
                    if (v1.equals(new StringBuffer("\"%").append(
                        sNameInUpperCase).append(
                        "%\"").append(m_sDelimiter).toString())) {
                        bInstallThisOne = true;
                    }
                    if (v1.equals(new StringBuffer("\"%").append(
                        sNameInUpperCase).append(
                        "%\"").toString())) {
                        bInstallThisOne = true;
                    }
                    if (v1.equals(new StringBuffer("%").append(
                        sNameInUpperCase).append(
                        "%").append(m_sDelimiter).toString())) {
                        bInstallThisOne = true;
                    }
                    if (v1.equals(new StringBuffer("%").append(
                        sNameInUpperCase).append(
                        "%").toString())) {
                        bInstallThisOne = true;
                    }
                    // With replace, every line for the variable is dropped, whatever it holds.
                    if (bReplace == true) {
                        bInstallThisOne = true;
                    }
                    if (bInstallThisOne == false) {
                        isVarPresent = true;
                    }
                }
                if (bInstallThisOne == false)
                    this.m_vOtherLines.addElement(sInput);
            } while (true);
        } catch (FileNotFoundException fnfex) {
            throw fnfex;
        } catch (IOException ioex) {
            throw ioex;
        } finally {
            // Errors while closing are ignored, so they cannot replace the result or an exception
            // already being thrown.
            try {
                if (envIn != null) {
                    envIn.close();
                    envIn = null;
                }
                if (bufferedEnvIn != null) {
                    bufferedEnvIn.close();
                    bufferedEnvIn = null;
                }
            } catch (Exception localException) {
            }

        }

        return isVarPresent;
    }

    /**
     * Estimates the line's length after %VAR% expansion, reading each variable through the native
     * GetEnv of this process. Example: SET PATH="%PATH%";C:\x is 22 characters; with PATH 100
     * characters long, the pair at 10 and 15 adds 100 minus 5, giving 117.
     */
    private int getValueLength(String sValue) {
        int valueLength = 0;
        if (sValue.equals(""))
            return valueLength;
        // Constructed so that the native library is loaded before the static GetEnv call.
        ssOiGeneralClassw32170 nl = new ssOiGeneralClassw32170();
        valueLength = sValue.length();

        // Each %VAR% reference counts at the length of its expanded value
        int ind = sValue.indexOf('%');
        int ind2;
        for (; ind != -1; ind = sValue.indexOf('%', ind2)) {
            ind2 = sValue.indexOf('%', ind + 1);
            if (ind2 != -1)
                valueLength =
                        valueLength + nl.GetEnv(sValue.substring(ind + 1, ind2)).length() -
                        (ind2 - ind);
            else
                return valueLength;
        }
        return valueLength;
    }

    /**
     * Reads one line byte by byte, taking each byte as one char. A '\n' becomes a trailing space,
     * so a blank line returns " " rather than null, and null means end of file with nothing read.
     * A '\r' stays in the text and is removed by the caller's trim.
     */
    String readNextLine(BufferedInputStream br) throws IOException {
        StringBuffer sb = new StringBuffer();
        int i = 0;
        boolean bFoundEOLChar = false;

        while (bFoundEOLChar == false) {
            i = br.read();
            char c = (char) i;
            if (i == -1)
                break;
            if (c == '\n') {
                bFoundEOLChar = true;
                sb.append(' ');
            } else {
                sb.append(c);
            }

        }

        if (sb.length() == 0) {
            return null;
        }
        return sb.toString();
    }

    private void debug(String msg) {
        if (this.m_bDebug == true)
            System.err.println(new StringBuffer("UpdateEnvFile : ").append(
                msg).toString());
    }

    /**
     * Copies oldEnvFile line by line into tmpEnvFile in the platform encoding and then deletes
     * oldEnvFile, moving the file by copying it; the copy's line endings become the platform
     * separator.
     */
    private void myRenameTo(String oldEnvFile, String tmpEnvFile) throws IOException {
        FileInputStream fis = new FileInputStream(new File(oldEnvFile));
        InputStreamReader in = new InputStreamReader(fis);
        BufferedReader bin = new BufferedReader(in);

        FileOutputStream fos = new FileOutputStream(new File(tmpEnvFile));
        OutputStreamWriter out = new OutputStreamWriter(fos);
        PrintWriter pw = new PrintWriter(out, true);


        int byteRead = 0;

        int lines = 0;
        String sInputLine = null;
        while ((sInputLine = bin.readLine()) != null) {
            pw.println(sInputLine);
            lines++;
        }
        fis.close();
        fos.close();

        new File(oldEnvFile).delete();
    }

    /**
     * Command-line driver: args[0] is the value, and args[1] to args[3] set append, replace and
     * deinstall when equal to "true". It updates PATH in a fixed file and prints any exception,
     * including the one thrown for fewer than four arguments.
     */
    public static void main(String[] args) {
        try {
            boolean b1 = false;
            boolean b2 = false;
            boolean b3 = false;
            if(args[1].equals("true"))
                b1 = true;
            if(args[2].equals("true"))
                b2 = true;
            if(args[3].equals("true"))
                b3 = true;
        ssUpdateEnvFilew32 u = new ssUpdateEnvFilew32("e:\\downloads\\envFile");
            u.updateEnvVar("PATH",args[0],b1,b2,b3);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
}
