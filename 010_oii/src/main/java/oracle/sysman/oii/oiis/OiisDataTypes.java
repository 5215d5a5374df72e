package oracle.sysman.oii.oiis;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * The data types of variables and constants: STRING (String), NUMBER (Integer),
 * BOOLEAN (Boolean) and STRINGLIST (String[]), each with its id, its name as written in the
 * XML files, and the class of its values.
 */
public class OiisDataTypes
{
  /**
   * Ids run from 1 to 4; getTypeID uses -1 for an unknown name.
   */
  public static final OiisDataTypes STRING = new OiisDataTypes(1, "STRING", String.class);
  public static final OiisDataTypes NUMBER = new OiisDataTypes(2, "NUMBER", Integer.class);
  public static final OiisDataTypes BOOL = new OiisDataTypes(3, "BOOLEAN", Boolean.class);
  public static final OiisDataTypes STRINGLIST = new OiisDataTypes(4, "STRINGLIST", String[].class);

  /**
   * Lookups go through this array in order, so ids and names must each be unique.
   */
  private static final OiisDataTypes[] s_types = { STRING, NUMBER, BOOL, STRINGLIST };

  private int m_id;
  private String m_name;
  private Class m_typeClass;

  private OiisDataTypes(int id, String name, Class typeClass)
  {
    m_id = id;
    m_name = name;
    m_typeClass = typeClass;
  }

  public int getID()
  {
    return m_id;
  }

  public String getName()
  {
    return m_name;
  }

  public Class getTypeClass()
  {
    return m_typeClass;
  }

  /**
   * Returns the type of the given id, or null if there is none.
   */
  public static OiisDataTypes findTypeWithID(int id)
  {
    for (int i = 0; i < s_types.length; i++)
      if (s_types[i].m_id == id)
        return s_types[i];
    return null;
  }

  private static OiisDataTypes findTypeWithName(String name)
  {
    if (name != null)
      for (int i = 0; i < s_types.length; i++)
        if (s_types[i].m_name.equalsIgnoreCase(name.trim()))
          return s_types[i];
    return null;
  }

  /**
   * Returns the id of the type of the given name (case ignored), or -1 if there is none.
   */
  public static int getTypeID(String name)
  {
    OiisDataTypes type = findTypeWithName(name);
    return (type == null) ? -1 : type.m_id;
  }

  /**
   * Turns the text of a value into an object of the named type. A string list is written
   * as its elements separated by commas, optionally in braces. A number that cannot be read
   * gives null; an unknown type gives the text itself.
   */
  public static Object getValueObject(String value, String typeName)
  {
    if (value == null)
      return null;
    OiisDataTypes type = findTypeWithName(typeName);
    if (type == NUMBER)
    {
      try
      {
        // "42 " gives 42, while "4.2" or "" gives null.
        return Integer.valueOf(value.trim());
      }
      catch (NumberFormatException nfe)
      {
        return null;
      }
    }
    if (type == BOOL)
      return Boolean.valueOf(value.trim());
    if (type == STRINGLIST)
    {
      String s = value.trim();
      // Braces are removed only as a pair around the whole text.
      if (s.startsWith("{") && s.endsWith("}"))
        s = s.substring(1, s.length() - 1);
      Vector elems = new Vector();
      // Empty elements are dropped, so "a,,b" gives {"a","b"} and "{}" gives an empty array. An
      // element cannot contain a comma.
      StringTokenizer st = new StringTokenizer(s, ",");
      while (st.hasMoreTokens())
      {
        String elem = st.nextToken().trim();
        // Quotes are removed only when both ends have one; a lone quote is kept.
        if (elem.length() > 1 && elem.startsWith("\"") && elem.endsWith("\""))
          elem = elem.substring(1, elem.length() - 1);
        elems.addElement(elem);
      }
      String[] ret = new String[elems.size()];
      elems.copyInto(ret);
      return ret;
    }
    return value;
  }

  /**
   * Returns the text of a value of the named type; a string list gives its elements separated
   * by commas. A null value gives null.
   */
  public static String getStringValue(Object value, String typeName)
  {
    if (value == null)
      return null;
    // Elements are joined without braces or quotes, so {"a","b"} is written as a,b and reads back
    // the same.
    if (value instanceof String[])
    {
      String[] elems = (String[]) value;
      StringBuffer sb = new StringBuffer();
      for (int i = 0; i < elems.length; i++)
      {
        if (i > 0)
          sb.append(',');
        sb.append(elems[i]);
      }
      return sb.toString();
    }
    return value.toString();
  }

  /**
   * True when the object is a value of the type of the given id (or is null); a variable whose
   * type is not yet known (-1) takes any value.
   */
  public static boolean checkObjectType(int id, Object value)
  {
    if (value == null)
      return true;
    OiisDataTypes type = findTypeWithID(id);
    // An id other than -1 that names no type rejects every non-null value.
    return (type == null) ? (id == -1) : type.m_typeClass.isInstance(value);
  }
}
