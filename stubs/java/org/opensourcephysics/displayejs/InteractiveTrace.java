// Stand-in for the simulation library (not the library itself): see README.md.
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;

/** A trace of points, joined by lines when connected; with norepeat no point equals the last. */
public class InteractiveTrace implements DrawingPanel2D.Element {
  private final List<double[]> points = new ArrayList<double[]>();
  private Color color = Color.BLACK;
  private boolean connected = true, noRepeat = false;

  public void setColor(Color color) { this.color = color; }
  public void setConnected(boolean connected) { this.connected = connected; }
  public void setNoRepeat(boolean noRepeat) { this.noRepeat = noRepeat; }

  public synchronized void addPoint(double x, double y) {
    double[] last = points.isEmpty() ? null : points.get(points.size() - 1);
    if (noRepeat && last != null && last[0] == x && last[1] == y) return;
    // This stub keeps every point it is given, while the library's trace can cap how many it holds
    // with a maximum number of points.
    points.add(new double[] { x, y });
  }

  public synchronized void clear() {
    points.clear();
  }

  public synchronized int getNumberOfPoints() {
    return points.size();
  }

  @Override
  public synchronized double[] getExtent() {
    if (points.isEmpty()) return null;
    double[] extent = { Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE };
    for (double[] point : points) {
      extent[0] = Math.min(extent[0], point[0]);
      extent[1] = Math.max(extent[1], point[0]);
      extent[2] = Math.min(extent[2], point[1]);
      extent[3] = Math.max(extent[3], point[1]);
    }
    return extent;
  }

  public synchronized void draw(DrawingPanel2D panel, Graphics2D g) {
    g.setColor(color);
    Path2D.Double path = new Path2D.Double();
    for (double[] point : points) {
      double x = panel.xToPix(point[0]), y = panel.yToPix(point[1]);
      if (connected && path.getCurrentPoint() != null) path.lineTo(x, y);
      else path.moveTo(x, y);
      if (!connected) g.fillOval((int) x - 1, (int) y - 1, 3, 3);
    }
    g.draw(path);
  }
}
