/*
 * Builds and runs the Swing view of a falling-ball energy model: a main frame showing the ball
 * above a floor with run, step and reset buttons, a bar chart of the three energies, plots of
 * energy against height and against time, and a hidden dialog of number fields. The constructor
 * resets the model, builds the elements on the event dispatch thread, then registers one listener
 * per model variable. From then on, propagateValues copies the model's fields and the simulation's
 * run state into view variables, and read(String) copies a named view variable back into the
 * matching model field. Elements reach the model through the "_model" and "_simulation" targets
 * named in their action strings, and reset restores each element's fixed properties.
 */
package users.mine.EnergyOfFall_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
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
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing.basic.ElementShape;
import org.opensourcephysics.drawing.basic.ElementText;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing.drawing2d.PlottingPanel2D;

/**
 * This class is the view of EnergyOfFall, a simulation
 */
class EnergyOfFallView extends EjsControl implements View {
  /**
   * Kept so the view can query the run state in propagateValues and translate the strings used in
   * createControl and reset.
   */
  private EnergyOfFallSimulation _simulation = null;
  /**
   * The model whose public fields m, h, g, v, t, x, K, U and E are the two-way link between view
   * and simulation; it is the simulation's model cast to EnergyOfFall, so a simulation with any
   * other model type fails at construction.
   */
  private EnergyOfFall _model = null;

  /**
   * Public handles to the underlying Swing and drawing objects, filled in by createControl from
   * each element's getObject(); they stay null until createControl has run.
   */
  public Component MainFrame;
  public DrawingPanel2D drawingPanel;
  public ElementShape ball;
  public ElementShape floor;
  public JPanel buttonsPanel;
  public JButton playPauseButton;
  public JButton stepButton;
  public JButton resetButton;
  /**
   * The three energy dialogs and the hidden debug dialog are separate windows, each holding one
   * panel or a column of fields.
   */
  public JDialog BarGraph;
  public DrawingPanel2D drawingPanel22;
  public ElementShape kBar2;
  public ElementShape uBar2;
  public ElementShape eBar2;
  public ElementText uLabel2;
  public ElementText kLabel2;
  public ElementText eLabel2;
  public JDialog EnergyVsHeight;
  public PlottingPanel2D plottingPanel;
  public InteractiveTrace kTrace;
  public InteractiveTrace uTrace;
  public InteractiveTrace eTrace;
  public JDialog EnergyVsTime;
  public PlottingPanel2D plottingPanel2;
  public InteractiveTrace kTrace2;
  public InteractiveTrace uTrace2;
  public InteractiveTrace eTrace2;
  public JDialog debug;
  public JTextField uField;
  /**
   * The odd capitalisation matters: the same text is the element name used with getElement in
   * reset, so renaming one without the other breaks the lookup.
   */
  public JTextField kFIeld;
  public JTextField eField;

  /**
   * Constructor
   */
  public EnergyOfFallView(EnergyOfFallSimulation simulation, String _interface, Frame _frame) {
    // The superclass is handed the simulation, interface string and frame before any element
    // exists; every call below depends on the state it sets up.
    super(simulation, _interface, _frame);
    _simulation = simulation;
    _model = (EnergyOfFall) simulation.getModel();
    // These target names are what action and message strings such as
    // "_model._method_for_stepButton_action()" resolve against, so they must be registered before
    // createControl adds elements that use them.
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);
    // The model is reset before the view reads it, so the first update shows initial values rather
    // than whatever the fields held.
    _model.reset(); // Resets the model to initial values
    initialize();
    // Updates are kept from driving the simulation while the view is half built; the flag is
    // switched back on only after the second update.
    setUpdateSimulation(false); // Avoids updating the simulation
    try {
      // The codebase comes from the jnlp.codebase system property; when it is absent or not a
      // valid URL the constructor throws inside the try, the exception is dropped and construction
      // continues without a user codebase.
      setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    } catch (Exception exc) {
    }
    // This first update runs before any element exists, so it only sets the view variables from
    // the freshly reset model.
    update();
    // Swing components must be created on the event dispatch thread, so createControl runs
    // directly when already there and otherwise through invokeAndWait, which blocks until it
    // finishes so the lines after it see every element.
    if(SwingUtilities.isEventDispatchThread()) createControl();
    else { try {
      SwingUtilities.invokeAndWait(new Runnable() {
        public void run() {
          createControl();
        }
      }); }
      catch(InvocationTargetException exc) {}
      catch(InterruptedException exc) {} }
    // Menu entries are added only after createControl, because they refer to elements that must
    // already exist.
    addElementsMenuEntries();
    // The second update pushes current values into the now-built elements so the ball, bars and
    // fields start in step with the model.
    update();
    setUpdateSimulation(true); // Activates updates the simulation
    // Each model variable gets a listener whose action applies that one variable by name;
    // read(String) is where a named variable's view value is written into the model. The names
    // must match those used in setValue and in the element bindings.
    addListener("m", "apply(\"m\")");
    addListener("h", "apply(\"h\")");
    addListener("g", "apply(\"g\")");
    addListener("v", "apply(\"v\")");
    addListener("t", "apply(\"t\")");
    addListener("x", "apply(\"x\")");
    addListener("K", "apply(\"K\")");
    addListener("U", "apply(\"U\")");
    addListener("E", "apply(\"E\")");
  }

  /**
   * Used to listen to changes to the values of some variables
   */
  public void read() {
  }

  /**
   * Used to listen to changes to the value of a variable
   */
  public void read(String _variable) {
    // Each test is separate and compares the literal first, so a null or unknown name matches
    // nothing and leaves the model unchanged, while a known name updates exactly one field from
    // its current view value.
    if("m".equals(_variable)) {
      _model.m = getDouble("m");
    }
    if("h".equals(_variable)) {
      _model.h = getDouble("h");
    }
    if("g".equals(_variable)) {
      _model.g = getDouble("g");
    }
    if("v".equals(_variable)) {
      _model.v = getDouble("v");
    }
    if("t".equals(_variable)) {
      _model.t = getDouble("t");
    }
    if("x".equals(_variable)) {
      _model.x = getDouble("x");
    }
    if("K".equals(_variable)) {
      _model.K = getDouble("K");
    }
    if("U".equals(_variable)) {
      _model.U = getDouble("U");
    }
    if("E".equals(_variable)) {
      _model.E = getDouble("E");
    }
  }

  /**
   * Used to send values to the view variables
   */
  @Override
  public void propagateValues() {
    // Both run-state flags are refreshed on every propagation; the play/pause button is bound to
    // "_isPaused", so its icon follows the simulation without any listener of its own.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    // Every field the element bindings refer to is copied here; a binding to a name missing from
    // this list would never see model changes.
    setValue("m", _model.m);
    setValue("h", _model.h);
    setValue("g", _model.g);
    setValue("v", _model.v);
    setValue("t", _model.t);
    setValue("x", _model.x);
    setValue("K", _model.K);
    setValue("U", _model.U);
    setValue("E", _model.E);
  }

  /**
   * Creates the visualization Control structure
   */
  private void createControl() {
    // An invisible 100 by 100 frame with a green background is added first under this name; it has
    // no children.
    addElement(new ControlFrame(), "_TOP_SECRET_").setProperty("waitForReset", "true").setProperty("visible", "false").setProperty("background", "green").setProperty("size", "100,100");
    // Closing this frame exits the program and runs the model's _onExit. Its border layout places
    // drawingPanel in the center and buttonsPanel in the south, and title and size go through
    // translateString, which is given the English defaults.
    this.MainFrame = (Component) addElement(new ControlFrame(), "MainFrame").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("exit", "true").setProperty("onExit", "_model._onExit()").setProperty("waitForReset", "true").setProperty("title", this._simulation.translateString("View.MainFrame.title", "\"Energy of a Falling Ball\"")).setProperty("layout", "border").setProperty("visible", "true").setProperty("location", "4,23").setProperty("size", this._simulation.translateString("View.MainFrame.size", "\"339,519\"")).getObject();
    // The world window is fixed at x from -1 to 1 and y from -0.5 to 2.5 with autoscaling off, so
    // a ball height above 2.5 leaves the visible area; "square" keeps one unit the same length on
    // both axes. The four corner messages are filled by model methods, given between percent
    // signs.
    this.drawingPanel = (DrawingPanel2D) addElement(new ControlDrawingPanel(), "drawingPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "MainFrame").setProperty("autoscaleX", "false").setProperty("autoscaleY", "false").setProperty("minimumX", "-1.0").setProperty("maximumX", "1.0").setProperty("minimumY", "-0.5").setProperty("maximumY", "2.5").setProperty("square", "true").setProperty("showCoordinates", "false").setProperty("TLmessage", "%_model._method_for_drawingPanel_TLmessage()%").setProperty("TRmessage", "%_model._method_for_drawingPanel_TRmessage()%").setProperty("BLmessage", "%_model._method_for_drawingPanel_BLmessage()%").setProperty("BRmessage", "%_model._method_for_drawingPanel_BRmessage()%").getObject();
    // The ball's position is bound to view variables x and h, so moving it from the model only
    // needs those fields to change. Dragging is enabled and runs the model's drag method, which is
    // how a user can set the starting point.
    this.ball = (ElementShape) addElement(new ControlShape2D(), "ball").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "drawingPanel").setProperty("x", "x").setProperty("y", "h").setProperty("enabledPosition", "true").setProperty("dragAction", "_model._method_for_ball_dragAction()").getObject();
    // Fixed scenery: a gray rectangle 2 wide, matching the panel's x range of -1 to 1, placed just
    // below y = 0 and not draggable.
    this.floor = (ElementShape) addElement(new ControlShape2D(), "floor").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "drawingPanel").setProperty("x", "0").setProperty("y", "-0.18").setProperty("sizeX", "2").setProperty("sizeY", "0.2").setProperty("enabledPosition", "false").setProperty("style", "RECTANGLE").setProperty("fillColor", "GRAY").getObject();
    // Flow layout centered with no gaps keeps the three buttons side by side at the bottom of the
    // main frame.
    this.buttonsPanel = (JPanel) addElement(new ControlPanel(), "buttonsPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "south").setProperty("parent", "MainFrame").setProperty("layout", "FLOW:center,0,0").setProperty("borderType", "LOWERED_ETCHED").getObject();
    // The button's two states are tied to "_isPaused": one state shows the play image and calls
    // actionOn, the other shows the pause image and calls actionOff. Image paths go through
    // translateString as well, so a translation may swap the icons.
    this.playPauseButton = (JButton) addElement(new ControlTwoStateButton(), "playPauseButton").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "buttonsPanel").setProperty("variable", "_isPaused").setProperty("tooltip", this._simulation.translateString("View.playPauseButton.tooltip", "\"Run/Pause\"")).setProperty("imageOn", this._simulation.translateString("View.playPauseButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("actionOn", "_model._method_for_playPauseButton_actionOn()").setProperty("imageOff", this._simulation.translateString("View.playPauseButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("actionOff", "_model._method_for_playPauseButton_actionOff()").getObject();
    // One press runs the model's step method once; the image is a resource path inside the
    // library.
    this.stepButton = (JButton) addElement(new ControlButton(), "stepButton").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "buttonsPanel").setProperty("image", this._simulation.translateString("View.stepButton.image", "/org/opensourcephysics/resources/controls/images/step.gif")).setProperty("action", "_model._method_for_stepButton_action()").setProperty("tooltip", this._simulation.translateString("View.stepButton.tooltip", "\"Step\"")).getObject();
    this.resetButton = (JButton) addElement(new ControlButton(), "resetButton").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "buttonsPanel").setProperty("image", this._simulation.translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("action", "_model._method_for_resetButton_action()").setProperty("tooltip", this._simulation.translateString("View.resetButton.tooltip", "\"Reset\"")).getObject();
    this.BarGraph = (JDialog) addElement(new ControlDialog(), "BarGraph").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("waitForReset", "true").setProperty("title", this._simulation.translateString("View.BarGraph.title", "\"Energy Histogram\"")).setProperty("layout", "border").setProperty("visible", "true").setProperty("location", "341,22").setProperty("size", this._simulation.translateString("View.BarGraph.size", "\"300,300\"")).setProperty("tooltip", this._simulation.translateString("View.BarGraph.tooltip", "\"Energy Histogram\"")).getObject();
    // The x range 0 to 3 holds three bars 1 unit wide centered at 0.5, 1.5 and 2.5, one per
    // energy. The y range -5 to 42 leaves room under zero for the labels drawn at y = -2; with
    // autoscale off, an energy taller than the top of the range runs past the edge.
    this.drawingPanel22 = (DrawingPanel2D) addElement(new ControlDrawingPanel(), "drawingPanel22").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "BarGraph").setProperty("autoscaleX", "false").setProperty("autoscaleY", "false").setProperty("minimumX", "0.0").setProperty("maximumX", "3.0").setProperty("minimumY", "-5").setProperty("maximumY", "42").setProperty("square", "false").getObject();
    // The bar's height is bound to K and its vertical position comes from a model method, so both
    // move as the kinetic energy changes; the other two bars follow the same pattern with U and E.
    this.kBar2 = (ElementShape) addElement(new ControlShape2D(), "kBar2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "drawingPanel22").setProperty("x", "1.5").setProperty("y", "%_model._method_for_kBar2_y()%").setProperty("sizeX", "1").setProperty("sizeY", "K").setProperty("visible", "true").setProperty("style", "RECTANGLE").setProperty("lineColor", "RED").setProperty("fillColor", "RED").setProperty("drawingLines", "true").setProperty("drawingFill", "true").getObject();
    // Unlike the other two bars, no line or fill color is set here, so this one keeps the
    // element's default colors while its label is blue.
    this.uBar2 = (ElementShape) addElement(new ControlShape2D(), "uBar2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "drawingPanel22").setProperty("x", "0.5").setProperty("y", "%_model._method_for_uBar2_y()%").setProperty("sizeX", "1").setProperty("sizeY", "U").setProperty("style", "RECTANGLE").getObject();
    this.eBar2 = (ElementShape) addElement(new ControlShape2D(), "eBar2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "drawingPanel22").setProperty("x", "2.5").setProperty("y", "%_model._method_for_eBar2_y()%").setProperty("sizeX", "1").setProperty("sizeY", "E").setProperty("visible", "true").setProperty("style", "RECTANGLE").setProperty("lineColor", "YELLOW").setProperty("fillColor", "YELLOW").setProperty("drawingLines", "true").setProperty("drawingFill", "true").getObject();
    // The three labels sit at the same x positions as their bars and share one height, so moving a
    // bar means moving its label too.
    this.uLabel2 = (ElementText) addElement(new ControlText2D(), "uLabel2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "drawingPanel22").setProperty("x", "0.5").setProperty("y", "-2").setProperty("sizeY", "2").setProperty("text", this._simulation.translateString("View.uLabel2.text", "\"GPE\"")).setProperty("lineColor", "BLUE").setProperty("fillColor", "BLUE").getObject();
    this.kLabel2 = (ElementText) addElement(new ControlText2D(), "kLabel2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "drawingPanel22").setProperty("x", "1.5").setProperty("y", "-2").setProperty("sizeY", "2").setProperty("text", this._simulation.translateString("View.kLabel2.text", "\"KE\"")).setProperty("lineColor", "RED").setProperty("fillColor", "RED").getObject();
    this.eLabel2 = (ElementText) addElement(new ControlText2D(), "eLabel2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "drawingPanel22").setProperty("x", "2.5").setProperty("y", "-2").setProperty("sizeY", "2").setProperty("text", this._simulation.translateString("View.eLabel2.text", "\"Total\"")).setProperty("lineColor", "YELLOW").setProperty("fillColor", "YELLOW").getObject();
    // The windows are laid out left to right: the main frame starts at x 4 and is 339 wide, so it
    // ends at 343, the bar graph starts at 341, this dialog at 640 and the time plot at 943.
    this.EnergyVsHeight = (JDialog) addElement(new ControlDialog(), "EnergyVsHeight").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("waitForReset", "true").setProperty("title", this._simulation.translateString("View.EnergyVsHeight.title", "\"Energy versus Height\"")).setProperty("layout", "border").setProperty("visible", "true").setProperty("location", "640,21").setProperty("size", this._simulation.translateString("View.EnergyVsHeight.size", "\"300,300\"")).setProperty("tooltip", this._simulation.translateString("View.EnergyVsHeight.tooltip", "\"Energy vs. Height Graph\"")).getObject();
    // Both axes autoscale from a minimum of 0 with a 10 percent margin, so the plot grows to fit
    // the data. The axis titles give the units as meters and joules.
    this.plottingPanel = (PlottingPanel2D) addElement(new ControlPlottingPanel(), "plottingPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "EnergyVsHeight").setProperty("autoscaleX", "true").setProperty("autoscaleY", "true").setProperty("minimumX", "0").setProperty("minimumY", "0").setProperty("square", "false").setProperty("xMarginPercentage", "10").setProperty("yMarginPercentage", "10").setProperty("title", this._simulation.translateString("View.plottingPanel.title", "\"Energy versus Height\"")).setProperty("showAxes", "true").setProperty("axesType", "CARTESIAN1").setProperty("titleX", this._simulation.translateString("View.plottingPanel.titleX", "\"Height (m)\"")).setProperty("majorTicksX", "false").setProperty("titleY", this._simulation.translateString("View.plottingPanel.titleY", "\"Energy (J)\"")).getObject();
    // Each trace adds the point (h, K) as the variables change; "norepeat" skips a point equal to
    // the previous one so a paused simulation does not pile up duplicates, "connected" joins
    // points with lines, and "enabled" false keeps the trace from reacting to the mouse. Colors
    // match the bars: red kinetic, blue potential, yellow total.
    this.kTrace = (InteractiveTrace) addElement(new ControlTrace(), "kTrace").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "plottingPanel").setProperty("x", "h").setProperty("y", "K").setProperty("norepeat", "true").setProperty("connected", "true").setProperty("enabled", "false").setProperty("color", "RED").getObject();
    this.uTrace = (InteractiveTrace) addElement(new ControlTrace(), "uTrace").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "plottingPanel").setProperty("x", "h").setProperty("y", "U").setProperty("norepeat", "true").setProperty("connected", "true").setProperty("enabled", "false").setProperty("color", "BLUE").getObject();
    this.eTrace = (InteractiveTrace) addElement(new ControlTrace(), "eTrace").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "plottingPanel").setProperty("x", "h").setProperty("y", "E").setProperty("norepeat", "true").setProperty("connected", "true").setProperty("enabled", "false").setProperty("color", "YELLOW").getObject();
    this.EnergyVsTime = (JDialog) addElement(new ControlDialog(), "EnergyVsTime").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("waitForReset", "true").setProperty("title", this._simulation.translateString("View.EnergyVsTime.title", "\"Energy Versus Time\"")).setProperty("layout", "border").setProperty("visible", "true").setProperty("location", "943,24").setProperty("size", this._simulation.translateString("View.EnergyVsTime.size", "\"300,300\"")).setProperty("tooltip", this._simulation.translateString("View.EnergyVsTime.tooltip", "\"Energy vs. Time Graph\"")).getObject();
    // Same setup as the height plot, with time as the horizontal axis.
    this.plottingPanel2 = (PlottingPanel2D) addElement(new ControlPlottingPanel(), "plottingPanel2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "EnergyVsTime").setProperty("autoscaleX", "true").setProperty("autoscaleY", "true").setProperty("minimumX", "0").setProperty("minimumY", "0").setProperty("square", "false").setProperty("xMarginPercentage", "10").setProperty("yMarginPercentage", "10").setProperty("title", this._simulation.translateString("View.plottingPanel2.title", "\"Energy versus Time\"")).setProperty("showAxes", "true").setProperty("axesType", "CARTESIAN1").setProperty("titleX", this._simulation.translateString("View.plottingPanel2.titleX", "\"Time (s)\"")).setProperty("majorTicksX", "false").setProperty("titleY", this._simulation.translateString("View.plottingPanel2.titleY", "\"Energy (J)\"")).getObject();
    // These traces use t instead of h as x, so each energy is drawn against time in the same three
    // colors.
    this.kTrace2 = (InteractiveTrace) addElement(new ControlTrace(), "kTrace2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "plottingPanel2").setProperty("x", "t").setProperty("y", "K").setProperty("norepeat", "true").setProperty("connected", "true").setProperty("enabled", "false").setProperty("color", "RED").getObject();
    this.uTrace2 = (InteractiveTrace) addElement(new ControlTrace(), "uTrace2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "plottingPanel2").setProperty("x", "t").setProperty("y", "U").setProperty("norepeat", "true").setProperty("connected", "true").setProperty("enabled", "false").setProperty("color", "BLUE").getObject();
    this.eTrace2 = (InteractiveTrace) addElement(new ControlTrace(), "eTrace2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "plottingPanel2").setProperty("x", "t").setProperty("y", "E").setProperty("norepeat", "true").setProperty("connected", "true").setProperty("enabled", "false").setProperty("color", "YELLOW").getObject();
    // Starts hidden. The grid layout has five rows in one column, and the three fields below fill
    // the first three rows in the order they are added.
    this.debug = (JDialog) addElement(new ControlDialog(), "debug").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("waitForReset", "true").setProperty("title", this._simulation.translateString("View.debug.title", "\"debug\"")).setProperty("layout", "GRID:5,1,0,0").setProperty("visible", "false").setProperty("location", "343,322").setProperty("size", this._simulation.translateString("View.debug.size", "\"300,300\"")).getObject();
    // The field is bound to view variable U, so it shows the current value in the given format; an
    // edited value goes back through that variable and its "U" listener into the model.
    this.uField = (JTextField) addElement(new ControlParsedNumberField(), "uField").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "debug").setProperty("variable", "U").setProperty("format", this._simulation.translateString("View.uField.format", "\"U = 0.00\"")).setProperty("size", this._simulation.translateString("View.uField.size", "\"140,20\"")).getObject();
    // Bound to K; the name is used as written.
    this.kFIeld = (JTextField) addElement(new ControlParsedNumberField(), "kFIeld").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "north").setProperty("parent", "debug").setProperty("variable", "K").setProperty("format", this._simulation.translateString("View.kFIeld.format", "\"K = 0.00\"")).getObject();
    // Bound to E, with no size of its own, so the grid sets its size.
    this.eField = (JTextField) addElement(new ControlParsedNumberField(), "eField").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "debug").setProperty("variable", "E").setProperty("format", this._simulation.translateString("View.eField.format", "\"E = 0.00\"")).getObject();
  }

  /**
   * Resets the visualization variables to their initial values
   */
  @Override
  public void reset() {
    // Only fixed, literal properties are re-applied here; variable bindings, positions bound to
    // model fields and action strings are left alone, since they keep their links between resets.
    // This sets the main frame visible again even if a user closed it.
    getElement("MainFrame").setProperty("title", this._simulation.translateString("View.MainFrame.title", "\"Energy of a Falling Ball\"")).setProperty("visible", "true");
    // These must stay identical to the values in createControl, or a reset will change the scene
    // instead of restoring it.
    getElement("drawingPanel").setProperty("autoscaleX", "false").setProperty("autoscaleY", "false").setProperty("minimumX", "-1.0").setProperty("maximumX", "1.0").setProperty("minimumY", "-0.5").setProperty("maximumY", "2.5").setProperty("square", "true").setProperty("showCoordinates", "false");
    getElement("ball").setProperty("enabledPosition", "true");
    getElement("floor").setProperty("x", "0").setProperty("y", "-0.18").setProperty("sizeX", "2").setProperty("sizeY", "0.2").setProperty("enabledPosition", "false").setProperty("style", "RECTANGLE").setProperty("fillColor", "GRAY");
    getElement("buttonsPanel").setProperty("borderType", "LOWERED_ETCHED");
    getElement("playPauseButton").setProperty("tooltip", this._simulation.translateString("View.playPauseButton.tooltip", "\"Run/Pause\"")).setProperty("imageOn", this._simulation.translateString("View.playPauseButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("imageOff", this._simulation.translateString("View.playPauseButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"));
    getElement("stepButton").setProperty("image", this._simulation.translateString("View.stepButton.image", "/org/opensourcephysics/resources/controls/images/step.gif")).setProperty("tooltip", this._simulation.translateString("View.stepButton.tooltip", "\"Step\""));
    getElement("resetButton").setProperty("image", this._simulation.translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("tooltip", this._simulation.translateString("View.resetButton.tooltip", "\"Reset\""));
    // The three energy dialogs are made visible again on every reset, so a closed dialog comes
    // back.
    getElement("BarGraph").setProperty("title", this._simulation.translateString("View.BarGraph.title", "\"Energy Histogram\"")).setProperty("visible", "true").setProperty("tooltip", this._simulation.translateString("View.BarGraph.tooltip", "\"Energy Histogram\""));
    getElement("drawingPanel22").setProperty("autoscaleX", "false").setProperty("autoscaleY", "false").setProperty("minimumX", "0.0").setProperty("maximumX", "3.0").setProperty("minimumY", "-5").setProperty("maximumY", "42").setProperty("square", "false");
    // Bar heights and vertical positions are bound to model values and so are not reset here; only
    // their x position, width and colors are.
    getElement("kBar2").setProperty("x", "1.5").setProperty("sizeX", "1").setProperty("visible", "true").setProperty("style", "RECTANGLE").setProperty("lineColor", "RED").setProperty("fillColor", "RED").setProperty("drawingLines", "true").setProperty("drawingFill", "true");
    getElement("uBar2").setProperty("x", "0.5").setProperty("sizeX", "1").setProperty("style", "RECTANGLE");
    getElement("eBar2").setProperty("x", "2.5").setProperty("sizeX", "1").setProperty("visible", "true").setProperty("style", "RECTANGLE").setProperty("lineColor", "YELLOW").setProperty("fillColor", "YELLOW").setProperty("drawingLines", "true").setProperty("drawingFill", "true");
    getElement("uLabel2").setProperty("x", "0.5").setProperty("y", "-2").setProperty("sizeY", "2").setProperty("text", this._simulation.translateString("View.uLabel2.text", "\"GPE\"")).setProperty("lineColor", "BLUE").setProperty("fillColor", "BLUE");
    getElement("kLabel2").setProperty("x", "1.5").setProperty("y", "-2").setProperty("sizeY", "2").setProperty("text", this._simulation.translateString("View.kLabel2.text", "\"KE\"")).setProperty("lineColor", "RED").setProperty("fillColor", "RED");
    getElement("eLabel2").setProperty("x", "2.5").setProperty("y", "-2").setProperty("sizeY", "2").setProperty("text", this._simulation.translateString("View.eLabel2.text", "\"Total\"")).setProperty("lineColor", "YELLOW").setProperty("fillColor", "YELLOW");
    getElement("EnergyVsHeight").setProperty("title", this._simulation.translateString("View.EnergyVsHeight.title", "\"Energy versus Height\"")).setProperty("visible", "true").setProperty("tooltip", this._simulation.translateString("View.EnergyVsHeight.tooltip", "\"Energy vs. Height Graph\""));
    getElement("plottingPanel").setProperty("autoscaleX", "true").setProperty("autoscaleY", "true").setProperty("minimumX", "0").setProperty("minimumY", "0").setProperty("square", "false").setProperty("xMarginPercentage", "10").setProperty("yMarginPercentage", "10").setProperty("title", this._simulation.translateString("View.plottingPanel.title", "\"Energy versus Height\"")).setProperty("showAxes", "true").setProperty("axesType", "CARTESIAN1").setProperty("titleX", this._simulation.translateString("View.plottingPanel.titleX", "\"Height (m)\"")).setProperty("majorTicksX", "false").setProperty("titleY", this._simulation.translateString("View.plottingPanel.titleY", "\"Energy (J)\""));
    // Trace settings are restored but their x and y bindings are not; clearing the plotted points
    // is left to the library.
    getElement("kTrace").setProperty("norepeat", "true").setProperty("connected", "true").setProperty("enabled", "false").setProperty("color", "RED");
    getElement("uTrace").setProperty("norepeat", "true").setProperty("connected", "true").setProperty("enabled", "false").setProperty("color", "BLUE");
    getElement("eTrace").setProperty("norepeat", "true").setProperty("connected", "true").setProperty("enabled", "false").setProperty("color", "YELLOW");
    getElement("EnergyVsTime").setProperty("title", this._simulation.translateString("View.EnergyVsTime.title", "\"Energy Versus Time\"")).setProperty("visible", "true").setProperty("tooltip", this._simulation.translateString("View.EnergyVsTime.tooltip", "\"Energy vs. Time Graph\""));
    getElement("plottingPanel2").setProperty("autoscaleX", "true").setProperty("autoscaleY", "true").setProperty("minimumX", "0").setProperty("minimumY", "0").setProperty("square", "false").setProperty("xMarginPercentage", "10").setProperty("yMarginPercentage", "10").setProperty("title", this._simulation.translateString("View.plottingPanel2.title", "\"Energy versus Time\"")).setProperty("showAxes", "true").setProperty("axesType", "CARTESIAN1").setProperty("titleX", this._simulation.translateString("View.plottingPanel2.titleX", "\"Time (s)\"")).setProperty("majorTicksX", "false").setProperty("titleY", this._simulation.translateString("View.plottingPanel2.titleY", "\"Energy (J)\""));
    getElement("kTrace2").setProperty("norepeat", "true").setProperty("connected", "true").setProperty("enabled", "false").setProperty("color", "RED");
    getElement("uTrace2").setProperty("norepeat", "true").setProperty("connected", "true").setProperty("enabled", "false").setProperty("color", "BLUE");
    getElement("eTrace2").setProperty("norepeat", "true").setProperty("connected", "true").setProperty("enabled", "false").setProperty("color", "YELLOW");
    // Reset hides the debug dialog again even if it had been opened.
    getElement("debug").setProperty("title", this._simulation.translateString("View.debug.title", "\"debug\"")).setProperty("visible", "false");
    // Fixed formats and the size of uField are re-applied.
    getElement("uField").setProperty("format", this._simulation.translateString("View.uField.format", "\"U = 0.00\"")).setProperty("size", this._simulation.translateString("View.uField.size", "\"140,20\""));
    getElement("kFIeld").setProperty("format", this._simulation.translateString("View.kFIeld.format", "\"K = 0.00\""));
    getElement("eField").setProperty("format", this._simulation.translateString("View.eField.format", "\"E = 0.00\""));
    // The superclass reset runs last, after every element's properties above have been restored.
    super.reset();
  }

}
