/*
 * Builds a deck with 海皇の騎士 added twice, apart, and saves it in each HTML style. Each style must
 * list every kind with one merged row per card and its count. One test calls the MonsterCollection
 * HTML methods directly on an unsorted copy. The save helper opens a fresh S window on each call,
 * so the official-style test closes windows and deletes the file between its two saves.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import britemex.MonsterCollection;

/** HTMLセーブ：四つの型、同じカードが離れて入ったデッキ */
class HtmlSaveTest {
  @TempDir
  File dir;

  @AfterEach
  void close() {
    DeckWindow.closeAll();
  }

  /** 海皇の騎士を離して二枚入れた、全種類のカードのデッキで HTML を書き、既定の文字コードで読む */
  String save(String item) throws Exception {
    DeckBuilder db = DeckEditTest.windowWithAllCardsListed("S");
    // Adding first and last puts the two copies apart, with seven other cards between them.
    DeckEditTest.add(db, "海皇の騎士");
    DeckEditTest.add(db, "黄金の天使", "鋼の剣", "癒しの薬", "火球", "太陽の儀式", "霧の森", "時の召喚師");
    DeckEditTest.add(db, "海皇の騎士");
    // "deck" has no extension; the output is read from deck.html below.
    DeckWindow.menuWithFile(db, item, dir, "deck");
    // デッキ表もソートされた順に描き直されている
    assertEquals("5/5/6海皇の騎士", DeckWindow.rows(db, "deckTable").get(1));
    assertEquals("5/5/6海皇の騎士", DeckWindow.rows(db, "deckTable").get(2));
    return new String(Files.readAllBytes(new File(dir, "deck.html").toPath()), Charset.defaultCharset());
  }

  @Test
  void pureChaosListsEveryCardWithItsCount() throws Exception {
    String html = save("PureChaos風");
    // Two 海皇の騎士 and one 黄金の天使 make the three units; 時の召喚師 is not counted among them.
    assertTrue(html.contains("ユニット・カード 3枚"), html);
    assertTrue(html.contains("<TD class=\"mi\">海皇の騎士＊2</TD>"), html);
    assertTrue(html.contains("<TD class=\"se\">黄金の天使＊1</TD>"), html);
    // 鋼の剣 and 癒しの薬 make the two items.
    assertTrue(html.contains("アイテム・カード 2枚"), html);
    assertTrue(html.contains("<TD class=\"it\">鋼の剣＊1</TD>") && html.contains("<TD class=\"it\">癒しの薬＊1</TD>"), html);
    assertTrue(html.contains("戦闘スペル・カード 1枚") && html.contains("<TD class=\"hi\">火球＊1</TD>"), html);
    assertTrue(html.contains("儀式スペル・カード 1枚") && html.contains("<TD class=\"gi\">太陽の儀式＊1</TD>"), html);
    assertTrue(html.contains("地形・カード 1枚") && html.contains("<TD class=\"ti\">霧の森＊1</TD>"), html);
  }

  @Test
  void katariListsEveryCardWithItsCount() throws Exception {
    katariRows(save("KATARIの館風"));
  }

  @Test
  void newKatariListsEveryCardWithItsCount() throws Exception {
    String html = save("新KATARIの館風");
    katariRows(html);
    assertTrue(html.contains("戦力紹介"), html);
    assertTrue(html.contains("～デック名～"), html);
  }

  /** 同じカードが離れたままのコレクションも、どの型も一行にまとめて数える */
  @Test
  void everyStyleCountsCopiesThatAreNotSideBySide() throws Exception {
    DeckBuilder db = DeckEditTest.windowWithAllCardsListed("G");
    // Added one at a time, the deck holds 海皇の騎士, 黄金の天使, 海皇の騎士 in that order, with no sort in
    // between.
    DeckEditTest.add(db, "海皇の騎士");
    DeckEditTest.add(db, "黄金の天使");
    DeckEditTest.add(db, "海皇の騎士");
    MonsterCollection deck = DeckWindow.field(db, "deck");
    // Each style gets its own copy, taken in the deck's current order.
    assertTrue(copy(deck).toStringHTML().contains("<TD class=\"mi\">海皇の騎士＊2</TD>"));
    String katari = "<TD class=\"unit\">海皇の騎士</TD>\n          <TD class=\"unit\">×2</TD>";
    assertTrue(copy(deck).toStringHTMLKATARI().contains(katari));
    assertTrue(copy(deck).toStringHTMLNewKATARI().contains(katari));
    assertTrue(copy(deck).toStringHTMLBroccoli(false).contains("<td><strong>海皇の騎士</strong></td>\n        <td>ユニット</td>\n"
        + "        <td class=\"mi\">水</td>\n        <td>2</td>"));
  }

  /** 追加した順のままの写し */
  static MonsterCollection copy(MonsterCollection deck) {
    MonsterCollection c = new MonsterCollection();
    // addCards brings the cards over in the given deck's order.
    c.addCards(deck);
    return c;
  }

  static void katariRows(String html) {
    // The ×3 unit total and ×2 item total rows are checked before the per-card rows.
    assertTrue(html.contains("<TD class=\"unitb\">×3</TD>"), html);
    assertTrue(html.contains("<TD class=\"unit\">海皇の騎士</TD>\n          <TD class=\"unit\">×2</TD>"), html);
    assertTrue(html.contains("<TD class=\"unit\">黄金の天使</TD>\n          <TD class=\"unit\">×1</TD>"), html);
    assertTrue(html.contains("<TD class=\"itemb\">×2</TD>"), html);
    assertTrue(html.contains("<TD class=\"item\">鋼の剣</TD>\n          <TD class=\"item\">×1</TD>"), html);
    assertTrue(html.contains("<TD class=\"spellb\">×1</TD>") && html.contains("<TD class=\"tikeib\">×1</TD>"), html);
    assertTrue(html.contains("<TD class=\"gisikib\">×1</TD>"), html);
  }

  @Test
  void officialStyleWithAndWithoutCardText() throws Exception {
    String plain = save("公式風");
    assertTrue(plain.contains("<td><strong>海皇の騎士</strong></td>\n        <td>ユニット</td>\n        <td class=\"mi\">水</td>\n"
        + "        <td>2</td>"), plain);
    assertTrue(plain.contains("<td><strong>霧の森</strong></td>\n        <td>地形</td>\n        <td>&nbsp;</td>\n        <td>1</td>"),
        plain);
    // Without card text, the output has neither the popup script nor any effect line.
    assertFalse(plain.contains("openWindow") || plain.contains("このユニットの防御力に＋1。"), plain);
    // Deleting the first output means the second read can only see what the second save wrote.
    new File(dir, "deck.html").delete();
    DeckWindow.closeAll();

    String text = save("公式風(カードテキスト有)");
    // With card text, the page carries an openWindow script that each card name calls with its own
    // id, and the card text appears with <br> line breaks.
    assertTrue(text.contains("function openWindow(id,event)"), text);
    assertTrue(text.contains("onClick=\"openWindow('id1',event);\">海皇の騎士</strong></td>\n        <td>ユニット</td>\n"
        + "        <td class=\"mi\">水</td>\n        <td>2</td>"), text);
    assertTrue(text.contains("<div id=\"id0\" class=\"window\">"), text);
    assertTrue(text.contains("□潮の守り<br>このユニットの防御力に＋1。<br>"), text);
    assertTrue(text.contains("火球<br>属性：火<br>使用条件：火<br>"), text);
    // 即時召喚できるレベルは丸数字で書かれる
    assertTrue(text.contains("聖  ⑥  5/5"), text);
  }
}
