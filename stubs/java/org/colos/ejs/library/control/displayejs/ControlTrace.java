// Stand-in for the simulation library (not the library itself): see README.md.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveTrace;

/** A trace of a drawing panel: at every update of the view it takes the point (x, y). */
public class ControlTrace extends ControlElement {
  private final InteractiveTrace trace = new InteractiveTrace();
  private double x = 0, y = 0;

  public Object getObject() {
    return trace;
  }

  protected void setValue(String property, Object value) {
    switch (property) {
      case "x": x = toDouble(value); break;
      case "y": y = toDouble(value); break;
      case "norepeat": trace.setNoRepeat(toBoolean(value)); break;
      case "connected": trace.setConnected(toBoolean(value)); break;
      case "color": trace.setColor(toColor(value)); break;
      default:
    }
  }

  @Override
  protected void updated() {
    trace.addPoint(x, y);
  }

  @Override
  protected void reset() {
    trace.clear();
  }
}
