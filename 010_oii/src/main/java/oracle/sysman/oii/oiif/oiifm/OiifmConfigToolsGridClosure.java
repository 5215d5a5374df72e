/*
 * Declares an empty package-private class with no fields or methods.
 */
package oracle.sysman.oii.oiif.oiifm;

class OiifmConfigToolsGridClosure {
}
