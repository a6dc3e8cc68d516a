/*
 * Builds the simulation runner that joins the model and its view. The constructor links the model
 * and view to each other and paces the loop at 20 frames per second with one step per frame. It
 * then performs the first reset, turns on autoplay and registers three description pages.
 * setViewLocale pushes titles, sizes, tooltips, label texts and number formats onto named view
 * elements. Each value goes through translateString with a property key and a default.
 * getWindowsList and getMainWindow name the view's windows, with dropFrame as the main one.
 */
package users.mine.EnergyOfFall_2_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.FontUtil;
import org.colos.ejs.library.utils.TranslatorUtilClass;

class EnergyOfFall_2Simulation extends Simulation {
  public EnergyOfFall_2Simulation(EnergyOfFall_2 _model, String _name,
                              Frame _frame, 
                              URL _codebase,
                              boolean _autoplayFirst) {
    super();

    fontUtil = new FontUtil(this);
    translatorUtil = new TranslatorUtilClass(this);

    // System.getProperty can throw SecurityException in a restricted context, and then the
    // simulation is treated as not running under EJS.
    try { setUnderEjs("true".equals(System.getProperty("osp_ejs"))); }
    catch (Exception e) { setUnderEjs(false); }
    setCodebase(_codebase);
    setModel(_model);
    // The model's _simulation and _view are set here, before the model's own constructor resumes,
    // so both exist by the time reset runs below.
    _model._simulation = this;
    setView(_model._view = new EnergyOfFall_2View(this, _name, _frame));
    // When launched as an applet, the main dropFrame window is captured by the applet.
    if (_model._isApplet()) _model._getApplet().captureWindow(_model,"dropFrame");
    // With a 0.03 step and one step per frame, 20 frames per second advance model time by 0.6 s
    // per real second when frames keep pace.
    setFPS(20);
    setStepsPerDisplay(1);
    // Both branches call reset and setAutoplay(true) and differ only in their order.
    if (_autoplayFirst) { // Start playing and then reset
      setAutoplay(true); reset();
    }
    else { // these 2 lines should be equivalent to the previous 2
      reset();
      setAutoplay(true);
    }
    // Each page loads an HTML file named as it stands and is shown at 578 by 396.
    addDescriptionPage("Background","EnergyOfFall_2_Intro 1.html",578,396);
    addDescriptionPage("The Simulation","EnergyOfFall_2_Intro 2.html",578,396);
    addDescriptionPage("Questions/Activities","EnergyOfFall_2_Intro 3.html",578,396);
  } // end of constructor

  /**
   * Lists the window names in this order, and the main window returned below is the first of them.
   */
  public java.util.ArrayList getWindowsList() {
    ArrayList<String> windows = new ArrayList<String>();
    windows.add("dropFrame");
    windows.add("debug");
    windows.add("BarGraph");
    windows.add("EnergyVsHeight");
    windows.add("EnergyGraph2");
    return windows;
  }

  public String getMainWindow() { return "dropFrame"; }

  /** Applies the translated properties to the view elements */
  protected void setViewLocale() {
    // The second argument to translateString is the default used when no translation exists. Text
    // defaults keep their escaped quotes as part of the value, and size is given as width,height.
    getView().getElement("dropFrame")
        .setProperty("title",translateString("View.dropFrame.title","\"Energy of a Falling Ball\""))
        .setProperty("size",translateString("View.dropFrame.size","\"339,519\""));
    getView().getElement("drawingPanel"); // No properties translated
    getView().getElement("ball"); // No properties translated
    getView().getElement("floor"); // No properties translated
    getView().getElement("buttonsPanel"); // No properties translated
    // The image defaults are resource paths without quotes, unlike the text values. imageOn shows
    // play and imageOff shows pause.
    getView().getElement("playPauseButton")
        .setProperty("tooltip",translateString("View.playPauseButton.tooltip","\"Run/Pause\""))
        .setProperty("imageOn",translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
        .setProperty("imageOff",translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"));
    getView().getElement("stepButton")
        .setProperty("image",translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/step.gif"))
        .setProperty("tooltip",translateString("View.stepButton.tooltip","\"Step\""));
    getView().getElement("resetButton")
        .setProperty("image",translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
        .setProperty("tooltip",translateString("View.resetButton.tooltip","\"Reset\""));
    getView().getElement("vPanel"); // No properties translated
    // The slider value shows two decimals and its tick labels show one.
    getView().getElement("vSlider")
        .setProperty("format",translateString("View.vSlider.format","\"0.00\""))
        .setProperty("ticksFormat",translateString("View.vSlider.ticksFormat","\"0.0\""));
    getView().getElement("vLabel")
        .setProperty("text",translateString("View.vLabel.text","\"Starting Velocity\""))
        .setProperty("tooltip",translateString("View.vLabel.tooltip","\"Change starting velocity\""));
    getView().getElement("debug")
        .setProperty("title",translateString("View.debug.title","\"debug\""))
        .setProperty("size",translateString("View.debug.size","\"300,300\""));
    // The U, K and E fields put their labels inside the number pattern, so "U = 0.00" shows, for
    // example, U = 39.24. Only uField also sets a size.
    getView().getElement("uField")
        .setProperty("format",translateString("View.uField.format","\"U = 0.00\""))
        .setProperty("size",translateString("View.uField.size","\"140,20\""));
    // kFIeld is used as it stands, and both the element name and the property key must match the
    // view exactly.
    getView().getElement("kFIeld")
        .setProperty("format",translateString("View.kFIeld.format","\"K = 0.00\""));
    getView().getElement("eField")
        .setProperty("format",translateString("View.eField.format","\"E = 0.00\""));
    // The three energy windows each default to 300 by 300 and carry a tooltip matching their
    // title.
    getView().getElement("BarGraph")
        .setProperty("title",translateString("View.BarGraph.title","\"Energy Histogram\""))
        .setProperty("size",translateString("View.BarGraph.size","\"300,300\""))
        .setProperty("tooltip",translateString("View.BarGraph.tooltip","\"Energy Histogram\""));
    getView().getElement("drawingPanel22")
        .setProperty("tooltip",translateString("View.drawingPanel22.tooltip","\"Energy Histogram\""));
    getView().getElement("kBar2"); // No properties translated
    getView().getElement("uBar2"); // No properties translated
    getView().getElement("eBar2"); // No properties translated
    getView().getElement("uLabel2")
        .setProperty("text",translateString("View.uLabel2.text","\"GPE\""));
    getView().getElement("kLabel2")
        .setProperty("text",translateString("View.kLabel2.text","\"KE\""));
    getView().getElement("eLabel2")
        .setProperty("text",translateString("View.eLabel2.text","\"Total\""));
    getView().getElement("EnergyVsHeight")
        .setProperty("title",translateString("View.EnergyVsHeight.title","\"Energy vs. Height Graph\""))
        .setProperty("size",translateString("View.EnergyVsHeight.size","\"300,300\""))
        .setProperty("tooltip",translateString("View.EnergyVsHeight.tooltip","\"Energy vs. Height Graph\""));
    // The axis titles give the units: height in metres and energy in joules.
    getView().getElement("plottingPanel")
        .setProperty("title",translateString("View.plottingPanel.title","\"Energy versus Height\""))
        .setProperty("titleX",translateString("View.plottingPanel.titleX","\"Height (m)\""))
        .setProperty("titleY",translateString("View.plottingPanel.titleY","\"Energy (J)\""))
        .setProperty("tooltip",translateString("View.plottingPanel.tooltip","\"Energy vs. Height Graph\""));
    getView().getElement("kTrace"); // No properties translated
    getView().getElement("uTrace"); // No properties translated
    getView().getElement("eTrace"); // No properties translated
    getView().getElement("EnergyGraph2")
        .setProperty("title",translateString("View.EnergyGraph2.title","\"Energy vs. Time Graph\""))
        .setProperty("size",translateString("View.EnergyGraph2.size","\"300,300\""))
        .setProperty("tooltip",translateString("View.EnergyGraph2.tooltip","\"Energy vs. Time Graph\""));
    getView().getElement("plottingPanel2")
        .setProperty("title",translateString("View.plottingPanel2.title","\"Energy versus Time\""))
        .setProperty("titleX",translateString("View.plottingPanel2.titleX","\"Time (s)\""))
        .setProperty("titleY",translateString("View.plottingPanel2.titleY","\"Energy (J)\""))
        .setProperty("tooltip",translateString("View.plottingPanel2.tooltip","\"Energy vs TIme Graph\""));
    getView().getElement("kTrace2"); // No properties translated
    getView().getElement("uTrace2"); // No properties translated
    getView().getElement("eTrace2"); // No properties translated
    // The shared locale handling runs after the element-specific properties are applied.
    super.setViewLocale();
  }
} // end of EnergyOfFall_2Simulation class
