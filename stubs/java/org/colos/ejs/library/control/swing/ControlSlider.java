// Stand-in for the simulation library (not the library itself): see README.md.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Hashtable;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

import org.colos.ejs.library.control.ControlElement;

/**
 * A slider for a variable between minimum and maximum, with ticks labelled by ticksFormat and its
 * value shown with format. With closest, the value snaps to the nearest tick. Moving it writes the
 * variable, then runs its action and its _ejs_SecondAction_.
 */
public class ControlSlider extends ControlElement {
  private static final int RESOLUTION = 1000;
  private final JSlider slider = new JSlider(0, RESOLUTION, 0);
  private double minimum = 0, maximum = 1, value = 0;
  private int ticks = 0;
  private boolean closest = false, setting = false;
  private DecimalFormat format = toFormat("0.00"), ticksFormat = toFormat("0.0");
  private final TitledBorder border = BorderFactory.createTitledBorder("");

  public ControlSlider() {
    slider.setBorder(border);
    slider.addChangeListener(event -> {
      if (setting) return;
      value = minimum + (maximum - minimum) * slider.getValue() / RESOLUTION;
      if (closest && ticks > 1) {
        double tick = (maximum - minimum) / (ticks - 1);
        value = minimum + Math.round((value - minimum) / tick) * tick;
      }
      showValue();
      // This stub runs the action on every change, drag steps included, while the library's slider
      // runs its dragaction during a drag and its action only on release.
      userChanged("action", "variable", value);
    });
  }

  public Object getObject() {
    return slider;
  }

  protected void setValue(String property, Object newValue) {
    switch (property) {
      case "variable":
      case "value": value = toDouble(newValue); showValue(); break;
      case "minimum": minimum = toDouble(newValue); showTicks(); break;
      case "maximum": maximum = toDouble(newValue); showTicks(); break;
      case "ticks": ticks = (int) toDouble(newValue); showTicks(); break;
      case "ticksFormat": ticksFormat = toFormat(newValue.toString()); showTicks(); break;
      case "format": format = toFormat(newValue.toString()); showValue(); break;
      case "closest": closest = toBoolean(newValue); slider.setSnapToTicks(closest); break;
      case "enabled": slider.setEnabled(toBoolean(newValue)); break;
      case "orientation": slider.setOrientation("VERTICAL".equals(newValue) ? JSlider.VERTICAL : JSlider.HORIZONTAL); break;
      // Any other property is ignored here, while the library's slider also takes the common Swing
      // element properties, such as tooltip and foreground.
      default:
    }
  }

  /** The slider at the value, and the value in its border. */
  private void showValue() {
    setting = true;
    slider.setValue((int) Math.round((value - minimum) / (maximum - minimum) * RESOLUTION));
    setting = false;
    if (!format.format(value).equals(border.getTitle())) {
      border.setTitle(format.format(value));
      slider.repaint();
    }
  }

  private void showTicks() {
    showValue();
    if (ticks < 2) return;
    Hashtable<Integer, JLabel> labels = new Hashtable<Integer, JLabel>();
    for (int i = 0; i < ticks; i++) {
      labels.put(i * RESOLUTION / (ticks - 1), new JLabel(ticksFormat.format(minimum + i * (maximum - minimum) / (ticks - 1))));
    }
    slider.setMajorTickSpacing(RESOLUTION / (ticks - 1));
    slider.setLabelTable(labels);
    slider.setPaintTicks(true);
    slider.setPaintLabels(true);
  }

  private static DecimalFormat toFormat(String pattern) {
    return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
  }
}
