/*
 * Stand-in for the outside XML parser library's oracle.xml.parser.v2.CharData: the base of text and
 * comment nodes (see XMLNode).
 */
package oracle.xml.parser.v2;

import org.w3c.dom.CharacterData;
import org.w3c.dom.DOMException;
import org.w3c.dom.Node;

public class CharData extends XMLNode implements CharacterData
{
  CharData(Node node)
  {
    super(node);
  }

  private CharacterData chars()
  {
    return (CharacterData)node;
  }

  public String getData() throws DOMException
  {
    return chars().getData();
  }

  public void setData(String data) throws DOMException
  {
    chars().setData(data);
  }

  public int getLength()
  {
    return chars().getLength();
  }

  public String substringData(int offset, int count) throws DOMException
  {
    return chars().substringData(offset, count);
  }

  public void appendData(String arg) throws DOMException
  {
    chars().appendData(arg);
  }

  public void insertData(int offset, String arg) throws DOMException
  {
    chars().insertData(offset, arg);
  }

  public void deleteData(int offset, int count) throws DOMException
  {
    chars().deleteData(offset, count);
  }

  public void replaceData(int offset, int count, String arg) throws DOMException
  {
    chars().replaceData(offset, count, arg);
  }
}
