import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Does a browser's part for one applet: a Frame holding the applet class named on the command line,
 * with the folder of target/classes as its code base and name=value arguments as its parameters.
 * The applet is initialized and started, and stopped and destroyed when the frame closes.
 *
 * java -cp target/classes examples/AppletHost.java users.mine.EnergyOfFall_pkg.EnergyOfFallApplet
 */
@SuppressWarnings("removal")
public class AppletHost {
  public static void main(String[] args) throws Exception {
    Class<?> type = Class.forName(args[0]);
    Applet applet = (Applet) type.getDeclaredConstructor().newInstance();
    URL codeBase = type.getProtectionDomain().getCodeSource().getLocation();
    Map<String, String> parameters = new HashMap<String, String>();
    for (int i = 1; i < args.length; i++) parameters.put(args[i].split("=", 2)[0], args[i].split("=", 2)[1]);
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return codeBase; }
      public URL getCodeBase() { return codeBase; }
      public String getParameter(String name) { return parameters.get(name); }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { }
    });
    Frame frame = new Frame(args[0]);
    frame.add(applet);
    frame.setSize(360, 560);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        applet.stop();
        applet.destroy();
        frame.dispose();
        System.exit(0);
      }
    });
    frame.setVisible(true);
    applet.init();
    applet.start();
  }
}
