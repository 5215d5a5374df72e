/*
 * Simplified Chinese texts for the CompRes keys, chosen for language "zh" with country "CN", as in
 * Locale.SIMPLIFIED_CHINESE.
 */
import java.util.ListResourceBundle;

public class CompRes_zh_CN extends ListResourceBundle
{
  /**
   * Keys must be spelled as in the base bundle; any key missing here is read from the English
   * parent instead.
   */
  static final Object[][] contents =
  {
    { "s_OPSSelectedNodes_DESC_ALL", "该变量接收 OPS 选择的节点值。" },
    { "COMPONENT_DESC_ALL", "The Java Runtime Environment 是能够运行 Java 程序的最小标准 Java 平台。它包括 Java 虚拟机、Java 核心类和支持文件。JRE 不包含任何仅属于开发环境的开发工具 (如 appletviewer 或 javac) 或类。" },
    { "Custom_DESC_ALL", "" },
    { "OSP_PRE_REQUISITE_ERROR_ALL", "在 pre-requisite 计算期间出现错误" },
    { "JRE_MAJVER_DESC_ALL", "" },
    { "JRE_MINVER_DESC_ALL", "" },
    { "JRE_KEY_DESC_ALL", "" },
    { "COMPONENT_NAME_ALL", "Java Runtime Environment" },
    { "Custom_ALL", "自定义" }
  };

  public Object[][] getContents()
  {
    return contents;
  }
}
