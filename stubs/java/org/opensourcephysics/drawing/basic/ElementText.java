// Stand-in for the simulation library (not the library itself): see README.md.
package org.opensourcephysics.drawing.basic;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;

/** A text centred at (x, y), sizeY world units high, in its fill colour. */
public class ElementText extends ElementShape {
  private String text = "";

  public void setText(String text) { this.text = text; }

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (!isVisible()) return;
    float height = (float) Math.abs(panel.yToPix(0) - panel.yToPix(sizeY));
    g.setFont(g.getFont().deriveFont(Font.BOLD, Math.max(10f, Math.min(24f, height))));
    FontMetrics metrics = g.getFontMetrics();
    g.setColor(fillColor);
    g.drawString(text, (float) panel.xToPix(x) - metrics.stringWidth(text) / 2f, (float) panel.yToPix(y) + metrics.getAscent() / 2f);
  }
}
