/*
 * Holds the data gathered for one dependency node's one-or-more rule: its component vectors split
 * by inventory presence and selection state, plus message lists for selected and non-selected
 * components. The fields are package-private and read directly, and the constructor stores the
 * given references without copying or checking them.
 */
package oracle.sysman.oii.oiio.oiiod;

import java.util.Vector;

class OiiodOneorMoreDepNodeInfo
{
    OiiodDepNode _oNode;
    Vector _notInInvSelectedOneOrMoreComps;
    Vector _inInvSelectedOneOrMoreComps;
    Vector _inInvNonSelectedOneOrMoreComps;
    Vector _selectedOneOrMoreCompsMsgs;
    Vector _nonSelectedOneOrMoreCompMsgs;


    OiiodOneorMoreDepNodeInfo(OiiodDepNode oNode, Vector notInInvSelectedOneOrMoreComps,
                              Vector inInvSelectedOneOrMoreComps, Vector inInvNonSelectedOneOrMoreComps,
                              Vector selectedOneOrMoreCompMsgs, Vector nonSelectedOneOrMoreCompMsgs)
    {
        _oNode = oNode;
        _notInInvSelectedOneOrMoreComps = notInInvSelectedOneOrMoreComps;
        _inInvSelectedOneOrMoreComps = inInvSelectedOneOrMoreComps;
        _inInvNonSelectedOneOrMoreComps = inInvNonSelectedOneOrMoreComps;
        _selectedOneOrMoreCompsMsgs = selectedOneOrMoreCompMsgs;
        _nonSelectedOneOrMoreCompMsgs = nonSelectedOneOrMoreCompMsgs;
    }
}
