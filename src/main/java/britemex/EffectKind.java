/*
 * Holds one effect as an optional name plus timing and effect texts. loadMCML fills it from an
 * MCML element, and toStringMCML and getCardText write it back as child tags or as plain card
 * text. Each setter returns the value it replaced, and a null name counts as unset and is left out
 * of both outputs.
 */
package britemex;

import org.w3c.dom.Element;

/**
 * エフェクトの種類のクラス
 */
public class EffectKind {
	/**
	 * エフェクトの名前
	 */
	protected String name = null;
	/**
	 * エフェクトのタイミング
	 */
	protected String timing = null;
	/**
	 * エフェクトの効果
	 */
	protected String effect = null;

	//MCMLタグ
	private final  String MCML_TAG_TIMING = "タイミング";
	private final  String MCML_TAG_EFFECT = "効果";
	private final  String MCML_TAG_NAME = "名前";

	
	/**
	 * エフェクトの名前を設定します。
	 * @param name エフェクトの名前
	 * @return 以前に設定されていたエフェクトの名前を返す。未設定の場合はnull
	 */
	public String setName(String name) {
		String rc = this.name;
		this.name = name;
		return rc;
	}

	/**
	 * エフェクトの名前を取得します。
	 * @return エフェクトの名前
	 */
	public String getName( ) {
		return name;
	}

	/**
	 * エフェクトの名前が設定されているかを調べます。
	 * @return 設定されている場合trueを返します。
	 */
	public boolean isName() {
		if( name == null ) {
			return false;
		}
		return true;
	}

	/**
	 * エフェクトのタイミングを設定します。
	 * @param timing エフェクトのタイミング
	 * @return 以前に設定されていたエフェクトのタイミングを返す。未設定の場合はnull
	 */
	public String setTiming(String timing) {
		String rc = this.timing;
		this.timing = timing;
		return rc;
	}

	/**
	 * エフェクトのタイミングを取得します。
	 * @return エフェクトのタイミング
	 */
	public String getTiming( ) {
		return timing;
	}

	/**
	 * エフェクトの効果を設定します。
	 * @param effect エフェクトの効果
	 * @return 以前に設定されていたエフェクトの効果を返す。未設定の場合はnull
	 */
	public String setEffect(String effect) {
		String rc = this.effect;
		this.effect = effect;
		return rc;
	}

	/**
	 * エフェクトの効果を取得します。
	 * @return エフェクトの効果
	 */
	public String getEffect( ) {
		return effect;
	}

	/**
	 * MCMLデータから設定する
	 * @param element
	 */
	public void loadMCML(Element element) {
		// The name tag is optional: it is read only when exactly one 名前 descendant exists, so zero
		// or several such tags leave the current name unchanged.
		if(element.getElementsByTagName(MCML_TAG_NAME).getLength() == 1) {
			setName(element.getElementsByTagName(MCML_TAG_NAME).item(0).getFirstChild().getNodeValue());
		}
		// Timing and effect are required. A missing or empty tag makes item(0) or getFirstChild()
		// return null, and the call then throws NullPointerException.
		setTiming(element.getElementsByTagName(MCML_TAG_TIMING).item(0).getFirstChild().getNodeValue());
		setEffect(element.getElementsByTagName(MCML_TAG_EFFECT).item(0).getFirstChild().getNodeValue());
	}

	/**
	 * MCML形式の文字列で取得
	 * @return
	 */
	public String toStringMCML( ) {
		String rc = "";
		
		if ( isName() ) {
			rc=rc  +
			"      <"+MCML_TAG_NAME+">"+Card.escapeMCML(getName())+"</"+MCML_TAG_NAME+">\n";
		}
		
		// Only the name and the effect go through Card.escapeMCML; the timing is written
		// unchanged, and an unset timing or effect appears as the text null.
		rc=rc  +
		"      <"+MCML_TAG_TIMING+">"+getTiming()+"</"+MCML_TAG_TIMING+">\n"  +
		"      <"+MCML_TAG_EFFECT+">"+Card.escapeMCML(getEffect())+"</"+MCML_TAG_EFFECT+">\n";
		
		return rc;
	}

	/**
	 * カードのテキスト表現文字列で取得
	 * @return
	 */
	public String getCardText( ) {
		String rc = "";
		
		// The name is joined straight onto the timing with no separator, so name A and timing B
		// give the line AB.
		if ( isName() ) {
			rc=rc  +
				getName();
		}
		
		rc=rc  +
					 getTiming() + "\n";
					 rc=rc  +
					 getEffect() + "\n";
		
		return rc;
	}
}
