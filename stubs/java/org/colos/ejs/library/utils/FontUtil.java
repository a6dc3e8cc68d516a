// Stand-in for the simulation library (not the library itself): see README.md.
package org.colos.ejs.library.utils;

import org.colos.ejs.library.Simulation;

/** The simulation's font utility; the simulations only hold it. */
public class FontUtil {
  public FontUtil(Simulation simulation) {
  }
}
