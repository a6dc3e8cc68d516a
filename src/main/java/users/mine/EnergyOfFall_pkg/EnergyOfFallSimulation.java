/*
 * Configures the EJS simulation for the falling-ball model. The constructor links model and view,
 * sets timing and autoplay, resets, and registers help pages, while the overrides name the windows
 * and apply translated titles, sizes, tooltips, labels and formats to the view's elements. The
 * model's _simulation and _view fields are filled before reset is called here.
 */
package users.mine.EnergyOfFall_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.FontUtil;
import org.colos.ejs.library.utils.TranslatorUtilClass;

class EnergyOfFallSimulation extends Simulation {

	public EnergyOfFallSimulation(EnergyOfFall _model, String _name, Frame _frame, URL _codebase, boolean _autoplay) {
		// Use utilities
		fontUtil      = new FontUtil(this);
		translatorUtil = new TranslatorUtilClass(this);
		try {
			// Only the exact string "true" in the osp_ejs system property marks the run as under
			// EJS; a missing property gives false, and any exception, such as a security refusal
			// to read the property, also falls back to false.
			boolean _underEjs = "true".equals(System.getProperty("osp_ejs"));
			setUnderEjs(_underEjs);
		} catch (Exception e) { setUnderEjs(false); }
		setCodebase(_codebase);
		setModel(_model);
		_model._simulation = this; // link model with the _simulation
		// The view is built only after the model knows its simulation, and the one instance is
		// stored both in the model's _view and in the simulation.
		setView(_model._view = new EnergyOfFallView(this, _name, _frame));
		// In applet runs the applet captures the window named "MainFrame", the same name
		// getMainWindow returns.
		if (_model._isApplet()) _model._getApplet().captureWindow(_model, "MainFrame");
		setFPS(20); // frames per second
		setStepsPerDisplay(1); // Natural speed
		// Both branches reset once and leave autoplay on; _autoplay only decides whether autoplay
		// is already set when reset runs.
		if (_autoplay) {
			setAutoplay(true);
			reset();
		} else {
			reset();
			setAutoplay(true);
		}
		// Add description pages
		this.addDescriptionPage("Background", "EnergyOfFall_Intro 1.html", 578, 396);
		this.addDescriptionPage("Running the Simulation", "EnergyOfFall_Intro 2.html", 578, 396);
		this.addDescriptionPage("Questions & Activities", "EnergyOfFall_Intro 3.html", 578, 396);
		this.addDescriptionPage("Credits", "EnergyOfFall_Intro 4.html", 578, 396);
	} // EnergyOfFallSimulation

	@Override
	public ArrayList getWindowsList() {
		// Names every window the view defines; setViewLocale sets a title and size on each of
		// these five.
		ArrayList<String> _list= new ArrayList<String>();
		_list.add("MainFrame");
		_list.add("BarGraph");
		_list.add("EnergyVsHeight");
		_list.add("EnergyVsTime");
		_list.add("debug");
		return _list;
	} // getWindowsList

	@Override
	public String getMainWindow() {
	  return "MainFrame";
	} //  getMainWindow

	@Override
	protected void setViewLocale() {
		// Each translateString call takes a translation key and a default value; text defaults
		// keep their own escaped quotes, while image defaults are plain resource paths.
		getView().getElement("MainFrame").setProperty("title", translateString("View.MainFrame.title", "\"Energy of a Falling Ball\"")).setProperty("size", translateString("View.MainFrame.size", "\"339,519\""));
		// Put info of element drawingPanel in the translator
		getView().getElement("drawingPanel");
		// Put info of element ball in the translator
		getView().getElement("ball");
		// Put info of element floor in the translator
		getView().getElement("floor");
		// Put info of element buttonsPanel in the translator
		getView().getElement("buttonsPanel");
		getView().getElement("playPauseButton").setProperty("tooltip", translateString("View.playPauseButton.tooltip", "\"Run/Pause\"")).setProperty(
			"imageOn", translateString("View.playPauseButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif")).setProperty(
			"imageOff", translateString("View.playPauseButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"));
		getView().getElement("stepButton").setProperty("image", translateString("View.stepButton.image", "/org/opensourcephysics/resources/controls/images/step.gif")).setProperty("tooltip", 
			translateString("View.stepButton.tooltip", "\"Step\""));
		getView().getElement("resetButton").setProperty("image", translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("tooltip", 
			translateString("View.resetButton.tooltip", "\"Reset\""));
		getView().getElement("BarGraph").setProperty("title", translateString("View.BarGraph.title", "\"Energy Histogram\"")).setProperty("size", translateString("View.BarGraph.size", 
			"\"300,300\"")).setProperty("tooltip", translateString("View.BarGraph.tooltip", "\"Energy Histogram\""));
		getView().getElement("drawingPanel22");
		getView().getElement("kBar2");
		getView().getElement("uBar2");
		getView().getElement("eBar2");
		// These labels name the bars kBar2, uBar2 and eBar2, whose heights the model computes as
		// half of K, U and E.
		getView().getElement("uLabel2").setProperty("text", translateString("View.uLabel2.text", "\"GPE\""));
		getView().getElement("kLabel2").setProperty("text", translateString("View.kLabel2.text", "\"KE\""));
		getView().getElement("eLabel2").setProperty("text", translateString("View.eLabel2.text", "\"Total\""));
		getView().getElement("EnergyVsHeight").setProperty("title", translateString("View.EnergyVsHeight.title", "\"Energy versus Height\"")).setProperty("size", translateString("View.EnergyVsHeight.size", 
				"\"300,300\"")).setProperty("tooltip", translateString("View.EnergyVsHeight.tooltip", "\"Energy vs. Height Graph\""));
		// Both plotting panels use energy in joules on the y axis; this one plots against height
		// in metres, plottingPanel2 against time in seconds.
		getView().getElement("plottingPanel").setProperty("title", translateString("View.plottingPanel.title", "\"Energy versus Height\"")).setProperty("titleX", translateString(
			"View.plottingPanel.titleX", "\"Height (m)\"")).setProperty("titleY", translateString("View.plottingPanel.titleY", "\"Energy (J)\""));
		getView().getElement("kTrace");
		getView().getElement("uTrace");
		getView().getElement("eTrace");
		getView().getElement("EnergyVsTime").setProperty("title", translateString("View.EnergyVsTime.title", "\"Energy Versus Time\"")).setProperty("size", translateString("View.EnergyVsTime.size", 
				"\"300,300\"")).setProperty("tooltip", translateString("View.EnergyVsTime.tooltip", "\"Energy vs. Time Graph\""));
		getView().getElement("plottingPanel2").setProperty("title", translateString("View.plottingPanel2.title", "\"Energy versus Time\"")).setProperty("titleX", translateString(
			"View.plottingPanel2.titleX", "\"Time (s)\"")).setProperty("titleY", translateString("View.plottingPanel2.titleY", "\"Energy (J)\""));
		getView().getElement("kTrace2");
		getView().getElement("uTrace2");
		getView().getElement("eTrace2");
		getView().getElement("debug").setProperty("title", translateString("View.debug.title", "\"debug\"")).setProperty("size", translateString("View.debug.size", "\"300,300\""));
		// These format patterns print the three fields' values with a letter prefix and two
		// decimals; only uField also gets a size.
		getView().getElement("uField").setProperty("format", translateString("View.uField.format", "\"U = 0.00\"")).setProperty("size", translateString("View.uField.size", "\"140,20\""));
		getView().getElement("kFIeld").setProperty("format", translateString("View.kFIeld.format", "\"K = 0.00\""));
		getView().getElement("eField").setProperty("format", translateString("View.eField.format", "\"E = 0.00\""));
		
		super.setViewLocale();
	} //  setViewLocale

} // EnergyOfFallSimulation
