// Stand-in for the simulation library (not the library itself): see README.md.
package org.colos.ejs.library.control.swing;

import javax.swing.ImageIcon;

/**
 * A button bound to a boolean variable: while it is true the button shows imageOn and a click runs
 * actionOn; else imageOff and actionOff.
 */
public class ControlTwoStateButton extends ControlButton {
  private boolean on = true;
  private ImageIcon imageOn, imageOff;

  @Override
  protected void clicked() {
    userChanged(on ? "actionOn" : "actionOff");
  }

  @Override
  protected void setValue(String property, Object value) {
    switch (property) {
      case "variable": on = toBoolean(value); break;
      case "imageOn": imageOn = toIcon(value); break;
      case "imageOff": imageOff = toIcon(value); break;
      default: super.setValue(property, value); return;
    }
    button.setIcon(on ? imageOn : imageOff);
  }
}
