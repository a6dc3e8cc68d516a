// Stand-in for the simulation library (not the library itself): see README.md.
package org.colos.ejs.library.control.swing;

import javax.swing.JDialog;

/** A dialog window of the view. */
public class ControlDialog extends ControlWindow {
  public ControlDialog() {
    super(new JDialog());
  }
}
