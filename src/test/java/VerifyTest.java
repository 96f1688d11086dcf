/*
 * Tests MCMLManager.verifyMCML on a deck saved once through the deck window before all tests, and
 * on broken copies of it. An empty string means the file is valid, and reported errors begin with
 * their severity.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import britemex.MCMLManager;

/** MCMLManager.verifyMCML：デッキが名指すスキーマでの検証 */
class VerifyTest {
  /**
   * Decodes the saved deck and encodes the broken copies, so the Japanese tag names match on both
   * sides.
   */
  static final Charset SJIS = Charset.forName("Shift_JIS");

  @TempDir
  static File dir;

  static File deck;

  /** 全種類のカードのデッキを窓からセーブしておく */
  @BeforeAll
  static void saveDeck() {
    DeckBuilder db = DeckFileTest.windowWithEveryCardInTheDeck("S");
    DeckWindow.menuWithFile(db, "セーブ", dir, "deck.xml");
    deck = new File(dir, "deck.xml");
  }

  @AfterAll
  static void close() {
    DeckWindow.closeAll();
  }

  static String copy(String name, String text) throws Exception {
    File f = new File(dir, name);
    Files.write(f.toPath(), text.getBytes(SJIS));
    return f.getPath();
  }

  @Test
  void savedDeckIsValid() throws Exception {
    assertEquals("", new MCMLManager().verifyMCML(deck.getPath()));
  }

  @Test
  void brokenFilesAreReportedAndTheErrorsOfOneFileDoNotCarryIntoTheNext() throws Exception {
    String text = new String(Files.readAllBytes(deck.toPath()), SJIS);
    String noName = copy("noname.xml", text.replaceFirst("<カード名>[^<]*</カード名>", ""));
    // Halving the text leaves elements unclosed, so the parser must stop with a fatal error
    // instead of a recoverable one.
    String cut = copy("cut.xml", text.substring(0, text.length() / 2));
    MCMLManager mcml = new MCMLManager();

    String errors = mcml.verifyMCML(noName);
    assertTrue(errors.startsWith("Recoverable Error: cvc-complex-type.2.4.a:") && errors.contains("{カード名}"), errors);
    assertTrue(mcml.verifyMCML(cut).startsWith("Fatal Error: "), cut);
    // Reusing the same manager after two broken files shows that their errors are not carried
    // over.
    assertEquals("", mcml.verifyMCML(deck.getPath()));
  }
}
