package oracle.sysman.oii.oiir;

/**
 * The class the installer's help set is located from: OiixHelp opens
 * help/InstHelp/installer.hs relative to this class's package.
 */
public class OiirHelpKeys
{
}
