/*
 * Declares an empty package-private class with no fields, methods or behaviour.
 */
package oracle.sysman.oii.oiit;

class OiitTargetLockerClosure
{

}
