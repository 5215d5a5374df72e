/*
 * Korean text for the help viewer's navigator, window, printing, about-box and version labels,
 * held as a ListResourceBundle. Values are spelled with Unicode escape sequences that the compiler
 * resolves before anything else, which keeps the file ASCII-only. Retrieval is left to the base
 * class, which fetches the rows once through getContents, maps them by key and answers getString
 * from the map.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * The _ko suffix is how ResourceBundle.getBundle matches this class to Korean locales; it is
 * loaded reflectively, so it must remain public under this name and package.
 */
public class Generic_ko extends ListResourceBundle
{
    /**
     * A public constructor with no parameters is needed for that reflective creation; it adds
     * nothing beyond running the table initializer.
     */
    public Generic_ko() {
    }

    /**
     * Each row is a String key followed by its text. Keys must not repeat, because the base class
     * keeps only the last value for a key, and it rejects null entries with NullPointerException.
     * Ampersand markers appear at the end in parentheses, including on the OK label, and are
     * stored as written. The %d placeholder begins the found-topics text and the printing label
     * ends in two spaces; both are returned unchanged.
     */
    private Object _contents[][] = 
    {
        // navigator labels
        {"navigator.tocNavigator.default_label", "\uBAA9\uCC28"}, 
        {"navigator.keywordNavigator.default_label", "\uC0C9\uC778"}, 
        {"navigator.keywordNavigator.instruct", "\uB2E8\uC5B4\uC758 \uCC98\uC74C \uBA87 \uAE00\uC790 \uC785\uB825(&T)"}, 
        {"navigator.keywordNavigator.select", "\uD56D\uBAA9 \uC120\uD0DD \uBC0F \uC5F4\uAE30 \uB204\uB974\uAE30(&S)"}, 
        {"navigator.keywordNavigator.open", "\uC5F4\uAE30(&O)"}, 
        {"navigator.keywordNavigator.topictitle", "\uD56D\uBAA9 \uC81C\uBAA9"}, 
        {"navigator.keywordNavigator.source", "\uC6D0\uBCF8"}, 
        {"navigator.keywordNavigator.wordListSeparator", ","}, 

        {"navigator.searchNavigator.default_label", "\uAC80\uC0C9"}, 
        {"navigator.searchNavigator.fieldlabel", "\uAC80\uC0C9\uD558\uACE0\uC790 \uD558\uB294 \uB2E8\uC5B4 \uC785\uB825(&T)"}, 
        {"navigator.searchNavigator.searchfor", "\uAC80\uC0C9 \uB300\uC0C1"}, 
        {"navigator.searchNavigator.search", "\uAC80\uC0C9(&S)"}, 
        {"navigator.searchNavigator.allwords", "\uC774\uB7EC\uD55C \uBAA8\uB4E0 \uB2E8\uC5B4(&A)"}, 
        {"navigator.searchNavigator.anyword", "\uC774\uB7EC\uD55C \uD2B9\uC815 \uB2E8\uC5B4(&N)"}, 
        {"navigator.searchNavigator.boolean", "\uC774 \uBD80\uC6B8 \uD45C\uD604\uC2DD(&B)"}, 
        {"navigator.searchNavigator.selectinfo", "\uACB0\uACFC: \uD56D\uBAA9 \uC120\uD0DD \uBC0F \uC5F4\uAE30 \uB204\uB974\uAE30(&R)"}, 
        {"navigator.searchNavigator.openbutton", "\uC5F4\uAE30(&O)"}, 
        {"navigator.searchNavigator.casesensitive", "\uB300\uC18C\uBB38\uC790 \uAD6C\uBD84(&C)"}, 
        {"navigator.searchNavigator.untitledDocument", "\uC81C\uBAA9 \uC5C6\uB294 \uBB38\uC11C"}, 
        {"navigator.searchNavigator.rank", "\uB4F1\uAE09"}, 
        {"navigator.searchNavigator.topictitle", "\uD56D\uBAA9 \uC81C\uBAA9"}, 
        {"navigator.searchNavigator.source", "\uC6D0\uBCF8"}, 
        {"navigator.searchNavigator.searchfailed", "\uCC3E\uC740 \uD56D\uBAA9 \uC5C6\uC74C"}, 
        {"navigator.searchNavigator.inprogress", "\uAC80\uC0C9 \uC9C4\uD589 \uC911..."}, 
        {"navigator.searchNavigator.searching", "\uAC80\uC0C9 \uC911..."}, 
        {"navigator.searchNavigator.stopsearch", "\uC911\uC9C0"}, 
        {"navigator.searchNavigator.foundtopics", "%d \uD56D\uBAA9 \uCC3E\uC74C"}, 

        // default window titles and popup texts
        {"defaultNavigatorWindow.title", "\uB3C4\uC6C0\uB9D0 \uB124\uBE44\uAC8C\uC774\uD130"}, 
        {"defaultTopicWindow.title", "\uB3C4\uC6C0\uB9D0 \uD56D\uBAA9 \uCC3D"}, 

        // A labels for a few topic windows
        {"topicDisplay.browserTopicPrinter.title", "\uD56D\uBAA9 \uC778\uC1C4..."}, 
        {"topicDisplay.browserTopicPrinter.label", "\uC778\uC1C4:  "}, 
        {"topicDisplay.browserTopicPrinter.cancel", "\uCDE8\uC18C(&C)"}, 
        {"topicDisplay.aLinkPopup.title", "\uD56D\uBAA9 \uCC3E\uC74C"}, 
        {"topicDisplay.aLinkPopup.prompt", "\uD56D\uBAA9\uC744 \uC120\uD0DD\uD55C \uB2E4\uC74C \uD45C\uC2DC \uB204\uB974\uAE30(&S)"}, 
        {"topicDisplay.aLinkPopup.display", "\uD45C\uC2DC(&D)"}, 
        {"topicDisplay.aLinkPopup.cancel", "\uCDE8\uC18C(&C)"}, 
        {"topicDisplay.aLinkPopup.notopics", "\uCC3E\uC740 \uD56D\uBAA9 \uC5C6\uC74C"}, 

        // about box
        {"aboutbox.title", "\uB3C4\uC6C0\uB9D0 \uC815\uBCF4"}, 
        {"aboutbox.namestring", "Java\uC6A9 Oracle \uB3C4\uC6C0\uB9D0"}, 
        {"aboutbox.copyright", "Copyright(C) Oracle Corporation 1997-2002"}, 
        {"aboutbox.ok", "\uD655\uC778(&O)"}, 

        // version strings
        {"version.start", "\uBC84\uC804"}, 
        {"version.development", "\uAC1C\uBC1C"}, 
        {"version.prealpha", "\uC54C\uD30C \uC774\uC804"}, 
        {"version.alpha", "\uC54C\uD30C"}, 
        {"version.beta", "\uBCA0\uD0C0"}, 
        {"version.limited", "\uC81C\uD55C\uB41C \uC81C\uD488"}, 
        {"version.production", "\uC81C\uD488"}, 
        {"helponhelp.title", "\uB3C4\uC6C0\uB9D0\uC5D0 \uB300\uD55C \uB3C4\uC6C0\uB9D0"}, 
        {"cshmanager.popuptext", "\uB3C4\uC6C0\uB9D0"}
    };
    
    /**
     * Gives out the array itself, with no copy; the base class caches the map it builds from this
     * on first access, so rows changed later are ignored by lookups.
     */
    public Object[][] getContents() {
        return _contents; 
    }
}
