// Stand-in for the simulation library (not the library itself): see README.md.
package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An element of a view: a window, a Swing control or a drawable, set up by named properties.
 * A property value is a text constant in quotes, a constant (number, true/false, colour name,
 * layout, resource path...), the name of a view variable, which binds the property to it, or
 * %target.method()%, whose value is taken at every update. Actions are kept as given and run by
 * the view.
 */
public abstract class ControlElement {
  protected EjsControl control;
  private final Map<String, String> properties = new HashMap<String, String>();
  private final Map<String, String> bound = new LinkedHashMap<String, String>();

  /** The Swing object or drawable of this element. */
  public abstract Object getObject();

  /** Takes the value of a property: a String for constants, the variable's value when bound. */
  protected abstract void setValue(String property, Object value);

  /** After an update has given the bound properties the current values. */
  protected void updated() {
  }

  /** The view was reset. */
  protected void reset() {
  }

  /** Only the window of the view's name takes the view's frame. */
  protected void attach(Frame frame) {
  }

  public ControlElement setProperty(String name, String value) {
    properties.put(name, value);
    bound.remove(name);
    Object newValue = value;
    if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
      newValue = value.substring(1, value.length() - 1);
    } else if (value.length() > 1 && value.startsWith("%") && value.endsWith("%") || control.hasVariable(value)) {
      bound.put(name, value);
      newValue = control.valueOf(value);
    }
    setValue(name, newValue);
    if (name.equals("parent") || name.equals("position") && properties.containsKey("parent")) {
      control.getElement(properties.get("parent")).addChild(this, properties.get("position"));
    }
    return this;
  }

  protected String getProperty(String name) {
    return properties.get(name);
  }

  void update() {
    for (Map.Entry<String, String> entry : bound.entrySet()) setValue(entry.getKey(), control.valueOf(entry.getValue()));
    updated();
  }

  /** The Swing container of this element's children. */
  protected Container getContainer() {
    return (Container) getObject();
  }

  /** Places a child element's Swing object inside this element. */
  protected void addChild(ControlElement child, String position) {
    Container container = getContainer();
    container.add((Component) child.getObject(), toConstraint(position));
    container.revalidate();
  }

  /**
   * The user changed this element: each given property's variable is written, its listeners run,
   * then the element's action and its _ejs_SecondAction_.
   */
  protected void userChanged(String action, Object... propertiesAndValues) {
    for (int i = 0; i < propertiesAndValues.length; i += 2) {
      String variable = bound.get(propertiesAndValues[i]);
      if (variable != null && control.hasVariable(variable)) control.variableChanged(variable, propertiesAndValues[i + 1]);
    }
    control.invokeAction(properties.get(action));
    control.invokeAction(properties.get("_ejs_SecondAction_"));
  }

  protected static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
  }

  protected static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : "true".equalsIgnoreCase(value.toString().trim());
  }

  /** A colour by its name in java.awt.Color, such as RED or green. */
  protected static Color toColor(Object value) {
    try {
      return (Color) Color.class.getField(value.toString().trim()).get(null);
    } catch (Exception exc) {
      return Color.BLACK;
    }
  }

  /** The numbers of "a,b": a location or a size. */
  protected static int[] toInts(Object value) {
    String[] parts = value.toString().split(",");
    return new int[] { Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()) };
  }

  /** A BorderLayout position from center, north, south, east or west. */
  private static String toConstraint(String position) {
    if (position == null || position.isEmpty()) return null;
    return Character.toUpperCase(position.charAt(0)) + position.substring(1).toLowerCase();
  }
}
