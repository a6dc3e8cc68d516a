// Stand-in for the simulation library (not the library itself): see README.md.
package org.opensourcephysics.numerics;

/**
 * The classic fourth-order Runge-Kutta method, advancing the ODE's own state array in place.
 */
public class RK4 {
  private final ODE ode;
  private double stepSize = 0.1;
  private double[] k1, k2, k3, k4, temp;

  public RK4(ODE ode) {
    this.ode = ode;
  }

  /** Sets the step size and allocates the work arrays for the ODE's state. */
  public void initialize(double stepSize) {
    this.stepSize = stepSize;
    int n = ode.getState().length;
    k1 = new double[n];
    k2 = new double[n];
    k3 = new double[n];
    k4 = new double[n];
    temp = new double[n];
  }

  public double getStepSize() {
    return stepSize;
  }

  public void setStepSize(double stepSize) {
    this.stepSize = stepSize;
  }

  /** Takes one step and returns its size. */
  public double step() {
    double[] state = ode.getState();
    if (k1 == null || k1.length != state.length) initialize(stepSize);
    double h = stepSize;
    ode.getRate(state, k1);
    for (int i = 0; i < state.length; i++) temp[i] = state[i] + 0.5 * h * k1[i];
    ode.getRate(temp, k2);
    for (int i = 0; i < state.length; i++) temp[i] = state[i] + 0.5 * h * k2[i];
    ode.getRate(temp, k3);
    for (int i = 0; i < state.length; i++) temp[i] = state[i] + h * k3[i];
    ode.getRate(temp, k4);
    for (int i = 0; i < state.length; i++) state[i] += h * (k1[i] + 2 * k2[i] + 2 * k3[i] + k4[i]) / 6;
    return h;
  }
}
