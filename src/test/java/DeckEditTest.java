/*
 * Drives the deck window through DeckWindow to check four things: each search tab's clear button
 * resets its fields, list rows enter the deck by button or double-click and leave it the same
 * ways, card and deck detail windows show the expected text, and the two sort menu items reorder
 * the deck table. The static helpers add, windowWithAllCardsListed, select and setIndex are also
 * used by HtmlSaveTest. Windows a test opens are left for the @AfterEach method to dispose.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** クリア、デッキへの追加と削除、カード詳細、デッキ詳細、ソート */
class DeckEditTest {
  /**
   * Disposing every frame after each test keeps an earlier test's detail window from being picked
   * up by DeckWindow.shownText, which collects every showing detail frame.
   */
  @AfterEach
  void close() {
    DeckWindow.closeAll();
  }

  /** 一覧でカード名で終わる最初の行を選んで追加する */
  static void add(DeckBuilder db, String... names) {
    // Rows are read once, before any selection. Each name is matched against the end of a row
    // because unit rows carry a level/attack/defense prefix, e.g. "⑥/5/5黄金の天使" ends with 黄金の天使.
    JTable list = DeckWindow.field(db, "listTable");
    List<String> rows = DeckWindow.rows(db, "listTable");
    // Clearing first means only the named rows are added; with no names the add button is pressed
    // with nothing selected.
    DeckWindow.onEdt(list::clearSelection);
    for (String name : names) {
      // A name that no row ends with makes get() throw NoSuchElementException; with several
      // matches only the first row is used.
      int row = rows.indexOf(rows.stream().filter(r -> r.endsWith(name)).findFirst().get());
      // addRowSelectionInterval extends the selection, so all named rows are selected together
      // before the single press.
      DeckWindow.onEdt(() -> list.addRowSelectionInterval(row, row));
    }
    // The first button labelled 追加 identifies the list's button row, and the add button is then
    // searched within that row's parent.
    DeckWindow.pressBelow(db, "追加", "追加");
  }

  static DeckBuilder windowWithAllCardsListed(String regulation) {
    // Pressing search on the 全 tab with no conditions set fills the list table with the
    // regulation's whole card list, 18 rows for G.
    DeckBuilder db = DeckWindow.open(regulation);
    DeckWindow.press(db, "全", "検索");
    return db;
  }

  static void select(DeckBuilder db, String table, int row) {
    JTable t = DeckWindow.field(db, table);
    // setRowSelectionInterval replaces any earlier selection with this one row.
    DeckWindow.onEdt(() -> t.setRowSelectionInterval(row, row));
  }

  @Test
  void clearOnEachTabPutsItsFieldsBackToTheirFirstEntry() {
    DeckBuilder db = DeckWindow.open("S");
    // These boxes are checked after every tab's clear button. Each tabs entry holds a tab title
    // followed by the boxes that belong to that tab only.
    String[] total = {"illustratorBox", "typeBox", "frequencyBox", "blockBox", "setBox", "noteBox", "specialBox", "chainBox"};
    String[][] tabs = {
        {"全"},
        {"ユニット", "attributeBox", "raceBox", "raceSpeBox", "levelBox", "comLevelBox", "comDirectSummonBox", "heroBox",
            "comHeroBox", "attackBox", "comAttackBox", "defenseBox", "comDefenseBox", "advanceTypeBox", "initiativeBox",
            "itemLimitBox", "spellLimitBox", "spellLimitBox2", "chargeBox", "defenderBox", "resistanceBox", "modeBox", "timingBox"},
        {"消耗品", "consumeItemTimingBox"},
        {"装備品", "equipmentItemModeBox", "equipmentItemTimingBox"},
        {"戦闘スペル", "battleSpellAttributeBox", "battleSpellConditionBox", "battleSpellTimingBox"},
        {"儀式スペル", "ceremonySpellConditionBox"},
        {"地形", "landformLimitBox", "landformComLimitBox"},
        {"召還術士"}};
    // For each tab both text fields and all boxes are moved to index 1, so a clear that skipped
    // one leaves a non-zero index; every box needs at least two entries.
    for (String[] tab : tabs) {
      DeckWindow.type(db, "cardName", "竜");
      DeckWindow.type(db, "keyWord", "飛行");
      for (String box : total) {
        setIndex(db, box, 1);
      }
      for (int i = 1; i < tab.length; i++) {
        setIndex(db, tab[i], 1);
      }
      DeckWindow.press(db, tab[0], "クリア");
      // The tab title in each message tells which tab's clear failed.
      assertEquals("", ((JTextField) DeckWindow.field(db, "cardName")).getText(), tab[0]);
      assertEquals("", ((JTextField) DeckWindow.field(db, "keyWord")).getText(), tab[0]);
      for (String box : total) {
        assertEquals(0, ((JComboBox<?>) DeckWindow.field(db, box)).getSelectedIndex(), tab[0] + " " + box);
      }
      for (int i = 1; i < tab.length; i++) {
        assertEquals(0, ((JComboBox<?>) DeckWindow.field(db, tab[i])).getSelectedIndex(), tab[0] + " " + tab[i]);
      }
    }
  }

  static void setIndex(DeckBuilder db, String box, int index) {
    JComboBox<?> b = DeckWindow.field(db, box);
    // An index past the end of the box makes setSelectedIndex throw on the EDT, which onEdt turns
    // into an AssertionError.
    DeckWindow.onEdt(() -> b.setSelectedIndex(index));
  }

  @Test
  void addSelectedRowsAndRemoveTheSelectedRowOnly() {
    DeckBuilder db = windowWithAllCardsListed("G");
    // Both rows are selected and added in one press, and the unit comes first in the deck.
    add(db, "黄金の天使", "疾風の靴");
    assertEquals(List.of("⑥/5/5黄金の天使", "疾風の靴"), DeckWindow.rows(db, "deckTable"));
    // After the total, the header counts the deck by kind: here one unit and one equipment item.
    assertEquals("計:2 ユ:1 装:1 消:0 戦:0 儀:0 地:0 召:0 ", DeckWindow.header(db, "deckTable"));

    add(db); // 何も選ばずに追加しても変わらない
    assertEquals(2, DeckWindow.rows(db, "deckTable").size());
    JTable list = DeckWindow.field(db, "listTable");
    // After the double-click, row 17 of the full G list counts as one landform in the header and
    // shows up as 灼熱の火山 in the deck rows further down.
    DeckWindow.onEdt(() -> list.setRowSelectionInterval(17, 17));
    DeckWindow.mouse(list, 1, 2); // ダブルクリックで追加
    assertEquals("計:3 ユ:1 装:1 消:0 戦:0 儀:0 地:1 召:0 ", DeckWindow.header(db, "deckTable"));

    // Row 1 is 疾風の靴, the equipment item, so after deletion 装 drops to 0 while the remaining rows
    // keep their order.
    select(db, "deckTable", 1);
    DeckWindow.pressBelow(db, "削除", "削除");
    assertEquals(List.of("⑥/5/5黄金の天使", "灼熱の火山"), DeckWindow.rows(db, "deckTable"));
    assertEquals("計:2 ユ:1 装:0 消:0 戦:0 儀:0 地:1 召:0 ", DeckWindow.header(db, "deckTable"));
    DeckWindow.pressBelow(db, "削除", "削除"); // 選んだ行は描き直しで消えている
    assertEquals(2, DeckWindow.rows(db, "deckTable").size());
    select(db, "deckTable", 0);
    DeckWindow.mouse(DeckWindow.field(db, "deckTable"), 1, 2); // ダブルクリックで削除
    assertEquals(List.of("灼熱の火山"), DeckWindow.rows(db, "deckTable"));
  }

  @Test
  void cardDetailFromEitherTableOrARightClickShowsTheCardText() {
    DeckBuilder db = windowWithAllCardsListed("G");
    select(db, "listTable", 1); // 海皇の騎士
    // The カード詳細 button in the list's button row works on the list selection.
    DeckWindow.pressBelow(db, "追加", "カード詳細");
    String text = DeckWindow.shownText();
    assertTrue(text.startsWith("MB1-001\n海皇の騎士【マーマン】\n水  5  5/6  歩行\n英雄点：2\n"), text);
    assertTrue(text.contains("ディフェンダー：+2\n耐性：津波\n"), text);
    assertTrue(text.contains("□潮の守り\nこのユニットの防御力に＋1。\n"), text);
    assertTrue(text.contains("×渦潮［呪文］\n相手ユニット1体を手札に戻す。\n"), text);
    assertTrue(text.contains("ミルクの手記：海の騎士は決して退かない。\n"), text);
    // Closing before reopening leaves only the next detail window for shownText to read.
    DeckWindow.closeAll();

    db = windowWithAllCardsListed("G");
    add(db, "火球");
    select(db, "deckTable", 0);
    // The カード詳細 button beside 削除 works on the deck table's selection, not the list's.
    DeckWindow.pressBelow(db, "削除", "カード詳細");
    assertTrue(DeckWindow.shownText().startsWith("MA2-002\n火球\n属性：火\n使用条件：火\n"), DeckWindow.shownText());
    DeckWindow.closeAll();

    db = windowWithAllCardsListed("G");
    select(db, "listTable", 16); // 霧の森
    // Button 3 with a click count of 1 is sent as a right-click, which opens the detail text for
    // the selected row.
    DeckWindow.mouse(DeckWindow.field(db, "listTable"), 3, 1);
    assertTrue(DeckWindow.shownText().startsWith("MC2-003\n霧の森\nリミット：5"), DeckWindow.shownText());
  }

  @Test
  void deckDetailShowsTheUnitItemAndBattleSpellFigures() {
    DeckBuilder db = windowWithAllCardsListed("G");
    add(db, "黄金の天使", "海皇の騎士", "氷牙の狼", "紅蓮の獅子", "鋼の剣", "火球", "大地の怒り");
    // Deck detail sits in the deck table's button row and covers every card in the deck.
    DeckWindow.pressBelow(db, "削除", "デッキ詳細");
    String text = DeckWindow.shownText();
    // The four units are 黄金の天使 at level 6, 海皇の騎士 at 5, 紅蓮の獅子 at 3 and 氷牙の狼 at 2, which sum to the
    // 合計Lv of 16. The attribute lines count one 火, two 水 and one 聖 among the same four.
    assertTrue(text.startsWith("□ユニット(4)□\nLv6：1\nLv5：1\nLv3：1\nLv2：1\n合計Lv：16\n"
        + "火：1\n水：2\n土：0\n風：0\n聖：1\n魔：0\nアイテム枠：3\n火枠：1\n水枠：0\n土枠：0\n風枠：0\n聖枠：2\n魔枠：0\n＊枠：0\n"), text);
    assertTrue(text.contains("種族数：\nエンジェル：1\nマーマン：1\nライオン：1\nウルフ：1\n"), text);
    // 鋼の剣 is the only item, and 火球 and 大地の怒り are the two battle spells.
    assertTrue(text.contains("□アイテム(1)□\nコスト：1\n"), text);
    assertTrue(text.contains("□戦闘スペル(2)□\n火：1\n水：0\n土：1\n"), text);
    assertTrue(text.contains("火コスト：1\n水コスト：0\n土コスト：2\n"), text);
  }

  @Test
  void levelAndAttributeSortOrderTheDeckUnits() {
    DeckBuilder db = windowWithAllCardsListed("G");
    // Adding one card per call appends them in this mixed order, so the sorts below have something
    // to reorder.
    add(db, "夢魔の少女");
    add(db, "紅蓮の獅子");
    add(db, "樹界の精霊");
    add(db, "火球");
    add(db, "黄金の天使");
    add(db, "氷牙の狼");
    add(db, "鷹目の射手");
    DeckWindow.menu(db, "レベルソート"); // レベルの高い順、同じレベルは 火水土風聖魔 の順
    // At level 2, 氷牙の狼, a 水 unit, comes before 夢魔の少女, and 火球, which is not a unit, stays after all
    // units.
    assertEquals(List.of("⑥/5/5黄金の天使", "4/3/2鷹目の射手", "3/4/3紅蓮の獅子", "②/2/3氷牙の狼", "2/1/1夢魔の少女",
        "1/1/2樹界の精霊", "火球"), DeckWindow.rows(db, "deckTable"));
    DeckWindow.menu(db, "属性ソート"); // 火水土風聖魔の順、同じ属性はレベルの高い順
    // 紅蓮の獅子 (火) leads and 黄金の天使 (聖) comes late, while 火球 again ends the table.
    assertEquals(List.of("3/4/3紅蓮の獅子", "②/2/3氷牙の狼", "1/1/2樹界の精霊", "4/3/2鷹目の射手", "⑥/5/5黄金の天使",
        "2/1/1夢魔の少女", "火球"), DeckWindow.rows(db, "deckTable"));
  }
}
