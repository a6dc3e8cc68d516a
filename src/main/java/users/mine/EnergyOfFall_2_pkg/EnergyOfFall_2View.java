/*
 * Builds and drives the Swing interface of a falling-ball energy simulation on top of the EJS
 * control library. The constructor resets the model, builds every element on the event dispatch
 * thread in createControl, then registers listeners for ten model variables. Elements are bound by
 * name to those variables, so data moves both ways: propagateValues copies the model's fields and
 * the simulation's play state into the control's variable table, and read(String) copies one named
 * variable back into the matching model field. reset re-applies the fixed properties of each
 * element and then calls the library's own reset.
 */
package users.mine.EnergyOfFall_2_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.drawing2d.ControlText2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlDialog;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing.basic.ElementShape;
import org.opensourcephysics.drawing.basic.ElementText;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing.drawing2d.PlottingPanel2D;

/**
 * This class is the default view of a simulation
 * It defines variables linked to the elements in the view
 * It also updates the view and answers user action, keeping it together with the model
 */
class EnergyOfFall_2View extends EjsControl implements View {
  /**
   * Owning simulation; it supplies the model, the play and pause state, and the translateString
   * lookups used for every user-visible text.
   */
  private EnergyOfFall_2Simulation _simulation;
  /**
   * Model whose public fields m, h, g, v, t, x, K, U, E and v0 are the variables mirrored by
   * propagateValues and read; it is fetched once from the simulation in the constructor.
   */
  private EnergyOfFall_2 _model;

  /**
   * Handles to the built elements, each assigned in createControl from getObject and cast to the
   * Swing or drawing type of its control; they stay null until createControl has run.
   */
  public Component dropFrame;
  public DrawingPanel2D drawingPanel;
  public ElementShape ball;
  public ElementShape floor;
  public JPanel buttonsPanel;
  public JButton playPauseButton;
  public JButton stepButton;
  public JButton resetButton;
  public JPanel vPanel;
  public JSlider vSlider;
  public JLabel vLabel;
  /**
   * The three text fields uField, kFIeld and eField are parented to this dialog, which starts
   * hidden.
   */
  public JDialog debug;
  public JTextField uField;
  public JTextField kFIeld;
  public JTextField eField;
  /**
   * Bar chart dialog; drawingPanel22 and its three bars and three labels live inside it.
   */
  public JDialog BarGraph;
  public DrawingPanel2D drawingPanel22;
  public ElementShape kBar2;
  public ElementShape uBar2;
  public ElementShape eBar2;
  public ElementText uLabel2;
  public ElementText kLabel2;
  public ElementText eLabel2;
  /**
   * Plot of energy against height h; its three traces share plottingPanel.
   */
  public JDialog EnergyVsHeight;
  public PlottingPanel2D plottingPanel;
  public InteractiveTrace kTrace;
  public InteractiveTrace uTrace;
  public InteractiveTrace eTrace;
  /**
   * Plot of energy against time t, built the same way as EnergyVsHeight but with t on the x axis.
   */
  public JDialog EnergyGraph2;
  public PlottingPanel2D plottingPanel2;
  public InteractiveTrace kTrace2;
  public InteractiveTrace uTrace2;
  public InteractiveTrace eTrace2;

  /**
   * The order of steps matters: the model is reset before initialize and the first update so the
   * objects it builds exist when the view inspects them, and the control is built only after that.
   */
  public EnergyOfFall_2View(EnergyOfFall_2Simulation _simulation, String _name, Frame _frame) {
    super(_simulation,_name,_frame);
    this._simulation = _simulation;
    // The cast is unchecked, so getModel must return an EnergyOfFall_2 or construction fails with
    // a ClassCastException.
    _model = (EnergyOfFall_2) _simulation.getModel();
    // Registers the two objects under the names used in action strings such as
    // "_model._method_for_ball_dragAction()", so those strings can refer to them.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    _model.reset(); // To guarantee the existence of some of the objects, they must be reset BEFORE inspected
    initialize();
    setUpdateSimulation(false); // Do not update the simulation until the control is built
    try {
      // When jnlp.codebase is not set, System.getProperty returns null and the URL constructor
      // throws, which the catch absorbs, leaving the codebase unset.
      setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    } catch (Exception exc) { } // OK: do nothing, it usually means no codebase
    update();
    // Swing components must be built on the event dispatch thread; if already on it, createControl
    // runs directly, otherwise invokeAndWait blocks this thread until createControl has finished.
    if (SwingUtilities.isEventDispatchThread()) createControl();
    else {
      try { SwingUtilities.invokeAndWait(new Runnable() {
              public void run() { createControl(); } });
      } catch (InvocationTargetException | InterruptedException exc) {  };
    }
    // Runs only after createControl has returned, so every element it adds menu entries for
    // already exists.
    addElementsMenuEntries();

    // The second update pushes the model's values into the newly built elements while simulation
    // updates are still switched off.
    update();
    setUpdateSimulation(true); // Restores, so that updates in control update the simulation

    // One listener per model variable, each naming the apply action for that same variable; the
    // names must match those used in read and propagateValues, or a change to the variable would
    // not be tied to the model field.
    addListener("m","apply(\"m\")");
    addListener("h","apply(\"h\")");
    addListener("g","apply(\"g\")");
    addListener("v","apply(\"v\")");
    addListener("t","apply(\"t\")");
    addListener("x","apply(\"x\")");
    addListener("K","apply(\"K\")");
    addListener("U","apply(\"U\")");
    addListener("E","apply(\"E\")");
    addListener("v0","apply(\"v0\")");
  }

  public void read() {
    
  }
  
	/**
	 * Compares the name against each variable in turn with exact, case-sensitive matches, so "K"
	 * and "k" differ and "v0" never matches "v"; an unknown name or null fails every test and
	 * changes nothing. For "h", the control's current value from getDouble("h") overwrites
	 * _model.h.
	 */
	public void read(String _variable) {
    if("m".equals(_variable)) _model.m = getDouble("m");
    if("h".equals(_variable)) _model.h = getDouble("h");
    if("g".equals(_variable)) _model.g = getDouble("g");
    if("v".equals(_variable)) _model.v = getDouble("v");
    if("t".equals(_variable)) _model.t = getDouble("t");
    if("x".equals(_variable)) _model.x = getDouble("x");
    if("K".equals(_variable)) _model.K = getDouble("K");
    if("U".equals(_variable)) _model.U = getDouble("U");
    if("E".equals(_variable)) _model.E = getDouble("E");
    if("v0".equals(_variable)) _model.v0 = getDouble("v0");
	}

  /**
   * Copies every model field into the control under the same name and is the counterpart of read.
   * The two play-state flags are set as well, and _isPaused is the variable of playPauseButton, so
   * the button's state follows the simulation.
   */
  public void propagateValues() {
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    setValue("m",_model.m);
    setValue("h",_model.h);
    setValue("g",_model.g);
    setValue("v",_model.v);
    setValue("t",_model.t);
    setValue("x",_model.x);
    setValue("K",_model.K);
    setValue("U",_model.U);
    setValue("E",_model.E);
    setValue("v0",_model.v0);
  }

  /**
   * Builds the element tree so that each parent named by a "parent" property is added before its
   * children. Every element after the first gets the same second action, updateAfterModelAction(),
   * so the view refreshes after any user action on it. Property values that are model variable
   * names (x, h, K, U, E, t, v0) bind the element to that variable, and values wrapped in percent
   * signs name model methods.
   */
  private void createControl() {
    // A hidden 100 by 100 frame, added first, with no handle kept in a field.
    addElement(new ControlFrame(),"_TOP_SECRET_")
      .setProperty("waitForReset","true")
      .setProperty("visible","false")
      .setProperty("background","green")
      .setProperty("size","100,100");
    // Main window in border layout, with exit set to true and _model._onExit() as its exit action;
    // its title and size pass a key plus a default text through translateString.
    dropFrame = (Component) addElement(new ControlFrame(),"dropFrame")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("exit","true")
      .setProperty("onExit","_model._onExit()")
      .setProperty("waitForReset","true")
      .setProperty("title",_simulation.translateString("View.dropFrame.title","\"Energy of a Falling Ball\""))
      .setProperty("layout","border")
      .setProperty("visible","true")
      .setProperty("location","3,24")
      .setProperty("size",_simulation.translateString("View.dropFrame.size","\"339,519\""))
      .getObject();
    // Fixed scale from -1 to 1 horizontally and -0.5 to 3.5 vertically, with both autoscales off;
    // with square set, both axes share one scale, so the 4-unit vertical range is drawn twice as
    // long as the 2-unit horizontal one. The four corner messages come from model methods.
    drawingPanel = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"drawingPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","dropFrame")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("minimumX","-1.0")
      .setProperty("maximumX","1.0")
      .setProperty("minimumY","-0.5")
      .setProperty("maximumY","3.5")
      .setProperty("square","true")
      .setProperty("xMarginPercentage","10")
      .setProperty("yMarginPercentage","10")
      .setProperty("TLmessage","%_model._method_for_drawingPanel_TLmessage()%")
      .setProperty("TRmessage","%_model._method_for_drawingPanel_TRmessage()%")
      .setProperty("BLmessage","%_model._method_for_drawingPanel_BLmessage()%")
      .setProperty("BRmessage","%_model._method_for_drawingPanel_BRmessage()%")
      .getObject();
    // The ball's horizontal position follows x and its vertical position follows h, so height in
    // the model is the ball's y; dragging the position is enabled and calls the model's drag
    // action.
    ball = (ElementShape) addElement(new ControlShape2D(),"ball")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("x","x")
      .setProperty("y","h")
      .setProperty("enabledPosition","true")
      .setProperty("dragAction","_model._method_for_ball_dragAction()")
      .getObject();
    // Fixed gray rectangle 2 units wide, matching the panel's -1 to 1 width, placed at x 0 and y
    // -0.18 with dragging disabled.
    floor = (ElementShape) addElement(new ControlShape2D(),"floor")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("x","0")
      .setProperty("y","-0.18")
      .setProperty("sizeX","2")
      .setProperty("sizeY","0.2")
      .setProperty("enabledPosition","false")
      .setProperty("style","RECTANGLE")
      .setProperty("fillColor","GRAY")
      .getObject();
    // Bottom strip of the main window holding the three control buttons in a centred flow layout.
    buttonsPanel = (JPanel) addElement(new ControlPanel(),"buttonsPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","dropFrame")
      .setProperty("layout","FLOW:center,0,0")
      .setProperty("borderType","LOWERED_ETCHED")
      .getObject();
    // Two-state button tied to _isPaused, which propagateValues refreshes from the simulation; the
    // on state uses the play image and actionOn, the off state the pause image and actionOff.
    playPauseButton = (JButton) addElement(new ControlTwoStateButton(),"playPauseButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonsPanel")
      .setProperty("variable","_isPaused")
      .setProperty("tooltip",_simulation.translateString("View.playPauseButton.tooltip","\"Run/Pause\""))
      .setProperty("imageOn",_simulation.translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
      .setProperty("actionOn","_model._method_for_playPauseButton_actionOn()")
      .setProperty("imageOff",_simulation.translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"))
      .setProperty("actionOff","_model._method_for_playPauseButton_actionOff()")
      .getObject();
    // Stateless button whose action runs a model method.
    stepButton = (JButton) addElement(new ControlButton(),"stepButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonsPanel")
      .setProperty("image",_simulation.translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/step.gif"))
      .setProperty("action","_model._method_for_stepButton_action()")
      .setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip","\"Step\""))
      .getObject();
    // Calls the model's reset-button method.
    resetButton = (JButton) addElement(new ControlButton(),"resetButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonsPanel")
      .setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
      .setProperty("action","_model._method_for_resetButton_action()")
      .setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","\"Reset\""))
      .getObject();
    // Left strip of the main window; its border layout puts the slider in the centre and its label
    // on top.
    vPanel = (JPanel) addElement(new ControlPanel(),"vPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","dropFrame")
      .setProperty("layout","border")
      .setProperty("borderType","RAISED_BEVEL")
      .getObject();
    // Sets the starting velocity v0 over -5 to 5. The 21 ticks split the 10-unit range into 20
    // gaps of 0.5, so with closest set a release at 1.3 snaps to 1.5, the nearer tick. The initial
    // value 0.0 is mid-range, and moving the slider also calls the model's slider action.
    vSlider = (JSlider) addElement(new ControlSlider(),"vSlider")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","vPanel")
      .setProperty("variable","v0")
      .setProperty("value","0.0")
      .setProperty("minimum","-5.0")
      .setProperty("maximum","5.0")
      .setProperty("format",_simulation.translateString("View.vSlider.format","\"0.00\""))
      .setProperty("orientation","VERTICAL")
      .setProperty("ticks","21")
      .setProperty("ticksFormat",_simulation.translateString("View.vSlider.ticksFormat","\"0.0\""))
      .setProperty("closest","true")
      .setProperty("enabled","true")
      .setProperty("action","_model._method_for_vSlider_action()")
      .getObject();
    // Label shown above the slider.
    vLabel = (JLabel) addElement(new ControlLabel(),"vLabel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","north")
      .setProperty("parent","vPanel")
      .setProperty("text",_simulation.translateString("View.vLabel.text","\"Starting Velocity\""))
      .setProperty("tooltip",_simulation.translateString("View.vLabel.tooltip","\"Change starting velocity\""))
      .getObject();
    // Debug dialog, hidden at start, laid out as a grid of five rows and one column; it holds the
    // three energy fields that follow.
    debug = (JDialog) addElement(new ControlDialog(),"debug")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("waitForReset","true")
      .setProperty("title",_simulation.translateString("View.debug.title","\"debug\""))
      .setProperty("layout","GRID:5,1,0,0")
      .setProperty("visible","false")
      .setProperty("location","343,322")
      .setProperty("size",_simulation.translateString("View.debug.size","\"300,300\""))
      .getObject();
    // Editable number field bound to U and shown through the pattern "U = 0.00", with two decimal
    // places; only this field sets an explicit size.
    uField = (JTextField) addElement(new ControlParsedNumberField(),"uField")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","debug")
      .setProperty("variable","U")
      .setProperty("format",_simulation.translateString("View.uField.format","\"U = 0.00\""))
      .setProperty("size",_simulation.translateString("View.uField.size","\"140,20\""))
      .getObject();
    // Same kind of field, bound to K.
    kFIeld = (JTextField) addElement(new ControlParsedNumberField(),"kFIeld")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","north")
      .setProperty("parent","debug")
      .setProperty("variable","K")
      .setProperty("format",_simulation.translateString("View.kFIeld.format","\"K = 0.00\""))
      .getObject();
    // Field bound to E; it sets no position.
    eField = (JTextField) addElement(new ControlParsedNumberField(),"eField")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","debug")
      .setProperty("variable","E")
      .setProperty("format",_simulation.translateString("View.eField.format","\"E = 0.00\""))
      .getObject();
    // Visible dialog for the energy bars, placed beside the main window at 341,22.
    BarGraph = (JDialog) addElement(new ControlDialog(),"BarGraph")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("waitForReset","true")
      .setProperty("title",_simulation.translateString("View.BarGraph.title","\"Energy Histogram\""))
      .setProperty("layout","border")
      .setProperty("visible","true")
      .setProperty("location","341,22")
      .setProperty("size",_simulation.translateString("View.BarGraph.size","\"300,300\""))
      .setProperty("tooltip",_simulation.translateString("View.BarGraph.tooltip","\"Energy Histogram\""))
      .getObject();
    // Fixed ranges: x from 0 to 3 gives three one-unit slots, and y from -5 to 66 leaves a 5-unit
    // strip below zero where the labels sit at y -2.
    drawingPanel22 = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"drawingPanel22")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","BarGraph")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("minimumX","0.0")
      .setProperty("maximumX","3.0")
      .setProperty("minimumY","-5")
      .setProperty("maximumY","66")
      .setProperty("square","false")
      .setProperty("tooltip",_simulation.translateString("View.drawingPanel22.tooltip","\"Energy Histogram\""))
      .getObject();
    // Kinetic energy bar in the middle slot at x 1.5 with width 1; its height follows K, while its
    // y comes from a model method.
    kBar2 = (ElementShape) addElement(new ControlShape2D(),"kBar2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel22")
      .setProperty("x","1.5")
      .setProperty("y","%_model._method_for_kBar2_y()%")
      .setProperty("sizeX","1")
      .setProperty("sizeY","K")
      .setProperty("visible","true")
      .setProperty("style","RECTANGLE")
      .setProperty("lineColor","RED")
      .setProperty("fillColor","RED")
      .setProperty("drawingLines","true")
      .setProperty("drawingFill","true")
      .getObject();
    // Potential energy bar in the first slot at x 0.5, with height from U; unlike the other two
    // bars it sets no colours, visibility or fill flags, and reset does not set them either.
    uBar2 = (ElementShape) addElement(new ControlShape2D(),"uBar2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel22")
      .setProperty("x","0.5")
      .setProperty("y","%_model._method_for_uBar2_y()%")
      .setProperty("sizeX","1")
      .setProperty("sizeY","U")
      .setProperty("style","RECTANGLE")
      .getObject();
    // Total energy bar in the third slot at x 2.5, with height from E, drawn in yellow.
    eBar2 = (ElementShape) addElement(new ControlShape2D(),"eBar2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel22")
      .setProperty("x","2.5")
      .setProperty("y","%_model._method_for_eBar2_y()%")
      .setProperty("sizeX","1")
      .setProperty("sizeY","E")
      .setProperty("visible","true")
      .setProperty("style","RECTANGLE")
      .setProperty("lineColor","YELLOW")
      .setProperty("fillColor","YELLOW")
      .setProperty("drawingLines","true")
      .setProperty("drawingFill","true")
      .getObject();
    // Each label sits at y -2 with the same x as its bar; the label colours match the bar and
    // trace colours for K and E, and blue is the trace colour for U.
    uLabel2 = (ElementText) addElement(new ControlText2D(),"uLabel2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel22")
      .setProperty("x","0.5")
      .setProperty("y","-2")
      .setProperty("sizeY","2")
      .setProperty("text",_simulation.translateString("View.uLabel2.text","\"GPE\""))
      .setProperty("lineColor","BLUE")
      .setProperty("fillColor","BLUE")
      .getObject();
    // KE label under the K bar at x 1.5.
    kLabel2 = (ElementText) addElement(new ControlText2D(),"kLabel2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel22")
      .setProperty("x","1.5")
      .setProperty("y","-2")
      .setProperty("sizeY","2")
      .setProperty("text",_simulation.translateString("View.kLabel2.text","\"KE\""))
      .setProperty("lineColor","RED")
      .setProperty("fillColor","RED")
      .getObject();
    // Total label under the E bar at x 2.5.
    eLabel2 = (ElementText) addElement(new ControlText2D(),"eLabel2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel22")
      .setProperty("x","2.5")
      .setProperty("y","-2")
      .setProperty("sizeY","2")
      .setProperty("text",_simulation.translateString("View.eLabel2.text","\"Total\""))
      .setProperty("lineColor","YELLOW")
      .setProperty("fillColor","YELLOW")
      .getObject();
    // Dialog for the energy-versus-height plot, placed at 639,21.
    EnergyVsHeight = (JDialog) addElement(new ControlDialog(),"EnergyVsHeight")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("waitForReset","true")
      .setProperty("title",_simulation.translateString("View.EnergyVsHeight.title","\"Energy vs. Height Graph\""))
      .setProperty("layout","border")
      .setProperty("visible","true")
      .setProperty("location","639,21")
      .setProperty("size",_simulation.translateString("View.EnergyVsHeight.size","\"300,300\""))
      .setProperty("tooltip",_simulation.translateString("View.EnergyVsHeight.tooltip","\"Energy vs. Height Graph\""))
      .getObject();
    // Autoscaled axes with a minimum of 0 on both; the x axis is titled in metres and the y axis
    // in joules.
    plottingPanel = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"plottingPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","EnergyVsHeight")
      .setProperty("autoscaleX","true")
      .setProperty("autoscaleY","true")
      .setProperty("minimumX","0")
      .setProperty("minimumY","0")
      .setProperty("square","false")
      .setProperty("xMarginPercentage","10")
      .setProperty("yMarginPercentage","10")
      .setProperty("title",_simulation.translateString("View.plottingPanel.title","\"Energy versus Height\""))
      .setProperty("showAxes","true")
      .setProperty("axesType","CARTESIAN1")
      .setProperty("titleX",_simulation.translateString("View.plottingPanel.titleX","\"Height (m)\""))
      .setProperty("majorTicksX","false")
      .setProperty("titleY",_simulation.translateString("View.plottingPanel.titleY","\"Energy (J)\""))
      .setProperty("tooltip",_simulation.translateString("View.plottingPanel.tooltip","\"Energy vs. Height Graph\""))
      .getObject();
    // Plots (h, K) as a connected red line; with norepeat set, a point equal to the previous one
    // is not added again, and enabled false keeps the trace from reacting to the mouse.
    kTrace = (InteractiveTrace) addElement(new ControlTrace(),"kTrace")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","plottingPanel")
      .setProperty("x","h")
      .setProperty("y","K")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("enabled","false")
      .setProperty("color","RED")
      .getObject();
    // Same as kTrace, for U against h in blue.
    uTrace = (InteractiveTrace) addElement(new ControlTrace(),"uTrace")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","plottingPanel")
      .setProperty("x","h")
      .setProperty("y","U")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("enabled","false")
      .setProperty("color","BLUE")
      .getObject();
    // E against h, in yellow.
    eTrace = (InteractiveTrace) addElement(new ControlTrace(),"eTrace")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","plottingPanel")
      .setProperty("x","h")
      .setProperty("y","E")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("enabled","false")
      .setProperty("color","YELLOW")
      .getObject();
    // Time plot dialog at 940,21, to the right of the other two graph windows.
    EnergyGraph2 = (JDialog) addElement(new ControlDialog(),"EnergyGraph2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("waitForReset","true")
      .setProperty("title",_simulation.translateString("View.EnergyGraph2.title","\"Energy vs. Time Graph\""))
      .setProperty("layout","border")
      .setProperty("visible","true")
      .setProperty("location","940,21")
      .setProperty("size",_simulation.translateString("View.EnergyGraph2.size","\"300,300\""))
      .setProperty("tooltip",_simulation.translateString("View.EnergyGraph2.tooltip","\"Energy vs. Time Graph\""))
      .getObject();
    // Same axis set-up as plottingPanel, but with time in seconds on x.
    plottingPanel2 = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"plottingPanel2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","EnergyGraph2")
      .setProperty("autoscaleX","true")
      .setProperty("autoscaleY","true")
      .setProperty("minimumX","0")
      .setProperty("minimumY","0")
      .setProperty("square","false")
      .setProperty("xMarginPercentage","10")
      .setProperty("yMarginPercentage","10")
      .setProperty("title",_simulation.translateString("View.plottingPanel2.title","\"Energy versus Time\""))
      .setProperty("showAxes","true")
      .setProperty("axesType","CARTESIAN1")
      .setProperty("titleX",_simulation.translateString("View.plottingPanel2.titleX","\"Time (s)\""))
      .setProperty("majorTicksX","false")
      .setProperty("titleY",_simulation.translateString("View.plottingPanel2.titleY","\"Energy (J)\""))
      .setProperty("tooltip",_simulation.translateString("View.plottingPanel2.tooltip","\"Energy vs TIme Graph\""))
      .getObject();
    // These traces take t as x instead of h, so the same K, U and E values are plotted over time.
    kTrace2 = (InteractiveTrace) addElement(new ControlTrace(),"kTrace2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","plottingPanel2")
      .setProperty("x","t")
      .setProperty("y","K")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("enabled","false")
      .setProperty("color","RED")
      .getObject();
    // U against t, in blue.
    uTrace2 = (InteractiveTrace) addElement(new ControlTrace(),"uTrace2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","plottingPanel2")
      .setProperty("x","t")
      .setProperty("y","U")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("enabled","false")
      .setProperty("color","BLUE")
      .getObject();
    // E against t, in yellow.
    eTrace2 = (InteractiveTrace) addElement(new ControlTrace(),"eTrace2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","plottingPanel2")
      .setProperty("x","t")
      .setProperty("y","E")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("enabled","false")
      .setProperty("color","YELLOW")
      .getObject();
  }

  /**
   * Re-applies each element's fixed properties with the values createControl gave them, so titles,
   * ranges, colours and visibility return to their start values. It leaves out bound properties
   * (variable, x or y bound to a model variable, actions), which the bindings keep in step with
   * the model. A change to a fixed property in createControl must be repeated here, or the two
   * will disagree after a reset.
   */
  public void reset() {
    // Only the title and visibility are re-applied; size, location and the exit settings are not.
    getElement("dropFrame")
      .setProperty("title",_simulation.translateString("View.dropFrame.title","\"Energy of a Falling Ball\""))
      .setProperty("visible","true");
    getElement("drawingPanel")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("minimumX","-1.0")
      .setProperty("maximumX","1.0")
      .setProperty("minimumY","-0.5")
      .setProperty("maximumY","3.5")
      .setProperty("square","true")
      .setProperty("xMarginPercentage","10")
      .setProperty("yMarginPercentage","10");
    // Only the drag flag is reset; the ball's position comes from x and h.
    getElement("ball")
      .setProperty("enabledPosition","true");
    getElement("floor")
      .setProperty("x","0")
      .setProperty("y","-0.18")
      .setProperty("sizeX","2")
      .setProperty("sizeY","0.2")
      .setProperty("enabledPosition","false")
      .setProperty("style","RECTANGLE")
      .setProperty("fillColor","GRAY");
    getElement("buttonsPanel")
      .setProperty("borderType","LOWERED_ETCHED");
    getElement("playPauseButton")
      .setProperty("tooltip",_simulation.translateString("View.playPauseButton.tooltip","\"Run/Pause\""))
      .setProperty("imageOn",_simulation.translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
      .setProperty("imageOff",_simulation.translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"));
    getElement("stepButton")
      .setProperty("image",_simulation.translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/step.gif"))
      .setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip","\"Step\""));
    getElement("resetButton")
      .setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
      .setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","\"Reset\""));
    getElement("vPanel")
      .setProperty("borderType","RAISED_BEVEL");
    // Resetting the value to 0.0 puts the slider back at mid-range; its bound variable v0 and its
    // action are not touched here.
    getElement("vSlider")
      .setProperty("value","0.0")
      .setProperty("minimum","-5.0")
      .setProperty("maximum","5.0")
      .setProperty("format",_simulation.translateString("View.vSlider.format","\"0.00\""))
      .setProperty("orientation","VERTICAL")
      .setProperty("ticks","21")
      .setProperty("ticksFormat",_simulation.translateString("View.vSlider.ticksFormat","\"0.0\""))
      .setProperty("closest","true")
      .setProperty("enabled","true");
    getElement("vLabel")
      .setProperty("text",_simulation.translateString("View.vLabel.text","\"Starting Velocity\""))
      .setProperty("tooltip",_simulation.translateString("View.vLabel.tooltip","\"Change starting velocity\""));
    // Set hidden again on reset, even if it was shown at run time.
    getElement("debug")
      .setProperty("title",_simulation.translateString("View.debug.title","\"debug\""))
      .setProperty("visible","false");
    getElement("uField")
      .setProperty("format",_simulation.translateString("View.uField.format","\"U = 0.00\""))
      .setProperty("size",_simulation.translateString("View.uField.size","\"140,20\""));
    // Looked up by the exact name kFIeld given in createControl; another spelling would not find
    // the element.
    getElement("kFIeld")
      .setProperty("format",_simulation.translateString("View.kFIeld.format","\"K = 0.00\""));
    getElement("eField")
      .setProperty("format",_simulation.translateString("View.eField.format","\"E = 0.00\""));
    // The three graph dialogs are made visible again on reset.
    getElement("BarGraph")
      .setProperty("title",_simulation.translateString("View.BarGraph.title","\"Energy Histogram\""))
      .setProperty("visible","true")
      .setProperty("tooltip",_simulation.translateString("View.BarGraph.tooltip","\"Energy Histogram\""));
    getElement("drawingPanel22")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("minimumX","0.0")
      .setProperty("maximumX","3.0")
      .setProperty("minimumY","-5")
      .setProperty("maximumY","66")
      .setProperty("square","false")
      .setProperty("tooltip",_simulation.translateString("View.drawingPanel22.tooltip","\"Energy Histogram\""));
    // The y property of the three bars is not reset, since it comes from model methods, and sizeY
    // stays bound to K, U and E.
    getElement("kBar2")
      .setProperty("x","1.5")
      .setProperty("sizeX","1")
      .setProperty("visible","true")
      .setProperty("style","RECTANGLE")
      .setProperty("lineColor","RED")
      .setProperty("fillColor","RED")
      .setProperty("drawingLines","true")
      .setProperty("drawingFill","true");
    getElement("uBar2")
      .setProperty("x","0.5")
      .setProperty("sizeX","1")
      .setProperty("style","RECTANGLE");
    getElement("eBar2")
      .setProperty("x","2.5")
      .setProperty("sizeX","1")
      .setProperty("visible","true")
      .setProperty("style","RECTANGLE")
      .setProperty("lineColor","YELLOW")
      .setProperty("fillColor","YELLOW")
      .setProperty("drawingLines","true")
      .setProperty("drawingFill","true");
    getElement("uLabel2")
      .setProperty("x","0.5")
      .setProperty("y","-2")
      .setProperty("sizeY","2")
      .setProperty("text",_simulation.translateString("View.uLabel2.text","\"GPE\""))
      .setProperty("lineColor","BLUE")
      .setProperty("fillColor","BLUE");
    getElement("kLabel2")
      .setProperty("x","1.5")
      .setProperty("y","-2")
      .setProperty("sizeY","2")
      .setProperty("text",_simulation.translateString("View.kLabel2.text","\"KE\""))
      .setProperty("lineColor","RED")
      .setProperty("fillColor","RED");
    getElement("eLabel2")
      .setProperty("x","2.5")
      .setProperty("y","-2")
      .setProperty("sizeY","2")
      .setProperty("text",_simulation.translateString("View.eLabel2.text","\"Total\""))
      .setProperty("lineColor","YELLOW")
      .setProperty("fillColor","YELLOW");
    getElement("EnergyVsHeight")
      .setProperty("title",_simulation.translateString("View.EnergyVsHeight.title","\"Energy vs. Height Graph\""))
      .setProperty("visible","true")
      .setProperty("tooltip",_simulation.translateString("View.EnergyVsHeight.tooltip","\"Energy vs. Height Graph\""));
    getElement("plottingPanel")
      .setProperty("autoscaleX","true")
      .setProperty("autoscaleY","true")
      .setProperty("minimumX","0")
      .setProperty("minimumY","0")
      .setProperty("square","false")
      .setProperty("xMarginPercentage","10")
      .setProperty("yMarginPercentage","10")
      .setProperty("title",_simulation.translateString("View.plottingPanel.title","\"Energy versus Height\""))
      .setProperty("showAxes","true")
      .setProperty("axesType","CARTESIAN1")
      .setProperty("titleX",_simulation.translateString("View.plottingPanel.titleX","\"Height (m)\""))
      .setProperty("majorTicksX","false")
      .setProperty("titleY",_simulation.translateString("View.plottingPanel.titleY","\"Energy (J)\""))
      .setProperty("tooltip",_simulation.translateString("View.plottingPanel.tooltip","\"Energy vs. Height Graph\""));
    // Traces get back only their style; x and y stay bound to h and to K, U and E.
    getElement("kTrace")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("enabled","false")
      .setProperty("color","RED");
    getElement("uTrace")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("enabled","false")
      .setProperty("color","BLUE");
    getElement("eTrace")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("enabled","false")
      .setProperty("color","YELLOW");
    getElement("EnergyGraph2")
      .setProperty("title",_simulation.translateString("View.EnergyGraph2.title","\"Energy vs. Time Graph\""))
      .setProperty("visible","true")
      .setProperty("tooltip",_simulation.translateString("View.EnergyGraph2.tooltip","\"Energy vs. Time Graph\""));
    // Repeats the construction properties of plottingPanel2, apart from its parent and position.
    getElement("plottingPanel2")
      .setProperty("autoscaleX","true")
      .setProperty("autoscaleY","true")
      .setProperty("minimumX","0")
      .setProperty("minimumY","0")
      .setProperty("square","false")
      .setProperty("xMarginPercentage","10")
      .setProperty("yMarginPercentage","10")
      .setProperty("title",_simulation.translateString("View.plottingPanel2.title","\"Energy versus Time\""))
      .setProperty("showAxes","true")
      .setProperty("axesType","CARTESIAN1")
      .setProperty("titleX",_simulation.translateString("View.plottingPanel2.titleX","\"Time (s)\""))
      .setProperty("majorTicksX","false")
      .setProperty("titleY",_simulation.translateString("View.plottingPanel2.titleY","\"Energy (J)\""))
      .setProperty("tooltip",_simulation.translateString("View.plottingPanel2.tooltip","\"Energy vs TIme Graph\""));
    getElement("kTrace2")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("enabled","false")
      .setProperty("color","RED");
    getElement("uTrace2")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("enabled","false")
      .setProperty("color","BLUE");
    getElement("eTrace2")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("enabled","false")
      .setProperty("color","YELLOW");
    // The library's reset runs last, after all view-specific properties have been restored.
    super.reset();
  } 
}
