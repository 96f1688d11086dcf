/*
 * Holds a set of basic stats, each optional: four ints stored as Integer so that null marks them
 * unset, plus two strings. loadMCML sets only the fields whose tag occurs exactly once.
 * toStringMCML, toStringLine and getCardText each emit only the set fields, all in the same fixed
 * order. The int getters unbox their field, so callers must check the matching isX method first.
 */
package britemex;

import org.w3c.dom.Element;

/**
 * 基礎能力のクラス
 */

public class StandingAbility	{	
	/**
	 * イニシアチブ
	 */
	private Integer initiative = null;
	/**
	 * アイテム枠
	 */
	private Integer itemLimit = null;
	/**
	 * スペル枠
	 */
	private String spellLimit = null;
	/**
	 * チャージ
	 */
	private Integer charge = null;
	/**
	 * ディフェンダー
	 */
	private Integer defender = null;
	/**
	 * 耐性
	 */
	private String resistance = null;

	//MCMLタグ
	private final  String MCML_TAG_INITIATIVE = "イニシアチブ";
	private final  String MCML_TAG_ITEMLIMIT = "アイテム枠";
	private final  String MCML_TAG_SPELLLIMIT = "スペル枠";
	private final  String MCML_TAG_CHARGE = "チャージ";
	private final  String MCML_TAG_DEFENDER = "ディフェンダー";
	private final  String MCML_TAG_RESISTANCE = "耐性";
	
	/**
	 * イニシアチブを設定します。
	 * @param initiative イニシアチブ
	 * @return 以前に設定されていたイニシアチブを返す。未設定の場合は0
	 */
	public int setInitiative(int initiative) {
		// A previous value of 0 and no previous value both return 0; use isInitiative to tell them
		// apart.
		int rc = 0;
		if ( isInitiative() ) {
			rc = this.initiative;
		}
		this.initiative=initiative;
		return rc;
	}

	/**
	 * イニシアチブを取得します。
	 * @return イニシアチブ
	 */
	public int getInitiative( ) {
		// Unboxes the field, so this throws NullPointerException when initiative is unset.
		return initiative;
	}

	/**
	 * イニシアチブが設定されているかを調べます。
	 * @return 設定されている場合trueを返します。
	 */
	public boolean isInitiative() {
		if( initiative == null ) {
			return false;
		}
		return true;
	}

	/**
	 * アイテム枠を設定します。
	 * @param itemLimit アイテム枠
	 * @return 以前に設定されていたアイテム枠を返す。未設定の場合は0
	 */
	public int setItemLimit(int itemLimit) {
		// Same rule as setInitiative: 0 is returned both for an unset field and for a stored 0.
		int rc = 0;
		if ( isItemLimit() ) {
			rc = this.itemLimit;
		}
		this.itemLimit=itemLimit;
		return rc;
	}

	/**
	 * アイテム枠を取得します。
	 * @return アイテム枠
	 */
	public int getItemLimit( ) {
		// Throws NullPointerException when the item limit is unset; check isItemLimit first.
		return itemLimit;
	}

	/**
	 * アイテム枠が設定されているかを調べます。
	 * @return 設定されている場合trueを返します。
	 */
	public boolean isItemLimit() {
		if( itemLimit == null ) {
			return false;
		}
		return true;
	}

	/**
	 * スペル枠設定を設定します。
	 * @param spellLimit スペル枠設定
	 * @return 以前に設定されていたスペル枠設定を返す。未設定の場合はnull
	 */
	public String setSpellLimit(String spellLimit) {
		// Unlike the int setters, this returns null rather than 0 when nothing was set before.
		String rc = this.spellLimit;
		this.spellLimit = spellLimit;
		return rc;
	}

	/**
	 * スペル枠設定を取得します。
	 * @return スペル枠設定
	 */
	public String getSpellLimit( ) {
		return spellLimit;
	}

	/**
	 * スペル枠が設定されているかを調べます。
	 * @return 設定されている場合trueを返します。
	 */
	public boolean isSpellLimit() {
		if( spellLimit == null ) {
			return false;
		}
		return true;
	}

	/**
	 * チャージを設定します。
	 * @param charge チャージ
	 * @return 以前に設定されていたチャージを返す。未設定の場合は0
	 */
	public int setCharge(int charge) {
		// Returns 0 when no charge was set before, so check isCharge to tell that apart from a
		// stored 0.
		int rc = 0;
		if ( isCharge() ) {
			rc =  this.charge;
		}
		this.charge=charge;
		return rc;
	}

	/**
	 * チャージを取得します。
	 * @return チャージ
	 */
	public int getCharge( ) {
		// Unboxes the field, so an unset charge throws NullPointerException.
		return charge;
	}

	/**
	 * チャージが設定されているかを調べます。
	 * @return 設定されている場合trueを返します。
	 */
	public boolean isCharge() {
		if( charge == null ) {
			return false;
		}
		return true;
	}
	
	/**
	 * ディフェンダーを設定します。
	 * @param defender ディフェンダー
	 * @return 以前に設定されていたディフェンダーを返す。未設定の場合は0
	 */
	public int setDefender(int defender) {
		// Returns 0 for an unset defender as well as for a stored 0; isDefender tells them apart.
		int rc = 0;
		if ( isDefender() ) {
			rc = this.defender;
		}
		this.defender=defender;
		return rc;
	}

	/**
	 * ディフェンダーを取得します。
	 * @return ディフェンダー
	 */
	public int getDefender( ) {
		// Unboxes the field, so an unset defender throws NullPointerException.
		return defender;
	}

	/**
	 * ディフェンダーが設定されているかを調べます。
	 * @return 設定されている場合trueを返します。
	 */
	public boolean isDefender() {
		if( defender == null ) {
			return false;
		}
		return true;
	}

	/**
	 * 耐性を設定します。
	 * @param resistance 耐性
	 * @return 以前に設定されていた耐性を返す。未設定の場合はnull
	 */
	public String setResistance(String resistance) {
		String rc = this.resistance;
		this.resistance = resistance;
		return rc;
	}

	/**
	 * 耐性を取得します。
	 * @return 耐性
	 */
	public String getResistance( ) {
		return resistance;
	}

	/**
	 * 耐性が設定されているかを調べます。
	 * @return 設定されている場合trueを返します。
	 */
	public boolean isResistance() {
		if( resistance == null ) {
			return false;
		}
		return true;
	}

	/**
	 * MCMLデータから設定する。タグが1つだけある項目のみ設定します。
	 * @param element
	 */
	public void loadMCML(Element element) {
		// Each tag is counted among all descendants, and a field is set only when there is exactly
		// one match. A missing or repeated tag leaves the current value unchanged. A non-numeric
		// int tag throws NumberFormatException, and an empty tag throws NullPointerException.
		if ( element.getElementsByTagName(MCML_TAG_INITIATIVE).getLength() == 1 ) {
			setInitiative(Integer.parseInt(element.getElementsByTagName(MCML_TAG_INITIATIVE).item(0).getFirstChild().getNodeValue()));
		}
		if ( element.getElementsByTagName(MCML_TAG_ITEMLIMIT).getLength() == 1 ) {
			setItemLimit(Integer.parseInt(element.getElementsByTagName(MCML_TAG_ITEMLIMIT).item(0).getFirstChild().getNodeValue()));
		}
		if ( element.getElementsByTagName(MCML_TAG_SPELLLIMIT).getLength() == 1 ) {
			setSpellLimit(element.getElementsByTagName(MCML_TAG_SPELLLIMIT).item(0).getFirstChild().getNodeValue());
		}
		if ( element.getElementsByTagName(MCML_TAG_CHARGE).getLength() == 1 ) {
			setCharge(Integer.parseInt(element.getElementsByTagName(MCML_TAG_CHARGE).item(0).getFirstChild().getNodeValue()));
		}
		if ( element.getElementsByTagName(MCML_TAG_DEFENDER).getLength() == 1 ) {
			setDefender(Integer.parseInt(element.getElementsByTagName(MCML_TAG_DEFENDER).item(0).getFirstChild().getNodeValue()));
		}
		if ( element.getElementsByTagName(MCML_TAG_RESISTANCE).getLength() == 1 ) {
			setResistance(element.getElementsByTagName(MCML_TAG_RESISTANCE).item(0).getFirstChild().getNodeValue());
		}
	}
	
	/**
	 * MCML形式の文字列で取得
	 * @return
	 */
	public String toStringMCML() {
		String rc = "";

		// Fields are written in the same order loadMCML checks them. The spell limit and
		// resistance strings are written as they are, without Card.escapeMCML.
		if( isInitiative() ) {
			rc=rc  +
			"      <"+MCML_TAG_INITIATIVE+">"+getInitiative()+"</"+MCML_TAG_INITIATIVE+">\n";
		}
		if( isItemLimit() ) {
			rc=rc  +
			"      <"+MCML_TAG_ITEMLIMIT+">"+getItemLimit()+"</"+MCML_TAG_ITEMLIMIT+">\n";
		}
		if( isSpellLimit() ) {
			rc=rc  +
			"      <"+MCML_TAG_SPELLLIMIT+">"+getSpellLimit()+"</"+MCML_TAG_SPELLLIMIT+">\n";
		}
		if( isCharge() ) {
			rc=rc  +
			"      <"+MCML_TAG_CHARGE+">"+getCharge()+"</"+MCML_TAG_CHARGE+">\n";
		}
		if( isDefender() ) {
			rc=rc  +
			"      <"+MCML_TAG_DEFENDER+">"+getDefender()+"</"+MCML_TAG_DEFENDER+">\n";
		}
		if( isResistance() ) {
			rc=rc  +
			"      <"+MCML_TAG_RESISTANCE+">"+getResistance()+"</"+MCML_TAG_RESISTANCE+">\n";
		}

		return rc;
	}

	/**
	 * 基礎能力を１行表記で出力します。
	 */
	public String toStringLine() {
		// Each set field adds a space, a short label and its value. Initiative, charge and
		// defender get a + only when positive, and the item limit never does. For example,
		// initiative 2, charge -1 and defender 0 give " イ:+2 チャ:-1 ディ:0".
		String rc = "";
		if( isInitiative() ) {
			rc = rc + " イ:";
			if ( getInitiative() > 0 ) rc = rc + "+";
			rc = rc + getInitiative();
		}
		if( isItemLimit() ) {
			rc = rc + " ア:";
			rc = rc + getItemLimit();
		}
		if( isSpellLimit() ) {
			rc = rc + " ス:";
			rc = rc + getSpellLimit();
		}
		if( isCharge() ) {
			rc = rc + " チャ:";
			if ( getCharge() > 0 ) rc = rc + "+";
			rc = rc + getCharge();
		}
		if( isDefender() ) {
			rc = rc + " ディ:";
			if ( getDefender() > 0 ) rc = rc + "+";
			rc = rc + getDefender();
		}
		if( isResistance() ) {
			rc = rc + " 耐:";
			rc = rc + getResistance();
		}
		return rc;
	}

	/**
	 * カードのテキスト表現文字列で取得
	 * @return
	 */
	public String getCardText( ) {
		String rc = "";

		// Uses the same order and sign rule as toStringLine, but writes one full-label line per
		// set field. With nothing set, the result is empty.
		if( isInitiative() ) {
			rc = rc + "イニシアチブ：";
			if ( getInitiative() > 0 ) rc = rc + "+";
			rc = rc + getInitiative();
			rc = rc + "\n";
		}
		if( isItemLimit() ) {
			rc = rc + "アイテム：";
			rc = rc + getItemLimit();
			rc = rc + "\n";
		}
		if( isSpellLimit() ) {
			rc = rc + "スペル：";
			rc = rc + getSpellLimit();
			rc = rc + "\n";
		}
		if( isCharge() ) {
			rc = rc + "チャージ：";
			if ( getCharge() > 0 ) rc = rc + "+";
			rc = rc + getCharge();
			rc = rc + "\n";
		}
		if( isDefender() ) {
			rc = rc + "ディフェンダー：";
			if ( getDefender() > 0 ) rc = rc + "+";
			rc = rc + getDefender();
			rc = rc + "\n";
		}
		if( isResistance() ) {
			rc = rc + "耐性：";
			rc = rc + getResistance();
			rc = rc + "\n";
		}
		return rc;
	}
}
