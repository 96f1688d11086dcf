/*
 * Lets the tests work the DeckBuilder window the way a user would. Every change runs on the event
 * dispatch thread through invokeAndWait, private fields are read by reflection, and buttons, tabs
 * and text areas are found by walking the component tree by type and label. Menu items that open a
 * modal file dialog go through menuWithFile: a polling thread answers the dialog and closes any
 * message box while the menu click waits on the EDT. closeAll disposes every frame between tests.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/** テスト用：DeckBuilder の窓を利用者と同じように操作する */
final class DeckWindow {
  private DeckWindow() {
  }

  /** main と同じく窓を開く */
  static DeckBuilder open(String regulation) {
    // The one-slot array carries the window out of the lambda; invokeAndWait returns only after
    // the constructor has run, so db[0] is set.
    DeckBuilder[] db = new DeckBuilder[1];
    onEdt(() -> db[0] = new DeckBuilder(regulation));
    return db[0];
  }

  static void onEdt(Runnable r) {
    try {
      SwingUtilities.invokeAndWait(r);
    } catch (Exception e) {
      // Both an interruption and any exception thrown by r become an AssertionError, so callers
      // fail the test without declaring checked exceptions.
      throw new AssertionError(e);
    }
  }

  /** private フィールドをリフレクションで読む */
  @SuppressWarnings("unchecked")
  static <T> T field(Object o, String name) {
    try {
      // getDeclaredField looks only at the runtime class itself, not its superclasses. Because the
      // cast is unchecked, a wrong type fails only where the caller uses the value.
      Field f = o.getClass().getDeclaredField(name);
      f.setAccessible(true);
      return (T) f.get(o);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  /** コンボボックスで項目を選ぶ（無い項目は失敗） */
  static void choose(DeckBuilder db, String box, String item) {
    JComboBox<?> b = field(db, box);
    onEdt(() -> b.setSelectedItem(item));
    // On a non-editable combo box, setSelectedItem leaves the selection unchanged for an item not
    // in the list, so this check fails on a misspelt item.
    assertEquals(item, b.getSelectedItem(), box);
  }

  static void type(DeckBuilder db, String textField, String text) {
    JTextField f = field(db, textField);
    onEdt(() -> f.setText(text));
  }

  /** タブ上のボタン（検索・クリア）を押す */
  static void press(DeckBuilder db, String tab, String button) {
    JTabbedPane tabs = find(db, JTabbedPane.class, null).get(0);
    // indexOfTab gives -1 for a title that is not there, which the next line rejects.
    int i = tabs.indexOfTab(tab);
    assertEquals(true, i >= 0, tab);
    // The button is searched only within the chosen tab's component, so that tab's own 検索 or クリア
    // is the one pressed.
    click(button((Container) tabs.getComponentAt(i), button));
  }

  /** 削除ボタンの並び（デッキ欄）か追加ボタンの並び（一覧欄）のボタンを押す */
  static void pressBelow(DeckBuilder db, String rowButton, String button) {
    // Both button rows have a カード詳細 button. Finding the first button labelled rowButton and
    // searching from its parent picks the right row.
    click(button(button(db, rowButton).getParent(), button));
  }

  static void click(AbstractButton b) {
    onEdt(b::doClick);
  }

  /** 右クリック(3)やダブルクリック(1,2)を表に送る */
  static void mouse(JTable table, int button, int count) {
    // The event goes straight to the table's listeners on the EDT. A count of 2 makes a
    // double-click, and button 3 also sets the popup-trigger flag.
    onEdt(() -> table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED,
        System.currentTimeMillis(), 0, 1, 1, count, button == 3, button)));
  }

  /** メニュー項目を選び、開いたファイルダイアログには dir/name を答える。出たメッセージは閉じて返す（無ければ null） */
  static String menuWithFile(DeckBuilder db, String item, File dir, String name) {
    String[] message = new String[1];
    // The menu click below blocks inside invokeAndWait while a modal dialog is open, so the
    // dialogs are answered from this separate thread, which scans every window every 50 ms.
    Thread answer = new Thread(() -> {
      boolean answered = false;
      while (true) {
        for (Window w : Window.getWindows()) {
          // answered stops the same file dialog from being answered a second time if it is still
          // showing at the next scan.
          if (!answered && w instanceof FileDialog && w.isShowing()) {
            FileDialog fd = (FileDialog) w;
            answered = true;
            // The dialog changes are queued onto the EDT. Hiding the modal dialog lets the blocked
            // menu action go on with the chosen directory and file.
            EventQueue.invokeLater(() -> {
              fd.setDirectory(dir.getAbsolutePath());
              fd.setFile(name);
              fd.setVisible(false);
            });
          } else if (w instanceof JDialog && w.isShowing()) {
            // Each message box shown overwrites the previous one, so only the last message is
            // returned.
            message[0] = String.valueOf(find((JDialog) w, JOptionPane.class, null).get(0).getMessage());
            EventQueue.invokeLater(() -> w.setVisible(false));
          }
        }
        try {
          Thread.sleep(50);
        } catch (InterruptedException e) {
          return;
        }
      }
    });
    answer.start();
    menu(db, item);
    // Once the menu action returns, interrupting ends the loop. A sleeping thread gets
    // InterruptedException at once, and one caught between sleeps gets it at its next sleep
    // because the flag stays set.
    answer.interrupt();
    try {
      // join ensures the thread's last write to message[0] has happened before it is read.
      answer.join();
    } catch (InterruptedException e) {
      throw new AssertionError(e);
    }
    return message[0];
  }

  static void menu(DeckBuilder db, String item) {
    // Menu items are reached through the menu bar, which find walks into via
    // JMenu.getMenuComponents.
    click(button(db.getJMenuBar(), item));
  }

  static AbstractButton button(Container c, String text) {
    List<AbstractButton> found = find(c, AbstractButton.class, text);
    assertEquals(false, found.isEmpty(), text);
    return found.get(0);
  }

  /** c の下（メニューの中も）から型と文字の合うものを探す */
  static <T extends Component> List<T> find(Container c, Class<T> type, String text) {
    List<T> found = new ArrayList<>();
    // A JMenu keeps its items in its popup, where getComponents would miss them.
    Component[] children = c instanceof javax.swing.JMenu ? ((javax.swing.JMenu) c).getMenuComponents() : c.getComponents();
    for (Component child : children) {
      // A non-null text is compared with the button label, so text may only be passed with a
      // button type. Matches come out depth-first, with a parent before its children.
      if (type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText()))) {
        found.add(type.cast(child));
      }
      if (child instanceof Container) {
        found.addAll(find((Container) child, type, text));
      }
    }
    return found;
  }

  /** 表の見出し（一列目） */
  static String header(DeckBuilder db, String table) {
    JTable t = field(db, table);
    assertNotNull(t, table);
    // The first column's header holds the summary text, such as the 検索結果 count or the deck's
    // per-kind counts.
    return String.valueOf(t.getColumnModel().getColumn(0).getHeaderValue());
  }

  /** 表の各行の文字 */
  static List<String> rows(DeckBuilder db, String table) {
    JTable t = field(db, table);
    List<String> rows = new ArrayList<>();
    for (int i = 0; i < t.getRowCount(); i++) {
      // Only the first column is read, and a null cell becomes the string "null".
      rows.add(String.valueOf(t.getValueAt(i, 0)));
    }
    return rows;
  }

  /** 開いている詳細ウィンドウの文字 */
  static String shownText() {
    StringBuilder s = new StringBuilder();
    for (Frame f : Frame.getFrames()) {
      // The text areas of every showing detail frame are joined, each followed by a newline.
      if (f instanceof ShowCardTextFrame && f.isShowing()) {
        for (JTextArea a : find(f, JTextArea.class, null)) {
          s.append(a.getText()).append('\n');
        }
      }
    }
    return s.toString();
  }

  static void closeAll() {
    onEdt(() -> {
      // getFrames also returns frames that are already hidden, so every window a test opened is
      // released.
      for (Frame f : Frame.getFrames()) {
        f.dispose();
      }
    });
  }
}
