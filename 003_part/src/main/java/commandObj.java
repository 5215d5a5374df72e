/**
 * One parsed cluster-log operation: its command word and its parameter strings.
 */
public class commandObj
{

   public String  command;
   public String [] parameters; 

   public commandObj(String inCmd, String [] params)
   {
   	  command = inCmd;
   	  parameters = params;
   }
   
}
