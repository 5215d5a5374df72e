package oracle.help.common;

import java.io.IOException;
import java.net.URL;

import oracle.help.engine.DataEngine;
import oracle.help.library.Book;

/**
 * This class represents a view or tab in a book.
 */
public class View
{
   private Book _book;
   private String _basePath;
   private String _type;
   private String _title;
   private String _label;
   private String _name;
   private String _encoding;
   private Target _titleImageTarget;
   private Target _labelImageTarget;
   private URL _dataLocation;
   private Object _viewData;

   private DataEngine _engine;

   /**
    * Create a new View in the specified book and location and of the specified
    * type, providing a location for the data.
    * @param book parent book
    * @param basePath base path of the view
    * @param type type of view
    * @param engine engine that creates the view data
    * @param dataLocation URL of the view data
    * @param encoding encoding of the view data
    */
   public View(Book book, String basePath, String type,
               DataEngine engine, URL dataLocation, String encoding)
   {
      _book = book;
      _basePath = basePath;
      _type = type;

      _engine = engine;

      _dataLocation = dataLocation;

      _title = null;
      _titleImageTarget = null;

      _label = null;
      _labelImageTarget = null;

      _name = null;
      _viewData = null;
      
      _encoding = encoding;
   }

   /**
    * Create a new View in the specified book and location and of the specified
    * type, providing a location for the data and the title to be
    * displayed for the view.
    * @param book parent book
    * @param basePath base path of the view
    * @param type type of view
    * @param dataLocation URL of the view data
    * @param title title of the view
    */
   public View(Book book, String basePath, String type,
               DataEngine engine, URL dataLocation, String encoding, String title)
   {
      this(book, basePath, type, engine, dataLocation, encoding);

      _title = title;
   }

   /**
    * Create a new View in the specified book and location and of the specified
    * type, providing a location for the data and the label to be
    * displayed for the view.
    * @param book parent book
    * @param basePath base path of the view
    * @param type type of view
    * @param dataLocation URL of the view data
    */
   public View(Book book, String basePath, String type,
               DataEngine engine, URL dataLocation, String encoding, String title, String label)
   {
      this(book, basePath, type, engine, dataLocation, encoding, title);

      _label = label;
   }

   /**
    * Create a new View in the specified book and location and of the specified
    * type, providing a location for the data, the title to be
    * displayed for the view, the label to be
    * displayed for the view, and the name of the view.
    * @param book parent book
    * @param basePath base path of the view
    * @param type type of view
    * @param dataLocation URL of the view data
    * @param title title of the view
    * @param label label of the view
    * @param name name of the view
    */
   public View(Book book, String basePath, String type,
               DataEngine engine, URL dataLocation, String encoding, String title, String label, String name)
   {
      this(book, basePath, type, engine, dataLocation, encoding, title, label);

      _name = name;
   }

   /**
    * This method returns the basePath of the view.
    * @return basePath of the view
    */
   public String getBasePath()
   {
      return _basePath;
   }

   /**
    * This method returns the book for the view.
    * @return book for the view
    */
   public Book getBook()
   {
      return _book;
   }

   /**
    * This method returns the label of the view.
    * @return label of the view
    */
   public String getLabel()
   {
      return _label;
   }

   /**
    * This method returns the Target for the image to be
    * displayed next to the label of the view.
    * @return Target for the image to be
    * displayed next to the label
    */
   public Target getLabelImage()
   {
      return _labelImageTarget;
   }

   /**
    * This method returns the name of the view.
    * @return name of the view
    */
   public String getName()
   {
      return _name;
   }

   /**
    * This method returns the title of the view.
    * @return title of the view
    */
   public String getTitle()
   {
      return _title;
   }

   /**
    * This method returns the Target for the image to be
    * displayed next to the title of the view.
    * @return Target for the image to be
    * displayed next to the title
    */
   public Target getTitleImage()
   {
      return _titleImageTarget;
   }

   /**
    * This method returns the type of the view.
    * @return type of the view
    */
   public String getType()
   {
      return _type;
   }

   /**
    * This method returns the data part of the view.
    * @return data part of the view
    */
   public synchronized Object getViewData() throws IOException
   {
      // The data is created once on first request and cached; with no engine the result stays
      // null. If creation fails, nothing is cached and the next call retries.
      if ((_viewData == null) && (_engine != null))
         _viewData = _engine.createDataObject(this, _basePath,
                                              _dataLocation, _encoding);

      return _viewData;
   }

   /**
    * Set the label for this View.
    * @param label label of the view
    */
   public void setLabel(String label)
   {
      _label = label;
   }

   /**
    * This method sets the Target for the image to be
    * displayed next to the view's label.
    * @param target Target of the label image
    */
   public void setLabelImage(Target target)
   {
      _labelImageTarget = target;
   }

   /**
    * Set the name for this View.
    * @param name name of the view
    */
   public void setName(String name)
   {
      _name = name;
   }

   /**
    * Set the title for this View.
    * @param title title of the view
    */
   public void setTitle(String title)
   {
      _title = title;
   }

   /**
    * This method sets the Target for the image to be
    * displayed next to the view's title.
    * @param target Target of the title image
    */
   public void setTitleImage(Target target)
   {
      _titleImageTarget = target;
   }
}
