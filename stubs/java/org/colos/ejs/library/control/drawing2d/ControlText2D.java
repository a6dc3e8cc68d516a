// Stand-in for the simulation library (not the library itself): see README.md.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing.basic.ElementText;

/** A text of a drawing panel. */
public class ControlText2D extends ControlShape2D {

  public ControlText2D() {
    super(new ElementText());
  }

  @Override
  protected void setValue(String property, Object value) {
    if (property.equals("text")) ((ElementText) shape).setText(value.toString());
    else super.setValue(property, value);
  }
}
