package oracle.sysman.oii.oiii;

/**
 * Holds integer codes for component kinds, where 1 and 2 each carry two names, and validType
 * accepts only 0, 1, 2 and 4.
 */
public class OiiiCompType 
{
  public static final int CARTRIDGE = 0;
  public static final int CARTRIDGE_PART = 1;
  public static final int CARTRIDGE_BUNDLE = 2;

  public static final int COMPONENT = 1;
  public static final int PATCH = 2;
  public static final int PATCH_SET = 4;

  public static boolean validType(int type) 
  {
    if(type == CARTRIDGE || type == CARTRIDGE_PART || type == CARTRIDGE_BUNDLE || type == PATCH_SET) 
      return true; 
    
    return false;
  }


}
