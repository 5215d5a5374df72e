package oracle.sysman.oii.oiin;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Enumeration;

/**
 * Network queries of the installer: the machine's host name and interfaces, and the checks on a
 * host name that the user gives.
 */
public class OiinNetOps
{
   private static OiinNetOps s_netOps = null;

   /**
    * Made once, on first use; synchronized so concurrent first calls share one instance.
    */
   public static synchronized OiinNetOps getNetOps()
   {
      if (s_netOps == null)
         s_netOps = new OiinNetOps();
      return s_netOps;
   }

   /**
    * The interfaces that are up, not the loopback, and hold an address.
    */
   public ArrayList getAllNICInfo()
   {
      ArrayList nics = new ArrayList();
      try
      {
         Enumeration e = NetworkInterface.getNetworkInterfaces();
         while (e != null && e.hasMoreElements())
         {
            NetworkInterface nic = (NetworkInterface) e.nextElement();
            // Down and loopback interfaces are skipped.
            if (!nic.isUp() || nic.isLoopback())
               continue;
            Enumeration addrs = nic.getInetAddresses();
            // Only the first address is shown; an interface with none is left out.
            if (addrs.hasMoreElements())
               nics.add(new OiinNICInfo(nic.getName(), ((InetAddress) addrs.nextElement()).getHostAddress()));
         }
      }
      catch (SocketException se)
      {
      }
      // A SocketException ends the scan and returns the interfaces found so far, possibly none.
      return nics;
   }

   public boolean hasMultipleNICs()
   {
      // Rescans the interfaces on every call.
      return getAllNICInfo().size() > 1;
   }

   public String getHostName()
   {
      try
      {
         // The canonical name comes from a reverse lookup, so it may be fully qualified or just
         // the address text.
         return InetAddress.getLocalHost().getCanonicalHostName();
      }
      catch (UnknownHostException uhe)
      {
         // Falls back to "localhost" when the local name does not resolve, so this never returns
         // null.
         return "localhost";
      }
   }

   /**
    * Looks the host up: its address, or null when the name does not resolve.
    */
   public String ping(String host)
   {
      // A blank name is not looked up; leading and trailing spaces are ignored.
      if (host == null || host.trim().length() == 0)
         return null;
      try
      {
         // May block on a DNS lookup; an IP literal is only parsed, not looked up.
         return InetAddress.getByName(host.trim()).getHostAddress();
      }
      catch (UnknownHostException uhe)
      {
         return null;
      }
   }

   /**
    * A host name of dot-separated labels of letters, digits and inner hyphens (RFC 1123).
    */
   public static boolean isValidHostName(String host)
   {
      // Names longer than 255 characters are rejected.
      if (host == null || host.length() == 0 || host.length() > 255)
         return false;
      // The -1 limit keeps empty labels, so "a..b", ".a" and "a." all fail.
      String[] labels = host.split("\\.", -1);
      for (int i = 0; i < labels.length; i++)
      {
         // Each label is 1 to 63 characters and starts and ends with a letter or digit; all-digit
         // labels pass.
         if (!labels[i].matches("[A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?"))
            return false;
      }
      return true;
   }

   /**
    * A fully qualified name: a valid host name with a domain part.
    */
   public static boolean isFQDN(String host)
   {
      // Needs a dot after the first character: "host.example" passes, "host" does not.
      return isValidHostName(host) && host.indexOf('.') > 0;
   }
}
