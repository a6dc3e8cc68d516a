// Stand-in for the simulation library (not the library itself): see README.md.
package org.colos.ejs.library;

import java.awt.Window;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.colos.ejs.library.control.ControlElement;

/**
 * The model's side of a simulation: its state and evolution are written by the model, the loop and
 * the view are handed on to its Simulation.
 */
public abstract class AbstractModel {
  public String[] __theArguments = null;
  public LauncherApplet __theApplet = null;
  public final ExternalApps _external = new ExternalApps();

  /** The external applications of the model. There are none here, so none has initial conditions. */
  public static class ExternalApps {
    public void resetIC() {
    }
  }

  public abstract Simulation getSimulation();

  public abstract View getView();

  public abstract void reset();

  public abstract void initialize();

  public abstract void step();

  public abstract void update();

  public abstract void _freeMemory();

  public void _play() {
    getSimulation().play();
  }

  public void _pause() {
    getSimulation().pause();
  }

  public void _step() {
    getSimulation().step();
  }

  public void _reset() {
    getSimulation().reset();
  }

  public void _initialize() {
    getSimulation().initialize();
  }

  /** Stops the loop, frees the model's memory and closes the view's windows; the program goes on. */
  public void _onExit() {
    getSimulation().pause();
    _freeMemory();
    for (Object name : getSimulation().getWindowsList()) {
      ControlElement element = getView().getElement((String) name);
      if (element != null && element.getObject() instanceof Window) ((Window) element.getObject()).dispose();
    }
  }

  /** Formats a value with a DecimalFormat pattern and a '.' decimal point. */
  public String _format(double value, String pattern) {
    return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US)).format(value);
  }

  public boolean _isApplet() {
    return __theApplet != null;
  }

  public LauncherApplet _getApplet() {
    return __theApplet;
  }
}
