// Stand-in for the simulation library (not the library itself): see README.md.
package org.colos.ejs.library;

import java.awt.event.ActionEvent;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.Timer;

import org.colos.ejs.library.utils.FontUtil;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Joins a model and its view, and runs the animation loop: while playing, FPS times a second, it
 * takes stepsPerDisplay steps of the model, then the model's update (its constraints), then the
 * view's update.
 */
public class Simulation {
  public FontUtil fontUtil;
  public TranslatorUtilClass translatorUtil;

  private AbstractModel model;
  private View view;
  private int stepsPerDisplay = 1;
  private boolean autoplay = false;
  private boolean hasBeenReset = false;
  private boolean loopEnabled = true;
  private final Timer timer = new Timer(100, event -> loop());
  private final List<Action> descriptionPages = new ArrayList<Action>();

  /** Nothing of this stand-in reads the library's folder. */
  public static void setPathToLibrary(String path) {
  }

  /** Nothing of this stand-in runs differently under the authoring tool. */
  public void setUnderEjs(boolean underEjs) {
  }

  /** The applets give their resource folders to ResourceLoader themselves. */
  public void setCodebase(URL codebase) {
  }

  public void setModel(AbstractModel model) {
    this.model = model;
  }

  public AbstractModel getModel() {
    return model;
  }

  public void setView(View view) {
    this.view = view;
    setViewLocale();
  }

  public View getView() {
    return view;
  }

  public void setFPS(int fps) {
    timer.setDelay(1000 / fps);
  }

  public void setStepsPerDisplay(int steps) {
    stepsPerDisplay = steps;
  }

  /** With autoplay on, the simulation plays once it has been reset, and after every reset. */
  public void setAutoplay(boolean autoplay) {
    this.autoplay = autoplay;
    if (autoplay && hasBeenReset) play();
  }

  public void play() {
    timer.start();
  }

  public void pause() {
    timer.stop();
  }

  public boolean isPlaying() {
    return timer.isRunning();
  }

  public boolean isPaused() {
    return !timer.isRunning();
  }

  /** One step of the model, its constraints, and the view updated. */
  public void step() {
    model.step();
    updateAfterModelAction();
  }

  /** The model back to its initial values, the view showing them with its traces cleared. */
  public void reset() {
    pause();
    model.reset();
    view.update();
    view.reset();
    hasBeenReset = true;
    if (autoplay) play();
  }

  /** The model takes its current values as its initial conditions; the view's traces are cleared. */
  public void initialize() {
    model.initialize();
    view.initialize();
    view.update();
  }

  /** Keeps the loop out while a control action changes the model. */
  public void disableLoop() {
    loopEnabled = false;
  }

  public void enableLoop() {
    loopEnabled = true;
  }

  /** Shows at once a change a control action made to the model, also while paused. */
  public void updateAfterModelAction() {
    model.update();
    view.update();
  }

  private void loop() {
    if (!loopEnabled) return;
    for (int i = 0; i < stepsPerDisplay; i++) model.step();
    updateAfterModelAction();
  }

  /** Adds a page, an HTML file found through ResourceLoader, shown in a window of the given size. */
  public void addDescriptionPage(String title, String file, int width, int height) {
    descriptionPages.add(new AbstractAction(title) {
      private JFrame window;

      public void actionPerformed(ActionEvent event) {
        if (window == null) {
          JEditorPane page = new JEditorPane();
          page.setEditable(false);
          try {
            page.setPage(ResourceLoader.getResource(file));
          } catch (Exception exc) {
            page.setText("The page " + file + " is not found.");
          }
          window = new JFrame(title);
          window.getContentPane().add(new JScrollPane(page));
          window.setSize(width, height);
        }
        window.setVisible(true);
      }
    });
  }

  /** The description pages, as actions that open them. */
  public List<Action> getDescriptionPages() {
    return descriptionPages;
  }

  /** No translation ships, so every key gives its default. */
  public String translateString(String key, String defaultValue) {
    return defaultValue;
  }

  /** The programs read their own options in main. */
  public void processArguments(String[] args) {
  }

  /** Lays out again an applet whose content a window gave it after the applet was shown. */
  public void initEmersion() {
    if (model._isApplet()) model._getApplet().validate();
  }

  /** The names of the view's windows, in the order of the windows' menu. */
  public ArrayList getWindowsList() {
    return new ArrayList();
  }

  public String getMainWindow() {
    return null;
  }

  /** Applies the translated properties to the view; called once the view is set. */
  protected void setViewLocale() {
  }
}
