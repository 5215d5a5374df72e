/*
 * Korean texts for the CompRes keys, chosen by ResourceBundle.getBundle for locales whose language
 * is "ko", such as Locale.KOREA.
 */
import java.util.ListResourceBundle;

public class CompRes_ko extends ListResourceBundle
{
  static final Object[][] contents =
  {
    { "s_OPSSelectedNodes_DESC_ALL", "이 변수는 OPS 선택 노드 값을 받습니다." },
    { "COMPONENT_DESC_ALL", "JRE(Java Runtime Environment)는 Java 프로그램 실행에 필요한 최소한의 표준 Java 플랫폼입니다. JRE에는Java VM, Java 코어 클래스 및 지원 파일이 포함되어 있으며, 개발 도구(appletviewer 또는 javac 등)나 개발 환경 전용의 클래스는 포함되어 있지 않습니다." },
    { "Custom_DESC_ALL", "" },
    { "OSP_PRE_REQUISITE_ERROR_ALL", "사전 필수 조건 계산 중 오류 발생" },
    { "JRE_MAJVER_DESC_ALL", "" },
    { "JRE_MINVER_DESC_ALL", "" },
    { "JRE_KEY_DESC_ALL", "" },
    { "COMPONENT_NAME_ALL", "Java Runtime Environment" },
    { "Custom_ALL", "사용자" }
  };

  /**
   * Returns the shared static array, which ListResourceBundle reads on the first lookup to build
   * its key map.
   */
  public Object[][] getContents()
  {
    return contents;
  }
}
