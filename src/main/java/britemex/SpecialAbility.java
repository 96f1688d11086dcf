/*
 * One special ability made of mode, name, optional timing and effect strings. It is read from an
 * MCML element and rendered as MCML tags, as a single line, or as two lines of card text. Landform
 * creates one per 特殊能力 element and writes this MCML inside that element. Timing is the only
 * optional field, and isTiming decides whether it appears in each output.
 */
package britemex;

import org.w3c.dom.Element;

/**
 * 特殊能力のクラス
 */
public class SpecialAbility {
	/**
	 * 種類
	 */
	private String mode = null;
	/**
	 * 名前
	 */
	private String name = null;
	/**
	 * タイミング
	 */
	private String timing = null;
	/**
	 * 効果
	 */
	private String effect = null;

	//MCMLタグ
	private final  String MCML_TAG_MODE = "種類";
	private final  String MCML_TAG_NAME = "名前";
	private final  String MCML_TAG_TIMING = "タイミング";
	private final  String MCML_TAG_EFFECT = "効果";
	
	/**
	 * 種類を設定します。
	 * @param mode 種類
	 * @return 以前に設定されていた種類を返す。未設定の場合はnull
	 */
	public String setMode(String mode) {
		String rc = this.mode;
		this.mode = mode;
		return rc;
	}

	/**
	 * 種類を取得します。
	 * @return 種類
	 */
	public String getMode( ) {
		return mode;
	}

	/**
	 * 名前を設定します。
	 * @param name 名前
	 * @return 以前に設定されていた名前を返す。未設定の場合はnull
	 */
	public String setName(String name) {
		String rc = this.name;
		this.name = name;
		return rc;
	}

	/**
	 * 名前を取得します。
	 * @return 名前
	 */
	public String getName( ) {
		return name;
	}

	/**
	 * タイミングを設定します。
	 * @param timing タイミング
	 * @return 以前に設定されていたタイミングを返す。未設定の場合はnull
	 */
	public String setTiming(String timing) {
		String rc = this.timing;
		this.timing = timing;
		return rc;
	}

	/**
	 * タイミングを取得します。
	 * @return タイミング
	 */
	public String getTiming( ) {
		return timing;
	}

	/**
	 * タイミングが設定されているかを調べます。
	 * @return 設定されている場合trueを返します。
	 */
	public boolean isTiming() {
		if( timing == null ) {
			return false;
		}
		return true;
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
	 * MCMLデータから設定する
	 * @param element
	 */
	public void loadMCML(Element element) {
		// Mode, name and effect are required. A missing or empty tag makes item(0) or
		// getFirstChild() return null, and the call throws NullPointerException. Timing is read
		// only when exactly one such tag exists.
		setMode(element.getElementsByTagName(MCML_TAG_MODE).item(0).getFirstChild().getNodeValue());
		setName(element.getElementsByTagName(MCML_TAG_NAME).item(0).getFirstChild().getNodeValue());
		if(element.getElementsByTagName(MCML_TAG_TIMING).getLength() == 1) {
			setTiming(element.getElementsByTagName(MCML_TAG_TIMING).item(0).getFirstChild().getNodeValue());
		}
		setEffect(element.getElementsByTagName(MCML_TAG_EFFECT).item(0).getFirstChild().getNodeValue());
	}
	
	/**
	 * MCML形式の文字列で取得
	 * @return
	 */
	public String toStringMCML() {
		String rc = "";
		
		// Name and effect go through Card.escapeMCML, while mode and timing are written unchanged.
		// An unset required field appears as the text null.
		rc=rc  +
		"      <"+MCML_TAG_MODE+">"+getMode()+"</"+MCML_TAG_MODE+">\n"  +
		"      <"+MCML_TAG_NAME+">"+Card.escapeMCML(getName())+"</"+MCML_TAG_NAME+">\n";
		if ( isTiming() ) {
			rc=rc  +
			"      <"+MCML_TAG_TIMING+">"+getTiming()+"</"+MCML_TAG_TIMING+">\n";
		}
		rc=rc  +
		"      <"+MCML_TAG_EFFECT+">"+Card.escapeMCML(getEffect())+"</"+MCML_TAG_EFFECT+">\n";

		return rc;
	}

	/**
	 * 特殊能力を１行表記で取得
	 * @return
	 */
	public String toStringLine() {
		String rc = "";
		
		// The fields are joined with no separators after one leading space. For example, mode X,
		// name Y, no timing and effect Z give " XYZ".
		rc=rc  +
		" "+getMode()+getName()
		;
		if ( isTiming() ) {
			rc=rc  +
			getTiming()
			;
		}
		rc=rc  +
		getEffect()
		;
		
		return rc;
	}

	/**
	 * カードのテキスト表現文字列で取得
	 * @return
	 */
	public String getCardText( ) {
		String rc = "";
		
		rc=rc  +
		getMode()+getName()
		;
		if ( isTiming() ) {
			rc=rc  +
			getTiming()
			;
		}
		// Mode, name and timing share the first line, and the effect takes the second.
		rc=rc + "\n";
		rc=rc  +
		getEffect()+ "\n";
		
		return rc;
	}
}
