/*
 * Saves a deck through the file menu and checks the written XML as Shift_JIS text. It then loads
 * the file into a second window and compares both decks card by card through their MCML strings. A
 * second test puts a folder at each save target and expects a message naming the path.
 * DeckWindow.menuWithFile answers the file dialog and returns any message shown, so null means the
 * save or load ran without one.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import britemex.Card;
import britemex.MonsterCollection;
import britemex.SpecialAbility;
import britemex.Unit;

/** ファイル > セーブ と ファイル > ロード */
class DeckFileTest {
  @TempDir
  File dir;

  @AfterEach
  void close() {
    DeckWindow.closeAll();
  }

  /** 検索結果を全部選んでデッキに入れる（全種類のカード） */
  static DeckBuilder windowWithEveryCardInTheDeck(String regulation) {
    DeckBuilder db = DeckWindow.open(regulation);
    DeckWindow.press(db, "全", "検索");
    JTable list = DeckWindow.field(db, "listTable");
    DeckWindow.onEdt(() -> list.selectAll());
    DeckWindow.pressBelow(db, "追加", "追加");
    return db;
  }

  @Test
  void savedDeckLoadsBackWithTheSameCards() throws Exception {
    DeckBuilder db = windowWithEveryCardInTheDeck("S");
    // 名前や効果の文字に & < > があっても読み戻せる
    Unit dragon = (Unit) ((MonsterCollection) DeckWindow.field(db, "deck")).getUnits().get(0);
    dragon.setCardName("竜皇<R&D>");
    ((SpecialAbility) dragon.getSpecialAbilitys().get(0)).setEffect("攻撃力<3 & 防御力>2のユニットを選ぶ。");
    // Redrawing puts the new name into the deck table rows, which are compared with the loaded
    // window's rows at the end.
    DeckWindow.onEdt(db::paintDeckTable);
    assertNull(DeckWindow.menuWithFile(db, "セーブ", dir, "mydeck"));

    File saved = new File(dir, "mydeck.xml"); // 拡張子の無い名前には .xml が付く
    // The file is read as Shift_JIS, the encoding its XML declaration must name.
    String text = new String(Files.readAllBytes(saved.toPath()), Charset.forName("Shift_JIS"));
    assertTrue(text.startsWith("<?xml version=\"1.0\" encoding=\"Shift_JIS\"?>"));
    assertTrue(text.contains("xsi:noNamespaceSchemaLocation=\"file:./MonsterCollection.xsd\""));
    assertTrue(text.contains("<カード名>海皇の騎士</カード名>"));

    DeckBuilder loader = DeckWindow.open("S");
    assertNull(DeckWindow.menuWithFile(loader, "ロード", dir, "mydeck.xml"));
    // The lists are compared in order, so loading has to keep the card order as well as each
    // card's text.
    assertEquals(mcml(DeckWindow.field(db, "deck")), mcml(DeckWindow.field(loader, "deck")));
    // 36 is the whole S card list, all of which windowWithEveryCardInTheDeck added.
    assertEquals(36, DeckWindow.rows(loader, "deckTable").size());
    assertEquals(DeckWindow.rows(db, "deckTable"), DeckWindow.rows(loader, "deckTable"));
  }

  /** 書けないところへのセーブと HTMLセーブは、利用者に知らされる */
  @Test
  void aSaveThatCannotBeWrittenIsReported() {
    DeckBuilder db = windowWithEveryCardInTheDeck("G");
    // A folder with the target's name means the file cannot be opened for writing.
    new File(dir, "deck.xml").mkdir(); // 同じ名前のフォルダがあって書けない
    new File(dir, "deck.html").mkdir();
    for (String item : new String[] {"セーブ", "PureChaos風", "KATARIの館風", "新KATARIの館風", "公式風", "公式風(カードテキスト有)"}) {
      // Only the deck save gets an .xml name; all five HTML styles share deck.html.
      String shown = DeckWindow.menuWithFile(db, item, dir, item.equals("セーブ") ? "deck.xml" : "deck.html");
      // Both names start with dir/deck., so one substring check fits every item.
      assertTrue(shown != null && shown.contains(new File(dir, "deck.").getPath()), item + ": " + shown);
    }
  }

  /** カードごとの MCML（全種類のカードがあること） */
  static List<String> mcml(MonsterCollection deck) {
    List<String> cards = new ArrayList<>();
    Set<Class<?>> kinds = new HashSet<>();
    for (Object c : deck.getCards()) {
      cards.add(((Card) c).toStringMCML());
      kinds.add(c.getClass());
    }
    // Seven distinct card classes must be present, so a kind lost on the way through the file
    // fails here.
    assertEquals(7, kinds.size());
    return cards;
  }
}
