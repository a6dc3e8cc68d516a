// Stand-in for the simulation library (not the library itself): see README.md.
package org.colos.ejs.library.control.swing;

import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

/** A button with an icon; a click runs its action, then its _ejs_SecondAction_. */
public class ControlButton extends ControlElement {
  protected final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(event -> clicked());
  }

  protected void clicked() {
    userChanged("action");
  }

  public Object getObject() {
    return button;
  }

  protected void setValue(String property, Object value) {
    switch (property) {
      case "image": button.setIcon(toIcon(value)); break;
      case "tooltip": button.setToolTipText(value.toString()); break;
      default:
    }
  }

  /** The image at a resource path, found through ResourceLoader, or none. */
  protected static ImageIcon toIcon(Object path) {
    URL url = ResourceLoader.getResource(path.toString());
    return url == null ? null : new ImageIcon(url);
  }
}
