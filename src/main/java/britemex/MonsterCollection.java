/*
 * Holds a card collection split into six Vectors by card kind: units, items (consumable and
 * equipment together), battle spells, ceremony spells, landforms and summoners. Add and remove
 * helpers route a Card to its Vector by runtime type. loadMCML and toStringMCML read and write the
 * collection as tagged XML. Each HTML renderer first calls sortCard, which replaces every Vector
 * with a sorted copy, and then walks each Vector counting runs of same-named cards. The statistics
 * methods read the Vectors in stored order and build plain-text summaries. The Vectors are shared
 * mutable state handed out directly by the getters, and each sort swaps in a new Vector object, so
 * references taken earlier stop tracking the collection.
 */
package britemex;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.TreeSet;
import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

// ユニット・カード・アイテム・カードの集合を定義
public class MonsterCollection {
	
	/**
	 * These six raw Vectors are the whole state of the collection and may hold any object, since
	 * the add-all methods do no type check. The getters return them directly, and every sort
	 * method replaces the Vector object, so a reference fetched before sorting keeps the old,
	 * unsorted list. Consumables and equipment share the items Vector and are told apart later by
	 * instanceof or by getItemKind.
	 */
	protected Vector units = new Vector();//ユニット・カードのコレクション
	protected Vector items = new Vector();//アイテム・カードのコレクション
	protected Vector battleSpells = new Vector();//戦闘スペル・カードのコレクション
	protected Vector ceremonySpells = new Vector();//儀式スペル・カードのコレクション
	protected Vector landforms = new Vector();//地形・カードのコレクション
	protected Vector summoners = new Vector();//召喚術師・カードのコレクション
	// MCMLのタグ名
	protected final String MCML_TAG_UNIT = "ユニット";
	protected final String MCML_TAG_ITEM = "アイテム";
		/**
		 * loadMCML and toStringMCML both use these tag names, so changing one alters both what is
		 * read and what is written. The kind attribute name is used only when writing; loading
		 * reads an item's first attribute whatever its name, and compares its value against the
		 * consumable and equipment constants.
		 */
		protected final String MCML_TAG_KIND = "種類";
		protected final String MCML_TAG_CONSUME = "消耗品";
		protected final String MCML_TAG_EQUIPMENT = "装備品";
	protected final String MCML_TAG_BATTLESPELL = "戦闘スペル";
	protected final String MCML_TAG_CEREMONYSPELL = "儀式スペル";
	protected final String MCML_TAG_LANDFORM = "地形";
	protected final String MCML_TAG_SUMMONER= "召喚術師";

	// 役割 : ユニット・カードのコレクションの取得
	// 返値 : 返値1 : Vector 		units :ユニット・カードのコレクション
	public Vector getUnits() {
		// Returns the live Vector, not a copy, so a caller that adds or removes through it changes
		// this collection until the next sortUnit swaps the Vector out.
		return units;
	}
	// 役割 : アイテム・カードのコレクションの取得
	// 返値 : 返値1 : Vector 		items :アイテム・カードのコレクション
	public Vector getItems() {
		// Both item subtypes come back mixed in one Vector; use getConsumeItems or
		// getEquipmentItems for a filtered copy.
		return items;
	}
	// 役割 : アイテム・カード(消耗品)のコレクションの取得
	// 返値 : 返値1 : Vector 		アイテム・カードのコレクション(消耗品)
	public Vector getConsumeItems() {
		// Unlike getItems, this builds a fresh Vector on every call, so changes to the result
		// never reach items; the cast throws ClassCastException if a non-Item object was put into
		// items through addItems.
		Vector vec =  new Vector();
		for(int i=0; i<items.size(); i++){
			Item item = (Item)items.elementAt(i);
			if(item instanceof ConsumeItem){
				vec.add(item);
			}
		}
		return vec;
	}
	// 役割 : アイテム・カード(装備品)のコレクションの取得
	// 返値 : 返値1 : Vector 		アイテム・カードのコレクション(装備品)
	public Vector getEquipmentItems() {
		// Same filter as getConsumeItems but for EquipmentItem; an Item that is neither subtype
		// appears in neither result, though it still counts in items.size().
		Vector vec =  new Vector();
		for(int i=0; i<items.size(); i++){
			Item item = (Item)items.elementAt(i);
			if(item instanceof EquipmentItem){
				vec.add(item);
			}
		}
		return vec;
	}
	// 役割 : 戦闘スペル・カードのコレクションの取得
	// 返値 : 返値1 : Vector 		battleSpells :戦闘スペル・カードのコレクション
	public Vector getBattleSpells() {
		return battleSpells;
	}
	// 役割 : 儀式スペル・カードのコレクションの取得
	// 返値 : 返値1 : Vector 		ceremonySpells :儀式スペル・カードのコレクション
	public Vector getCeremonySpells() {
		return ceremonySpells;
	}
	// 役割 : 地形・カードのコレクションの取得
	// 返値 : 返値1 : Vector 		landforms : 地形・カードのコレクション
	public Vector getLandforms() {
		return landforms;
	}
	// 役割 : 召喚術師・カードのコレクションの取得
	// 返値 : 返値1 : Vector 		summoners : 召喚術師・カードのコレクション
	public Vector getSummoners() {
		return summoners;
	}
	////////////////////////////////////////////////////////////////////////
	// 役割 : ユニット・カードのコレクションにユニットを追加
	// 引数1 引数の型 : Unit 				u: 追加するユニット・カード
	// 返値 : 返値1 : boolean 		true: 追加成功
	//							false:追加失敗
	public boolean addUnit(Unit u) {
		// Vector.add returns true every time, so the result never signals a duplicate; null and
		// repeated cards are both stored.
		return units.add(u);
	}
	// 役割 : ユニット・カードのコレクションにユニットを追加
	// 引数1 引数の型 : Vector 		addVec: 追加するユニット・カードのコレクション
	// 返値 : 返値1 : boolean 		true: 追加成功
	//							false:追加失敗
	public boolean addUnits(Vector addVec) {
		// The result is false only when addVec is empty, and a null addVec throws
		// NullPointerException; elements keep addVec's order and are not type-checked.
		return units.addAll(addVec);
	}
	// 役割 : ユニット・カードのコレクションからユニットを削除
	// 引数1 引数の型 : Unit 				u:削除対象のユニット・カード
	// 返値 : 返値1 : boolean 		true: 削除成功
	//							false:削除失敗
	public boolean delUnit(Unit u) {
		// Vector.remove drops only the first element equal to u by equals, so with three copies of
		// a card one call leaves two; false means no equal element was present.
		return units.remove(u);
	}
	////////////////////////////////////////////////////////////////////////
	// 役割 : アイテム・カードのコレクションにアイテムを追加
	// 引数1 引数の型 : Item 				item: 追加するアイテム・カード
	// 返値 : 返値1 : boolean 		true: 追加成功
	//							false:追加失敗
	
	// 役割 : アイテム・カードのコレクションにアイテムを追加
	// 引数1 引数の型 : consumeItem 	item: 追加するアイテム・カード
	// 返値 : 返値1 : boolean 		true: 追加成功
	//					false:追加失敗
	
	// 役割 : アイテム・カードのコレクションにアイテムを追加
	// 引数1 引数の型 : EquipmentItem 	item: 追加するアイテム・カード
	// 返値 : 返値1 : boolean 		true: 追加成功
	//					false:追加失敗
	
	public boolean addItem(ConsumeItem item) {
		// All three overloads append to the shared items Vector. The typed ones let a caller
		// holding a cast value, such as addCard, pick an overload at compile time, while the Item
		// overload takes any item subtype.
		return items.add(item);
	}
	/**
	 * Stored in the same Vector as consumables; the subtype is only recovered later by instanceof
	 * or by the item's kind string.
	 */
	public boolean addItem(EquipmentItem item) {
		return items.add(item);
	}
	public boolean addItem(Item item) {
		return items.add(item);
	}
	// 役割 : アイテム・カードのコレクションにアイテムを追加
	// 引数1 引数の型 : Vector 		addVec: 追加するアイテム・カードのコレクション
	// 返値 : 返値1 : boolean 		true: 追加成功
	//							false:追加失敗
	public boolean addItems(Vector addVec) {
		// Nothing checks that addVec holds Items, so a Vector of other objects is accepted here
		// but makes later casts to Item in getConsumeItems, getCardNums and the renderers throw
		// ClassCastException.
		return items.addAll(addVec);
	}
	// 役割 : アイテム・カードのコレクションからアイテムを削除
	// 引数1 引数の型 : consumeItem 	item:削除対象のアイテム・カード
	// 返値 : 返値1 : boolean 		true: 削除成功
	//							false:削除失敗
	public boolean delItem(ConsumeItem item) {
		// Both delItem overloads search the shared items Vector, so the overload chosen does not
		// narrow which subtype is searched; only the first equal element goes.
		return items.remove(item);
	}
	// 役割 : アイテム・カードのコレクションからアイテムを削除
	// 引数1 引数の型 : EquipmentItem 	item:削除対象のアイテム・カード
	// 返値 : 返値1 : boolean 		true: 削除成功
	//							false:削除失敗
	public boolean delItem(EquipmentItem item) {
		// Removes the first element equal to item by equals, whichever subtype it is.
		return items.remove(item);
	}
	////////////////////////////////////////////////////////////////////////
	// 役割 : 戦闘スペル・カードのコレクションに戦闘スペルを追加
	// 引数1 引数の型 : BattleSpell 		bs: 追加する戦闘スペル・カード
	// 返値 : 返値1 : boolean 		true: 追加成功
	//							false:追加失敗
	public boolean addBattleSpell(BattleSpell bs) {
		// Vector.add returns true each time, so callers cannot learn from the result that the
		// spell was already present.
		return battleSpells.add(bs);
	}
	// 役割 : 戦闘スペル・カードのコレクションに戦闘スペルを追加
	// 引数1 引数の型 : Vector 		addVec: 追加する戦闘スペル・カードのコレクション
	// 返値 : 返値1 : boolean 		true: 追加成功
	//							false:追加失敗
	public boolean addBattleSpells(Vector addVec) {
		// Appends in addVec order with no type check; the result is false only for an empty
		// addVec.
		return battleSpells.addAll(addVec);
	}
	// 役割 : 戦闘スペル・カードのコレクションから戦闘スペルを削除
	// 引数1 引数の型 : BattleSpell 		bs:削除対象の戦闘スペル・カード
	// 返値 : 返値1 : boolean 		true: 削除成功
	//							false:削除失敗
	public boolean delBattleSpell(BattleSpell bs) {
		// Only the first element equal to bs is removed.
		return battleSpells.remove(bs);
	}
	////////////////////////////////////////////////////////////////////////
	// 役割 : 儀式スペル・カードのコレクションに儀式スペルを追加
	// 引数1 引数の型 : CeremonySpell cs: 追加する 儀式スペル・カード
	// 返値 : 返値1 : boolean 		true: 追加成功
	//							false:追加失敗
	public boolean addCeremonySpell(CeremonySpell cs) {
		// Always true from Vector.add; duplicates are kept until a sort drops elements that
		// compare equal.
		return ceremonySpells.add(cs);
	}
	// 役割 : 儀式スペル・カードのコレクションに儀式スペルを追加
	// 引数1 引数の型 : Vector 		addVec: 追加する儀式スペル・カードのコレクション
	// 返値 : 返値1 : boolean 		true: 追加成功
	//							false:追加失敗
	public boolean addCeremonySpells(Vector addVec) {
		// Appends without a type check; an empty addVec gives false, and a null one throws
		// NullPointerException.
		return ceremonySpells.addAll(addVec);
	}
	// 役割 : 儀式スペル・カードのコレクションから儀式スペルを削除
	// 引数1 引数の型 : CeremonySpell 		cs:削除対象の儀式スペル・カード
	// 返値 : 返値1 : boolean 		true: 削除成功
	//							false:削除失敗
	public boolean delCeremonySpell(CeremonySpell cs) {
		// First equal element only, by equals.
		return ceremonySpells.remove(cs);
	}
	////////////////////////////////////////////////////////////////////////
	// 役割 : 地形・カードのコレクションに地形を追加
	// 引数1 引数の型 : Landform 		lf: 追加する 地形・カード
	// 返値 : 返値1 : boolean 		true: 追加成功
	//							false:追加失敗
	public boolean addLandform(Landform lf) {
		// Appends to landforms; the result from Vector.add is always true.
		return landforms.add(lf);
	}
	// 役割 : 地形・カードのコレクションに地形を追加
	// 引数1 引数の型 : Vector 	addVec:	追加する 地形・カードのコレクション 
	// 返値 : 返値1 : boolean 		true: 追加成功
	//							false:追加失敗
	public boolean addLandforms(Vector addVec) {
		// No type check; an empty addVec returns false.
		return landforms.addAll(addVec);
	}
	// 役割 : 地形・カードのコレクションから地形を削除
	// 引数1 引数の型 : Landform 		lf: 削除対象の 地形・カード
	// 返値 : 返値1 : boolean 		true: 削除成功
	//							false:削除失敗
	public boolean delLandform(Landform lf) {
		// Removes the first landform equal to lf; false when none matches.
		return landforms.remove(lf);
	}
	////////////////////////////////////////////////////////////////////////
	// 役割 : 召喚術師・カードのコレクションに召喚術師・カードを追加
	// 引数1 引数の型 : Summoner 		sm: 追加する召喚術師・カード
	// 返値 : 返値1 : boolean 		true: 追加成功
	//							false:追加失敗
	public boolean addSummoner(Summoner sm) {
		// Summoners are kept apart from units even in this add path, and Vector.add always returns
		// true.
		return summoners.add(sm);
	}
	// 役割 : 召喚術師・カードのコレクションに召喚術師・カードを追加
	// 引数1 引数の型 : Vector 	addVec:	追加する 召喚術師・カードのコレクション 
	// 返値 : 返値1 : boolean 		true: 追加成功
	//							false:追加失敗
	public boolean addSummoners(Vector addVec) {
		// Appends addVec's elements in order with no type check.
		return summoners.addAll(addVec);
	}
	// 役割 : 召喚術師・カードのコレクションから召喚術師・カードを削除
	// 引数1 引数の型 : Summoner 		sm: 削除対象の 召喚術師・カード
	// 返値 : 返値1 : boolean 		true: 削除成功
	//							false:削除失敗
	public boolean delSummoner(Summoner sm) {
		// First equal summoner only; false when none matches.
		return summoners.remove(sm);
	}
	////////////////////////////////////////////////////////////////////////
	// 役割 : カードのコレクションにカードを追加
	// 引数1 引数の型 : Card		c:追加するカード
	// 返値 : 返値1 : boolean 		true:追加成功
	//							false:追加失敗(引数のカードがどの型にも所属しない)
	public boolean addCard(Card c) {
		// The tests run top to bottom and the first match wins, so a card that is an instance of
		// more than one listed type is stored only in the earliest matching Vector; units are
		// tested before summoners.
		if (c instanceof Unit) {
			return addUnit((Unit) c);
		} else if (c instanceof BattleSpell) {
			return addBattleSpell((BattleSpell) c);
		} else if (c instanceof EquipmentItem) {
			// Equipment is tested before consumables, so an item that is both goes through the
			// EquipmentItem overload; both overloads append to the same items Vector.
			return addItem((EquipmentItem) c);
		} else if (c instanceof ConsumeItem) {
			return addItem((ConsumeItem) c);
		} else if (c instanceof CeremonySpell) {
			return addCeremonySpell((CeremonySpell) c);
		} else if (c instanceof Landform) {
			return addLandform((Landform) c);
		} else if (c instanceof Summoner) {
			return addSummoner((Summoner) c);
		} else {
			// A Card of no listed type, or null, since instanceof is false for null, is not stored
			// and yields false.
			return false;
		}
	}
	// 役割 : カードのコレクションからカードを削除
	// 引数1 引数の型 : Card		c:削除するカード
	// 返値 : 返値1 : boolean 		true:削除成功
	//							false:削除失敗(引数のカードがどの型にも所属しない)
	public boolean delCard(Card c) {
		// Starting at false makes a null card, or a card of no listed type, report no removal. The
		// tests run in the same order as addCard, so the search happens in the Vector addCard
		// would have used.
		boolean returnValue = false;
		if (c instanceof Unit) {
			returnValue = delUnit((Unit) c);
		} else if (c instanceof BattleSpell) {
			returnValue = delBattleSpell((BattleSpell) c);
		} else if (c instanceof EquipmentItem) {
			returnValue = delItem((EquipmentItem) c);
		} else if (c instanceof ConsumeItem) {
			returnValue = delItem((ConsumeItem) c);
		} else if (c instanceof CeremonySpell) {
			returnValue = delCeremonySpell((CeremonySpell) c);
		} else if (c instanceof Landform) {
			returnValue = delLandform((Landform) c);
		} else if (c instanceof Summoner) {
			returnValue = delSummoner((Summoner) c);
		}
		// The result is that of the single delete method chosen, so true means one equal element
		// was removed from that kind's Vector.
		return returnValue;
	}
	// 役割 : カードのコレクションにカードのコレクションを追加
	// 引数1 引数の型 : MonsterCollection mc:追加するカードのコレクション
	// 返値 : 返値1 : void 
	public void addCards(MonsterCollection mc) {
		// Each of mc's six Vectors is appended to the matching Vector here. mc is left unchanged,
		// and the card objects end up referenced by both collections; a null mc throws
		// NullPointerException.
		this.addUnits(mc.getUnits());
		this.addItems(mc.getItems());
		this.addBattleSpells(mc.getBattleSpells());
		this.addCeremonySpells(mc.getCeremonySpells());
		this.addLandforms(mc.getLandforms());
		this.addSummoners(mc.getSummoners());
	}
	// 役割 : カードのコレクションを全てのカードのコレクションに変換する
	// 返値 : 返値1 : Vector :全てのカードのコレクション
	public Vector getCards() {
		// Concatenates in the fixed kind order units, items, battle spells, ceremony spells,
		// landforms, summoners into a new Vector. For example, two units and one landform give
		// [u1, u2, lf]. The cards are shared with this collection, but adding to the result does
		// not change it.
		Vector vec = new Vector();
		vec.addAll(this.getUnits());
		vec.addAll(this.getItems());
		vec.addAll(this.getBattleSpells());
		vec.addAll(this.getCeremonySpells());
		vec.addAll(this.getLandforms());
		vec.addAll(this.getSummoners());
		return vec;
	}
	// 役割 : カードを辞書順にソートする
	// 返値 : 返値1 : void
	public void sortCard(){
		// Each step replaces one Vector with a sorted copy from which elements that compare equal
		// have been dropped. The renderers rely on this so that cards sharing a name sit next to
		// each other when they count copies.
		this.sortUnit();
		this.sortItem();
		this.sortBattleSpell();
		this.sortCeremonySpell();
		this.sortLandform();
		this.sortSummoner();
	}
	// 役割 : ユニットを辞書順にソートする
	// 返値 : 返値1 : void
	public void sortUnit() {
		// ソートは重複を取り除く(Set系インターフェースのTreeSetを使うと重複を取り除ける)
		TreeSet set = new TreeSet();
		// TreeSet uses natural ordering, so every Unit must be comparable to every other one or
		// ClassCastException is thrown, and a null element throws NullPointerException. An element
		// whose compareTo returns 0 against one already added is discarded, so [B, A, B] where the
		// two B cards compare equal becomes [A, B].
		for(int i=0; i<units.size(); i++){
			set.add(units.elementAt(i));
		}
		// コレクションを再設定する
		Vector sortdUnits = new Vector();
		sortdUnits.addAll(set);
		// Assigning a new Vector, rather than clearing and refilling the old one, means Vectors
		// obtained earlier from getUnits keep their old contents.
		this.units = sortdUnits;
	}
	// 役割 : アイテムを辞書順にソートする
	// 返値 : 返値1 : void
	public void sortItem() {
		// ソートは重複を取り除く(Set系インターフェースのTreeSetを使うと重複を取り除ける)
		TreeSet set = new TreeSet();
		// Consumables and equipment go into one TreeSet, so their compareTo must accept items of
		// the other subtype; items that compare equal are merged across subtypes.
		for(int i=0; i<items.size(); i++){
			set.add(items.elementAt(i));
		}
		// コレクションを再設定する
		Vector sortdItems = new Vector();
		sortdItems.addAll(set);
		// The replacement Vector holds both subtypes in one sorted order, which is the order the
		// renderers and toStringMCML see.
		this.items = sortdItems;
	}
	// 役割 : 戦闘魔法を辞書順にソートする
	// 返値 : 返値1 : void
	public void sortBattleSpell() {
		// ソートは重複を取り除く(Set系インターフェースのTreeSetを使うと重複を取り除ける)
		TreeSet set = new TreeSet();
		// Same dedupe-and-sort as sortUnit, applied to battle spells.
		for(int i=0; i<battleSpells.size(); i++){
			set.add(battleSpells.elementAt(i));
		}
		// コレクションを再設定する
		Vector sortdSpells = new Vector();
		sortdSpells.addAll(set);
		// A Vector taken from getBattleSpells before this call no longer reflects the collection.
		this.battleSpells = sortdSpells;
	}
	// 役割 : 儀式魔法を辞書順にソートする
	// 返値 : 返値1 : void
	public void sortCeremonySpell() {
		// ソートは重複を取り除く(Set系インターフェースのTreeSetを使うと重複を取り除ける)
		TreeSet set = new TreeSet();
		// Ceremony spells must be mutually comparable for TreeSet, and equal-comparing ones are
		// dropped.
		for(int i=0; i<ceremonySpells.size(); i++){
			set.add(ceremonySpells.elementAt(i));
		}
		// コレクションを再設定する
		Vector sortdSpells = new Vector();
		sortdSpells.addAll(set);
		this.ceremonySpells = sortdSpells;
	}
	// 役割 : 地形魔法を辞書順にソートする
	// 返値 : 返値1 : void
	public void sortLandform() {
		// ソートは重複を取り除く(Set系インターフェースのTreeSetを使うと重複を取り除ける)
		TreeSet set = new TreeSet();
		// Landforms are sorted and deduplicated by their compareTo in the same way.
		for(int i=0; i<landforms.size(); i++){
			set.add(landforms.elementAt(i));
		}
		// コレクションを再設定する
		Vector sortdLandforms = new Vector();
		sortdLandforms.addAll(set);
		this.landforms = sortdLandforms;
	}
	// 役割 : 召喚術師カードを辞書順にソートする
	// 返値 : 返値1 : void
	public void sortSummoner() {
		// ソートは重複を取り除く(Set系インターフェースのTreeSetを使うと重複を取り除ける)
		TreeSet set = new TreeSet();
		// Summoners are sorted even though no HTML renderer lists them.
		for(int i=0; i<summoners.size(); i++){
			set.add(summoners.elementAt(i));
		}
		// コレクションを再設定する
		Vector sortdSummoners = new Vector();
		sortdSummoners.addAll(set);
		// The field now points at the new sorted Vector.
		this.summoners = sortdSummoners;
	}
	// 役割 : カードの詳細枚数の取得
	// 返値 : 返値1 : int「0」ユニット数
	//				  「1」装備品数
	//				  「2」消耗品数
	//				  「3」戦闘スペルカード数
	//				  「4」儀式スペルカード数
	//				  「5」地形カード数
	//				  「6」召喚術師カード数
	//				  「7」全体枚数
	public int[] getCardNums(){
		// Slots 1 and 2 are counted by subtype, while the other slots are plain sizes. An item
		// that is neither EquipmentItem nor ConsumeItem falls in no slot, so nums[7] can be less
		// than getCards().size(). For example, 3 units, 2 equipment, 1 consumable and 4 battle
		// spells give {3, 2, 1, 4, 0, 0, 0, 10}.
		int[] nums = new int[8];
		nums[0] =  this.units.size();
		nums[1] =  0;
		nums[2] =  0;
		for(int i=0; i<this.items.size(); i++){
			Item item = (Item)items.elementAt(i);
			// EquipmentItem is tested first, so an item that is both is counted only as equipment.
			if(item instanceof EquipmentItem){
				nums[1]++;
			}else if(item instanceof ConsumeItem){
				nums[2]++;
			}
		}
		nums[3] =  this.battleSpells.size();
		nums[4] =  this.ceremonySpells.size();
		nums[5] =  this.landforms.size();
		nums[6] =  this.summoners.size();
		
		// The total is summed from the seven slots rather than taken from getCards, so it leaves
		// out any item of neither subtype.
		nums[7] = nums[0]+nums[1]+nums[2]+nums[3]+nums[4]+nums[5]+nums[6];
		
		return nums;
	}
	// 役割 : MCMLの読み込み
	// 返値 : 返値1 : void
	public void loadMCML(Element root) {
		// Summoner elements are fetched before the unit loop because their count sets how many
		// unit elements are read. getElementsByTagName returns every descendant with that name in
		// document order.
		NodeList summonerNodeList = root.getElementsByTagName(MCML_TAG_SUMMONER);
		// ユニット
		NodeList unitNodeList = root.getElementsByTagName(MCML_TAG_UNIT);
		// Only the first (unit tags minus summoner tags) ユニット elements in document order become
		// Unit objects. With 10 unit tags and 2 summoner tags, indices 0 to 7 are read; if there
		// are more summoner tags than unit tags the bound is negative and no unit is read.
		for(int i=0; i<unitNodeList.getLength() - summonerNodeList.getLength(); i++ ){
			Element unitElement = (Element)unitNodeList.item(i);
			// Each element gets a fresh Unit filled by its own loadMCML. Cards are appended, so
			// loading twice adds a second set of cards rather than replacing the first.
			Unit unit = new Unit();
			unit.loadMCML(unitElement);
			this.addUnit(unit);
		}
		// アイテム
		NodeList itemNodeList = root.getElementsByTagName(MCML_TAG_ITEM);
		for(int i=0; i<itemNodeList.getLength(); i++ ){
			Element itemElement = (Element)itemNodeList.item(i);
			// The kind is the value of the first node in the element's attribute map, whatever
			// that attribute is called. An item element with no attributes makes item(0) return
			// null and throws NullPointerException.
			String kind = itemElement.getAttributes().item(0).getNodeValue();
			// The matching kind constant is recorded on the item, which toStringMCML later reads
			// to choose the attribute value; a kind matching neither constant skips the element
			// without error.
			if(kind.equals(MCML_TAG_CONSUME)){
				ConsumeItem consumeItem = new ConsumeItem();
				consumeItem.setItemKind(MCML_TAG_CONSUME);
				consumeItem.loadMCML(itemElement);
				this.addItem(consumeItem);
			}
			// These are two separate ifs, but a kind string equals at most one of the two
			// constants, so at most one item is created per element.
			if(kind.equals(MCML_TAG_EQUIPMENT)){
				EquipmentItem equipmentItem = new EquipmentItem();
				equipmentItem.setItemKind(MCML_TAG_EQUIPMENT);
				equipmentItem.loadMCML(itemElement);
				this.addItem(equipmentItem);
			}
		}
		// 戦闘スペル
		NodeList bsNodeList = root.getElementsByTagName(MCML_TAG_BATTLESPELL);
		for(int i=0; i<bsNodeList.getLength(); i++ ){
			Element bsElement = (Element)bsNodeList.item(i);
			
			// Battle spells, ceremony spells and landforms are read without any count adjustment:
			// every matching element, in document order.
			BattleSpell bs = new BattleSpell();
			bs.loadMCML(bsElement);
			this.addBattleSpell(bs);
		}
		// 儀式スペル
		NodeList csNodeList = root.getElementsByTagName(MCML_TAG_CEREMONYSPELL);
		for(int i=0; i<csNodeList.getLength(); i++ ){
			Element csElement = (Element)csNodeList.item(i);
			
			CeremonySpell cs = new CeremonySpell();
			cs.loadMCML(csElement);
			this.addCeremonySpell(cs);
		}

		// 地形
		NodeList landformNodeList = root.getElementsByTagName(MCML_TAG_LANDFORM);
		for(int i=0; i<landformNodeList.getLength(); i++ ){
			Element landformElement = (Element)landformNodeList.item(i);
			
			Landform landform = new Landform();
			landform.loadMCML(landformElement);
			this.addLandform(landform);
		}
		
		// 召喚術師
		for(int i=0; i<summonerNodeList.getLength(); i++ ){
			Element summonerElement = (Element)summonerNodeList.item(i);
			
			Summoner summoner = new Summoner();
			summoner.loadMCML(summonerElement);
			this.addSummoner(summoner);
		}
		
	
	}
	// 役割 : カードのコレクションをMCML形式の文字列に変換する
	// 返値 : 返値1 : String			コレクションをMCML形式にした文字列 
	public String toStringMCML() {
		// Builds only the inner elements: each card is wrapped in its kind's tag, indented two
		// spaces, with no root element or declaration. The kinds come out in the same order
		// loadMCML reads them, and each card supplies its own inner markup through toStringMCML.
		String returnStr = new String();
		// ユニット
		for(int i=0; i<units.size(); i++){
			Unit unit = (Unit)units.elementAt(i);
			// Units are written in current Vector order, which is sorted only if a sort ran
			// earlier.
			returnStr += "  <"+MCML_TAG_UNIT+">\n";
				returnStr += unit.toStringMCML();
			returnStr += "  </"+MCML_TAG_UNIT+">\n";
		}
		for(int i=0; i<items.size(); i++){
			Item item = (Item)items.elementAt(i);
			// The attribute value comes from getItemKind, not from the runtime subtype. An item
			// whose kind matches neither constant writes nothing, and a null kind throws
			// NullPointerException.
			if(item.getItemKind().equals(MCML_TAG_CONSUME)){
			returnStr += "  <"+MCML_TAG_ITEM+" "+MCML_TAG_KIND+"=\""+MCML_TAG_CONSUME+"\">\n";
				returnStr += item.toStringMCML();
			returnStr += "  </"+MCML_TAG_ITEM+">\n";
			}
			// Each item is tested against both constants, but its kind can equal at most one, so
			// each item is written at most once.
			if(item.getItemKind().equals(MCML_TAG_EQUIPMENT)){
			returnStr += "  <"+MCML_TAG_ITEM+" "+MCML_TAG_KIND+"=\""+MCML_TAG_EQUIPMENT+"\">\n";
				returnStr += item.toStringMCML();
			returnStr += "  </"+MCML_TAG_ITEM+">\n";
			}
		}
		// 戦闘スペル
		for(int i=0; i<battleSpells.size(); i++){
			BattleSpell bs = (BattleSpell)battleSpells.elementAt(i);
			returnStr += "  <"+MCML_TAG_BATTLESPELL+">\n";
				returnStr += bs.toStringMCML();
			returnStr += "  </"+MCML_TAG_BATTLESPELL+">\n";
		}
		// 儀式スペル
		for(int i=0; i<ceremonySpells.size(); i++){
			CeremonySpell cs = (CeremonySpell)ceremonySpells.elementAt(i);
			returnStr += "  <"+MCML_TAG_CEREMONYSPELL+">\n";
				returnStr += cs.toStringMCML();
			returnStr += "  </"+MCML_TAG_CEREMONYSPELL+">\n";
		}
		// 地形
		for(int i=0; i<landforms.size(); i++){
			Landform lf = (Landform)landforms.elementAt(i);
			returnStr += "  <"+MCML_TAG_LANDFORM+">\n";
				returnStr += lf.toStringMCML();
			returnStr += "  </"+MCML_TAG_LANDFORM+">\n";
		}
		// 召喚術師
		for(int i=0; i<summoners.size(); i++){
			// Summoners are written last, matching the reading order in loadMCML.
			Summoner sm = (Summoner)summoners.elementAt(i);
			returnStr += "  <"+MCML_TAG_SUMMONER+">\n";
				returnStr += sm.toStringMCML();
			returnStr += "  </"+MCML_TAG_SUMMONER+">\n";
		}
		
		// An empty collection yields an empty string.
		return returnStr;
	}
	// 役割 : カードのコレクションをHTML形式の文字列に変換する
	// 返値 : 返値1 : String			コレクションをHTML形式にした文字列 
	public String toStringHTML(){
		sortCard(); // 枚数は隣り合う同名カードで数えるので、先にソートする
		String returnStr = new String();

		// 種別毎のカラム数
		int columnNum = 3;
		// デッキ名表示
		returnStr += "    <DIV ALIGN=\"CENTER\">\n";
		// Fixed 600-pixel table with columnNum columns; header and spacer rows span all columns,
		// and the deck name is literal text.
		returnStr += "      <TABLE  border=\"0\" cellpadding=\"2\" cellspacing=\"2\" width=\"600\">\n";
		returnStr += "        <TR>\n";
		returnStr += "          <TD colspan="+columnNum+" class=\"tb2\"><DIV ALIGN=\"CENTER\">■ デック名 ■</DIV></TD>\n";
		returnStr += "        </TR>\n";
		returnStr += "        <TR height=\"10\">\n";
		returnStr += "          <TD colspan="+columnNum+"> </TD>\n";
		returnStr += "        </TR>\n";

		// ユニット
		if (units.size() != 0) {
			// The header shows units.size(), the total number of copies after sortCard, while the
			// cells below show one entry per distinct name.
			returnStr += "        <TR>\n";
			returnStr += "          <TD colspan=" + columnNum + " class=\"title\">ユニット・カード " + units.size()
					+ "枚</TD>\n";
			returnStr += "        </TR>\n";

			// カード名により重複をなくしてソート
			TreeSet set = new TreeSet();
			// The TreeSet of names only supplies the number of distinct names, which fixes how
			// many cells are emitted; the names shown are read back from units, not from this set.
			for (int i = 0; i < units.size(); i++) {
				set.add(((Unit) units.elementAt(i)).getCardName());
			}
			// コレクションを再設定する
			Vector sortdUnits = new Vector();
			sortdUnits.addAll(set);

			// ユニットのカードを単語の辞書順の自動ソートにより表示
			String targetCardName;
			// typesOfCard is a cursor into units that moves past one run of same-named cards per
			// cell. For units in order [A, A, B], cell 0 counts A twice and leaves the cursor at
			// 2; cell 1 counts B once and leaves it at 3. Cards sharing a name must be adjacent in
			// units for each run to be counted whole.
			int typesOfCard = 0;
			for (int i = 0; i < sortdUnits.size(); i++) {
				// A row opens when i is a multiple of columnNum and closes when i % columnNum
				// equals columnNum - 1, so with 3 columns cells 0 to 2 share the first row and
				// cells 3 to 5 the second.
				if (i % columnNum == 0) {
					returnStr += "        <TR>\n";
				}
				int sameCardNum = 0;
				// The run's name is read at the cursor, which is the first card not yet counted.
				targetCardName = ((Unit) units.elementAt(typesOfCard)).getCardName();
				// The bound test comes before elementAt, so the final run stops at the end of the
				// Vector instead of reading past it.
				while (typesOfCard < units.size()
						&& targetCardName.equals(((Unit) units.elementAt(typesOfCard)).getCardName())) {
					sameCardNum++;
					typesOfCard++;
				}
				// typesOfCard - 1 is the last card of the run just counted; its name equals
				// targetCardName, and its attribute picks the cell's class.
				Unit unit = (Unit) units.elementAt(typesOfCard - 1);
				String attr = "";
				// The whole attribute string must equal one of the six single symbols to get a
				// two-letter class; a combined or null attribute leaves the class empty.
				if ("火".equals(unit.getAttribute())) {
					attr = "hi";
				} else if ("水".equals(unit.getAttribute())) {
					attr = "mi";
				} else if ("土".equals(unit.getAttribute())) {
					attr = "tu";
				} else if ("風".equals(unit.getAttribute())) {
					attr = "ka";
				} else if ("聖".equals(unit.getAttribute())) {
					attr = "se";
				} else if ("魔".equals(unit.getAttribute())) {
					attr = "ma";
				}
				// The cell shows the name, a full-width asterisk and the copy count, so a card
				// with three copies ends in ＊3.
				returnStr += "          <TD class=\"" + attr + "\">" + unit.getCardName() + "＊" + sameCardNum
						+ "</TD>\n";
				if (i % columnNum == columnNum - 1) {
					returnStr += "        </TR>\n";
				}
			}
			// Pads the last row with (columnNum - 1) - (n - 1) % columnNum empty cells for n
			// distinct names. With 3 columns, 4 names give 2 pads, 5 give 1 and 3 give 0. The row
			// is closed after the final pad, because the main loop only closed full rows.
			for (int i = 0; i < (columnNum - 1) - (sortdUnits.size() - 1) % columnNum; i++) {
				returnStr += "          <TD> </TD>\n";
				if (i == (columnNum - 1) - (sortdUnits.size() - 1) % columnNum - 1) {
					returnStr += "        </TR>\n";
				}
			}
			// A five-pixel spacer row separates this section from the next.
			returnStr += "        <TR height=\"5\">\n";
			returnStr += "          <TD colspan="+columnNum+"> </TD>\n";
			returnStr += "        </TR>\n";
		}

		// アイテム
		if (items.size() != 0) {
			// Items of both subtypes share one section and are grouped only by name.
			returnStr += "        <TR>\n";
			returnStr += "          <TD colspan=" + columnNum + " class=\"title\">アイテム・カード " + items.size()
					+ "枚</TD>\n";
			returnStr += "        </TR>\n";
			// カード名により重複をなくしてソート
			TreeSet set = new TreeSet();
			for (int i = 0; i < items.size(); i++) {
				set.add(((Item) items.elementAt(i)).getCardName());
			}
			// コレクションを再設定する
			Vector sortdItems = new Vector();
			sortdItems.addAll(set);
			String targetCardName;
			int typesOfCard = 0;
			for (int i = 0; i < sortdItems.size(); i++) {
				if (i % columnNum == 0) {
					returnStr += "        <TR>\n";
				}
				int sameCardNum = 0;
				targetCardName = ((Item) items.elementAt(typesOfCard)).getCardName();
				while (typesOfCard < items.size()
						&& targetCardName.equals(((Item) items.elementAt(typesOfCard)).getCardName())) {
					sameCardNum++;
					typesOfCard++;
				}
				Item item = (Item) items.elementAt(typesOfCard - 1);
				// Every item cell gets the same it class; no attribute mapping is applied to
				// items.
				returnStr += "          <TD class=\"it\">" + item.getCardName() + "＊" + sameCardNum + "</TD>\n";
				if (i % columnNum == columnNum - 1) {
					returnStr += "        </TR>\n";
				}
			}
			// Same padding formula as the unit section, driven by the number of distinct item
			// names.
			for (int i = 0; i < (columnNum - 1) - (sortdItems.size() - 1) % columnNum; i++) {
				returnStr += "          <TD> </TD>\n";
				if (i == (columnNum - 1) - (sortdItems.size() - 1) % columnNum - 1) {
					returnStr += "        </TR>\n";
				}
			}
			returnStr += "        <TR height=\"5\">\n";
			returnStr += "          <TD colspan="+columnNum+"> </TD>\n";
			returnStr += "        </TR>\n";
		}

		// 戦闘スペル
		if (battleSpells.size() != 0) {
			returnStr += "        <TR>\n";
			// Battle spells follow the unit pattern, including the attribute-to-class mapping.
			returnStr += "          <TD colspan=" + columnNum + " class=\"title\">戦闘スペル・カード " + battleSpells.size()
					+ "枚</TD>\n";
			returnStr += "        </TR>\n";
			// カード名により重複をなくしてソート
			TreeSet set = new TreeSet();
			for (int i = 0; i < battleSpells.size(); i++) {
				set.add(((BattleSpell) battleSpells.elementAt(i)).getCardName());
			}
			// コレクションを再設定する
			Vector sortdBattleSpells = new Vector();
			sortdBattleSpells.addAll(set);
			
			String targetCardName;
			int typesOfCard = 0;
			for (int i = 0; i < sortdBattleSpells.size(); i++) {
				if (i % columnNum == 0) {
					returnStr += "        <TR>\n";
				}
				int sameCardNum = 0;
				targetCardName = ((BattleSpell) battleSpells.elementAt(typesOfCard)).getCardName();
				while (typesOfCard < battleSpells.size()
						&& targetCardName.equals(((BattleSpell) battleSpells.elementAt(typesOfCard)).getCardName())) {
					sameCardNum++;
					typesOfCard++;
				}
				// The attribute comes from the last spell of the run, so same-named spells are
				// assumed to share it.
				BattleSpell battleSpell = (BattleSpell) battleSpells.elementAt(typesOfCard - 1);
				String attr = "";
				if ("火".equals(battleSpell.getAttribute())) {
					attr = "hi";
				} else if ("水".equals(battleSpell.getAttribute())) {
					attr = "mi";
				} else if ("土".equals(battleSpell.getAttribute())) {
					attr = "tu";
				} else if ("風".equals(battleSpell.getAttribute())) {
					attr = "ka";
				} else if ("聖".equals(battleSpell.getAttribute())) {
					attr = "se";
				} else if ("魔".equals(battleSpell.getAttribute())) {
					attr = "ma";
				}
				returnStr += "          <TD class=\"" + attr + "\">" + battleSpell.getCardName() + "＊" + sameCardNum
						+ "</TD>\n";
				if (i % columnNum == columnNum - 1) {
					returnStr += "        </TR>\n";
				}
			}
			// Pads the final battle-spell row the same way as the unit section.
			for (int i = 0; i < (columnNum - 1) - (sortdBattleSpells.size() - 1) % columnNum; i++) {
				returnStr += "          <TD> </TD>\n";
				if (i == (columnNum - 1) - (sortdBattleSpells.size() - 1) % columnNum - 1) {
					returnStr += "        </TR>\n";
				}
			}
			returnStr += "        <TR height=\"5\">\n";
			returnStr += "          <TD colspan="+columnNum+"> </TD>\n";
			returnStr += "        </TR>\n";
		}
		// 儀式スペル
		if (ceremonySpells.size() != 0) {
			// Ceremony spells get a fixed gi class and no attribute mapping.
			returnStr += "        <TR>\n";
			returnStr += "          <TD colspan=" + columnNum + " class=\"title\">儀式スペル・カード " + ceremonySpells.size()
					+ "枚</TD>\n";
			returnStr += "        </TR>\n";
			// カード名により重複をなくしてソート
			TreeSet set = new TreeSet();
			for (int i = 0; i < ceremonySpells.size(); i++) {
				set.add(((CeremonySpell) ceremonySpells.elementAt(i)).getCardName());
			}
			// コレクションを再設定する
			Vector sortdCeremonySpells = new Vector();
			sortdCeremonySpells.addAll(set);
			String targetCardName;
			int typesOfCard = 0;
			for (int i = 0; i < sortdCeremonySpells.size(); i++) {
				if (i % columnNum == 0) {
					returnStr += "        <TR>\n";
				}
				int sameCardNum = 0;
				targetCardName = ((CeremonySpell) ceremonySpells.elementAt(typesOfCard)).getCardName();
				while (typesOfCard < ceremonySpells.size()
						&& targetCardName.equals(((CeremonySpell) ceremonySpells.elementAt(typesOfCard)).getCardName())) {
					sameCardNum++;
					typesOfCard++;
				}
				CeremonySpell ceremonySpell = (CeremonySpell) ceremonySpells.elementAt(typesOfCard - 1);
				// Copy count per distinct name, taken from the run length.
				returnStr += "          <TD class=\"gi\">" + ceremonySpell.getCardName() + "＊" + sameCardNum
						+ "</TD>\n";
				if (i % columnNum == columnNum - 1) {
					returnStr += "        </TR>\n";
				}
			}
			for (int i = 0; i < (columnNum - 1) - (sortdCeremonySpells.size() - 1) % columnNum; i++) {
				returnStr += "          <TD> </TD>\n";
				if (i == (columnNum - 1) - (sortdCeremonySpells.size() - 1) % columnNum - 1) {
					returnStr += "        </TR>\n";
				}
			}
			returnStr += "        <TR height=\"5\">\n";
			returnStr += "          <TD colspan="+columnNum+"> </TD>\n";
			returnStr += "        </TR>\n";
		}

		// 地形
		if (landforms.size() != 0) {
			// Landforms use the fixed ti class; their section comes last before the closing rows.
			returnStr += "        <TR>\n";
			returnStr += "          <TD colspan=" + columnNum + " class=\"title\">地形・カード " + landforms.size()
					+ "枚</TD>\n";
			returnStr += "        </TR>\n";
			// カード名により重複をなくしてソート
			TreeSet set = new TreeSet();
			for (int i = 0; i < landforms.size(); i++) {
				set.add(((Landform) landforms.elementAt(i)).getCardName());
			}
			// コレクションを再設定する
			Vector sortdLandforms = new Vector();
			sortdLandforms.addAll(set);
			String targetCardName;
			int typesOfCard = 0;
			for (int i = 0; i < sortdLandforms.size(); i++) {
				if (i % columnNum == 0) {
					returnStr += "        <TR>\n";
				}
				int sameCardNum = 0;
				targetCardName = ((Landform) landforms.elementAt(typesOfCard)).getCardName();
				while (typesOfCard < landforms.size()
						&& targetCardName.equals(((Landform) landforms.elementAt(typesOfCard)).getCardName())) {
					sameCardNum++;
					typesOfCard++;
				}
				Landform landform = (Landform) landforms.elementAt(typesOfCard - 1);
				// The name and count are joined with a full-width asterisk as in the other
				// sections.
				returnStr += "          <TD class=\"ti\">" + landform.getCardName() + "＊" + sameCardNum + "</TD>\n";
				if (i % columnNum == columnNum - 1) {
					returnStr += "        </TR>\n";
				}
			}
			for (int i = 0; i < (columnNum - 1) - (sortdLandforms.size() - 1) % columnNum; i++) {
				returnStr += "          <TD> </TD>\n";
				if (i == (columnNum - 1) - (sortdLandforms.size() - 1) % columnNum - 1) {
					returnStr += "        </TR>\n";
				}
			}
			returnStr += "        <TR height=\"5\">\n";
			returnStr += "          <TD colspan="+columnNum+"> </TD>\n";
			returnStr += "        </TR>\n";
		}
		// 締め
		returnStr += "        <TR height=\"5\">\n";
		returnStr += "          <TD colspan="+columnNum+"> </TD>\n";
		returnStr += "        </TR>\n";
		returnStr += "        <TR height=\"5\">\n";
		returnStr += "          <TD colspan="+columnNum+"  class=\"kom\">ここにコメントを記述。</TD>\n";
		returnStr += "        </TR>\n";
		returnStr += "      </TABLE>\n";
		returnStr += "    </DIV>\n";
		return returnStr;
	}
	// 役割 : カードのコレクションをHTML形式で表形式にするための文字列に変換する
	// 返値 : 返値1 : String			コレクションをHTML形式にした文字列 
	public String toStringHTMLKATARI(){
		sortCard(); // 枚数は隣り合う同名カードで数えるので、先にソートする
		String returnStr = new String();

		// デッキ名表示
		returnStr += "    <DIV ALIGN=\"CENTER\">\n";
		// Each kind gets a header row showing its total copies, followed by one row per distinct
		// name with its count and a placeholder explanation.
		returnStr += "      <font class=\"title\">デック名</font>\n";
		
		// A three-column table: name, count, explanation.
		returnStr += "      <TABLE border=0 cellspacing=2 cellpadding=2 width=800 bgcolor=\"#000080\">\n";
		
		returnStr += "        <TR>\n";
		returnStr += "         <TD class=\"title\" width=200>カード名</TD>\n";
		returnStr += "         <TD class=\"title\" width=50>数</TD>\n";
		returnStr += "         <TD class=\"title\">個々の解説</TD>\n";
		returnStr += "        </TR>\n";

		// ユニット
		if (units.size() != 0) {
			returnStr += "        <TR>\n";
			returnStr += "         <TD class=\"unitb\">ユニット</TD>\n";
			// This count is the Vector size after sortCard, the total number of cards of the kind,
			// not the number of distinct names.
			returnStr += "         <TD class=\"unitb\">×" + units.size() + "</TD>\n";
			returnStr += "         <TD class=\"unitb\">L： (即時可：　不可：)</TD>\n";
			returnStr += "        </TR>\n";


			// カード名により重複をなくしてソート
			TreeSet set = new TreeSet();
			for (int i = 0; i < units.size(); i++) {
				set.add(((Unit) units.elementAt(i)).getCardName());
			}
			// コレクションを再設定する
			Vector sortdUnits = new Vector();
			sortdUnits.addAll(set);

			// ユニットのカードを単語の辞書順の自動ソートにより表示
			String targetCardName;
			int typesOfCard = 0;
			for (int i = 0; i < sortdUnits.size(); i++) {
				int sameCardNum = 0;
				// Same run-counting cursor as in toStringHTML, but each distinct name gets its own
				// row, so no column arithmetic or padding is needed.
				targetCardName = ((Unit) units.elementAt(typesOfCard)).getCardName();
				while (typesOfCard < units.size()
						&& targetCardName.equals(((Unit) units.elementAt(typesOfCard)).getCardName())) {
					sameCardNum++;
					typesOfCard++;
				}
				// The last card of the run supplies the name shown.
				Unit unit = (Unit) units.elementAt(typesOfCard - 1);
					
				returnStr += "        <TR>\n";
			
				returnStr += "          <TD class=\"unit\">" + unit.getCardName() +"</TD>\n";
				
				returnStr += "          <TD class=\"unit\">×" + sameCardNum+ "</TD>\n";
				returnStr += "          <TD class=\"unit\">解説</TD>\n";
					
				returnStr += "        </TR>\n";

			}
		}
		// アイテム
		if (items.size() != 0) {
			returnStr += "        <TR>\n";
			returnStr += "         <TD class=\"itemb\">アイテム</TD>\n";
			returnStr += "         <TD class=\"itemb\">×" + items.size() + "</TD>\n";
			returnStr += "         <TD class=\"itemb\">解説</TD>\n";
			returnStr += "        </TR>\n";

			// カード名により重複をなくしてソート
			TreeSet set = new TreeSet();
			for (int i = 0; i < items.size(); i++) {
				set.add(((Item) items.elementAt(i)).getCardName());
			}
			// コレクションを再設定する
			Vector sortdItems = new Vector();
			sortdItems.addAll(set);
			String targetCardName;
			int typesOfCard = 0;
			for (int i = 0; i < sortdItems.size(); i++) {
				int sameCardNum = 0;
				targetCardName = ((Item) items.elementAt(typesOfCard)).getCardName();
				while (typesOfCard < items.size()
						&& targetCardName.equals(((Item) items.elementAt(typesOfCard)).getCardName())) {
					sameCardNum++;
					typesOfCard++;
				}
				Item item = (Item) items.elementAt(typesOfCard - 1);

				returnStr += "        <TR>\n";
				returnStr += "          <TD class=\"item\">" + item.getCardName() + "</TD>\n";
				
				returnStr += "          <TD class=\"item\">×" + sameCardNum + "</TD>\n";
				returnStr += "          <TD class=\"item\">解説</TD>\n";
				returnStr += "        </TR>\n";
			
			}
		}

		// 戦闘スペル
		if (battleSpells.size() != 0) {
			returnStr += "        <TR>\n";
			returnStr += "         <TD class=\"spellb\">戦闘スペル</TD>\n";
			returnStr += "         <TD class=\"spellb\">×" + battleSpells.size() + "</TD>\n";
			returnStr += "         <TD class=\"spellb\">解説</TD>\n";
			returnStr += "        </TR>\n";
			// カード名により重複をなくしてソート
			TreeSet set = new TreeSet();
			for (int i = 0; i < battleSpells.size(); i++) {
				set.add(((BattleSpell) battleSpells.elementAt(i)).getCardName());
			}
			// コレクションを再設定する
			Vector sortdBattleSpells = new Vector();
			sortdBattleSpells.addAll(set);

			String targetCardName;
			int typesOfCard = 0;
			for (int i = 0; i < sortdBattleSpells.size(); i++) {
				int sameCardNum = 0;
				targetCardName = ((BattleSpell) battleSpells.elementAt(typesOfCard)).getCardName();
				while (typesOfCard < battleSpells.size()
						&& targetCardName.equals(((BattleSpell) battleSpells.elementAt(typesOfCard)).getCardName())) {
					sameCardNum++;
					typesOfCard++;
				}
				BattleSpell battleSpell = (BattleSpell) battleSpells.elementAt(typesOfCard - 1);

				returnStr += "        <TR>\n";
				returnStr += "          <TD class=\"spell\">" + battleSpell.getCardName() + "</TD>\n";
				
				returnStr += "          <TD class=\"spell\">×" + sameCardNum + "</TD>\n";
				returnStr += "          <TD class=\"spell\">解説</TD>\n";
				returnStr += "        </TR>\n";
				
			}
		}

		// 地形
		if (landforms.size() != 0) {
			// Here landforms are listed before ceremony spells, unlike the kind order used by
			// toStringHTML and toStringMCML.
			returnStr += "        <TR>\n";
			returnStr += "         <TD class=\"tikeib\">地形</TD>\n";
			returnStr += "         <TD class=\"tikeib\">×" + landforms.size() + "</TD>\n";
			returnStr += "         <TD class=\"tikeib\">解説</TD>\n";

			returnStr += "        </TR>\n";
			// カード名により重複をなくしてソート
			TreeSet set = new TreeSet();
			for (int i = 0; i < landforms.size(); i++) {
				set.add(((Landform) landforms.elementAt(i)).getCardName());
			}
			// コレクションを再設定する
			Vector sortdLandforms = new Vector();
			sortdLandforms.addAll(set);

			String targetCardName;
			int typesOfCard = 0;
			for (int i = 0; i < sortdLandforms.size(); i++) {
				int sameCardNum = 0;
				targetCardName = ((Landform) landforms.elementAt(typesOfCard)).getCardName();
				while (typesOfCard < landforms.size()
						&& targetCardName.equals(((Landform) landforms.elementAt(typesOfCard)).getCardName())) {
					sameCardNum++;
					typesOfCard++;
				}
				Landform landform = (Landform) landforms.elementAt(typesOfCard - 1);
				
				returnStr += "        <TR>\n";
				returnStr += "          <TD class=\"tikei\">" + landform.getCardName()  + "</TD>\n";
				returnStr += "          <TD class=\"tikei\">" + "×" + sameCardNum  +  "</TD>\n";
				returnStr += "          <TD class=\"tikei\">" + "解説"  +  "</TD>\n";
				
				returnStr += "        </TR>\n";
				
			}
		}
		// 儀式スペル
		if (ceremonySpells.size() != 0) {
			returnStr += "        <TR>\n";
			returnStr += "         <TD class=\"gisikib\">儀式スペル</TD>\n";
			returnStr += "         <TD class=\"gisikib\">×" + ceremonySpells.size() + "</TD>\n";
			returnStr += "         <TD class=\"gisikib\">解説</TD>\n";
			returnStr += "        </TR>\n";
			// カード名により重複をなくしてソート
			TreeSet set = new TreeSet();
			for (int i = 0; i < ceremonySpells.size(); i++) {
				set.add(((CeremonySpell) ceremonySpells.elementAt(i)).getCardName());
			}
			// コレクションを再設定する
			Vector sortdCeremonySpells = new Vector();
			sortdCeremonySpells.addAll(set);
			String targetCardName;
			int typesOfCard = 0;
			for (int i = 0; i < sortdCeremonySpells.size(); i++) {
				int sameCardNum = 0;
				targetCardName = ((CeremonySpell) ceremonySpells.elementAt(typesOfCard)).getCardName();
				while (typesOfCard < ceremonySpells.size()
						&& targetCardName.equals(((CeremonySpell) ceremonySpells.elementAt(typesOfCard)).getCardName())) {
					sameCardNum++;
					typesOfCard++;
				}
				CeremonySpell ceremonySpell = (CeremonySpell) ceremonySpells.elementAt(typesOfCard - 1);
				returnStr += "        <TR>\n";
				returnStr += "          <TD class=\"gisiki\">" + ceremonySpell.getCardName() + "</TD>\n";
				returnStr += "          <TD class=\"gisiki\">×" + sameCardNum + "</TD>\n";
				returnStr += "          <TD class=\"gisiki\">解説</TD>\n";
				
				returnStr += "        </TR>\n";
			
			}
		}
		// 締め
		returnStr += "      </TABLE>\n";
		returnStr += "    </DIV>\n";
		return returnStr;
	}
	// 役割 : カードのコレクションをHTML形式で表形式にするための文字列に変換する(ネオ)
	// 返値 : 返値1 : String			コレクションをHTML形式にした文字列 
	public String toStringHTMLNewKATARI(){
		sortCard(); // 枚数は隣り合う同名カードで数えるので、先にソートする
		String returnStr = new String();

		// デッキ名表示
		returnStr += "    <DIV ALIGN=\"CENTER\">\n";

		
		// A title block of literal text and font faces comes before the same three-column table as
		// in toStringHTMLKATARI.
		returnStr += "      <DIV align=center>&nbsp;</DIV>\n";
		returnStr += "      <DIV align=center><STRONG><FONT size=7>◆<FONT face=\"ＭＳ 明朝\">戦力紹介</FONT>◆</FONT></STRONG></DIV>\n";
		returnStr += "      <DIV align=center><STRONG><FONT face=\"ＭＳ ゴシック\" color=#ffffff size=5>～デック名～</FONT></STRONG></DIV>\n";
		// The subtitle line is literal text, not derived from the collection.
		returnStr += "      <DIV align=center><STRONG><FONT face=\"ＭＳ ゴシック\" color=#c0c0c0>ノーマルSデック</FONT></STRONG></DIV>\n";
		returnStr += "      <DIV align=center>&nbsp;</DIV>\n";

		
		returnStr += "      <TABLE border=0 cellspacing=2 cellpadding=2 width=800 bgcolor=\"#000080\">\n";
		
		returnStr += "        <TR>\n";
		returnStr += "         <TD class=\"title\" width=200>カード名</TD>\n";
		returnStr += "         <TD class=\"title\" width=50>数</TD>\n";
		returnStr += "         <TD class=\"title\">個々の解説</TD>\n";
		returnStr += "        </TR>\n";

		// ユニット
		if (units.size() != 0) {
			returnStr += "        <TR>\n";
			returnStr += "         <TD class=\"unitb\">ユニット</TD>\n";
			returnStr += "         <TD class=\"unitb\">×" + units.size() + "</TD>\n";
			returnStr += "         <TD class=\"unitb\"> (即時可：　不可：)</TD>\n";
			returnStr += "        </TR>\n";


			// カード名により重複をなくしてソート
			TreeSet set = new TreeSet();
			for (int i = 0; i < units.size(); i++) {
				set.add(((Unit) units.elementAt(i)).getCardName());
			}
			// コレクションを再設定する
			Vector sortdUnits = new Vector();
			sortdUnits.addAll(set);

			// ユニットのカードを単語の辞書順の自動ソートにより表示
			String targetCardName;
			int typesOfCard = 0;
			for (int i = 0; i < sortdUnits.size(); i++) {
				int sameCardNum = 0;
				targetCardName = ((Unit) units.elementAt(typesOfCard)).getCardName();
				while (typesOfCard < units.size()
						&& targetCardName.equals(((Unit) units.elementAt(typesOfCard)).getCardName())) {
					sameCardNum++;
					typesOfCard++;
				}
				Unit unit = (Unit) units.elementAt(typesOfCard - 1);
					
				returnStr += "        <TR>\n";
			
				returnStr += "          <TD class=\"unit\">" + unit.getCardName() +"</TD>\n";
				
				returnStr += "          <TD class=\"unit\">×" + sameCardNum+ "</TD>\n";
				// Explanation cells are left empty here, where toStringHTMLKATARI fills them with
				// placeholder text.
				returnStr += "          <TD class=\"unit\"></TD>\n";
					
				returnStr += "        </TR>\n";

			}
		}
		// アイテム
		if (items.size() != 0) {
			returnStr += "        <TR>\n";
			returnStr += "         <TD class=\"itemb\">アイテム</TD>\n";
			returnStr += "         <TD class=\"itemb\">×" + items.size() + "</TD>\n";
			returnStr += "         <TD class=\"itemb\"></TD>\n";
			returnStr += "        </TR>\n";

			// カード名により重複をなくしてソート
			TreeSet set = new TreeSet();
			for (int i = 0; i < items.size(); i++) {
				set.add(((Item) items.elementAt(i)).getCardName());
			}
			// コレクションを再設定する
			Vector sortdItems = new Vector();
			sortdItems.addAll(set);
			String targetCardName;
			int typesOfCard = 0;
			for (int i = 0; i < sortdItems.size(); i++) {
				int sameCardNum = 0;
				targetCardName = ((Item) items.elementAt(typesOfCard)).getCardName();
				while (typesOfCard < items.size()
						&& targetCardName.equals(((Item) items.elementAt(typesOfCard)).getCardName())) {
					sameCardNum++;
					typesOfCard++;
				}
				Item item = (Item) items.elementAt(typesOfCard - 1);

				returnStr += "        <TR>\n";
				returnStr += "          <TD class=\"item\">" + item.getCardName() + "</TD>\n";
				
				returnStr += "          <TD class=\"item\">×" + sameCardNum + "</TD>\n";
				returnStr += "          <TD class=\"item\"></TD>\n";
				returnStr += "        </TR>\n";
			
			}
		}

		// 戦闘スペル
		if (battleSpells.size() != 0) {
			returnStr += "        <TR>\n";
			returnStr += "         <TD class=\"spellb\">戦闘スペル</TD>\n";
			returnStr += "         <TD class=\"spellb\">×" + battleSpells.size() + "</TD>\n";
			returnStr += "         <TD class=\"spellb\"></TD>\n";
			returnStr += "        </TR>\n";
			// カード名により重複をなくしてソート
			TreeSet set = new TreeSet();
			for (int i = 0; i < battleSpells.size(); i++) {
				set.add(((BattleSpell) battleSpells.elementAt(i)).getCardName());
			}
			// コレクションを再設定する
			Vector sortdBattleSpells = new Vector();
			sortdBattleSpells.addAll(set);

			String targetCardName;
			int typesOfCard = 0;
			for (int i = 0; i < sortdBattleSpells.size(); i++) {
				int sameCardNum = 0;
				targetCardName = ((BattleSpell) battleSpells.elementAt(typesOfCard)).getCardName();
				while (typesOfCard < battleSpells.size()
						&& targetCardName.equals(((BattleSpell) battleSpells.elementAt(typesOfCard)).getCardName())) {
					sameCardNum++;
					typesOfCard++;
				}
				BattleSpell battleSpell = (BattleSpell) battleSpells.elementAt(typesOfCard - 1);

				returnStr += "        <TR>\n";
				returnStr += "          <TD class=\"spell\">" + battleSpell.getCardName() + "</TD>\n";
				
				returnStr += "          <TD class=\"spell\">×" + sameCardNum + "</TD>\n";
				returnStr += "          <TD class=\"spell\"></TD>\n";
				returnStr += "        </TR>\n";
				
			}
		}
	
		// 地形
		if (landforms.size() != 0) {
			returnStr += "        <TR>\n";
			returnStr += "         <TD class=\"tikeib\">地形</TD>\n";
			returnStr += "         <TD class=\"tikeib\">×" + landforms.size() + "</TD>\n";
			returnStr += "         <TD class=\"tikeib\"></TD>\n";

			returnStr += "        </TR>\n";
			// カード名により重複をなくしてソート
			TreeSet set = new TreeSet();
			for (int i = 0; i < landforms.size(); i++) {
				set.add(((Landform) landforms.elementAt(i)).getCardName());
			}
			// コレクションを再設定する
			Vector sortdLandforms = new Vector();
			sortdLandforms.addAll(set);

			String targetCardName;
			int typesOfCard = 0;
			for (int i = 0; i < sortdLandforms.size(); i++) {
				int sameCardNum = 0;
				targetCardName = ((Landform) landforms.elementAt(typesOfCard)).getCardName();
				while (typesOfCard < landforms.size()
						&& targetCardName.equals(((Landform) landforms.elementAt(typesOfCard)).getCardName())) {
					sameCardNum++;
					typesOfCard++;
				}
				Landform landform = (Landform) landforms.elementAt(typesOfCard - 1);
				
				returnStr += "        <TR>\n";
				returnStr += "          <TD class=\"tikei\">" + landform.getCardName()  + "</TD>\n";
				returnStr += "          <TD class=\"tikei\">" + "×" + sameCardNum  +  "</TD>\n";
				returnStr += "          <TD class=\"tikei\">" + ""  +  "</TD>\n";
				
				returnStr += "        </TR>\n";
				
			}
		}

		// Ceremony spells come after landforms, as in toStringHTMLKATARI.
		if (ceremonySpells.size() != 0) {
			returnStr += "        <TR>\n";
			returnStr += "         <TD class=\"gisikib\">儀式スペル</TD>\n";
			returnStr += "         <TD class=\"gisikib\">×" + ceremonySpells.size() + "</TD>\n";
			returnStr += "         <TD class=\"gisikib\"></TD>\n";
			returnStr += "        </TR>\n";
			// カード名により重複をなくしてソート
			TreeSet set = new TreeSet();
			for (int i = 0; i < ceremonySpells.size(); i++) {
				set.add(((CeremonySpell) ceremonySpells.elementAt(i)).getCardName());
			}
			// コレクションを再設定する
			Vector sortdCeremonySpells = new Vector();
			sortdCeremonySpells.addAll(set);
			String targetCardName;
			int typesOfCard = 0;
			for (int i = 0; i < sortdCeremonySpells.size(); i++) {
				int sameCardNum = 0;
				targetCardName = ((CeremonySpell) ceremonySpells.elementAt(typesOfCard)).getCardName();
				while (typesOfCard < ceremonySpells.size()
						&& targetCardName.equals(((CeremonySpell) ceremonySpells.elementAt(typesOfCard)).getCardName())) {
					sameCardNum++;
					typesOfCard++;
				}
				CeremonySpell ceremonySpell = (CeremonySpell) ceremonySpells.elementAt(typesOfCard - 1);
				returnStr += "        <TR>\n";
				returnStr += "          <TD class=\"gisiki\">" + ceremonySpell.getCardName() + "</TD>\n";
				returnStr += "          <TD class=\"gisiki\">×" + sameCardNum + "</TD>\n";
				returnStr += "          <TD class=\"gisiki\"></TD>\n";
				
				returnStr += "        </TR>\n";
			
			}
		}

		// 締め
		returnStr += "      </TABLE>\n";
		returnStr += "    </DIV>\n";
		return returnStr;
	}
	// 役割 : カードのコレクションをHTML形式に変換する
	// 引数1 引数の型 : boolean		詳細情報を表示するモードのフラグ
	// 返値 : 返値1 : String
	public String toStringHTMLBroccoli(boolean isDetail) throws UnsupportedEncodingException{
		sortCard(); // 枚数は隣り合う同名カードで数えるので、先にソートする
		String html = "";
		// windowHtml collects the popup blocks, which are appended after the table closes, so row
		// markup and popup markup are built side by side and joined only at the end.
		String windowHtml = "";
		// windowId numbers each distinct card across all kinds and appears both in a row's
		// openWindow call and in the matching div id, so the two must advance together. It
		// increments even when isDetail is false, so the numbering is the same in both modes.
		int windowId = 0;

		html += "    <div align=\"center\">\n";
		// Five columns: number, name, kind, attribute or subkind, and copies. There are no
		// per-kind header rows.
		html += "      <table id=\"tableId\" width=\"430\" cellspacing=\"0\">\n";
		html += "      <caption>\n";
		html += "      【デック名】 \n";
		html += "      </caption>\n";
		html += "      <tr>\n";
		html += "        <th>カードNo</th>\n";
		html += "        <th><strong>カード名</strong></th>\n";
		html += "        <th>カード種別</th>\n";
		html += "        <th class=\"acenter\">属性/種類</th>\n";
		html += "        <th>枚数</th>\n";
		html += "      </tr>\n";
		
		// An empty Vector skips its section but leaves windowId unchanged for the next kind.
		if (units.size() != 0) {
			// カード名により重複をなくしてソート
			TreeSet set = new TreeSet();
			for (int i = 0; i < units.size(); i++) {
				set.add(((Unit) units.elementAt(i)).getCardName());
			}
			// コレクションを再設定する
			Vector sortdUnits = new Vector();
			sortdUnits.addAll(set);

			// ユニットのカードを単語の辞書順の自動ソートにより表示
			String targetCardName;
			int typesOfCard = 0;
			for (int i = 0; i < sortdUnits.size(); i++) {
				int sameCardNum = 0;
				targetCardName = ((Unit) units.elementAt(typesOfCard)).getCardName();
				while (typesOfCard < units.size()
						&& targetCardName.equals(((Unit) units.elementAt(typesOfCard)).getCardName())) {
					sameCardNum++;
					typesOfCard++;
				}
				Unit unit = (Unit) units.elementAt(typesOfCard - 1);
					
				String attr = "";
				if ("火".equals(unit.getAttribute())) {
					attr = "hi";
				} else if ("水".equals(unit.getAttribute())) {
					attr = "mi";
				} else if ("土".equals(unit.getAttribute())) {
					attr = "tu";
				} else if ("風".equals(unit.getAttribute())) {
					attr = "ka";
				} else if ("聖".equals(unit.getAttribute())) {
					attr = "se";
				} else if ("魔".equals(unit.getAttribute())) {
					attr = "ma";
				}
				// With isDetail, the number and name cells call openWindow with this card's popup
				// id; the generated markup only calls that function, so the page must supply the
				// script.
				if(isDetail){
					html += "      <tr>\n";
					html += "        <td style=\"cursor:pointer;\" onClick=\"openWindow('id"+windowId+"',event);\">"+unit.getCardNo()+"</td>\n";
					html += "        <td><strong style=\"cursor:pointer;\" onClick=\"openWindow('id"+windowId+"',event);\">"+unit.getCardName()+"</strong></td>\n";
					html += "        <td>ユニット</td>\n";
					// The attribute cell shows the raw attribute text, with the same two-letter
					// class mapping as toStringHTML.
					html += "        <td class=\"" + attr + "\">"+unit.getAttribute()+"</td>\n";
					html += "        <td>"+ sameCardNum+"</td>\n";
					html += "      </tr>\n";
				}else{
					html += "      <tr>\n";
					html += "        <td>"+unit.getCardNo()+"</td>\n";
					html += "        <td><strong>"+unit.getCardName()+"</strong></td>\n";
					html += "        <td>ユニット</td>\n";
					html += "        <td class=\"" + attr + "\">"+unit.getAttribute()+"</td>\n";
					html += "        <td>"+ sameCardNum+"</td>\n";
					html += "      </tr>\n";
				}
				if(isDetail){
					// divタグ生成
					windowHtml += "    <div id=\"id"+windowId+"\" class=\"window\">\n";
					// Each popup div carries its row's id and holds a link built from the card
					// name, a [×] span that hides the div, and the card text.
					windowHtml += "    <table width=\"350\" cellspacing=\"0\">\n";
					windowHtml += "    <tr><td style=\"text-align:left;\">　</td>\n";
					windowHtml += "    <td style=\"text-align:right;\">\n";
					// The link query is the card name inside 《》, URL-encoded as EUC-JP; URLEncoder
					// throws UnsupportedEncodingException if the runtime lacks that charset, which
					// is why the method declares it.
					windowHtml += "    [<a href=\"http://moncolle.wikiwiki.jp/?"+URLEncoder.encode("《"+unit.getCardName()+"》","EUC-JP")+"\" target=\"_blank\">wiki</a>]&nbsp;";
					windowHtml += "    <span style=\"cursor:pointer;\" onClick=\"document.getElementById('id"+windowId+"').style.display = 'none';\">[×]</span>\n";  
					windowHtml += "    </td>\n";
					windowHtml += "    </tr>\n";
					windowHtml += "    <tr>\n";
					windowHtml += "    <td colspan=\"2\" style=\"text-align:left;\">\n";
					// Each line feed in the card text becomes <br>; a null card text throws
					// NullPointerException here.
					windowHtml += "    "+unit.getCardText().replace("\n", "<br>")+"\n";
					windowHtml += "    </td>\n";
					windowHtml += "    </tr>\n";
					windowHtml += "    </table>\n";
					windowHtml += "    </div>\n";
				}
				// Incremented after both the row and the popup have used the current id.
				windowId++;
				
			}
		}
		if (items.size() != 0) {
			// Two buffers keep consumable rows and equipment rows apart, so after the loop every
			// consumable is printed before every equipment item even though items were sorted
			// together.
			String 消耗品系 = "";
			String 装備品系 = "";
			
			// カード名により重複をなくしてソート
			TreeSet set = new TreeSet();
			for (int i = 0; i < items.size(); i++) {
				set.add(((Item) items.elementAt(i)).getCardName());
			}
			// コレクションを再設定する
			Vector sortdItems = new Vector();
			sortdItems.addAll(set);

			String targetCardName;
			int typesOfCard = 0;
			for (int i = 0; i < sortdItems.size(); i++) {
				int sameCardNum = 0;
				targetCardName = ((Item) items.elementAt(typesOfCard)).getCardName();
				while (typesOfCard < items.size()
						&& targetCardName.equals(((Item) items.elementAt(typesOfCard)).getCardName())) {
					sameCardNum++;
					typesOfCard++;
				}
				Item item = (Item) items.elementAt(typesOfCard - 1);
				
				if(isDetail){
					// Any item that is not a ConsumeItem is labelled equipment, including an Item
					// of neither subtype.
					if(item instanceof ConsumeItem){
						消耗品系 += "      <tr>\n";
						消耗品系 += "        <td style=\"cursor:pointer;\" onClick=\"openWindow('id"+windowId+"',event);\">"+item.getCardNo()+"</td>\n";
						消耗品系 += "        <td><strong style=\"cursor:pointer;\" onClick=\"openWindow('id"+windowId+"',event);\">"+item.getCardName()+"</strong></td>\n";
						消耗品系 += "        <td>アイテム</td>\n";
						消耗品系 += "        <td>消耗品</td>\n";
						消耗品系 += "        <td>"+ sameCardNum+"</td>\n";
						消耗品系 += "      </tr>\n";
					}else{
						装備品系 += "      <tr>\n";
						装備品系 += "        <td style=\"cursor:pointer;\" onClick=\"openWindow('id"+windowId+"',event);\">"+item.getCardNo()+"</td>\n";
						装備品系 += "        <td><strong style=\"cursor:pointer;\" onClick=\"openWindow('id"+windowId+"',event);\">"+item.getCardName()+"</strong></td>\n";
						装備品系 += "        <td>アイテム</td>\n";
						装備品系 += "        <td>装備品</td>\n";
						装備品系 += "        <td>"+ sameCardNum+"</td>\n";
						装備品系 += "      </tr>\n";
					}
				}else{
					if(item instanceof ConsumeItem){
						消耗品系 += "      <tr>\n";
						消耗品系 += "        <td>"+item.getCardNo()+"</td>\n";
						消耗品系 += "        <td><strong>"+item.getCardName()+"</strong></td>\n";
						消耗品系 += "        <td>アイテム</td>\n";
						消耗品系 += "        <td>消耗品</td>\n";
						消耗品系 += "        <td>"+ sameCardNum+"</td>\n";
						消耗品系 += "      </tr>\n";
					}else{
						装備品系 += "      <tr>\n";
						装備品系 += "        <td>"+item.getCardNo()+"</td>\n";
						装備品系 += "        <td><strong>"+item.getCardName()+"</strong></td>\n";
						装備品系 += "        <td>アイテム</td>\n";
						装備品系 += "        <td>装備品</td>\n";
						装備品系 += "        <td>"+ sameCardNum+"</td>\n";
						装備品系 += "      </tr>\n";
					}
				}
				if(isDetail){
					// divタグ生成
					windowHtml += "    <div id=\"id"+windowId+"\" class=\"window\">\n";
					windowHtml += "    <table width=\"350\" cellspacing=\"0\">\n";
					windowHtml += "    <tr><td style=\"text-align:left;\">　</td>\n";
					windowHtml += "    <td style=\"text-align:right;\">\n";
					windowHtml += "    [<a href=\"http://moncolle.wikiwiki.jp/?"+URLEncoder.encode("《"+item.getCardName()+"》","EUC-JP")+"\" target=\"_blank\">wiki</a>]&nbsp;";
					windowHtml += "    <span style=\"cursor:pointer;\" onClick=\"document.getElementById('id"+windowId+"').style.display = 'none';\">[×]</span>\n";  
					windowHtml += "    </td>\n";
					windowHtml += "    </tr>\n";
					windowHtml += "    <tr>\n";
					windowHtml += "    <td colspan=\"2\" style=\"text-align:left;\">\n";
					windowHtml += "    "+item.getCardText().replace("\n", "<br>")+"\n";
					windowHtml += "    </td>\n";
					windowHtml += "    </tr>\n";
					windowHtml += "    </table>\n";
					windowHtml += "    </div>\n";
				}
				windowId++;
			}
			// Consumables are joined before equipment; window ids follow the sorted item order
			// rather than this printed order, but each row still carries its own id.
			html += 消耗品系 + 装備品系;
			
		}
		// Battle spells use the same row and popup layout as units, with the kind cell reading
		// 戦闘スペル.
		if (battleSpells.size() != 0) {
			// カード名により重複をなくしてソート
			TreeSet set = new TreeSet();
			for (int i = 0; i < battleSpells.size(); i++) {
				set.add(((BattleSpell) battleSpells.elementAt(i)).getCardName());
			}
			// コレクションを再設定する
			Vector sortdBattleSpells = new Vector();
			sortdBattleSpells.addAll(set);

			String targetCardName;
			int typesOfCard = 0;
			for (int i = 0; i < sortdBattleSpells.size(); i++) {
				int sameCardNum = 0;
				targetCardName = ((BattleSpell) battleSpells.elementAt(typesOfCard)).getCardName();
				while (typesOfCard < battleSpells.size()
						&& targetCardName.equals(((BattleSpell) battleSpells.elementAt(typesOfCard)).getCardName())) {
					sameCardNum++;
					typesOfCard++;
				}
				BattleSpell battleSpell = (BattleSpell) battleSpells.elementAt(typesOfCard - 1);

				String attr = "";
				if ("火".equals(battleSpell.getAttribute())) {
					attr = "hi";
				} else if ("水".equals(battleSpell.getAttribute())) {
					attr = "mi";
				} else if ("土".equals(battleSpell.getAttribute())) {
					attr = "tu";
				} else if ("風".equals(battleSpell.getAttribute())) {
					attr = "ka";
				} else if ("聖".equals(battleSpell.getAttribute())) {
					attr = "se";
				} else if ("魔".equals(battleSpell.getAttribute())) {
					attr = "ma";
				}
				
				// Attribute class and row markup match the unit branch; only the kind label
				// differs.
				if(isDetail){
					html += "      <tr>\n";
					html += "        <td style=\"cursor:pointer;\" onClick=\"openWindow('id"+windowId+"',event);\">"+battleSpell.getCardNo()+"</td>\n";
					html += "        <td><strong style=\"cursor:pointer;\" onClick=\"openWindow('id"+windowId+"',event);\">"+battleSpell.getCardName()+"</strong></td>\n";
					html += "        <td>戦闘スペル</td>\n";
					html += "        <td class=\"" + attr + "\">"+battleSpell.getAttribute()+"</td>\n";
					html += "        <td>"+ sameCardNum+"</td>\n";
					html += "      </tr>\n";
				}else{
					html += "      <tr>\n";
					html += "        <td>"+battleSpell.getCardNo()+"</td>\n";
					html += "        <td><strong>"+battleSpell.getCardName()+"</strong></td>\n";
					html += "        <td>戦闘スペル</td>\n";
					html += "        <td class=\"" + attr + "\">"+battleSpell.getAttribute()+"</td>\n";
					html += "        <td>"+ sameCardNum+"</td>\n";
					html += "      </tr>\n";
				}
				if(isDetail){
					// divタグ生成
					windowHtml += "    <div id=\"id"+windowId+"\" class=\"window\">\n";
					windowHtml += "    <table width=\"350\" cellspacing=\"0\">\n";
					windowHtml += "    <tr><td style=\"text-align:left;\">　</td>\n";
					windowHtml += "    <td style=\"text-align:right;\">\n";
					windowHtml += "    [<a href=\"http://moncolle.wikiwiki.jp/?"+URLEncoder.encode("《"+battleSpell.getCardName()+"》","EUC-JP")+"\" target=\"_blank\">wiki</a>]&nbsp;";
					windowHtml += "    <span style=\"cursor:pointer;\" onClick=\"document.getElementById('id"+windowId+"').style.display = 'none';\">[×]</span>\n";  
					windowHtml += "    </td>\n";
					windowHtml += "    </tr>\n";
					windowHtml += "    <tr>\n";
					windowHtml += "    <td colspan=\"2\" style=\"text-align:left;\">\n";
					windowHtml += "    "+battleSpell.getCardText().replace("\n", "<br>")+"\n";
					windowHtml += "    </td>\n";
					windowHtml += "    </tr>\n";
					windowHtml += "    </table>\n";
					windowHtml += "    </div>\n";
				}
				windowId++;
				
			}
		}
	
		// Landforms follow battle spells and get the same popup markup.
		if (landforms.size() != 0) {
			// カード名により重複をなくしてソート
			TreeSet set = new TreeSet();
			for (int i = 0; i < landforms.size(); i++) {
				set.add(((Landform) landforms.elementAt(i)).getCardName());
			}
			// コレクションを再設定する
			Vector sortdLandforms = new Vector();
			sortdLandforms.addAll(set);

			String targetCardName;
			int typesOfCard = 0;
			for (int i = 0; i < sortdLandforms.size(); i++) {
				int sameCardNum = 0;
				targetCardName = ((Landform) landforms.elementAt(typesOfCard)).getCardName();
				while (typesOfCard < landforms.size()
						&& targetCardName.equals(((Landform) landforms.elementAt(typesOfCard)).getCardName())) {
					sameCardNum++;
					typesOfCard++;
				}
				Landform landform = (Landform) landforms.elementAt(typesOfCard - 1);
				
				if(isDetail){
					html += "      <tr>\n";
					html += "        <td style=\"cursor:pointer;\" onClick=\"openWindow('id"+windowId+"',event);\">"+landform.getCardNo()+"</td>\n";
					html += "        <td><strong style=\"cursor:pointer;\" onClick=\"openWindow('id"+windowId+"',event);\">"+landform.getCardName()+"</strong></td>\n";
					html += "        <td>地形</td>\n";
					// Landforms have no attribute or subkind, so that cell holds a non-breaking
					// space.
					html += "        <td>&nbsp;</td>\n";
					html += "        <td>"+ sameCardNum+"</td>\n";
					html += "      </tr>\n";
				}else{
					html += "      <tr>\n";
					html += "        <td>"+landform.getCardNo()+"</td>\n";
					html += "        <td><strong>"+landform.getCardName()+"</strong></td>\n";
					html += "        <td>地形</td>\n";
					html += "        <td>&nbsp;</td>\n";
					html += "        <td>"+ sameCardNum+"</td>\n";
					html += "      </tr>\n";
				}
				if(isDetail){
					// divタグ生成
					windowHtml += "    <div id=\"id"+windowId+"\" class=\"window\">\n";
					windowHtml += "    <table width=\"350\" cellspacing=\"0\">\n";
					windowHtml += "    <tr><td style=\"text-align:left;\">　</td>\n";
					windowHtml += "    <td style=\"text-align:right;\">\n";
					windowHtml += "    [<a href=\"http://moncolle.wikiwiki.jp/?"+URLEncoder.encode("《"+landform.getCardName()+"》","EUC-JP")+"\" target=\"_blank\">wiki</a>]&nbsp;";
					windowHtml += "    <span style=\"cursor:pointer;\" onClick=\"document.getElementById('id"+windowId+"').style.display = 'none';\">[×]</span>\n";  
					windowHtml += "    </td>\n";
					windowHtml += "    </tr>\n";
					windowHtml += "    <tr>\n";
					windowHtml += "    <td colspan=\"2\" style=\"text-align:left;\">\n";
					windowHtml += "    "+landform.getCardText().replace("\n", "<br>")+"\n";
					windowHtml += "    </td>\n";
					windowHtml += "    </tr>\n";
					windowHtml += "    </table>\n";
					windowHtml += "    </div>\n";
				}
				windowId++;
			}
		}
		
		// Ceremony spells and summoners produce no rows here; the popup divs follow the closing
		// table and div tags.
		html += "      </table>\n";
		html += "    </div>\n";
		// When isDetail is false, windowHtml is still empty, so nothing follows the table.
		html += windowHtml;

		return html;
	}
	// 役割 : カードのコレクションの詳細情報を文字列に変換する（デッキ用）
	// 引数1 引数の型 : 					-
	// 返値 : 返値1 : String		カードのコレクションの詳細情報を文字列化したもの(デッキ用)
	public String toStringDeckDetails(){
		// Builds plain-text statistics for units, items and battle spells in stored order, without
		// sorting first; ceremony spells, landforms and summoners are not read.
		String returnStr = "";
		
		// ユニットの調査
		int[] levels = new int[11];
		// levels has one slot per level from 0 to 10; a unit level outside that range throws
		// ArrayIndexOutOfBoundsException when it is tallied.
		int itemLimit = 0;
		for(int i=0; i<11; i++) levels[i]=0; 
		int fire = 0;
		int water = 0;
		int earth =  0;
		int wind = 0;
		int sacred = 0;
		int dark = 0;

		// spellLimits concatenates every spell-slot string from standing abilities, so each
		// attribute character can be counted at the end.
		String spellLimits = "";
		int sumOfLevels = 0;
		for(int i=0; i<units.size(); i++){
			// The unit's level field is used directly as an index into levels.
			Unit unit = (Unit)units.elementAt(i);
			// レベルの調査
			levels[unit.level]++;
			// 属性の調査
			if(unit.getAttribute().indexOf("火")>=0) fire++;
			// Attributes are matched by substring, so a unit whose attribute holds two symbols
			// counts toward both totals; a null attribute throws NullPointerException.
			if(unit.getAttribute().indexOf("水")>=0) water++;
			if(unit.getAttribute().indexOf("土")>=0) earth++;
			if(unit.getAttribute().indexOf("風")>=0) wind++;
			if(unit.getAttribute().indexOf("聖")>=0) sacred++;
			if(unit.getAttribute().indexOf("魔")>=0) dark++;
			// 従属技能の調査
			if(unit.standingAbility!=null){
				// アイテム枠の調査
				if(unit.standingAbility.isItemLimit()){
					// Units with no standing ability, or whose ability reports no item limit, add
					// nothing to itemLimit.
					itemLimit += unit.standingAbility.getItemLimit();
				}
				// 戦闘スペル枠の調査
				if(unit.standingAbility.isSpellLimit()){
					// Slot strings are appended unchanged, so their characters are all counted
					// below.
					spellLimits += unit.standingAbility.getSpellLimit();
				}
			}
		}
		// The header count is the total number of units, duplicates included.
		returnStr += "□ユニット("+units.size()+")□\n";
		// Walks levels from 10 down to 0, so the highest level prints first and only levels
		// present appear. sumOfLevels adds level times count, so two Lv3 units and one Lv5 give
		// 3×2 + 5×1 = 11.
		for(int i = 10; i>=0; i--){
			if(levels[i]>0){
				returnStr += "Lv"+i+"："+levels[i]+"\n";
				sumOfLevels += i*levels[i];
			}
		}
		returnStr += "合計Lv："+sumOfLevels+"\n";
		returnStr += "火："+fire+"\n";
		returnStr += "水："+water+"\n";
		returnStr += "土："+earth+"\n";
		returnStr += "風："+wind+"\n";
		returnStr += "聖："+sacred+"\n";
		returnStr += "魔："+dark+"\n";
		returnStr += "アイテム枠："+itemLimit+"\n";
		// Each count is the length lost by deleting one character, which is that character's
		// number of occurrences: for spellLimits "火火＊" the fire line gives 3 − 1 = 2 and the ＊
		// line gives 1.
		returnStr += "火枠："+(spellLimits.length()-spellLimits.replace("火", "").length())+"\n";
		returnStr += "水枠："+(spellLimits.length()-spellLimits.replace("水", "").length())+"\n";
		returnStr += "土枠："+(spellLimits.length()-spellLimits.replace("土", "").length())+"\n";
		returnStr += "風枠："+(spellLimits.length()-spellLimits.replace("風", "").length())+"\n";
		returnStr += "聖枠："+(spellLimits.length()-spellLimits.replace("聖", "").length())+"\n";
		returnStr += "魔枠："+(spellLimits.length()-spellLimits.replace("魔", "").length())+"\n";
		returnStr += "＊枠："+(spellLimits.length()-spellLimits.replace("＊", "").length())+"\n";
		
		// アイテムの調査
		returnStr += "□アイテム("+items.size()+")□\n";
		// The printed item cost equals the number of item cards, one per card regardless of
		// subtype.
		returnStr += "コスト："+items.size()+"\n";
		// 戦闘スペルの調査
		int firep = 0;
		int waterp = 0;
		int earthp =  0;
		int windp = 0;
		int sacredp = 0;
		int darkp = 0;
		// costs collects each battle spell's condition string, to be counted per character like
		// spellLimits.
		String costs = "";
		for(int i=0; i<battleSpells.size(); i++){
			BattleSpell bs = (BattleSpell)battleSpells.elementAt(i);
			// 属性の調査
			if(bs.getAttribute().indexOf("火")>=0) firep++;
			if(bs.getAttribute().indexOf("水")>=0) waterp++;
			if(bs.getAttribute().indexOf("土")>=0) earthp++;
			if(bs.getAttribute().indexOf("風")>=0) windp++;
			if(bs.getAttribute().indexOf("聖")>=0) sacredp++;
			if(bs.getAttribute().indexOf("魔")>=0) darkp++;
			// Conditions are appended as they are, so conditions "火火" and "水" give costs "火火水".
			costs += bs.condition;
		}

		returnStr += "□戦闘スペル("+battleSpells.size()+")□\n";
		returnStr += "火："+firep+"\n";
		returnStr += "水："+waterp+"\n";
		returnStr += "土："+earthp+"\n";
		returnStr += "風："+windp+"\n";
		returnStr += "聖："+sacredp+"\n";
		returnStr += "魔："+darkp+"\n";
		returnStr += "火コスト："+(costs.length()-costs.replace("火", "").length())+"\n";
		returnStr += "水コスト："+(costs.length()-costs.replace("水", "").length())+"\n";
		returnStr += "土コスト："+(costs.length()-costs.replace("土", "").length())+"\n";
		returnStr += "風コスト："+(costs.length()-costs.replace("風", "").length())+"\n";
		returnStr += "聖コスト："+(costs.length()-costs.replace("聖", "").length())+"\n";
		returnStr += "魔コスト："+(costs.length()-costs.replace("魔", "").length())+"\n";
		
		return returnStr;
	}
	// 役割 : カードのコレクションの詳細情報を文字列に変換する（ユニット用）
	// 引数1 引数の型 : 					-
	// 返値 : 返値1 : String		カードのコレクションの詳細情報を文字列化したもの(ユニット用)
	public String toStringUnitDetails(){
		// The unit section computes and prints the same lines as in toStringDeckDetails; a
		// per-race tally follows it.
		String returnStr = "";
		
		// ユニットの調査
		int[] levels = new int[11];
		int itemLimit = 0;
		for(int i=0; i<11; i++) levels[i]=0; 
		int fire = 0;
		int water = 0;
		int earth =  0;
		int wind = 0;
		int sacred = 0;
		int dark = 0;

		// As in toStringDeckDetails, slot strings are joined so each attribute character can be
		// counted.
		String spellLimits = "";
		int sumOfLevels = 0;
		for(int i=0; i<units.size(); i++){
			Unit unit = (Unit)units.elementAt(i);
			// レベルの調査
			levels[unit.level]++;
			// 属性の調査
			if(unit.getAttribute().indexOf("火")>=0) fire++;
			if(unit.getAttribute().indexOf("水")>=0) water++;
			if(unit.getAttribute().indexOf("土")>=0) earth++;
			if(unit.getAttribute().indexOf("風")>=0) wind++;
			if(unit.getAttribute().indexOf("聖")>=0) sacred++;
			if(unit.getAttribute().indexOf("魔")>=0) dark++;
			// 従属技能の調査
			if(unit.standingAbility!=null){
				// アイテム枠の調査
				if(unit.standingAbility.isItemLimit()){
					itemLimit += unit.standingAbility.getItemLimit();
				}
				// 戦闘スペル枠の調査
				if(unit.standingAbility.isSpellLimit()){
					spellLimits += unit.standingAbility.getSpellLimit();
				}
			}
		}
		returnStr += "□ユニット("+units.size()+")□\n";
		for(int i = 10; i>=0; i--){
			if(levels[i]>0){
				returnStr += "Lv"+i+"："+levels[i]+"\n";
				sumOfLevels += i*levels[i];
			}
		}
		returnStr += "合計Lv："+sumOfLevels+"\n";
		returnStr += "火："+fire+"\n";
		returnStr += "水："+water+"\n";
		returnStr += "土："+earth+"\n";
		returnStr += "風："+wind+"\n";
		returnStr += "聖："+sacred+"\n";
		returnStr += "魔："+dark+"\n";
		returnStr += "アイテム枠："+itemLimit+"\n";
		returnStr += "火枠："+(spellLimits.length()-spellLimits.replace("火", "").length())+"\n";
		returnStr += "水枠："+(spellLimits.length()-spellLimits.replace("水", "").length())+"\n";
		returnStr += "土枠："+(spellLimits.length()-spellLimits.replace("土", "").length())+"\n";
		returnStr += "風枠："+(spellLimits.length()-spellLimits.replace("風", "").length())+"\n";
		returnStr += "聖枠："+(spellLimits.length()-spellLimits.replace("聖", "").length())+"\n";
		returnStr += "魔枠："+(spellLimits.length()-spellLimits.replace("魔", "").length())+"\n";
		returnStr += "＊枠："+(spellLimits.length()-spellLimits.replace("＊", "").length())+"\n";
		
	
		// The heading is followed by one line per race, in first-seen order.
		returnStr += "種族数："+"\n";
		
		// 重複のない種族リストの作成
		Vector races = new Vector();
		// races keeps each distinct race once, in first-seen order, compared with equals by
		// Vector.indexOf; units of races X, Y, X give [X, Y].
		for(int i=0; i<units.size(); i++){
			Unit unit = (Unit)units.elementAt(i);
			if(races.indexOf(unit.getRace())==-1)races.add(unit.getRace());
		}
		// numOfRaces runs parallel to races, so index i counts the race stored at races index i.
		int[] numOfRaces = new int[races.size()];
		// 各種族数を0に初期化
		for(int i=0; i<races.size(); i++)numOfRaces[i]=0;
		for(int i=0; i<units.size(); i++){
			Unit unit = (Unit)units.elementAt(i);
			// Each unit's race index is looked up again with indexOf, so races [X, Y] from units
			// X, Y, X yield counts [2, 1].
			numOfRaces[races.indexOf(unit.getRace())]++;
		}
		// The cast to String requires getRace to return Strings, or ClassCastException is thrown.
		for(int i=0; i<races.size(); i++){
			String race = (String)races.elementAt(i);
			returnStr += race+"："+numOfRaces[i]+"\n";
		}
		
		
		return returnStr;
	}
	// 役割 : カードのコレクションの詳細情報を文字列に変換する（アイテム用）
	// 引数1 引数の型 : 					-
	// 返値 : 返値1 : String		カードのコレクションの詳細情報を文字列化したもの(アイテム用)
	public String toStringItemDetails(){
		// Gives the same two item lines as the item section of toStringDeckDetails.
		String returnStr = "";

		// アイテムの調査
		returnStr += "□アイテム("+items.size()+")□\n";
		// Cost is the count of item cards, as in toStringDeckDetails.
		returnStr += "コスト："+items.size()+"\n";
		return returnStr;
	}
	// 役割 : カードのコレクションの詳細情報を文字列に変換する（戦闘スペル）
	// 引数1 引数の型 : 					-
	// 返値 : 返値1 : String		カードのコレクションの詳細情報を文字列化したもの(戦闘スペル)
	public String toStringBattleSpellDetails(){
		// Prints the same battle-spell section as toStringDeckDetails, without any unit lines.
		String returnStr = "";
		// 戦闘スペルの調査
		int firep = 0;
		int waterp = 0;
		int earthp =  0;
		int windp = 0;
		int sacredp = 0;
		int darkp = 0;
		// The condition strings are joined so that each attribute symbol can be counted by the
		// length difference below.
		String costs = "";
		for(int i=0; i<battleSpells.size(); i++){
			BattleSpell bs = (BattleSpell)battleSpells.elementAt(i);
			// 属性の調査
			if(bs.getAttribute().indexOf("火")>=0) firep++;
			if(bs.getAttribute().indexOf("水")>=0) waterp++;
			if(bs.getAttribute().indexOf("土")>=0) earthp++;
			if(bs.getAttribute().indexOf("風")>=0) windp++;
			if(bs.getAttribute().indexOf("聖")>=0) sacredp++;
			if(bs.getAttribute().indexOf("魔")>=0) darkp++;
			costs += bs.condition;
		}
		returnStr += "□戦闘スペル("+battleSpells.size()+")□\n";
		returnStr += "火："+firep+"\n";
		returnStr += "水："+waterp+"\n";
		returnStr += "土："+earthp+"\n";
		returnStr += "風："+windp+"\n";
		returnStr += "聖："+sacredp+"\n";
		returnStr += "魔："+darkp+"\n";
		// Each line counts occurrences of one symbol across all conditions; a symbol that never
		// appears prints 0.
		returnStr += "火コスト："+(costs.length()-costs.replace("火", "").length())+"\n";
		returnStr += "水コスト："+(costs.length()-costs.replace("水", "").length())+"\n";
		returnStr += "土コスト："+(costs.length()-costs.replace("土", "").length())+"\n";
		returnStr += "風コスト："+(costs.length()-costs.replace("風", "").length())+"\n";
		returnStr += "聖コスト："+(costs.length()-costs.replace("聖", "").length())+"\n";
		returnStr += "魔コスト："+(costs.length()-costs.replace("魔", "").length())+"\n";
		return returnStr;
	}

}
