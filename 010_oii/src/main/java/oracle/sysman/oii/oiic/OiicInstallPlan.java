package oracle.sysman.oii.oiic;

/**
 * The session plan of an install session (OiicPullSession). It holds nothing beyond
 * OiicSessionPlan; the type tells install plans from other plans.
 */
public class OiicInstallPlan extends OiicSessionPlan
{
}
