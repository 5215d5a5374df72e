package oracle.ops.mgmt.database;

import java.io.Serializable;

/**
 * The Credentials class contains the information required to log in to
 * a database instance.  The role must be either ROLE_NONE to log in as a
 * user or a ROLE_SYSDBA or ROLE_SYSOPER to log in with DBA privileges.
 *
 * These are used in the database configuration and tasks.
 */
public
class Credentials
   implements Serializable
{
  /**
   * Fixed serialVersionUID, so serialized Credentials stay readable while the fields stay
   * compatible.
   */
  static final long serialVersionUID = -2319266505351491246L;

  /**
    * The database as a user role means that the database connection
    * will be made without any kind of privilages.
    */
  public static final int ROLE_NONE = 0;

  /**
    * The database as a user role means that the database connection
    * will be made with SYSDBA privilages.
    */
  public static final int ROLE_SYSDBA = 1;

  /**
    * The database as a user role means that the database connection
    * will be made with SYSOPER privilages.
    */
  public static final int ROLE_SYSOPER = 2;

  /**
   * The username of the database user.
   */
  public String m_username = "";

  /**
   * The password of the database user.
   */
  public String m_password = "";

  /**
   * The role of the database user.
   */
  public int m_role = ROLE_SYSDBA;

  /**
   * Creates a Credentials object with the parameters specified.
   */
  public Credentials(String name, String password, int role)
  {
    // The values are stored as given, with no check that role is one of the ROLE_ constants.
    m_username = name;
    m_password = password;
    m_role = role;
  }

   /**
    * Leaves the defaults: empty username and password and ROLE_SYSDBA, not ROLE_NONE.
    */
   public Credentials()
   {
   }

  /**
    * The username is the name of the database user. The username may be null.
    * @see  #setUserName()
    */
  public String getUserName()
  {
    return m_username;
  }

  /**
    * Sets the username. 
    * @param name input parameter, the username of a database user.
    * @see  #getUserName()
    */
  public void setUserName(String name)
  {
    m_username = name;
  }

  /**
    * The password is the password of the database user. The password may be null.
    * @see  #setPassword()
    */
  public String getPassword()
  {
    return m_password;
  }


  /**
    * Sets the password of the database user.
    * @param word input parameter. a clear text password. 
    * @see  #getPassword()
    */
  public void setPassword(String word)
  {
    m_password = word;
  }

  /**
    * The role of the database user.
    * The role may be one of ROLE_NONE, ROLE_SYSDBA or ROLE_SYSOPER.
    * <UL>
    *    <LI><CODE>ROLE_NONE</CODE>
    *    <LI><CODE>ROLE_SYSDBA</CODE>
    *    <LI><CODE>ROLE_SYSOPER</CODE>
    * </UL>
    */
  public int getRole()
  {
    return m_role;
  }

  /**
    * Sets the role of the database user.
    * @param r input parameter, the role of the database user
    * The role may be one of ROLE_NONE, ROLE_SYSDBA or ROLE_SYSOPER.
    * <UL>
    *    <LI><CODE>ROLE_NONE</CODE>
    *    <LI><CODE>ROLE_SYSDBA</CODE>
    *    <LI><CODE>ROLE_SYSOPER</CODE>
    * </UL>
    */
  public void setRole(int r)
  {
    m_role = r;
  }

  /**
    * @hidden
    */
   public String getConnectString()
   {
      // Builds "user/password", for example "scott/tiger"; a null field appears as the text
      // "null".
      String cstr = m_username + "/" + m_password;

      // ROLE_NONE adds no suffix, giving just "user/password".
      if (m_role != ROLE_NONE)
      {
         cstr += " as ";
         // Any other role value still adds " as " with nothing after it, for example "scott/tiger
         // as ".
         if (m_role == ROLE_SYSDBA)
            cstr += "sysdba";
         else if (m_role == ROLE_SYSOPER)
            cstr += "sysoper";
      }
      return cstr;
   }

 
}
