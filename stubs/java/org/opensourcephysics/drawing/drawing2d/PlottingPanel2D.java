// Stand-in for the simulation library (not the library itself): see README.md.
package org.opensourcephysics.drawing.drawing2d;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

/** A drawing panel with axes along its left and bottom edges, tick labels and titles. */
public class PlottingPanel2D extends DrawingPanel2D {
  private static final int LEFT = 50, RIGHT = 12, TOP = 28, BOTTOM = 40;
  private String title = "", titleX = "", titleY = "";

  public void setTitle(String title) { this.title = title; }
  public void setTitleX(String title) { titleX = title; }
  public void setTitleY(String title) { titleY = title; }

  @Override
  protected Rectangle getDrawingArea() {
    return new Rectangle(LEFT, TOP, Math.max(1, getWidth() - LEFT - RIGHT), Math.max(1, getHeight() - TOP - BOTTOM));
  }

  @Override
  protected void paintBackground(Graphics2D g) {
    Rectangle area = getDrawingArea();
    double[] bounds = getWorldBounds();
    FontMetrics metrics = g.getFontMetrics();
    g.setColor(Color.BLACK);
    g.drawRect(area.x, area.y, area.width, area.height);
    double step = tickStep(bounds[1] - bounds[0]);
    for (double x = Math.ceil(bounds[0] / step) * step; x <= bounds[1]; x += step) {
      int pixel = (int) Math.round(xToPix(x));
      String label = tickLabel(x, step);
      g.drawLine(pixel, area.y + area.height, pixel, area.y + area.height + 4);
      g.drawString(label, pixel - metrics.stringWidth(label) / 2, area.y + area.height + 4 + metrics.getAscent());
    }
    step = tickStep(bounds[3] - bounds[2]);
    for (double y = Math.ceil(bounds[2] / step) * step; y <= bounds[3]; y += step) {
      int pixel = (int) Math.round(yToPix(y));
      String label = tickLabel(y, step);
      g.drawLine(area.x - 4, pixel, area.x, pixel);
      g.drawString(label, area.x - 6 - metrics.stringWidth(label), pixel + metrics.getAscent() / 2);
    }
    g.drawString(title, area.x + (area.width - metrics.stringWidth(title)) / 2, area.y - 8);
    g.drawString(titleX, area.x + (area.width - metrics.stringWidth(titleX)) / 2, getHeight() - 4);
    Graphics2D rotated = (Graphics2D) g.create();
    rotated.rotate(-Math.PI / 2);
    rotated.drawString(titleY, -(area.y + (area.height + metrics.stringWidth(titleY)) / 2), metrics.getAscent());
    rotated.dispose();
  }

  /** A step of 1, 2 or 5 times a power of ten giving about five ticks over the range. */
  private static double tickStep(double range) {
    double magnitude = Math.pow(10, Math.floor(Math.log10(range / 5)));
    double ratio = range / 5 / magnitude;
    return (ratio < 1.5 ? 1 : ratio < 3 ? 2 : ratio < 7 ? 5 : 10) * magnitude;
  }

  private static String tickLabel(double value, double step) {
    int decimals = Math.max(0, (int) -Math.floor(Math.log10(step)));
    return String.format(java.util.Locale.US, "%." + decimals + "f", Math.abs(value) < step / 1e6 ? 0.0 : value);
  }
}
