/*
 * Checks the generated clone-plan binding classes two ways. The first test parses XML text with
 * the Oracle DOMParser, unmarshals the root element through ObjectFactory, and reads values back
 * through the getters. The second test builds a plan with the factory's create methods, marshals
 * it through a JAXBContext made for the package, unmarshals the bytes, and compares the result.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.xml.bind.JAXBContext;

import oracle.xml.parser.v2.DOMParser;

import org.junit.jupiter.api.Test;

class ClonePlanTest
{
  /**
   * The fixture fills one node deeply. It leaves out postclone and startComponents, and its second
   * node has only a sourceName, so the tests can check those absences.
   */
  static final String PLAN =
    "<clonePlan archiveLocation='/a/x.zip' masserver='h' user='u'>\n" +
    " <cloneTopologyNode sourceName='s' rollback='true' topologyType='tt'>\n" +
    "  <targetInfo name='n' archiveoh='1'><property name='k' value='v'/><property name='k2' value='v2'/></targetInfo>\n" +
    "  <constraints>\n" +
    "   <targetGroups><group name='g' type='gt' sync='true'/></targetGroups>\n" +
    "   <preclone><verifications defaultTest='true'><verification port='1521' testClass='T'/></verifications>\n" +
    "     <runtool tool='tool' location='/l'><property name='p' value='q'/></runtool></preclone>\n" +
    "  </constraints>\n" +
    " </cloneTopologyNode>\n" +
    " <cloneTopologyNode sourceName='s2'/>\n" +
    "</clonePlan>";

  @Test
  void parsedPlanGivesTheBoundTree() throws Exception
  {
    DOMParser parser = new DOMParser();
    parser.parse(new ByteArrayInputStream(PLAN.getBytes("UTF-8")));
    // The unmarshal call gets the document's root element rather than the document itself.
    ClonePlan plan = (ClonePlan)new ObjectFactory().unmarshal(parser.getDocument().getDocumentElement());

    assertEquals("/a/x.zip", plan.getArchiveLocation());
    assertNull(plan.getPassword());
    assertEquals(2, plan.getCloneTopologyNode().size());
    CloneTopologyNodeType node = (CloneTopologyNodeType)plan.getCloneTopologyNode().get(0);
    assertTrue(node.isRollback());
    // PLAN sets no startComponents attribute, so this asserts the value that is read when the
    // attribute is absent.
    assertFalse(node.isStartComponents());
    TargetInfoType target = node.getTargetInfo();
    assertTrue(target.isArchiveoh());
    // Index 1 must be the k2/v2 property, which shows that the properties keep their document
    // order.
    assertEquals("v2", ((PropertyType)target.getProperty().get(1)).getValue());
    ConstraintsType c = node.getConstraints();
    assertTrue(((GroupType)c.getTargetGroups().getGroup().get(0)).isSync());
    assertEquals("1521", ((VerificationType)c.getPreclone().getVerifications().getVerification().get(0)).getPort());
    assertEquals("q", ((PropertyType)c.getPreclone().getRuntool().getProperty().get(0)).getValue());
    assertNull(c.getPostclone());
    // The bare second node yields a null targetInfo, not an empty one.
    assertNull(((CloneTopologyNodeType)plan.getCloneTopologyNode().get(1)).getTargetInfo());
  }

  @Test
  void builtPlanRoundTripsThroughJaxb() throws Exception
  {
    ObjectFactory f = new ObjectFactory();
    ClonePlan plan = f.createClonePlan();
    plan.setUser("me");
    CloneTopologyNode node = f.createCloneTopologyNode();
    node.setRollback(true);
    TargetInfo target = f.createTargetInfo();
    target.setName("first");
    node.setTargetInfo(target);
    target = f.createTargetInfo();
    target.setName("second");
    // Setting targetInfo a second time replaces the first value, so only "second" should survive
    // the round trip.
    node.setTargetInfo(target);
    plan.getCloneTopologyNode().add(node);

    JAXBContext context = JAXBContext.newInstance("oracle.sysman.pp.improv.xml.jaxb.cloneplan");
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    context.createMarshaller().marshal(plan, out);
    ClonePlan back = (ClonePlan)context.createUnmarshaller().unmarshal(new ByteArrayInputStream(out.toByteArray()));

    assertEquals("me", back.getUser());
    assertEquals(1, back.getCloneTopologyNode().size());
    CloneTopologyNodeType n = (CloneTopologyNodeType)back.getCloneTopologyNode().get(0);
    assertTrue(n.isRollback());
    assertEquals("second", n.getTargetInfo().getName());
    // split with limit -1 keeps trailing empty pieces, so the number of pieces minus one counts
    // the occurrences. For example, one targetInfo gives 2 pieces, and 2 - 1 = 1.
    assertEquals(1, out.toString("UTF-8").split("<targetInfo", -1).length - 1);
  }
}
