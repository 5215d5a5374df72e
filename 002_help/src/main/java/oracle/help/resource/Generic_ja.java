/*
 * Supplies the Japanese strings for the help viewer's labels, titles, about box and version names
 * as a ListResourceBundle. Almost every value is written with Unicode escape sequences, which the
 * Java compiler turns into characters before parsing, so the source file stays plain ASCII
 * whatever its encoding. The base class takes the rows from getContents, indexes them by key on
 * first use, and serves all later getString calls from that index.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle selects this class for Japanese locales by its _ja suffix and creates
 * it reflectively, so its name, package and public access must stay as they are.
 */
public class Generic_ja extends ListResourceBundle
{
    /**
     * The empty public constructor is what reflective creation invokes; the row table is filled by
     * its field initializer during construction.
     */
    public Generic_ja() {
    }

    /**
     * Each row pairs a String key with its text; a null in either slot makes the base class throw
     * NullPointerException, and a key given twice keeps only its later row. Ampersands sit in two
     * places here: at the end inside parentheses on labels such as the open and search buttons,
     * and at the front of the OK label. Both forms are stored verbatim. The %d in the found-topics
     * text is at the start of the value, and the printing label keeps its two trailing spaces.
     */
    private Object _contents[][] = 
    {
        // navigator labels
        {"navigator.tocNavigator.default_label", "\u76EE\u6B21"}, 
        {"navigator.keywordNavigator.default_label", "\u7D22\u5F15"}, 
        {"navigator.keywordNavigator.instruct", "\u6700\u521D\u306E2\u30013\u6587\u5B57\u3092\u5165\u529B(&T)"}, 
        {"navigator.keywordNavigator.select", "\u30C8\u30D4\u30C3\u30AF\u3092\u9078\u629E\u3057\u3066\u300C\u958B\u304F\u300D\u3092\u30AF\u30EA\u30C3\u30AF\u3057\u307E\u3059(&S)"}, 
        {"navigator.keywordNavigator.open", "\u958B\u304F(&O)"}, 
        {"navigator.keywordNavigator.topictitle", "\u30C8\u30D4\u30C3\u30AF\u30FB\u30BF\u30A4\u30C8\u30EB"}, 
        {"navigator.keywordNavigator.source", "\u30BD\u30FC\u30B9"}, 
        {"navigator.keywordNavigator.wordListSeparator", ","}, 

        {"navigator.searchNavigator.default_label", "\u691C\u7D22"}, 
        {"navigator.searchNavigator.fieldlabel", "\u691C\u7D22\u3059\u308B\u7528\u8A9E\u3092\u5165\u529B(&T)"}, 
        {"navigator.searchNavigator.searchfor", "\u30AD\u30FC\u30EF\u30FC\u30C9\u3067\u691C\u7D22"}, 
        {"navigator.searchNavigator.search", "\u691C\u7D22(&S)"}, 
        {"navigator.searchNavigator.allwords", "\u3059\u3079\u3066\u306E\u8A9E\u3092\u542B\u3080(&A)"}, 
        {"navigator.searchNavigator.anyword", "\u3044\u305A\u308C\u304B\u306E\u8A9E\u3092\u542B\u3080(&N)"}, 
        {"navigator.searchNavigator.boolean", "\u30D6\u30FC\u30EB\u5F0F(&B)"}, 
        {"navigator.searchNavigator.selectinfo", "\u7D50\u679C: \u30C8\u30D4\u30C3\u30AF\u3092\u9078\u629E\u3057\u3066\u300C\u958B\u304F\u300D\u3092\u30AF\u30EA\u30C3\u30AF\u3057\u307E\u3059(&R)"}, 
        {"navigator.searchNavigator.openbutton", "\u958B\u304F(&O)"}, 
        {"navigator.searchNavigator.casesensitive", "\u5927/\u5C0F\u6587\u5B57\u3092\u533A\u5225(&C)"}, 
        {"navigator.searchNavigator.untitledDocument", "\u7121\u984C\u306E\u30C9\u30AD\u30E5\u30E1\u30F3\u30C8"}, 
        {"navigator.searchNavigator.rank", "\u9806\u756A"}, 
        {"navigator.searchNavigator.topictitle", "\u30C8\u30D4\u30C3\u30AF\u30FB\u30BF\u30A4\u30C8\u30EB"}, 
        {"navigator.searchNavigator.source", "\u30BD\u30FC\u30B9"}, 
        {"navigator.searchNavigator.searchfailed", "\u30C8\u30D4\u30C3\u30AF\u304C\u898B\u3064\u304B\u308A\u307E\u305B\u3093"}, 
        {"navigator.searchNavigator.inprogress", "\u691C\u7D22\u4E2D .."}, 
        {"navigator.searchNavigator.searching", "\u691C\u7D22\u3057\u3066\u3044\u307E\u3059..."}, 
        {"navigator.searchNavigator.stopsearch", "\u4E2D\u6B62"}, 
        {"navigator.searchNavigator.foundtopics", "%d\u500B\u306E\u30C8\u30D4\u30C3\u30AF\u304C\u898B\u3064\u304B\u308A\u307E\u3057\u305F"}, 

        // default window titles and popup texts
        {"defaultNavigatorWindow.title", "\u30D8\u30EB\u30D7\u30FB\u30CA\u30D3\u30B2\u30FC\u30BF"}, 
        {"defaultTopicWindow.title", "\u30C8\u30D4\u30C3\u30AF\u306E\u691C\u7D22\u30A6\u30A3\u30F3\u30C9\u30A6"}, 

        // A labels for a few topic windows
        {"topicDisplay.browserTopicPrinter.title", "\u30C8\u30D4\u30C3\u30AF\u3092\u5370\u5237\u4E2D..."}, 
        {"topicDisplay.browserTopicPrinter.label", "\u5370\u5237:  "}, 
        {"topicDisplay.browserTopicPrinter.cancel", "\u53D6\u6D88(&C)"}, 
        {"topicDisplay.aLinkPopup.title", "\u30C8\u30D4\u30C3\u30AF\u304C\u898B\u3064\u304B\u308A\u307E\u3057\u305F"}, 
        {"topicDisplay.aLinkPopup.prompt", "\u30C8\u30D4\u30C3\u30AF\u3092\u9078\u629E\u3057\u3066\u300C\u8868\u793A\u300D\u3092\u30AF\u30EA\u30C3\u30AF(&S)"}, 
        {"topicDisplay.aLinkPopup.display", "\u8868\u793A(&D)"}, 
        {"topicDisplay.aLinkPopup.cancel", "\u53D6\u6D88(&C)"}, 
        {"topicDisplay.aLinkPopup.notopics", "\u30C8\u30D4\u30C3\u30AF\u304C\u898B\u3064\u304B\u308A\u307E\u305B\u3093"}, 

        // about box
        {"aboutbox.title", "\u30D8\u30EB\u30D7\u306E\u30D0\u30FC\u30B8\u30E7\u30F3\u60C5\u5831"}, 
        {"aboutbox.namestring", "Oracle Help for Java"}, 
        {"aboutbox.copyright", "Copyright (C) Oracle Corporation 1997-2002"}, 
        {"aboutbox.ok", "&OK"}, 

        // version strings
        {"version.start", "\u30D0\u30FC\u30B8\u30E7\u30F3"}, 
        {"version.development", "\u958B\u767A\u74B0\u5883"}, 
        {"version.prealpha", "\u30A2\u30EB\u30D5\u30A1\u7248\u4EE5\u524D"}, 
        {"version.alpha", "\u30A2\u30EB\u30D5\u30A1\u7248"}, 
        {"version.beta", "\u30D9\u30FC\u30BF\u7248"}, 
        {"version.limited", "\u9650\u5B9A\u7248"}, 
        {"version.production", "\u6B63\u5F0F\u7248"}, 
        {"helponhelp.title", "\u30D8\u30EB\u30D7\u306B\u95A2\u3059\u308B\u30D8\u30EB\u30D7"}, 
        {"cshmanager.popuptext", "\u30D8\u30EB\u30D7"}
    };
    
    /**
     * Returns the array itself; because the base class builds its lookup map from it only once,
     * rows replaced after the first lookup never reach callers.
     */
    public Object[][] getContents() {
        return _contents; 
    }
}
