/*
 * Opens a window that shows card text in line-wrapping text areas, built from a plain string, from
 * a Card's getCardText, or from a MonsterCollection split into two columns. Each constructor fills
 * the content pane, disposes the frame on close, then sizes and shows it, so the window appears as
 * soon as it is built.
 */
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import britemex.Card;
import britemex.MonsterCollection;

public class ShowCardTextFrame extends JFrame {
  public ShowCardTextFrame(String cardText) {
    JTextArea textArea = new JTextArea(cardText);
    textArea.setLineWrap(true);
    getContentPane().add("Center",textArea);
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        dispose();
      }
    });
    this.setBounds(300,200,400,350);
    this.setVisible(true);
  }
  public ShowCardTextFrame(Card card) {
    String cardText = card.getCardText();
    JTextArea textArea = new JTextArea(cardText);
    textArea.setLineWrap(true);
    getContentPane().add("Center",textArea);
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        dispose();
      }
    });
    this.setBounds(300,200,400,350);
    this.setVisible(true);
  }
  public ShowCardTextFrame(MonsterCollection monsters) {
    String cardText1 = monsters.toStringUnitDetails();
    JTextArea textArea1 = new JTextArea(cardText1);
    textArea1.setLineWrap(true);
    // Each area sits in its own scroll pane so long detail text can scroll.
    JScrollPane scroll1 = new JScrollPane(textArea1);
    String cardText2 = monsters.toStringItemDetails()+"\n"+
                       monsters.toStringBattleSpellDetails();
    JTextArea textArea2 = new JTextArea(cardText2);
    textArea2.setLineWrap(true);
    JScrollPane scroll2 = new JScrollPane(textArea2);
    Container container = this.getContentPane();
    // One row of two equal columns: units on the left, items and battle spells on the right, each
    // about 200 of the 400 pixel width.
    container.setLayout(new GridLayout(1,2,0,0));
    container.add(scroll1);
    container.add(scroll2);
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        dispose();
      }
    });
    this.setBounds(300,200,400,400);
    this.setVisible(true);
  }
}
