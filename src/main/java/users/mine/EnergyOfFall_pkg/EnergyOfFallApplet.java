/*
 * Runs the falling-ball model as an applet: init builds the model with autoplay on and starts its
 * simulation, and the reset, initialize and stop hooks pass straight to the model.
 */
package users.mine.EnergyOfFall_pkg;

import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.tools.ResourceLoader;

public class EnergyOfFallApplet extends LauncherApplet {
/**
	 * Builds the model, simulation and view for the applet
	 */
  public void init() {
    super.init();
    ResourceLoader.addSearchPath(getCodeBase()+"users/mine/");
    ResourceLoader.addSearchPath("users/mine/");
    // With a parent frame the model is named "MainFrame", matching the simulation's main window;
    // otherwise it gets no name or frame.
    if (getParentFrame()!=null && getParentFrame() instanceof Frame) {
    	_model = new EnergyOfFall("MainFrame", getParentFrame(), getCodeBase(), this, null,true);
    	_simulation = _model.getSimulation();
    	_view = _model.getView();
    } else {
    	_model = new EnergyOfFall(null, null, getCodeBase(), this, null,true);
    	_simulation = _model.getSimulation();
    	_view = _model.getView();
    }
    
    _simulation.initEmersion();
  } // init

	@Override
	public void _reset() {
		_model._reset();		
	} // _reset

	@Override
	public void _initialize() {
		_model._initialize();
	} // _initialize
	
	@Override
  public void stop() {
		_model._onExit();
  } // stop


}
