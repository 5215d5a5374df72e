package oracle.sysman.oii.oiii;

import java.io.Serializable;
import java.util.StringTokenizer;

/**
 * A dotted version number such as 9.2.0.1.0. The standard form has five parts; a sixth part,
 * when given, is the build number. Comparisons are numeric part by part, missing parts
 * counting as 0.
 */
public class OiiiVersion implements Serializable
{
    static final long serialVersionUID = 2361563640178410389L;

    /** Number of parts of the standard form. */
    private static final int S_STANDARD_PARTS = 5;

    private String m_verString;

    public OiiiVersion(String verString)
    {
        // Null is kept as a version with no parts, which compares equal to 0.0.0.0.0.
        m_verString = (verString == null) ? "" : verString.trim();
    }

    /**
     * Returns the version as given, with its build number if any.
     */
    public String getVerString()
    {
        return m_verString;
    }

    /**
     * Returns the version, without the build number when ignoreBuild is true.
     */
    public String getVerString(boolean ignoreBuild)
    {
        int[] parts = getParts();
        // With no build number the string is returned as given. Otherwise the first five parts are
        // rebuilt from their numbers, so 9.2.0.01.0.3 gives 9.2.0.1.0.
        if (!ignoreBuild || parts.length <= S_STANDARD_PARTS)
            return m_verString;
        return joinParts(parts, S_STANDARD_PARTS);
    }

    public String toString()
    {
        return m_verString;
    }

    /**
     * The form used for hashing: the parts in their standard form, build number included
     * unless zero.
     */
    public String toHashCode()
    {
        int[] parts = getParts();
        int count = parts.length;
        // Trailing zero parts past the fifth are dropped and short versions are padded. For
        // example, 9.2 and 9.2.0.0.0.0 both give 9.2.0.0.0, which keeps hashCode in line with
        // equals.
        while (count > S_STANDARD_PARTS && parts[count - 1] == 0)
            count--;
        return joinParts(parts, Math.max(count, S_STANDARD_PARTS));
    }

    public int hashCode()
    {
        return toHashCode().hashCode();
    }

    /**
     * Returns the part after the standard ones, or 0 when there is none.
     */
    public int getBuildNumber()
    {
        int[] parts = getParts();
        return (parts.length > S_STANDARD_PARTS) ? parts[S_STANDARD_PARTS] : 0;
    }

    public boolean laterThan(OiiiVersion other)
    {
        return laterThan(other, false);
    }

    /**
     * True when this version is later than the other; with stdOnly only the standard parts
     * (not the build number) are compared.
     */
    public boolean laterThan(OiiiVersion other, boolean stdOnly)
    {
        return compare(other, stdOnly) > 0;
    }

    /**
     * File versions (such as those of Windows libraries) compare the same way as versions.
     */
    public boolean laterFileVersionThan(OiiiVersion other)
    {
        return compare(other, false) > 0;
    }

    public boolean equals(OiiiVersion other, boolean stdOnly)
    {
        // A null other is unequal; laterThan with a null other throws NullPointerException.
        return (other != null) && (compare(other, stdOnly) == 0);
    }

    public boolean equals(Object other)
    {
        if (other instanceof OiiiVersion)
            return equals((OiiiVersion) other, false);
        return false;
    }

    private int compare(OiiiVersion other, boolean stdOnly)
    {
        int[] mine = getParts();
        int[] theirs = other.getParts();
        // Missing parts count as 0, so 9.2 equals 9.2.0.0.0.
        int n = Math.max(mine.length, theirs.length);
        if (stdOnly)
            n = S_STANDARD_PARTS;
        for (int i = 0; i < n; i++)
        {
            int a = (i < mine.length) ? mine[i] : 0;
            int b = (i < theirs.length) ? theirs[i] : 0;
            if (a != b)
                return (a > b) ? 1 : -1;
        }
        return 0;
    }

    /**
     * Returns the numbers of the dotted parts; the leading digits of a part count, a part
     * without any counts as 0.
     */
    private int[] getParts()
    {
        StringTokenizer st = new StringTokenizer(m_verString, ".");
        int[] parts = new int[st.countTokens()];
        for (int i = 0; i < parts.length; i++)
        {
            String tok = st.nextToken().trim();
            int j = 0;
            while (j < tok.length() && Character.isDigit(tok.charAt(j)))
                j++;
            try
            {
                // Only the leading digits count: "3a" gives 3 and "beta" gives 0.
                parts[i] = (j == 0) ? 0 : Integer.parseInt(tok.substring(0, j));
            }
            catch (NumberFormatException nfe)
            {
                // A digit run too long for an int counts as the highest value, so it compares
                // later than any part that fits.
                parts[i] = Integer.MAX_VALUE;
            }
        }
        return parts;
    }

    private static String joinParts(int[] parts, int count)
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < count; i++)
        {
            if (i > 0)
                sb.append('.');
            // Parts past the end are written as 0, which is how toHashCode pads short versions.
            sb.append((i < parts.length) ? parts[i] : 0);
        }
        return sb.toString();
    }

    /**
     * Returns the version padded with zeros to the five standard parts, its own parts kept as
     * written (1.4.2.02.0 stays so); parts past the fifth (the build number) are kept. A null
     * version gives null.
     */
    public static OiiiVersion getStandardForm(OiiiVersion ver)
    {
        if (ver == null)
            return null;
        int n = new StringTokenizer(ver.m_verString, ".").countTokens();
        if (n >= S_STANDARD_PARTS)
            return ver;
        StringBuffer sb = new StringBuffer(ver.m_verString);
        for (int i = n; i < S_STANDARD_PARTS; i++)
            sb.append((i == 0) ? "0" : ".0");
        return new OiiiVersion(sb.toString());
    }

    /**
     * A null or empty string gives 0.0.0.0.0.
     */
    public static OiiiVersion getStandardForm(String ver)
    {
        return getStandardForm(new OiiiVersion(ver));
    }

    /**
     * True when the string is a dotted version: one or more parts, each of digits only.
     */
    public static boolean validate(String ver)
    {
        if (ver == null || ver.trim().length() == 0)
            return false;
        String s = ver.trim();
        // Empty parts (a leading, trailing or doubled dot) fail here, although getParts would skip
        // them.
        if (s.startsWith(".") || s.endsWith(".") || s.indexOf("..") >= 0)
            return false;
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            if (c != '.' && !Character.isDigit(c))
                return false;
        }
        return true;
    }

    /**
     * True when every installer version is earlier than the given one. Components staged
     * before installer versions were recorded (a null or empty array) count as earlier.
     */
    public static boolean isInstVersionPreX(OiiiVersion given, OiiiVersion[] instVersions)
    {
        if (instVersions == null)
            return true;
        for (int i = 0; i < instVersions.length; i++)
        {
            // A single installer version equal to or later than given makes the result false.
            if (!given.laterThan(instVersions[i]))
                return false;
        }
        return true;
    }

    /**
     * True when some installer version is later than the given one; false for a null array.
     */
    public static boolean isInstVersionPostX(OiiiVersion given, OiiiVersion[] instVersions)
    {
        if (instVersions == null)
            return false;
        for (int i = 0; i < instVersions.length; i++)
        {
            if (instVersions[i].laterThan(given))
                return true;
        }
        return false;
    }
}
