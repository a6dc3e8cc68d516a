/*
 * Simulates a ball falling under gravity and tracks its kinetic, potential and total energy. The
 * state (v, h, t) is stepped by a fourth-order Runge-Kutta solver with a fixed 0.03 step, using
 * dv/dt = g, dh/dt = v and dt/dt = 1. The framework drives the model through reset, initialize,
 * step and update. The ODE copies the public fields into its state array before each step and
 * writes the results back afterwards. _constraints1 then recomputes the energies and stops the
 * ball at the floor. The view reads the same public fields through the message and bar methods,
 * and each UI handler edits them between disableLoop and enableLoop calls.
 */
package users.mine.EnergyOfFall_2_pkg;

import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Set;

import org.colos.ejs.library.AbstractModel;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.RK4;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Public fields hold all physical state, so the view, the solver and the handlers read and write
 * the same values.
 */
public class EnergyOfFall_2 extends AbstractModel {

  public EnergyOfFall_2Simulation _simulation = null;
  public EnergyOfFall_2View _view = null;
  public EnergyOfFall_2 _model = this;

  public static String _getEjsModel() {
    return "users/mine/EnergyOfFall_2.xml"; 
  }

  public static String _getModelDirectory() {
    return "users/mine/"; 
  }

  /**
   * Image resources are named relative to the model directory that main also adds to the
   * ResourceLoader search path.
   */
  public static Set<String> _getEjsResources() {
    Set<String> set = new HashSet<String>();
    set.add("users/mine/dropframe.gif");
    set.add("users/mine/bargraph.gif");
    return set;
  }

  public static void main (String[] args) {
    String laf = null; 
    boolean decorated = true;
    if (args!=null) {
      for (int i=0; i< args.length; i++) {
                 // The look-and-feel option uses the following argument as its value, and ++i
                 // makes the loop skip that value.
                 if (args[i].equals("-_lookAndFeel"))  { laf = args[++i]; }
          else   if (args[i].equals("-_decorateWindows"))  { decorated = true; }
          else   if (args[i].equals("-_doNotDecorateWindows"))  { decorated = false; }
      }
    }
    // The decorated flag only takes effect when a look and feel was named.
    if (laf!=null) {
      OSPRuntime.setLookAndFeel(decorated, laf); // Use a custom look and feel
    }
    ResourceLoader.addSearchPath("users/mine/");
    boolean ejs = false;
    try {
      // The library path is set only when the osp_ejs property exists. Any exception here leaves
      // ejs false, so the "if (!ejs)" line below sets the same path instead.
      if (System.getProperty("osp_ejs")!=null) {
        Simulation.setPathToLibrary("/Users/exampleuser/Documents/Open Source Physics/EJS/EJS_4.1/bin/config/");
        ejs = true;
      }
    }
    catch (Exception e) { ejs = false; }
    // When the screen property is absent, parseInt(null) throws NumberFormatException, which is
    // swallowed, so the default screen stays as it was.
    try { EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); }
    catch (Exception e) {/** do nothing */}

    if (!ejs) { Simulation.setPathToLibrary("/Users/exampleuser/Documents/Open Source Physics/EJS/EJS_4.1/bin/config/"); }
    new EnergyOfFall_2(args);
  }

  public EnergyOfFall_2() {
    this (null,null,null,null,null,false); // use default view
  } 

  public EnergyOfFall_2(String[] args) { 
    this (null,null,null,null,args,true); // use default view
  } 

  public EnergyOfFall_2(String viewChoice,
                              Frame _frame,
                              URL _codebase,
                              LauncherApplet _applet,
                              String[] _args, boolean _autoplayFirst) {
    super();
    __theArguments = _args;
    __theApplet = _applet;
    NumberFormat usFmt = NumberFormat.getInstance();
    if (usFmt instanceof DecimalFormat) {
      DecimalFormatSymbols symbols = ((DecimalFormat)usFmt).getDecimalFormatSymbols();
      symbols.setDecimalSeparator('.');
    }
    // The Simulation constructor assigns this model's _simulation and _view fields itself and then
    // runs the first reset, so those fields are already set when this assignment repeats them.
    _simulation = new EnergyOfFall_2Simulation(this, viewChoice,_frame, _codebase, _autoplayFirst);
    _view = (EnergyOfFall_2View) _simulation.getView();
    _simulation.processArguments(_args); //Process arguments as if from command line (which requires _simulation) 
  } 

  public View getView() { return _view; }

  public Simulation getSimulation() { return _simulation; }

  /**
   * Loads the current v, h and t into a fresh solver, so edits made while paused are the starting
   * point of the next step.
   */
  public void _resetSolvers() {
    _ODEi_evolution1.resetSolver();
    _external.resetIC();
  }

  /**
   * No external application is used, so the init command is empty and the two value-exchange
   * methods below do nothing.
   */
  public String _externalInitCommand(String externalName) {
    StringBuffer info = new StringBuffer();
    return info.toString();
  }

  public synchronized void _externalSetValues(boolean interactive, ExternalApp external) {
  }

  public synchronized void _externalGetValues(boolean interactive, ExternalApp external) {
  }

  // ----------------------------------------------------------------------
  // Variables
  // ----------------------------------------------------------------------

  public double m = 2.0;
  /**
   * K, U and E are computed from m, g, h and v when the object is created, so those four must be
   * declared above them. Example: U = -2*(-9.81)*2 = 39.24, K = 0.5*2*v*v is about 0.00013, and E
   * is about 39.24. Because g is negative, -m*g*h is positive.
   */
  public double h = 2.0;
  public double g = -9.81;
  public double v = -0.011400000000000077;
  public double t = 0.0;
  public double x = -0.006578947368421018;
  public double K = 0.5*m*v*v;
  public double U = -m*g*h;
  public double E = K+U;
  /**
   * v0 is the starting velocity that the slider handler copies into v.
   */
  public double v0 = -3.0288;
  /**
   * Created in reset. _freeMemory sets it to null, so reset must run before any further step or
   * solver reset.
   */
  private _ODE_evolution1 _ODEi_evolution1;

  // ----------------------------------------------------------------------
  // ODE classes
  // ----------------------------------------------------------------------

  private class _ODE_evolution1 implements ODE { // ODE code for evolution 1
    private RK4 __solver = null;
    /**
     * The order v, h, t must match both the copy in step and the rate order in getRate.
     */
    private double[] __state = null;

    _ODE_evolution1 () {
      initArrays();
      resetSolver();
    }

    private void initArrays() {
      __state = new double[3]; // Instantiate local state array
    }

    void resetSolver() { // Instantiates the solver and loads the current state into it.
      int i=0;
      __state[i++] = v;
      __state[i++] = h;
      __state[i++] = t;
      __solver = new RK4(this);
      // The step is 0.03 s of model time.
      __solver.initialize(0.03); // set stepSize at initialize time
    }

    void step() { // Orders the solver to take a simulation step.
      // Restores the step size in case it was changed on the solver.
      if (0.03!=__solver.getStepSize()) { __solver.setStepSize(0.03); }
      int i=0;
      // The fields are copied in every step, so changes made by handlers since the last step are
      // picked up. The results are copied back after the step.
      __state[i++] = v;
      __state[i++] = h;
      __state[i++] = t;
      __solver.step(); // Take a step
      i=0;
      v = __state[i++];
      h = __state[i++];
      t = __state[i++];
    }

    public double[] getState() { // Returns the actual state array used by the solver, not a copy.
      return __state;
    }

    /**
     * Example: with v = -3.0288 and a 0.03 step, v becomes -3.3231 and h drops by 0.0952785.
     * Because the motion is quadratic in time, RK4 gives these values exactly.
     */
    public void getRate(double[] _state, double[] _rate) { // Calculates the evolution rate d(state)/dt.
      int i=0;
      double v = _state[i++];
      double h = _state[i++];
      double t = _state[i++];
      i=0;
      _rate[i++] = g;
      _rate[i++] = v;
      _rate[i++] = 1.0;
    }
  } // of nested class

  // ----------------------------------------------------------------------
  // custom code
  // ----------------------------------------------------------------------

  public void _constraints1() { 
  // At the floor, K takes the previous E before E is recomputed, so all the energy becomes
  // kinetic. Example: E = 39.24 gives K = 39.24, U = 0 and E = 39.24 again. The ball then pauses
  // with h snapped to 0.
  K = 0.5*m*v*v;
  if (h<=0.01) {
  h = 0.0;
  K = E;
  _pause();
}
  U = -m*g*h;
  E = K+U;
  } // constraints
   
  /**
   * Each corner message shows one value with two decimals.
   */
  public String _method_for_drawingPanel_TLmessage() {
  return "height" + " = "+_format(h,"0.00");
  }

  public String _method_for_drawingPanel_TRmessage() {
  return  "GPE"  + " = "+_format(U,"0.00");
  }

  public String _method_for_drawingPanel_BLmessage() {
  return  "v" + " = "+_format(v,"0.00");
  }

  public String _method_for_drawingPanel_BRmessage() {
  return  "KE"  + " = "+_format(K,"0.00");
  }

  /**
   * Dragging clears the motion, clamps h to the range 0.01 to 2.0 and makes the total energy equal
   * the new potential. It also clears the traces so the graphs start again. Example: h = 2.5
   * becomes 2.0, so U = E = 39.24.
   */
  public void _method_for_ball_dragAction() {
   _simulation.disableLoop();
  x = 0.0;
  v = 0.0;
  K = 0.0;
  if (h<0.01) {h=0.01;}
  if (h>2.0) {h=2.0;}
  U = -m*g*h;
  E = U;
  _view.resetTraces();
   _simulation.enableLoop();
  } // end of function

  public void _method_for_playPauseButton_actionOn() {
   _simulation.disableLoop();
  _play();
   _simulation.enableLoop();
  } // end of function

  public void _method_for_playPauseButton_actionOff() {
   _simulation.disableLoop();
  _pause();
   _simulation.enableLoop();
  } // end of function

  public void _method_for_stepButton_action() {
   _simulation.disableLoop();
  _step();
   _simulation.enableLoop();
  } // end of function

  /**
   * Pauses after resetting, so a reset always leaves the simulation stopped even though autoplay
   * was set at construction.
   */
  public void _method_for_resetButton_action() {
   _simulation.disableLoop();
  _reset();
  _pause();
   _simulation.enableLoop();
  } // end of function

  /**
   * Only v changes here. Because step copies v into the solver state, the new velocity applies
   * from the next step.
   */
  public void _method_for_vSlider_action() {
   _simulation.disableLoop();
  v = v0;
   _simulation.enableLoop();
  } // end of function

  /**
   * The bars are drawn at half height. Example: E = 39.24 draws a bar 19.62 tall.
   */
  public double _method_for_kBar2_y() {
  return 0.5*K;
  }

  public double _method_for_uBar2_y() {
  return 0.5*U;
  }

  public double _method_for_eBar2_y() {
  return 0.5*E;
  }

  // ----------------------------------------------------------------------
  // Main methods
  // ----------------------------------------------------------------------

  public synchronized void reset() {
    m = 2.0;
    h = 2.0;
    g = -9.81;
    v = -0.011400000000000077;
    t = 0.0;
    x = -0.006578947368421018;
    K = 0.5*m*v*v;
    U = -m*g*h;
    E = K+U;
    v0 = -3.0288;
    _ODEi_evolution1 = new _ODE_evolution1();
  } // end of reset method

  public synchronized void initialize() {
    _resetSolvers();
  } // end of initialize method


  public synchronized void step() {
    _ODEi_evolution1.step();
  } // end of step method


  /**
   * Applies the floor constraint and the energy bookkeeping to the current fields.
   */
  public synchronized void update() {
    _constraints1();
  } // end of update method

  /**
   * After this runs, step and _resetSolvers cannot work until reset builds a new ODE.
   */
  public void _freeMemory() {
    _ODEi_evolution1 = null;
    System.gc();
  } // end of _freeMemory method

} // end of EnergyOfFall_2 class
