/*
 * Table cell renderer that shades rows alternately. Rows with an even index get a light
 * blue-violet background and odd rows get white, and then the standard renderer draws the value.
 */
import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

class BirowTableRenderer extends DefaultTableCellRenderer {
  private static final Color BIROW_COLOR = new Color(204,204,255); // 偶数行の背景色

  private static final Color ORG_COLOR = Color.WHITE; // 通常の背景色

  public Component getTableCellRendererComponent(JTable table, Object value,
                                                 boolean isSelected,
                                                 boolean hasFocus,
                                                 int row,int column) {
    // Rows 0, 2, 4 and so on get BIROW_COLOR. DefaultTableCellRenderer keeps this colour as the
    // unselected background, so selected cells still show the selection colour.
    if(row%2==0)
      setBackground(BIROW_COLOR);
    else
      setBackground(ORG_COLOR);
    return super.getTableCellRendererComponent(table,value,
                                               isSelected,hasFocus,row,column);
  }
}
