// Stand-in for the simulation library (not the library itself): see README.md.
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing.basic.ElementShape;

/**
 * A shape of a drawing panel. With enabledPosition the user may drag it: its x and y variables are
 * written, then dragAction and _ejs_SecondAction_ run.
 */
public class ControlShape2D extends ControlElement {
  protected final ElementShape shape;

  public ControlShape2D() {
    shape = new ElementShape() {
      @Override
      public void dragTo(double x, double y) {
        super.dragTo(x, y);
        userChanged("dragAction", "x", x, "y", y);
      }
    };
  }

  protected ControlShape2D(ElementShape shape) {
    this.shape = shape;
  }

  public Object getObject() {
    return shape;
  }

  protected void setValue(String property, Object value) {
    switch (property) {
      case "x": shape.setX(toDouble(value)); break;
      case "y": shape.setY(toDouble(value)); break;
      case "sizeX": shape.setSizeX(toDouble(value)); break;
      case "sizeY": shape.setSizeY(toDouble(value)); break;
      case "style": shape.setRectangle("RECTANGLE".equals(value)); break;
      case "lineColor": shape.setLineColor(toColor(value)); break;
      case "fillColor": shape.setFillColor(toColor(value)); break;
      case "drawingLines": shape.setDrawingLines(toBoolean(value)); break;
      case "drawingFill": shape.setDrawingFill(toBoolean(value)); break;
      case "visible": shape.setVisible(toBoolean(value)); break;
      case "enabledPosition": shape.setEnabledPosition(toBoolean(value)); break;
      default:
    }
  }
}
