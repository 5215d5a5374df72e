package oracle.sysman.oii.oiix;

import java.text.MessageFormat;

import oracle.sysman.oii.oiip.oiipg.OiipgEnvironment;

/**
 * A name=value entry. A value ending in " \\" continues on the next line; without format
 * preservation, %NAME% references are replaced from the environment.
 */
public class OiixIniPair extends OiixIniObject
{
    /** Name part of the attribute pair, i.e. on the LHS of the '=' sign */
    private String m_sName;

    /** Value part of the attribute pair, i.e. on the RHS of the '=' sign */
    private String m_sValue;

    private static final String EQUAL = "="; //$NON-NLS-1$

    /** This is true unless the value continues on the next line */
    private boolean m_bValueFinal = true;

    /** Whether or not to preserve the value as written, without instantiating environment variables */
    private boolean m_bPreserveFormat = false;

    /** This is the char sequence which terminates a line and indicates that the value continues on the next line. */
    private static final String RHS_TERMINATOR = " \\"; //$NON-NLS-1$

    /** % is the environment variable separator */
    private static final char ENV_VAR_SEPARATOR = '%';

    /** %% is an escaped % in environment variables */
    private static final String DOUBLE_PERCENT_SIGN = "%%"; //$NON-NLS-1$

    public OiixIniPair(String sName, String sValue) throws OiixIniParsingException
    {
        this(sName, sValue, false);
    }

    public OiixIniPair(String sName, String sValue, boolean bPreserveFormat) throws OiixIniParsingException
    {
        this(sName, sValue, bPreserveFormat, 0);
    }

    public OiixIniPair(String sName, String sValue, boolean bPreserveFormat, int lineNumber) throws OiixIniParsingException
    {
        // Both parts are trimmed, so surrounding spaces never survive. Null arguments fail here.
        m_sName = sName.trim();
        m_sValue = sValue.trim();
        m_bPreserveFormat = bPreserveFormat;
        setStartLineNumber(lineNumber);
        updateValue();
    }

    public String getName()
    {
        return m_sName;
    }

    public String getValue()
    {
        return m_sValue;
    }

    public void setValue(String sValue)
    {
        // Setting a value bypasses continuation and environment processing and stores the text as
        // given, only trimmed.
        m_sValue = sValue.trim();
    }

    public boolean isValueFinal()
    {
        return m_bValueFinal;
    }

    public void addValueLine(String sValue) throws OiixIniParsingException
    {
        // Once the value is final, further lines are ignored silently.
        if (m_bValueFinal == true)
        {
            return;
        }

        m_sValue += sValue;

        updateValue();
    }

    private void updateValue() throws OiixIniParsingException
    {
        // see if anything tells us we might not be the end of the line
        if (m_sValue.endsWith(RHS_TERMINATOR))
        {
            m_bValueFinal = false;
            if (m_bPreserveFormat == false)
            {
                m_sValue = m_sValue.substring(0, m_sValue.length() - RHS_TERMINATOR.length());
            }
            else
            {
                m_sValue += NEW_LINE;
            }
        }
        else
        {
            m_bValueFinal = true;

            // if we are here then given that caller prefernces we may preserve the value as is, or try to parse the env vars and get the accurate value
            if (m_bPreserveFormat == false)
            {
                // First parse and instantiate any environment variables
                m_sValue = instantiateEnvVars(m_sValue);
            }
        }
    }

    private String instantiateEnvVars(String sOriginalValue) throws OiixIniParsingException
    {
        StringBuffer sbModifiedValue = new StringBuffer();
        int nCurrentIndex = 0;
        int nOpeningPercentIdx = -1, nClosingPercentIdx = -1;
        // scan the original value and look for env var sections each delimited between two '%' characters
        for (; nCurrentIndex < sOriginalValue.length(); nCurrentIndex++)
        {
            // With no further '%' the remaining text is copied as is and scanning ends.
            if ((nOpeningPercentIdx = sOriginalValue.indexOf(ENV_VAR_SEPARATOR, nCurrentIndex)) == -1) // there are no rest % character, so get out of the loop.
            {
                sbModifiedValue.append(sOriginalValue.substring(nCurrentIndex));
                break;
            }
            // check to see if it is a double % and if so, simply skip this sequence
            if ((nOpeningPercentIdx + 1 < sOriginalValue.length()) && (sOriginalValue.charAt(nOpeningPercentIdx + 1) == ENV_VAR_SEPARATOR))
            {
                // A "%%" is copied through unchanged here and reduced to "%" only at the end. That
                // way a literal percent can sit next to a reference; for example "50%%" becomes
                // "50%".
                sbModifiedValue.append(sOriginalValue.substring(nCurrentIndex, nOpeningPercentIdx + 2)); // BEGIN index, END-1 index = INDEX of the opening % plus 1
                nCurrentIndex = nOpeningPercentIdx + 1; // next iteration's ++ sign will take us to the next char index
                continue; // no need to do the rest here
            }

            // okay, it looks like an env var, right? for something to be an env var it has to have a closing % char sign
            /*
             * As a side note, a single % followed later on by another % makes the text in between be taken as an environment variable name, e.g. in
             * "a% value for 10% people". Such a value has to use %% for a literal %. Likewise two environment variables back to back "%one%%two%" are
             * not handled; "%one%%%%two%" has to be used instead.
             */
            if ((nClosingPercentIdx = sOriginalValue.indexOf(ENV_VAR_SEPARATOR, nOpeningPercentIdx + 1)) == -1)
            {
                String sRest[] =
                { sOriginalValue.substring(nOpeningPercentIdx) };
                String sEntityDataArrayToClone[] = new String[sRest.length];
                for (int nCloneIndex = 0; nCloneIndex < sRest.length; nCloneIndex++)
                {
                    sEntityDataArrayToClone[nCloneIndex] = sRest[nCloneIndex]; // give me a separate array, so that I can pass that in as argument
                }
                String sErrorMsg = MessageFormat.format(OiixResourceBundle.getString("S_ENV_VAR_NOT_FOUND", sEntityDataArrayToClone), sRest);
                throw new OiixIniParsingException(sErrorMsg);
            }

            // append the original value from the current index to the char just before the opening %
            sbModifiedValue.append(sOriginalValue.substring(nCurrentIndex, nOpeningPercentIdx));
            // get the value in between the two % chars
            String sEnvVarName = sOriginalValue.substring(nOpeningPercentIdx + 1, nClosingPercentIdx);
            // try and get the value of the environment variable from OS

            String sEnvVarValue = OiipgEnvironment.getEnv(sEnvVarName);

            // An undefined variable is an error rather than an empty substitution.
            if (sEnvVarValue == null)
            {
                String[] sEntityData =
                { sEnvVarName };
                String sErrorMsg = MessageFormat.format(OiixResourceBundle.getString("S_ENV_VAR_NOT_FOUND"), sEntityData);
                throw new OiixIniParsingException(sErrorMsg);
            }

            // append the value
            sbModifiedValue.append(sEnvVarValue);

            /*
             * Note that in this algorithm ....%ONE%abc%TWO%... is processed as %ONE%, abc, and %TWO% as separate units.
             */
            // see if there are any potential environment variable references after the closing %
            nCurrentIndex = nClosingPercentIdx; // next iteration's ++ sign will take us to the next char after the closing %

        }

        // replace any double % which are there to represent a % itself.
        return OiixFunctionOps.replaceStr(sbModifiedValue.toString(), DOUBLE_PERCENT_SIGN, "%"); //$NON-NLS-1$
    }

    /**
     * This is the form written to the file; names and values are joined with no spaces around '='.
     */
    public String toString()
    {
        StringBuffer sbValue = new StringBuffer();
        sbValue.append(m_sName);
        sbValue.append(EQUAL);
        sbValue.append(m_sValue);

        return sbValue.toString();
    }
}
