/*
 * Land card: a Card extended with an int limit, an optional effect text and a list of
 * SpecialAbility objects. loadMCML reads the Card part first and then these fields, building one
 * SpecialAbility per 特殊能力 element. toStringMCML appends these fields after the Card part's MCML,
 * while getCardText puts the Card part's text last. compareTo sorts by limit, highest first, and
 * then by card name.
 */
package britemex;

import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * 地形カードのクラス
 */
public class Landform extends Card{
	/**
	 * リミット
	 */
	protected int limit = 0;
	/**
	 * 効果
	 */
	protected String effect = null;
	/**
	 * 特殊能力リスト
	 */
	protected Vector specialAbilitys = new Vector();

	//MCMLタグ
	private final  String MCML_TAG_LIMIT = "リミット";
	private final  String MCML_TAG_EFFECT = "効果";
	protected final  String MCML_TAG_SPECIALABILITY = "特殊能力";
	
	/**
	 * リミットを設定します。
	 * @param limit リミット
	 * @return 以前に設定されていたリミットを返す。未設定の場合は0
	 */
	public int setLimit(int limit) {
		int rc = this.limit;
		this.limit = limit;
		return rc;
	}

	/**
	 * リミットを取得します。
	 * @return リミット
	 */
	public int getLimit( ) {
		return limit;
	}

	/**
	 * 効果を設定します。
	 * @param effect 効果
	 * @return 以前に設定されていた効果を返す。未設定の場合はnull
	 */
	public String setEffect(String effect) {
		String rc = this.effect;
		this.effect = effect;
		return rc;
	}

	/**
	 * 効果を取得します。
	 * @return 効果
	 */
	public String getEffect( ) {
		return effect;
	}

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
		// The リミット tag is required and must parse as an int. Otherwise NullPointerException or
		// NumberFormatException is thrown.
		int i;

		//CardのXMLデータを取得
		super.loadMCML(element);
		//＜リミット＞を取得
		setLimit(Integer.parseInt(element.getElementsByTagName(MCML_TAG_LIMIT).item(0).getFirstChild().getNodeValue()));
		//＜効果＞を取得
		if(element.getElementsByTagName(MCML_TAG_EFFECT).getLength() == 1 + element.getElementsByTagName(MCML_TAG_SPECIALABILITY).getLength()) {
			// getElementsByTagName searches all descendants, and each 特殊能力 element holds its own
			// 効果 tag. The card's own effect therefore exists only when there is one more 効果 than
			// 特殊能力; for example, two abilities and three 効果 tags. item(0) is the first in document
			// order, so the card's own 効果 must come before the abilities.
			setEffect(element.getElementsByTagName(MCML_TAG_EFFECT).item(0).getFirstChild().getNodeValue());
		}
		//<特殊能力>タグを取得
		NodeList sps = element.getElementsByTagName(MCML_TAG_SPECIALABILITY);
		// Abilities are appended without clearing the list, so loading twice into one object keeps
		// the earlier abilities as well.
		for(i=0;i<sps.getLength();i++) {
			Element sp = (Element)sps.item(i);
			SpecialAbility sa = new SpecialAbility();
			sa.loadMCML(sp);
			addSpecialAbility(sa);
		}
	}

	/**
	 * MCML形式の文字列で取得
	 * @return
	 */
	public String toStringMCML( ) {
		String rc = super.toStringMCML();

		rc=rc  +
		"    <"+MCML_TAG_LIMIT+">"+getLimit()+"</"+MCML_TAG_LIMIT+">\n";
		// An empty string is treated like null here, so no 効果 tag is written for it.
		if ( (effect != null) && (!effect.equals("")) ) {
			rc = rc +
			"    <"+MCML_TAG_EFFECT+">"+escapeMCML(getEffect())+"</"+MCML_TAG_EFFECT+">\n";
		}
		// Each ability is wrapped in its own 特殊能力 element, in list order, which is the shape
		// loadMCML reads back.
		for(int i=0; i<specialAbilitys.size(); i++) {
			SpecialAbility act=(SpecialAbility)specialAbilitys.elementAt(i);
			rc=rc  +
			"    <"+MCML_TAG_SPECIALABILITY+">\n" 
				+ act.toStringMCML()  +
			"    </"+MCML_TAG_SPECIALABILITY+">\n";
		}
		
		return rc;
	}

	public int compareTo(Object o) {
		Landform lnf=(Landform)o;
		int rc = 0;
		// The other card's limit minus this one puts higher limits first. For example, this card
		// at limit 3 against one at limit 5 gives 5-3=2, so this card sorts after it.
		rc=rc + (lnf.getLimit()-getLimit());
		if ( rc == 0 ) {
			// リミットが同じ場合はさらに名前で比較
			rc = getCardName().compareTo(lnf.getCardName());
			if ( rc == 0 ) {
				// Equal names give 1, so this method never returns 0.
				rc = 1;
			}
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
		
		rc=rc  +
		"リミット："+ getLimit() + "\n";
		if ( isType() ) {
			rc=rc  +
			"タイプ："+ getType() + "\n";
		}
		
		if ( isCondition() ) {
			rc=rc  +
			"使用条件："+ getCondition() + "\n";
		}

		// A blank line separates the header lines from the effect and ability text.
		rc=rc + "\n";
		if ( (effect != null) && (!effect.equals("")) ) {
			rc=rc  +
			getEffect() + "\n";
		}
		for(int i=0; i<specialAbilitys.size(); i++) {
			SpecialAbility act=(SpecialAbility)specialAbilitys.elementAt(i);
			rc=rc  + act.getCardText();
			rc=rc + "\n";
		}
		
		// The Card part's own text is appended last.
		rc=rc + super.getCardText();
		
		return rc;
	}
}
