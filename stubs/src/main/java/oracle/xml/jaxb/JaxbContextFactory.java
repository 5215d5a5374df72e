/*
 * Stand-in for the outside XML library's JAXB provider (the library can't be had): the
 * javax.xml.bind.JAXBContextFactory registered in META-INF/services, so that
 * JAXBContext.newInstance("<generated package>") gives a JaxbContextImpl for the packages' ObjectFactory
 * classes.
 */
package oracle.xml.jaxb;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBContextFactory;
import javax.xml.bind.JAXBException;

public class JaxbContextFactory implements JAXBContextFactory
{
  /** A context for the generated packages named in the path (separated by ':'). */
  public JAXBContext createContext(String contextPath, ClassLoader loader, Map properties)
    throws JAXBException
  {
    if (loader == null)
      loader = Thread.currentThread().getContextClassLoader();
    List factories = new ArrayList();
    for (StringTokenizer st = new StringTokenizer(contextPath, ":"); st.hasMoreTokens();)
    {
      String pkg = st.nextToken();
      try
      {
        factories.add(Class.forName(pkg + ".ObjectFactory", true, loader));
      }
      catch (ClassNotFoundException e)
      {
        throw new JAXBException("no ObjectFactory in package " + pkg);
      }
    }
    return new JaxbContextImpl(factories);
  }

  /** Only generated packages are bound, not classes. */
  public JAXBContext createContext(Class[] classes, Map properties) throws JAXBException
  {
    throw new JAXBException("classes are not bound, only generated packages");
  }
}
