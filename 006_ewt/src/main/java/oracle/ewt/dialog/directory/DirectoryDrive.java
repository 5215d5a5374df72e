package oracle.ewt.dialog.directory;

import java.io.File;

/**
 * A drive (file system root) offered by a DirectoryDialog, with a label.
 */
public class DirectoryDrive extends File
{
  public DirectoryDrive(String path, String label)
  {
    super(path);
    _label = label;
  }

  public String getLabel()
  {
    return _label;
  }

  public String toString()
  {
    // Path alone when the label is null or empty, otherwise the path, a space and the label.
    return (_label == null || _label.length() == 0) ? getPath() : getPath() + " " + _label;
  }

  private String _label;
}
