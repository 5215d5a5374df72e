package oracle.sysman.oii.oiip.osd.unix;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Vector;

import oracle.sysman.oii.oiix.OiixPlatform;

// Reads the oratab file and collects the Oracle homes listed in it.

// Platform specific: /etc/oratab on some platforms,
//  /var/opt/oracle/oratab on the others.
public class OiipuReadOratab {

  // Static storage of information on the oratab.
  public static String m_sOraTabLocation = initOratabLoc();

  private static final boolean s_debug = false;
  private static final int s_debugCategory = 262144;

  // Retrieves Oratab location into a static data members
  // As best can be guessed.
  private static String initOratabLoc() {

    String temp = "";

    // Platform codes with no listed case fall back to /var/opt/oracle/oratab.
    switch(OiixPlatform.getCurrentPlatform()) {
      case 2:
      case 87:
      case 601:
      case 610:
      case 913:
        temp = "/etc/oratab";
        break;
      case 46:
        temp = "/etc/oratab";
        break;
      case 173:
      case 453:
        temp = "/var/opt/oracle/oratab";
        break;
      default:
        temp = "/var/opt/oracle/oratab";
        break;
    }

    return temp;

  }

  // Retrieves Oratab location.
  public static String getOratabLocation() {
		return m_sOraTabLocation;
	}


  // standard oratab line is of this format:
  //  <orahome>:<flag>: where flag can be "Y" or "N"
  // <orahome> could have spaces in it.
  public Vector getAllOracleHomes() throws FileNotFoundException, IOException {
    BufferedInputStream bis;
    String sLine;
    String sOracleHome;
    FileInputStream fis;
    int i;
    boolean bInsert;
    Vector vUniqueHomes = new Vector();

    if (s_debug) System.out.println("get all Oracle homes from :" + getOratabLocation() + ":");

    fis = new FileInputStream(getOratabLocation());
    bis = new BufferedInputStream(fis, 1024);

    // Each line ends with a trailing space from readNextLine; parseOraTabLine trims it.
    while((sLine = readNextLine(bis)) != null) {
      // Parse line
      sOracleHome = parseOraTabLine(sLine);
      if (sOracleHome != null) {   // trim spaces, if anything is left
        // Duplicates are compared after trimming, so entries differing only in surrounding spaces
        // count once; order of first appearance is kept.
        sOracleHome = sOracleHome.trim();
        // Check to see if this entry is already in the vector.
        bInsert = true;
        for (i = 0; i < vUniqueHomes.size(); i++) {
          if  (((String) vUniqueHomes.elementAt(i)).equals(sOracleHome)) {
            bInsert = false;
            break;
          }// end if equal
        }// end for
        if (bInsert) vUniqueHomes.addElement(sOracleHome);
      }// end if.

    }

    // The stream is closed only on the normal path; an IOException while reading leaves it open.
    bis.close();
    for (i = 0; i < vUniqueHomes.size(); i++) {
      if (s_debug) System.out.println(" getAllOracleHomes: :" + (String) vUniqueHomes.elementAt(i) + ":");
    }

    return vUniqueHomes;
  }//end getAllOracleHomes


  /*
     given a complete oratab line (terminated with 'new line')parse it for
     the Oracle Home.  null if can't find one
     The home is the text after the first ':' up to the next ':',
     or up to the end of the line if there is no second ':'.
  */
  String parseOraTabLine(String sLine) {
    String sTemp = null;
    String sTrimmedLine;
    int iFirstSemi;
    int iSecondSemi;
    int iLen;

    sTrimmedLine = sLine.trim();
    iLen = sTrimmedLine.length();

    // line is too short
    if (iLen < 1) return null;

    // line is a comment.
    if (sTrimmedLine.startsWith("#")) return null;

    // find the first ':'
    iFirstSemi = sTrimmedLine.indexOf(':');
    if (iFirstSemi == -1) return null; // did not find a ':'

    // iFirstSemi is below iLen here, so this test never rejects a line.
    if (iLen < (iFirstSemi + 1)) return null;

    // Find the second semi.
    iSecondSemi = sTrimmedLine.indexOf(":", iFirstSemi + 1);
    if (iSecondSemi == -1) {  // path did not end with a ':'
      // take the path from between it
      // NOTE: substring wants the first included character and
      // the first non included character (from java doc)
      // The first semi is the path's start, and as
      // substring is zero based, the first character is at the 'iFirstSemi + 1'
      // until the end of the string.
      sTemp = sTrimmedLine.substring(iFirstSemi + 1, iLen);
    } else {
      // take the path from between the two semis.
      sTemp = sTrimmedLine.substring(iFirstSemi + 1, iSecondSemi);
    }// end if-else find second semi.

    return sTemp;
  } // end method


  // reads until reaches a newline or CR. Always terminates line with a space
  String readNextLine(BufferedInputStream bis) throws IOException {
    StringBuffer sb = new StringBuffer();
    char sLine;
    boolean bEndLine = false;
    int iChar;

    while (bEndLine == false) {
      // returns int, returns -1 at end of file.
      iChar = bis.read();

      // The cast happens before the -1 check, so the end-of-file value is tested on iChar, not on
      // sLine.
      sLine = (char) iChar;
      // Gone through end of file.
      if (iChar == -1) {
        break;
      }
      // Bytes are read one by one and cast to char, so only single-byte encodings come through
      // correctly; a CRLF pair yields an extra line of one space.
      if ((sLine == '\n') || (sLine == '\r')) {
        bEndLine = true;
        sb.append(' ');
      } else {        // haven't hit end of line yet, append to line so far.
        sb.append(sLine);
      }//end if-else for new line
    }//end while "bEndLine == true"

		// Null only at end of file with nothing read; a blank line comes back as " ", not null.
		if (sb.length() == 0) return null;

    return sb.toString();
  }//end method.


  // test
  public static void main(String[] s) {
    Vector v;

    try {
      v = (new OiipuReadOratab()).getAllOracleHomes();
      System.out.println("Homes FOUND HOME: " + v.size());
    } catch (Exception e) {
      e.printStackTrace();
    }
  } // end main



} // end Class
