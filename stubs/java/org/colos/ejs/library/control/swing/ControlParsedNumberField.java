// Stand-in for the simulation library (not the library itself): see README.md.
package org.colos.ejs.library.control.swing;

import java.awt.Dimension;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.JTextField;

import org.colos.ejs.library.control.ControlElement;

/**
 * A field showing its variable with a DecimalFormat pattern such as "U = 0.00". A number typed, with
 * or without the pattern's prefix, and Enter write the variable back; other text leaves it as it was.
 */
public class ControlParsedNumberField extends ControlElement {
  private final JTextField field = new JTextField();
  private DecimalFormat format = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
  private double value = 0;

  public ControlParsedNumberField() {
    field.addActionListener(event -> {
      String text = field.getText().trim();
      if (text.startsWith(format.getPositivePrefix().trim())) text = text.substring(format.getPositivePrefix().trim().length());
      try {
        value = Double.parseDouble(text.trim());
      } catch (NumberFormatException exc) {
        field.setText(format.format(value));
        return;
      }
      userChanged("action", "variable", value);
    });
  }

  public Object getObject() {
    return field;
  }

  protected void setValue(String property, Object newValue) {
    switch (property) {
      case "variable": value = toDouble(newValue); break;
      case "format": format = new DecimalFormat(newValue.toString(), DecimalFormatSymbols.getInstance(Locale.US)); break;
      case "size": {
        int[] size = toInts(newValue);
        field.setPreferredSize(new Dimension(size[0], size[1]));
        return;
      }
      default: return;
    }
    field.setText(format.format(value));
  }
}
