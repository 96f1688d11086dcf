/*
 * Checks each tab's search against the sample card list. check selects combo box items by name,
 * presses the tab's 検索, compares the header count and the set of names shown, then puts those
 * boxes back to index 0 so the next call starts from the defaults. check does not reset text
 * fields, so tests set cardName or keyWord back to "" themselves. Names are compared as sets after
 * unit rows lose their level/attack/defense prefix.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import javax.swing.JComboBox;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** 各タブの検索（サンプルのカードリストに対して） */
class SearchTest {
  /**
   * These are the eight units of the G list, used whole or through without() to state which units
   * a filter drops.
   */
  static final String[] G_UNITS = {"黄金の天使", "海皇の騎士", "英雄王の剣士", "鷹目の射手", "紅蓮の獅子", "氷牙の狼", "夢魔の少女",
      "樹界の精霊"};

  @AfterEach
  void close() {
    DeckWindow.closeAll();
  }

  /** 条件を選び、タブの検索を押し、一覧に names だけが出ることを確かめて条件を戻す */
  static void check(DeckBuilder db, String tab, String[] conditions, String... names) {
    // conditions alternate a box field name and an item text; an odd length runs past the end of
    // the array.
    for (int i = 0; i < conditions.length; i += 2) {
      DeckWindow.choose(db, conditions[i], conditions[i + 1]);
    }
    DeckWindow.press(db, tab, "検索");
    // The expected count is names.length, so names must not repeat even though the comparison
    // below is by set.
    assertEquals("検索結果(" + names.length + "件)", DeckWindow.header(db, "listTable"), Arrays.toString(conditions));
    assertEquals(new TreeSet<>(Arrays.asList(names)), shownNames(db), Arrays.toString(conditions));
    for (int i = 0; i < conditions.length; i += 2) {
      JComboBox<?> box = DeckWindow.field(db, conditions[i]);
      // Each box goes back to its first entry, the one every box shows after a clear.
      DeckWindow.onEdt(() -> box.setSelectedIndex(0));
    }
  }

  /**
   * Varargs hands over the pairs as an array; when() with nothing means no box is changed.
   */
  static String[] when(String... boxAndItem) {
    return boxAndItem;
  }

  /** 一覧の行からカード名を取り出す（ユニットの行は レベル/攻撃/防御 で始まる） */
  static TreeSet<String> shownNames(DeckBuilder db) {
    TreeSet<String> names = new TreeSet<>();
    for (String row : DeckWindow.rows(db, "listTable")) {
      // The pattern removes everything up to the second "/digits": "⑥/5/5黄金の天使" becomes 黄金の天使,
      // while "火球" has no slash and stays as it is.
      names.add(row.replaceFirst("^[^/]*/\\d+/\\d+", ""));
    }
    return names;
  }

  static String[] without(String[] all, String... out) {
    List<String> rest = new ArrayList<>(Arrays.asList(all));
    // removeAll drops every occurrence of each listed name.
    rest.removeAll(Arrays.asList(out));
    return rest.toArray(new String[0]);
  }

  @Test
  void allTabFindsByNamePartAndEveryKeywordWithRowsColouredByKind() {
    DeckBuilder db = DeckWindow.open("G");
    DeckWindow.press(db, "全", "検索");
    // All 18 G cards are listed when no condition is set.
    assertEquals("検索結果(18件)", DeckWindow.header(db, "listTable"));
    JTable list = DeckWindow.field(db, "listTable");
    // Rows 4 and 8 of the full list are read through the table's own renderer, so the colour that
    // row is drawn with is what gets compared.
    assertEquals(new Color(255, 240, 245), background(list, 4)); // 紅蓮の獅子（火）
    assertEquals(new Color(255, 228, 196), background(list, 8)); // 守りの盾（アイテム）
    DeckWindow.type(db, "cardName", "の騎");
    // Any part of the name is enough to match.
    check(db, "全", when(), "海皇の騎士");
    DeckWindow.type(db, "cardName", "");
    // The keywords are split at the space, and each one must match.
    DeckWindow.type(db, "keyWord", "津波 ディフェンダー");
    check(db, "全", when(), "海皇の騎士");
    DeckWindow.type(db, "keyWord", "津波 飛行"); // どの語もカードのMCMLに無ければならない
    check(db, "全", when());
    DeckWindow.type(db, "keyWord", "");
    DeckWindow.type(db, "cardName", "どこにも無い名前");
    check(db, "全", when());
  }

  /** 描画と同じレンダラーを使うので、EDT の上で読む */
  static Color background(JTable t, int row) {
    Color[] c = new Color[1];
    // prepareRenderer sets up the shared renderer for this one cell, and its background is read
    // before another cell reuses it.
    DeckWindow.onEdt(() -> c[0] = t.prepareRenderer(t.getCellRenderer(row, 0), row, 0).getBackground());
    return c[0];
  }

  @Test
  void allTabFiltersKeepOnlyTheCardsThatHaveTheirValue() {
    DeckBuilder db = DeckWindow.open("G");
    check(db, "全", when("typeBox", "海皇"), "海皇の騎士");
    check(db, "全", when("typeBox", "Ｘ"), "紅蓮の獅子", "灼熱の火山", "海皇の騎士", "鋼の剣", "黄金の天使", "閃光の巻物", "守りの盾",
        "英雄王の剣士");
    check(db, "全", when("illustratorBox", "月野ユキ"), "癒しの薬", "樹界の精霊", "疾風の靴", "聖なる雷");
    check(db, "全", when("frequencyBox", "稀"), "灼熱の火山", "海皇の騎士", "閃光の巻物", "夢魔の少女", "聖なる雷");
    check(db, "全", when("setBox", "夢幻の輪舞曲"), "夢魔の少女", "守りの盾", "霧の森");
    check(db, "全", when("noteBox", "ミルクの手記"), "海皇の騎士");
    // Box conditions combine: the eight Ｘ-type cards minus the three with a note (紅蓮の獅子, 海皇の騎士,
    // 黄金の天使) leave five.
    check(db, "全", when("noteBox", "無", "typeBox", "Ｘ"), "灼熱の火山", "鋼の剣", "閃光の巻物", "守りの盾",
        "英雄王の剣士");
    check(db, "全", when("specialBox", "頻繁／稀"), "氷牙の狼", "火球", "疾風の靴", "灼熱の火山", "海皇の騎士", "閃光の巻物", "夢魔の少女",
        "聖なる雷");
    // The four cards are the 稀 list above minus 夢魔の少女.
    check(db, "全", when("specialBox", "レベル３＆５", "frequencyBox", "稀"), "灼熱の火山", "海皇の騎士", "閃光の巻物", "聖なる雷");
  }

  @Test
  void blockAndRegulationUnderS() {
    DeckBuilder db = DeckWindow.open("S");
    check(db, "全", when("blockBox", "六王国"), "六王国の兵士", "戦火の槍", "竜皇", "時の召喚師", "販促の妖精");
    check(db, "全", when("blockBox", "聖エルド伝", "frequencyBox", "ごく稀"), "聖王の召喚師");
    // A set filter combined with block 無 finds no card here.
    check(db, "全", when("blockBox", "無", "setBox", "聖王の刻印"));
    // Ｇレギュレーションでは旧セットのカードが出ない
    DeckWindow.choose(db, "regulationBox", "Ｇレギュレーション");
    check(db, "全", when(), "黄金の天使", "海皇の騎士", "英雄王の剣士", "鷹目の射手", "紅蓮の獅子", "氷牙の狼",
        "夢魔の少女", "樹界の精霊", "守りの盾", "疾風の靴", "鋼の剣", "癒しの薬", "閃光の巻物", "火球", "大地の怒り", "聖なる雷", "霧の森",
        "灼熱の火山");
    DeckWindow.choose(db, "regulationBox", "Ｓレギュレーション");
    check(db, "全", when("setBox", "竜皇の凱歌"), "竜皇");
  }

  @Test
  void chainFilterFindsTheAbilityOrEffectOfThatName() {
    DeckBuilder db = DeckWindow.open("G");
    check(db, "全", when("chainBox", "連携攻撃"), "黄金の天使", "大地の怒り");
    // The chain filter also works from the ユニット tab.
    check(db, "ユニット", when("chainBox", "氷の牙"), "氷牙の狼");
  }

  @Test
  void unitTabFieldsEachKeepTheirCards() {
    DeckBuilder db = DeckWindow.open("G");
    check(db, "ユニット", when(), G_UNITS);
    check(db, "ユニット", when("attributeBox", "水"), "氷牙の狼", "海皇の騎士");
    check(db, "ユニット", when("attributeBox", "火土"), "英雄王の剣士");
    check(db, "ユニット", when("raceBox", "ウルフ"), "氷牙の狼");
    check(db, "ユニット", when("raceSpeBox", "【アンデッド】【デーモン】(リリス)"), "夢魔の少女");
    check(db, "ユニット", when("advanceTypeBox", "飛行"), "黄金の天使", "夢魔の少女");
    // With the 以上 comparison, hero 2 keeps the two units at 2 or more.
    check(db, "ユニット", when("heroBox", "2", "comHeroBox", "以上"), "海皇の騎士", "黄金の天使");
    // Without a comparison the value must match exactly, so hero 0 drops all three units that have
    // hero points.
    check(db, "ユニット", when("heroBox", "0"), without(G_UNITS, "海皇の騎士", "黄金の天使", "英雄王の剣士"));
  }

  @Test
  void levelAttackAndDefenseComparisons() {
    DeckBuilder db = DeckWindow.open("G");
    check(db, "ユニット", when("levelBox", "4"), "鷹目の射手", "英雄王の剣士");
    check(db, "ユニット", when("levelBox", "4", "comLevelBox", "以上"), "鷹目の射手", "英雄王の剣士", "海皇の騎士", "黄金の天使");
    // 以下 keeps level 4 itself and drops only the two units above it, the same two that 以上 added to
    // the level-4 pair.
    check(db, "ユニット", when("levelBox", "4", "comLevelBox", "以下"), without(G_UNITS, "海皇の騎士", "黄金の天使"));
    check(db, "ユニット", when("comDirectSummonBox", "可"), "氷牙の狼", "黄金の天使", "英雄王の剣士");
    // 不可 keeps exactly the units that 可 leaves out.
    check(db, "ユニット", when("comDirectSummonBox", "不可"), without(G_UNITS, "氷牙の狼", "黄金の天使", "英雄王の剣士"));
    check(db, "ユニット", when("attackBox", "5"), "海皇の騎士", "黄金の天使");
    check(db, "ユニット", when("attackBox", "5", "comAttackBox", "以上"), "海皇の騎士", "黄金の天使", "英雄王の剣士");
    check(db, "ユニット", when("attackBox", "4", "comAttackBox", "以下"), without(G_UNITS, "海皇の騎士", "黄金の天使", "英雄王の剣士"));
    // LV以上 compares attack with the unit's own level. 黄金の天使 at ⑥/5/5, 鷹目の射手 at 4/3/2 and 夢魔の少女 at
    // 2/1/1 have attack below level and drop out.
    check(db, "ユニット", when("comAttackBox", "LV以上"), without(G_UNITS, "黄金の天使", "鷹目の射手", "夢魔の少女"));
    check(db, "ユニット", when("defenseBox", "3", "comDefenseBox", "以下"), "紅蓮の獅子", "氷牙の狼", "樹界の精霊", "鷹目の射手",
        "夢魔の少女");
    // Defense is compared the same way: 5 under 6, 2 under 4 and 1 under 2 drop the same three,
    // while 紅蓮の獅子 at 3/4/3 stays with defense equal to its level.
    check(db, "ユニット", when("comDefenseBox", "LV以上"), without(G_UNITS, "黄金の天使", "鷹目の射手", "夢魔の少女"));
  }

  @Test
  void standingAbilityBoxesTellAValueFromNone() {
    DeckBuilder db = DeckWindow.open("G");
    check(db, "ユニット", when("initiativeBox", "＋1"), "紅蓮の獅子");
    check(db, "ユニット", when("initiativeBox", "－Ｘ"), "鷹目の射手");
    // 無 keeps the units without the ability, the complement of the two with a value.
    check(db, "ユニット", when("initiativeBox", "無"), without(G_UNITS, "紅蓮の獅子", "鷹目の射手"));
    check(db, "ユニット", when("itemLimitBox", "Ｘ"), "紅蓮の獅子", "黄金の天使");
    check(db, "ユニット", when("itemLimitBox", "無"), without(G_UNITS, "紅蓮の獅子", "黄金の天使"));
    check(db, "ユニット", when("spellLimitBox", "聖", "spellLimitBox2", "聖"), "黄金の天使");
    // 火 paired with 聖 matches no unit.
    check(db, "ユニット", when("spellLimitBox", "火", "spellLimitBox2", "聖"));
    // 紅蓮の獅子 has a spell limit too, though not 聖 with 聖.
    check(db, "ユニット", when("spellLimitBox", "無"), without(G_UNITS, "紅蓮の獅子", "黄金の天使"));
    check(db, "ユニット", when("chargeBox", "＋2"), "氷牙の狼");
    check(db, "ユニット", when("chargeBox", "無"), without(G_UNITS, "氷牙の狼"));
    check(db, "ユニット", when("defenderBox", "＋2"), "海皇の騎士");
    check(db, "ユニット", when("defenderBox", "無"), without(G_UNITS, "海皇の騎士"));
    check(db, "ユニット", when("resistanceBox", "精神"), "夢魔の少女");
    // Ｘ keeps both units that have a resistance, 津波 and 精神 alike.
    check(db, "ユニット", when("resistanceBox", "Ｘ"), "海皇の騎士", "夢魔の少女");
    check(db, "ユニット", when("resistanceBox", "無"), without(G_UNITS, "海皇の騎士", "夢魔の少女"));
  }

  @Test
  void specialAbilityModeWithAndWithoutTiming() {
    DeckBuilder db = DeckWindow.open("G");
    check(db, "ユニット", when("modeBox", "○"), "紅蓮の獅子", "黄金の天使", "鷹目の射手");
    // With the timing also set, only 黄金の天使 is left of the three ○ units.
    check(db, "ユニット", when("modeBox", "○", "timingBox", "［チェイン］"), "黄金の天使");
    check(db, "ユニット", when("timingBox", "［チェイン］"), "氷牙の狼", "黄金の天使", "夢魔の少女");
    check(db, "ユニット", when("modeBox", "□", "timingBox", "無"), "海皇の騎士");
    // 無 for the mode finds the one unit with no mode.
    check(db, "ユニット", when("modeBox", "無"), "樹界の精霊");
    check(db, "装備品", when("equipmentItemModeBox", "□"), "守りの盾");
    check(db, "装備品", when("equipmentItemModeBox", "○", "equipmentItemTimingBox", "［戦闘前］"), "鋼の剣");
    check(db, "装備品", when("equipmentItemTimingBox", "［移動］"), "疾風の靴");
  }

  @Test
  void itemSpellAndLandformTabs() {
    DeckBuilder db = DeckWindow.open("G");
    check(db, "消耗品", when("consumeItemTimingBox", "［呪文］"), "閃光の巻物");
    check(db, "戦闘スペル", when("battleSpellAttributeBox", "火"), "火球");
    check(db, "戦闘スペル", when("battleSpellConditionBox", "土土"), "大地の怒り");
    check(db, "戦闘スペル", when("battleSpellConditionBox", "無"), "聖なる雷");
    check(db, "戦闘スペル", when("battleSpellTimingBox", "［呪文］"), "聖なる雷");
    check(db, "地形", when("landformLimitBox", "5"), "霧の森");
    check(db, "地形", when("landformLimitBox", "3", "landformComLimitBox", "以上"), "霧の森");
    // 以下 with 3 finds the other landform, 灼熱の火山.
    check(db, "地形", when("landformLimitBox", "3", "landformComLimitBox", "以下"), "灼熱の火山");
  }

  @Test
  void ceremonySpellAndSummonerTabsUnderS() {
    DeckBuilder db = DeckWindow.open("S");
    check(db, "儀式スペル", when("ceremonySpellConditionBox", "魔属性ユニットがいる"), "冥府の門");
    check(db, "儀式スペル", when("ceremonySpellConditionBox", "無"), "魔法陣の儀式");
    check(db, "召還術士", when(), "時の召喚師", "聖王の召喚師");
    // The cardName text also narrows the summoner tab, and check leaves it set.
    DeckWindow.type(db, "cardName", "聖王");
    check(db, "召還術士", when(), "聖王の召喚師");
  }
}
