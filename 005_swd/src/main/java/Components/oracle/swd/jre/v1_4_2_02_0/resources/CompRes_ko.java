/*
 * Holds the Korean text for the same three keys as the base CompRes bundle. ResourceBundle picks
 * this class for a Korean locale and uses CompRes for any key missing here.
 */
package Components.oracle.swd.jre.v1_4_2_02_0.resources;

import java.util.ListResourceBundle;

public class CompRes_ko extends ListResourceBundle {

    static final Object[][] contents = {
        {"Custom_DESC_ALL" , ""},
        {"COMPONENT_DESC_ALL" , "JRE(Java Runtime Environment)는 Java 프로그램 실행에 필요한 최소한의 표준 Java 플랫폼입니다. JRE는 Java Virtual Machine, Java 코어 클래스 및 지원 파일을 포함하며, 개발 환경 전용의 개발 툴(예: javac 또는 jdb)이나 클래스는 포함하지 않습니다."},
        {"Custom_ALL" , "사용자"}

    };
    //Overriding method because ListResourceBundle is an abstract class.
    public Object[][] getContents() {
        return contents;
    }
}
