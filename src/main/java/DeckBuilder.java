/*
 * A Swing window for building a card-game deck: it loads a bundled card catalogue into moncole,
 * builds a search form of combo boxes from that catalogue, filters it into searchedCards for the
 * lower list table, and lets the user copy cards into deck, shown in the upper table. Each search
 * method starts from equalsCard, which applies the shared criteria, then applies the criteria of
 * its own tab, and ends in paintTable, which replaces searchedCards. List row numbers index
 * searchedCards and deck row numbers index deck.getCards(), so both tables are rebuilt whenever
 * those vectors change. The regulation argument chooses which data files load and which tabs and
 * options appear. The constructor loads the catalogue before building the search form, because the
 * combo boxes are filled from moncole.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStreamReader;
import java.util.StringTokenizer;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import britemex.BattleSpell;
import britemex.Card;
import britemex.CeremonySpell;
import britemex.ConsumeItem;
import britemex.EffectKind;
import britemex.EquipmentItem;
import britemex.Item;
import britemex.Landform;
import britemex.MCMLManager;
import britemex.MonsterCollection;
import britemex.SpecialAbility;
import britemex.StandingAbility;
import britemex.Summoner;
import britemex.Unit;

import org.xml.sax.InputSource;

//デッキの構築、入力を行う

public class DeckBuilder extends JFrame { // アプリケーション本体
	/**
	 * Full catalogue, filled once by loadCardList and never reassigned afterwards; every search
	 * and every value list in the combo boxes is read from it.
	 */
	private MonsterCollection moncole = null;
	/**
	 * The deck being built; loadDeck replaces it with a new collection, while the add and delete
	 * handlers change it in place, and the deck table rows follow the order of its getCards()
	 * vector.
	 */
	private MonsterCollection deck = null;
	/**
	 * Filled in addTotalPanel with the sorted output of getChains; chainBox holds "全" followed by
	 * these names in the same order.
	 */
	private Vector chains = new Vector(); //チェイン一覧
	/**
	 * Sorted race names from getRaces; searchUnit reads element raceBox index minus one, so this
	 * vector and raceBox must keep the same order behind the leading "全" entry.
	 */
	private Vector races = new Vector(); //種族一覧（特殊なぞ除く）
	/**
	 * Result of the latest search; paintTable replaces it, and list row i shows element i, so the
	 * add and detail handlers index it by the selected row number.
	 */
	private Vector searchedCards = new Vector(); //検索結果を収めておく
	/**
	 * "S" adds extra data files, the ceremony and summoner tabs, the block filter and extra set
	 * options; any other value gets the smaller set, with the chain filter shown instead of the
	 * block filter.
	 */
	private String regulation;

	/**
	 * Root of the form inside a scroll pane; the constructor gives it a fixed preferred size, so
	 * the scroll bars appear when the window is made smaller than that.
	 */
	private JPanel mainPanel = new JPanel();
	private JPanel searchPanel = new JPanel();
	private JPanel tablePanel = new JPanel();
	private JPanel deckPanel = new JPanel(); //デッキ作成欄
	private JPanel listPanel = new JPanel(); //カード一覧欄
	/**
	 * Shared etched border, used directly on panels and as the inner border of every TitledBorder
	 * built below.
	 */
	Border border1 = new EtchedBorder(EtchedBorder.LOWERED);

	//全体検索パネル
	private JTextField cardName = new JTextField(10); //カード名

	/**
	 * Whitespace-separated keywords; equalsCard requires every token to appear in the card's
	 * toStringMCML text.
	 */
	private JTextField keyWord = new JTextField(10); //効果文中の言葉

	/**
	 * Index order is the category code read by searchAll: 0 all, 1 units, 2 consumables, 3
	 * equipment, 4 battle spells, 5 ceremony spells, 6 landforms, 7 summoners; each tab's search
	 * button sets its own index before searching.
	 */
	private JComboBox kindBox = null; //種類

	/**
	 * Compared to the card's illustrator by exact equality.
	 */
	private JComboBox illustratorBox = null; //イラストレイター

	/**
	 * Matched as a substring of the card's type; the trailing "Ｘ" entry accepts any card whose
	 * type is not null.
	 */
	private JComboBox typeBox = null; //タイプ

	/**
	 * Exact match against the card's frequency string.
	 */
	private JComboBox frequencyBox = null; //頻度

	/**
	 * Substring match against the card's block; "無" selects cards with no block. Shown only for
	 * regulation "S", but still read by equalsCard.
	 */
	private JComboBox blockBox = null; //ブロック

	/**
	 * Chain name; units and equipment match on special-ability names, battle spells and
	 * consumables on effect-kind names.
	 */
	private JComboBox chainBox = null; //チェイン

	/**
	 * Exact match against the set name; the entries offered depend on regulation.
	 */
	private JComboBox setBox = null; //セット

	/**
	 * Exact match against the card's writer; "無" selects cards with no writer.
	 */
	private JComboBox noteBox = null; //手記

	/**
	 * Combined filters on frequency, name characters or unit level; see equalsCard.
	 */
	private JComboBox specialBox = null; //特殊

	/**
	 * Only the "Ｇレギュレーション" entry has an effect: it removes the sets listed in equalsCard.
	 */
	private JComboBox regulationBox = null; //レギュレーション

	//ユニットパネル
	private JComboBox attributeBox = null; //属性

	/**
	 * Index i above 0 refers to races element i-1.
	 */
	private JComboBox raceBox = null; //種族

	/**
	 * Each entry lists several races as 【name】; a unit passes when its own bracketed race appears
	 * anywhere in the selected entry.
	 */
	private JComboBox raceSpeBox = null; //種族（特殊なぞ）

	/**
	 * Entries "全" and "0" to "10", read together with comLevelBox (equal, at least, at most).
	 */
	private JComboBox levelBox = null; //レベル

	/**
	 * Comparison for levelBox; ignored while levelBox is "全".
	 */
	private JComboBox comLevelBox = null; //レベル比較

	/**
	 * First entry "即時" applies no filter; "可" and "不可" test unit.isDirectSummon().
	 */
	private JComboBox comDirectSummonBox = null; //即時召喚

	/**
	 * Entries "全" and "0" to "3", compared through comHeroBox.
	 */
	private JComboBox heroBox = null; //英雄点

	private JComboBox comHeroBox = null; //英雄点比較

	/**
	 * Entries "全" and "0" to "12"; compared through comAttackBox.
	 */
	private JComboBox attackBox = null; //攻撃

	/**
	 * Besides equal, at least and at most, "LV以上" compares attack with the unit's own level and
	 * ignores attackBox.
	 */
	private JComboBox comAttackBox = null; //攻撃比較

	/**
	 * Same range as attackBox, compared to unit defence.
	 */
	private JComboBox defenseBox = null; //防御

	/**
	 * Same options as comAttackBox, applied to defence.
	 */
	private JComboBox comDefenseBox = null; //防御比較

	/**
	 * Exact match against unit.getAdvanceType().
	 */
	private JComboBox advanceTypeBox = null; //進軍タイプ

	/**
	 * In this box and the standing-ability boxes below, the first entry is a label meaning no
	 * filter, and "無" selects units lacking that ability.
	 */
	private JComboBox initiativeBox = null; //イニシアティブ

	/**
	 * Item limit filter; "Ｘ" accepts any positive limit.
	 */
	private JComboBox itemLimitBox = null; //アイテム制限

	/**
	 * First spell-limit symbol; the chosen symbols are searched in the standing ability's
	 * spell-limit text.
	 */
	private JComboBox spellLimitBox = null; //スペル限界（第一属性）

	/**
	 * Second spell-limit symbol; choosing the same symbol in both boxes asks for that symbol
	 * doubled in the spell-limit text.
	 */
	private JComboBox spellLimitBox2 = null; //スペル限界（第二属性）

	/**
	 * Charge filter; "＋Ｘ" accepts any positive charge.
	 */
	private JComboBox chargeBox = null; //チャージ

	/**
	 * Defender filter; "＋Ｘ" accepts any positive value.
	 */
	private JComboBox defenderBox = null; //ディフェンダー

	/**
	 * Resistance filter, matched as a substring of the resistance text; also reset by
	 * clearTotalPanel.
	 */
	private JComboBox resistanceBox = null; //耐性

	/**
	 * Special-ability mode; combined with timingBox so that one ability has to satisfy both
	 * choices.
	 */
	private JComboBox modeBox = null; //モード

	/**
	 * Timing of a unit special ability, filled from getTimings() over units.
	 */
	private JComboBox timingBox = null; //タイミング

	//消耗品パネル
	private JComboBox consumeItemTimingBox = null; //タイミング

	//装備品パネル
	private JComboBox equipmentItemModeBox = null; //モード

	/**
	 * Timing list built from equipment special abilities only.
	 */
	private JComboBox equipmentItemTimingBox = null; //タイミング

	//戦闘スペルパネル
	private JComboBox battleSpellAttributeBox = null; //属性

	/**
	 * Timing list built from battle-spell effect kinds.
	 */
	private JComboBox battleSpellTimingBox = null; //タイミング

	/**
	 * Condition list from battle spells, with "無" added for spells that have no condition.
	 */
	private JComboBox battleSpellConditionBox = null; //使用条件

	//儀式スペルパネル
	private JComboBox ceremonySpellConditionBox = null; //使用条件

	//地形パネル
	private JComboBox landformLimitBox = null; //設置上限

	/**
	 * Comparison (equal, at least, at most) for landformLimitBox.
	 */
	private JComboBox landformComLimitBox = null; //設置上限比較

	//カード一覧パネル
	private JScrollPane listScroll = null;
	/**
	 * Rebuilt by each paintTable call; handlers test it for null because it does not exist until
	 * the first search.
	 */
	private JTable listTable = null;

	//デッキ表示欄
	private JScrollPane deckScroll = null;
	/**
	 * Rebuilt by each paintDeckTable call and null until then, which the delete and detail
	 * handlers check.
	 */
	private JTable deckTable = null;

	//実行部
	public DeckBuilder(String regulation) {
		// Frame title; the two sizes below also fix the preferred size of mainPanel.
		super("DeckBuilder");
		// Window width in pixels; mainPanel takes wid - 30.
		int wid = 940; //横サイズ
		// Window height in pixels; mainPanel takes hig - 70 to leave room for the menu bar and
		// borders.
		int hig = 730; //縦サイズ
		// Places the window at x = 30, y = 0 with the size above.
		this.setBounds(30, 0, wid, hig);

		// Must be assigned before loadCardList and addToSearchPanel run, since both branch on it.
		this.regulation = regulation; //レギュレーション

		// メニューバー
		JMenuBar menuBar = new JMenuBar();
		// Menu bar with file, sort and HTML export menus; each item just forwards to a method of
		// this class.
		this.setJMenuBar(menuBar);
		JMenu fileMenu = new JMenu("ファイル");
		menuBar.add(fileMenu);
		//ロード
		JMenuItem loadItem = new JMenuItem("ロード");
		fileMenu.add(loadItem);
		loadItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Replaces deck with the chosen file's contents and redraws the table.
				loadDeck();
			}
		});
		//セーブ
		JMenuItem saveItem = new JMenuItem("セーブ");
		fileMenu.add(saveItem);
		saveItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Writes the current deck in the MCML format used for loading.
				saveDeck();
			}
		});
		//ソート
		JMenu sortMenu = new JMenu("ソート");
		menuBar.add(sortMenu);
		//レベルソート
		JMenuItem levelSortItem = new JMenuItem("レベルソート");
		sortMenu.add(levelSortItem);
		levelSortItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (deck != null) {
					// setSortFlag is static on Unit, so this choice also governs any later
					// sortCard call until another sort item changes it.
					Unit.setSortFlag(true);
					// Reorders the deck's cards; the table has to be rebuilt after this because
					// its rows follow that order.
					deck.sortCard();
					// Redraws so that deck row numbers once more match the reordered card vector.
					paintDeckTable();
				}
			}
		});
		//属性ソート
		JMenuItem attributeSortItem = new JMenuItem("属性ソート");
		sortMenu.add(attributeSortItem);
		attributeSortItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (deck != null) {
					// false selects the ordering tied to this attribute-sort item; true belongs to
					// the level-sort item.
					Unit.setSortFlag(false);
					deck.sortCard();
					paintDeckTable();
				}
			}
		});

		//HTMLセーブ
		JMenu htmlSaveMenu = new JMenu("HTMLセーブ");
		menuBar.add(htmlSaveMenu);
		//HTMLPureChaos風
		JMenuItem htmlSavePureChaosItem = new JMenuItem("PureChaos風");
		htmlSaveMenu.add(htmlSavePureChaosItem);
		htmlSavePureChaosItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The HTML export items differ only in the MCMLManager method called by the target
				// method.
				saveDeckHTML();
			}
		});
		//HTMLKATARI風
		JMenuItem htmlSaveKATARIItem = new JMenuItem("KATARIの館風");
		htmlSaveMenu.add(htmlSaveKATARIItem);
		htmlSaveKATARIItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				saveDeckHTMLKATARI();
			}
		});
		//HTMLNewKATARI風
		JMenuItem htmlSaveNewKATARIItem = new JMenuItem("新KATARIの館風");
		htmlSaveMenu.add(htmlSaveNewKATARIItem);
		htmlSaveNewKATARIItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				saveDeckHTMLNewKATARI();
			}
		});
		//HTML公式風
		JMenuItem htmlSaveBroccoliItem = new JMenuItem("公式風");
		htmlSaveMenu.add(htmlSaveBroccoliItem);
		htmlSaveBroccoliItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				saveDeckHTMLBroccoli();
			}
		});
		//HTML公式風（カードテキスト入り）
		JMenuItem htmlSaveBroccoliWithCardTextItem = new JMenuItem("公式風(カードテキスト有)");
		htmlSaveMenu.add(htmlSaveBroccoliWithCardTextItem);
		htmlSaveBroccoliWithCardTextItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Same export as the item above with withCardText set to true, so card texts go
				// into the page as well.
				saveDeckHTMLBroccoli(true);
			}
		});

		//カード抽出
		loadCardList();

		//デッキ抽出
		deck = new MonsterCollection();

		//表示
		Container c = getContentPane();

		// Fixed preferred size a little smaller than the window; the JScrollPane wrapper scrolls
		// once the frame is shrunk below it.
		mainPanel.setPreferredSize(new Dimension(wid - 30, hig - 70));
		// Old-style add(String, Component); "Center" puts the scroll pane in the centre of the
		// content pane's BorderLayout.
		c.add("Center", new JScrollPane(mainPanel));
		GridBagLayout g = new GridBagLayout();
		mainPanel.setLayout(g);
		GridBagConstraints gc = new GridBagConstraints();
		// BOTH lets each child fill its grid cell in both directions.
		gc.fill = GridBagConstraints.BOTH; //両方に拡大
		// Equal weights on both axes let the table and search panels share spare space.
		gc.weighty = 1.0;
		gc.weightx = 1.0;
		// setConstraints copies the values, so changing gc afterwards does not affect tablePanel.
		g.setConstraints(tablePanel, gc);
		mainPanel.add(tablePanel);
		gc.weightx = 1.0;
		// REMAINDER closes the row, putting searchPanel to the right of tablePanel in the same
		// row.
		gc.gridwidth = GridBagConstraints.REMAINDER; //一行のため
		g.setConstraints(searchPanel, gc);
		mainPanel.add(searchPanel);
		// Only the search panel gets the etched border here; the table halves get theirs in
		// addToTablePanel.
		searchPanel.setBorder(border1);

		// Both builders read moncole, which the loadCardList call above has already filled.
		addToSearchPanel();
		addToTablePanel();
		// Closing the window ends the whole JVM, so card detail windows close with it.
		addWindowListener(
			new WindowAdapter() {
				public void windowClosing(WindowEvent we) {
					System.exit(0);
				}
			}
		);
		// Shown only after the whole component tree is built.
		this.setVisible(true);
	}

	//デッキをロード
	public void loadDeck() {
		// A modal AWT dialog; show() blocks until the user picks a file or cancels.
		FileDialog f = new FileDialog(this, "File Load", FileDialog.LOAD);
		// Puts "*.xml" in the file name field as a pattern hint.
		f.setFile("*.xml");
		f.show();
		// null when the dialog is cancelled, which skips the load.
		String dFile = f.getFile();
		if (dFile != null) {
			try {
				String path = f.getDirectory();
				MCMLManager mcml = new MCMLManager();
				// Builds a "file:" location from directory plus name and replaces deck outright;
				// the previous deck is dropped, not merged.
				deck = mcml.loadMCML("file:" + path + "/" + dFile);
				paintDeckTable(); //テーブルを描画
			} catch (Exception e) {
				System.err.println(e.toString());
				JOptionPane.showMessageDialog(this, e.toString(), "エラー", JOptionPane.ERROR_MESSAGE); //失敗を利用者に知らせる
			}
		}
	}
	//デッキをセーブ
	public void saveDeck() {
		// Same dialog flow as loadDeck, in save mode.
		FileDialog f = new FileDialog(this, "File Save", FileDialog.SAVE);
		f.setFile("*.xml");
		f.show();
		String dFile = f.getFile();
		if (dFile != null) {
			try {
				// Adds ".xml" only to names with no dot, so "deck" becomes "deck.xml" while
				// "deck.v2" is kept as typed.
				if (dFile.indexOf(".") == -1) {
					dFile += ".xml";
				}
				String path = "file:" + f.getDirectory() + "/" + dFile;
				MCMLManager mcml = new MCMLManager();
				// Writes deck to the built location; the in-memory deck is left as it was.
				mcml.saveMCML(deck, path);
			} catch (Exception e) {
				System.err.println(e.toString());
				JOptionPane.showMessageDialog(this, e.toString(), "エラー", JOptionPane.ERROR_MESSAGE); //失敗を利用者に知らせる
			}
		}
	}

	//HTMLセーブ PureChaos風
	public void saveDeckHTML() {
		// Same dialog and naming flow as saveDeck, with ".html" appended to names that have no
		// dot.
		FileDialog f = new FileDialog(this, "File Save", FileDialog.SAVE);
		f.setFile("*.html");
		f.show();
		String dFile = f.getFile();
		if (dFile != null) {
			if (dFile.indexOf(".") == -1) {
				dFile += ".html";
			}
			try {
				String path = "file:" + f.getDirectory() + "/" + dFile;
				MCMLManager mcml = new MCMLManager();
				// Exports deck as an HTML page; any exception goes to the dialog below.
				mcml.saveHTML(deck, path);
				paintDeckTable(); //保存でソートされた順に描き直す
			} catch (Exception e) {
				System.err.println(e.toString());
				JOptionPane.showMessageDialog(this, e.toString(), "エラー", JOptionPane.ERROR_MESSAGE); //失敗を利用者に知らせる
			}
		}
	}

	//HTMLセーブ KATARI風
	public void saveDeckHTMLKATARI() {
		// Same flow as saveDeckHTML; only the MCMLManager export method differs.
		FileDialog f = new FileDialog(this, "File Save", FileDialog.SAVE);
		f.setFile("*.html");
		f.show();
		String dFile = f.getFile();
		if (dFile != null) {
			if (dFile.indexOf(".") == -1) {
				dFile += ".html";
			}
			try {
				String path = "file:" + f.getDirectory() + "/" + dFile;
				MCMLManager mcml = new MCMLManager();
				mcml.saveHTMLKATARI(deck, path);
				paintDeckTable(); //保存でソートされた順に描き直す
			} catch (Exception e) {
				System.err.println(e.toString());
				JOptionPane.showMessageDialog(this, e.toString(), "エラー", JOptionPane.ERROR_MESSAGE); //失敗を利用者に知らせる
			}
		}
	}

	//HTMLセーブ NewKATARI風
	public void saveDeckHTMLNewKATARI() {
		// Same flow as saveDeckHTML; only the MCMLManager export method differs.
		FileDialog f = new FileDialog(this, "File Save", FileDialog.SAVE);
		f.setFile("*.html");
		f.show();
		String dFile = f.getFile();
		if (dFile != null) {
			if (dFile.indexOf(".") == -1) {
				dFile += ".html";
			}
			try {
				String path = "file:" + f.getDirectory() + "/" + dFile;
				MCMLManager mcml = new MCMLManager();
				mcml.saveHTMLNewKATARI(deck, path);
				paintDeckTable(); //保存でソートされた順に描き直す
			} catch (Exception e) {
				System.err.println(e.toString());
				JOptionPane.showMessageDialog(this, e.toString(), "エラー", JOptionPane.ERROR_MESSAGE); //失敗を利用者に知らせる
			}
		}
	}

	//HTMLセーブ 公式サイト風
	public void saveDeckHTMLBroccoli() {
		// Delegates to the two-argument form, leaving card texts out.
		saveDeckHTMLBroccoli(false);
	}

	//HTMLセーブ 公式サイト風（カードテキスト入り）
	public void saveDeckHTMLBroccoli(boolean withCardText) {
		// Same dialog flow as the other HTML exports; withCardText is passed straight to
		// MCMLManager.
		FileDialog f = new FileDialog(this, "File Save", FileDialog.SAVE);
		f.setFile("*.html");
		f.show();
		String dFile = f.getFile();
		if (dFile != null) {
			if (dFile.indexOf(".") == -1) {
				dFile += ".html";
			}
			try {
				String path = "file:" + f.getDirectory() + "/" + dFile;
				MCMLManager mcml = new MCMLManager();
				// The flag decides whether card texts are written into the page.
				mcml.saveHTMLBroccoli(deck, path, withCardText);
				paintDeckTable(); //保存でソートされた順に描き直す
			} catch (Exception e) {
				System.err.println(e.toString());
				JOptionPane.showMessageDialog(this, e.toString(), "エラー", JOptionPane.ERROR_MESSAGE); //失敗を利用者に知らせる
			}
		}
	}

	//カードのロード
	public void loadCardList() {
		String path = "";
		try {
			// One MCMLManager parses every data file below.
			MCMLManager mcml = new MCMLManager();
			// New empty collection; each file's cards are appended with addCards in the order the
			// files are read.
			moncole = new MonsterCollection();
			// Regulation "S" first loads thirteen extra data files; the seven files after this
			// block load for any regulation.
			if (regulation.equals("S")) {
				// Read from the classpath rather than the file system; if the resource is missing
				// the stream is null, the InputStreamReader constructor throws, and the catch
				// below stops all further loading.
				InputStreamReader isrRC = new InputStreamReader(this.getClass().getResourceAsStream("./carddata/RC.xml"));
				// A Reader-based InputSource means the parser takes the characters as decoded by
				// the platform default charset, not by the XML file's encoding declaration.
				InputSource isRC = new InputSource(isrRC);
				moncole.addCards(mcml.loadMCML(isRC));

				InputStreamReader isrM2 = new InputStreamReader(this.getClass().getResourceAsStream("./carddata/M2.xml"));
				InputSource isM2 = new InputSource(isrM2);
				moncole.addCards(mcml.loadMCML(isM2));

				InputStreamReader isrCM = new InputStreamReader(this.getClass().getResourceAsStream("./carddata/CM.xml"));
				InputSource isCM = new InputSource(isrCM);
				moncole.addCards(mcml.loadMCML(isCM));

				InputStreamReader isrSH = new InputStreamReader(this.getClass().getResourceAsStream("./carddata/SH.xml"));
				InputSource isSH = new InputSource(isrSH);
				moncole.addCards(mcml.loadMCML(isSH));

				InputStreamReader isrME = new InputStreamReader(this.getClass().getResourceAsStream("./carddata/ME.xml"));
				InputSource isME = new InputSource(isrME);
				moncole.addCards(mcml.loadMCML(isME));

				InputStreamReader isrDP = new InputStreamReader(this.getClass().getResourceAsStream("./carddata/DP.xml"));
				InputSource isDP = new InputSource(isrDP);
				moncole.addCards(mcml.loadMCML(isDP));

				InputStreamReader isrWF = new InputStreamReader(this.getClass().getResourceAsStream("./carddata/WF.xml"));
				InputSource isWF = new InputSource(isrWF);
				moncole.addCards(mcml.loadMCML(isWF));

				InputStreamReader isrDT = new InputStreamReader(this.getClass().getResourceAsStream("./carddata/DT.xml"));
				InputSource isDT = new InputSource(isrDT);
				moncole.addCards(mcml.loadMCML(isDT));

				InputStreamReader isrCB = new InputStreamReader(this.getClass().getResourceAsStream("./carddata/CB.xml"));
				InputSource isCB = new InputSource(isrCB);
				moncole.addCards(mcml.loadMCML(isCB));

				InputStreamReader isrHS = new InputStreamReader(this.getClass().getResourceAsStream("./carddata/HS.xml"));
				InputSource isHS = new InputSource(isrHS);
				moncole.addCards(mcml.loadMCML(isHS));

				InputStreamReader isrHM = new InputStreamReader(this.getClass().getResourceAsStream("./carddata/HM.xml"));
				InputSource isHM = new InputSource(isrHM);
				moncole.addCards(mcml.loadMCML(isHM));

				InputStreamReader isrHMb = new InputStreamReader(this.getClass().getResourceAsStream("./carddata/HMb.xml"));
				InputSource isHMb = new InputSource(isrHMb);
				moncole.addCards(mcml.loadMCML(isHMb));

				InputStreamReader isrPR = new InputStreamReader(this.getClass().getResourceAsStream("./carddata/PR.xml"));
				InputSource isPR = new InputSource(isrPR);
				moncole.addCards(mcml.loadMCML(isPR));
			}

			// Shared data files, loaded for every regulation after any "S" files.
			InputStreamReader isrMA1 = new InputStreamReader(this.getClass().getResourceAsStream("./carddata/MA1.xml"));
			InputSource isMA1 = new InputSource(isrMA1);
			moncole.addCards(mcml.loadMCML(isMA1));

			InputStreamReader isrMB1 = new InputStreamReader(this.getClass().getResourceAsStream("./carddata/MB1.xml"));
			InputSource isMB1 = new InputSource(isrMB1);
			moncole.addCards(mcml.loadMCML(isMB1));

			InputStreamReader isrMB2 = new InputStreamReader(this.getClass().getResourceAsStream("./carddata/MB2.xml"));
			InputSource isMB2 = new InputSource(isrMB2);
			moncole.addCards(mcml.loadMCML(isMB2));

			InputStreamReader isrMA2 = new InputStreamReader(this.getClass().getResourceAsStream("./carddata/MA2.xml"));
			InputSource isMA2 = new InputSource(isrMA2);
			moncole.addCards(mcml.loadMCML(isMA2));

			InputStreamReader isrMC1 = new InputStreamReader(this.getClass().getResourceAsStream("./carddata/MC1.xml"));
			InputSource isMC1 = new InputSource(isrMC1);
			moncole.addCards(mcml.loadMCML(isMC1));

			InputStreamReader isrMC2 = new InputStreamReader(this.getClass().getResourceAsStream("./carddata/MC2.xml"));
			InputSource isMC2 = new InputSource(isrMC2);
			moncole.addCards(mcml.loadMCML(isMC2));

			InputStreamReader isrMC3 = new InputStreamReader(this.getClass().getResourceAsStream("./carddata/MC3.xml"));
			InputSource isMC3 = new InputSource(isrMC3);
			moncole.addCards(mcml.loadMCML(isMC3));

			// Sets the static sort flag to true (the level ordering used by the level-sort menu
			// item), so the catalogue, and therefore search results, come out in that order.
			Unit.setSortFlag(true); //レベルソートに
			// Sorting happens after every file is added, so cards from different files are
			// interleaved by the chosen ordering.
			moncole.sortCard(); //ソート
		} catch (Exception e) {
			System.err.println(e.toString() + "|" + e.getMessage() + "|" + e.getCause());
			System.out.println("load err");
			System.out.println(path);
		}
	}

	//テーブルパネルに関する部分  
	public void addToTablePanel() {
		//分割
		tablePanel.setLayout(new GridLayout(2, 1, 0, 0));
		// One GridBagLayout instance serves both deckP and listP; it keeps constraints per
		// component, so sharing is fine as long as the components differ.
		GridBagLayout g = new GridBagLayout();
		GridBagConstraints gc = new GridBagConstraints();
		gc.fill = GridBagConstraints.BOTH; //両方に拡大
		gc.weightx = 1.0;
		// REMAINDER gives each added child its own row, stacking a table area above its button
		// row.
		gc.gridwidth = GridBagConstraints.REMAINDER; //一行のため
		JPanel deckP = new JPanel();
		deckP.setLayout(g);
		deckP.setBorder(border1);
		// First cell of the 2 x 1 grid, so the deck section sits above the card list.
		tablePanel.add(deckP);

		//デッキ欄
		gc.weighty = 80;
		// Weight 80 against 1 for the button row gives the deck table nearly all spare height.
		g.setConstraints(deckPanel, gc);
		deckP.add(deckPanel);
		JPanel deckButtonPanel = new JPanel();
		gc.weighty = 1;
		g.setConstraints(deckButtonPanel, gc);
		deckP.add(deckButtonPanel);
		JButton deckDeleteButton = new JButton("削除"); //カード削除ボタン
		JButton deckCardDetailButton = new JButton("カード詳細"); //カード詳細ボタン
		JButton deckDetailButton = new JButton("デッキ詳細"); //デッキ詳細ボタン
		deckButtonPanel.add(deckDeleteButton);
		deckDeleteButton.addActionListener(new ActionListener() {
			//デッキからカード削除
			public void actionPerformed(ActionEvent e) {
				if (deckTable != null) {
					// Selected row numbers index deck.getCards(), because paintDeckTable builds
					// rows in that order.
					int row[] = deckTable.getSelectedRows();
					// Fetched once, so every selected index is read from this same reference while
					// the deletions proceed.
					Vector cards = deck.getCards();
					for (int i = 0; i < row.length; i++) {
						deck.delCard((Card) cards.elementAt(row[i]));
					}
					// Rebuilds the table so row numbers again match the deck after deletion.
					paintDeckTable();
				}
			}
		});
		deckButtonPanel.add(deckCardDetailButton);
		deckCardDetailButton.addActionListener(new ActionListener() {
			//カード詳細
			public void actionPerformed(ActionEvent e) {
				if (deckTable != null) {
					// -1 when nothing is selected, in which case no window opens.
					int row = deckTable.getSelectedRow();
					if (row != -1) {
						// Opens a separate detail window for each click.
						new ShowCardTextFrame((Card) deck.getCards().elementAt(row));
					}
				}
			}
		});
		deckButtonPanel.add(deckDetailButton);
		deckDetailButton.addActionListener(new ActionListener() {
			//デッキ詳細
			public void actionPerformed(ActionEvent e) {
				// Deck-wide detail window; it opens even for an empty deck.
				new ShowCardTextFrame(deck);
			}
		});

		//カード一覧欄
		JPanel listP = new JPanel();
		// Same layout object as deckP, with fresh weights for the list half.
		listP.setLayout(g);
		listP.setBorder(border1);
		tablePanel.add(listP);
		// Weight 60 against 0.5 for the buttons keeps almost all spare height for the list table.
		gc.weighty = 60;
		g.setConstraints(listPanel, gc);
		listP.add(listPanel);
		JPanel listButtonPanel = new JPanel();
		gc.weighty = 0.5;
		g.setConstraints(listButtonPanel, gc);
		listP.add(listButtonPanel);
		JButton listAddButton = new JButton("追加"); //カード追加ボタン
		JButton listDetailButton = new JButton("カード詳細"); //カード詳細ボタン
		listButtonPanel.add(listAddButton);
		listAddButton.addActionListener(new ActionListener() {
			//カード追加
			public void actionPerformed(ActionEvent e) {
				if (listTable != null) {
					// Selected row numbers index searchedCards, whose order paintTable used to
					// build the rows.
					int row[] = listTable.getSelectedRows();
					for (int i = 0; i < row.length; i++) {
						// Adds the card objects from the last search result; how repeated cards
						// are counted is left to deck.addCard.
						deck.addCard((Card) searchedCards.elementAt(row[i]));
					}
					// Redraws so the new cards and updated counts show in the header.
					paintDeckTable();
				}
			}
		});
		listButtonPanel.add(listDetailButton);
		listDetailButton.addActionListener(new ActionListener() {
			//カード詳細
			public void actionPerformed(ActionEvent e) {
				if (listTable != null) {
					int row = listTable.getSelectedRow();
					if (row != -1) {
						// Looks up the card by the row's position in searchedCards.
						new ShowCardTextFrame((Card) searchedCards.elementAt(row));
					}
				}
			}
		});
	}

	//検索パネルに関する部分
	public void addToSearchPanel() {

		//縦に並べる
		searchPanel.setLayout(new BoxLayout(searchPanel, BoxLayout.Y_AXIS));
		//全体検索
		addTotalPanel();
		// 1 x 1 GridLayout so the tabbed pane fills tPanel; it sits below the general criteria
		// panel added by addTotalPanel.
		JPanel tPanel = new JPanel();
		JTabbedPane tabbedPane = new JTabbedPane();
		tPanel.setLayout(new GridLayout(1, 1));
		tPanel.add(tabbedPane);
		searchPanel.add(tPanel);

		JPanel panel1 = new JPanel();
		tabbedPane.addTab("全", panel1);
		// Opens on the first tab, the one that searches every category.
		tabbedPane.setSelectedIndex(0);
		// Each makePanelN creates the combo boxes that its tab's search method reads, so this must
		// run before any search.
		makePanel1(panel1);

		JPanel panel2 = new JPanel();
		tabbedPane.addTab("ユニット", panel2);
		makePanel2(panel2);

		JPanel panel3 = new JPanel();
		tabbedPane.addTab("消耗品", panel3);
		makePanel3(panel3);

		JPanel panel4 = new JPanel();
		tabbedPane.addTab("装備品", panel4);
		makePanel4(panel4);

		JPanel panel5 = new JPanel();
		tabbedPane.addTab("戦闘スペル", panel5);
		makePanel5(panel5);

		// The ceremony tab exists only under "S"; ceremonySpellConditionBox is read only by that
		// tab's own buttons, so it can stay null otherwise.
		if (regulation.equals("S")) {
			JPanel panel6 = new JPanel();
			tabbedPane.addTab("儀式スペル", panel6);
			makePanel6(panel6);
		}

		JPanel panel7 = new JPanel();
		tabbedPane.addTab("地形", panel7);
		makePanel7(panel7);

		// Summoner tab only under "S"; it has no fields of its own and filters with the general
		// criteria alone.
		if (regulation.equals("S")) {
			JPanel panel8 = new JPanel();
			tabbedPane.addTab("召還術士", panel8);
			makePanel8(panel8);
		}

	}

	//全体検索部分
	public void addTotalPanel() {
		TitledBorder border = new TitledBorder(border1, "全体検索", TitledBorder.CENTER, TitledBorder.TOP);

		// General criteria panel, added to searchPanel ahead of the tabs, so it appears above
		// them.
		JPanel optPanel = new JPanel();
		optPanel.setBorder(border);
		searchPanel.add(optPanel);

		JPanel optPanel1 = new JPanel();
		JPanel optPanel2 = new JPanel();
		JPanel optPanel3 = new JPanel();
		// Three rows of criteria panels.
		optPanel.setLayout(new GridLayout(3, 1, 0, 0));
		optPanel.add(optPanel1);
		optPanel.add(optPanel2);
		optPanel.add(optPanel3);

		//カード名
		TitledBorder border2 = new TitledBorder(border1, "カード名", TitledBorder.CENTER, TitledBorder.TOP);
		JPanel cardNamePanel = new JPanel();
		cardNamePanel.setBorder(border2);
		// The shared cardName field, read by equalsCard for every kind of search.
		cardNamePanel.add(cardName);
		optPanel1.add(cardNamePanel);

		//その他のキーワード
		TitledBorder border3 = new TitledBorder(border1, "その他", TitledBorder.CENTER, TitledBorder.TOP);
		JPanel keyWordPanel = new JPanel();
		keyWordPanel.setBorder(border3);
		keyWordPanel.add(keyWord);
		optPanel1.add(keyWordPanel);

		//種類
		TitledBorder border4 = new TitledBorder(border1, "種類", TitledBorder.CENTER, TitledBorder.TOP);
		JPanel kindPanel = new JPanel();
		kindPanel.setBorder(border4);
		// Entries must stay in this order: their indices are the category codes used by searchAll
		// and set by the tab search buttons.
		kindBox = new JComboBox();
		kindPanel.add(kindBox);
		kindBox.addItem("全");
		kindBox.addItem("ユニット");
		kindBox.addItem("消耗品");
		kindBox.addItem("装備品");
		kindBox.addItem("戦闘スペル");
		kindBox.addItem("儀式スペル");
		kindBox.addItem("地形");
		kindBox.addItem("召喚術師");

		//タイプ
		TitledBorder border6 = new TitledBorder(border1, "タイプ", TitledBorder.CENTER, TitledBorder.TOP);
		JPanel typePanel = new JPanel();
		typePanel.setBorder(border6);
		optPanel1.add(typePanel);
		typeBox = new JComboBox();
		typePanel.add(typeBox);
		// Sorted, distinct, non-null types collected from the whole catalogue.
		TreeSet typeTree = getTypes();
		Vector typeVector = new Vector();
		typeVector.addAll(typeTree);
		typeBox.addItem("全");
		for (int i = 0; i < typeVector.size(); i++) {
			typeBox.addItem(typeVector.elementAt(i));
		}
		// Added after the sorted types; equalsCard treats it as "any non-null type".
		typeBox.addItem("Ｘ");

		//ブロック
		TitledBorder border7 = new TitledBorder(border1, "ブロック", TitledBorder.CENTER, TitledBorder.TOP);
		JPanel blockPanel = new JPanel();
		blockPanel.setBorder(border7);
		// The block filter is shown only under "S"; otherwise blockBox stays at "全" and has no
		// effect.
		if (regulation.equals("S")) {
			optPanel2.add(blockPanel);
		}
		blockBox = new JComboBox();
		blockPanel.add(blockBox);
		blockBox.addItem("全");
		blockBox.addItem("六王国");
		blockBox.addItem("聖エルド伝");
		// Matched as a substring, so only a card whose block text contains this whole combined
		// string passes.
		blockBox.addItem("六王国／聖エルド伝");
		// "無" picks cards for which isBlock() is false.
		blockBox.addItem("無");

		//チェイン
		TitledBorder border12 = new TitledBorder(border1, "チェイン", TitledBorder.CENTER, TitledBorder.TOP);
		JPanel chainPanel = new JPanel();
		chainPanel.setBorder(border12);
		// The chain filter is shown only outside "S", the reverse of the block filter.
		if (!regulation.equals("S")) {
			optPanel2.add(chainPanel);
		}
		chainBox = new JComboBox();
		chainPanel.add(chainBox);
		TreeSet chainTree = getChains();
		// chains keeps the names in sorted order, matching the order of chainBox after its "全"
		// entry.
		chains.addAll(chainTree);
		chainBox.addItem("全");
		for (int i = 0; i < chains.size(); i++) {
			chainBox.addItem(chains.elementAt(i));
		}

		//イラストレイター
		TitledBorder border5 = new TitledBorder(border1, "イラストレイター", TitledBorder.CENTER, TitledBorder.TOP);
		JPanel illustratorPanel = new JPanel();
		illustratorPanel.setBorder(border5);
		optPanel2.add(illustratorPanel);
		illustratorBox = new JComboBox();
		illustratorPanel.add(illustratorBox);
		// Distinct illustrator names, sorted by TreeSet.
		TreeSet illuTree = getIllustrators();
		Vector illustVector = new Vector();
		illustVector.addAll(illuTree);
		illustratorBox.addItem("全");
		for (int i = 0; i < illustVector.size(); i++) {
			illustratorBox.addItem(illustVector.elementAt(i));
		}

		//頻度
		TitledBorder border9 = new TitledBorder(border1, "頻度", TitledBorder.CENTER, TitledBorder.TOP);
		JPanel frePanel = new JPanel();
		frePanel.setBorder(border9);
		optPanel3.add(frePanel);
		frequencyBox = new JComboBox();
		frePanel.add(frequencyBox);
		// These strings are compared by exact equality with card.getFrequency() in equalsCard.
		frequencyBox.addItem("全");
		frequencyBox.addItem("基本");
		frequencyBox.addItem("頻繁");
		frequencyBox.addItem("並");
		frequencyBox.addItem("稀");
		frequencyBox.addItem("ごく稀");
		frequencyBox.addItem("プロモ");

		//セット
		TitledBorder border8 = new TitledBorder(border1, "セット", TitledBorder.CENTER, TitledBorder.TOP);
		JPanel setPanel = new JPanel();
		setPanel.setBorder(border8);
		optPanel2.add(setPanel);
		setBox = new JComboBox();
		setPanel.add(setBox);
		setBox.addItem("全");
		// Under "S" the twelve sets added here come first; they are the same twelve that
		// equalsCard removes when "Ｇレギュレーション" is selected, so the two lists must stay in step.
		if (regulation.equals("S")) {
			setBox.addItem("太陽王の覚醒");
			setBox.addItem("モンスター・コレクション２");
			setBox.addItem("放浪王の帰還");
			setBox.addItem("灼熱の百年戦争");
			setBox.addItem("魔法帝国の興亡");
			setBox.addItem("冥界の六皇子");
			setBox.addItem("六王国の戦火");
			setBox.addItem("竜皇の凱歌");
			setBox.addItem("時間獣の封印");
			setBox.addItem("新聖紀の胎動");
			setBox.addItem("聖王の刻印");
			setBox.addItem("プロモーション");
		}
		// The seven sets offered for every regulation.
		setBox.addItem("神霊獣の咆哮");
		setBox.addItem("海皇神の王子");
		setBox.addItem("樹界霊の歌姫");
		setBox.addItem("千年皇国の栄光");
		setBox.addItem("鷹眼の行進歌");
		setBox.addItem("夢幻の輪舞曲");
		setBox.addItem("英雄王の星誕");

		//手記
		TitledBorder border10 = new TitledBorder(border1, "手記", TitledBorder.CENTER, TitledBorder.TOP);
		JPanel writerPanel = new JPanel();
		writerPanel.setBorder(border10);
		optPanel3.add(writerPanel);
		noteBox = new JComboBox();
		writerPanel.add(noteBox);
		noteBox.addItem("全");
		noteBox.addItem("シルクの手記");
		noteBox.addItem("ミルクの手記");
		noteBox.addItem("ホーリィの手記");
		noteBox.addItem("アーヴィン英雄伝");
		noteBox.addItem("フィーアの日記");
		noteBox.addItem("ニナの領収書");
		noteBox.addItem("ブラッド血闘録");
		noteBox.addItem("七星魔導史　マフィン伝");
		// "無" picks cards for which isWriter() is false.
		noteBox.addItem("無");

		//特殊
		TitledBorder border11 = new TitledBorder(border1, "特殊", TitledBorder.CENTER, TitledBorder.TOP);
		JPanel specialPanel = new JPanel();
		specialPanel.setBorder(border11);
		optPanel3.add(specialPanel);
		specialBox = new JComboBox();
		specialPanel.add(specialBox);
		specialBox.addItem("全");
		// Passes cards whose name contains any of three specific katakana characters; see
		// equalsCard.
		specialBox.addItem("マヤ");
		specialBox.addItem("基本／並／ごく稀");
		specialBox.addItem("頻繁／稀");
		specialBox.addItem("基本／頻繁／並");
		// Level options apply to units only; other kinds pass them unfiltered.
		specialBox.addItem("レベル３＆５");
		specialBox.addItem("偶数");
		specialBox.addItem("奇数");

		//レギュレーション
		TitledBorder border13 = new TitledBorder(border1, "レギュレーション", TitledBorder.CENTER, TitledBorder.TOP);
		JPanel regulationPanel = new JPanel();
		regulationPanel.setBorder(border13);
		optPanel3.add(regulationPanel);
		regulationBox = new JComboBox();
		regulationPanel.add(regulationBox);
		// Under "S" the default is the first entry, which filters nothing; otherwise only the G
		// entry exists, so the twelve "S" sets are always excluded.
		if (regulation.equals("S")) {
			regulationBox.addItem("Ｓレギュレーション");
			regulationBox.addItem("Ｇレギュレーション");
		} else {
			regulationBox.addItem("Ｇレギュレーション");
		}

	}

	//全種類検索部分
	void makePanel1(JPanel panel) {
		//検索・クリアボタン
		JPanel searchPanel = new JPanel();
		// A local panel named like the field searchPanel; the buttons go into this tab, not into
		// the outer search panel.
		searchPanel.setLayout(new GridLayout(2, 1, 2, 2));
		panel.add(searchPanel);
		JButton allSearchButton = new JButton("検索"); //検索ボタン
		searchPanel.add(allSearchButton);
		allSearchButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// JTextField.getText returns "" for an empty field, so this test does not normally
				// stop a search.
				if (cardName.getText() != null) {
					// Index 0 makes searchAll scan every category.
					kindBox.setSelectedIndex(0);
					// The returned vector is not used here; searchAll draws the table itself
					// through paintTable.
					searchAll();
				}
			}
		});

		JButton allClearButton = new JButton("クリア"); //条件検索オールクリアボタン
		searchPanel.add(allClearButton);
		allClearButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Resets only the general criteria; tab-specific boxes keep their values.
				clearTotalPanel();
			}
		});

	}

	//ユニット検索部分
	void makePanel2(JPanel panel) {
		JPanel panel2_1 = new JPanel();
		JPanel panel2_2 = new JPanel();
		JPanel panel2_3 = new JPanel();
		JPanel panel2_4 = new JPanel();
		JPanel panel2_5 = new JPanel();
		// Five rows: attribute, race, level and hero on row 1, special races on row 2, attack,
		// defence and movement on row 3, standing abilities on row 4, special abilities and
		// buttons on row 5.
		panel.setLayout(new GridLayout(5, 1, 0, 0));
		panel.add(panel2_1);
		panel.add(panel2_2);
		panel.add(panel2_3);
		panel.add(panel2_4);
		panel.add(panel2_5);

		//パネル1（属性、種族、レベル、英雄点）

		//属性
		TitledBorder border2 = new TitledBorder(border1, "属性", TitledBorder.CENTER, TitledBorder.TOP);
		JPanel attributePanel = new JPanel();
		attributePanel.setBorder(border2);
		panel2_1.add(attributePanel);
		attributeBox = new JComboBox();
		attributePanel.add(attributeBox);
		// Single and paired attribute strings, compared by exact equality with unit.getAttribute()
		// in searchUnit.
		attributeBox.addItem("全");
		attributeBox.addItem("火");
		attributeBox.addItem("水");
		attributeBox.addItem("土");
		attributeBox.addItem("風");
		attributeBox.addItem("聖");
		attributeBox.addItem("魔");
		attributeBox.addItem("火水");
		attributeBox.addItem("火土");
		attributeBox.addItem("火風");
		attributeBox.addItem("火魔");
		attributeBox.addItem("水土");
		attributeBox.addItem("水風");
		attributeBox.addItem("土風");
		attributeBox.addItem("土聖");
		attributeBox.addItem("聖魔");

		//種族
		TitledBorder border3 = new TitledBorder(border1, "種族", TitledBorder.CENTER, TitledBorder.TOP);
		JPanel racePanel = new JPanel();
		racePanel.setBorder(border3);
		panel2_1.add(racePanel);
		raceBox = new JComboBox();
		racePanel.add(raceBox);
		TreeSet raceTree = getRaces();
		// Must be filled in the same order as raceBox, because searchUnit maps box index i to
		// races element i-1.
		races.addAll(raceTree);
		raceBox.addItem("全");
		for (int i = 0; i < races.size(); i++) {
			raceBox.addItem(races.elementAt(i));
		}

		//種族（特殊なぞ）
		TitledBorder border4 = new TitledBorder(border1, "種族(特殊)", TitledBorder.CENTER, TitledBorder.TOP);
		JPanel raceSpePanel = new JPanel();
		raceSpePanel.setBorder(border4);
		panel2_2.add(raceSpePanel);
		raceSpeBox = new JComboBox();
		raceSpePanel.add(raceSpeBox);
		raceSpeBox.addItem("全");
		// Only the 【】 parts can match, because searchUnit wraps the unit's race in 【】 before
		// searching the entry text.
		raceSpeBox.addItem("【オーク】【ミノタウロス】(欲深き皇帝,鉄馬兵団,ミダス,イッカク)");
		raceSpeBox.addItem("【ハイリザードマン】【リザードマン】(ウェイヤン)");
		raceSpeBox.addItem("【アクアリウム】【ホエイル】(瑠璃の乙姫)");
		raceSpeBox.addItem("【エルフ】【ドワーフ】【ハイエルフ】(陽だまりの踊り娘)");
		raceSpeBox.addItem("【インセクト】【プラント】(花園の歌姫,コガネダイオウ,ベルゼブブ)");
		raceSpeBox.addItem("【ハイエルフ】【プラント】(ダイダラ)");
		raceSpeBox.addItem("【エルフ】【プラント】(緑の風の王)");
		raceSpeBox.addItem("【インセクト】【ハイインセクト】【プラント】(アバドン)");
		raceSpeBox.addItem("【スピリット】【プラント】(ランスロット)");
		raceSpeBox.addItem("【ドワーフ】【魔法生物】(パガン)");
		raceSpeBox.addItem("【魔法生物】【メタルロブスター】(バルカン)");
		raceSpeBox.addItem("【ダイナソア】【レプタイル】(ダーナの古竜姫)");
		raceSpeBox.addItem("【バードマン】【ハイバードマン】【ハーピィ】(斥候隊,飛行船隊)");
		raceSpeBox.addItem("【アニマル】【ウルフ】【ハウンド】(サイレント・ファング)");
		raceSpeBox.addItem("【ウルフ】【ハウンド】(銀狼,金狼)");
		raceSpeBox.addItem("【アニマル】【ウルフ】【エイプ】【ハウンド】【ラット】(百獣の王)");
		raceSpeBox.addItem("【アニマル】【ウルフ】【エイプ】【ハウンド】【ライオン】【ラット】(ナラシンハ)");
		raceSpeBox.addItem("【エンジェル】【ワルキュリア】(スケグル,サンダルフォン)");
		raceSpeBox.addItem("【アンデッド】【ダークエルフ】(エレクトラ)");
		raceSpeBox.addItem("【アンデッド】【デーモン】(リリス)");

		//レベル
		TitledBorder border5 = new TitledBorder(border1, "レベル", TitledBorder.CENTER, TitledBorder.TOP);
		JPanel levelPanel = new JPanel();
		levelPanel.setBorder(border5);
		panel2_1.add(levelPanel);
		levelBox = new JComboBox();
		levelPanel.add(levelBox);
		levelBox.addItem("全");
		// Adds "0" to "10"; searchUnit parses the chosen text back into an int.
		for (int i = 0; i < 11; i++) {
			String s = "" + i;
			levelBox.addItem(s);
		}
		comLevelBox = new JComboBox();
		levelPanel.add(comLevelBox);
		comLevelBox.addItem("同じ");
		comLevelBox.addItem("以上");
		comLevelBox.addItem("以下");
		comDirectSummonBox = new JComboBox();
		levelPanel.add(comDirectSummonBox);
		// First entry means no direct-summon filter.
		comDirectSummonBox.addItem("即時");
		comDirectSummonBox.addItem("可");
		comDirectSummonBox.addItem("不可");

		//英雄点
		TitledBorder border6 = new TitledBorder(border1, "英雄点", TitledBorder.CENTER, TitledBorder.TOP);
		JPanel heroPanel = new JPanel();
		heroPanel.setBorder(border6);
		panel2_1.add(heroPanel);
		heroBox = new JComboBox();
		heroPanel.add(heroBox);
		heroBox.addItem("全");
		// Adds "0" to "3".
		for (int i = 0; i < 4; i++) {
			String s = "" + i;
			heroBox.addItem(s);
		}
		comHeroBox = new JComboBox();
		heroPanel.add(comHeroBox);
		comHeroBox.addItem("同じ");
		comHeroBox.addItem("以上");
		comHeroBox.addItem("以下");

		//攻撃力
		TitledBorder border7 = new TitledBorder(border1, "攻撃力", TitledBorder.CENTER, TitledBorder.TOP);
		JPanel attackPanel = new JPanel();
		attackPanel.setBorder(border7);
		panel2_3.add(attackPanel);
		attackBox = new JComboBox();
		attackPanel.add(attackBox);
		attackBox.addItem("全");
		// Adds "0" to "12".
		for (int i = 0; i < 13; i++) {
			String s = "" + i;
			attackBox.addItem(s);
		}
		comAttackBox = new JComboBox();
		attackPanel.add(comAttackBox);
		comAttackBox.addItem("同じ");
		comAttackBox.addItem("以上");
		comAttackBox.addItem("以下");
		// Compares the unit's attack with its own level; the attackBox value plays no part.
		comAttackBox.addItem("LV以上");

		//防御力
		TitledBorder border8 = new TitledBorder(border1, "防御力", TitledBorder.CENTER, TitledBorder.TOP);
		JPanel defensePanel = new JPanel();
		defensePanel.setBorder(border8);
		panel2_3.add(defensePanel);
		defenseBox = new JComboBox();
		defensePanel.add(defenseBox);
		defenseBox.addItem("全");
		for (int i = 0; i < 13; i++) {
			String s = "" + i;
			defenseBox.addItem(s);
		}
		comDefenseBox = new JComboBox();
		defensePanel.add(comDefenseBox);
		comDefenseBox.addItem("同じ");
		comDefenseBox.addItem("以上");
		comDefenseBox.addItem("以下");
		comDefenseBox.addItem("LV以上");

		//進軍タイプ
		TitledBorder border9 = new TitledBorder(border1, "進軍タイプ", TitledBorder.CENTER, TitledBorder.TOP);
		JPanel advancePanel = new JPanel();
		advancePanel.setBorder(border9);
		panel2_3.add(advancePanel);
		advanceTypeBox = new JComboBox();
		advancePanel.add(advanceTypeBox);
		advanceTypeBox.addItem("全");
		advanceTypeBox.addItem("歩行");
		advanceTypeBox.addItem("飛行");
		advanceTypeBox.addItem("長距離飛行");

		//常備能力パネル

		//イニシアチブ
		TitledBorder border10 = new TitledBorder(border1, "常備能力", TitledBorder.CENTER, TitledBorder.TOP);
		JPanel readyPanel = new JPanel();
		readyPanel.setBorder(border10);
		panel2_4.add(readyPanel);
		initiativeBox = new JComboBox();
		readyPanel.add(initiativeBox);
		// "イ" is the no-filter label; "＋Ｘ" accepts any positive initiative, "－Ｘ" any negative one,
		// and "±Ｘ" has no branch of its own in searchUnit, so it passes any unit that has
		// initiative.
		initiativeBox.addItem("イ");
		initiativeBox.addItem("＋1");
		initiativeBox.addItem("＋2");
		initiativeBox.addItem("＋3");
		initiativeBox.addItem("－1");
		initiativeBox.addItem("－2");
		initiativeBox.addItem("－3");
		initiativeBox.addItem("＋Ｘ");
		initiativeBox.addItem("－Ｘ");
		initiativeBox.addItem("±Ｘ");
		initiativeBox.addItem("無");
		//アイテム制限
		itemLimitBox = new JComboBox();
		readyPanel.add(itemLimitBox);
		itemLimitBox.addItem("ア");
		itemLimitBox.addItem("1");
		itemLimitBox.addItem("2");
		itemLimitBox.addItem("3");
		itemLimitBox.addItem("Ｘ");
		itemLimitBox.addItem("無");
		//スペル制限
		spellLimitBox = new JComboBox();
		readyPanel.add(spellLimitBox);
		// Unlike spellLimitBox2, this box offers "無", which selects units without a spell limit.
		spellLimitBox.addItem("ス");
		spellLimitBox.addItem("火");
		spellLimitBox.addItem("風");
		spellLimitBox.addItem("水");
		spellLimitBox.addItem("土");
		spellLimitBox.addItem("聖");
		spellLimitBox.addItem("魔");
		spellLimitBox.addItem("＊");
		spellLimitBox.addItem("Ｘ");
		spellLimitBox.addItem("無");
		//スペル制限（第二）
		spellLimitBox2 = new JComboBox();
		readyPanel.add(spellLimitBox2);
		// "ス2" is the no-filter label for the second symbol.
		spellLimitBox2.addItem("ス2");
		spellLimitBox2.addItem("火");
		spellLimitBox2.addItem("風");
		spellLimitBox2.addItem("水");
		spellLimitBox2.addItem("土");
		spellLimitBox2.addItem("聖");
		spellLimitBox2.addItem("魔");
		spellLimitBox2.addItem("＊");
		//チャージ
		chargeBox = new JComboBox();
		readyPanel.add(chargeBox);
		chargeBox.addItem("チャ");
		chargeBox.addItem("＋1");
		chargeBox.addItem("＋2");
		chargeBox.addItem("＋3");
		chargeBox.addItem("＋4");
		chargeBox.addItem("＋5");
		chargeBox.addItem("＋6");
		chargeBox.addItem("＋Ｘ");
		chargeBox.addItem("無");
		//ディフェンダー
		defenderBox = new JComboBox();
		readyPanel.add(defenderBox);
		defenderBox.addItem("ディ");
		defenderBox.addItem("＋1");
		defenderBox.addItem("＋2");
		defenderBox.addItem("＋3");
		defenderBox.addItem("＋4");
		defenderBox.addItem("＋5");
		defenderBox.addItem("＋6");
		defenderBox.addItem("＋Ｘ");
		defenderBox.addItem("無");
		//耐性
		resistanceBox = new JComboBox();
		readyPanel.add(resistanceBox);
		// Values from "火炎" to "Ｘ" are searched as substrings of the resistance text, except "Ｘ",
		// which accepts any resistance.
		resistanceBox.addItem("耐性");
		resistanceBox.addItem("火炎");
		resistanceBox.addItem("混沌");
		resistanceBox.addItem("地震");
		resistanceBox.addItem("石化");
		resistanceBox.addItem("閃光");
		resistanceBox.addItem("竜巻");
		resistanceBox.addItem("津波");
		resistanceBox.addItem("電撃");
		resistanceBox.addItem("吹雪");
		resistanceBox.addItem("猛毒");
		resistanceBox.addItem("精神");
		resistanceBox.addItem("特殊能力");
		resistanceBox.addItem("□");
		resistanceBox.addItem("◎");
		resistanceBox.addItem("×");
		resistanceBox.addItem("戦闘スペル");
		resistanceBox.addItem("消耗品");
		resistanceBox.addItem("儀式スペル");
		resistanceBox.addItem("Ｘ");
		resistanceBox.addItem("無");

		//特殊能力パネル

		//特殊能力
		TitledBorder border11 = new TitledBorder(border1, "特殊能力", TitledBorder.CENTER, TitledBorder.TOP);
		JPanel abilityPanel = new JPanel();
		abilityPanel.setBorder(border11);
		panel2_5.add(abilityPanel);
		modeBox = new JComboBox();
		abilityPanel.add(modeBox);
		// "型" accepts any mode; "無" accepts only units with no special abilities.
		modeBox.addItem("型");
		modeBox.addItem("○");
		modeBox.addItem("◎");
		modeBox.addItem("□");
		modeBox.addItem("×");
		modeBox.addItem("◇");
		modeBox.addItem("無");

		timingBox = new JComboBox();
		abilityPanel.add(timingBox);
		// getTimings() gathers timings from unit special abilities only.
		TreeSet timingTree = getTimings();
		Vector timingVector = new Vector();
		timingVector.addAll(timingTree);
		timingBox.addItem("タイミング");
		for (int i = 0; i < timingVector.size(); i++) {
			timingBox.addItem(timingVector.elementAt(i));
		}
		// "無" matches abilities whose timing is null.
		timingBox.addItem("無");

		//検索・クリアボタン
		JPanel searchPanel = new JPanel();
		// Local button panel placed on row 5 next to the special ability boxes.
		searchPanel.setLayout(new GridLayout(2, 1, 2, 2));
		panel2_5.add(searchPanel);
		JButton unitSearchButton = new JButton("検索"); //検索ボタン
		searchPanel.add(unitSearchButton);
		unitSearchButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String cn = cardName.getText();
				if (cn != null) {
					// Index 1 marks units in kindBox before the unit search runs.
					kindBox.setSelectedIndex(1);
					searchUnit();
				}
			}
		});

		JButton unitClearButton = new JButton("クリア"); //条件検索オールクリアボタン
		searchPanel.add(unitClearButton);
		unitClearButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				clearTotalPanel();
				// Clears the general criteria first, then the unit boxes.
				clearUnitPanel();
			}
		});

	}

	//消耗品検索部分
	void makePanel3(JPanel panel) {
		//3-1
		//タイミング
		TitledBorder border1_3_1 = new TitledBorder(border1, "タイミング", TitledBorder.CENTER, TitledBorder.TOP);
		JPanel timingPanel = new JPanel();
		timingPanel.setBorder(border1_3_1);
		consumeItemTimingBox = new JComboBox();
		timingPanel.add(consumeItemTimingBox);
		panel.add(timingPanel);
		// The overloaded getTimings reads effect-kind timings for consumables.
		TreeSet timingTree = getTimings(moncole.getConsumeItems());
		Vector timingVector = new Vector();
		timingVector.addAll(timingTree);
		consumeItemTimingBox.addItem("タイミング");
		for (int i = 0; i < timingVector.size(); i++) {
			consumeItemTimingBox.addItem(timingVector.elementAt(i));
		}
		consumeItemTimingBox.addItem("無");

		//検索・クリアボタン用
		JPanel searchPanel = new JPanel();
		searchPanel.setLayout(new GridLayout(2, 1, 2, 2));
		panel.add(searchPanel);
		JButton consumeItemSearchButton = new JButton("検索"); //検索ボタン
		searchPanel.add(consumeItemSearchButton);
		consumeItemSearchButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String cn = cardName.getText();
				if (cn != null) {
					// Index 2 marks consumables in kindBox.
					kindBox.setSelectedIndex(2);
					searchConsumeItem();
				}
			}
		});

		JButton consumeItemClearButton = new JButton("クリア"); //条件検索オールクリアボタン
		searchPanel.add(consumeItemClearButton);
		consumeItemClearButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				clearTotalPanel();
				// Resets only this tab's timing box after the general criteria.
				clearConsumeItemPanel();
			}
		});

	}

	//装備品検索部分
	void makePanel4(JPanel panel) {
		//4-1
		//特殊能力
		TitledBorder border1_4_1 = new TitledBorder(border1, "特殊能力", TitledBorder.CENTER, TitledBorder.TOP);
		JPanel abilityPanel = new JPanel();
		abilityPanel.setBorder(border1_4_1);
		panel.add(abilityPanel);

		equipmentItemModeBox = new JComboBox();
		abilityPanel.add(equipmentItemModeBox);
		// Same mode entries as the unit tab, applied to equipment special abilities.
		equipmentItemModeBox.addItem("型");
		equipmentItemModeBox.addItem("○");
		equipmentItemModeBox.addItem("◎");
		equipmentItemModeBox.addItem("□");
		equipmentItemModeBox.addItem("×");
		equipmentItemModeBox.addItem("◇");
		equipmentItemModeBox.addItem("無");

		equipmentItemTimingBox = new JComboBox();
		abilityPanel.add(equipmentItemTimingBox);
		// Timings from equipment special abilities only.
		TreeSet timingTree = getTimings(moncole.getEquipmentItems());
		Vector timingVector = new Vector();
		timingVector.addAll(timingTree);
		equipmentItemTimingBox.addItem("タイミング");
		for (int i = 0; i < timingVector.size(); i++) {
			equipmentItemTimingBox.addItem(timingVector.elementAt(i));
		}
		equipmentItemTimingBox.addItem("無");

		//検索・クリアボタン
		JPanel searchPanel = new JPanel();
		searchPanel.setLayout(new GridLayout(2, 1, 2, 2));
		panel.add(searchPanel);
		JButton equipmentItemSearchButton = new JButton("検索"); //検索ボタン
		searchPanel.add(equipmentItemSearchButton);
		equipmentItemSearchButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String cn = cardName.getText();
				if (cn != null) {
					// Index 3 marks equipment in kindBox.
					kindBox.setSelectedIndex(3);
					searchEquipmentItem();
				}
			}
		});

		JButton equipmentItemClearButton = new JButton("クリア"); //条件検索オールクリアボタン
		searchPanel.add(equipmentItemClearButton);
		equipmentItemClearButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				clearTotalPanel();
				clearEquipmentItemPanel();
			}
		});

	}

	//戦闘スペル検索部分
	void makePanel5(JPanel panel) {
		// Four rows; the fourth stays empty and only takes up space.
		panel.setLayout(new GridLayout(4, 1, 0, 0));
		JPanel panel5_1 = new JPanel();
		JPanel panel5_2 = new JPanel();
		JPanel panel5_3 = new JPanel();
		JPanel panel5_4 = new JPanel();
		panel.add(panel5_1);
		panel.add(panel5_2);
		panel.add(panel5_3);
		panel.add(panel5_4); //空パネル

		//5-1
		//属性
		TitledBorder border1_5_1 = new TitledBorder(border1, "属性", TitledBorder.CENTER, TitledBorder.TOP);
		JPanel attributePanel = new JPanel();
		attributePanel.setBorder(border1_5_1);
		panel5_1.add(attributePanel);
		battleSpellAttributeBox = new JComboBox();
		attributePanel.add(battleSpellAttributeBox);
		// Single attributes only, compared exactly with bspell.getAttribute().
		battleSpellAttributeBox.addItem("全");
		battleSpellAttributeBox.addItem("火");
		battleSpellAttributeBox.addItem("水");
		battleSpellAttributeBox.addItem("土");
		battleSpellAttributeBox.addItem("風");
		battleSpellAttributeBox.addItem("聖");
		battleSpellAttributeBox.addItem("魔");

		//使用条件
		TitledBorder border2_5_1 = new TitledBorder(border1, "使用条件", TitledBorder.CENTER, TitledBorder.TOP);
		JPanel conditionPanel = new JPanel();
		conditionPanel.setBorder(border2_5_1);
		battleSpellConditionBox = new JComboBox();
		conditionPanel.add(battleSpellConditionBox);
		panel5_1.add(conditionPanel);
		// Distinct non-null conditions of battle spells, from Card.getCondition().
		TreeSet conditionTree = getConditions(moncole.getBattleSpells());
		Vector conditionVector = new Vector();
		conditionVector.addAll(conditionTree);
		battleSpellConditionBox.addItem("全");
		for (int i = 0; i < conditionVector.size(); i++) {
			battleSpellConditionBox.addItem(conditionVector.elementAt(i));
		}
		// searchBattleSpell compares spells without a condition as "無", so this entry selects
		// them.
		battleSpellConditionBox.addItem("無");

		//5-2
		//タイミング
		TitledBorder border2_5 = new TitledBorder(border1, "タイミング", TitledBorder.CENTER, TitledBorder.TOP);
		JPanel timingPanel = new JPanel();
		timingPanel.setBorder(border2_5);
		battleSpellTimingBox = new JComboBox();
		timingPanel.add(battleSpellTimingBox);
		panel5_2.add(timingPanel);
		TreeSet timingTree = getTimings(moncole.getBattleSpells());
		Vector timingVector = new Vector();
		timingVector.addAll(timingTree);
		battleSpellTimingBox.addItem("タイミング");
		for (int i = 0; i < timingVector.size(); i++) {
			battleSpellTimingBox.addItem(timingVector.elementAt(i));
		}
		battleSpellTimingBox.addItem("無");

		//検索・クリアボタン
		JPanel searchPanel = new JPanel();
		searchPanel.setLayout(new GridLayout(2, 1, 2, 2));
		panel5_2.add(searchPanel);
		JButton battleSpellSearchButton = new JButton("検索"); //検索ボタン
		searchPanel.add(battleSpellSearchButton);
		battleSpellSearchButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String cn = cardName.getText();
				if (cn != null) {
					// Index 4 marks battle spells in kindBox.
					kindBox.setSelectedIndex(4);
					searchBattleSpell();
				}
			}
		});

		JButton battleSpellClearButton = new JButton("クリア"); //条件検索オールクリアボタン
		searchPanel.add(battleSpellClearButton);
		battleSpellClearButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				clearTotalPanel();
				clearBattleSpellPanel();
			}
		});

	}

	//儀式スペル検索部分
	void makePanel6(JPanel panel) {
		panel.setLayout(new GridLayout(4, 1, 0, 0));
		JPanel panel6_1 = new JPanel();
		JPanel panel6_2 = new JPanel();
		JPanel panel6_3 = new JPanel();
		JPanel panel6_4 = new JPanel();
		panel.add(panel6_1);
		panel.add(panel6_2);
		panel.add(panel6_3);
		panel.add(panel6_4); //空パネル

		//6-1
		//使用条件
		TitledBorder border1_6_1 = new TitledBorder(border1, "使用条件", TitledBorder.CENTER, TitledBorder.TOP);
		JPanel conditionPanel = new JPanel();
		conditionPanel.setBorder(border1_6_1);
		ceremonySpellConditionBox = new JComboBox();
		panel6_1.add(conditionPanel);
		JPanel conditionPanel2 = new JPanel();
		// A null layout means the combo box is sized only by setBounds, while the preferred size
		// reserves the same 450 x 25 area in the outer flow layout.
		conditionPanel2.setPreferredSize(new Dimension(450, 25));
		conditionPanel2.setLayout(null);
		conditionPanel.add(conditionPanel2);
		ceremonySpellConditionBox.setBounds(0, 0, 450, 25); //長い条件文に合わせて幅を固定
		conditionPanel2.add(ceremonySpellConditionBox);
		// Conditions come from ceremony spells only.
		TreeSet conditionTree = getConditions(moncole.getCeremonySpells());
		Vector conditionVector = new Vector();
		conditionVector.addAll(conditionTree);
		ceremonySpellConditionBox.addItem("全");
		for (int i = 0; i < conditionVector.size(); i++) {
			ceremonySpellConditionBox.addItem(conditionVector.elementAt(i));
		}
		// Matches spells for which isCondition() is false, as searchCeremonySpell substitutes "無"
		// for them.
		ceremonySpellConditionBox.addItem("無");

		//検索・クリアボタン
		JPanel searchPanel = new JPanel();
		searchPanel.setLayout(new GridLayout(2, 1, 2, 2));
		panel6_2.add(searchPanel);
		JButton ceremonySpellSearchButton = new JButton("検索"); //検索ボタン
		searchPanel.add(ceremonySpellSearchButton);
		ceremonySpellSearchButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String cn = cardName.getText();
				if (cn != null) {
					// Index 5 marks ceremony spells in kindBox.
					kindBox.setSelectedIndex(5);
					searchCeremonySpell();
				}
			}
		});

		JButton ceremonySpellClearButton = new JButton("クリア"); //条件検索オールクリアボタン
		searchPanel.add(ceremonySpellClearButton);
		ceremonySpellClearButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				clearTotalPanel();
				clearCeremonySpellPanel();
			}
		});

	}

	//地形検索部分
	void makePanel7(JPanel panel) {
		//7-1
		//リミット
		TitledBorder border1_7_1 = new TitledBorder(border1, "リミット", TitledBorder.CENTER, TitledBorder.TOP);
		JPanel limitPanel = new JPanel();
		limitPanel.setBorder(border1_7_1);
		panel.add(limitPanel);
		landformLimitBox = new JComboBox();
		limitPanel.add(landformLimitBox);
		landformLimitBox.addItem("全");
		// "0" to "12", then "99" as a separate choice; searchLandform parses each back into an
		// int.
		for (int i = 0; i < 13; i++) {
			String s = "" + i;
			landformLimitBox.addItem(s);
		}
		landformLimitBox.addItem("99");
		landformComLimitBox = new JComboBox();
		limitPanel.add(landformComLimitBox);
		landformComLimitBox.addItem("同じ");
		landformComLimitBox.addItem("以上");
		// Comparison used against the landform limit.
		landformComLimitBox.addItem("以下");

		//検索・クリアボタン
		JPanel searchPanel = new JPanel();
		searchPanel.setLayout(new GridLayout(2, 1, 2, 2));
		panel.add(searchPanel);
		JButton landformSearchButton = new JButton("検索"); //検索ボタン
		searchPanel.add(landformSearchButton);
		landformSearchButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String cn = cardName.getText();
				if (cn != null) {
					// Index 6 marks landforms in kindBox.
					kindBox.setSelectedIndex(6);
					searchLandform();
				}
			}
		});

		JButton landformClearButton = new JButton("クリア"); //条件検索オールクリアボタン
		searchPanel.add(landformClearButton);
		landformClearButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				clearTotalPanel();
				clearLandformPanel();
			}
		});

	}

	//召還術士検索部分
	void makePanel8(JPanel panel) {
		//8-1
		//検索・クリアボタン
		JPanel searchPanel = new JPanel();
		searchPanel.setLayout(new GridLayout(2, 1, 2, 2));
		panel.add(searchPanel);
		JButton summonerSearchButton = new JButton("検索"); //検索ボタン
		searchPanel.add(summonerSearchButton);
		summonerSearchButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String cn = cardName.getText();
				if (cn != null) {
					// Index 7 marks summoners in kindBox; the search then uses the general
					// criteria alone.
					kindBox.setSelectedIndex(7);
					searchSummoner();
				}
			}
		});

		JButton summonerClearButton = new JButton("クリア"); //条件検索オールクリアボタン
		searchPanel.add(summonerClearButton);
		summonerClearButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				clearTotalPanel();
				clearSummonerPanel();
			}
		});

	}

//本体

	//全部対象
	public Vector searchAll() {
		Vector result = new Vector(); //条件部検索を行う
		// The category code set by the button that started the search; 0 scans every category.
		int cn = kindBox.getSelectedIndex();
		// Unit scan for codes 0 and 1; results are appended category by category, so a full search
		// lists units, then items, spells, landforms and summoners.
		if ((cn == 0) || (cn == 1)) { //ユニット
			Vector units = moncole.getUnits();
			for (int i = 0; i < units.size(); i++) {
				Unit unit = (Unit) units.elementAt(i);
				if (equalsCard(unit)) {
					result.add(unit);
				}
			}
		}

		// getItems holds both item kinds, which are told apart by their kind string; an item with
		// neither string is never added.
		if ((cn == 0) || (cn == 2) || (cn == 3)) { //消耗品・装備品
			Vector items = moncole.getItems();
			for (int i = 0; i < items.size(); i++) {
				Item item = (Item) items.elementAt(i);
				if (item.getItemKind().equals("消耗品")) {
					if ((cn == 0) || (cn == 2)) {
						if (equalsCard(item)) {
							result.add(item);
						}
					}
				}
				// Checked separately rather than with else, but one item can match only one of the
				// two kind strings.
				if (item.getItemKind().equals("装備品")) {
					if ((cn == 0) || (cn == 3)) {
						if (equalsCard(item)) {
							result.add(item);
						}
					}
				}
			}
		}

		if ((cn == 0) || (cn == 4)) { //戦闘スペル
			Vector bspells = moncole.getBattleSpells();
			for (int i = 0; i < bspells.size(); i++) {
				BattleSpell bspell = (BattleSpell) bspells.elementAt(i);
				if (equalsCard(bspell)) {
					result.add(bspell);
				}
			}
		}

		if ((cn == 0) || (cn == 5)) { //儀式スペル
			Vector cspells = moncole.getCeremonySpells();
			for (int i = 0; i < cspells.size(); i++) {
				CeremonySpell cspell = (CeremonySpell) cspells.elementAt(i);
				if (equalsCard(cspell)) {
					result.add(cspell);
				}
			}
		}

		if ((cn == 0) || (cn == 6)) { //地形
			Vector lforms = moncole.getLandforms();
			for (int i = 0; i < lforms.size(); i++) {
				Landform lform = (Landform) lforms.elementAt(i);
				if (equalsCard(lform)) {
					result.add(lform);
				}
			}
		}

		// Summoners take part in the full search even under regulation "G"; whether any exist
		// depends on the loaded files.
		if ((cn == 0) || (cn == 7)) { //召還術師
			Vector sums = moncole.getSummoners();
			for (int i = 0; i < sums.size(); i++) {
				Summoner sum = (Summoner) sums.elementAt(i);
				if (equalsCard(sum)) {
					result.add(sum);
				}
			}
		}

		// Replaces searchedCards, so the list's add and detail actions index this result.
		paintTable(result); //テーブル表示
		return result;
	}

	//全体検索の条件に合うか？
	public boolean equalsCard(Card card) {
		// Criteria are read from the widgets on every call, that is once per card during a search.
		String cname = cardName.getText(); //条件取得
		String key = keyWord.getText();
		// Starts true and each failed criterion clears it; every check still runs after a failure,
		// so the result is the AND of all criteria.
		boolean ok = true;
		//カード名
		String cn = card.getCardName();
		// indexOf("") is 0, so an empty name field matches every card; the field text "ン" matches
		// any name containing that character.
		if (cn.indexOf(cname) == -1) { //部分検索
			ok = false;
		}
		//キーワード
		StringTokenizer token = new StringTokenizer(key);
		// The keywords are searched in the whole toStringMCML text of the card.
		String ketxt = card.toStringMCML();
		// Counted before the loop because nextToken consumes tokens; the default delimiters are
		// ASCII whitespace only, so full-width spaces do not split keywords.
		int toknum = token.countTokens();
		for (int i = 0; i < toknum; i++) {
			if (ketxt.indexOf(token.nextToken()) == -1) {
				ok = false;
			}
		}
		//タイプ
		if (!"全".equals(typeBox.getSelectedItem())) {
			String type = card.getType();
			if (type == null) {
				ok = false;
			} else if ((type.indexOf((String) typeBox.getSelectedItem()) == -1) && (!"Ｘ".equals(typeBox.getSelectedItem()))) {
				ok = false;
			}
		}
		//イラストレイター
		if (!"全".equals(illustratorBox.getSelectedItem())) {
			String illu = card.getIllustrator();
			if (!illu.equals(illustratorBox.getSelectedItem())) {
				ok = false;
			}
		}
		//頻度
		if (!"全".equals(frequencyBox.getSelectedItem())) {
			String fre = card.getFrequency();
			if (!fre.equals(frequencyBox.getSelectedItem())) {
				ok = false;
			}
		}
		//ブロック
		if (!"全".equals(blockBox.getSelectedItem())) {
			// Cards with a block fail the "無" choice and otherwise need the chosen text inside
			// their block; cards without a block pass only "無".
			if (card.isBlock()) {
				if ("無".equals(blockBox.getSelectedItem())) {
					ok = false;
				} else {
					String block = card.getBlock();
					if (block.indexOf((String) blockBox.getSelectedItem()) == -1) {
						ok = false;
					}
				}
			} else {
				if (!"無".equals(blockBox.getSelectedItem())) {
					ok = false;
				}
			}
		}
		//セット
		if (!"全".equals(setBox.getSelectedItem())) {
			String set = card.getSetName();
			if (!set.equals(setBox.getSelectedItem())) {
				ok = false;
			}
		}
		//手記
		if (!"全".equals(noteBox.getSelectedItem())) {
			if (card.isWriter()) {
				if ("無".equals(noteBox.getSelectedItem())) {
					ok = false;
				} else {
					String note = card.getWriter();
					if (!note.equals(noteBox.getSelectedItem())) {
						ok = false;
					}
				}
			} else {
				if (!"無".equals(noteBox.getSelectedItem())) {
					ok = false;
				}
			}
		}
		//特殊
		if (!"全".equals(specialBox.getSelectedItem())) {
			// At most one special option is active, chosen by the if-else chain below.
			String spe = (String) specialBox.getSelectedItem();
			if (spe.equals("マヤ")) {
				// The name passes when it contains at least one of the three characters.
				if ((cn.indexOf("ス") == -1) && (cn.indexOf("オ") == -1) && (cn.indexOf("カ") == -1)) {
					ok = false;
				}
			} else if (spe.equals("基本／並／ごく稀")) {
				// Passes when the frequency is one of the three named values.
				String fr = card.getFrequency();
				if ((!fr.equals("基本")) && (!fr.equals("並")) && (!fr.equals("ごく稀"))) {
					ok = false;
				}
			} else if (spe.equals("頻繁／稀")) {
				String fr = card.getFrequency();
				if ((!fr.equals("頻繁")) && (!fr.equals("稀"))) {
					ok = false;
				}
			} else if (spe.equals("基本／頻繁／並")) {
				String fr = card.getFrequency();
				if ((!fr.equals("基本")) && (!fr.equals("頻繁")) && (!fr.equals("並"))) {
					ok = false;
				}
			} else if (spe.equals("レベル３＆５")) {
				// Only units are checked; with this option any non-unit card passes this
				// criterion.
				if (card instanceof Unit) {
					int level = ((Unit) card).getLevel();
					if ((level != 3) && (level != 5)) {
						ok = false;
					}
				}
			} else if (spe.equals("偶数")) {
				if (card instanceof Unit) {
					int level = ((Unit) card).getLevel();
					// Rejects odd levels: level 4 passes, level 3 fails.
					if (level % 2 == 1) {
						ok = false;
					}
				}
			} else if (spe.equals("奇数")) {
				if (card instanceof Unit) {
					int level = ((Unit) card).getLevel();
					// Rejects even levels, including 0.
					if (level % 2 == 0) {
						ok = false;
					}
				}
			}
		}
		//レギュレーション
		if ("Ｇレギュレーション".equals(regulationBox.getSelectedItem())) {
			// Under the G choice a card from any of the twelve sets listed below is rejected;
			// these names must match the "S"-only entries of setBox.
			String set = card.getSetName();
			//Gレギュレーションで否定なのは
			if (set.equals("太陽王の覚醒")
					|| set.equals("モンスター・コレクション２")
					|| set.equals("放浪王の帰還")
					|| set.equals("灼熱の百年戦争")
					|| set.equals("魔法帝国の興亡")
					|| set.equals("冥界の六皇子")
					|| set.equals("六王国の戦火")
					|| set.equals("竜皇の凱歌")
					|| set.equals("時間獣の封印")
					|| set.equals("新聖紀の胎動")
					|| set.equals("聖王の刻印")
					|| set.equals("プロモーション")) {
				ok = false;
			}
		}
		//チェイン
		if (!"全".equals(chainBox.getSelectedItem())) {
			String chainName = (String) chainBox.getSelectedItem();
			// Units and equipment pass when one of their special abilities has the chosen name.
			if ((card instanceof Unit) || (card instanceof EquipmentItem)) {
				// The empty vector is replaced straight away by the card's ability list.
				Vector sps = new Vector();
				if (card instanceof Unit) {
					sps = ((Unit) card).getSpecialAbilitys();
				} else {
					sps = ((EquipmentItem) card).getSpecialAbilitys();
				}
				boolean match = false;
				for (int i = 0; i < sps.size(); i++) {
					String name = ((SpecialAbility) sps.elementAt(i)).getName();
					if (chainName.equals(name)) {
						match = true;
					}
				}
				if (!match) {
					ok = false;
				}
			} else if ((card instanceof BattleSpell) || (card instanceof ConsumeItem)) {
				// Battle spells and consumables pass when one of their effect kinds has the chosen
				// name.
				Vector eks = new Vector();
				if (card instanceof BattleSpell) {
					eks = ((BattleSpell) card).getEffectKinds();
				} else {
					eks = ((ConsumeItem) card).getEffectKinds();
				}
				boolean match = false;
				for (int i = 0; i < eks.size(); i++) {
					EffectKind ek = (EffectKind) eks.elementAt(i);
					String name = ek.getName();
					// Effect kinds without a name are skipped.
					if (name != null) {
						if (chainName.equals(name)) {
							match = true;
						}
					}
				}
				if (!match) {
					ok = false;
				}
			} else {
				ok = false; //地形・儀式・召喚は対象外
			}
		}

		// true only when every active criterion held.
		return ok;
	}

	//ユニット対象
	public Vector searchUnit() {
		Vector result = new Vector();
		Vector units = moncole.getUnits();
		for (int i = 0; i < units.size(); i++) {
			Unit unit = (Unit) units.elementAt(i);
			// Begins with the general result; the unit checks below can only clear flag, never set
			// it back.
			boolean flag = equalsCard(unit); //条件部
			//以下は個別
			//属性
			int at = attributeBox.getSelectedIndex();
			// Index 0 is "全"; any other entry must equal the unit's attribute text exactly.
			if (at != 0) {
				String at2 = unit.getAttribute();
				if (!at2.equals(attributeBox.getSelectedItem())) {
					flag = false;
				}
			}
			//種族
			int rc = raceBox.getSelectedIndex();
			if (rc != 0) { //全じゃないなら
				String rc2 = unit.getRace();
				// Box index minus one maps past the leading "全": index 3 reads races element 2.
				if (!rc2.equals(races.elementAt(rc - 1))) {
					flag = false;
				}
			}
			//種族Spe
			int rcs = raceSpeBox.getSelectedIndex();
			if (rcs != 0) {
				// A unit of race エルフ becomes "【エルフ】" and passes the entry
				// "【エルフ】【ドワーフ】【ハイエルフ】(陽だまりの踊り娘)".
				String rcs2 = "【" + unit.getRace() + "】";
				if (((String) raceSpeBox.getItemAt(rcs)).indexOf(rcs2) == -1) {
					flag = false; //選択項目に【種族】が含まれるか？
				}
			}
			//レベル
			if (!"全".equals(levelBox.getSelectedItem())) {
				int le = unit.getLevel();
				// Safe to parse, since every entry other than "全" is a digit string.
				int le2 = Integer.parseInt((String) levelBox.getSelectedItem());
				if (comLevelBox.getSelectedItem().equals("同じ")) {
					if (le != le2) {
						flag = false;
					}
				} else if (comLevelBox.getSelectedItem().equals("以上")) {
					if (le < le2) {
						flag = false;
					}
				} else if (comLevelBox.getSelectedItem().equals("以下")) {
					if (le > le2) {
						flag = false;
					}
				}
			}
			// "即時", the first entry, matches neither branch and filters nothing.
			if (comDirectSummonBox.getSelectedItem().equals("可")) {
				if (!unit.isDirectSummon()) {
					flag = false;
				}
			} else if (comDirectSummonBox.getSelectedItem().equals("不可")) {
				if (unit.isDirectSummon()) {
					flag = false;
				}
			}

			//英雄点
			if (!"全".equals(heroBox.getSelectedItem())) {
				// Hero grade compared through comHeroBox like the level.
				int he = unit.getHeroGrade();
				int he2 = Integer.parseInt((String) heroBox.getSelectedItem());
				if (comHeroBox.getSelectedItem().equals("同じ")) {
					if (he != he2) {
						flag = false;
					}
				} else if (comHeroBox.getSelectedItem().equals("以上")) {
					if (he < he2) {
						flag = false;
					}
				} else if (comHeroBox.getSelectedItem().equals("以下")) {
					if (he > he2) {
						flag = false;
					}
				}
			}
			//攻撃
			int at3 = unit.getAttack();
			if (!"全".equals(attackBox.getSelectedItem())) {
				int at4 = Integer.parseInt((String) attackBox.getSelectedItem());
				if (comAttackBox.getSelectedItem().equals("同じ")) {
					if (at3 != at4) {
						flag = false;
					}
				} else if (comAttackBox.getSelectedItem().equals("以上")) {
					if (at3 < at4) {
						flag = false;
					}
				} else if (comAttackBox.getSelectedItem().equals("以下")) {
					if (at3 > at4) {
						flag = false;
					}
				}
			}
			// Independent of attackBox: a level 4 unit with attack 3 fails, and one with attack 4
			// passes.
			if (comAttackBox.getSelectedItem().equals("LV以上")) {
				if (at3 < unit.getLevel()) {
					flag = false;
				}
			}
			//防御
			int de = unit.getDefense();
			if (!"全".equals(defenseBox.getSelectedItem())) {
				int de2 = Integer.parseInt((String) defenseBox.getSelectedItem());
				if (comDefenseBox.getSelectedItem().equals("同じ")) {
					if (de != de2) {
						flag = false;
					}
				} else if (comDefenseBox.getSelectedItem().equals("以上")) {
					if (de < de2) {
						flag = false;
					}
				} else if (comDefenseBox.getSelectedItem().equals("以下")) {
					if (de > de2) {
						flag = false;
					}
				}
			}
			// Same rule for defence: a defence lower than the unit's level fails.
			if (comDefenseBox.getSelectedItem().equals("LV以上")) {
				if (de < unit.getLevel()) {
					flag = false;
				}
			}
			//進軍タイプ
			if (!"全".equals(advanceTypeBox.getSelectedItem())) {
				String adt2 = (String) advanceTypeBox.getSelectedItem();
				// Compares the chosen text with the unit's advance type; a unit with a null
				// advance type fails.
				if (!adt2.equals(unit.getAdvanceType())) {
					flag = false;
				}
			}
			//StandingAbility
			StandingAbility sa = unit.getStandingAbility();
			//イニシアティブ
			String initiative = (String) initiativeBox.getSelectedItem();
			// "イ" applies no filter; with no standing ability only "無" passes, "無" rejects units
			// with initiative, and any other choice needs initiative with the given value, so "＋2"
			// passes initiative 2 and "＋Ｘ" fails initiative -1.
			if (!initiative.equals("イ")) {
				if (sa == null) { //常備能力が無い場合は「無」のみ通す
					if (!initiative.equals("無")) {
						flag = false;
					}
				} else {
					if (initiative.equals("無")) {
						if (sa.isInitiative()) {
							flag = false;
						}
					} else {
						if (!sa.isInitiative()) {
							flag = false;
						} else if (initiative.equals("＋1") && (sa.getInitiative() != 1)) {
							flag = false;
						} else if (initiative.equals("＋2") && (sa.getInitiative() != 2)) {
							flag = false;
						} else if (initiative.equals("＋3") && (sa.getInitiative() != 3)) {
							flag = false;
						} else if (initiative.equals("－1") && (sa.getInitiative() != -1)) {
							flag = false;
						} else if (initiative.equals("－2") && (sa.getInitiative() != -2)) {
							flag = false;
						} else if (initiative.equals("－3") && (sa.getInitiative() != -3)) {
							flag = false;
						} else if (initiative.equals("＋Ｘ") && (!(sa.getInitiative() > 0))) {
							flag = false;
						} else if (initiative.equals("－Ｘ") && (!(sa.getInitiative() < 0))) {
							flag = false;
						}
					}
				}
			}
			//ア
			String item = (String) itemLimitBox.getSelectedItem();
			// Same pattern as initiative: "ア" no filter, "無" rejects units with an item limit, and
			// "Ｘ" accepts any positive limit.
			if (!item.equals("ア")) {
				if (sa == null) { //常備能力が無い場合は「無」のみ通す
					if (!item.equals("無")) {
						flag = false;
					}
				} else {
					if (item.equals("無")) {
						if (sa.isItemLimit()) {
							flag = false;
						}
					} else {
						if (!sa.isItemLimit()) {
							flag = false;
						} else if (item.equals("1") && (sa.getItemLimit() != 1)) {
							flag = false;
						} else if (item.equals("2") && (sa.getItemLimit() != 2)) {
							flag = false;
						} else if (item.equals("3") && (sa.getItemLimit() != 3)) {
							flag = false;
						} else if (item.equals("Ｘ") && (!(sa.getItemLimit() > 0))) {
							flag = false;
						}
					}
				}
			}
			//ス１
			String spe = (String) spellLimitBox.getSelectedItem();
			//ス２
			String spe2 = (String) spellLimitBox2.getSelectedItem();
			// With no standing ability only "無" in the first box passes. Otherwise equal symbols
			// need the pair, so 水 and 水 need "水水", while different symbols each need to appear
			// somewhere; the labels "ス" and "ス2" match no branch and add no condition.
			if (!spe.equals("ス") || !spe2.equals("ス2")) { //ス２だけでも絞る
				if (sa == null) {
					if (!spe.equals("無")) {
						flag = false;
					}
				} else {
					if (spe.equals("無")) {
						if (sa.isSpellLimit()) {
							flag = false;
						}
					} else {
						if (!sa.isSpellLimit()) {
							flag = false;
						} else if (spe.equals(spe2)) { //同じ属性が二つ必要
							if (spe.equals("火") && (sa.getSpellLimit().indexOf("火火") == -1)) {
								flag = false;
							} else if (spe.equals("風") && (sa.getSpellLimit().indexOf("風風") == -1)) {
								flag = false;
							} else if (spe.equals("水") && (sa.getSpellLimit().indexOf("水水") == -1)) {
								flag = false;
							} else if (spe.equals("土") && (sa.getSpellLimit().indexOf("土土") == -1)) {
								flag = false;
							} else if (spe.equals("聖") && (sa.getSpellLimit().indexOf("聖聖") == -1)) {
								flag = false;
							} else if (spe.equals("魔") && (sa.getSpellLimit().indexOf("魔魔") == -1)) {
								flag = false;
							} else if (spe.equals("＊") && (sa.getSpellLimit().indexOf("＊＊") == -1)) {
								flag = false;
							}
						} else { //それぞれの属性を含むか
							if (spe.equals("火") && (sa.getSpellLimit().indexOf("火") == -1)) {
								flag = false;
							} else if (spe.equals("風") && (sa.getSpellLimit().indexOf("風") == -1)) {
								flag = false;
							} else if (spe.equals("水") && (sa.getSpellLimit().indexOf("水") == -1)) {
								flag = false;
							} else if (spe.equals("土") && (sa.getSpellLimit().indexOf("土") == -1)) {
								flag = false;
							} else if (spe.equals("聖") && (sa.getSpellLimit().indexOf("聖") == -1)) {
								flag = false;
							} else if (spe.equals("魔") && (sa.getSpellLimit().indexOf("魔") == -1)) {
								flag = false;
							} else if (spe.equals("＊") && (sa.getSpellLimit().indexOf("＊") == -1)) {
								flag = false;
							}
							//spe2
							if (spe2.equals("火") && (sa.getSpellLimit().indexOf("火") == -1)) {
								flag = false;
							} else if (spe2.equals("風") && (sa.getSpellLimit().indexOf("風") == -1)) {
								flag = false;
							} else if (spe2.equals("水") && (sa.getSpellLimit().indexOf("水") == -1)) {
								flag = false;
							} else if (spe2.equals("土") && (sa.getSpellLimit().indexOf("土") == -1)) {
								flag = false;
							} else if (spe2.equals("聖") && (sa.getSpellLimit().indexOf("聖") == -1)) {
								flag = false;
							} else if (spe2.equals("魔") && (sa.getSpellLimit().indexOf("魔") == -1)) {
								flag = false;
							} else if (spe2.equals("＊") && (sa.getSpellLimit().indexOf("＊") == -1)) {
								flag = false;
							}
						}
					}
				}
			}
			//チャージ
			String cha = (String) chargeBox.getSelectedItem();
			// Same pattern as initiative with values ＋1 to ＋6; "＋Ｘ" accepts any positive charge.
			if (!cha.equals("チャ")) {
				if (sa == null) { //常備能力が無い場合は「無」のみ通す
					if (!cha.equals("無")) {
						flag = false;
					}
				} else {
					if (cha.equals("無")) {
						if (sa.isCharge()) {
							flag = false;
						}
					} else {
						if (!sa.isCharge()) {
							flag = false;
						} else if (cha.equals("＋1") && (sa.getCharge() != 1)) {
							flag = false;
						} else if (cha.equals("＋2") && (sa.getCharge() != 2)) {
							flag = false;
						} else if (cha.equals("＋3") && (sa.getCharge() != 3)) {
							flag = false;
						} else if (cha.equals("＋4") && (sa.getCharge() != 4)) {
							flag = false;
						} else if (cha.equals("＋5") && (sa.getCharge() != 5)) {
							flag = false;
						} else if (cha.equals("＋6") && (sa.getCharge() != 6)) {
							flag = false;
						} else if (cha.equals("＋Ｘ") && (!(sa.getCharge() > 0))) {
							flag = false;
						}
					}
				}
			}
			//ディフェンダー
			String def = (String) defenderBox.getSelectedItem();
			// Same pattern as charge, applied to the defender value.
			if (!def.equals("ディ")) {
				if (sa == null) { //常備能力が無い場合は「無」のみ通す
					if (!def.equals("無")) {
						flag = false;
					}
				} else {
					if (def.equals("無")) {
						if (sa.isDefender()) {
							flag = false;
						}
					} else {
						if (!sa.isDefender()) {
							flag = false;
						} else if (def.equals("＋1") && (sa.getDefender() != 1)) {
							flag = false;
						} else if (def.equals("＋2") && (sa.getDefender() != 2)) {
							flag = false;
						} else if (def.equals("＋3") && (sa.getDefender() != 3)) {
							flag = false;
						} else if (def.equals("＋4") && (sa.getDefender() != 4)) {
							flag = false;
						} else if (def.equals("＋5") && (sa.getDefender() != 5)) {
							flag = false;
						} else if (def.equals("＋6") && (sa.getDefender() != 6)) {
							flag = false;
						} else if (def.equals("＋Ｘ") && (!(sa.getDefender() > 0))) {
							flag = false;
						}
					}
				}
			}
			//耐性
			String resi = (String) resistanceBox.getSelectedItem();
			// With no standing ability only "無" passes; otherwise the chosen resistance must be
			// present.
			if (!resi.equals("耐性")) {
				if (sa == null) { //常備能力が無い場合は「無」のみ通す
					if (!resi.equals("無")) {
						flag = false;
					}
				} else {
					if (resi.equals("無")) {
						if (sa.isResistance()) {
							flag = false;
						}
					} else {
						if (!sa.isResistance()) {
							flag = false;
						} else if (resi.equals("Ｘ")) {
							if (!sa.isResistance()) {
								flag = false;
							}
						} else {
							if (sa.getResistance().indexOf(resi) == -1) {
								flag = false; //部分一致で判定
							}
						}
					}
				}
			}
			//SpecialAbility
			Vector sas = unit.getSpecialAbilitys();
			//[mode,timing]あるいは[mode] の組み合わせで判定する
			String mo = (String) modeBox.getSelectedItem();
			// Combined with the mode so that a single ability has to satisfy both choices.
			String ti = (String) timingBox.getSelectedItem();

			// Ability result; any one ability that satisfies the choices sets it true.
			boolean fl = false;
			//特殊能力が無い場合
			if (sas.size() == 0) {
				// A unit without special abilities passes only when both boxes are on their labels
				// or when the mode is "無".
				if (mo.equals("型") && ti.equals("タイミング")) {
					fl = true;
				}
				if (mo.equals("無")) {
					fl = true;
				}
			}
			//一つ以上の(mode,timing)ペアを網羅
			for (int i1 = 0; i1 < sas.size(); i1++) {
				SpecialAbility sa2 = (SpecialAbility) sas.elementAt(i1);
				// "型" means any mode, so only the timing choice is tested.
				if (mo.equals("型")) {
					if (ti.equals("タイミング")) {
						fl = true; //どんなsa2でもチェックが通る
					} else if (ti.equals("無")) {
						// Timing "無" selects abilities whose timing is null.
						if (sa2.getTiming() == null) {
							fl = true;
						}
					} else {
						if (ti.equals(sa2.getTiming())) {
							fl = true;
						}
					}
				} else if (mo.equals("無")) {
					// Every pass sets false, so the "無" mode rejects any unit that has at least
					// one special ability.
					fl = false;
				} else if (ti.equals("タイミング")) {
					// Mode chosen with the timing label: any ability of that mode passes.
					if (mo.equals(sa2.getMode())) {
						fl = true;
					}
				} else if (ti.equals("無")) {
					if (mo.equals(sa2.getMode()) && (sa2.getTiming() == null)) {
						fl = true;
					}
				} else {
					// Compares mode and timing as one concatenated string, so one ability must
					// carry both the chosen mode and the chosen timing.
					if ((mo + ti).equals(sa2.getMode() + sa2.getTiming())) {
						fl = true;
					}
				}
			}

			// The ability check is folded into the unit's overall flag.
			if (!fl) {
				flag = false;
			}
			//結果の判定
			if (flag) {
				result.add(unit);
			}
		}
		// Shows the filtered units and makes them the row source for the list actions.
		paintTable(result);
		return result;
	}

	//消耗品対象
	public Vector searchConsumeItem() {
		Vector result = new Vector();
		Vector consumes = moncole.getConsumeItems();
		for (int i = 0; i < consumes.size(); i++) {
			ConsumeItem consume = (ConsumeItem) consumes.elementAt(i);
			// Starts from the general criteria; the timing check below can only clear the flag.
			boolean flag = equalsCard(consume);
			//以下は個別
			{
				//EffectKind
				Vector eks = consume.getEffectKinds();
				boolean fl = false;
				//一つ以上のタイミングを網羅
				for (int i1 = 0; i1 < eks.size(); i1++) {
					EffectKind ek2 = (EffectKind) eks.elementAt(i1);
					String ti3 = ek2.getTiming();
					// The label "タイミング" passes any effect kind, "無" one with a null timing, and
					// any other value needs an exact match.
					String ti2 = (String) consumeItemTimingBox.getSelectedItem();
					if (ti2.equals("タイミング")) {
						fl = true;
					} else if (ti2.equals("無")) {
						if (ti3 == null) {
							fl = true;
						}
					} else {
						if (ti2.equals(ti3)) {
							fl = true;
						}
					}
				}
				// With no matching effect kind, the consumable fails.
				if (!fl) {
					flag = false;
				}
			}
			//結果の判定
			if (flag) {
				result.add(consume);
			}
		}
		paintTable(result);
		return result;
	}

	//装備品対象
	public Vector searchEquipmentItem() {
		Vector result = new Vector();
		Vector equips = moncole.getEquipmentItems();
		for (int i = 0; i < equips.size(); i++) {
			EquipmentItem equip = (EquipmentItem) equips.elementAt(i);
			// Starts from the general criteria; the ability check below follows the same rules as
			// the unit search.
			boolean flag = equalsCard(equip);
			//以下は個別
			{
				//SpecialAbility
				Vector sas = equip.getSpecialAbilitys();
				//[mode,timing]あるいは[mode] の組み合わせで判定する
				String mo = (String) equipmentItemModeBox.getSelectedItem();
				String ti = (String) equipmentItemTimingBox.getSelectedItem();
				boolean fl = false;
				//特殊能力が無い場合
				if (sas.size() == 0) {
					// An item without special abilities passes only when both boxes are on their
					// labels or when the mode is "無".
					if (mo.equals("型") && ti.equals("タイミング")) {
						fl = true;
					}
					if (mo.equals("無")) {
						fl = true;
					}
				}
				//一つ以上の(mode,timing)ペアを網羅
				for (int i1 = 0; i1 < sas.size(); i1++) {
					SpecialAbility sa2 = (SpecialAbility) sas.elementAt(i1);
					// Mode "型" tests only the timing choice.
					if (mo.equals("型")) {
						if (ti.equals("タイミング")) {
							fl = true; //どんなsa2でもチェックが通る
						} else if (ti.equals("無")) {
							if (sa2.getTiming() == null) {
								fl = true;
							}
						} else {
							if (ti.equals(sa2.getTiming())) {
								fl = true;
							}
						}
					} else if (mo.equals("無")) {
						// Mode "無" rejects equipment that has any special ability.
						fl = false;
					} else if (ti.equals("タイミング")) {
						if (mo.equals(sa2.getMode())) {
							fl = true;
						}
					} else if (ti.equals("無")) {
						if (mo.equals(sa2.getMode()) && (sa2.getTiming() == null)) {
							fl = true;
						}
					} else {
						// Mode and timing compared as one concatenated string of a single ability.
						if ((mo + ti).equals(sa2.getMode() + sa2.getTiming())) {
							fl = true;
						}
					}
				}
				// The ability check is folded into the equipment's overall flag.
				if (!fl) {
					flag = false;
				}

			}
			//結果の判定
			if (flag) {
				result.add(equip);
			}
		}
		paintTable(result);
		return result;
	}

	//戦闘スペル対象
	public Vector searchBattleSpell() {
		Vector result = new Vector();
		Vector bspells = moncole.getBattleSpells();
		for (int i = 0; i < bspells.size(); i++) {
			BattleSpell bspell = (BattleSpell) bspells.elementAt(i);
			boolean flag = equalsCard(bspell);
			//以下は個別
			{
				//属性
				String at = (String) battleSpellAttributeBox.getSelectedItem();
				// "全" skips the attribute test; otherwise exact equality with the spell's
				// attribute.
				if (!at.equals("全")) {
					String at1 = bspell.getAttribute();
					if (!at.equals(at1)) {
						flag = false;
					}
				}
				//使用条件
				String ca = (String) battleSpellConditionBox.getSelectedItem();
				if (!ca.equals("全")) {
					// Spells without a condition are compared as "無", matching the last entry of
					// the condition box.
					String ca1 = bspell.isCondition() ? bspell.getCondition() : "無";
					if (!ca.equals(ca1)) {
						flag = false;
					}
				}
				//EffectKind
				Vector eks = bspell.getEffectKinds();
				boolean fl = false;
				//一つ以上のタイミングを網羅
				for (int i1 = 0; i1 < eks.size(); i1++) {
					EffectKind ek2 = (EffectKind) eks.elementAt(i1);
					String ti3 = ek2.getTiming();
					// Timing matched against the spell's effect kinds with the same rules as
					// consumables.
					String ti2 = (String) battleSpellTimingBox.getSelectedItem();
					if (ti2.equals("タイミング")) {
						fl = true;
					} else if (ti2.equals("無")) {
						if (ti3 == null) {
							fl = true;
						}
					} else {
						if (ti2.equals(ti3)) {
							fl = true;
						}
					}
				}
				// The timing result is folded into the overall flag.
				if (!fl) {
					flag = false;
				}
			}
			//結果の判定
			if (flag) {
				result.add(bspell);
			}
		}
		paintTable(result);
		return result;
	}

	//儀式スペル対象
	public Vector searchCeremonySpell() {
		Vector result = new Vector();
		Vector cspells = moncole.getCeremonySpells();
		for (int i = 0; i < cspells.size(); i++) {
			CeremonySpell cspell = (CeremonySpell) cspells.elementAt(i);
			boolean flag = equalsCard(cspell);
			//以下は個別
			{
				//使用条件
				String ca = (String) ceremonySpellConditionBox.getSelectedItem();
				if (!ca.equals("全")) {
					// As with battle spells, a spell without a condition counts as "無".
					String ca1 = cspell.isCondition() ? cspell.getCondition() : "無";
					if (!ca.equals(ca1)) {
						flag = false;
					}
				}
			}
			//結果の判定
			if (flag) {
				result.add(cspell);
			}
		}
		paintTable(result);
		return result;
	}

	//地形対象
	public Vector searchLandform() {
		Vector result = new Vector();
		Vector landforms = moncole.getLandforms();
		for (int i = 0; i < landforms.size(); i++) {
			Landform landform = (Landform) landforms.elementAt(i);
			boolean flag = equalsCard(landform);
			//以下は個別
			{
				// "全" skips the limit test; "99" parses like the other numbers.
				if (!"全".equals(landformLimitBox.getSelectedItem())) {
					int li1 = landform.getLimit();
					// A landform with limit 3 passes "2 以上" and fails "2 以下".
					int li2 = Integer.parseInt((String) landformLimitBox.getSelectedItem());
					if (landformComLimitBox.getSelectedItem().equals("同じ")) {
						if (li1 != li2) {
							flag = false;
						}
					} else if (landformComLimitBox.getSelectedItem().equals("以上")) {
						if (li1 < li2) {
							flag = false;
						}
					} else if (landformComLimitBox.getSelectedItem().equals("以下")) {
						if (li1 > li2) {
							flag = false;
						}
					}
				}
			}
			//結果の判定
			if (flag) {
				result.add(landform);
			}
		}
		paintTable(result);
		return result;
	}

	//召還術士対象
	public Vector searchSummoner() {
		Vector result = new Vector();
		Vector summoners = moncole.getSummoners();
		for (int i = 0; i < summoners.size(); i++) {
			Summoner summoner = (Summoner) summoners.elementAt(i);
			// Summoners have no criteria of their own; the general result decides.
			boolean flag = equalsCard(summoner);
			//結果の判定
			if (flag) {
				result.add(summoner);
			}
		}
		paintTable(result);
		return result;
	}

	//タイプ一覧を取得
	public TreeSet getTypes() {
		// A TreeSet returns the values distinct and in natural sort order; null types are skipped
		// because a naturally ordered TreeSet cannot hold null.
		TreeSet result = new TreeSet();
		//us
		Vector units = moncole.getUnits();
		// Collects types from every category of the catalogue.
		for (int i = 0; i < units.size(); i++) {
			Unit unit = (Unit) units.elementAt(i);
			if (unit.getType() != null) {
				result.add(unit.getType());
			}
		}
		//it
		Vector items = moncole.getItems();
		for (int i = 0; i < items.size(); i++) {
			Item item = (Item) items.elementAt(i);
			if (item.getType() != null) {
				result.add(item.getType());
			}
		}
		//bs
		Vector bspells = moncole.getBattleSpells();
		for (int i = 0; i < bspells.size(); i++) {
			BattleSpell bspell = (BattleSpell) bspells.elementAt(i);
			if (bspell.getType() != null) {
				result.add(bspell.getType());
			}
		}
		//cs
		Vector cspells = moncole.getCeremonySpells();
		for (int i = 0; i < cspells.size(); i++) {
			CeremonySpell cspell = (CeremonySpell) cspells.elementAt(i);
			if (cspell.getType() != null) {
				result.add(cspell.getType());
			}
		}
		//lf
		Vector lforms = moncole.getLandforms();
		for (int i = 0; i < lforms.size(); i++) {
			Landform lform = (Landform) lforms.elementAt(i);
			if (lform.getType() != null) {
				result.add(lform.getType());
			}
		}
		//sm
		Vector sums = moncole.getSummoners();
		for (int i = 0; i < sums.size(); i++) {
			Summoner sum = (Summoner) sums.elementAt(i);
			if (sum.getType() != null) {
				result.add(sum.getType());
			}
		}
		return result;
	}

	//イラストレイター一覧を取得
	public TreeSet getIllustrators() {
		// Distinct, sorted illustrator names from every category.
		TreeSet result = new TreeSet();
		//us
		Vector units = moncole.getUnits();
		for (int i = 0; i < units.size(); i++) {
			Unit unit = (Unit) units.elementAt(i);
			result.add(unit.getIllustrator());
		}
		//it
		Vector items = moncole.getItems();
		for (int i = 0; i < items.size(); i++) {
			Item item = (Item) items.elementAt(i);
			result.add(item.getIllustrator());
		}
		//bs
		Vector bspells = moncole.getBattleSpells();
		for (int i = 0; i < bspells.size(); i++) {
			BattleSpell bspell = (BattleSpell) bspells.elementAt(i);
			result.add(bspell.getIllustrator());
		}
		//cs
		Vector cspells = moncole.getCeremonySpells();
		for (int i = 0; i < cspells.size(); i++) {
			CeremonySpell cspell = (CeremonySpell) cspells.elementAt(i);
			result.add(cspell.getIllustrator());
		}
		//lf
		Vector lforms = moncole.getLandforms();
		for (int i = 0; i < lforms.size(); i++) {
			Landform lform = (Landform) lforms.elementAt(i);
			result.add(lform.getIllustrator());
		}
		//sm
		Vector sums = moncole.getSummoners();
		for (int i = 0; i < sums.size(); i++) {
			Summoner sum = (Summoner) sums.elementAt(i);
			result.add(sum.getIllustrator());
		}
		return result;
	}

	//チェイン一覧を取得 //ユニットのみ
	public TreeSet getChains() {
		// Only unit special abilities whose timing contains "チェイン" contribute, and their names are
		// collected; cards of other kinds add nothing.
		TreeSet result = new TreeSet();
		//us
		Vector units = moncole.getUnits();
		for (int i = 0; i < units.size(); i++) {
			Unit unit = (Unit) units.elementAt(i);
			Vector sas = unit.getSpecialAbilitys();
			for (int j = 0; j < sas.size(); j++) {
				SpecialAbility sa = (SpecialAbility) sas.elementAt(j);
				if (sa.getTiming() != null) {
					if (sa.getTiming().indexOf("チェイン") != -1) {
						result.add(sa.getName());
					}
				}
			}
		}
		return result;
	}

	//種族一覧を取得 //ユニットのみ
	public TreeSet getRaces() {
		// Distinct, sorted races of every unit.
		TreeSet result = new TreeSet();
		//us
		Vector units = moncole.getUnits();
		for (int i = 0; i < units.size(); i++) {
			Unit unit = (Unit) units.elementAt(i);
			result.add(unit.getRace());
		}
		return result;
	}

	//タイミング一覧を取得
	public TreeSet getTimings() {
		// Unit special-ability timings only; non-null values, sorted and distinct.
		TreeSet result = new TreeSet();
		//us
		Vector units = moncole.getUnits();
		for (int i = 0; i < units.size(); i++) {
			Unit unit = (Unit) units.elementAt(i);
			Vector sas = unit.getSpecialAbilitys();
			for (int j = 0; j < sas.size(); j++) {
				SpecialAbility sa = (SpecialAbility) sas.elementAt(j);
				if (sa.getTiming() != null) {
					result.add(sa.getTiming());
				}
			}
		}

		return result;
	}

	//Card[]からタイミング一覧を取得
	public TreeSet getTimings(Vector cards) {
		// Branches on the concrete card type: units and equipment give special-ability timings,
		// consumables and battle spells give effect-kind timings, and other kinds add nothing.
		TreeSet result = new TreeSet();
		for (int i = 0; i < cards.size(); i++) {
			Card card = (Card) cards.elementAt(i);
			if (card instanceof Unit) {
				Vector sas = ((Unit) card).getSpecialAbilitys();
				for (int j = 0; j < sas.size(); j++) {
					SpecialAbility sa = (SpecialAbility) sas.elementAt(j);
					if (sa.getTiming() != null) {
						result.add(sa.getTiming());
					}
				}
			} else if (card instanceof ConsumeItem) {
				Vector eks = ((ConsumeItem) card).getEffectKinds();
				for (int j = 0; j < eks.size(); j++) {
					EffectKind ek = (EffectKind) eks.elementAt(j);
					if (ek.getTiming() != null) {
						result.add(ek.getTiming());
					}
				}
			} else if (card instanceof EquipmentItem) {
				Vector eis = ((EquipmentItem) card).getSpecialAbilitys();
				for (int j = 0; j < eis.size(); j++) {
					SpecialAbility ei = (SpecialAbility) eis.elementAt(j);
					if (ei.getTiming() != null) {
						result.add(ei.getTiming());
					}
				}
			} else if (card instanceof BattleSpell) {
				Vector eks = ((BattleSpell) card).getEffectKinds();
				for (int j = 0; j < eks.size(); j++) {
					EffectKind ek = (EffectKind) eks.elementAt(j);
					if (ek.getTiming() != null) {
						result.add(ek.getTiming());
					}
				}
			}
		}
		return result;
	}

	//Card[]から使用条件一覧を取得
	public TreeSet getConditions(Vector cards) {
		// Distinct, sorted, non-null conditions of the given cards.
		TreeSet result = new TreeSet();
		for (int i = 0; i < cards.size(); i++) {
			Card card = (Card) cards.elementAt(i);
			String con = card.getCondition();
			if (con != null) {
				result.add(con);
			}
		}
		return result;
	}

	//カード一覧を表示
	public void paintTable(Vector sCard) {
		// Stored before the table is built; the mouse and button handlers read the field when
		// clicked, so they use the latest result.
		searchedCards = sCard; //カード一覧に引き渡し
		listPanel.setLayout(new BorderLayout());
		// One column, one row per card.
		String[][] table = new String[sCard.size()][1];
		String[] title = new String[1];
		// The header shows the count, for example "検索結果(12件)" for twelve cards.
		title[0] = "検索結果(" + sCard.size() + "件)";
		for (int i = 0; i < sCard.size(); i++) {
			Card card = (Card) sCard.elementAt(i);
			table[i][0] = card.toStringName();
		}
		// Removes the previous scroll pane so tables do not pile up; on the first call there is
		// none.
		if (listScroll != null) {
			listPanel.remove(listScroll);
		}
		listTable = new JTable(table, title);
		// Removing the default Object editor stops in-place editing of the name cells.
		listTable.setDefaultEditor(Object.class, null);
		// The renderer gets the same vector whose order the rows follow.
		listTable.setDefaultRenderer(Object.class, new CardTableRenderer(sCard));
		listTable.addMouseListener(new MouseListener() {
			public void mouseClicked(MouseEvent e) {
				// Right button opens the detail window of the selected row.
				if (e.getButton() == MouseEvent.BUTTON3) { //右ボタン
					//カード詳細
					if (listTable != null) {
						int row = listTable.getSelectedRow();
						if (row != -1) {
							new ShowCardTextFrame((Card) searchedCards.elementAt(row));
						}
					}
				} else {
					// Double click copies every selected row into the deck.
					if (e.getClickCount() >= 2) { //ダブルクリック
						//カード追加
						if (listTable != null) {
							int row[] = listTable.getSelectedRows();
							for (int i = 0; i < row.length; i++) {
								// The rows are mapped back to cards through searchedCards.
								deck.addCard((Card) searchedCards.elementAt(row[i]));
							}
							paintDeckTable();
						}
					}
				}
			}
			public void mousePressed(MouseEvent mouseEvent) {}
			public void mouseReleased(MouseEvent mouseEvent) {}
			public void mouseEntered(MouseEvent mouseEvent) {}
			public void mouseExited(MouseEvent mouseEvent) {}
			public void mouseDoubleClick(MouseEvent mouseEvent) {}
		});
		listScroll = new JScrollPane(listTable);
		// Sizes the viewport to the panel's current size so the table fills the list area.
		listTable.setPreferredScrollableViewportSize(listPanel.getSize());
		listTable.setVisible(true);
		listPanel.add(listScroll, BorderLayout.CENTER);
		// Lays out the panel straight away so the new scroll pane shows without waiting for a
		// later layout pass.
		listPanel.doLayout();
	}

	//デッキ一覧を表示
	public void paintDeckTable() {
		deckPanel.setLayout(new BorderLayout());
		// Rows follow this vector, which the delete and detail handlers index by row number.
		Vector cards = deck.getCards();

		String[][] table = new String[cards.size()][1];
		String[] title = new String[1];
		title[0] = "";
		// Index 7 holds the total and indices 0 to 6 the per-kind counts, in the order given by
		// the header prefixes.
		int[] cardNums = deck.getCardNums();
		title[0] += "計:" + cardNums[7] + " ";
		title[0] += "ユ:" + cardNums[0] + " ";
		title[0] += "装:" + cardNums[1] + " ";
		title[0] += "消:" + cardNums[2] + " ";
		title[0] += "戦:" + cardNums[3] + " ";
		title[0] += "儀:" + cardNums[4] + " ";
		title[0] += "地:" + cardNums[5] + " ";
		title[0] += "召:" + cardNums[6] + " ";
		for (int i = 0; i < cards.size(); i++) {
			Card card = (Card) cards.elementAt(i);
			table[i][0] = card.toStringName();
		}
		// Removes the previous scroll pane before adding the new one.
		if (deckScroll != null) {
			deckPanel.remove(deckScroll);
		}
		deckTable = new JTable(table, title);
		deckTable.setDefaultEditor(Object.class, null);
		// The renderer gets the deck's card vector in row order.
		deckTable.setDefaultRenderer(Object.class, new CardTableRenderer(cards));
		deckTable.addMouseListener(new MouseListener() {
			public void mouseClicked(MouseEvent e) {
				// Right button shows the detail of the selected deck row.
				if (e.getButton() == MouseEvent.BUTTON3) { //右ボタン
					//カード詳細
					if (deckTable != null) {
						int row = deckTable.getSelectedRow();
						if (row != -1) {
							new ShowCardTextFrame((Card) deck.getCards().elementAt(row));
						}
					}
				} else {
					// Double click deletes every selected row from the deck.
					if (e.getClickCount() >= 2) { //ダブルクリック
						//カード削除
						if (deckTable != null) {
							int row[] = deckTable.getSelectedRows();
							// Fetched once before deleting, like the delete button, and then the
							// table is rebuilt.
							Vector cards = deck.getCards();
							for (int i = 0; i < row.length; i++) {
								deck.delCard((Card) cards.elementAt(row[i]));
							}
							paintDeckTable();
						}
					}
				}
			}
			public void mousePressed(MouseEvent mouseEvent) {}
			public void mouseReleased(MouseEvent mouseEvent) {}
			public void mouseEntered(MouseEvent mouseEvent) {}
			public void mouseExited(MouseEvent mouseEvent) {}
			public void mouseDoubleClick(MouseEvent mouseEvent) {}
		});
		deckScroll = new JScrollPane(deckTable);
		// Sizes the deck table to the panel's current size.
		deckTable.setPreferredScrollableViewportSize(deckPanel.getSize());
		deckTable.setVisible(true);
		deckPanel.add(deckScroll, BorderLayout.CENTER);
		// Immediate layout so the rebuilt table shows at once.
		deckPanel.doLayout();
	}

//クリアボタン
	//条件検索オールクリア
	public void clearTotalPanel() {
		// Resets the general criteria to their first entries; regulationBox is left unchanged.
		cardName.setText("");
		keyWord.setText("");
		// Index 0 marks every category, so a later full search scans everything.
		kindBox.setSelectedIndex(0);
		illustratorBox.setSelectedIndex(0);
		typeBox.setSelectedIndex(0);
		frequencyBox.setSelectedIndex(0);
		blockBox.setSelectedIndex(0);
		setBox.setSelectedIndex(0);
		noteBox.setSelectedIndex(0);
		specialBox.setSelectedIndex(0);
		// resistanceBox belongs to the unit tab but is reset here as well.
		resistanceBox.setSelectedIndex(0);
		chainBox.setSelectedIndex(0);

		// Repaints so the reset boxes redraw.
		this.repaint();
	}
	//UnitPanel
	public void clearUnitPanel() {
		// Resets every unit-tab box to its first entry, which is "全" or a no-filter label.
		attributeBox.setSelectedIndex(0);
		raceBox.setSelectedIndex(0);
		raceSpeBox.setSelectedIndex(0);
		levelBox.setSelectedIndex(0);
		comLevelBox.setSelectedIndex(0);
		comDirectSummonBox.setSelectedIndex(0);
		attackBox.setSelectedIndex(0);
		comAttackBox.setSelectedIndex(0);
		defenseBox.setSelectedIndex(0);
		comDefenseBox.setSelectedIndex(0);
		advanceTypeBox.setSelectedIndex(0);
		initiativeBox.setSelectedIndex(0);
		itemLimitBox.setSelectedIndex(0);
		spellLimitBox.setSelectedIndex(0);
		chargeBox.setSelectedIndex(0);
		defenderBox.setSelectedIndex(0);
		resistanceBox.setSelectedIndex(0);
		modeBox.setSelectedIndex(0);
		timingBox.setSelectedIndex(0);
		heroBox.setSelectedIndex(0);
		comHeroBox.setSelectedIndex(0);
		spellLimitBox2.setSelectedIndex(0);

		this.repaint();
	}

	//ConsumeItemPanelクリア
	public void clearConsumeItemPanel() {
		// Back to the "タイミング" label, which filters nothing.
		consumeItemTimingBox.setSelectedIndex(0);
	}
	//EquipmentItemPanelクリア
	public void clearEquipmentItemPanel() {
		// Both equipment boxes back to their labels.
		equipmentItemTimingBox.setSelectedIndex(0);
		equipmentItemModeBox.setSelectedIndex(0);
	}
	//BattleSpellPanelクリア
	public void clearBattleSpellPanel() {
		// Attribute, timing and condition back to their first entries.
		battleSpellAttributeBox.setSelectedIndex(0);
		battleSpellTimingBox.setSelectedIndex(0);
		battleSpellConditionBox.setSelectedIndex(0);
	}
	//CeremonySpellPanelクリア
	public void clearCeremonySpellPanel() {
		// Created only under "S", and called only from that tab's clear button.
		ceremonySpellConditionBox.setSelectedIndex(0);
	}
	//LandformPanelクリア
	public void clearLandformPanel() {
		// Limit back to "全" and the comparison back to equality.
		landformLimitBox.setSelectedIndex(0);
		landformComLimitBox.setSelectedIndex(0);
	}
	//SummonerPanelクリア
	public void clearSummonerPanel() {
	}

	//画面更新
	@Override
	public void paint(Graphics g) {
		// Delegates directly to JFrame painting.
		super.paint(g);
	}

	//メイン（第一引数はレギュレーション）
	public static void main(String args[]) {
		// Defaults to "G" when no argument is given; any value other than "S" takes the same
		// branches as "G".
		String regulation = "G";
		if (args.length > 0) {
			regulation = args[0];
		}
		// The constructor builds and shows the frame; the program keeps running on the event
		// thread until the window closes.
		new DeckBuilder(regulation);
	}
}
