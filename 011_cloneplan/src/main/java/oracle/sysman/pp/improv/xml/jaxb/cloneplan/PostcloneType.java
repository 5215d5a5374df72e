/*
 * Declares get and set pairs for a postclone node's two children, verifications and runtool.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

public abstract interface PostcloneType
{
  public abstract void setVerifications(VerificationsType value);

  public abstract VerificationsType getVerifications();

  public abstract void setRuntool(RuntoolType value);

  public abstract RuntoolType getRuntool();
}
