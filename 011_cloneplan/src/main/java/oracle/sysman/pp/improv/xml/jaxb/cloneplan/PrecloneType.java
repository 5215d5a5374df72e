/*
 * Declares get and set pairs for a preclone node's two children, verifications and runtool.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

public abstract interface PrecloneType
{
  public abstract void setVerifications(VerificationsType value);

  public abstract VerificationsType getVerifications();

  public abstract void setRuntool(RuntoolType value);

  public abstract RuntoolType getRuntool();
}
