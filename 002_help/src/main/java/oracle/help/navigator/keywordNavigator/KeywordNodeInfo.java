package oracle.help.navigator.keywordNavigator;

import oracle.help.common.TopicTreeNode;
import oracle.help.common.View;

/**
 * The KeywordNodeInfo class represents a Topic/View pair that is added in
 * a KeywordNavigator.
 *
 */
class KeywordNodeInfo
{
    /**
     * Construct a new keyword node holding the view.
     *
     * @param node the topic node
     * @param view the view this keywords topic is in
     */
    public KeywordNodeInfo(TopicTreeNode node, View view)
    {
        // Either argument may be null; both are stored as given and later read directly through
        // the public fields.
        this.node = node;
        this.view = view;
    }

    /**
     * The view.
     */
    public View view = null;

    /**
     * The topic.
     */
    public TopicTreeNode node = null;
};
