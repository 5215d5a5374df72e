/*
 * A marker actor whose presence makes Operation restore a file from its newest backup.
 */
package oracle.sysman.cloneutils.filefixer;

class RestorationActor extends Actor
{
	RestorationActor()
	{
		super(2);
	}

	public String toString()
	{
		StringBuffer sb = new StringBuffer();

		sb.append("Restoration" + super.toString());

		return sb.toString();
	}
}
