/*
 * Holds the Japanese texts for the Prkn message IDs, keyed by the PrknMsgID constants and returned
 * to ResourceBundle through getContents.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

//Japanese version of messages

public class PrknMsg_ja extends ListResourceBundle implements PrknMsgID
{
  public Object[][] getContents()
  {
     return(contents);
  }

  /**
   * Arguments bind to placeholders by index, so the registry message can reorder them to fit
   * Japanese word order: node {2} and {3} come first, then key {1}, then value name {0}.
   */
  static final Object[][] contents=
  {
     {
      BIG_GRPNAME,
      "Groupnameは12文字を超えることができません"
     },
     {
      REG_CW_FAIL,
      "クラスタウェアでは登録できませんでした"
     },
     {
      INIT_CW_FAIL,
      "クラスタウェアでは初期化できません"
     },
     {
      OUT_OF_MEM,
      "メモリーの割当てができません"
     },
     {
      BIG_DATA,
      "プライベートまたはパブリック・メンバーのデータが大きすぎます"
     },
     {
      CW_ERR,
      "クラスタウェア・レイヤーからのエラー"
     },
     {
      OS_ERR,
      "オペレーティング・システム・レイヤーからのエラー"
     },
     {  FAILURE_LOADING_SHARED_LIB,
        "共有ライブラリ\"{0}\"\n  または依存ライブラリを次からロードできませんでした\n  {1}=\"{2}\"\n  [{3}]"
     },
     {  NATIVE_INTERNAL_ERROR,
        "システム固有の内部エラー"
     },
     { NOT_A_CLUSTER,
        "システムがクラスタとして正しく構成されていません。"
     },
     { GET_REGKEY_DATA_FAILED,
        "ノード\"{2}\"、{3}のレジストリ・キー\"{1}\"の下の\"{0}\"に対する値の取得に失敗しました"
     }

  };

}
