package oracle.ewt.help;

import java.awt.Component;

/**
 * Shows help: the topic of a help book, for a component.
 */
public interface HelpProvider
{
  /**
   * book and topicID pick the help to show; c is the component it is for.
   */
  public void showHelp(Object book, String topicID, Component c);
}
