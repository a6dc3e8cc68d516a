// Stand-in for the simulation library (not the library itself): see README.md.
package org.colos.ejs.library.control.swing;

import javax.swing.JFrame;

/**
 * A frame of the view. With exit, closing it runs onExit and then ends the program. The frame named
 * by the view's constructor together with a Frame becomes a dialog of that Frame.
 */
public class ControlFrame extends ControlWindow {
  public ControlFrame() {
    super(new JFrame());
  }
}
