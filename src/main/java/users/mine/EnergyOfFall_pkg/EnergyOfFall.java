package users.mine.EnergyOfFall_pkg;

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
 * Ball dropped from height h under constant g. State (v, h, t) is advanced by RK4, and K, U and E
 * are kept consistent with it in _constraints1.
 */
public class EnergyOfFall extends AbstractModel {

	// Properties used by EJS
	public EnergyOfFallSimulation _simulation = null;
	public EnergyOfFallView       _view = null;
	public EnergyOfFall           _model = this;


	/** 
	 * Constructor EnergyOfFall
	 */
	public EnergyOfFall() {
		this(null, null, null, null, null, false);
	}

	/** 
	 * Constructor EnergyOfFall
	 * @param _args String[] 
	 */
	public EnergyOfFall(String[] _args) {
		this(null, null, null, null, _args, true);
	}

	/** 
	 * Constructor EnergyOfFall
	 * @param _name String 
	 * @param _frame Frame 
	 * @param _codebase URL 
	 * @param _launcher LauncherApplet 
	 * @param _args String[] 
	 * @param _autoplay boolean true sets autoplay before the reset, false after it; the run autoplays either way
	 */
	public EnergyOfFall(String _name, Frame _frame, URL _codebase, LauncherApplet _launcher, String[] _args, boolean _autoplay) {
		this.__theArguments = _args;
		this.__theApplet   = _launcher;
		// Force decimal point to be "." in numbers
		NumberFormat f = NumberFormat.getInstance();
		if (f instanceof DecimalFormat) {
			DecimalFormatSymbols s = ((DecimalFormat) f).getDecimalFormatSymbols();
			s.setDecimalSeparator('.');
		}
		// Create the simulation, with an alternative view if requested
		_simulation = new EnergyOfFallSimulation(this, _name, _frame, _codebase, _autoplay);
		// The simulation constructor has already stored the view in _view. This re-reads it
		// through getView, and the cast fails unless the view is an EnergyOfFallView.
		_view = (EnergyOfFallView) _simulation.getView();
		// Arguments are applied only after the model, simulation and view all exist.
		_simulation.processArguments(_args);
	} //  EnergyOfFall

	public View getView() { 
		return _view; 
	} // getView

	public Simulation getSimulation() { 
		return  _simulation; 
	} // getSimulation

	public void _resetSolvers() {
		_ODEi_evolution1.resetSolver();
		_external.resetIC();
	} //  _resetSolvers

	/** 
	* Custom build method initializing the external applications
	* @param _command String
	* @return String
	*/
	public String _externalInitCommand(String _command) {
		StringBuffer _info =  new StringBuffer();
		return _info.toString();
	} //  _externalInitCommand

	/** 
	* Sets values from the simulation to the external applications
	* @param _inSimulation boolean 
	* @param _external ExternalApp 
	*/
	public synchronized void _externalSetValues(boolean _inSimulation, ExternalApp _external) {
	} //  _externalSetValues

	/** 
	* Gets values from the external applications to the simulation
	* @param _inSimulation boolean 
	* @param _external ExternalApp 
	*/
	public synchronized void _externalGetValues(boolean _inSimulation, ExternalApp _external) {
	} //  _externalGetValues

	public double m = 2.0; // mass of ball (kg)
	public double h = 2.0; // height (m)
	/**
	 * g is negative, so U = -m*g*h is positive above the floor. With m = 2, h = 2: U = 39.24 J, K
	 * = 0, E = 39.24 J.
	 */
	public double g = -9.81; // acceleration due to gravity (m/s^2)
	public double v = 0.0; // velocity (m/s)
	public double t = 0.0; // time (s)
	public double x = -0.006578947368421018;
	/**
	 * These initializers read m, v, g and h, so they must stay below those fields.
	 */
	public double K = 0.5*m*v*v; // kinetic energy of object (J)
	public double U = - m*g*h; // gravitational potential energy of object (J)
	public double E = K+U; // total mechanical energy of object (J)

	/** 
	 * Model evolution using an ODE solver
	 */
	private class _ODE_evolution1 implements ODE {
		private RK4    __solver = null;
		private double __state[] = null;

		/** 
		 * Constructor _ODE_evolution1
		 */
		_ODE_evolution1() {
			initArrays(); // Initialize the working arrays
			this.resetSolver();
		} // _ODE_evolution1

		private void initArrays() { // allocate memory for the different arrays
			__state = new double[3];
		} // initArrays

		void resetSolver() {
			int pos = 0;
			__state[pos++] = EnergyOfFall.this.v;
			__state[pos++] = EnergyOfFall.this.h;
			__state[pos++] = EnergyOfFall.this.t;
			__solver = new RK4(this);
			// Fixed step of 0.03 s.
			__solver.initialize(0.03);
		} //  resetSolver

		void step() {
			// Puts the step back to 0.03 s if anything else changed it.
			if (0.03 != __solver.getStepSize()) __solver.setStepSize(0.03);
			int pos = 0;
			// The state is reloaded from the fields before every step, because a drag or reset can
			// change v, h or t between steps.
			__state[pos++] = EnergyOfFall.this.v;
			__state[pos++] = EnergyOfFall.this.h;
			__state[pos++] = EnergyOfFall.this.t;
			// RK4 advances __state in place, and the new values are copied back to the fields
			// below.
			__solver.step();
			pos = 0;
			EnergyOfFall.this.v = __state[pos++];
			EnergyOfFall.this.h = __state[pos++];
			EnergyOfFall.this.t = __state[pos++];
		} //  step

		public double [] getState() {
			return __state;
		} //  getState

		public void getRate(double[] _state, double[] _rate) {
			int _state_pos = 0;
			double v = _state[_state_pos++];
			double h = _state[_state_pos++];
			double t = _state[_state_pos++];
			int _rate_pos = 0;
			_rate[_rate_pos++] = EnergyOfFall.this.g;
			_rate[_rate_pos++] = v;
			_rate[_rate_pos++] = 1.0;
		} //  getRate

	} // _ODE_evolution1

	private _ODE_evolution1 _ODEi_evolution1;

	/**
	 * Landing test. With 0.03 s steps the ball can pass below 0.01 m in one step, so h is clamped
	 * to 0 and the run is paused.
	 */
	public void _constraints1() {
		K = 0.5*m*v*v;
		if (h <= 0.01) {
			h = 0.0;
			// At the floor all energy counts as kinetic, so K shows E instead of 0.5*m*v*v from
			// the last discrete step.
			K = E;
			_pause();
		}
		// Computed after the clamp, so U is 0 once the ball has landed.
		U = - m*g*h;
	} //  _constraints1

	public String _method_for_drawingPanel_TLmessage() {
		return  "height = "+_format(h, "0.00");
	} // _method_for_drawingPanel_TLmessage

	public String _method_for_drawingPanel_TRmessage() {
		return  "GPE = "+_format(U, "0.00");
	} // _method_for_drawingPanel_TRmessage

	public String _method_for_drawingPanel_BLmessage() {
		return  "v = "+_format(v, "0.00");
	} // _method_for_drawingPanel_BLmessage

	public String _method_for_drawingPanel_BRmessage() {
		return  "KE = "+_format(K, "0.00");
	} // _method_for_drawingPanel_BRmessage

	/**
	 * Dragging restarts the drop from rest at the new height. Height is limited to [0.01, 2.0] m,
	 * and 0.01 already meets the landing test in _constraints1.
	 */
	public void _method_for_ball_dragAction() {
		_simulation.disableLoop();
		x =  0.0 ;
		v =  0.0 ;
		K =  0.0 ;
		// keep the dragged ball within the allowed height range
		if (h < 0.01) {
			h =  0.01 ;
		}
		if (h > 2.0) {
			h =  2.0 ;
		}
		// set undisturbed parameters for falling objects
		U =  - m*g*h ;
		// With v = 0 the total energy is all potential. Example: h = 1.0 gives U = E = 19.62 J.
		E =  U ;
		_view.resetTraces();
		_simulation.enableLoop();
	} // _method_for_ball_dragAction

	public void _method_for_playPauseButton_actionOn() {
		// The loop is halted around each control action so it never runs partway through a change.
		_simulation.disableLoop();
		_play();
		_simulation.enableLoop();
	} // _method_for_playPauseButton_actionOn

	public void _method_for_playPauseButton_actionOff() {
		_simulation.disableLoop();
		_pause();
		_simulation.enableLoop();
	} // _method_for_playPauseButton_actionOff

	public void _method_for_stepButton_action() {
		_simulation.disableLoop();
		_step();
		_simulation.enableLoop();
	} // _method_for_stepButton_action

	public void _method_for_resetButton_action() {
		_simulation.disableLoop();
		_reset();
		// Pausing after _reset leaves the ball at rest at the start.
		_pause();
		_simulation.enableLoop();
	} // _method_for_resetButton_action

	public double _method_for_kBar2_y() {
		// Bars are drawn at half the energy value. Example: E = 39.24 J gives a bar of 19.62.
		return  0.5*K ;
	} // _method_for_kBar2_y 

	public double _method_for_uBar2_y() {
		return  0.5*U ;
	} // _method_for_uBar2_y 

	public double _method_for_eBar2_y() {
		return  0.5*E ;
	} // _method_for_eBar2_y 

	/**
	 * The solver is recreated last, because its constructor copies v, h and t from the fields just
	 * reset.
	 */
	public synchronized void reset() {
		m = 2.0; // mass of ball (kg)
		h = 2.0; // height (m)
		g = -9.81; // acceleration due to gravity (m/s^2)
		v = 0.0; // velocity (m/s)
		t = 0.0; // time (s)
		x = -0.006578947368421018;
		K = 0.5*m*v*v; // kinetic energy of object (J)
		U = - m*g*h; // gravitational potential energy of object (J)
		E = K+U; // total mechanical energy of object (J)
		_ODEi_evolution1 = new _ODE_evolution1();
	} //  reset

	public synchronized void initialize() {
		_resetSolvers();
	} // initialize

	public synchronized void step() {
		_ODEi_evolution1.step();
	} // step

	public synchronized void update() {
		_constraints1();
	} //  update

	/**
	 * After this, step() has no solver until reset() builds a new one.
	 */
	public void _freeMemory() {
		_ODEi_evolution1 = null;
		System.gc();
	} //  _freeMemory


	/** 
	 * Main method
	 * @param _args String[] 
	 */
	public static void main(String[] _args) {
		String _look = null;
		boolean _decorate = true;
		// -_lookAndFeel takes the next argument as its value. Window decoration defaults to on.
		if (_args != null) for (int i= 0; i< _args.length; i++) {
			if (_args[i].equals("-_lookAndFeel")) _look = _args[++i];
			else if (_args[i].equals("-_decorateWindows")) _decorate = true;
			else if (_args[i].equals("-_doNotDecorateWindows")) _decorate = false;
		}
		if (_look != null) {
			OSPRuntime.setLookAndFeel(_decorate,_look);
		}
		ResourceLoader.addSearchPath("users/mine/");
		boolean _underEJS = false;
		try {
			// The library path ends up the same whether or not osp_ejs is set.
			if (System.getProperty("osp_ejs")!=null) {
				Simulation.setPathToLibrary("/Users/example/Documents/Open Source Physics/EJS/EJS_4.1/bin/config/");
				_underEJS = true;
			}
		} catch (Exception e) { _underEJS = false; }
		try {
			// A missing or non-numeric "screen" property is ignored and the default screen is
			// kept.
			String _screen = System.getProperty("screen");
			EjsControl.setDefaultScreen(Integer.parseInt(_screen));
		} catch (Exception e) { }
		if (!_underEJS) Simulation.setPathToLibrary("/Users/example/Documents/Open Source Physics/EJS/EJS_4.1/bin/config/");
		new EnergyOfFall(_args);
	} //  main

	/** 
	 * Gets a string indicating the root for the simulation
	 * @return String
	 */
	public static String _getModelDirectory() {
		return "users/mine/";
	} //  _getModelDirectory

	/** 
	 * Gets a string indicating the XML file relative to the model root
	 * @return String
	 */
	public static String _getEjsModel() {
		return "users/mine/EnergyOfFall.xml";
	} //  _getEjsModel

	/** 
	 * Gets a string indicating the relative paths to the resources used in the simulation
	 * @return Set
	 */
	public static Set<String> _getEjsResources() {
		Set<String> _resources = new HashSet<String>();
		_resources.add("users/mine/dropframe.gif");
		_resources.add("users/mine/bargraph.gif");
		return _resources;
	} //  _getEjsResources

} // EnergyOfFall
