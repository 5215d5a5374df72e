package oracle.sysman.oii.oiis;

/**
 * A file of a file group: where it comes from in the stage, where it goes (its destination
 * path, from OiisPathEntry), its size, and the positions of its language and platform sets
 * in the index mappings of the file map.
 */
public class OiisFileEntry extends OiisPathEntry
{
	static final long serialVersionUID = 4436012785409315071L;

	private String m_source;
	private long m_size;
	private int m_langBitSetRefPos = -1;
	private int m_platBitSetRefPos = -1;
	private transient OiisFileGroup m_groupRef;

	public OiisFileEntry(String sSource, String sDestPath, long size)
	{
		super(sDestPath);
		m_source = sSource;
		m_size = size;
	}

	public String getSource()
	{
		return m_source;
	}

	public int getSize()
	{
		return (int) m_size;
	}

	public long getSizeEx()
	{
		return m_size;
	}

	public int getLangBitSetRefPos()
	{
		return m_langBitSetRefPos;
	}

	public void setLangBitSetRefPos(int pos)
	{
		m_langBitSetRefPos = pos;
	}

	public int getPlatBitSetRefPos()
	{
		return m_platBitSetRefPos;
	}

	public void setPlatBitSetRefPos(int pos)
	{
		m_platBitSetRefPos = pos;
	}

	public OiisFileGroup getGroupRef()
	{
		return m_groupRef;
	}

	public void setGroupRef(OiisFileGroup group)
	{
		m_groupRef = group;
	}

	/**
	 * Adds the size of this file to the given size info, under its language set, platform set
	 * and target volume.
	 */
	void updateFileSizeInfo(OiisFileSizeInfo fileSizeInfo)
	{
		fileSizeInfo.updateSize(m_langBitSetRefPos, m_platBitSetRefPos, getTargetVolume(), m_size);
	}

	public String toString()
	{
		return new StringBuffer().append(m_source).append(super.toString()).append(m_size)
				.toString();
	}
}
