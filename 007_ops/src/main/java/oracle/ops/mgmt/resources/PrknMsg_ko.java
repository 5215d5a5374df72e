/*
 * Holds the Korean texts for the Prkn message IDs, keyed by the PrknMsgID constants and handed to
 * ResourceBundle through getContents.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

//Korean version of messages

public class PrknMsg_ko extends ListResourceBundle implements PrknMsgID
{
  public Object[][] getContents()
  {
     return(contents);
  }

  /**
   * Placeholders are filled by index, so the Korean text reorders them. The shared-library message
   * puts {1}="{2}" before library {0}, and the registry message begins with node {2}.
   */
  static final Object[][] contents=
  {
     {
      BIG_GRPNAME,
      "그룹 이름은 12자를 초과할 수 없음"
     },
     {
      REG_CW_FAIL,
      "클러스터웨어로 등록할 수 없음"
     },
     {
      INIT_CW_FAIL,
      "클러스터웨어로 초기화할 수 없음"
     },
     {
      OUT_OF_MEM,
      "메모리를 할당할 수 없음"
     },
     {
      BIG_DATA,
      "전용 또는 공용 멤버 데이터가 너무 큼"
     },
     {
      CW_ERR,
      "클러스터웨어 층에서 오류 발생"
     },
     {
      OS_ERR,
      "운영 체제 층에서 오류 발생"
     },
     {  FAILURE_LOADING_SHARED_LIB,
        "{1}=\"{2}\"에서 \n공유 라이브러리 \"{0}\" 또는 \n종속 라이브러리를 로드할 수 없음\n  [{3}]"
     },
     {  NATIVE_INTERNAL_ERROR,
        "원시 시스템 내부 오류"
     },
     { NOT_A_CLUSTER,
        "이 시스템은 클러스터로 제대로 구성되지 않았습니다."
     },
     { GET_REGKEY_DATA_FAILED,
        "\"{2}\", {3} 노드의 레지스트리 키 \"{1}\"에서 \"{0}\"에 대한 값 검색 실패"
     }

  };

}
