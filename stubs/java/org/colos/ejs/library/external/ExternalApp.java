// Stand-in for the simulation library (not the library itself): see README.md.
package org.colos.ejs.library.external;

/**
 * An external application a model may exchange values with. None is used here: the type only.
 */
public interface ExternalApp {
}
