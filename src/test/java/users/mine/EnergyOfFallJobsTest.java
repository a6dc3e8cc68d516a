/*
 * Runs every test once per row of programs(), and JUnit's Parameterized runner hands the row's
 * eight values to the constructor in order. A test builds a model through one of the suppliers and
 * adds it to models, so closeAll can shut that model down and dispose every window after the test.
 * Swing work goes through edt, which blocks until the action has run on the event dispatch thread.
 * started() gives a reset, paused model that only moves when a test steps it, and waitFor polls
 * for conditions that the running loop makes true later. Model variables are read by reflection on
 * public fields, and view elements are looked up by name through the model's view.
 */
package users.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.colos.ejs.library.AbstractModel;
import org.colos.ejs.library.LauncherApplet;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameters;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing.basic.ElementShape;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;

import users.mine.EnergyOfFall_2_pkg.EnergyOfFall_2;
import users.mine.EnergyOfFall_2_pkg.EnergyOfFall_2Applet;
import users.mine.EnergyOfFall_pkg.EnergyOfFall;
import users.mine.EnergyOfFall_pkg.EnergyOfFallApplet;

/** The jobs of both programs, each run through the program's own model, view and simulation. */
@RunWith(Parameterized.class)
public class EnergyOfFallJobsTest {
  /**
   * The time one model step adds to t; assertions compare t with multiples of it, so two steps
   * from reset give 0.06.
   */
  private static final double DT = 0.03;

  /**
   * "{0}" names each run after its row's first value, the program name.
   */
  @Parameters(name = "{0}")
  public static Collection<Object[]> programs() {
    // Each row holds, in the constructor's order: the program name; a supplier passing an empty
    // argument array, as main would; one using the no-argument constructor; the applet supplier;
    // the main window's element name; the window element names; their titles paired by index; and
    // the description page titles in menu order. windows also gives the expected order of the
    // window entries in the popup menu.
    return Arrays.asList(new Object[][] {
      { "EnergyOfFall", (Supplier<AbstractModel>) () -> new EnergyOfFall(new String[0]), (Supplier<AbstractModel>) EnergyOfFall::new,
        (Supplier<LauncherApplet>) EnergyOfFallApplet::new, "MainFrame",
        new String[] { "MainFrame", "BarGraph", "EnergyVsHeight", "EnergyVsTime", "debug" },
        new String[] { "Energy of a Falling Ball", "Energy Histogram", "Energy versus Height", "Energy Versus Time", "debug" },
        new String[] { "Background", "Running the Simulation", "Questions & Activities", "Credits" } },
      { "EnergyOfFall_2", (Supplier<AbstractModel>) () -> new EnergyOfFall_2(new String[0]), (Supplier<AbstractModel>) EnergyOfFall_2::new,
        (Supplier<LauncherApplet>) EnergyOfFall_2Applet::new, "dropFrame",
        new String[] { "dropFrame", "debug", "BarGraph", "EnergyVsHeight", "EnergyGraph2" },
        new String[] { "Energy of a Falling Ball", "debug", "Energy Histogram", "Energy vs. Height Graph", "Energy vs. Time Graph" },
        new String[] { "Background", "The Simulation", "Questions/Activities" } } });
  }

  private final String program;
  private final Supplier<AbstractModel> withArguments, withoutArguments;
  private final Supplier<LauncherApplet> applet;
  private final String mainWindow;
  private final String[] windows, titles, pages;
  /**
   * Every model a test creates is added here so that closeAll runs its _onExit, which pauses its
   * loop.
   */
  private final List<AbstractModel> models = new ArrayList<AbstractModel>();

  public EnergyOfFallJobsTest(String program, Supplier<AbstractModel> withArguments, Supplier<AbstractModel> withoutArguments,
      Supplier<LauncherApplet> applet, String mainWindow, String[] windows, String[] titles, String[] pages) {
    this.program = program;
    this.withArguments = withArguments;
    this.withoutArguments = withoutArguments;
    this.applet = applet;
    this.mainWindow = mainWindow;
    this.windows = windows;
    this.titles = titles;
    this.pages = pages;
  }

  /**
   * On the event dispatch thread, each model's _onExit pauses its loop and frees its memory first.
   * Then every Window of the JVM is disposed, including description pages and frames a test built
   * itself, so no window carries over into the next test.
   */
  @After
  public void closeAll() throws Exception {
    edt(() -> {
      for (AbstractModel model : models) model._onExit();
      for (Window window : Window.getWindows()) window.dispose();
    });
  }

  /**
   * invokeAndWait returns only after the action has finished, so the assertions that follow see
   * its effects; it throws when called on the event dispatch thread itself, so only the test
   * thread calls this.
   */
  private static void edt(Runnable action) throws Exception {
    SwingUtilities.invokeAndWait(action);
  }

  /**
   * The condition is checked before the first sleep, so one that already holds returns at once;
   * otherwise it is polled every 20 ms and the test fails with "timed out" once 10 000 ms have
   * passed.
   */
  private static void waitFor(BooleanSupplier condition) throws Exception {
    for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(20)) {
      assertTrue("timed out", System.currentTimeMillis() < end);
    }
  }

  /** A model as main makes it, then paused at its start as the Reset button leaves it. */
  private AbstractModel started() throws Exception {
    AbstractModel model = withArguments.get();
    models.add(model);
    // _reset can start the timer again when autoplay is on, so _pause runs in the same
    // event-thread task; timer ticks also run on that thread, so no tick can step the model
    // between the two calls.
    edt(() -> {
      model._reset();
      model._pause();
    });
    return model;
  }

  /**
   * A missing or inaccessible field becomes an AssertionError, so the test fails on it instead of
   * erroring.
   */
  private static double value(AbstractModel model, String variable) {
    try {
      return model.getClass().getField(variable).getDouble(model);
    } catch (ReflectiveOperationException exc) {
      throw new AssertionError(exc);
    }
  }

  /**
   * The result is the Swing object or drawable behind the named element; each caller casts it to
   * the type it expects.
   */
  private static Object element(AbstractModel model, String name) {
    return model.getView().getElement(name).getObject();
  }

  /**
   * The play/pause state is read from the icon's description, and tests check whether it ends with
   * play.gif or pause.gif.
   */
  private static String iconOf(AbstractModel model) {
    return ((ImageIcon) ((JButton) element(model, "playPauseButton")).getIcon()).getDescription();
  }

  private static int points(AbstractModel model, String trace) {
    return ((InteractiveTrace) element(model, trace)).getNumberOfPoints();
  }

  @Test
  public void startOpensTheWindowsAndPlays() throws Exception {
    // Both constructors must give a model that is already playing, with the same windows and
    // titles; only the debug window starts hidden.
    for (Supplier<AbstractModel> constructor : Arrays.asList(withArguments, withoutArguments)) {
      AbstractModel model = constructor.get();
      models.add(model);
      assertTrue(model.getSimulation().isPlaying());
      for (int i = 0; i < windows.length; i++) {
        Window window = (Window) element(model, windows[i]);
        // Window elements are expected to be JFrame or JDialog; any other Window type fails here
        // with a ClassCastException.
        assertEquals(titles[i], window instanceof JFrame ? ((JFrame) window).getTitle() : ((JDialog) window).getTitle());
        assertEquals(!windows[i].equals("debug"), window.isVisible());
      }
      assertEquals(339, ((Window) element(model, mainWindow)).getWidth());
      assertEquals(519, ((Window) element(model, mainWindow)).getHeight());
      assertEquals(300, ((Window) element(model, "BarGraph")).getHeight());
      assertFalse(((Window) element(model, "_TOP_SECRET_")).isVisible());
    }
  }

  @Test
  public void theBallFallsInStepsAndRestsOnTheFloor() throws Exception {
    AbstractModel model = started();
    // After one step from rest, h follows constant acceleration with 9.81: from h = 2 and v = 0 it
    // becomes 2 − 0.5·9.81·0.0009 = 1.9955855.
    double h = value(model, "h"), v = value(model, "v");
    edt(model::_step);
    assertEquals(DT, value(model, "t"), 1e-12);
    assertEquals(h + v * DT - 0.5 * 9.81 * DT * DT, value(model, "h"), 1e-12);
    // The model is played and then pauses by itself. The empty event-thread task lets event work
    // queued before it, such as the button's icon change, finish before the checks.
    edt(model::_play);
    waitFor(() -> model.getSimulation().isPaused());
    edt(() -> { });
    assertEquals(0.0, value(model, "h"), 0);
    assertEquals(0.0, value(model, "U"), 0);
    assertEquals(value(model, "E"), value(model, "K"), 0);
    // IEEEremainder gives the distance to the nearest multiple of DT, so it is near zero whether
    // summed steps land slightly above or below; the run ends on a step boundary.
    assertEquals(0, Math.IEEEremainder(value(model, "t"), DT), 1e-9);
    assertTrue("the button shows play again", iconOf(model).endsWith("play.gif"));
  }

  @Test
  public void runPauseFollowsTheRun() throws Exception {
    AbstractModel model = started();
    JButton button = (JButton) element(model, "playPauseButton");
    assertTrue(iconOf(model).endsWith("play.gif"));
    edt(button::doClick);
    assertTrue(model.getSimulation().isPlaying());
    assertTrue(iconOf(model).endsWith("pause.gif"));
    edt(button::doClick);
    assertTrue(model.getSimulation().isPaused());
    assertTrue(iconOf(model).endsWith("play.gif"));
  }

  @Test
  public void stepAdvancesOneStep() throws Exception {
    AbstractModel model = started();
    edt(((JButton) element(model, "stepButton"))::doClick);
    edt(((JButton) element(model, "stepButton"))::doClick);
    assertEquals(2 * DT, value(model, "t"), 1e-12);
    assertTrue(model.getSimulation().isPaused());
    assertEquals(0.5 * value(model, "m") * value(model, "v") * value(model, "v"), value(model, "K"), 1e-9);
  }

  @Test
  public void resetBringsEverythingBackPaused() throws Exception {
    AbstractModel model = started();
    // The nine values must come back exactly (delta 0) after a full run and a click on the reset
    // button, and kTrace2 must hold just its starting point.
    String[] variables = { "m", "h", "g", "v", "t", "x", "K", "U", "E" };
    double[] initial = new double[variables.length];
    for (int i = 0; i < variables.length; i++) initial[i] = value(model, variables[i]);
    edt(model::_play);
    waitFor(() -> model.getSimulation().isPaused());
    edt(((JButton) element(model, "resetButton"))::doClick);
    for (int i = 0; i < variables.length; i++) assertEquals(variables[i], initial[i], value(model, variables[i]), 0);
    assertTrue(model.getSimulation().isPaused());
    assertEquals("only the start is traced", 1, points(model, "kTrace2"));
  }

  @Test
  public void draggingTheBallDropsItFromRest() throws Exception {
    AbstractModel model = started();
    DrawingPanel2D panel = (DrawingPanel2D) element(model, "drawingPanel");
    // xToPix and yToPix depend on the panel's size, so the test waits until the panel is shown
    // with a real height.
    waitFor(() -> panel.isShowing() && panel.getHeight() > 0);
    edt(((JButton) element(model, "stepButton"))::doClick);
    int ballX = (int) Math.round(panel.xToPix(value(model, "x"))), ballY = (int) Math.round(panel.yToPix(value(model, "h")));
    int targetY = (int) Math.round(panel.yToPix(1.0));
    edt(() -> {
      // The press is aimed at the ball's pixel, and the drag goes 30 px sideways to the pixel of
      // height 1.0. The asserts then require x to stay 0 and h to take the world value of that
      // pixel, within 0.01 of 1.0 after pixel rounding. With v and K at 0, E equals U.
      mouse(panel, MouseEvent.MOUSE_PRESSED, ballX, ballY);
      mouse(panel, MouseEvent.MOUSE_DRAGGED, ballX + 30, targetY);
      mouse(panel, MouseEvent.MOUSE_RELEASED, ballX + 30, targetY);
    });
    double h = value(model, "h");
    assertEquals(panel.pixToY(targetY), h, 1e-9);
    assertEquals(1.0, h, 0.01);
    assertEquals(0.0, value(model, "x"), 0);
    assertEquals(0.0, value(model, "v"), 0);
    assertEquals(0.0, value(model, "K"), 0);
    assertEquals(-value(model, "m") * value(model, "g") * h, value(model, "U"), 1e-9);
    assertEquals(value(model, "U"), value(model, "E"), 1e-9);
    assertEquals("the traces start again", 1, points(model, "kTrace"));
    int top = (int) Math.round(panel.yToPix(2.4));
    // A second drag, from height 1.0 up to the pixel of 2.4, must leave h at exactly 2.0, so
    // heights above 2 are held at 2.
    edt(() -> {
      mouse(panel, MouseEvent.MOUSE_PRESSED, (int) Math.round(panel.xToPix(0)), (int) Math.round(panel.yToPix(1.0)));
      mouse(panel, MouseEvent.MOUSE_DRAGGED, (int) Math.round(panel.xToPix(0)), top);
    });
    assertEquals(2.0, value(model, "h"), 0);
  }

  private static void mouse(Component panel, int id, int x, int y) {
    // Presses and drags carry BUTTON1_DOWN_MASK, as with a held button; the release carries none
    // because the button is up by then. dispatchEvent runs the listeners at once in the calling
    // thread, so callers wrap it in edt.
    int modifiers = id == MouseEvent.MOUSE_RELEASED ? 0 : InputEvent.BUTTON1_DOWN_MASK;
    panel.dispatchEvent(new MouseEvent(panel, id, System.currentTimeMillis(), modifiers, x, y, 1, false, MouseEvent.BUTTON1));
  }

  @Test
  public void theBarsStandOnZeroAsTallAsTheEnergies() throws Exception {
    AbstractModel model = started();
    // After 15 steps the ball is partway down, so all three energies are nonzero. The panel is
    // painted into an offscreen image so that each bar's colour can be checked at its centre
    // pixel.
    for (int i = 0; i < 15; i++) edt(model::_step);
    DrawingPanel2D panel = (DrawingPanel2D) element(model, "drawingPanel22");
    BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
    edt(() -> panel.paint(image.createGraphics()));
    String[] bars = { "uBar2", "kBar2", "eBar2" }, energies = { "U", "K", "E" };
    Color[] colours = { Color.BLUE, Color.RED, Color.YELLOW };
    for (int i = 0; i < 3; i++) {
      double energy = value(model, energies[i]);
      Rectangle2D bar = ((ElementShape) element(model, bars[i])).toPixels(panel).getBounds2D();
      // Bar i is centred at world x = 0.5 + i, that is 0.5, 1.5 and 2.5, and runs from y = 0 up to
      // its energy: U in blue, K in red, E in yellow.
      assertEquals(panel.xToPix(0.5 + i), bar.getCenterX(), 1e-6);
      assertEquals(panel.yToPix(0), bar.getMaxY(), 1e-6);
      assertEquals(panel.yToPix(energy), bar.getMinY(), 1e-6);
      assertEquals(bars[i], colours[i].getRGB(), image.getRGB((int) bar.getCenterX(), (int) bar.getCenterY()));
    }
  }

  @Test
  public void theTracesFollowTheFallWithoutRepeats() throws Exception {
    AbstractModel model = started();
    // One step gives each of the six traces exactly one point. Two more steps plus an update
    // without a step must leave kTrace2 at 3, so an update that does not change the state adds no
    // point. After _reset, uTrace is empty.
    edt(model::_step);
    for (String trace : new String[] { "kTrace", "uTrace", "eTrace", "kTrace2", "uTrace2", "eTrace2" }) {
      assertEquals(trace, 1, points(model, trace));
    }
    edt(model::_step);
    edt(model::_step);
    edt(() -> model.getSimulation().updateAfterModelAction());
    assertEquals("no repeat of the last point", 3, points(model, "kTrace2"));
    edt(model::_reset);
    assertEquals(0, points(model, "uTrace"));
  }

  @Test
  public void theDrawingPanelsMapTheWorld() throws Exception {
    AbstractModel model = started();
    DrawingPanel2D square = (DrawingPanel2D) element(model, "drawingPanel");
    waitFor(() -> square.isShowing() && square.getHeight() > 0);
    // One world unit must span the same number of pixels in x and y, and the world bounds must fit
    // inside the panel within 1e-9.
    assertEquals(square.xToPix(1) - square.xToPix(0), square.yToPix(0) - square.yToPix(1), 1e-9);
    double[] world = square.getWorldBounds();
    assertTrue(square.xToPix(world[0]) >= -1e-9 && square.xToPix(world[1]) <= square.getWidth() + 1e-9);
    assertTrue(square.yToPix(world[3]) >= -1e-9 && square.yToPix(world[2]) <= square.getHeight() + 1e-9);
    DrawingPanel2D plot = (DrawingPanel2D) element(model, "plottingPanel");
    assertEquals(-0.1, plot.getWorldBounds()[0], 1e-9);
    edt(model::_play);
    waitFor(() -> model.getSimulation().isPaused());
    double[] bounds = plot.getWorldBounds();
    // After the run, the plot's y range is autoscaled from 0 to E with 10% margins; for E = 39.24
    // the bounds are −3.924 and 43.164.
    double range = value(model, "E") - 0;
    assertEquals("autoscaled from 0 with 10% margins", -0.1 * range, bounds[2], 1e-6);
    assertEquals(1.1 * range, bounds[3], 1e-6);
  }

  @Test
  public void theDebugFieldWritesTheVariableBack() throws Exception {
    // On other programs the assumption skips the test instead of failing it.
    org.junit.Assume.assumeTrue("EnergyOfFall keeps E as typed", program.equals("EnergyOfFall"));
    AbstractModel model = started();
    JTextField field = (JTextField) element(model, "eField");
    assertEquals("E = 39.24", field.getText());
    // The field accepts a bare number or the "E = " form and always shows the value again with two
    // decimals. Text that cannot be read leaves E unchanged and writes the current value back.
    edt(() -> {
      field.setText("30");
      field.postActionEvent();
    });
    assertEquals(30.0, value(model, "E"), 0);
    assertEquals("E = 30.00", field.getText());
    edt(() -> {
      field.setText("E = 12.5");
      field.postActionEvent();
    });
    assertEquals(12.5, value(model, "E"), 0);
    edt(() -> {
      field.setText("twelve");
      field.postActionEvent();
    });
    assertEquals(12.5, value(model, "E"), 0);
    assertEquals("E = 12.50", field.getText());
  }

  @Test
  public void theMenuOpensTheDebugWindowAndEveryPage() throws Exception {
    AbstractModel model = started();
    DrawingPanel2D panel = (DrawingPanel2D) element(model, "drawingPanel");
    JPopupMenu menu = panel.getComponentPopupMenu();
    assertNotNull(menu);
    edt(() -> menu.show(panel, 10, 10));
    List<String> entries = new ArrayList<String>();
    // Only JMenuItem entries are collected: first the page titles, then the window names, both in
    // order.
    for (Component item : menu.getComponents()) if (item instanceof JMenuItem) entries.add(((JMenuItem) item).getText());
    List<String> expected = new ArrayList<String>(Arrays.asList(pages));
    expected.addAll(Arrays.asList(windows));
    assertEquals(expected, entries);
    // The +1 steps over the one component between the page entries and the window entries that is
    // not a JMenuItem; for EnergyOfFall, with 4 pages and debug at index 4, this is component 9.
    edt(((JMenuItem) menu.getComponent(pages.length + 1 + Arrays.asList(windows).indexOf("debug")))::doClick);
    assertTrue(((Window) element(model, "debug")).isVisible());
    for (int i = 0; i < pages.length; i++) {
      edt(((JMenuItem) menu.getComponent(i))::doClick);
      String title = pages[i];
      // The page is found as the visible JFrame with the page's title, and it must be 578 by 396.
      // The editor pane may load its HTML after setPage returns, so the test waits for more than
      // 100 characters before it looks for the title in the text.
      JFrame page = (JFrame) Arrays.stream(Window.getWindows())
          .filter(w -> w instanceof JFrame && title.equals(((JFrame) w).getTitle()) && w.isVisible()).findFirst().get();
      assertEquals(578, page.getWidth());
      assertEquals(396, page.getHeight());
      JEditorPane text = (JEditorPane) SwingUtilities.getDeepestComponentAt(page.getContentPane(), 100, 50);
      waitFor(() -> text.getDocument().getLength() > 100);
      assertTrue(title, text.getDocument().getText(0, text.getDocument().getLength()).contains(title));
    }
    edt(() -> menu.setVisible(false));
  }

  @Test
  public void mainTakesTheLookAndFeelOption() throws Exception {
    Object before = UIManager.getLookAndFeel();
    try {
      // main is reached by reflection because the class depends on the row. The finally block
      // restores the previous look and feel so later tests are not run under Nimbus.
      Class<?> main = program.equals("EnergyOfFall") ? EnergyOfFall.class : EnergyOfFall_2.class;
      main.getMethod("main", String[].class).invoke(null, (Object) new String[] { "-_lookAndFeel", "nimbus", "-_doNotDecorateWindows" });
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertFalse(JFrame.isDefaultLookAndFeelDecorated());
    } finally {
      UIManager.setLookAndFeel((javax.swing.LookAndFeel) before);
    }
  }

  @Test
  public void closingTheMainWindowRunsOnExit() throws Exception {
    AbstractModel model = withArguments.get();
    models.add(model);
    model.getView().getElement(mainWindow).setProperty("exit", "false");
    Window main = (Window) element(model, mainWindow);
    // The close comes as a WINDOW_CLOSING event. Afterwards the loop must be paused and every
    // listed window no longer displayable, meaning disposed.
    edt(() -> main.dispatchEvent(new WindowEvent(main, WindowEvent.WINDOW_CLOSING)));
    assertTrue(model.getSimulation().isPaused());
    for (String window : windows) assertFalse(window, ((Window) element(model, window)).isDisplayable());
  }

  @Test
  public void theAppletShowsTheMainWindowInsideItsFrame() throws Exception {
    LauncherApplet launcher = applet.get();
    URL codeBase = EnergyOfFall.class.getProtectionDomain().getCodeSource().getLocation();
    // The stub gives the classes' location as both code base and document base, answers null for
    // every parameter and has no applet context.
    launcher.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return codeBase; }
      public URL getCodeBase() { return codeBase; }
      public String getParameter(String name) { return null; }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { }
    });
    Frame frame = new Frame(program);
    frame.add(launcher);
    frame.setSize(400, 560);
    frame.setVisible(true);
    launcher.init();
    launcher.start();
    // After init and start, the applet holds the drawing panel and the reset button while the main
    // window stays hidden, and BarGraph is shown with the loop playing. _reset puts h back to 2.0,
    // and stop pauses the loop and disposes BarGraph.
    AbstractModel model = launcher._model;
    models.add(model);
    assertTrue(SwingUtilities.isDescendingFrom((Component) element(model, "drawingPanel"), launcher));
    assertTrue(SwingUtilities.isDescendingFrom((Component) element(model, "resetButton"), launcher));
    assertFalse(((Window) element(model, mainWindow)).isVisible());
    assertTrue(((Window) element(model, "BarGraph")).isVisible());
    assertTrue(model.getSimulation().isPlaying());
    edt(launcher::_reset);
    assertEquals(2.0, value(model, "h"), 0);
    edt(launcher::stop);
    assertTrue(model.getSimulation().isPaused());
    assertFalse(((Window) element(model, "BarGraph")).isDisplayable());
  }

  @Test
  public void theModelFactsNameItsFilesAndParts() throws Exception {
    Class<?> type = program.equals("EnergyOfFall") ? EnergyOfFall.class : EnergyOfFall_2.class;
    assertEquals("users/mine/", type.getMethod("_getModelDirectory").invoke(null));
    assertEquals("users/mine/" + program + ".xml", type.getMethod("_getEjsModel").invoke(null));
    // Exactly two resources are named, and the class loader must find each one; the simulation
    // must also hold this very model and its view.
    Set<?> resources = (Set<?>) type.getMethod("_getEjsResources").invoke(null);
    assertEquals(2, resources.size());
    for (Object resource : resources) assertNotNull(resource.toString(), type.getClassLoader().getResource(resource.toString()));
    AbstractModel model = started();
    assertEquals(model, model.getSimulation().getModel());
    assertEquals(model.getView(), model.getSimulation().getView());
  }

  @Test
  public void theSliderSetsTheStartingVelocity() throws Exception {
    org.junit.Assume.assumeTrue("only EnergyOfFall_2 has the slider", program.equals("EnergyOfFall_2"));
    AbstractModel model = started();
    JSlider slider = (JSlider) element(model, "vSlider");
    assertEquals(21, slider.getLabelTable().size());
    // The value set lies 3 units past the tick at two tenths of the maximum, and v0 must come out
    // at −3.0 exactly, snapped to a tick. K = 9 with v = −3 means, with K = ½mv², that m is 2. The
    // border title shows v0 with two decimals.
    edt(() -> slider.setValue(slider.getMaximum() * 2 / 10 + 3));
    assertEquals("snapped to the tick", -3.0, value(model, "v0"), 1e-12);
    assertEquals(-3.0, value(model, "v"), 1e-12);
    assertEquals(9.0, value(model, "K"), 1e-12);
    assertTrue(((javax.swing.border.TitledBorder) slider.getBorder()).getTitle().equals("-3.00"));
  }
}
