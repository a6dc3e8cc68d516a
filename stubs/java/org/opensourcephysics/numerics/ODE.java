// Stand-in for the simulation library (not the library itself): see README.md.
package org.opensourcephysics.numerics;

/**
 * A system of first-order differential equations: the state array and its rate of change.
 */
public interface ODE {

  /** The state array itself, which a solver advances in place. */
  double[] getState();

  /** Writes into rate the derivative of each entry of state. */
  void getRate(double[] state, double[] rate);
}
