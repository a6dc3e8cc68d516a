// Stand-in for the simulation library (not the library itself): see README.md.
package org.colos.ejs.library.utils;

import org.colos.ejs.library.Simulation;

/** The simulation's translator; no translation ships, so it holds nothing. */
public class TranslatorUtilClass {
  public TranslatorUtilClass(Simulation simulation) {
  }
}
