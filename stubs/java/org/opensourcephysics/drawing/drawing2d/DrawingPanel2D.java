// Stand-in for the simulation library (not the library itself): see README.md.
package org.opensourcephysics.drawing.drawing2d;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.opensourcephysics.drawing.basic.ElementShape;

/**
 * A panel that draws its elements in a world window from minimumX to maximumX and minimumY to
 * maximumY, widened by the margin percentages on each side and, with autoscale, to the elements'
 * data. With square, one unit has the same number of pixels on both axes. Four messages stand in
 * its corners. A shape that may be dragged follows the mouse.
 */
public class DrawingPanel2D extends JPanel {

  /** What a drawing panel draws. */
  public interface Element {
    void draw(DrawingPanel2D panel, Graphics2D g);

    /** The data's {minimumX, maximumX, minimumY, maximumY} for autoscale, or null. */
    default double[] getExtent() {
      return null;
    }
  }

  public static final int TOP_LEFT = 0, TOP_RIGHT = 1, BOTTOM_LEFT = 2, BOTTOM_RIGHT = 3;

  private final List<Element> elements = new CopyOnWriteArrayList<Element>();
  private final String[] messages = new String[4];
  private double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
  private double xMarginPercentage = 0, yMarginPercentage = 0;
  private boolean autoscaleX = false, autoscaleY = false, square = false;
  private ElementShape grabbed = null;
  /** The mapping while a paint lasts, computed once for all the points drawn rather than for each. */
  private double[] paintMapping = null;

  public DrawingPanel2D() {
    setBackground(Color.WHITE);
    MouseAdapter mouse = new MouseAdapter() {
      public void mousePressed(MouseEvent event) {
        grabbed = null;
        if (!SwingUtilities.isLeftMouseButton(event)) return;
        for (Element element : elements) {
          if (element instanceof ElementShape && ((ElementShape) element).isEnabledPosition()
              && ((ElementShape) element).contains(DrawingPanel2D.this, event.getX(), event.getY())) {
            grabbed = (ElementShape) element;
          }
        }
      }

      public void mouseDragged(MouseEvent event) {
        if (grabbed != null) grabbed.dragTo(pixToX(event.getX()), pixToY(event.getY()));
      }

      public void mouseReleased(MouseEvent event) {
        grabbed = null;
      }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  public void addElement(Element element) {
    elements.add(element);
  }

  public void setMinimumX(double value) { minimumX = value; }
  public void setMaximumX(double value) { maximumX = value; }
  public void setMinimumY(double value) { minimumY = value; }
  public void setMaximumY(double value) { maximumY = value; }
  public void setXMarginPercentage(double value) { xMarginPercentage = value; }
  public void setYMarginPercentage(double value) { yMarginPercentage = value; }
  public void setAutoscaleX(boolean value) { autoscaleX = value; }
  public void setAutoscaleY(boolean value) { autoscaleY = value; }
  public void setSquare(boolean value) { square = value; }

  /** The message of a corner: TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT or BOTTOM_RIGHT. */
  public void setMessage(int corner, String message) {
    messages[corner] = message;
  }

  /** The world window shown: {minimumX, maximumX, minimumY, maximumY}, margins included. */
  public double[] getWorldBounds() {
    double[] bounds = { minimumX, maximumX, minimumY, maximumY };
    for (Element element : elements) {
      double[] extent = element.getExtent();
      if (extent == null) continue;
      if (autoscaleX) bounds = widen(bounds, 0, extent[0], extent[1]);
      if (autoscaleY) bounds = widen(bounds, 2, extent[2], extent[3]);
    }
    if (bounds[1] <= bounds[0]) bounds[1] = bounds[0] + 1;
    if (bounds[3] <= bounds[2]) bounds[3] = bounds[2] + 1;
    double marginX = (bounds[1] - bounds[0]) * xMarginPercentage / 100, marginY = (bounds[3] - bounds[2]) * yMarginPercentage / 100;
    return new double[] { bounds[0] - marginX, bounds[1] + marginX, bounds[2] - marginY, bounds[3] + marginY };
  }

  private static double[] widen(double[] bounds, int axis, double low, double high) {
    bounds[axis] = Math.min(bounds[axis], low);
    bounds[axis + 1] = Math.max(bounds[axis + 1], high);
    return bounds;
  }

  /** The pixels the world window is drawn in. */
  protected Rectangle getDrawingArea() {
    return new Rectangle(0, 0, getWidth(), getHeight());
  }

  /** {pixels per unit in x, in y, pixel x of world x = 0, pixel y of world y = 0}. */
  private double[] mapping() {
    return paintMapping != null ? paintMapping : computeMapping();
  }

  private double[] computeMapping() {
    double[] bounds = getWorldBounds();
    Rectangle area = getDrawingArea();
    double scaleX = area.width / (bounds[1] - bounds[0]), scaleY = area.height / (bounds[3] - bounds[2]);
    if (square) scaleX = scaleY = Math.min(scaleX, scaleY);
    double originX = area.x + (area.width - scaleX * (bounds[1] - bounds[0])) / 2 - scaleX * bounds[0];
    double originY = area.y + (area.height - scaleY * (bounds[3] - bounds[2])) / 2 + scaleY * bounds[3];
    return new double[] { scaleX, scaleY, originX, originY };
  }

  public double xToPix(double x) {
    double[] map = mapping();
    return map[2] + map[0] * x;
  }

  public double yToPix(double y) {
    double[] map = mapping();
    return map[3] - map[1] * y;
  }

  public double pixToX(double pixel) {
    double[] map = mapping();
    return (pixel - map[2]) / map[0];
  }

  public double pixToY(double pixel) {
    double[] map = mapping();
    return (map[3] - pixel) / map[1];
  }

  @Override
  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics.create();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    paintMapping = computeMapping();
    try {
      paintBackground(g);
      for (Element element : elements) element.draw(this, g);
    } finally {
      paintMapping = null;
    }
    g.setFont(getFont().deriveFont(Font.PLAIN, 12f));
    FontMetrics metrics = g.getFontMetrics();
    for (int corner = 0; corner < 4; corner++) {
      if (messages[corner] == null || messages[corner].isEmpty()) continue;
      int width = metrics.stringWidth(messages[corner]) + 8, height = metrics.getHeight() + 4;
      int x = corner % 2 == 0 ? 2 : getWidth() - width - 2, y = corner < 2 ? 2 : getHeight() - height - 2;
      g.setColor(new Color(255, 255, 220));
      g.fillRect(x, y, width, height);
      g.setColor(Color.BLACK);
      g.drawRect(x, y, width, height);
      g.drawString(messages[corner], x + 4, y + 2 + metrics.getAscent());
    }
    g.dispose();
  }

  /** What is drawn under the elements; the plotting panel draws its axes here. */
  protected void paintBackground(Graphics2D g) {
  }
}
