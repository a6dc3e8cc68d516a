/*
 * Applet entry point. It builds the model with the applet as its launcher, uses the dropFrame view
 * when a parent Frame exists and the default view otherwise, and then starts the simulation with
 * initEmersion. Reset, initialize and stop are forwarded to the model.
 */
package users.mine.EnergyOfFall_2_pkg;

import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.tools.ResourceLoader;

public class EnergyOfFall_2Applet extends LauncherApplet {

  public void init () {
    super.init();
    // Resources are searched first under the code base and then on the plain model path.
    ResourceLoader.addSearchPath(getCodeBase()+"users/mine/");
    ResourceLoader.addSearchPath("users/mine/");
    if (getParentFrame()!=null && getParentFrame() instanceof Frame) {
      _model = new EnergyOfFall_2("dropFrame",getParentFrame(),getCodeBase(),this,null,true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    else {
      _model = new EnergyOfFall_2(null,null,getCodeBase(),this,null,true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    _simulation.initEmersion();
  }

  public void _reset() { _model._reset(); }

  public void _initialize() { _model._initialize(); }

  public void stop () { _model._onExit(); }
} // end of class
