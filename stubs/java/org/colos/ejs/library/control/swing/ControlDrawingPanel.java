// Stand-in for the simulation library (not the library itself): see README.md.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;

/** A panel that draws the shapes, texts and traces whose parent it is. */
public class ControlDrawingPanel extends ControlElement {
  protected final DrawingPanel2D panel;

  public ControlDrawingPanel() {
    this(new DrawingPanel2D());
  }

  protected ControlDrawingPanel(DrawingPanel2D panel) {
    this.panel = panel;
  }

  public Object getObject() {
    return panel;
  }

  @Override
  protected void addChild(ControlElement child, String position) {
    panel.addElement((DrawingPanel2D.Element) child.getObject());
  }

  protected void setValue(String property, Object value) {
    switch (property) {
      case "minimumX": panel.setMinimumX(toDouble(value)); break;
      case "maximumX": panel.setMaximumX(toDouble(value)); break;
      case "minimumY": panel.setMinimumY(toDouble(value)); break;
      case "maximumY": panel.setMaximumY(toDouble(value)); break;
      case "xMarginPercentage": panel.setXMarginPercentage(toDouble(value)); break;
      case "yMarginPercentage": panel.setYMarginPercentage(toDouble(value)); break;
      case "autoscaleX": panel.setAutoscaleX(toBoolean(value)); break;
      case "autoscaleY": panel.setAutoscaleY(toBoolean(value)); break;
      case "square": panel.setSquare(toBoolean(value)); break;
      case "TLmessage": panel.setMessage(DrawingPanel2D.TOP_LEFT, String.valueOf(value)); break;
      case "TRmessage": panel.setMessage(DrawingPanel2D.TOP_RIGHT, String.valueOf(value)); break;
      case "BLmessage": panel.setMessage(DrawingPanel2D.BOTTOM_LEFT, String.valueOf(value)); break;
      case "BRmessage": panel.setMessage(DrawingPanel2D.BOTTOM_RIGHT, String.valueOf(value)); break;
      case "tooltip": panel.setToolTipText(value.toString()); break;
      // Any property not listed here is ignored in this stub, whereas the library's drawing panel
      // takes many more properties.
      default:
    }
  }
}
