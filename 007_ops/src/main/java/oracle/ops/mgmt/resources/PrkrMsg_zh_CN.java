/*
 * Supplies simplified Chinese text for the same message keys through the standard ResourceBundle
 * mechanism. getContents returns the static contents table, and ListResourceBundle builds its
 * key-to-text lookup from it on the first request for a key. The rows come in the same order and
 * with the same keys as the Portuguese bundle in this package, including the repeated "1075" row.
 * The _zh_CN suffix on the class name is what lets ResourceBundle choose this class for that
 * locale, and the class keeps no state besides the shared static table.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

/*
    DESCRIPTION
        This module declares all the localized message text in simplified chinese language

*/
 
public class PrkrMsg_zh_CN extends ListResourceBundle
                                    implements PrkrMsgID
{
    /**
     * ListResourceBundle reads each row's element 0 as a String key and element 1 as its value. A
     * null in either position makes building the lookup table throw NullPointerException. Lookup
     * is by exact string, and the position of a row in the array has no effect on which text is
     * returned. A key missing from this table, such as 1065, is looked for in a chained parent
     * bundle if there is one, and otherwise getObject throws MissingResourceException. Adding a
     * message therefore means adding a row with the same key string used in the other locale
     * bundles.
     */
    public Object[][] getContents()
    {
        // Hands out the shared static array itself rather than a copy. The same object is returned
        // to every caller, so an edit made through one reference would show up in every later read
        // of the table.
        return contents;
    }

    /**
     * Each {n} marker names an argument by its index, not by its place in the sentence, so the
     * Chinese word order can move markers around while callers pass arguments in one fixed order
     * for all locales. For example, 1010 here writes {0}, {2}, {1}, where the Portuguese bundle
     * writes {0}, {1}, {2}; 1011 writes {2} first and 1026 writes {1} before {0}. When a key
     * appears twice, the later row overwrites the earlier one as the map is filled. Both "1075"
     * rows hold the same text. In the usage entries 1029 to 1037, the option words after the tab
     * stay in plain ASCII, so the flags shown are the same in every locale.
     */
    static final Object[][] contents = 
    {
        {"1023"              ,"\u6587\u4ef6 {0} \u4e0d\u5b58\u5728"},
        {"1024"            ,"\u6587\u4ef6 {0} \u6ca1\u6709 {1} \u6743\u9650"},
        {"1025"                ,"\u6587\u4ef6 {0} \u4e0d\u5305\u542b\u5c5e\u6027 {1}"},
        {"1026"                ,"\u672a\u5728\u6587\u4ef6 {1} \u4e2d\u8bbe\u7f6e\u5c5e\u6027 {0}"},

        {"1001"         ,"\u7fa4\u96c6\u6570\u636e\u5e93 {0} \u4e0d\u5b58\u5728"},
        {"1002"         ,"\u5df2\u5b58\u5728\u7fa4\u96c6\u6570\u636e\u5e93 {0}"},
        {"1003"         ,"\u4f8b\u7a0b {0} \u4e0d\u5b58\u5728"},
        {"1004"         ,"\u5df2\u5b58\u5728\u4f8b\u7a0b {0}"},
        {"1057"             ,"\u73af\u5883\u53d8\u91cf\u4e0d\u5b58\u5728"},
        {"1005"        , "\u65e0\u6cd5\u6dfb\u52a0\u7fa4\u96c6\u6570\u636e\u5e93 {0} \u7684\u914d\u7f6e, {1}"},
        {"1006"     , "\u65e0\u6cd5\u5220\u9664\u7fa4\u96c6\u6570\u636e\u5e93 {0} \u7684\u914d\u7f6e, {1}"},
        {"1007"        , "\u65e0\u6cd5\u83b7\u53d6\u7fa4\u96c6\u6570\u636e\u5e93 {0} \u7684\u914d\u7f6e, {1}"},
        {"1008"        , "\u65e0\u6cd5\u5c06\u8282\u70b9 {1} \u4e0a\u7684\u4f8b\u7a0b {0} \u6dfb\u52a0\u5230\u7fa4\u96c6\u6570\u636e\u5e93 {2}\u3002"},
        {"1009"     , "\u65e0\u6cd5\u5c06\u4f8b\u7a0b {0} \u4ece\u7fa4\u96c6\u6570\u636e\u5e93 {1} \u4e2d\u5220\u9664, {2}"},
        {"1010"       , "\u65e0\u6cd5\u5c06\u4f8b\u7a0b {0} \u79fb\u5230\u7fa4\u96c6\u6570\u636e\u5e93 {2} \u7684\u8282\u70b9 {1}\u3002"},
        {"1011"     , "\u65e0\u6cd5\u5c06\u7fa4\u96c6\u6570\u636e\u5e93 {2} \u7684\u4f8b\u7a0b {0} \u91cd\u547d\u540d\u4e3a\u4f8b\u7a0b {1}, {3}"},
        {"1012"   , "\u5c06\u7fa4\u96c6\u6570\u636e\u5e93 {1} \u7684\u914d\u7f6e\u4e32\u884c\u5316\u65f6\u51fa\u73b0\u9519\u8bef {0}"},
        {"1013"   , "\u5bf9\u7fa4\u96c6\u6570\u636e\u5e93 {1} \u7684\u914d\u7f6e\u89e3\u9664\u4e32\u884c\u5316\u65f6\u51fa\u73b0\u9519\u8bef {0}"},
        {"1014"  , "\u5c06\u76ee\u5f55\u4e32\u884c\u5316\u65f6\u51fa\u73b0\u9519\u8bef {0}"},
        {"1015"  , "\u5bf9\u76ee\u5f55\u89e3\u9664\u4e32\u884c\u5316\u65f6\u51fa\u73b0\u9519\u8bef {0}"},
        {"1016"     , "\u65e0\u6cd5\u8bfb\u53d6\u7fa4\u96c6\u6570\u636e\u5e93 {0} \u7684\u914d\u7f6e, {1}, {2}"},
        {"1017" , "\u65e0\u6cd5\u5199\u5165\u7fa4\u96c6\u6570\u636e\u5e93 {0} \u7684\u914d\u7f6e, {1}, {2}"},
        {"1018"    , "\u65e0\u6cd5\u8bfb\u53d6\u76ee\u5f55, {0}, {1}"},
        {"1019", "\u65e0\u6cd5\u5199\u5165\u76ee\u5f55, {0}, {1}"},
        {"1020"     , "\u65e0\u6cd5\u8bfb\u53d6\u7248\u672c\u4fe1\u606f, {0}, {1}"},
        {"1021" , "\u65e0\u6cd5\u5199\u5165\u7248\u672c\u4fe1\u606f, {0}, {1}"},
        {"1028"         ,"\u7fa4\u96c6\u6ce8\u518c\u8868 {0} \u65e0\u6548\n[\u63d0\u793a: \u4f7f\u7528 \"srvconfig\" \u5de5\u5177\u6765\u521d\u59cb\u5316\u7fa4\u96c6\u6ce8\u518c\u8868]"},
        {"1022"     , "\u7fa4\u96c6\u6ce8\u518c\u8868 {0} \u4e2d\u5305\u542b\u4e0d\u517c\u5bb9\u7684\u7248\u672c, {1} != {2}"},
        {"1027"           ,"\u65e0\u6cd5\u68c0\u7d22\u7fa4\u96c6\u6570\u636e\u5e93\u5217\u8868"},

        {"1029"                            ,"\u7528\u6cd5:srvconfig [options]\n\n\u5176\u4e2d\u7684\u9009\u9879\u5305\u62ec:"},
        {"1030"                      ,"\t-help        \u663e\u793a\u547d\u4ee4\u884c\u5e2e\u52a9\u6d88\u606f"},
        {"1031"                     ,"\t-?           \u4e0e -help \u9009\u9879\u4f5c\u7528\u76f8\u540c"},
        {"1032"                      ,"\t-init        \u521d\u59cb\u5316\u7fa4\u96c6\u6ce8\u518c\u8868 (\u5982\u679c\u5c1a\u672a\u521d\u59cb\u5316)"},
        {"1033"                ,"\t-init -f     \u5373\u4f7f\u914d\u7f6e\u5df2\u7ecf\u521d\u59cb\u5316, \u4e5f\u5f3a\u5236\u8fdb\u884c\u521d\u59cb\u5316"},
        {"1034"                    ,"\t-exp < file>  \u5c06\u7fa4\u96c6\u6ce8\u518c\u8868\u5185\u5bb9\u5bfc\u51fa\u5230\u6307\u5b9a\u6587\u672c\u6587\u4ef6"},
        {"1035"                    ,"\t-imp < file>  \u5c06\u6307\u5b9a\u6587\u672c\u6587\u4ef6\u5bfc\u5165\u7fa4\u96c6\u6ce8\u518c\u8868"},
        {"1036"                   ,"\t-conv < file> \u5c06\u7ed9\u5b9a\u914d\u7f6e\u6587\u4ef6\u7684\u5185\u5bb9\u8f6c\u6362\u4e3a 9.0 \u6837\u5f0f\u7684\u914d\u7f6e"},
        {"1037"                   ,"\t-version     \u663e\u793a\u7fa4\u96c6\u6570\u636e\u5e93\u914d\u7f6e\u7248\u672c\u4fe1\u606f"},


        {"1038"                   ,"\u4e3a -init \u9009\u9879\u6307\u5b9a\u7684\u53c2\u6570 {0} \u65e0\u6548"},
        {"1039"             ,"\u6307\u5b9a\u7684\u9009\u9879 {0} \u65e0\u6548"},
        {"1055"                  ,"\u4e3a {1} \u9009\u9879\u6307\u5b9a\u7684\u9644\u52a0\u53c2\u6570 {0} \u65e0\u6548"},
        {"1040"                      ,"{0} \u9009\u9879\u7684 < file> \u53c2\u6570\u7f3a\u5931"},

        {"1041"                   ,"srvconfig \u5df2\u6210\u529f\u5bf9\u7fa4\u96c6\u6ce8\u518c\u8868\u8fdb\u884c\u4e86\u521d\u59cb\u5316"},
        {"1043"                 ,"srvconfig \u5df2\u6210\u529f\u5c06\u7fa4\u96c6\u6570\u636e\u5e93\u914d\u7f6e\u5bfc\u51fa\u5230\u6587\u4ef6 \"{0}\""},
        {"1042"                 ,"srvconfig \u5df2\u6210\u529f\u4ece\u6587\u4ef6 \"{0}\" \u5bfc\u5165\u7fa4\u96c6\u6570\u636e\u5e93 {1} \u7684\u914d\u7f6e"},
        {"1044"                ,"srvconfig \u5df2\u6210\u529f\u8f6c\u6362\u7fa4\u96c6\u6570\u636e\u5e93 \"{0}\" \u7684\u914d\u7f6e"},

        {"1048"           ,"# \u8bf7\u4e0d\u8981\u7f16\u8f91\u6b64\u6587\u4ef6 - \u5b83\u662f\u7531 \"srvconfig\" \u751f\u6210\u7684"},
        {"1049"           ,"\n########## \u4ee5\u4e0b\u662f\u7fa4\u96c6\u6570\u636e\u5e93 \"{0}\" \u7684\u914d\u7f6e ##########\n"},
        {"1073"                  ,"\n########## \u4ee5\u4e0b\u662f nodeapps \u7684\u914d\u7f6e ##########\n"},
        {"1074"                 ,"\n########## \u4ee5\u4e0b\u662f vip_range \u7684\u914d\u7f6e ##########\n"},

        {"1050"              ,"\u65e0\u6cd5\u5728 {1} \u76ee\u5f55\u4e2d\u521b\u5efa\u6587\u4ef6 {0}, \u8bf7\u68c0\u67e5\u6743\u9650\u548c\u5176\u4ed6\u9879\u3002"},
        {"1051"                    ,"\u6587\u4ef6 {0} \u4e0d\u5305\u542b\u6570\u636e\u5e93\u540d {1} \u7684\u6761\u76ee"},
        {"1052"          ,"\u6587\u4ef6\u540d {0} \u4e0d\u7b26\u5408 <cluster database name>.conf \u7684\u5f62\u5f0f"},
        {"1053"                ,"node_list = {1} \u4e2d\u6307\u5b9a\u7684\u8303\u56f4 {0} \u65e0\u6548"},
        {"1054"          ,"inst_oracle_sid = {1} \u4e2d\u6307\u5b9a\u7684\u53c2\u6570 {0} \u65e0\u6548"},
        {"1056"             ,"\u627e\u5230\u7684\u6ce8\u518c\u8868\u6761\u76ee {0} \u65e0\u6548; \u5e94\u8be5\u4e3a {1} \u683c\u5f0f"},

        {"1058"         ,"\u6570\u636e\u5e93 {1} \u4e2d\u4e0d\u5b58\u5728\u670d\u52a1 {0}\u3002"},
        {"1059"         ,"\u8282\u70b9 {0} \u4e0d\u5b58\u5728\u3002"},
        {"1060"         , "\u6dfb\u52a0\u8282\u70b9 {0} \u7684\u914d\u7f6e\u5931\u8d25\u3002"},
        {"1061"         ,"\u65e0\u6cd5\u8fd0\u884c\u8fdc\u7a0b\u547d\u4ee4\u4ee5\u83b7\u53d6\u8282\u70b9 {0} \u7684\u8282\u70b9\u914d\u7f6e"},
        {"1062"         ,"\u67e5\u627e\u8282\u70b9 {0} \u7684\u914d\u7f6e\u5931\u8d25\u3002" },
        {"1063"         ,"VIP {0} \u5df2\u5b58\u5728"},
        {"1064"        , "\u7531\u4e8e Oracle \u7fa4\u96c6\u6ce8\u518c\u8868\u9519\u8bef, SRVM \u914d\u7f6e\u64cd\u4f5c\u5931\u8d25:" },

        {"1066"         ,"\u7fa4\u96c6\u6570\u636e\u5e93\u57df\u4e0d\u5339\u914d"},
        {"1067", "\u83b7\u53d6\u7fa4\u96c6\u6570\u636e\u5e93 {0}, {1} \u7684\u73af\u5883\u5931\u8d25"},
        {"1068", "\u83b7\u53d6\u7528\u4e8e\u7fa4\u96c6\u6570\u636e\u5e93 {0}, {2} \u7684\u4f8b\u7a0b {1} \u7684\u73af\u5883\u5931\u8d25"},
        {"1069", "\u65e0\u6cd5\u8bbe\u7f6e\u7fa4\u96c6\u6570\u636e\u5e93 {0}, {1} \u7684\u73af\u5883"},
        {"1070", "\u65e0\u6cd5\u8bbe\u7f6e\u7fa4\u96c6\u6570\u636e\u5e93 {0}, {2} \u7684\u4f8b\u7a0b {1} \u7684\u73af\u5883"},
        {"1071", "\u65e0\u6cd5\u53d6\u6d88\u7fa4\u96c6\u6570\u636e\u5e93 {0}, {1} \u7684\u73af\u5883\u8bbe\u7f6e"},
        {"1072", "\u65e0\u6cd5\u53d6\u6d88\u7fa4\u96c6\u6570\u636e\u5e93 {0}, {2} \u7684\u4f8b\u7a0b {1} \u7684\u73af\u5883\u8bbe\u7f6e"},
        {"1075", "\u6267\u884c\u6b64\u64cd\u4f5c\u7684\u6743\u9650\u4e0d\u8db3" },
        {"1076","\u6b64\u547d\u4ee4\u4e0d\u80fd\u4e0e RAC \u5b88\u62a4\u7a0b\u5e8f (crsd, evmd, ocssd) \u540c\u65f6\u8fd0\u884c\u3002\u5728\u8c03\u7528\u8be5\u547d\u4ee4\u524d\u8bf7\u786e\u5b9a\u5e76\u672a\u8fd0\u884c\u5b88\u62a4\u7a0b\u5e8f"},
        {"1075", "\u6267\u884c\u6b64\u64cd\u4f5c\u7684\u6743\u9650\u4e0d\u8db3" },
        {"1077", "\u4f20\u9001\u5230\u8be5\u51fd\u6570\u7684\u4e00\u4e2a\u6216\u591a\u4e2a\u53c2\u6570\u65e0\u6548" },
        {"1079", "\u65e0\u6cd5\u5bf9 Oracle \u7fa4\u96c6\u6ce8\u518c\u8868\u8fdb\u884c\u521d\u59cb\u5316" },
        {"1078", "\u65e0\u6cd5\u4f7f\u7528\u5f53\u524d\u7248\u672c\u7684 srvconfig \u6765\u7ba1\u7406\u6570\u636e\u5e93 {0}, \u8bf7\u4ece {1} \u8fd0\u884c srvconfig " },
    };
}
