/*
 * Table cell renderer that tints each row according to the card it shows. The row index picks a
 * Card from the vector given at construction, and the card's type or element yields a
 * one-character key. That key picks one of nine pastel backgrounds, or white if nothing matches,
 * and the superclass then renders the cell with it whenever the cell is not selected.
 */
import java.awt.Color;
import java.awt.Component;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import britemex.BattleSpell;
import britemex.Card;
import britemex.CeremonySpell;
import britemex.ConsumeItem;
import britemex.EquipmentItem;
import britemex.Landform;
import britemex.Unit;

/**
 * カードテーブルのレンダラークラス
 *
 * <p>カードの属性によって背景色を変えるためのクラス。
*/
class CardTableRenderer extends DefaultTableCellRenderer {
  // カードの属性以外の通常色
  private static final Color COLOR_DEF = Color.WHITE;

  // 火属性の特定色
  private static final Color COLOR_HI = new Color(255,240,245);

  // 水属性の特定色
  private static final Color COLOR_MI = new Color(240,248,255);

  // 土属性の特定色
  private static final Color COLOR_TU = new Color(240,255,240);

  // 風属性の特定色
  private static final Color COLOR_KA = new Color(230,230,250);

  // 聖属性の特定色
  private static final Color COLOR_SE = new Color(255,255,240);

  // 魔属性の特定色
  private static final Color COLOR_MA = new Color(250,240,230);

  // アイテムの特定色
  private static final Color COLOR_IT = new Color(255,228,196);

  // 地形の特定色
  private static final Color COLOR_TI = new Color(255,228,181);

  // 儀式の特定色
  private static final Color COLOR_GI = new Color(255,228,225);

  // カード情報を保持
  Vector cards;

  /**
   * カードテーブルレンダラーの構築
   *
   * <p>背景色の変更を行うカードデータを指定してレンダラーを構築する。
   *
   * @param cards カードデータ
   */
  public CardTableRenderer(Vector cards) {
    // Only the reference is stored, so later changes to the vector show up on the next repaint,
    // and its order must match the table's row order.
    this.cards = cards;
  }

  /**
   * コンポーネントの取得（Override）
   *
   * <p>カードに応じた背景色をセットする。
   *
   * @param table テーブル
   * @param value 値
   * @param isSelected 選択状態
   * @param hasFocus フォーカス状態
   * @param row 行
   * @param column 列
   */
  public Component getTableCellRendererComponent(JTable table, Object value,
                                                 boolean isSelected,
                                                 boolean hasFocus,
                                                 int row,int column) {
    // The key stays empty for card types not matched below, and an empty key leads to COLOR_DEF.
    String attribute = "";
    // The table's row index is used without any conversion. Rows must therefore line up one to one
    // with the vector, and a row past its end throws ArrayIndexOutOfBoundsException.
    Card card = (Card)cards.elementAt(row);
    if(card instanceof Unit) {
      attribute = ((Unit)card).getAttribute();
    } else
    if(card instanceof BattleSpell) {
      attribute = ((BattleSpell)card).getAttribute();
    } else
    if(card instanceof ConsumeItem ||
       card instanceof EquipmentItem) {
      // Items, landforms and ceremony spells carry no element, so fixed marker keys route them to
      // their own colours.
      attribute = "ア";
    } else
    if(card instanceof Landform) {
      attribute = "地";
    } else
    if(card instanceof CeremonySpell) {
      attribute = "儀";
    } 
    // For example, a Unit whose attribute is 水 gets COLOR_MI, and any element string outside the
    // six listed falls through to white.
    if(attribute.equals("火"))
      setBackground(COLOR_HI);
    else if(attribute.equals("水"))
      setBackground(COLOR_MI);
    else if(attribute.equals("土"))
      setBackground(COLOR_TU);
    else if(attribute.equals("風"))
      setBackground(COLOR_KA);
    else if(attribute.equals("聖"))
      setBackground(COLOR_SE);
    else if(attribute.equals("魔"))
      setBackground(COLOR_MA);
    else if(attribute.equals("ア"))
      setBackground(COLOR_IT);
    else if(attribute.equals("地"))
      setBackground(COLOR_TI);
    else if(attribute.equals("儀"))
      setBackground(COLOR_GI);
    else
      setBackground(COLOR_DEF);
    return super.getTableCellRendererComponent(table,value,
                                               isSelected,hasFocus,row,column);
  }
}
