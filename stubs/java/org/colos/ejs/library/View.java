// Stand-in for the simulation library (not the library itself): see README.md.
package org.colos.ejs.library;

import org.colos.ejs.library.control.ControlElement;

/**
 * The view of a simulation: its elements by name, and the copying of values between the model and
 * the view's variables.
 */
public interface View {

  ControlElement getElement(String name);

  /** Copies every view variable back into the model. */
  void read();

  /** Copies one view variable back into the model. */
  void read(String variable);

  /** Copies the model's values into the view's variables. */
  void propagateValues();

  void reset();

  void update();

  void initialize();

  void resetTraces();
}
