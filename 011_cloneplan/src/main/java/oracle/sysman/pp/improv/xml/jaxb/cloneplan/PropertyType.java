/*
 * Declares string get and set pairs for a property's name and value.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

public abstract interface PropertyType
{
  public abstract void setName(String name);

  public abstract String getName();

  public abstract void setValue(String value);

  public abstract String getValue();
}
