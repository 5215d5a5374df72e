package oracle.ops.mgmt.nativesystem;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

import oracle.ops.mgmt.trace.Trace;

/**
 * 
 *This class abstracts the Runtime methods for executing commands in different
 * OS. Output and error streams of the process are read by separate threads.
 */
public class RuntimeExec
{
  /**
   * FAILURE is returned both when no command is given and when exec throws.
   */
  private static final int SUCCESS = 0;
  private static final int FAILURE = 1;
  
  private String m_cmd[];
  private String m_input[];
  private String m_env[];
  private String m_output[];
  private String m_error[];
  /**
   * Stays SUCCESS until runCommand reaches the process exit code.
   */
  private int m_exitValue = SUCCESS;
  
  /**
   *
   *  This constructor saves the cmd, input and env arrays
   */
  public RuntimeExec(String[] cmd, String[] input, String[] env)
  {
    m_cmd = cmd;
    m_input = input;
    m_env = env;
  }
  
  /**
   * Returns the waitFor exit code. If waitFor is interrupted it returns FAILURE, while
   * getExitValue may still show the real code.
   */
  public int runCommand()
  {
  	
    Process proc = null;
    int ret = FAILURE;
    if (null == m_cmd)
    {
      Trace.out("runCommand: null command passed");
      return ret;
    }
    
    // Get runtime
    Runtime rt = Runtime.getRuntime();
    
    // Trace the command to be executed
	Trace.out("Calling Runtime.exec() with the command ");
	for (int i=0;i<m_cmd.length; i++)
	{
	  Trace.out(m_cmd[i]+" ");
	}

	// Perform exec of command
	try
	{
	  if (null != m_env)
          {
	    Trace.out("runCommand: m_env = ");
            for(int i=0; i<m_env.length;i++)
            {
               Trace.out(" "+ i+":" + m_env[i]);
            }
            // A non-null env replaces the whole child environment instead of adding to it.
            proc = rt.exec(m_cmd, m_env);
          }
          else
            proc = rt.exec(m_cmd);
        }
	catch (IOException e) 
	{
	  Trace.out("exec exception:" + e.getMessage());
	  Trace.out(e);
	  ret = FAILURE;
	  return ret;
	}


	// Any output?
	StreamReader outputReader = new StreamReader(proc.getInputStream(), "OUTPUT");
				
	// Any error message?
	StreamReader errorReader = new StreamReader(proc.getErrorStream(), "ERROR");
	
	// Start them before any input is written, so output made meanwhile cannot fill its pipe
	errorReader.start();
	outputReader.start();

        // Input lines are written exactly as given, with no line separators added; callers must
        // include their own newlines.
        if (null != m_input)
        {
          OutputStream os = proc.getOutputStream();
	  OutputStreamWriter osw = new OutputStreamWriter(os);
	  BufferedWriter bw = new BufferedWriter(osw);
          try
          {
            for (int i = 0; i < m_input.length; i++)
            {
              bw.write(m_input[i]);
              Trace.out("runCommand: Input line is " + m_input[i]);
              bw.flush();
              Trace.out("runCommand: flushed BufferedWriter"); 
            }
            // Closing stdin sends end-of-input, so a process that reads until EOF can finish.
            os.close();
            Trace.out("runCommand: closed input for process");
          } catch (IOException ioe)
          {
            ioe.printStackTrace();
          }
          Trace.out("runCommand: submitted input");
        }

	// Wait for
	try
	{
	  Trace.out("runCommand: Waiting for the process");
	  ret = proc.waitFor();
	  Trace.out("runCommand: process returns "+ret);
	} catch (InterruptedException e)
	{
	  Trace.out("runCommand: interrupted awaiting process");
	}
  // Wait for finish of the reader before destroying
  try
  {
    // The readers are joined before their buffers are read, so all of the output is collected.
    errorReader.join();
    outputReader.join(); 
  } catch (InterruptedException ie)
  {
    ie.printStackTrace();
  }
                
  m_output=outputReader.getBuffer();
  Trace.out("RunTimeExec: output>");
  if (null != m_output)
  {
    for (int i = 0; i < m_output.length; i++)
    {
      Trace.out(m_output[i]);
    }
  }else
  {
    Trace.out("RuntimeExec.runCommand: output is null");
  }
  
  m_error=errorReader.getBuffer();

  Trace.out("RunTimeExec: error>");
  if (null != m_error)
  {
    for (int i = 0; i < m_error.length; i++)
    {
      Trace.out(m_error[i]);
    }
  }else
  {
    Trace.out("RuntimeExec.runCommand: error is null");
  }
  try
  {
    // exitValue throws if the process is still running, for example after an interrupted wait;
    // FAILURE is recorded then.
    m_exitValue = proc.exitValue();
  }
  catch(IllegalThreadStateException ie)
  {
   Trace.out(ie); 
   m_exitValue=FAILURE;
  }

  proc.destroy();
  
  Trace.out("Returning from RunTimeExec.runCommand");
  
  // Return result
  return ret;
 }
  public String[] getOutput() 
  {
    return m_output;
	}
	public String[] getError() 
	{
	  return m_error;
	}
	public int getExitValue()
	{
	  return m_exitValue;
	}
}
