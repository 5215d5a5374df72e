package oracle.sysman.oii.oiii;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oix.oixs.OixsXMLizable;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNSNode;
import oracle.xml.parser.v2.XMLNode;

/**
 * A set of variables that writes itself as VAR elements under an owner element supplied by the
 * subclass.
 */
public abstract class OiiiCloneVars implements OixsXMLizable {

    protected HashSet m_vars;

    public OiiiCloneVars() {
        // Initial capacity 10 with load factor 2, so the set grows only after about 20 entries.
        m_vars = new HashSet(10,2);
    }

    /**
     * Adds a variable to this variable set.
     * @param var variable to be added.
     */
    public void addVariable(OiisVariable var) {
        // Set semantics: adding a variable equal to one already present has no effect.
        m_vars.add(var);
    }

    /**
     * Returns the Set of all variables
     * @return variables.
     */
    public HashSet getVars() {
        return m_vars;
    }

    /**
     * Removes the passed in variable. It is removed only if it was in this
     * variable set. Otherwise, nothing happens.
     * @param var variable to be removed.
     */
    public boolean removeVariable(OiisVariable var) {
        return m_vars.remove(var);
    }

    /**
     * Tells whether this variable set is empty or not.
     * @return true is this is empty.
     */
    public boolean isEmpty() {
        return m_vars.isEmpty();
    }

    /**
     * Returns iterator on Set of variables that are to be computed at clone time.
     */
    public Iterator iterator() {
        // Iterates over a fresh filtered copy, so removing elements through this iterator does not
        // change the stored variables.
        HashSet set = getComputeAtCloneVars();
        return set.iterator();
    }

    public Iterator iteratorForAllVars() {
        return m_vars.iterator();
    }

    /**
     * Returns the Set of compute-at-clone variables whose value was
     * set by the user or read from the clone xml.
     */
    public HashSet getComputeAtCloneVars() {
        HashSet result = new HashSet(m_vars.size());
        Iterator it = iteratorForAllVars();
        while(it.hasNext()) {
            OiisVariable var = (OiisVariable)it.next();
            // A variable must be compute-at-clone and also have its value set by the user or read
            // from the clone XML.
            if(var.isComputeAtClone())
                if(var.isValueSetByUser() || var.isValueFromCloneXML()) {
                    result.add(var);
                }
        }
        return result;
    }


    /**
     * Returns the Set of user input variables
     */
    public HashSet getInterviewVars() {
        HashSet result = new HashSet(m_vars.size());
        Iterator it = iteratorForAllVars();
        while(it.hasNext()) {
            OiisVariable var = (OiisVariable)it.next();
            if(var.isValueSetByUser()) {
                result.add(var);
            }
        }
        return result;
    }

    /**
     * Returns the variable whose name is as specified.
     * Returns null if not found.
     */
    public OiisVariable getVariable(String name) {
        Iterator it = iteratorForAllVars();
        OiisVariable var = null;
        while(it.hasNext()) {
            var = (OiisVariable)it.next();
            // Names are compared case-sensitively, and the first match found in the set's order
            // wins.
            if(var.getName().equals(name))
                return var;
        }
        return null;
    }

    /**
     * Returns the value of the Variable of given name.
     * @param name Name of variable.
     * @return Value of variable.
     */
    public Object getVariableValue(String name) {
        OiisVariable var = getVariable(name);
        if(var == null)
            return null;
        else
            return var.getValue();
    }

    /**
     * Returns the DOM representation of this variable set.
     *
     * <u>Samples:</u><br>
     * <pre>
     *
     *	  ...
     *
     *    <VAR
     *    NAME="" TYPE="" SECURE="" VAL=""
     *    COMPUTE_AT_CLONE="" USER_INPUT=""
     *    >
     *    <DESC LANG=""></DESC>
     *    <DESC LANG=""></DESC>
     *		  ..
     *    </VAR>
     *
     *	   ...
     * </pre>
     */
    public XMLElement toXML() {
        return buildDOMTree();
    }

    /**
     * Writes nothing when the set is empty, because toXML then returns null.
     */
    public void writeXML(PrintWriter out) throws IOException {
        XMLNode node = toXML();
        if(node != null)
            node.print(out);
    }

    protected abstract XMLElement getVarOwnerElement();

    private XMLElement buildDOMTree() {

        // An empty set gives null, not an empty owner element; callers of toXML must allow for
        // that.
        if(m_vars.isEmpty())
            return null;

        XMLElement varOwnerEl = getVarOwnerElement();

        Iterator it = m_vars.iterator();
        OiisVariable var;
        while(it.hasNext()) {

            var = (OiisVariable)it.next();

            // Variables without a value are left out of the output entirely.
            if(!var.isValueSet())
                continue;

            int type = var.getType();

            if(type == -1) {
            }

            // add the VAR element
            XMLElement varEl = new XMLElement("VAR");
            varEl.setAttribute("NAME", var.getName());
            varEl.setAttribute("TYPE", OiisVariable.getTypeString(var.getType()));
            // Secure variables get SECURE="T" and no VAL, so their values are never written.
            if(var.isSecure())
                varEl.setAttribute("SECURE", "T");
            else {
                String p_val = var.getValueAsString();
                // String lists are wrapped in braces; for example, the text a,b becomes {a,b}.
                if(var.getType() == OiisVariable.STRINGLIST)
                    p_val = "{" + p_val + "}";
                varEl.setAttribute("VAL", p_val);
            }

            if(var.isComputeAtClone()) {
                varEl.setAttribute("COMPUTE_AT_CLONE", "T");
            } else {
                varEl.setAttribute("COMPUTE_AT_CLONE", "F");
            }

            // USER_INPUT follows the same rule as the clone-time filter: set by the user or read
            // from the clone XML.
            if(var.isValueSetByUser() || var.isValueFromCloneXML())
                varEl.setAttribute("USER_INPUT", "T");
            else
                varEl.setAttribute("USER_INPUT", "F");

            // add the description items in the available locales
            Set entrySet = var.getAllDescriptionTranslations().entrySet();
            Map.Entry item;
            for(Iterator trans = entrySet.iterator(); trans.hasNext(); ) {
                item = (Map.Entry)trans.next();
                String descText = (String)item.getValue();
                // Only translations with non-empty text produce a DESC element, tagged with the
                // locale's language code.
                if((descText!=null) && (descText.length()!=0)) {
                    XMLElement descEl = new XMLElement("DESC");
                    descEl.setAttribute("LANG", ((Locale)item.getKey()).getLanguage());
                    ((XMLNSNode)descEl).addText(descText);
                    ((XMLNSNode)varEl).appendChild(descEl);
                }
            }

            ((XMLNSNode)varOwnerEl).appendChild(varEl);
        }
        return varOwnerEl;
    }

}
