// Stand-in for the simulation library (not the library itself): see README.md.
package org.colos.ejs.library.control;

import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.RootPaneContainer;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * The base of a view: its variables, the targets its actions call, and its elements by name.
 */
public class EjsControl {
  private static final Pattern ACTION = Pattern.compile("\\s*(?:(\\w+)\\.)?(\\w+)\\((?:\"([^\"]*)\")?\\)\\s*;?\\s*");
  private static int defaultScreen = 0;

  private final Simulation simulation;
  private final String windowName;
  private final Frame frame;
  private final Map<String, Object> variables = new HashMap<String, Object>();
  private final Map<String, Object> targets = new HashMap<String, Object>();
  private final Map<String, List<String>> listeners = new HashMap<String, List<String>>();
  private final Map<String, ControlElement> elements = new HashMap<String, ControlElement>();
  private final List<ControlElement> elementList = new ArrayList<ControlElement>();
  private boolean updateSimulation = true;

  /** With a name and a frame, the window element of that name is attached to that frame. */
  public EjsControl(Simulation simulation, String name, Frame frame) {
    this.simulation = simulation;
    this.windowName = name;
    this.frame = frame;
  }

  /** Windows open on screen n where that screen exists. */
  public static void setDefaultScreen(int screen) {
    defaultScreen = screen;
  }

  public static int getDefaultScreen() {
    return defaultScreen;
  }

  public void addTarget(String name, Object target) {
    targets.put(name, target);
  }

  /** The view takes the model's values as its new start: its traces are cleared. */
  public void initialize() {
    resetTraces();
  }

  /** While false, nothing the user changes is written back to the variables and the model. */
  public void setUpdateSimulation(boolean update) {
    updateSimulation = update;
  }

  public void setUserCodebase(URL codebase) {
    ResourceLoader.addSearchPath(codebase.toString());
  }

  /** Sends values to the view variables; the views override it. */
  public void propagateValues() {
  }

  /** The variables from the model, then every element from its variables and expressions. */
  public void update() {
    propagateValues();
    for (ControlElement element : elementList) element.update();
    repaint();
  }

  /** Clears the traces and shows the windows that waited for the reset. */
  public void reset() {
    for (ControlElement element : elementList) element.reset();
    repaint();
  }

  public void resetTraces() {
    for (ControlElement element : elementList) {
      if (element instanceof ControlTrace) element.reset();
    }
    repaint();
  }

  private void repaint() {
    for (ControlElement element : elementList) {
      if (element.getObject() instanceof JComponent) ((JComponent) element.getObject()).repaint();
    }
  }

  public void setValue(String variable, double value) {
    variables.put(variable, value);
  }

  public void setValue(String variable, boolean value) {
    variables.put(variable, value);
  }

  public double getDouble(String variable) {
    return ((Number) variables.get(variable)).doubleValue();
  }

  boolean hasVariable(String name) {
    return variables.containsKey(name);
  }

  /** The value of a variable, or of a %target.method()% expression. */
  Object valueOf(String reference) {
    if (reference.startsWith("%")) return invokeAction(reference.substring(1, reference.length() - 1));
    return variables.get(reference);
  }

  public void addListener(String variable, String action) {
    listeners.computeIfAbsent(variable, name -> new ArrayList<String>()).add(action);
  }

  /** The user changed a variable through an element: it is written and its listeners run. */
  void variableChanged(String variable, Object value) {
    if (!updateSimulation) return;
    variables.put(variable, value);
    for (String action : listeners.getOrDefault(variable, new ArrayList<String>())) invokeAction(action);
  }

  /** The listeners' action: copies the view variable into the model. */
  public void apply(String variable) {
    ((View) this).read(variable);
  }

  /**
   * Runs target.method() or target.method("text") on a target of addTarget; a method without a
   * target is this control's own or its simulation's. Gives the method's value.
   */
  Object invokeAction(String action) {
    if (action == null) return null;
    Matcher matcher = ACTION.matcher(action);
    if (!matcher.matches()) throw new IllegalArgumentException("Not an action: " + action);
    Object[] args = matcher.group(3) == null ? new Object[0] : new Object[] { matcher.group(3) };
    Object[] candidates = matcher.group(1) != null ? new Object[] { targets.get(matcher.group(1)) } : new Object[] { this, simulation };
    for (Object target : candidates) {
      for (Method method : target.getClass().getMethods()) {
        if (!method.getName().equals(matcher.group(2)) || method.getParameterCount() != args.length) continue;
        try {
          method.setAccessible(true);
          return method.invoke(target, args);
        } catch (InvocationTargetException exc) {
          exc.getCause().printStackTrace();
          return null;
        } catch (IllegalAccessException exc) {
          throw new IllegalStateException(exc);
        }
      }
    }
    throw new IllegalArgumentException("No method for the action: " + action);
  }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    elementList.add(element);
    if (frame != null && name.equals(windowName)) element.attach(frame);
    return element;
  }

  public ControlElement getElement(String name) {
    return elements.get(name);
  }

  /**
   * A right-click menu on the view's windows: one entry for each description page, then one for
   * each window of the simulation's list, which shows it.
   */
  public void addElementsMenuEntries() {
    final JPopupMenu menu = new JPopupMenu();
    menu.addPopupMenuListener(new PopupMenuListener() {
      public void popupMenuWillBecomeVisible(PopupMenuEvent event) {
        menu.removeAll();
        for (Action page : simulation.getDescriptionPages()) menu.add(page);
        menu.addSeparator();
        for (Object name : simulation.getWindowsList()) {
          JMenuItem item = menu.add((String) name);
          item.addActionListener(click -> getElement((String) name).setProperty("visible", "true"));
        }
      }

      public void popupMenuWillBecomeInvisible(PopupMenuEvent event) {
      }

      public void popupMenuCanceled(PopupMenuEvent event) {
      }
    });
    for (ControlElement element : elementList) {
      Object object = element.getObject();
      if (object instanceof RootPaneContainer) object = ((RootPaneContainer) object).getContentPane();
      if (object instanceof JComponent) ((JComponent) object).setComponentPopupMenu(menu);
    }
  }
}
