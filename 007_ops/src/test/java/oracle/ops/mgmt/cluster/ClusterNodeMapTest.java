package oracle.ops.mgmt.cluster;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.concurrent.TimeUnit;

import oracle.ops.mgmt.resources.PrkpMsgID;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** ClusterNodeMap traces the node map read from ORACLE_HOME/bin/lsnodes -n. */
class ClusterNodeMapTest
{
  @Test
  @Timeout(value = 60, unit = TimeUnit.SECONDS)
  void printsNodeMapWithTracing() throws Exception
  {
    // TRACING.ENABLED is set only for the child JVM, whose traced output is collected and
    // returned.
    String out = StandInCluster.run(StandInCluster.java(null, "-DTRACING.ENABLED=true",
      "oracle.ops.mgmt.cluster.ClusterNodeMap"), null);
    // Each node is traced as "number ==> name", with the local node as 1 and NODE2 as 2.
    assertTrue(out.contains("1 ==> " + StandInCluster.localNode()), out);
    assertTrue(out.contains("2 ==> " + StandInCluster.NODE2), out);
  }

  /** The Prkp bundle of its messages gives a failed database change its own text in each language. */
  @Test
  void prkpDatabaseChangeHasItsOwnText()
  {
    String name = "oracle.ops.mgmt.resources.PrkpMsg";
    // Locale.ROOT selects the base bundle, which holds the English text.
    String english = ResourceBundle.getBundle(name, Locale.ROOT).getString(PrkpMsgID.DB_MOD_FAIL);
    assertEquals("Failed to modify the database {0}. ", english);
    Locale[] locales = { Locale.GERMAN, new Locale("es"), Locale.FRENCH, Locale.ITALIAN,
                         new Locale("pt", "BR"), Locale.SIMPLIFIED_CHINESE };
    for (int i = 0; i < locales.length; i++)
    {
      ResourceBundle bundle = ResourceBundle.getBundle(name, locales[i]);
      String text = bundle.getString(PrkpMsgID.DB_MOD_FAIL);
      // Two comparisons per locale. A text equal to another message in the same bundle would be a
      // copied neighbouring entry, and a text equal to English would mean the key fell back to the
      // root bundle.
      assertNotEquals(bundle.getString(PrkpMsgID.SERV_NO_MEMBER_TO_START), text, locales[i].toString());
      assertNotEquals(english, text, locales[i].toString());
    }
  }
}
