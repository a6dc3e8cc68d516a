// Stand-in for the simulation library (not the library itself): see README.md.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.RootPaneContainer;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

/**
 * The common part of ControlFrame and ControlDialog: a window whose content holds its children.
 * With waitForReset it opens only once the simulation has been reset; it stays closed once an
 * applet has taken its content.
 */
abstract class ControlWindow extends ControlElement {
  private final JPanel content = new JPanel(new BorderLayout());
  private Window window;
  private boolean visible = false;
  private boolean waitForReset = false;
  private boolean hasBeenReset = false;

  ControlWindow(Window window) {
    use(window);
  }

  private void use(Window newWindow) {
    window = newWindow;
    ((RootPaneContainer) window).setContentPane(content);
    window.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        userChanged("onExit");
        if (getProperty("exit") != null && toBoolean(getProperty("exit"))) System.exit(0);
      }
    });
  }

  @Override
  protected void attach(Frame frame) {
    use(new JDialog(frame));
  }

  public Object getObject() {
    return window;
  }

  @Override
  protected Container getContainer() {
    return content;
  }

  protected void setValue(String property, Object value) {
    switch (property) {
      case "title":
        if (window instanceof Frame) ((Frame) window).setTitle(value.toString());
        else ((Dialog) window).setTitle(value.toString());
        break;
      case "layout": content.setLayout(ControlPanel.toLayout(value.toString())); break;
      case "visible": visible = toBoolean(value); showAsSet(); break;
      case "waitForReset": waitForReset = toBoolean(value); break;
      case "location": {
        int[] xy = toInts(value);
        GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
        int screen = EjsControl.getDefaultScreen();
        Rectangle bounds = screens[screen >= 0 && screen < screens.length ? screen : 0].getDefaultConfiguration().getBounds();
        window.setLocation(bounds.x + xy[0], bounds.y + xy[1]);
        break;
      }
      case "size": {
        int[] size = toInts(value);
        window.setSize(size[0], size[1]);
        break;
      }
      case "tooltip": content.setToolTipText(value.toString()); break;
      case "background": content.setBackground(toColor(value)); break;
      default:
    }
  }

  @Override
  protected void reset() {
    hasBeenReset = true;
    showAsSet();
  }

  private void showAsSet() {
    boolean captured = ((RootPaneContainer) window).getContentPane() != content;
    window.setVisible(visible && (hasBeenReset || !waitForReset) && !captured);
  }
}
