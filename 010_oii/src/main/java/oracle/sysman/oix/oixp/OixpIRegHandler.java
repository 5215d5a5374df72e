package oracle.sysman.oix.oixp;

/** A handler that names the tags it handles, for OixpMultiHandler.registerHandler. */
public interface OixpIRegHandler extends OixpIHandler {
  public String[] getTagsForRegistration();
}
