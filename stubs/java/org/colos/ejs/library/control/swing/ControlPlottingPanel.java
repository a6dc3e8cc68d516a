// Stand-in for the simulation library (not the library itself): see README.md.
package org.colos.ejs.library.control.swing;

import org.opensourcephysics.drawing.drawing2d.PlottingPanel2D;

/** A drawing panel with axes and titles. */
public class ControlPlottingPanel extends ControlDrawingPanel {

  public ControlPlottingPanel() {
    super(new PlottingPanel2D());
  }

  @Override
  protected void setValue(String property, Object value) {
    switch (property) {
      case "title": ((PlottingPanel2D) panel).setTitle(value.toString()); break;
      case "titleX": ((PlottingPanel2D) panel).setTitleX(value.toString()); break;
      case "titleY": ((PlottingPanel2D) panel).setTitleY(value.toString()); break;
      default: super.setValue(property, value);
    }
  }
}
