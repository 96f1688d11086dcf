/*
 * Item card: a Card with an item-kind string, whose MCML is read and written only by the Card
 * part. compareTo puts EquipmentItem before ConsumeItem and orders items of the same category by
 * card name.
 */
package britemex;

import org.w3c.dom.Element;

/**
 * アイテムカードのクラス
 */
public class Item extends Card{
	/**
	 * アイテムの種類
	 */
	protected String itemKind = null;
	
	//MCMLタグ
	private final  String MCML_TAG_ITEMKIND = "種類";

	/**
	 * アイテムの種類を設定します。
	 * @param itemKind アイテムの種類
	 * @return 以前に設定されていたアイテムの種類を返す。未設定の場合はnull
	 */
	public String setItemKind(String itemKind) {
		String rc = this.itemKind;
		this.itemKind = itemKind;
		return rc;
	}
	
	/**
	 * アイテムの種類を取得する。
	 * @return アイテムの種類
	 */
	public String getItemKind( ) {
		return itemKind;
	}

	/**
	 * MCMLデータから設定する
	 * @param element
	 */
	public void loadMCML(Element element) {
		super.loadMCML(element);
	}

	/**
	 * MCML形式の文字列で取得
	 * @return
	 */
	public String toStringMCML( ) {
		return super.toStringMCML();
	}

	public int compareTo(Object o) {
		Item itm=(Item)o;
		int rc = 0;
		// Equipment against a consumable gives -2 and the reverse gives 2. Any other pairing
		// leaves 0 and falls through to the name comparison.
		if ( this instanceof EquipmentItem ) {
			if ( itm instanceof EquipmentItem ) {
			}
			else if ( itm instanceof ConsumeItem ) {
				rc = -2;
			}
		}
		else if ( this instanceof ConsumeItem ) {
			if ( itm instanceof EquipmentItem ) {
				rc = 2;
			}
			else if ( itm instanceof ConsumeItem ) {
			}
		}
		
		if ( rc == 0 ) {
			// 種類が同じ場合はさらに名前で比較
			rc = getCardName().compareTo(itm.getCardName());
			// Equal names give 1, so this method never returns 0, even for an item compared with
			// itself.
			if ( rc == 0 ) {
				rc = 1;
			}
		}

		return rc;
	}
}
