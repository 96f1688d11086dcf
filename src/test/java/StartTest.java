/*
 * Opens a window per regulation and checks what start-up loaded: the card list in the moncole
 * field with its set names, ceremony spells and summoners, the tab titles, and the entries each
 * filter combo box holds. G has 18 cards in seven sets and six tabs. S adds the older lists, eight
 * tabs and a visible block box.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JTabbedPane;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import britemex.Card;
import britemex.MonsterCollection;

/** 起動：レギュレーションごとのカードリスト、タブ、絞り込みの一覧 */
class StartTest {
  static final Set<String> G_SETS = Set.of("神霊獣の咆哮", "海皇神の王子", "樹界霊の歌姫", "千年皇国の栄光",
      "鷹眼の行進歌", "夢幻の輪舞曲", "英雄王の星誕");

  @AfterEach
  void close() {
    DeckWindow.closeAll();
  }

  @Test
  void gLoadsTheSevenListsWithoutTheOlderSetsAndTabs() {
    DeckBuilder db = DeckWindow.open("G");
    MonsterCollection cards = DeckWindow.field(db, "moncole");
    assertEquals(18, cards.getCards().size());
    assertEquals(G_SETS, setNames(cards));
    assertTrue(cards.getCeremonySpells().isEmpty());
    assertTrue(cards.getSummoners().isEmpty());
    assertEquals(List.of("全", "ユニット", "消耗品", "装備品", "戦闘スペル", "地形"), tabs(db));
    // The eight entries are the seven G sets plus the leading entry.
    assertEquals(8, items(db, "setBox").size());
  }

  @Test
  void sLoadsTheOlderListsTooWithTheirTabsBlockFilterAndSetNames() {
    DeckBuilder db = DeckWindow.open("S");
    MonsterCollection cards = DeckWindow.field(db, "moncole");
    assertEquals(36, cards.getCards().size());
    assertEquals(16, cards.getUnits().size()); // 召喚術師の<ユニット>はユニットにならない
    assertEquals(19, setNames(cards).size());
    assertTrue(setNames(cards).containsAll(G_SETS));
    assertEquals(List.of("冥府の門", "太陽の儀式", "魔法陣の儀式"), names(cards.getCeremonySpells()));
    assertEquals(List.of("時の召喚師", "聖王の召喚師"), names(cards.getSummoners()));
    assertEquals(List.of("全", "ユニット", "消耗品", "装備品", "戦闘スペル", "儀式スペル", "地形", "召還術士"), tabs(db));
    // The 20 entries are the 19 set names plus the leading one, which puts the first set name at
    // index 1.
    assertEquals(20, items(db, "setBox").size());
    assertEquals("太陽王の覚醒", items(db, "setBox").get(1));
    // Under S the block box is on screen and the chain box is not.
    assertTrue(((JComboBox<?>) DeckWindow.field(db, "blockBox")).isShowing());
    assertTrue(!((JComboBox<?>) DeckWindow.field(db, "chainBox")).isShowing());
  }

  @Test
  void filterListsAreFilledFromTheCards() {
    DeckBuilder db = DeckWindow.open("G");
    // Each box is headed by 全 and followed by values taken from the cards.
    assertEquals(List.of("全", "天使", "巻物", "武器", "海皇", "火山", "獣王", "英雄", "防具", "Ｘ"), items(db, "typeBox"));
    assertEquals(List.of("全", "幻惑", "氷の牙", "連携攻撃"), items(db, "chainBox"));
    assertEquals(List.of("全", "山本タロウ", "月野ユキ", "森田ケン", "青空ハルカ", "風間リコ"), items(db, "illustratorBox"));
    assertEquals(List.of("全", "ウルフ", "エンジェル", "スピリット", "デーモン", "バードマン", "ヒューマン", "マーマン", "ライオン"),
        items(db, "raceBox"));
    // The timing boxes are headed by タイミング instead of 全 and end with 無.
    assertEquals(List.of("タイミング", "［チェイン］", "［呪文］", "［戦闘前］", "［戦闘後］", "［移動］", "無"), items(db, "timingBox"));
    assertEquals(List.of("全", "土土", "火", "無"), items(db, "battleSpellConditionBox"));
    assertEquals(List.of("タイミング", "［呪文］", "［戦闘後］", "無"), items(db, "consumeItemTimingBox"));
    // A second, S window is opened here; closeAll after the test disposes both.
    assertEquals(List.of("全", "聖属性ユニットが2体以上いる", "魔属性ユニットがいる", "無"),
        items(DeckWindow.open("S"), "ceremonySpellConditionBox"));
  }

  static List<String> tabs(DeckBuilder db) {
    // The first tabbed pane in the window holds the search tabs.
    JTabbedPane tabs = DeckWindow.find(db, JTabbedPane.class, null).get(0);
    List<String> titles = new ArrayList<>();
    for (int i = 0; i < tabs.getTabCount(); i++) {
      titles.add(tabs.getTitleAt(i));
    }
    return titles;
  }

  static List<String> items(DeckBuilder db, String box) {
    JComboBox<?> b = DeckWindow.field(db, box);
    List<String> items = new ArrayList<>();
    for (int i = 0; i < b.getItemCount(); i++) {
      // String.valueOf turns each item into the text compared above.
      items.add(String.valueOf(b.getItemAt(i)));
    }
    return items;
  }

  static Set<String> setNames(MonsterCollection cards) {
    // A TreeSet drops repeated set names, so its size is the number of distinct sets.
    Set<String> sets = new TreeSet<>();
    for (Object c : cards.getCards()) {
      sets.add(((Card) c).getSetName());
    }
    return sets;
  }

  static List<String> names(Vector<?> cards) {
    List<String> names = new ArrayList<>();
    for (Object c : cards) {
      // Names keep the Vector's order, which the List comparisons above depend on.
      names.add(((Card) c).getCardName());
    }
    return names;
  }
}
