/*
 * Answers word searches and boolean search expressions against a binary word index read from a
 * URL. The constructor opens the index once. It parses a text header, then an alphabet table that
 * maps first characters to byte offsets, then the end-of-words and file-table offsets, and closes
 * the stream. Each query reopens the stream and moves forward through the word section to find the
 * sorted query words. It follows each match's four-byte offset to a list of file numbers, merges
 * those lists into ResultObject vectors, and finally reads the file table to fill in URLs and
 * labels. Spare ResultObjects sit in a static pool shared across queries, and a stop flag makes
 * periodic checks throw ThreadDeath, which the entry points turn into a null result.
 */
package oracle.help.common.search;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import oracle.help.common.View;

public class IndexFileQueryHandler
  implements QueryHandler
{
// Link back to the View for each ResultObject

  private URL      _url;
  /**
   * View stored into every ResultObject this handler creates or fills.
   */
  private View     _view;
  /**
   * Open only during header parsing or a query; every read helper advances _pos, and the entry
   * points close and clear it in finally blocks.
   */
  private InputStream _inStream;

  /**
   * Parallel with _alphaOffsets: entry i is a first character that index words can start with, in
   * the index's own order.
   */
  private char     _alphabet[];
  /**
   * Byte offset where words starting with _alphabet[i] begin; the section ends at entry i+1's
   * offset, or at _eowOffset for the last entry.
   */
  private long     _alphaOffsets[];
  /**
   * End of the last alphabet section, used as the scan limit for the final character.
   */
  private long     _eowOffset;
  /**
   * Start of the file table: a two-byte file count, then for each file a length-prefixed URL and,
   * when titles exist, a length-prefixed label.
   */
  private long     _fsOffset;
  private String   _productTitle;
  private int      _version;
  private String   _encoding;
  /**
   * CASESENSITIVE header flag; when false the simple scan lowercases query words before comparing
   * them with index words.
   */
  private boolean  _fileCase;
  private boolean  _scoreAvailable;
  private boolean  _titlesAvailable;
  private String   _rootPath;
  /**
   * Set per query; together with _fileCase it picks the simple or the complex scan in
   * _executeStringQuery.
   */
  private boolean  _caseSensitive    = false;
  private String   _title;
  /**
   * Set to 50 by the constructor; in this class it is only stored and returned through the getter
   * and setter.
   */
  private int      _maxHitCount;
  /**
   * Absolute offset of the next unread byte; because skips are computed as target minus _pos,
   * every read must keep it in step.
   */
  private long     _pos;
  /**
   * Result vector of the latest string query; its objects go back to the pool when the next string
   * query starts merging.
   */
  private Vector   _results;
  /**
   * Pool of reusable ResultObjects shared by all handlers; it is created only in getInstance, so
   * instances need that factory before querying.
   */
  private static Vector _freeObjects;
  /**
   * After each string query the pool is cut back to this many objects.
   */
  private static final int FREEOBJECTS_CACHE_SIZE = 250;
  /**
   * Raised by stopSearch and tested by _checkStopSearch during long scans.
   */
  private boolean  _stopSearch;

  /**
   * Header versions 1.0, 1.1 and 2.0; from 2.0 words and names are length-prefixed and decoded
   * with the declared character set, while older files use space-terminated words and the default
   * charset.
   */
  private static final int VERSION_10       = 10;
  private static final int VERSION_11       = 11;
  private static final int VERSION_20       = 20;

  /**
   * Header line keys; each value starts one character after its key, hence the
   * substring(key.length() + 1) calls in _parseHeader.
   */
  static final String INDEX_VERSION = "OIN-INDEX-VERSION";
  static final String CHARACTER_SET = "CHARACTER-SET";
  static final String PRODUCT_TITLE = "PRODUCT-TITLE";
  static final String CASESENSITIVE = "CASESENSITIVE";
  static final String TITLES        = "TITLES";
  static final String BLOCK_SIZE    = "BLOCK-SIZE";
  static final String SCORES        = "SCORES";
  static final String ROOT_PATH     = "ROOTPATH";
  static final String TRUE          = "TRUE";


  /**
   * Reads only the header here and closes the stream; queries reopen it, so the URL must stay
   * readable for the handler's lifetime.
   */
  protected IndexFileQueryHandler(View view, String title, URL urlMap)
    throws IOException
  {

    _url  = urlMap;
    _view = view;

    // Opening failures surface as IOException, which getInstance turns into a null handler.
    _inStream = _openInputStream(_url);
    if ( _inStream == null )
      throw( new IOException( _url.toString() + " could not be read " ) );

    _parseHeader();

    // Closed and nulled so that the finally blocks of later queries only close streams that
    // queries themselves opened.
    _inStream.close();
    _inStream   = null;
    _maxHitCount = 50;
    _results     = new Vector();
  }


  /**
   * Sorts in place by String.compareTo (UTF-16 order, so upper case comes before lower case), for
   * example {"zeta","alpha","beta"} becomes {"alpha","beta","zeta"}; the scans rely on this order
   * to walk the index's sorted words forward in a single pass.
   */
  private void _bubbleSort( String bArray[] )
  {
    String temp;
    if (bArray.length ==1)
      return;

    if (bArray.length ==2) {
      if (bArray[0].compareTo(bArray[1]) > 0) {
        temp = bArray[1];
        bArray[1] = bArray[0];
        bArray[0] = temp;
      }
      return;
    }

    // After each outer pass the largest remaining word has moved to position i, so the inner pass
    // shrinks by one each time.
    for (int i = (bArray.length-1); i >= 1; i--)
    {
      for (int j = 1; j <= i; j++)
      {
        if ((bArray[j-1].compareTo(bArray[j])) > 0)
        {
          temp         = bArray[j-1];
          bArray[j-1]  = bArray[j];
          bArray[j]    = temp;
        }
      }
    }
  }


  /**
   * Decodes with the header's character set and falls back to the platform default if that set is
   * unsupported.
   */
  private String _bytesToString( byte[] b, int offset, int length )
  {
    int encodingFlags = 0;

    try
    {
      return( new String( b, offset, length, _encoding ) );
    }

    catch ( UnsupportedEncodingException e )
    {
      return( new String( b, offset, length ) );
    }
  }

  /**
   * Returns objects to the shared pool: all of them when fullCache is true, otherwise only those
   * whose useful flag is false, because the useful ones have been moved into a result array.
   */
  private void _cacheResultObjectArray( ResultObject resultObjects[], boolean fullCache )
  {
    for ( int i = 0; i < resultObjects.length; i++ )
    {
      if ( fullCache || ! resultObjects[i].useful )
      {
        _freeObjects.addElement( resultObjects[i] );
      }
    }
  }

  /********************************************************************************
   * Checks for a stopSearch indication from an external thread.
   ********************************************************************************
   */

  private void _checkStopSearch()
  {
    // ThreadDeath is an Error, so it passes through the IOException and IndexOutOfBoundsException
    // handlers inside the scans and reaches the catch blocks in _executeStringQuery and
    // executeQuery.
    if ( _stopSearch )
      throw( new ThreadDeath() );
  }


  /**
   * Copies into a pooled or new object so that boolean evaluation owns objects separate from
   * _results, which the next string query recycles into the pool.
   */
  private ResultObject _cloneResultObject( ResultObject rObj )
  {
    ResultObject result = null;

    if ( _freeObjects.size() != 0 )
    {
      result = (ResultObject) _freeObjects.elementAt( 0 );
      _freeObjects.removeElementAt(0);
    }
    else
      result = new ResultObject();

    result.view    = rObj.view;
    result.fileno  = rObj.fileno;
    result.useful  = rObj.useful;
    result.label   = rObj.label;
    result.urlName = rObj.urlName;
    result.setHitNumber( rObj.getHitNumber() );
    return( result );
  }


  /**
   * Builds one result per file in the file table that is not listed in arg, or per every file when
   * arg is null; for example, with 5 files and arg files {1,3} the result holds files 0, 2 and 4,
   * and when arg covers every file it returns null.
   */
  private ResultObject[] _evaluateNOT( ResultObject[] arg )
    throws IOException
  {
    ResultObject target = null;
    int counter = 0;
    ResultObject result[] = null;
    int j = 0;
    int fno;
    // 256 bytes fit any one-byte length prefix (at most 255).
    byte urlBytes[] = new byte[256];

    try
    {
      _inStream = _openInputStream( _url );

      // A fresh stream starts at byte 0, so skipping _fsOffset lands on the file count.
      _inStream.skip( _fsOffset );

      counter = _readUb2();

      if ( arg == null )
        result = new ResultObject[counter];

      else
      {
        if ( arg.length == counter )
          return null;

        // Sizing assumes each arg entry names a distinct file number present in the table.
        result = new ResultObject[counter - arg.length ];
      }

      for (int i = 0; i < counter;i++)
      {
        fno = 0;

        if ( arg != null )
        {
          target = null;
          fno = i;

          for ( int k = 0; k < arg.length; k++ )
          {
            if ( arg[k].fileno == fno )
            {
              target = arg[k];
              break;
            }
          }
        }

        else
          target = null;

        ResultObject rObj = null;

        if ( target == null )
        {
          if ( _freeObjects.size() != 0 )
          {
            rObj = (ResultObject) _freeObjects.elementAt( 0 );
            _freeObjects.removeElementAt(0);
          }
          else
            rObj = new ResultObject();

          rObj.fileno = i;
          result[j++] = rObj;
        }

        // URL and label bytes are read even for excluded files so that the stream stays aligned on
        // the next entry.
        int len = _readUb1();
        _read( urlBytes,0,len );

        if ( rObj != null )
        {
          rObj.view = _view;
          if ( _version < VERSION_20 )
            rObj.urlName = new String( urlBytes, 0, len );
          else
            rObj.urlName = _bytesToString( urlBytes, 0, len );
        }

        byte labelBytes[] = new byte[256];
        String label;

        if ( _titlesAvailable )
        {
          int strlen = _readUb1();
          _read(labelBytes, 0, strlen);

          if ( rObj != null )
          {
            if ( _version < VERSION_20 )
              rObj.label = new String( labelBytes, 0, strlen );
            else
              rObj.label = _bytesToString( labelBytes, 0, strlen );
          }
        }

        // Checks the stop flag on entries 0, 20, 40 and so on, to limit the cost of the check.
        if ( i % 20 == 0 )
        {
          _checkStopSearch();
        }
      }  // end for ( int i = 0... )

      return( result );
    } // end try
    finally
    {
      try
      {
        _inStream.close();
      } catch ( Exception e ){}
    }
  }



  /**
   * Evaluates the expression tree recursively into arrays of ResultObjects combined by file
   * number; a null array means no matches, and operand objects that are not kept are returned to
   * the pool.
   */
  private ResultObject[] _executeBooleanQuery( SearchExpression arg )
    throws IOException
  {
    ResultObject operand1[] = null;
    ResultObject operand2[] = null;
    ResultObject result[]   = null;
    Enumeration enr = null;


    // Get results for a string search, and return them as an array.

    if ( arg.getOperator() == SearchExpression.NONE )
    {
      // Leaves pass true as the second argument, which the scan methods treat as requiring every
      // word to be present.
      enr = _executeStringQuery( arg.getData(), true );
      if ( enr == null )
        return null;


      if ( enr != null ) {
        // The enumeration walks _results itself, so its size equals the number of elements; each
        // one is cloned because _results is reused.
        result = new ResultObject[ _results.size() ];
        int i = 0;
        while( enr.hasMoreElements() )
        {
          ResultObject rObj = (ResultObject) enr.nextElement();
          result[i++] = _cloneResultObject( rObj );
        }
        return result;
      }
    }

    if ( arg.getExpression1() != null )
      operand1 = _executeBooleanQuery( arg.getExpression1() );

    // AND and NAND keep a subset of the left operand, so an empty left side ends evaluation early.
    if ( ( operand1 == null ) &&
         ( ( arg.getOperator() == SearchExpression.AND ) ||
           ( arg.getOperator() == SearchExpression.NAND ) ) )

    {
      return null;
    }

    // NOT is unary on expression1; _evaluateNOT builds new objects, so all of operand1 can go back
    // to the pool.
    if ( arg.getOperator() == SearchExpression.NOT )
    {
      result = _evaluateNOT( operand1 );

      if ( operand1 != null )
        _cacheResultObjectArray( operand1, true );

      return( result );
    }


    if ( arg.getExpression2() != null )
      operand2 = _executeBooleanQuery( arg.getExpression2() );


    if ( ( operand2 == null ) &&
         ( arg.getOperator() == SearchExpression.AND ) )
    {
      return null;
    }

    // Intersection: for example, {2,5,7} AND {5,7,9} counts 2 and returns files 5 and 7; file 2's
    // object and every object of operand2 go back to the pool.
    if ( arg.getOperator() == SearchExpression.AND )
    {
      int counter = 0;
      for ( int i = 0; i < operand1.length; i++ )
      {
        operand1[i].useful = false;
        for ( int j = 0; j < operand2.length; j++ )
        {
          if ( operand1[i].fileno == operand2[j].fileno )
          {
            operand1[i].useful = true;
            counter++;
            break;
          }
        }
      }

      if ( counter == 0 )
      {
        _cacheResultObjectArray( operand1, true );
        _cacheResultObjectArray( operand2, true );
        return null;
      }

      result = new ResultObject[ counter ];
      int j = 0;

      for ( int i = 0; i < operand1.length; i++ )
      {
        if ( operand1[i].useful )
          result[j++] = operand1[i];
      }

      _cacheResultObjectArray( operand1, false );
      _cacheResultObjectArray( operand2, true );
      return( result );
    }

    // Union: for example, {1,2} OR {2,3} starts with count 4, the shared file 2 lowers it to 3,
    // and the result is 1, 2, 3 with operand2's duplicate copy pooled.
    if ( arg.getOperator() == SearchExpression.OR )
    {
      if ( operand1 == null )
        return( operand2 );

      if ( operand2 == null )
        return( operand1 );

      // Starts from the combined size and drops one for each file that operand2 repeats.
      int count = operand1.length + operand2.length;

      // Mark all entries of the second operand as useful

      for ( int j = 0; j < operand2.length; j++ )
        operand2[j].useful = true;

      for ( int i = 0; i < operand1.length; i++ )
      {
        operand1[i].useful = true;

        for ( int j = 0; j < operand2.length; j++ )
        {
          if ( operand1[i].fileno == operand2[j].fileno )
          {
            count--;
            operand2[j].useful = false;
            break;
          }
        }
      }

      result = new ResultObject[ count ];
      int j = 0;
      for ( int i = 0; i < operand1.length; i++ )
        result[j++] = operand1[i];

      // Iterate through array2 and write out the results

      for ( int i = 0; i < operand2.length; i++ )
      {
        if ( operand2[i].useful )
          result[j++] = operand2[i];
      }
      // Only operand2 can hold unused objects here, since every object of operand1 went into the
      // result.
      _cacheResultObjectArray( operand2, false );
      return( result );

    } // end OR ...


    // Difference: for example, {1,2,3} NAND {2} leaves count 2 and returns files 1 and 3.
    if ( arg.getOperator() == SearchExpression.NAND )   // MINUS
    {
      if ( operand2 == null )
        return operand1;

      int count = operand1.length;

      for ( int i = 0; i < operand1.length; i++ )
      {
        operand1[i].useful = true;

        for ( int j = 0; j < operand2.length; j++ )
        {
          if ( operand1[i].fileno == operand2[j].fileno )
          {
            operand1[i].useful = false;
            count--;
          }
        }
      }

      if ( count == 0 )
      {
        _cacheResultObjectArray( operand1, true );
        _cacheResultObjectArray( operand2, true );
        return null;
      }

      result = new ResultObject[ count ];
      int j = 0;
      for ( int i = 0; i < operand1.length; i++ )
      {
        if ( operand1[i].useful )
          result[j++] = operand1[i];
      }

      _cacheResultObjectArray( operand1, false );
      _cacheResultObjectArray( operand2, true );
      return( result );
    } // end MINUS ...

    // Any other operator yields no results

    if ( operand1 != null )
      _cacheResultObjectArray( operand1, true );

    // Operands of unhandled operators are returned to the pool before the null result.
    if ( operand2 != null )
      _cacheResultObjectArray( operand2, true );
    return null;
  }


  /**
   * Execute a case-insensitive search against a case-sensitive index file.
   *
   *  The query words are lowercased and sorted, then the index is scanned
   *  twice: once with the first character of each word in upper case and
   *  once as given. Matching index words are collected together with the
   *  offsets of their file index lists.
   *
   ********************************************************************************/

  private Enumeration _executeComplexStringQuery( String string[], boolean caseSensitive )
    throws IOException
  {
    int counterResults = 0;
    int counter = 0;

    // Query words are lowercased so that they can be matched with equalsIgnoreCase against every
    // case variant stored in the index.
    String copy[] = new String[ string.length ];
    for (int i=0; i < string.length; i++)
    {
      copy[i] = string[i].toLowerCase();
    }

    // Sorting groups words that share a first letter, and each group is handled in one forward
    // pass over its alphabet section.
    _bubbleSort( copy );

    int         i              = 0;
    byte        buffer[]       = new byte[1000];
    int         a              = 0;
    int         leftOver       = 0;
    int         b              = 0;
    String      word           = null;
    String      lastWord;
    byte        wordBuffer[]   = new byte[512];
    int         wordLen        = 0;
    int         len            = 0;
    int         achar          = 0;
    int         noEntryFlag    = 0;
    boolean     index;
    boolean     eofFlag;
    int         offset;
    int         wCommon        = 0;
    int         result         = 0;
    long        pos;
    int         vResultsCounter = 0;
    int         caseResults    = 0;


    // initialize transient fields

    _pos      = 0;
    _inStream = _openInputStream( _url );

    if ( _inStream == null )
    {
      System.out.println( "index file missing : " + _url.toString() );
      return null;
    }


    Vector matchingWords = new Vector();
    Vector offsets       = new Vector();

    if ( caseSensitive )
      caseResults = 0;
    else
      caseResults = 1;


    // The stream only moves forward, so each pass handles the groups whose sections still lie
    // ahead of _pos.
    for ( int k =0; k < 2; k++ ) //twice .. Lower and upper case
    {
      counter      = 0;
      boolean done = false;

      while ( ! done )
      {
        i     =  counter;
        index = false;
        int j = counter;

        // First pass: the group is the run of words whose first letters match ignoring case,
        // looked up under the upper-case letter.
        if ( k==0 ) // scan start chars as upper, write special 1st chars
        {
          char firstUpper = Character.toUpperCase( copy[counter].charAt(0) );

          for ( int ctr = counter; ctr < copy.length; ctr++ )
          {
            if ( firstUpper == Character.toUpperCase( copy[ctr].charAt(0) ) )
              i++;
            else
              break;
          }

          // Bound for the scan: the group's last word with its first letter capitalised; for
          // example, group {"apple","axe"} gives "Axe".
          lastWord = (new Character( firstUpper ).toString())
            + copy[i-1].substring(1);

          achar = _getAlphabetIndex( firstUpper );
        }

        else
        {
          char firstLower = copy[counter].charAt(0);
          for ( int ctr = counter; ctr < copy.length; ctr++ )
          {
            if ( firstLower == copy[ctr].charAt(0) )
              i++;
            else
              break;
          }

          lastWord = copy[i-1];
          achar = _getAlphabetIndex( firstLower );
        }


        // A first character missing from the alphabet means the index has no words in that group,
        // so the group is skipped.
        if ( achar == -1 )    //look for next sig char
        {
          counter = i;
          if ( counter == copy.length )
            done = true;
          continue;
        }


      // Boundary check (whether the file pointer has gone too far.

        pos = _alphaOffsets[achar];
        // If the stream is already past this section's start it cannot go back, so the group is
        // skipped in this pass.
        if ( _pos > pos )
        {
          counter = i;
          if ( counter == copy.length )
            done = true;
          continue;
        }



        // pos becomes the section's end offset; the last alphabet entry ends at _eowOffset.
        if ( achar == _alphabet.length - 1 )
          pos =_eowOffset;
        else
          pos = _alphaOffsets[achar + 1];

        len = (int)( pos - _pos );

        // Skips forward to the section start; _inputSkip leaves _pos unchanged, so it is set by
        // hand.
        _inputSkip( _alphaOffsets[achar] - _pos );
        _pos = _alphaOffsets[achar];
        eofFlag = false;

        while ( ! done )
        {
          if ( eofFlag )
            break;

          leftOver = 0;

          // Reads at most enough to fill the 1000-byte buffer after the a carried-over bytes; for
          // example, with a=0 and 2500 bytes left it reads 1000, and the final chunk sets eofFlag.
          if ( ( a + ( pos - _pos ) ) > buffer.length )
            len = buffer.length - a;
          else
          {
            len = (int) ( pos - _pos );
            eofFlag = true;
          }

          _read( buffer, a, len );

          offset  = a + len;
          a       = 0;

          try {
            b = j;
            int t = 0;

            // Each entry is a word (a length byte plus bytes from 2.0 on, otherwise bytes ending
            // in a space) followed by a four-byte offset of its file list; an entry that runs past
            // the data read raises IndexOutOfBoundsException, explicitly or through array access.
            while (true)
            {
              leftOver = t;
              if ( _version >= VERSION_20 )
              {
                wordLen = 0;
                int strlen = buffer[t++];
                while ( strlen != 0 )
                {
                  wordBuffer[wordLen++] = buffer[t++];
                  strlen--;
                }

                try
                {
                  word = new String( wordBuffer,0, wordLen, _encoding );
                }

                catch ( UnsupportedEncodingException e )
                {
                  word = new String( wordBuffer, 0, wordLen );
                }
              }

              else
              {
                wordLen  = 0;

                while ( ( wordBuffer[wordLen++] = buffer[t++] ) !=' ');

                word = new String( wordBuffer,0, wordLen -1 );
              }

              // The four offset bytes must also be inside the chunk, or the entry is treated as
              // incomplete.
              if ( t + 4 > offset )
                throw new IndexOutOfBoundsException();

              boolean wordPresent = false;

              for ( int p = j; p < i; p++ )
              {
                if ( word.equalsIgnoreCase( copy[p] ) )
                {
                  wordPresent = true;
                  break;
                }
              }


              // Index words are sorted, so once a word not asked for sorts after lastWord no later
              // word in the section can match, and the section ends.
              if ( ! wordPresent )
              {
                if (lastWord.compareTo( word ) >= 0)
                  ;
                else
                {
                  eofFlag = true;
                  break;
                }
              }

              else
              {
                long wordOffset = 0;
                int temp;

                // Assembles the offset big-endian from unsigned bytes; for example, 00 00 01 2C
                // gives 300.
                for ( int h = 0; h < 4; h++ )
                {
                  temp         = buffer[t + h];
                  if ( temp < 0 )
                    temp += 256;
                  wordOffset  |= (( temp ) << 8*( 3 - h ) );
                }

                // insert in word and offset in objects array

                matchingWords.addElement( word );
                offsets.addElement( new Long( wordOffset ) );
              }

              t += 4;
              if ( t > offset )
                throw new IndexOutOfBoundsException();

            } // end while ( true )
          } // end try
          catch( IndexOutOfBoundsException e )
          {
            a = offset - leftOver;

            for ( int c = 0; c < a; c++ )
              buffer[c] = buffer[leftOver + c];
          }
        } // end while( !eofFlag )

        // The outer loop ends once every query word has been grouped.
        if ( i == copy.length )
          done = true;

        counter = i;
        _checkStopSearch();
      } // end while (! done )
    } // end for (int k = 0; k < 2; .. )



    // check if there are any offsets to go to

    if ( matchingWords.size() == 0 )
      return null;

    // When every word is required, fewer matched index words than query words is treated as a
    // missing word.
    if ( ( caseSensitive ) &&
         ( matchingWords.size() < copy.length ) )
      return null;


    // The previous string query's objects go back to the pool before _results is rebuilt.
    if ( _results.size() > 0 )
    {
      for ( int p=0; p< _results.size(); p++ )
        _freeObjects.addElement( _results.elementAt(p) );

      _results.removeAllElements();
    }

    // Collect results into a 2-D vector array..

    Vector fullResults[] = new Vector[copy.length];

    // Each file list is stored in the slot of its query word, so several case variants of one word
    // merge into one vector and _readFileIndices adds up their scores.
    for ( int p =0; p < matchingWords.size(); p++ )
    {
      int q = 0;

      for ( q = 0; q < copy.length; q++ )
      {
        if ( copy[q].equalsIgnoreCase( ( String ) matchingWords.elementAt(p) ) )
            break;
      }

      long listOffset = ( (Long) offsets.elementAt(p) ).longValue();

      // An offset of zero means the word has no file list to read.
      if ( listOffset != 0l )
      {
        if ( fullResults[q] == null )
          fullResults[q] = new Vector();

        _inputSkip( listOffset - _pos );
        _pos = listOffset;
        _readFileIndices( fullResults[q], true );

        _checkStopSearch();
      }
    }


    // When every word is required, a query word with no list at all empties the result.
    if (caseSensitive)
    {
      for ( int p = 0; p < copy.length; p++ )
      {
        if ( fullResults[p] == null )
          return( null );
      }
    }

    // The first word's list seeds the result, and the other words are merged into it below.
    _results = fullResults[0];

    if ( _results == null )
      _results = new Vector();


    if ( string.length > 1 )
    {
      if ( caseSensitive )
      {
        // Keeps a base entry only if its file appears in every other word's list; the other lists
        // are then pooled entirely and the base keeps only its useful entries.
        for ( int p = 0; p < _results.size(); p++ )
        {
          ResultObject rObj = (ResultObject) _results.elementAt( p );
          rObj.useful = true;
          for ( int q = 1; q < string.length; q++ )
          {
            if (_findFileIndex( fullResults[q], rObj.fileno ) == null)
              rObj.useful = false;

            _checkStopSearch();
          }
        }

        for ( int q = 1; q < string.length; q++ )
          _filterResults( fullResults[q], true );


        _filterResults( _results, false );
      }


      else // case insensitive
      {
        // Union: files from the other lists that are not yet in the base are added; duplicates are
        // flagged not useful and pooled by the _filterResults call.
        for (int q = 1; q < string.length; q++)
        {          if ( fullResults[q] != null )
          {
            for ( int p = 0; p < fullResults[q].size(); p++ )
            {
              ResultObject rObj = (ResultObject)fullResults[q].elementAt( p );

              if ( _findFileIndex( _results, rObj.fileno ) == null )
                _results.addElement( rObj );
              else
                rObj.useful = false;
            }
            _filterResults( fullResults[q], false );
          }
          _checkStopSearch();
        }
      }
    }

    // Removes elements from the front of the pool; for example, with 300 pooled objects limit is
    // 50 and elements 49 down to 0 are dropped, leaving 250.
    if ( _freeObjects.size() > FREEOBJECTS_CACHE_SIZE )
    {
      int limit = _freeObjects.size() - FREEOBJECTS_CACHE_SIZE;

      while( limit != 0 )
      {
        _freeObjects.removeElementAt( --limit );
      }
    }


    String string1;

    if ( _results.size() == 0 )
      return null;

    // Moves forward to the file table, which must lie after every list read, and fills in names
    // for the surviving file numbers.
    _inputSkip( _fsOffset - _pos );
    _readFileNames(_results,buffer);

    _results.trimToSize();
    // Entries are reordered with ResultObject.QuickSort only when the index stores scores.
    if ( _scoreAvailable )
      ResultObject.QuickSort( _results, 0, _results.size() - 1 );   //sort

    return (_results.elements());
  }


  /**
   * Exact-match scan, used when the index ignores case or the query asks for case; noEntryFlag set
   * to 1 makes the query return null, and it starts at 1 in any-word mode so that at least one
   * word must be found.
   */
  private Enumeration _executeSimpleStringQuery( String string[], boolean caseSensitive )
    throws IOException
  {
    int         counter            = 0;
    String      copy[]             = new String[ string.length ];


    // A case-insensitive index is matched with lowercased query words.
    if ( _fileCase )
    {
      for ( int i = 0; i < string.length; i++ )
      {
        copy[i] = string[i];
      }
    }
    else
    {
      for ( int i = 0; i < string.length; i++ )
      {
        copy[i] = string[i].toLowerCase();
      }
    }

    _bubbleSort( copy );

    int i = 0;
    byte buffer[] = new byte[1000];
    int a = 0;
    int leftOver = 0;
    int b = 0;
    String word = null;
    byte wordBuffer[] = new byte[512];
    int wordLen = 0;
    int len = 0;
    int achar = 0;
    int  noEntryFlag = 0;
    boolean index;
    boolean eofFlag;
    int offset;
    int wCommon = 0;
    int result = 0;
    long pos ;
    int vResultsCounter = 0;
    int caseResults = 0;

    // initialize transient fields

    _pos      = 0;
    long offsets[] = new long[copy.length];

    _inStream = _openInputStream( _url );


    if ( _inStream == null )
    {
      System.out.println( "index file missing : " + _url.toString() );
      return null;
    }

    boolean done = false;

    if ( caseSensitive )
      noEntryFlag = 0;
    else
      noEntryFlag = 1;

    while ( ! done )
    {
      i = counter;
      char firstChar;
      int k = counter;
      int secondFlag;
      int secondFlagTrue = 1;

      // Groups the words that share the same first character from position counter up to position
      // i.
      for ( int h = counter; h < copy.length; h++ )
      {
        if ( copy[counter].charAt(0) == copy[h].charAt(0) )
          i++;
        else
          break;
      }


     // Lookup first entry in index alphabet

      achar =  _getAlphabetIndex( copy[k].charAt( 0 ) );
      // In all-words mode a first character missing from the alphabet ends the query with no
      // result; otherwise the group's words keep a zero offset and are skipped.
      if ( achar == -1 )
      {
        if ( caseSensitive )
        {
          noEntryFlag = 1;
          done = true;
          continue;
        }
        else
        {
          for ( int h = k; h < i; h++ )
            offsets[h] = 0;

          counter = i;
          if ( counter == copy.length )
            done = true;
          continue;
        }
      }


      pos = _alphaOffsets[achar];
      // pos is the end of this character's section; the start is read again from _alphaOffsets
      // just below.
      if ( achar == _alphabet.length - 1 )
        pos = _eowOffset;
      else
        pos = _alphaOffsets[achar + 1];

      len =  (int) ( pos - _pos );

      // Skips forward to the section start; _pos is then set by hand because _inputSkip does not
      // update it.
      _inputSkip( _alphaOffsets[achar] - _pos );
      _pos = _alphaOffsets[achar];

      eofFlag = false;
      leftOver = 0;

      while ( ! done )
      {
        // Reaching the section end with group words still unresolved means a word is absent, which
        // ends an all-words query.
        if ( eofFlag )
        {
          if ( caseSensitive )
          {
            noEntryFlag = 1;
            done = true;
          }
          break;
        }

        // Same buffering as the complex scan: fill up to 1000 bytes after any carried-over partial
        // entry, and mark the final chunk.
        if ( (a + ( pos - _pos ) ) > buffer.length )
          len = buffer.length - a;
        else
        {
          len = (int) ( pos - _pos );
          eofFlag = true;
        }

        _read( buffer, a, len );

        offset = a + len;
        leftOver = 0;
        a = 0;
        String str1;

        try {
          b = k;
          int t = 0;
          int temp;

          // Resolves the group's query words b..i-1 in sorted order against the sorted index
          // entries.
          do
          {
            leftOver   =  t;

            if ( _version >= VERSION_20 )
            {
              int strlen;

              wordLen = 0;
              strlen = buffer[t++];

              while ( strlen != 0 )
              {
                wordBuffer[wordLen++] = buffer[t++];
                strlen--;
              }
              word = _bytesToString( wordBuffer, 0, wordLen );
            }

            else
            {
              wordLen = 0;
              while( ( wordBuffer[wordLen++] = buffer[t++] ) != ' ');
              word = new String( wordBuffer, 0, wordLen - 1 );
            }


            if ( t + 4 > offset )
              throw new IndexOutOfBoundsException();

            // An exact match records the four-byte big-endian list offset for query word b and
            // moves on to the next query word.
            if ( copy[b].equals( word ) )
            {
              for ( int h = 0; h < 4; h++ )
              {
                temp         = buffer[t + h];
                if ( temp < 0 )
                  temp += 256;
                offsets[b]  |= ( ( temp ) << 8*( 3 - h ) );
              }

              b++;
              if ( ! caseSensitive )
                noEntryFlag = 0;
            }

            else
            {
              // A query word that sorts before the current index word cannot appear later, so it
              // gets offset 0.
              if ( copy[b].compareTo( word ) < 0 )
              {
                offsets[b++] = 0;

                if ( caseSensitive )
                {
                  noEntryFlag = 1;
                  done = true;
                  break;
                }
                // Rewinds to the start of this entry so that the same index word is compared with
                // the next query word.
                t = leftOver;
                continue;
              }

              else
              {
		;
              }
            }

            t += 4;
            if ( t > offset )
              throw new IndexOutOfBoundsException();

          } while ( b != i );
        } // end try
        catch( IndexOutOfBoundsException e )
        {
          a = offset - leftOver;
          for ( int h = 0; h < a; h++ )
            buffer[h] = buffer[leftOver + h];
        }

	// The query ends when every query word is resolved; the section ends when this group is.
	if ( b == copy.length )
          done = true;

        if ( b == i )
          break;
      }

      counter = i;
      _checkStopSearch();
    } // end while (! done )


    // check if there are any offsets to go to

    if (noEntryFlag == 1)
      return null;

    // Returns the previous string query's objects to the pool before new lists are read.
    if ( _results.size() > 0 )
    {
      for ( i = 0; i < _results.size(); i++ )
        _freeObjects.addElement( _results.elementAt(i) );

      _results.removeAllElements();
    }


    // Lists are read in sorted word order, and _inputSkip only moves forward; the first list seeds
    // _results, and later lists intersect (all-words, stopping once empty) or unite with it.
    for ( i = 0; i < copy.length; i++ )
    {
      if ( offsets[i] != 0 )
      {
        _inputSkip( offsets[i] - _pos );
        _pos = offsets[i];

        if ( i == 0 )
          _readFileIndices( _results, true );   //  true==addIfNotPresent

        else
        {
          if ( caseSensitive )
          {
            _readFileIndices( _results, false );

            if ( _results.size() == 0 )
              break;
          }

          else
            _readFileIndices( _results, true );
        }
        _checkStopSearch();
      }
    }

    // Trims the pool to FREEOBJECTS_CACHE_SIZE by dropping elements from its front.
    if ( _freeObjects.size() > FREEOBJECTS_CACHE_SIZE )
    {
      int limit = _freeObjects.size() - FREEOBJECTS_CACHE_SIZE;

      while ( limit != 0 )
      {
        _freeObjects.removeElementAt( --limit );
      }
    }

    String string1;

    if ( _results.size() == 0 )
      return null;

    // The file table must lie past the last list read; it fills in URL and label for every file
    // left in _results.
    _inputSkip( _fsOffset - _pos );

    _readFileNames( _results, buffer );

    _results.trimToSize();
    if ( _scoreAvailable )
      ResultObject.QuickSort(_results,0,_results.size()-1);   //sort

    return _results.elements();

  }



/******************************************************************************
 *  Check on the type of index file. ( Case Sensitive and Not Case Sensitive )
 *  and route the singleWordSearches to different places.
 ******************************************************************************
 */

  private Enumeration _executeStringQuery( String string[], boolean caseSensitive )
    throws IOException
  {
    // The returned enumeration walks _results, whose objects are recycled by the next string
    // query.
    Enumeration result = null;

    try
    {
      // The complex scan is used only for a case-sensitive index searched without case
      // sensitivity; every other combination uses the exact-match scan.
      if ( !_fileCase || _caseSensitive )
        result = _executeSimpleStringQuery( string, caseSensitive );

      else
        result = _executeComplexStringQuery( string, caseSensitive );
    }

    // This call can be killed in the middle by an external call to stop the
    // search.

    catch( ThreadDeath t )
    {
      result = null;
    }

    finally   // Garbage pick up routine, if early death.
    {
      // Closes the stream whether the scan returned, was stopped or failed with IOException.
      try
      {
        if ( _inStream != null )
        {
          _inStream.close();
          _inStream = null;
        }
      }
      catch ( Exception e ){}
    }
    return( result );
  }



/******************************************************************************
 *
 * Filter and clear all unneccesarily allocated result objects.
 * Reinsert only those (existing) result objects that are found
 * to be true (useful field ) under comparison.
 *
 ******************************************************************************
 */

  private void _filterResults( Vector fullResults, boolean allNotUseful )
  {
    // Removes entries and returns them to the pool: every entry when allNotUseful is true,
    // otherwise those whose useful flag is false.
    int size = fullResults.size();
    int cutCounter = 0;

    for ( int i = 0; i < size; i++ )
    {
      // cutCounter offsets the index for the earlier removals; for example, [A useful, B not, C
      // not] removes B at index 1, and then finds C at index 2-1=1.
      ResultObject rObj = (ResultObject) fullResults.elementAt( i - cutCounter );

      if ( ( rObj.useful ) && ( ! allNotUseful ) )
        continue;

      _freeObjects.addElement( rObj );
      fullResults.removeElementAt( i - cutCounter );
      cutCounter++;
    }
    return;
  }

  /**********************************************************************
   *
   * Find an index ( file index : number ) in a Vector of the passed collection
   *
   **********************************************************************/

  private ResultObject _findFileIndex( Vector collection, int index )
  {
    // Linear search that returns the first entry with the file number, or null; the merges call it
    // inside loops, so their cost grows with the product of list sizes.
    if ( collection.isEmpty() )
      return( null );

    for ( Enumeration e = collection.elements(); e.hasMoreElements(); )
    {
      ResultObject rObj = ( ResultObject ) e.nextElement();
      if ( rObj.fileno == index )
        return( rObj );
    }
    return( null );
  }


  private int _getAlphabetIndex(char c)
  {
    // Exact character match, with no case folding; -1 means the index has no words starting with
    // c.
    for (int i=0; i<_alphabet.length; i++)
    {
      if (_alphabet[i]==c)
        return(i);
    }
    return(-1);
  }


  private void _inputSkip(long n)
    throws IOException
  {
    long numSkipped= n;

    // skip may skip fewer bytes than asked, hence the loop; a count of zero or less skips nothing,
    // and _pos is left for the caller to set.
    while (numSkipped > 0) 
    {
      long myskip = _inStream.skip(numSkipped);
      numSkipped -= myskip;
    }
  }


  private InputStream _openInputStream( URL url )
    throws IOException
  {
    InputStream inputStream = null;

    // For file URLs a FileInputStream on the URL's path is tried first; any failure falls through
    // to url.openStream().
    if ( url.getProtocol().equals( "file" ) )
    {
      try
      {
        inputStream = new FileInputStream( url.getFile() );
      }
      catch( Exception e )
      {
        ;
      }
    }

    if ( inputStream == null )
      inputStream = url.openStream();

    return inputStream;
  }


  /**
   * Reads the header lines in a fixed order: version, character set, product title, titles, case
   * sensitivity, one unchecked line, scores (from 1.1 on) and root path. It then reads the binary
   * alphabet table and two closing offsets, and any key out of order raises IOException.
   */
  private void _parseHeader() throws IOException
  {
    // OIN-INDEX-VERSION

    String line;
    int    counter = 0;

    line = _readLine();
    if ( ! line.startsWith( INDEX_VERSION ) )
      throw( new IOException( "Illegal Index File" ) );

    if ( line.equals( INDEX_VERSION + " 1.0" ) )
    {
      _version = VERSION_10;
    }
    else if ( line.equals( INDEX_VERSION + " 1.1" ) )
    {
      _version = VERSION_11;
    }
    else if ( line.equals( INDEX_VERSION + " 2.0" ) )
    {
      _version = VERSION_20;
    }

    else
      throw( new IOException( line + "END" ) );

    // The character-set line is read for every version but stored only from 2.0 on.
    line = _readLine();

    if ( _version >= VERSION_20 )
    {
      _encoding = line.substring( CHARACTER_SET.length() + 1 );
    }

    line = _readLine();
    if ( ! line.startsWith( PRODUCT_TITLE ) )
      throw( new IOException( "Corrupted Index File :" + line ) );

    // For example, a line "PRODUCT-TITLE Help" yields "Help".
    _productTitle = line.substring( PRODUCT_TITLE.length() + 1 );

    line = _readLine();
    if ( ! line.startsWith( TITLES ) )
       throw( new IOException( "Corrupted Index File" ) );

    // Flags are set only when the line ends with TRUE; any other ending means false.
    if ( line.endsWith( TRUE ) )
      _titlesAvailable = true;
    else
      _titlesAvailable = false;

    line = _readLine();
    if ( ! line.startsWith( CASESENSITIVE ) )
       throw( new IOException( "Corrupted Index File" ) );

    if ( line.endsWith( TRUE ) )
      _fileCase = true;
    else
      _fileCase = false;

    // The line after CASESENSITIVE is consumed without being examined.
    line = _readLine();

    // Version 1.0 headers have no SCORES line, so _scoreAvailable stays false for them.
    if ( _version > VERSION_10 )
    {
      line = _readLine();
      if ( ! line.startsWith( SCORES ) )
        throw( new IOException( "Corrupted Index File" ) );

      if ( line.endsWith( TRUE ) )
        _scoreAvailable = true;
      else
        _scoreAvailable = false;
    }

    line = _readLine();
    if ( ! line.startsWith( ROOT_PATH ) )
      throw( new IOException( "Corrupted Index File" ) );

    _rootPath = line.substring( ROOT_PATH.length() + 1 );

    // Alphabet size as a two-byte big-endian count.
    counter = _readUb2();
    _alphabet  = new char[counter];
    _alphaOffsets = new long[counter];

    byte temp[] = new byte[16];

    for ( int i = 0; i < counter; i++ )
    {
      if ( _version < VERSION_20 )
        _alphabet[i] = (char) _readUb1();
      else
      {
        // From 2.0 on each character is length-prefixed: a single byte is taken as the character,
        // while longer sequences (up to 16 bytes) are decoded and only their first char is kept.
        int len = _readUb1();
        if ( len == 1 )
          _alphabet[i] = (char) _readUb1();
        else
        {
          if ( len > 16 )
            throw ( new IOException( "Oracle Help Indexer does not support encodings requiring more than 16 bytes to specify a character") );

          for (int h = 0; h < len; h++ )
	    temp[h] = (byte) _readUb1();

          String str = new String( temp, 0, len, _encoding );
          _alphabet[i] = str.charAt(0);
        }
      }
      // Each character is followed by its section's four-byte offset.
      _alphaOffsets[i] = _readUb4();
    }

    // End of the word section, then the start of the file table.
    _eowOffset   = _readUb4();
    _fsOffset  = _readUb4();
  }



  private void _read( byte bytes[], int off, int len )
    throws IOException
  {
    int k = 0;
    int j = 0;

    // Loops until exactly len bytes are stored, since read may return fewer; end of stream raises
    // IOException, and len 0 reads nothing.
    while( k != len )
    {
      j = _inStream.read( bytes, off + k, len - k);

      if ( j == -1 )
        throw( new IOException() );

      k +=j;
      _pos += j;
    }
  }



  private void _readFileIndices( Vector fullResult, boolean sticky )
    throws IOException
  {
    int fno;
    int score = 0;
    new Vector( 10, 10 );

    // Example: with existing files {3,8} and a list of 8 and 9, sticky false leaves {8}
    // (intersection), while sticky true gives {3,8,9} (union), with scores added for repeated
    // files.
    for ( Enumeration e = fullResult.elements(); e.hasMoreElements(); )
    {
      ResultObject rObj = (ResultObject) e.nextElement();
      if ( sticky )
        rObj.useful = true;
      else
      rObj.useful = false;
    }

    // The list is a run of two-byte file numbers ended by the value 65535.
    for ( ; ( fno = _readUb2() ) != 65535; )
    {
      // The score byte is present only when the header declares scores, so it must be read then to
      // stay aligned.
      if (  _scoreAvailable )
        score = _readUb1();

      // Files not yet present are added only in sticky mode; in non-sticky mode they are ignored.
      ResultObject rObj = _findFileIndex( fullResult, fno );
      if ( rObj == null )
      {
        if ( sticky )   //  If only ANDs were to be done, then
                        //  the "sticky" property propagates along the list
        {
          if ( _freeObjects.size() != 0 )
          {
            rObj = (ResultObject) _freeObjects.elementAt( 0 );
            _freeObjects.removeElementAt(0);
          }
          else
            rObj = new ResultObject();

          rObj.view    = _view;
          rObj.fileno  = fno;
          rObj.useful  = true;
          rObj.label   = null;
          rObj.urlName = null;
          rObj.setHitNumber( score );
          fullResult.addElement( rObj );
        }
      }

      else
      {
        rObj.useful = true;
        rObj.setHitNumber( rObj.getHitNumber() + score );
      }
    }
    // Drops and pools entries that this list did not mark useful.
    _filterResults( fullResult, false );
  }


  private void _readFileNames( Vector rObjs, byte urlBytes[] )
    throws IOException
  {
    // Reads the whole file table; the file number is the entry's position, so names go to the
    // result with fileno i, and all other entries are read and skipped.
    int counter = _readUb2();
    byte labelBytes[] = new byte[256];

    for ( int i = 0; i < counter; i++ )
    {
      int len = _readUb1();
      _read( urlBytes, 0, len );

      ResultObject rObj = _findFileIndex( rObjs, i );

      if ( rObj != null )
      {
        rObj.view = _view;
        if ( _version < VERSION_20 )
          rObj.urlName = new String( urlBytes, 0, len );
        else
          rObj.urlName = _bytesToString( urlBytes, 0, len );
      }

      if ( _titlesAvailable )
      {
        int strlen = _readUb1();
        _read( labelBytes, 0, strlen );

        if ( rObj != null )
        {
          if ( _version < VERSION_20 )
            rObj.label = new String( labelBytes, 0, strlen );
          else
            rObj.label = _bytesToString( labelBytes, 0, strlen );
        }
      }

      if ( i % 20 == 0 )
      {
        _checkStopSearch();
      }
    }
  }


  private String _readLine()
    throws IOException
  {
    char aChar;
    int initialSize = 40;

    StringBuffer line = new StringBuffer(initialSize);

    int c;
    // Reads byte by byte up to '\n' without charset decoding; end of stream before a newline is
    // treated as an illegal file.
    while ((c = _inStream.read()) != '\n')
    {
      if (c == -1)
        throw( new IOException( "Illegal Index File" ) );
      aChar = (char) c;
      if (line.length()==initialSize)
      {
        initialSize += 40;
        line.ensureCapacity(initialSize);
      }
      line.append(aChar);
      _pos++;
    }
    // Counts the newline, which was consumed but not appended.
    _pos++;
    return(line.toString());
  }


  private int _readUb1()
    throws IOException
  {
    // Maps the byte to 0..255.
    int i = (byte) _inStream.read();
    if ( i < 0 )
      i = 256 + i;
    _pos++;
    return( i );
  }


  private int _readUb2()
    throws IOException
  {
    int ubyte2 = _readUb1();
    int ubyte1 = _readUb1();
    // Big-endian; for example, bytes 01 02 give 258.
    return ( (ubyte2 << 8) | ubyte1 );
  }


  private long _readUb4() throws IOException
  {
    long totalBytes = 0;
    // Built in a long so that values up to 2^32-1 stay positive.
    totalBytes = ( (long) _readUb1() << 24 );
    totalBytes |= ( (long) _readUb1() << 16 );
    totalBytes |= ( (long) _readUb1() << 8 );
    totalBytes |= _readUb1();
    return(totalBytes);
  }


  public synchronized Enumeration executeQuery( SearchExpression expression)
    throws IOException
  {
    Enumeration enr  = null;

    // Synchronized so that one query runs per handler at a time; stopSearch is not synchronized,
    // so another thread can raise the flag while a query runs.
    ResultObject.resetMaxHitNumber();
    _stopSearch = false;

    // A non-null expression sets the case flag used by every string leaf of the tree.
    if ( expression != null )
      _caseSensitive = expression.isCaseSensitive();

    try
    {
      // A stop request or an empty evaluation both end as a null enumeration.
      ResultObject results[] = _executeBooleanQuery( expression );
      if ( results == null )
        return( null );

      enr = new ResultEnumeration( results );
    }

    catch( ThreadDeath t )
    {
      enr = null;
    }

    finally
    {
      try
      {
        if ( _inStream != null )
        {
          _inStream.close();
          _inStream = null;
        }
      }
      catch ( Exception e )
      { ; }
    }
    return( enr );
  }



  public synchronized Enumeration executeQuery( String string[],
                                                boolean    withContext,
                                                boolean    caseSensitive )
    throws IOException
  {
    // The flag is cleared on entry, so a stop raised before this call does not affect the new
    // query.
    ResultObject.resetMaxHitNumber();

    // Now reset to 'false' the external kill request (if any)

    _stopSearch    = false;            //to return back an external query stop
    _caseSensitive = caseSensitive;
    // withContext goes in as the second argument, which the scan methods use to require every
    // word; the returned enumeration walks _results, which the next string query recycles.
    return( _executeStringQuery( string, withContext ) );
  }


/******************************************************************************
 *
 * URL of this IndexFile
 *
 ******************************************************************************
 */

  public URL getIndexFileUrl()
  {
    return( _url );
  }


  public static IndexFileQueryHandler getInstance( View owningView,
                                                   String filePath,
                                                   URL urlMap )
  {
    // The shared pool is created here, on first use.
    if ( _freeObjects == null )
      _freeObjects = new Vector();

    IndexFileQueryHandler indexFileQueryHandler = null;
    try
    {
      indexFileQueryHandler = new IndexFileQueryHandler(
                                    owningView,
                                    filePath,
                                    urlMap );
    }

    catch( Exception e )
    {
      // Any failure while building the handler is reported and turned into a null return.
      System.out.println("Invalid IDX file URL.  IOException when accessing " + urlMap.toString() );
      e.printStackTrace();
      return( null );
    }
    return indexFileQueryHandler;
  }


/******************************************************************************
 *
 * Get and Set methods.
 *
 ******************************************************************************
 */

  public int getMaxHitCount()
  {
    return _maxHitCount;
  }

  public String productTitle()
  {
    return _productTitle;
  }



/******************************************************************************
 *
 * Sets the maximum number of documents to be returned
 *
 ******************************************************************************
 */

  public void setMaxHitCount( int value )
  {
    // Only stored; the query code in this class does not read it.
    _maxHitCount = value;
  }


/******************************************************************************
 *
 * Flag to indicate if a cancel-query was sent by an external thread
 *
 ******************************************************************************
 */

  public void stopSearch()
  {
    // The running query throws ThreadDeath at its next check and its entry point returns null.
    _stopSearch = true;
  }

}  // end IndexFileQueryHandler
