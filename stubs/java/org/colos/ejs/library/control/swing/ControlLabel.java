// Stand-in for the simulation library (not the library itself): see README.md.
package org.colos.ejs.library.control.swing;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import org.colos.ejs.library.control.ControlElement;

/** A text label. */
public class ControlLabel extends ControlElement {
  private final JLabel label = new JLabel("", SwingConstants.CENTER);

  public Object getObject() {
    return label;
  }

  protected void setValue(String property, Object value) {
    switch (property) {
      case "text": label.setText(value.toString()); break;
      case "tooltip": label.setToolTipText(value.toString()); break;
      default:
    }
  }
}
