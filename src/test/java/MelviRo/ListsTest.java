/*
 * Checks HPTransferBox moving selected items between its two lists and reordering the right one.
 * Checks HPNavigation running a link's action on mouse release, on arrow keys, or on an explicit
 * request. Checks HPBulletList numbering, indenting and running its items in number, letter and
 * roman formats. Buttons are found by type in add order and clicked with doClick.
 */
package MelviRo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import org.junit.Rule;
import org.junit.Test;

public class ListsTest {
  @Rule
  public EventThread onEventThread = new EventThread();

  private static void click(HPTransferBox box, Class type, int index) {
    ArrayList buttons = Components.find(box, type);
    ((AbstractButton)buttons.get(index < 0 ? buttons.size() + index : index)).doClick();
  }

  private static List items(JList list) {
    // Copies the model into a list so it compares by value with Arrays.asList.
    return Arrays.asList(((DefaultListModel)list.getModel()).toArray());
  }

  @Test
  public void emptyTransferBoxesTakeItemsAndMoveThem() {
    HPTransferBox[] boxes = {new HPTransferBox(), new HPTransferBox("Left", "Right")};
    for (int i = 0; i < boxes.length; i++) {
      DefaultListModel left = (DefaultListModel)boxes[i].getListOne().getModel();
      left.addElement("a");
      left.addElement("b");
      boxes[i].getListOne().setSelectedIndex(1);
      // The first HPSmallButton moves the selection from list one to list two.
      click(boxes[i], HPSmallButton.class, 0);
      assertEquals(Arrays.asList("a"), items(boxes[i].getListOne()));
      assertEquals(Arrays.asList("b"), items(boxes[i].getListTwo()));
    }
  }

  @Test
  public void transferBoxMovesScatteredSelectionsAndStopsAtTheEnds() {
    HPTransferBox box = new HPTransferBox(new Object[] {"a", "b", "c", "d"}, new Object[] {"x"});
    box.getListOne().setSelectedIndices(new int[] {0, 2});
    click(box, HPSmallButton.class, 0);
    assertEquals(Arrays.asList("b", "d"), items(box.getListOne()));
    // Selected items keep their order and are appended after what list two already holds, so a and
    // c follow x.
    assertEquals(Arrays.asList("x", "a", "c"), items(box.getListTwo()));

    JList right = box.getListTwo();
    right.setSelectedIndex(0);
    // The top item cannot move up and, below, the last item cannot move down; both clicks leave
    // the list unchanged.
    click(box, JButton.class, -1); // up
    assertEquals(Arrays.asList("x", "a", "c"), items(right));
    right.setSelectedIndex(2);
    click(box, JButton.class, -2); // down
    assertEquals(Arrays.asList("x", "a", "c"), items(right));
    right.setSelectedIndices(new int[] {1, 2});
    click(box, JButton.class, -1);
    // a and c move up together past x, and the selection follows them to rows 0 and 1. A second
    // click then changes nothing.
    assertEquals(Arrays.asList("a", "c", "x"), items(right));
    assertArrayEquals(new int[] {0, 1}, right.getSelectedIndices());
    click(box, JButton.class, -1);
    assertEquals(Arrays.asList("a", "c", "x"), items(right));

    right.setSelectedIndex(2);
    // The second HPSmallButton moves the selection back, appending x to list one.
    click(box, HPSmallButton.class, 1);
    assertEquals(Arrays.asList("b", "d", "x"), items(box.getListOne()));

    // Even when built from combo box models, the lists must hold DefaultListModels, since items
    // casts to that type.
    HPTransferBox fromModels = new HPTransferBox(new DefaultComboBoxModel(new Object[] {"p", "q"}), new DefaultComboBoxModel());
    fromModels.getListOne().setSelectedIndex(1);
    click(fromModels, HPSmallButton.class, 0);
    assertEquals(Arrays.asList("p"), items(fromModels.getListOne()));
    assertEquals(Arrays.asList("q"), items(fromModels.getListTwo()));
  }

  @Test
  public void navigationRunsTheLinkReleasedOnAndDrawsLinksAndCategories() {
    Recorder first = new Recorder(), second = new Recorder();
    HPNavigation nav = new HPNavigation(new HPNavigation.Link[] {new HPNavigation.Link("Parts", HPNavigation.CATEGORY),
        new HPNavigation.Link("First", first), new HPNavigation.Link("Second", second)});
    JList list = (JList)Components.find(nav, JList.class).get(0);
    list.setSize(200, 100);
    Rectangle cell = list.getCellBounds(2, 2);
    // A press and release at y cell.y + 2 fall inside row 2, the Second link. The CATEGORY row at
    // index 0 runs nothing.
    list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, 5, cell.y + 2, 1, false, MouseEvent.BUTTON1));
    list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_RELEASED, 0, 0, 5, cell.y + 2, 1, false, MouseEvent.BUTTON1));
    assertEquals(0, first.runs);
    assertEquals(1, second.runs);
    // With the flag set, selecting index 1 runs the First link's action.
    nav.setSelectedIndex(1, true);
    assertEquals(1, first.runs);

    ListCellRenderer renderer = list.getCellRenderer();
    // Category rows must render black and link rows in (0, 51, 153).
    assertEquals(Color.black, renderer.getListCellRendererComponent(list, list.getModel().getElementAt(0), 0, false, false).getForeground());
    assertEquals(new Color(0, 51, 153), renderer.getListCellRendererComponent(list, list.getModel().getElementAt(1), 1, false, false).getForeground());
  }

  @Test
  public void navigationRunsArrowKeysOnlyAndSelectingWithoutTheFlagRunsNothing() {
    Recorder first = new Recorder(), second = new Recorder();
    HPNavigation nav = new HPNavigation(new HPNavigation.Link[] {new HPNavigation.Link("First", first), new HPNavigation.Link("Second", second)});
    JList list = (JList)Components.find(nav, JList.class).get(0);
    // Selecting without the flag only moves the selection.
    nav.setSelectedIndex(1);
    assertEquals(0, second.runs);
    nav.keyReleased(new KeyEvent(list, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_A, 'a'));
    assertEquals(0, second.runs);
    // Releasing a letter key runs nothing. Releasing the down arrow runs the link at the current
    // selection, index 1, and not the first.
    nav.keyReleased(new KeyEvent(list, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED));
    assertEquals(0, first.runs);
    assertEquals(1, second.runs);
    list.clearSelection();
    // With nothing selected, asking to run index -1 runs nothing.
    nav.setSelectedIndex(-1, true);
    assertEquals(1, second.runs);
  }

  private static ArrayList texts(HPBulletList list) {
    ArrayList texts = new ArrayList();
    for (int i = 0; i < list.getComponentCount(); i++)
      texts.add(((JLabel)list.getComponent(i)).getText());
    return texts;
  }

  @Test
  public void bulletListMarksIndentsAndRunsItems() {
    Recorder action = new Recorder();
    ArrayList items = new ArrayList(Arrays.asList("one", new HPBulletList.Bullet("two", action, new ArrayList(Arrays.asList("sub")))));
    HPBulletList list = new HPBulletList(items, "Title", HPBulletList.NUMERICAL);
    // NUMERICAL numbers each level from 1, after the title. one and two become 1. and 2., and the
    // nested sub restarts at 1. The indents step 20 per level from the title's 0.
    assertEquals(Arrays.asList("Title", "1. one", "2. two", "1. sub"), texts(list));
    int[] indents = {0, 20, 20, 40};
    for (int i = 0; i < indents.length; i++)
      assertEquals(indents[i], ((JComponent)list.getComponent(i)).getInsets().left);
    // Clicking a plain string item runs nothing; clicking a Bullet runs its listener once.
    list.getComponent(1).dispatchEvent(new MouseEvent(list.getComponent(1), MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
    assertEquals(0, action.runs);
    list.getComponent(2).dispatchEvent(new MouseEvent(list.getComponent(2), MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
    assertEquals(1, action.runs);

    // Without a format, an item shows an icon and its bare text instead of a number.
    JLabel bulleted = (JLabel)new HPBulletList(new ArrayList(Arrays.asList("one"))).getComponent(0);
    assertEquals("one", bulleted.getText());
    assertNotNull(bulleted.getIcon());
  }

  @Test
  public void romanNumeralsLettersAndSublistFormats() {
    long[] numbers = {4, 9, 14, 40, 1999, 3999, 4000};
    String[] numerals = {"IV", "IX", "XIV", "XL", "MCMXCIX", "MMMCMXCIX", "MMMM"};
    for (int i = 0; i < numbers.length; i++)
      assertEquals(numerals[i], HPBulletList.getRomanNumber(numbers[i]));
    assertEquals("The Romans had no zero.", HPBulletList.getRomanNumber(0));
    assertEquals("The Romans had no negative numbers.", HPBulletList.getRomanNumber(-1));
    // Out-of-range inputs return messages instead of numerals. 4000 still gives MMMM, while 100001
    // is too large.
    assertEquals("This number is too unwieldy for Roman numerals", HPBulletList.getRomanNumber(100001));

    ArrayList many = new ArrayList(Collections.nCopies(28, "item"));
    ArrayList letters = texts(new HPBulletList(many, HPBulletList.LOWERCASEALPHABETICAL));
    // Past z the letters double, so item 27 is aa and item 28 is bb.
    assertEquals(Arrays.asList("z. item", "aa. item", "bb. item"), letters.subList(25, 28));

    ArrayList items = new ArrayList(Arrays.asList(new HPBulletList.Bullet("p", new ArrayList(Arrays.asList("x"))),
        new HPBulletList.Bullet("q", new ArrayList(Arrays.asList("y")), HPBulletList.UPPERCASEALPHABETICAL)));
    // A sublist restarts the parent's format, giving I. x under I. p. A Bullet can name its own
    // format instead, so UPPERCASEALPHABETICAL gives A. y under II. q.
    assertEquals(Arrays.asList("I. p", "I. x", "II. q", "A. y"), texts(new HPBulletList(items, HPBulletList.ROMANNUMERICAL)));
  }
}
