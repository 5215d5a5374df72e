/**
 * Java-side declarations for native Unix helpers. Every native method's name and signature must
 * match what the shared library exports, or calling it throws UnsatisfiedLinkError.
 */
public class ssOiGenClassux151 {

   static
   {
      // System.load needs an absolute path, and the file name is appended with no separator added.
      // So the property must end with a path separator. If the property is unset, String.valueOf
      // turns null into the text "null", and loading fails with UnsatisfiedLinkError during class
      // initialization.
      System.load(new String(
                             new StringBuffer
                             (String.valueOf(System.getProperty("oracle.installer.NatLibDir")))
                             .append("libactionUnix151.so")
                             )
                  );

   }


   /**
    * <code>sysFunction</code>
    *
    * @param inst a <code>String</code> value
    * @return a value of type 'int'
    */
   native public int sysFunction(String inst);
   /**
    * <code>changeDir</code>
    *
    * @param newDir a <code>String</code> value
    * @return a value of type 'int'
    */
   native public int changeDir(String newDir);
   /**
    * <code>changePermission</code>
    *
    * @param filename a <code>String</code> value
    * @param mode an <code>int</code> value
    * @return a value of type 'int'
    */
   native public int changePermission(String filename, int mode);
   /**
    * <code>getCurrentWorkingDir</code>
    *
    * @return a <code>String</code> value
    */
   native public String getCurrentWorkingDir();
   /**
    * <code>createLinkFunction</code>
    *
    * @param destFile a <code>String</code> value
    * @param destination a <code>String</code> value
    * @return a value of type 'int'
    */
   native public int createLinkFunction(String destFile, String destination);
   /**
    * <code>touchFileFunction</code>
    *
    * @param filename a <code>String</code> value
    * @return a value of type 'int'
    */
   native public int touchFileFunction(String filename);
   /**
    * <code>executeMakeFile</code>
    *
    * @param MakeFileName a <code>String</code> value
    * @param arguments a <code>String</code> value
    * @return a value of type 'int'
    */
   native public int executeMakeFile(String MakeFileName, String arguments);

}
