package oracle.sysman.oii.oiis;

/**
 * A component being staged: only its properties, dependencies and file map are loaded.
 */
public class OiisCompStaging extends OiisStagedCompRep
{
	/**
	 * This holds nothing beyond what OiisStagedCompRep provides.
	 */
	public OiisCompStaging()
	{
		super();
	}
}
