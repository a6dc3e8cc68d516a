// Stand-in for the simulation library (not the library itself): see README.md.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.LayoutManager;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import org.colos.ejs.library.control.ControlElement;

/** A panel of the view that holds other elements. */
public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel(new BorderLayout());

  public Object getObject() {
    return panel;
  }

  protected void setValue(String property, Object value) {
    switch (property) {
      case "layout": panel.setLayout(toLayout(value.toString())); break;
      case "borderType":
        if ("LOWERED_ETCHED".equals(value)) panel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
        else if ("RAISED_BEVEL".equals(value)) panel.setBorder(BorderFactory.createRaisedBevelBorder());
        break;
      default:
    }
  }

  /** border, GRID:rows,columns,hgap,vgap or FLOW:alignment,hgap,vgap. */
  static LayoutManager toLayout(String layout) {
    String[] parts = layout.contains(":") ? layout.substring(layout.indexOf(':') + 1).split(",") : new String[0];
    if (layout.startsWith("GRID:")) {
      return new GridLayout(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]), Integer.parseInt(parts[3]));
    }
    if (layout.startsWith("FLOW:")) {
      int align = "left".equals(parts[0]) ? FlowLayout.LEFT : "right".equals(parts[0]) ? FlowLayout.RIGHT : FlowLayout.CENTER;
      return new FlowLayout(align, Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
    }
    // Any layout text other than GRID: or FLOW: gives a BorderLayout in this stub, whereas the
    // library's panel accepts further layout kinds.
    return new BorderLayout();
  }
}
