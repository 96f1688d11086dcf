/*
 * Battle spell card that adds an element string and an ordered list of EffectKind entries to the
 * Card base, and reads and writes both in MCML XML. loadMCML and toStringMCML each run the
 * superclass step first, then handle 属性 and one 種類 element per effect. compareTo orders spells by
 * element, then by card name, and getCardText builds a multi-line description.
 */
package britemex;

import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class BattleSpell extends Card {
  protected String  attribute = null;
  protected Vector  effects   = new Vector();

  private final String MCML_TAG_ATTRIBUTE  = "属性";
  private final String MCML_TAG_EFFECTKIND = "種類";

  public BattleSpell() {
    setKind("戦闘スペル");
  }
  public String setAttribute(String attribute) {
    String before = this.attribute;
    this.attribute = attribute; 
    return before;
  }
  public String getAttribute() {
    return attribute;
  }
  /**
   * Maps the elements in fixed order, 火=1 through 魔=6, and any other string to 0; compareTo sorts
   * on this number. A null attribute throws on equals.
   */
  public int getAttributeIndex() {
    int index = 0;
    if(attribute.equals("火")) index = 1;
    else if(attribute.equals("水")) index = 2;
    else if(attribute.equals("土")) index = 3;
    else if(attribute.equals("風")) index = 4;
    else if(attribute.equals("聖")) index = 5;
    else if(attribute.equals("魔")) index = 6;
    return index; 
  }
  public Vector getEffectKinds() {
    return this.effects;
  }
  public boolean addEffectKind(EffectKind effectkind) {
    return effects.add(effectkind);
  }
  public boolean delEffectKind(EffectKind effectkind) {
    return effects.remove(effectkind);
  }

  public void loadMCML(Element root) {
    super.loadMCML(root);

    // Takes the text of the first 属性 element at any depth under root, and that element must exist
    // and hold text.
    setAttribute(root.getElementsByTagName(MCML_TAG_ATTRIBUTE)
                      .item(0).getFirstChild().getNodeValue());
    // Effects are appended without clearing, so loading twice into one object keeps the earlier
    // entries as well.
    NodeList nodeList = root.getElementsByTagName(MCML_TAG_EFFECTKIND);
    for(int i=0;i<nodeList.getLength();i++) {
      Element elm = (Element)nodeList.item(i);
      EffectKind effectKind = new EffectKind();
      effectKind.loadMCML(elm);
      this.addEffectKind(effectKind);
    }
  }

  public String toStringMCML() {
    String s = super.toStringMCML();
    s = s + "    <"+MCML_TAG_ATTRIBUTE+">"+getAttribute()+
                "</"+MCML_TAG_ATTRIBUTE+">\n";
    EffectKind e = null;
    for(int i=0;i<effects.size();i++) {
      e = (EffectKind)effects.elementAt(i);
      s = s + "    <"+MCML_TAG_EFFECTKIND+">\n";
      s = s + e.toStringMCML();
      s = s + "    </"+MCML_TAG_EFFECTKIND+">\n";
    }
    return s;
  }
  /**
   * For example, 火 against 魔 gives 1-6 = -5. An equal element and an equal name return 1 instead
   * of 0, so this never reports two spells as equal.
   */
  public int compareTo(Object obj) {
    BattleSpell bs = (BattleSpell)obj;
    int result = 0;
    result += (this.getAttributeIndex()-bs.getAttributeIndex());
    if(result==0) {
      result += this.getCardName().compareTo(bs.getCardName());
      if(result==0)
        result = 1;
    }
    return result;
  }
  public String getCardText() {
    String cardText = "";
    if(isCardNo()) cardText = cardText + getCardNo() + "\n";
    cardText = cardText + getCardName() + "\n";
    cardText = cardText + "属性："+getAttribute()+"\n";
    if(isType())
      cardText = cardText + "タイプ："+getType()+"\n";
    if(isCondition())
      cardText = cardText + "使用条件："+getCondition()+"\n";
    cardText = cardText + "\n";
    for(int i=0;i<effects.size();i++) {
      EffectKind effectKind = (EffectKind)effects.elementAt(i);
      cardText = cardText + effectKind.getCardText();
      cardText = cardText + "\n";
    }
    cardText = cardText + super.getCardText();
    return cardText;
  }
}
