/*
 * Supplies the default message table of the Prka facility as a ListResourceBundle keyed by numeric
 * strings, so a lookup of a key such as "2009" resolves to its text. Keys are matched by value, so
 * their order in the table does not matter. Message 2019 holds a {0} placeholder that is filled
 * with the command when the text is formatted.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

public class PrkaMsg extends ListResourceBundle implements PrkaMsgID
{
  public Object[][] getContents()
  {
    // The static array itself is returned rather than a copy, and ListResourceBundle reads it to
    // build its lookup table.
    return contents;
  }

  /**
   * Default (English) PRKA messages of the node applications (listener, VIP, GSD).
   */
  static final Object[][] contents =
  {
    { "2001",                 "GSD already exists" },
    { "2002",                 "Listener already exists" },
    { "2003",                 "EM agent already exists" },
    { "2010",                 "VIP address already exists" },
    { "2004",                 "No cluster database found for the cluster"},
    { "2005",                 "The netmasks are different for the start and end IP addresses"},
    { "2006",                 "Invalid VIP address range"},
    { "2007",                 "Empty VIP address range"},
    { "2008",                 "No VIP address available in the VIP pool"},
    { "2009",                 "VIP address not found"},
    { "2011",                 "Remote command failed"},
    { "2012",                 "Failed to get the VIP address range configuration from OCR"},
    { "2013",                 "Failed to add the VIP address range configuration to OCR"},
    { "2014",                 "Failed to remove the VIP address range configuration from OCR"},
    { "2015",                 "Invalid node name"},
    { "2016",                 "Invalid listener name"},
    { "2017",                 "There are no IP addresses in the specified range. Make sure to specify the correct range for the IP addresses."},
    { "2018",                 "Only the user with system privilege can create or remove the virtual IP address."},
    { "2019",                 "Error executing the command \"{0}\". The file is missing."}
  };
}
