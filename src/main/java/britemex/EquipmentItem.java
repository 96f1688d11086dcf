/*
 * Models an equipment card as an Item plus an ordered Vector of SpecialAbility objects. loadMCML
 * fills the base fields, then appends one parsed ability per 特殊能力 element. toStringMCML and
 * getCardText both emit the abilities in list order after or around the base output.
 */
package britemex;

import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * 装備カードのクラス
 */
public class EquipmentItem extends Item{
	/**
	 * 特殊能力リスト
	 */
	protected Vector specialAbilitys = new Vector();

	//MCMLタグ
	protected final  String MCML_TAG_SPECIALABILITY = "特殊能力";
	
	/**
	 * 特殊能力リストを取得します。
	 * @return 特殊能力リスト
	 */
	public Vector getSpecialAbilitys() {
		return specialAbilitys;
	}

	/**
	 * 特殊能力リストに追加します。
	 * @param specialAbility 特殊能力
	 * @return 正常終了した場合 true、異常終了した場合 false
	 */
	public boolean addSpecialAbility(SpecialAbility specialAbility) {
		return specialAbilitys.add(specialAbility);
	}
	
	/**
	 * 特殊能力リストから削除します。
	 * @param specialAbility 特殊能力
	 * @return 正常終了した場合 true、異常終了した場合 false
	 */
	public boolean delSpecialAbility(SpecialAbility specialAbility) {
		return specialAbilitys.remove(specialAbility);
	}
	
	/**
	 * MCMLデータから設定する
	 * @param element
	 */
	public void loadMCML(Element element) {
		int i;

		//ItemのXMLデータを取得
		super.loadMCML(element);
		//<特殊能力>タグを取得
		NodeList sps = element.getElementsByTagName(MCML_TAG_SPECIALABILITY);
		for(i=0;i<sps.getLength();i++) {
			Element sp = (Element)sps.item(i);
			SpecialAbility sa = new SpecialAbility();
			sa.loadMCML(sp);
			// Appends without clearing, so calling loadMCML twice duplicates abilities.
			addSpecialAbility(sa);
		}
	}

	/**
	 * MCML形式の文字列で取得
	 * @return
	 */
	public String toStringMCML( ) {
		String rc = super.toStringMCML();
		
		for(int i=0; i<specialAbilitys.size(); i++) {
			SpecialAbility act=(SpecialAbility)specialAbilitys.elementAt(i);
			// Each ability's own MCML is wrapped in a four-space-indented 特殊能力 tag pair, which
			// loadMCML reads back.
			rc=rc  +
			"    <"+MCML_TAG_SPECIALABILITY+">\n" 
				+ act.toStringMCML()  +
			"    </"+MCML_TAG_SPECIALABILITY+">\n";
		}
		
		return rc;
	}

	/**
	 * カードのテキスト表現文字列で取得
	 * @return
	 */
	public String getCardText( ) {
		String rc = "";
		
		if ( isCardNo() ) {
			rc=rc  +
				getCardNo() + "\n";
		}
		
		rc=rc  +
					 getCardName() + "\n";
		
		if ( isType() ) {
			rc=rc  +
			"タイプ："+ getType() + "\n";
		}
		if ( isCondition() ) {
			rc=rc  +
			"使用条件："+ getCondition() + "\n";
		}
		
		// A blank line separates the header fields from the abilities, each of which ends with its
		// own newline.
		rc=rc + "\n";
		for(int i=0; i<specialAbilitys.size(); i++) {
			SpecialAbility act=(SpecialAbility)specialAbilitys.elementAt(i);
			rc=rc  + act.getCardText();
			rc=rc + "\n";
		}
		
		// The base card text comes last, after the abilities.
		rc=rc + super.getCardText();
		
		return rc;
	}
}
