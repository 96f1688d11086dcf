/*
 * Holds a unit card's combat and summoning data and moves it between an MCML DOM element, MCML
 * text and several display texts. loadMCML lets Card read first, then fills the scalar fields, an
 * optional standing ability and any number of special abilities. toStringMCML writes them back in
 * the same order and nesting. toStringName and compareTo serve a deck list, and the static flag,
 * shared by every Unit, picks its sort order. Every setter returns the value it replaced.
 */
package britemex;

import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/***モンスターカード　クラス***/
public class Unit extends Card {

	//以下メンバ変数
	protected String attribute;
	protected String race;
	protected int level;
	/**
	 * Only loadMCML's "可" check or setDirectSummon changes this; a load never resets it to false.
	 */
	protected boolean directSummon = false;
	/**
	 * Zero means no hero grade: loadMCML stores 0 when the tag is absent, and the writers skip the
	 * value unless it is above 0.
	 */
	protected int heroGrade;
	protected int attack;
	protected int defense;
	protected String advanceType;	//(進軍タイプ)
	/**
	 * Null when the card has no standing ability; isStandingAbility tests exactly this.
	 */
	protected StandingAbility standingAbility = null;
	/**
	 * Raw Vector that holds only SpecialAbility objects, cast back on each read.
	 * getSpecialAbilitys hands out this same Vector, so changes a caller makes to it change the
	 * unit.
	 */
	protected Vector specialAbilitys = new Vector();
	
	//以下XML要素を変数化　タグ文字列
	protected final String MCML_TAG_ATTRIBUTE = "属性";
	protected final String MCML_TAG_RACE = "種族";
	protected final String MCML_TAG_LEVEL = "レベル";
	protected final String MCML_TAG_DIRECTSUMMON = "即時召喚";
	protected final String MCML_TAG_HEROGRADE = "英雄点";
	protected final String MCML_TAG_ATTACK = "攻撃力";
	protected final String MCML_TAG_DEFENSE = "防御力";
	protected final String MCML_TAG_ADVANCETYPE = "進軍タイプ";
	protected final String MCML_TAG_STANDINGABILITY = "常備能力";
	protected final String MCML_TAG_SPECIALABILITY = "特殊能力";
	
	//属性
	public String setAttribute(String attribute){
		String ret = this.attribute;
		this.attribute = attribute;
		return ret;
	}
	public String getAttribute(){
		return attribute;
	}
	/**
	 * Maps the six attribute strings to 1 to 6, for example 水 to 2; any other text gives 0, and a
	 * null attribute throws NullPointerException. compareTo relies on this range.
	 */
	public int getAttributeIndex(){
		int ret = 0;
		if(attribute.equals("火")){
			ret = 1;
		}else if(attribute.equals("水")){
			ret = 2;
		}else if(attribute.equals("土")){
			ret = 3;
		}else if(attribute.equals("風")){
			ret = 4;
		}else if(attribute.equals("聖")){
			ret = 5;
		}else if(attribute.equals("魔")){
			ret = 6;
		}
		return ret;
	}
	
	//種族
	public String setRace(String race){
		String ret = this.race;
		this.race = race;
		return ret;
	}
	public String getRace(){
		return race;
	}
	
	//レベル
	public int setLevel(int level){
		int ret = this.level;
		this.level = level;
		return ret;
	}
	public int getLevel(){
		return level;
	}
	
	//即時召喚？
	public boolean setDirectSummon(boolean directSummon){
		boolean ret = this.directSummon;
		this.directSummon = directSummon;
		return ret;
	}
	public boolean isDirectSummon(){
		return directSummon;
	}
	
	//英雄点
	public int setHeroGrade(int heroGrade){
		int ret = this.heroGrade;
		this.heroGrade = heroGrade;
		return ret;
	}
	public int getHeroGrade(){
		return heroGrade;
	}
	
	//攻撃力
	public int setAttack(int attack){
		int ret = this.attack;
		this.attack = attack;
		return ret;
	}
	public int getAttack(){
		return attack;
	}
	
	//防御力
	public int setDefense(int defense){
		int ret = this.defense;
		this.defense = defense;
		return ret;
	}
	public int getDefense(){
		return defense;
	}
	
	//進軍タイプ
	public String setAdvanceType(String advanceType){
		String ret = this.advanceType;
		this.advanceType = advanceType;
		return ret;
	}
	public String getAdvanceType(){
		return advanceType;
	}
	
	//常備能力
	public StandingAbility setStandingAbility(StandingAbility standingAbility){
		StandingAbility ret = this.standingAbility;
		this.standingAbility = standingAbility;
		return ret;
	}
	public StandingAbility getStandingAbility(){
		return standingAbility;
	}
	public boolean isStandingAbility(){
		if(standingAbility==null){
			return false;
		}else{
			return true;
		}
	}
	
	//特殊能力

	public Vector getSpecialAbilitys(){
		return specialAbilitys;
	}
	public boolean addSpecialAbility(SpecialAbility specialAbility){
		return specialAbilitys.add(specialAbility);
	}
	/**
	 * Vector.remove drops only the first element equal to sa and returns false when none matches.
	 */
	public boolean delSpecialAbility(SpecialAbility sa) {
		return specialAbilitys.remove(sa);
	}
	
	public void loadMCML(Element thisCard){
		
		//happyなカラクリ使用
		super.loadMCML(thisCard);
		
		setAttribute(thisCard.getElementsByTagName(MCML_TAG_ATTRIBUTE).item(0).getFirstChild().getNodeValue());
		setRace(thisCard.getElementsByTagName(MCML_TAG_RACE).item(0).getFirstChild().getNodeValue());
		
		// The level element's text is the level, and its 即時召喚 attribute counts only when its value
		// is exactly "可".
		Element levelElement = (Element)thisCard.getElementsByTagName(MCML_TAG_LEVEL).item(0);
		setLevel(Integer.parseInt(levelElement.getFirstChild().getNodeValue()));
		if(levelElement.getAttributeNode(MCML_TAG_DIRECTSUMMON)!=null&&levelElement.getAttributeNode(MCML_TAG_DIRECTSUMMON).getValue().equals("可")){
			setDirectSummon(true);
		}
		
		// The hero grade is read only when exactly one such element exists; zero or several give
		// 0.
		if(thisCard.getElementsByTagName(MCML_TAG_HEROGRADE).getLength()==1){
			setHeroGrade(Integer.parseInt(thisCard.getElementsByTagName(MCML_TAG_HEROGRADE).item(0).getFirstChild().getNodeValue()));
		}else{
			setHeroGrade(0); //英雄点無し
		}

		setAttack(Integer.parseInt(thisCard.getElementsByTagName(MCML_TAG_ATTACK).item(0).getFirstChild().getNodeValue()));
		setDefense(Integer.parseInt(thisCard.getElementsByTagName(MCML_TAG_DEFENSE).item(0).getFirstChild().getNodeValue()));
		setAdvanceType(thisCard.getElementsByTagName(MCML_TAG_ADVANCETYPE).item(0).getFirstChild().getNodeValue());
		
		// Like the hero grade, the standing ability is loaded only when there is exactly one
		// element, and it is assigned to the field directly instead of through the setter.
		if(thisCard.getElementsByTagName(MCML_TAG_STANDINGABILITY).getLength()==1){
			Element standingAbilityElement = (Element)thisCard.getElementsByTagName(MCML_TAG_STANDINGABILITY).item(0);
			standingAbility = new StandingAbility();
			standingAbility.loadMCML(standingAbilityElement);
		}
		
		// getElementsByTagName collects every descendant with this tag in document order. Each one
		// is appended to the existing Vector, so a second load adds to the abilities already held.
		NodeList specialAbilitysElement = thisCard.getElementsByTagName(MCML_TAG_SPECIALABILITY);
		for(int i=0;i<specialAbilitysElement.getLength();i++){
			Element specialAbilityElement = (Element)specialAbilitysElement.item(i);
			SpecialAbility specialAbility = new SpecialAbility();
			specialAbility.loadMCML(specialAbilityElement);
			addSpecialAbility(specialAbility);
		}
	}
	
	public String toStringMCML(){
		
		//happyなカラクリ使用
		String returnMessage = super.toStringMCML();
		returnMessage += "    <" + MCML_TAG_ATTRIBUTE + ">" + getAttribute() + "</" + MCML_TAG_ATTRIBUTE + ">\n";
		returnMessage += "    <" + MCML_TAG_RACE + ">" + getRace() + "</" + MCML_TAG_RACE + ">\n";
		returnMessage += "    <" + MCML_TAG_LEVEL;
		// The direct-summon flag is written as an attribute on the level tag, which is the form
		// loadMCML reads.
		if(isDirectSummon()){
			returnMessage += " " + MCML_TAG_DIRECTSUMMON + "=\"可\"";
		}
		returnMessage += ">" + getLevel() + "</" + MCML_TAG_LEVEL + ">\n";
		if(getHeroGrade()>0){
			returnMessage += "    <" + MCML_TAG_HEROGRADE + ">" + getHeroGrade() + "</" + MCML_TAG_HEROGRADE + ">\n";
		}
		returnMessage += "    <" + MCML_TAG_ATTACK + ">" + getAttack() + "</" + MCML_TAG_ATTACK + ">\n";
		returnMessage += "    <" + MCML_TAG_DEFENSE + ">" + getDefense() + "</" + MCML_TAG_DEFENSE + ">\n";
		returnMessage += "    <" + MCML_TAG_ADVANCETYPE + ">" + getAdvanceType() + "</" + MCML_TAG_ADVANCETYPE + ">\n";

		// Each ability's own MCML is placed between its wrapper tags, which it is expected to
		// supply with its own indentation and trailing newline.
		if(isStandingAbility()){
			returnMessage += "    <" + MCML_TAG_STANDINGABILITY + ">\n" + getStandingAbility().toStringMCML() + "    </" + MCML_TAG_STANDINGABILITY + ">\n";
		}

		for(int i=0;i<specialAbilitys.size();i++){
			SpecialAbility specialAbility = (SpecialAbility)specialAbilitys.elementAt(i);
			returnMessage += "    <" + MCML_TAG_SPECIALABILITY + ">\n" + specialAbility.toStringMCML() + "    </" + MCML_TAG_SPECIALABILITY + ">\n";
		}
		return returnMessage;	
	}
	
	//リスト表示
	public String toStringLine(){
		
		String str = "";
		str += "属:" + getAttribute();
		str += " 種:【" + getRace() + "】";
		str += " 進:" + getAdvanceType();
		if(isStandingAbility()){
			str += standingAbility.toStringLine();
		}
		for(int i=0;i<specialAbilitys.size();i++){
			SpecialAbility specialAbility = (SpecialAbility)specialAbilitys.elementAt(i);
			str += specialAbility.toStringLine();
		}
		return str;
	}
	
	//デッキリスト表示
	public String toStringName(){
		String out = "";
		
		if(isDirectSummon()){
			switch(getLevel()){
			case 0:
				out += "◎";
				break;
			case 1:
				out += "①";
				break;
			case 2:
				out += "②";
				break;
			case 3:
				out += "③";
				break;
			case 4:
				out += "④";
				break;
			case 5:
				out += "⑤";
				break;
			case 6:
				out += "⑥";
				break;
			case 7:
				out += "⑦";
				break;
			case 8:
				out += "⑧";
				break;
			case 9:
				out += "⑨";
				break;
			case 10:
				out += "⑩";
				break;
			}
		}else{
			out += getLevel();
		}
		
		out += "/" + getAttack();
		out += "/" + getDefense();
		out += "" + getCardName();
		
		return out;
	}
	
	/**
	 * Static, so setSortFlag changes the sort order for all units at once; true sorts by level
	 * first, false by attribute first.
	 */
	protected static boolean flag = true;
	
	//カードのソート　デッキリストソート順　(true)レベル属性順　(false)属性レベル順
	public static void setSortFlag(boolean sortFlag){
		flag = sortFlag;
	}
	
	//カードのソート　デッキリストソート用　compareTo
	public int compareTo(Object o){
		int ret = 0;
		Unit thatObj = (Unit)o;
		
		if(flag) {
			ret += (thatObj.getLevel() - getLevel()) * 100;
			ret += (getAttributeIndex() - thatObj.getAttributeIndex());
		}else{
			ret += (getAttributeIndex() - thatObj.getAttributeIndex()) * 100;
			ret += (thatObj.getLevel() - getLevel());
		}
		
		// Ties fall back to the card name; if the names also match, the result is forced to 1, so
		// compareTo never returns 0 and two such units still count as different.
		if(ret==0){
			ret = getCardName().compareTo(thatObj.getCardName());
			if(ret==0){
				ret = 1;
			}	
		}
		return ret;
	}
	
	//DCGカード化形式の変更
	public String getCardText(){

		String str = "";
		if(isCardNo()){
			str += getCardNo() + "\n";
		}
		str += getCardName() + "【" + getRace() + "】\n";
		str += getAttribute() + "  ";
		if(isDirectSummon()){
			switch(getLevel()){
			case 0:
				str += "◎";
				break;
			case 1:
				str += "①";
				break;
			case 2:
				str += "②";
				break;
			case 3: 
				str += "③";
				break;
			case 4:
				str += "④";
				break;
			case 5:
				str += "⑤";
				break;
			case 6:
				str += "⑥";
				break;
			case 7:
				str += "⑦";
				break;
			case 8:
				str += "⑧";
				break;
			case 9:
				str += "⑨";
				break;
			case 10:
				str += "⑩";
				break;
			}
		}else{
			str += getLevel();
		}
		str += "  ";
		str += getAttack() + "/" + getDefense() + "  " + getAdvanceType() + "\n";
		if(getHeroGrade()>0){
			str += "英雄点：" + getHeroGrade() + "\n";
		}
		if(isType()){
			str += "タイプ：" + getType() + "\n";
		}
		if(isCondition()){
			str += "使用条件：" + getCondition() + "\n";
		}
		if(isStandingAbility()){
			str += getStandingAbility().getCardText();
		}
		str += "\n";
		for(int i=0;i<specialAbilitys.size();i++){
			SpecialAbility specialAbility = (SpecialAbility)specialAbilitys.elementAt(i);
			str += specialAbility.getCardText() + "\n";
		}
		return str + super.getCardText();
	}

}
