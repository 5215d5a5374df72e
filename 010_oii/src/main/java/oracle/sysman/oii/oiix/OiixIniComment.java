/*
 * Holds a comment as one string; addLine joins each further line with OiixIniObject.NEW_LINE, and
 * toString returns the text.
 */
package oracle.sysman.oii.oiix;

public class OiixIniComment extends OiixIniObject {

   private String m_sComment;

   public OiixIniComment(String comment) {
	this(comment,0);
   }

   public OiixIniComment(String comment, int startLineNumber) {
	m_sComment = comment;
	setStartLineNumber(startLineNumber);
   }

   public void addLine(String comment) {
	m_sComment = m_sComment + OiixIniObject.NEW_LINE + comment;
   }

   public String toString() {
	return (m_sComment);
   }

}
