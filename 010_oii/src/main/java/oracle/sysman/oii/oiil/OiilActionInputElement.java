package oracle.sysman.oii.oiil;

import java.io.Serializable;
import java.util.Vector;

import oracle.xml.parser.v2.XMLElement;

/**
 * One named input of a library action or query. Implicit inputs (the session,
 * the component, the progress listener...) are added by the installer and are
 * not logged. A secure input whose value is a %VARIABLE% reference is logged by
 * that reference and asked again when it is needed at deinstall time.
 * An element equals a String naming it, so OiixVectorOps.vectIndexOf(inputs, "name")
 * finds it.
 */
public class OiilActionInputElement implements Serializable, Cloneable {
  private String m_paramName;
  private Object m_object;
  private boolean m_bImplicit;
  private boolean m_bSecure;
  private String m_logVal;

  /** A placeholder for an implicit value, filled by addImplicitArg. */
  public OiilActionInputElement(String paramName) {
    this(paramName, null);
    // Set after the delegating constructor, which leaves it false.
    m_bImplicit = true;
  }

  public OiilActionInputElement(String paramName, Object object) {
    this(paramName, object, false);
  }

  public OiilActionInputElement(String paramName, Object object, boolean bSecure) {
    this(paramName, object, bSecure, null);
  }

  public OiilActionInputElement(String paramName, Object object, boolean bSecure, String logVal) {
    m_paramName = paramName;
    m_object = object;
    m_bSecure = bSecure;
    m_logVal = logVal;
  }

  public String getParamName() { return m_paramName; }

  public Object getObject() { return m_object; }

  public void setObject(Object object) { m_object = object; }

  public boolean isImplicit() { return m_bImplicit; }

  public void setImplicit(boolean bImplicit) { m_bImplicit = bImplicit; }

  public boolean isSecure() { return m_bSecure; }

  /** A secure value is kept in the log only as its %VARIABLE% reference. */
  public boolean needsInputFromUser() {
    // A secure input with no log value is logged empty and is not asked for again.
    return m_bSecure && m_logVal != null;
  }

  public Object clone() {
    try {
      // Shallow: the copy shares the value object.
      return super.clone();
    } catch (CloneNotSupportedException e) {
      return null;
    }
  }

  public boolean equals(Object obj) {
    // A String matches by name, so indexOf(name) and equals(name) find the element;
    // name.equals(element) is still false.
    if (obj instanceof String)
      return obj.equals(m_paramName);
    if (obj instanceof OiilActionInputElement)
      return m_paramName != null && m_paramName.equals(((OiilActionInputElement)obj).m_paramName);
    return false;
  }

  public int hashCode() {
    return (m_paramName == null) ? 0 : m_paramName.hashCode();
  }

  /** &lt;INPUT NAME TYPE VAL SECURE=T|F&gt;, read back by OiiolActionInputHandler. */
  public XMLElement toXML() {
    XMLElement el = new XMLElement("INPUT");
    el.setAttribute("NAME", m_paramName);
    String type = "STRING";
    // Null and any type other than Boolean or Integer are written as STRING.
    if (m_object instanceof Boolean)
      type = "BOOLEAN";
    else if (m_object instanceof Integer)
      type = "NUMBER";
    el.setAttribute("TYPE", type);
    String val;
    if (m_bSecure)
      val = (m_logVal == null) ? "" : m_logVal;
    else
      val = (m_object == null) ? "" : m_object.toString();
    el.setAttribute("VAL", val);
    el.setAttribute("SECURE", m_bSecure ? "T" : "F");
    return el;
  }

  /**
   * Returns a copy of the inputs where the implicit element of that name holds
   * the object; the element is appended when the inputs have none.
   */
  public static Vector addImplicitArg(Vector inputs, Object object, String name) {
    // The given vector is not changed; the clone shares its elements.
    Vector ret = (inputs == null) ? new Vector() : (Vector)inputs.clone();
    OiilActionInputElement el = new OiilActionInputElement(name, object);
    el.setImplicit(true);
    // Found by name through equals, so an explicit input of the same name is replaced by the
    // implicit one.
    int idx = ret.indexOf(el);
    if (idx == -1)
      ret.addElement(el);
    else
      ret.setElementAt(el, idx);
    return ret;
  }

  /** Returns a copy of the inputs whose implicit elements hold no value. */
  public static Vector nullImplicitArg(Vector inputs) {
    // Null inputs throw NullPointerException, unlike in addImplicitArg.
    Vector ret = new Vector(inputs.size());
    for (int i = 0; i < inputs.size(); i++) {
      Object obj = inputs.elementAt(i);
      if (obj instanceof OiilActionInputElement && ((OiilActionInputElement)obj).isImplicit()) {
        // Implicit elements are cloned before clearing, so the elements of the given vector keep
        // their values.
        OiilActionInputElement el = (OiilActionInputElement)((OiilActionInputElement)obj).clone();
        el.setObject(null);
        obj = el;
      }
      ret.addElement(obj);
    }
    return ret;
  }

  /** The value of the named input, or null. */
  public static Object getNamedParam(Vector inputs, String name) {
    if (inputs == null)
      return null;
    for (int i = 0; i < inputs.size(); i++) {
      Object obj = inputs.elementAt(i);
      // The first element of that name wins.
      if (obj instanceof OiilActionInputElement && ((OiilActionInputElement)obj).equals(name))
        return ((OiilActionInputElement)obj).getObject();
    }
    return null;
  }
}
