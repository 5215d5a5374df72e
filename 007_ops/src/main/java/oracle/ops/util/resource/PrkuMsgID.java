package oracle.ops.util.resource;

/**
 * Message keys of the PrkuMsg bundle, used by oracle.ops.util.NestedException.
 */
public interface PrkuMsgID
{
  String facility = "Prku";
}
