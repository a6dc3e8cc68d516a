// Stand-in for the simulation library (not the library itself): see README.md.
package org.opensourcephysics.drawing.basic;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;

/**
 * A shape centred at (x, y), sizeX by sizeY in world units: an ellipse, or a rectangle. Its fill and
 * line are blue unless set.
 */
public class ElementShape implements DrawingPanel2D.Element {
  protected double x = 0, y = 0, sizeX = 0.1, sizeY = 0.1;
  protected Color lineColor = Color.BLUE, fillColor = Color.BLUE;
  private boolean rectangle = false, drawingLines = true, drawingFill = true, visible = true, enabledPosition = false;

  public void setX(double x) { this.x = x; }
  public void setY(double y) { this.y = y; }
  public void setSizeX(double size) { sizeX = size; }
  public void setSizeY(double size) { sizeY = size; }
  public void setRectangle(boolean rectangle) { this.rectangle = rectangle; }
  public void setLineColor(Color color) { lineColor = color; }
  public void setFillColor(Color color) { fillColor = color; }
  public void setDrawingLines(boolean drawing) { drawingLines = drawing; }
  public void setDrawingFill(boolean drawing) { drawingFill = drawing; }
  public void setVisible(boolean visible) { this.visible = visible; }
  public boolean isVisible() { return visible; }
  public void setEnabledPosition(boolean enabled) { enabledPosition = enabled; }
  public boolean isEnabledPosition() { return enabledPosition; }

  /** The shape in pixels on a panel. */
  public Shape toPixels(DrawingPanel2D panel) {
    double left = panel.xToPix(x - sizeX / 2), right = panel.xToPix(x + sizeX / 2);
    double top = panel.yToPix(y + sizeY / 2), bottom = panel.yToPix(y - sizeY / 2);
    double pixelX = Math.min(left, right), pixelY = Math.min(top, bottom), width = Math.abs(right - left), height = Math.abs(bottom - top);
    return rectangle ? new Rectangle2D.Double(pixelX, pixelY, width, height) : new Ellipse2D.Double(pixelX, pixelY, width, height);
  }

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (!visible) return;
    Shape shape = toPixels(panel);
    if (drawingFill) {
      g.setColor(fillColor);
      g.fill(shape);
    }
    if (drawingLines) {
      g.setColor(lineColor);
      g.draw(shape);
    }
  }

  /** Whether a pixel lies on the visible shape, or within 4 pixels of its centre. */
  public boolean contains(DrawingPanel2D panel, int pixelX, int pixelY) {
    return visible && (toPixels(panel).contains(pixelX, pixelY)
        || Math.hypot(pixelX - panel.xToPix(x), pixelY - panel.yToPix(y)) <= 4);
  }

  /** The user dragged the shape to (x, y). */
  public void dragTo(double x, double y) {
    this.x = x;
    this.y = y;
  }
}
