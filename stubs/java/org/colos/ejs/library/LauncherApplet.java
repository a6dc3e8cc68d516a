// Stand-in for the simulation library (not the library itself): see README.md.
package org.colos.ejs.library;

import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;

import javax.swing.JApplet;
import javax.swing.JPanel;
import javax.swing.RootPaneContainer;

/**
 * An applet that runs a simulation: it shows one window's content inside itself.
 */
public class LauncherApplet extends JApplet {
  public AbstractModel _model;
  public Simulation _simulation;
  public View _view;

  /** The Frame that holds the applet, or null. */
  public Frame getParentFrame() {
    Container container = getParent();
    while (container != null && !(container instanceof Frame)) container = container.getParent();
    return (Frame) container;
  }

  /** Shows the named window's content inside the applet; the window itself stays closed. */
  public void captureWindow(AbstractModel model, String name) {
    RootPaneContainer window = (RootPaneContainer) model.getView().getElement(name).getObject();
    setContentPane(window.getContentPane());
    window.setContentPane(new JPanel());
    ((Window) window).setVisible(false);
  }

  public void _reset() {
    _model._reset();
  }

  public void _initialize() {
    _model._initialize();
  }
}
