/*
 * Holds the element names, attribute names and value strings of the identifiers XML format as
 * public string constants. Each constant's text is the same as its name, except TRUE and FALSE.
 */
package oracle.sysman.oii.oiis;

public class OiisIdentifiersXMLConstants
{
  public static final String IDENTIFIERS = "IDENTIFIERS";
  public static final String CONSTS = "CONSTS";
  
  public static final String SIZE = "SIZE";
  public static final String CONST = "CONST";
  public static final String NAME = "NAME";
  public static final String TYPE = "TYPE";
  public static final String GEN = "GEN";
  public static final String TRANS = "TRANS";
  
  public static final String TRANSID = "TRANSID";
  
  public static final String ID = "ID";
  public static final String PLAT = "PLAT";
  public static final String VAL = "VAL";
  public static final String VALUE = "VALUE";
  
  public static final String VARS = "VARS";
  public static final String VAR = "VAR";
  public static final String DESC_ID = "DESC_ID";
  public static final String SEC = "SEC";
  public static final String CALC = "CALC";
  public static final String VALDN = "VALDN";
  public static final String ASSOC_DEP = "ASSOC_DEP";
  public static final String VERSION = "VERSION";
  public static final String PLATS = "PLATS";
  public static final String ASSOC = "ASSOC";
  public static final String EXP = "EXP";
  
  /**
   * Boolean attributes are written as T or F. The handler's getBoolFromString treats only T, in
   * any case, as true.
   */
  public static final String TRUE = "T";
  public static final String FALSE = "F";

  /**
   * Type names used in the TYPE attribute of CONST and VAR elements.
   */
  public static final String STRING = "STRING";
  public static final String STRINGLIST = "STRINGLIST";
  public static final String NUMBER = "NUMBER";
  public static final String BOOLEAN = "BOOLEAN";
  
  /**
   * PLAT value meaning the ID or value applies to every platform rather than one.
   */
  public static final String ALL = "ALL";
  
  public static final String GEN_RES = "GEN_RES";
  public static final String CLONE = "CLONE";
  public static final String DERIVED_VARS = "DERIVED_VARS";
}
