// Stand-in for the simulation library (not the library itself): see README.md.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {

  /**
   * Sets the Swing look and feel named by an installed look and feel's name (in any case) or by a
   * class name, and whether frames and dialogs take the look and feel's window decorations.
   */
  public static void setLookAndFeel(boolean decorated, String name) {
    JFrame.setDefaultLookAndFeelDecorated(decorated);
    JDialog.setDefaultLookAndFeelDecorated(decorated);
    String className = name;
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
      if (info.getName().equalsIgnoreCase(name)) className = info.getClassName();
    }
    try {
      UIManager.setLookAndFeel(className);
    } catch (Exception exc) {
      System.err.println("Look and feel not found: " + name);
    }
  }
}
