/*
 * Holds a registry key, its value name and one typed data item whose kind is given by m_dataType.
 * Each typed setter stores its argument only when m_dataType already matches its kind, and
 * otherwise clears that slot, so the type must be set first, by setDataType or a two-argument
 * setData. Each getter likewise returns null unless m_dataType matches, and processString fills
 * the array, integer or byte slot from text.
 */
package oracle.ops.mgmt.command.registry;

import java.util.StringTokenizer;

import oracle.ops.mgmt.trace.Trace;

/**
 * Class used to hold registry key names and values as well as the data value
 * associated with the key. The associated data type can be one of a string,
 * string array, integer or binary. In addition, many of the class attributes 
 * may have the value of null
 */

public class RegistryKeyData
{  
    /**
     * Type codes for m_dataType; a new instance starts as STRING_TYPE.
     */
    public static final int STRING_TYPE = 10;
    public static final int STRING_ARRAY_TYPE = 11;
    public static final int INTEGER_TYPE = 12;
    public static final int BINARY_TYPE = 13;

    private String m_registryKey;
    private String m_registryKeyValue;

    private int m_dataType = STRING_TYPE;

    private String m_stringData;
    private String[] m_stringArrayData;
    private Integer m_integerData;
    private Byte m_binaryData;

    public RegistryKeyData(String key, String value)
    {
        m_registryKey = key;
        m_registryKeyValue = value;
    }

    public String getRegistryKey()
    {
        return m_registryKey;
    }
  
    public String getRegistryKeyValue()
    {
        return m_registryKeyValue;
    }

    public void setDataType(int dataType)
    {
        m_dataType = dataType;
        
        Trace.out("Data type of the registry key data is '" + dataType + 
                    "'");
    }

    public int getDataType()
    {
        return m_dataType;
    }

    /**
     * A null string leaves any earlier string in place instead of clearing it; with any other type
     * the string slot is cleared.
     */
    public void setData(String strData)
    {
        if (m_dataType == STRING_TYPE)
        {
            if (strData != null)
                m_stringData = strData;
        }        
        else
            m_stringData = null;
    }
    
    /**
     * Sets the type before storing, because the one-argument setter checks m_dataType.
     */
    public void setData(String dataStr, int dataType)
    {
        setDataType(dataType);
        setData(dataStr);
    }

    public void setData(Integer intData) 
    {
        if (m_dataType == INTEGER_TYPE)
            m_integerData = intData;
        else
            m_integerData = null;
    }

    public void setData(int intData) 
    {
        if (m_dataType == INTEGER_TYPE)
            m_integerData = new Integer(intData);
        else
            m_integerData = null;
    }

    public void setData(Integer intData, int dataType)
    {
        setDataType(dataType);
        setData(intData);
    }

    public void setData(Byte binData)
    {
        if (m_dataType == BINARY_TYPE)
            m_binaryData = binData;
        else
            m_binaryData = null;
    }

    public void setData(Byte binData, int dataType)
    {
        setDataType(dataType);
        setData(binData);
    }

    public void setData(String[] arrayData)
    {
        if (m_dataType == STRING_ARRAY_TYPE)
        {
            if (arrayData == null)
                m_stringArrayData = null;
            else
            {
                // Copies the elements into a new array, so later changes to the caller's array
                // don't reach this object; the strings themselves are shared.
                m_stringArrayData = new String[arrayData.length];
                for (int i=0; i<arrayData.length; i++)
                    m_stringArrayData[i] = arrayData[i];
            }
        }
        else
            m_stringArrayData = null;
    }

    public void setData(String[] arrayData, int dataType)
    {
        setDataType(dataType);
        setData(arrayData);   
    }

    /**
     * Parses processStr for dType without changing m_dataType, so the getters still return null
     * unless the type is also set to dType. STRING_ARRAY_TYPE splits on newlines and skips empty
     * pieces: "a\n\nb" gives {"a","b"}, and an empty string gives a zero-length array and true.
     * STRING_TYPE and unknown codes store nothing and return false.
     */
    public boolean processString(String processStr, int dType)
    {    
        boolean bStatus = false;
        if (dType == STRING_ARRAY_TYPE)
        {
            Trace.out("processStr = " + processStr);
            if (processStr != null)
            {
                StringTokenizer st = new StringTokenizer(processStr,"\n");
		Trace.out("No. of elements = " + st.countTokens());
                if (st.countTokens() > 0)
                    m_stringArrayData = new String[st.countTokens()];
                else
                    m_stringArrayData = new String[0];
                int j=0;
                if (st.countTokens() > 0)
                {
                    while (st.hasMoreTokens()) 
                    {
                        m_stringArrayData[j] = new String(st.nextToken()); 
                        Trace.out("m_stringArrayData[" + j + "] = " + 
                                        m_stringArrayData[j]);
                        j++;
                    }
                }
                bStatus= true;
            }
            else
            {
                Trace.out("processStr = null");
                bStatus = false;
            }
        }
        else if (dType == INTEGER_TYPE)
        {
            try 
            {
                // Decimal parse; "12a" or null throws NumberFormatException, which returns false
                // and keeps the old value.
                m_integerData = new Integer(processStr);
                bStatus = true;
            }
            catch(NumberFormatException e) 
            {
                Trace.out(e);
                bStatus = false;
            }
        }
        else if (dType == BINARY_TYPE)
        {
            try 
            {
                // Byte accepts only -128 to 127, so "200" fails here and returns false.
                m_binaryData = new Byte(processStr);
                bStatus = true;
            }
            catch(NumberFormatException e) 
            {
                Trace.out(e);
                bStatus = false;
            }
        }
        return bStatus;
    }
                                       
    public String getStringData()
    {
        if (m_dataType == STRING_TYPE)
            return m_stringData;
        else
            return null;
    }

    public String[] getStringArrayData()
    {
        if (m_dataType == STRING_ARRAY_TYPE)
            return m_stringArrayData;
        else
            return null;
    }

    public Integer getIntegerData()
    {
        if (m_dataType == INTEGER_TYPE)
        return m_integerData;
        else 
            return null;
    }

    /**
     * Gives the decimal text of the stored integer, for example "42", only while the type is
     * INTEGER_TYPE.
     */
    public String getStringIntegerData()
    {
        if (m_dataType == INTEGER_TYPE)
            return m_integerData.toString();
        else 
            return null;
    }

    public Byte getBinaryData()
    {
        if (m_dataType == BINARY_TYPE)
            return m_binaryData;
        else
            return null;
    }

    public String getStringBinaryData()
    {
        if (m_dataType == BINARY_TYPE)
            return m_binaryData.toString();
        else
            return null;
    }
}
