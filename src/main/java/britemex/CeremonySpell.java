/*
 * A card that adds an effect text to the common Card fields; MCML loading, MCML output and display
 * text each call the Card version and then handle the effect.
 */
package britemex;

import org.w3c.dom.Element;

public class CeremonySpell extends Card {
  protected String effect = null;

  // MCML 効果タグ
  private final String MCML_TAG_EFFECT = "効果";

  public CeremonySpell() {
    setKind("儀式スペル");
  }
  public String setEffect(String effect) {
    String before = this.effect;
    this.effect = effect; 
    return before;
  }
  public String getEffect() {
    return effect;
  }

  public void loadMCML(Element root) {
    super.loadMCML(root);
    // Read with no count check, so an effect element with text is required; without one this chain
    // throws.
    setEffect(root.getElementsByTagName(MCML_TAG_EFFECT)
                  .item(0).getFirstChild().getNodeValue());
  }

  public String toStringMCML() {
    String s = super.toStringMCML();
    s = s + "    <"+MCML_TAG_EFFECT+">"+escapeMCML(getEffect())+
                "</"+MCML_TAG_EFFECT+">\n";
    return s;
  }

  public String getCardText() {
    String cardText = "";
    cardText = cardText + getCardName() + "\n";
    if(isType())
      cardText = cardText + "タイプ："+getType()+"\n";
    if(isCondition())
      cardText = cardText + "使用条件："+getCondition()+"\n";
    cardText = cardText + "\n";
    // The effect follows a blank line and comes before the common lines from Card.
    cardText = cardText + getEffect() + "\n";
    cardText = cardText + super.getCardText();
    return cardText;
  }
}
