package oracle.help.common;

import java.awt.Image;

import oracle.help.library.Book;

/**
 * The interface to an abstract node in a topic tree.
 */
public interface Topic
{
   /**
    * Retrieve the icon for this node that is to be displayed when this node
    * is selected.
    * @return active icon of the node
    */
   public Image getActiveIcon();

   /**
    * Retrieve the icon for this node.
    * @return default icon of the node
    */
   public Image getDefaultIcon();

   /**
    * Retrieve the label or name associated with this node.
    * @return the label of the node
    */
   public String getLabel();

   /**
    * Retrieve the parent book of this Topic.
    * @return parent book
    */
   public Book getParentBook();

   /**
    * Retrieve the Target of this node.
    * @return the Target of the node
    */
   public Target getTarget();

   /**
    * This convenience method tests to see if this node has a Target.
    * Nodes that are structural in nature would not have Targets.
    * These nodes do not typically represent anything other than containers
    * for their child nodes.
    * @return true if this node has a Target, false otherwise
    */
   public boolean hasTarget();
}
