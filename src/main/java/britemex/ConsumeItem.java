/*
 * Consumable item card that holds an ordered list of EffectKind entries. It loads them from MCML
 * and writes them back with one 種類 element per effect after the superclass content. getCardText
 * shows the number, name, optional type and condition, then each effect.
 */
package britemex;

import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ConsumeItem extends Item {
  protected Vector  effects   = new Vector();

  private final String MCML_TAG_EFFECTKIND = "種類";

  public ConsumeItem() {
    setKind("アイテム消耗品");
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

    // Appends every 種類 element found at any depth under root, without clearing entries loaded
    // earlier.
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
    EffectKind e = null;
    for(int i=0;i<effects.size();i++) {
      e = (EffectKind)effects.elementAt(i);
      s = s + "    <"+MCML_TAG_EFFECTKIND+">\n";
      s = s + e.toStringMCML();
      s = s + "    </"+MCML_TAG_EFFECTKIND+">\n";
    }
    return s;
  }

  public String getCardText() {
    String cardText = "";
    if(isCardNo()) cardText = cardText + getCardNo() + "\n";
    cardText = cardText + getCardName() + "\n";
    if(isType())
      cardText = cardText + "タイプ："+getType()+"\n";
    if(isCondition())
      cardText = cardText + "使用条件："+getCondition()+"\n";
    cardText = cardText + "\n";
    // Each effect's text ends with a newline, and the superclass text is added after all the
    // effects.
    for(int i=0;i<effects.size();i++) {
      EffectKind effectKind = (EffectKind)effects.elementAt(i);
      cardText = cardText + effectKind.getCardText();
      cardText = cardText + "\n";
    }
    cardText = cardText + super.getCardText();
    return cardText;
  }
}
