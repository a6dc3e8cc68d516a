// Stand-in for the simulation library (not the library itself): see README.md.
package org.opensourcephysics.tools;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds resources (images, description pages) on the class path and in the folders added as search
 * paths: class-path relative folders, or URLs such as an applet's code base.
 */
public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<String>();

  public static synchronized void addSearchPath(String path) {
    if (path != null && !searchPaths.contains(path)) searchPaths.add(path);
  }

  /** The URL of the named resource, first as a class-path name, then in each search path; or null. */
  public static synchronized URL getResource(String name) {
    URL url = classPathResource(name);
    for (int i = 0; url == null && i < searchPaths.size(); i++) {
      String path = searchPaths.get(i);
      if (!path.endsWith("/")) path += "/";
      url = path.contains(":") ? openable(path + name.replace(" ", "%20")) : classPathResource(path + name);
    }
    return url;
  }

  private static URL classPathResource(String name) {
    return ResourceLoader.class.getClassLoader().getResource(name.startsWith("/") ? name.substring(1) : name);
  }

  private static URL openable(String spec) {
    try (InputStream in = new URL(spec).openStream()) {
      return new URL(spec);
    } catch (Exception exc) {
      return null;
    }
  }
}
