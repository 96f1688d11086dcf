/*
 * Holds a summoner card's deck rules and moves them between an MCML DOM element, MCML text and a
 * display text. loadMCML lets Card read its part first. It then reads the deck count and influence
 * from the card element, and reads the unit and other limits and the change-rule name and effect
 * from their wrapper elements. toStringMCML appends the same tags, in the same nesting, after
 * Card's output, so loadMCML can read back what it writes. getCardText puts its own lines before
 * Card's text, and every setter returns the value it replaced.
 */
package britemex;

import org.w3c.dom.Element;

public class Summoner extends Card{
	
	//以下メンバ変数
	protected int cards;
	protected String influence;
	protected String limitUnit;
	protected String limitOthers;
	/**
	 * The change-rule name and effect start as null, and string concatenation in getCardText would
	 * print them as "null" before a load.
	 */
	protected String name = null;
	protected String effect = null;
	
	//以下タグ文字列
	protected final String MCML_TAG_CARDS = "デック枚数";
	protected final String MCML_TAG_INFLUENCE = "所属勢力";
	protected final String MCML_TAG_LIMIT = "デック制限";
	protected final String MCML_TAG_LIMITUNIT = "ユニット";
	protected final String MCML_TAG_LIMITOTHERS = "その他";
	protected final String MCML_TAG_CHANGERULE = "変更ルール";
	/**
	 * These two tags are looked up only inside the change-rule element, never across the whole
	 * card.
	 */
	private final String MCML_TAG_NAME = "名前";
	private final String MCML_TAG_EFFECT = "効果";
	
	//デック枚数
	public int setCards(int cards){
		int ret = this.cards;
		this.cards = cards;
		return ret;
	}
	public int getCards(){
		return cards;
	}
	
	//所属勢力
	public String setInfluence(String influence){
		String ret = this.influence;
		this.influence = influence;
		return ret;
	}
	public String getInfluence(){
		return influence;
	}
	
	//デック制限　ユニット
	public String setLimitUnit(String limitUnit){
		String ret = this.limitUnit;
		this.limitUnit = limitUnit;
		return ret;
	}
	public String getLimitUnit(){
		return limitUnit;
	}
	
	//デック制限　その他
	public String setLimitOthers(String limitOthers){
		String ret = this.limitOthers;
		this.limitOthers = limitOthers;
		return ret;
	}
	public String getLimitOthers(){
		return limitOthers;
	}
	
	//変更ルール　名前
	public String setName(String name){
		String ret = this.name;
		this.name = name;
		return ret;
	}
	public String getName(){
		return name;
	}
	
	//変更ルール　効果
	public String setEffect(String effect){
		String ret = this.effect;
		this.effect = effect;
		return ret;
	}
	public String getEffect(){
		return effect;
	}
	
	/**
	 * Every lookup takes item(0) and its first child. A missing tag or an empty element therefore
	 * ends in a NullPointerException, and a non-numeric count ends in a NumberFormatException.
	 * Fields set before the failure keep their new values.
	 */
	public void loadMCML(Element thisCard){
		//happyなカラクリ使用
		super.loadMCML(thisCard);
		
		setCards(Integer.parseInt(thisCard.getElementsByTagName(MCML_TAG_CARDS).item(0).getFirstChild().getNodeValue()));
		setInfluence(thisCard.getElementsByTagName(MCML_TAG_INFLUENCE).item(0).getFirstChild().getNodeValue());
		
		//デック制限
		Element limitElement = (Element)thisCard.getElementsByTagName(MCML_TAG_LIMIT).item(0);
		setLimitUnit(limitElement.getElementsByTagName(MCML_TAG_LIMITUNIT).item(0).getFirstChild().getNodeValue());
		setLimitOthers(limitElement.getElementsByTagName(MCML_TAG_LIMITOTHERS).item(0).getFirstChild().getNodeValue());
		
		//変更ルール
		Element ruleElement = (Element)thisCard.getElementsByTagName(MCML_TAG_CHANGERULE).item(0);
		setName(ruleElement.getElementsByTagName(MCML_TAG_NAME).item(0).getFirstChild().getNodeValue());
		setEffect(ruleElement.getElementsByTagName(MCML_TAG_EFFECT).item(0).getFirstChild().getNodeValue());
	}
	
	/**
	 * Only the name and effect go through escapeMCML; the count, influence and limits are written
	 * as they are, with four or six spaces of indent matching their depth.
	 */
	public String toStringMCML(){
		String returnMessage = super.toStringMCML();
		
		returnMessage += "    <" + MCML_TAG_CARDS + ">" + getCards() + "</" + MCML_TAG_CARDS + ">\n";
		returnMessage += "    <" + MCML_TAG_INFLUENCE + ">" + getInfluence() + "</" + MCML_TAG_INFLUENCE + ">\n";
		
		returnMessage += "    <" + MCML_TAG_LIMIT + ">\n";
		returnMessage += "      <" + MCML_TAG_LIMITUNIT + ">" + getLimitUnit() + "</" + MCML_TAG_LIMITUNIT + ">\n";
		returnMessage += "      <" + MCML_TAG_LIMITOTHERS + ">" + getLimitOthers() + "</" + MCML_TAG_LIMITOTHERS + ">\n";
		returnMessage += "    </" + MCML_TAG_LIMIT + ">\n";
		
		returnMessage += "    <" + MCML_TAG_CHANGERULE + ">\n";
		returnMessage += "      <" + MCML_TAG_NAME + ">" + escapeMCML(getName()) + "</" + MCML_TAG_NAME + ">\n";
		returnMessage += "      <" + MCML_TAG_EFFECT + ">" + escapeMCML(getEffect()) + "</" + MCML_TAG_EFFECT + ">\n";
		returnMessage += "    </" + MCML_TAG_CHANGERULE + ">\n";
		
		return returnMessage;
	}
	
	//DCGカード化形式の変更
	public String getCardText(){
		
		String str = "";
		str += getCardName() + "\n";
		str += "デック枚数：" + getCards() + "\n"; 
		str += "所属勢力" + getInfluence() + "\n";
		str += "ユニット" + getLimitUnit() + "\n";
		str += "その他" + getLimitOthers() + "\n";
		str += "●" + getName() + "●\n";
		str += getEffect() + "\n";
		if(isType()){
			str += "タイプ：" + getType() + "\n";
		}
		if(isCondition()){
			str += "使用条件：" + getCondition() + "\n";
		}
		str += "\n";
		return str + super.getCardText();
	}

}
