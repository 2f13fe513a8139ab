/*
 * Moves records between text files and a DataRecs collection through Swing dialogs. The
 * constructor opens a chooser, for reading when iopt is 0 and for writing otherwise, and stores
 * the outcome in the file code. For input, readFile loads the text into one buffer and closes the
 * file, then setDataRecs parses lines of the form 'NAME',v1,v2 into the matching records. For
 * output, setText builds those lines in the same buffer, and writeFile writes and closes it.
 * readLine is a separate path that reads the open input one line at a time.
 */
package BravaBex;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public class FileProcs
{
  private FileReader input;
  private FileWriter output;
  /**
   * Static, so each new chooser opens in the directory last used by any instance.
   */
  private static File currDirec;
  private File fileName;
  private char[] cbuff;
  private int nchars;
  private String textString;
  /**
   * 0 when the file opened, 1 when the dialog was cancelled, 2 when opening failed.
   */
  private int nofile;
  private char SQUOTE='\'', COMMA=',';
  private int eof, mChars=150;
  private char[] line = new char[mChars];
  private int numCharRead;

  
  public FileProcs(int iopt)
    {
      if(currDirec == null)
	{
	  currDirec = new File(".");
	}
      JFileChooser fileChooser = new JFileChooser(currDirec);
      fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
      // Holds the whole file text for both reading and writing; readFile reads at most 10000
      // characters into it.
      cbuff = new char[10000];
      switch(iopt)
	{
	case 0:
	  int result = fileChooser.showOpenDialog(null);
          if(result == JFileChooser.CANCEL_OPTION)
	    {
	      nofile = 1;
	      return;
	    }

          fileName = fileChooser.getSelectedFile();

	  try{
            input = new FileReader(fileName);
	    nofile = 0;
	    currDirec = fileChooser.getCurrentDirectory();
	  }
	  catch (IOException e)
	    {
	      JOptionPane.showMessageDialog(null, "Error creating file", "Error", JOptionPane.ERROR_MESSAGE);
	      nofile = 2;
	    }
	  break;
	default:
	  fileChooser.setCurrentDirectory(currDirec);
	  result = fileChooser.showSaveDialog(null);
	  if(result == JFileChooser.CANCEL_OPTION)
	    {
	      nofile = 1;
	      return;
	    }
	  fileName = fileChooser.getSelectedFile();
	  if(fileName == null || fileName.getName().equals(""))
	    {
	      JOptionPane.showMessageDialog(null, "Invalid File Name", "Invalid File Name", JOptionPane.ERROR_MESSAGE);
	    }
	  else
	    {
	      currDirec = fileChooser.getCurrentDirectory();
              setOutputFile();
	    }
	  break;
	}
    }


  
  public void setOutputFile()
    {
      try
	{
	  output = new FileWriter(fileName);
	  nofile = 0;
	}
      catch (IOException e)
	{
	  JOptionPane.showMessageDialog(null, "Error creating file", "Error", JOptionPane.ERROR_MESSAGE);
	  nofile = 2;
	}
    }

  
  public int getFileCode()
    {
      return nofile;
    }

  public void readFile()
    {
      try
	{
	  // A single read call; on an empty file it returns -1, so setDataRecs parses nothing.
	  nchars = input.read(cbuff);
	}
	catch (IOException e)
	  {
            JOptionPane.showMessageDialog(null, "Fle read error", "Error", JOptionPane.ERROR_MESSAGE);
            System.exit(1);
	  }
      closeFile(0);
    } 

  /**
   * Reads one character at a time until a newline, the end of input or 150 characters, and does
   * not keep the newline; eof becomes -1 at the end. It returns the shared line array, so only the
   * first getCharsRead characters belong to this line.
   */
  public char[] readLine()
  {
  char[] c = new char[1];
  int ic=0, j=0, i=0;
  eof=0;
  while(i < mChars)
    {
      try
	{ic = input.read(c, 0, 1);}
	catch (IOException e)
	  {
            JOptionPane.showMessageDialog(null, "Fle read error", "Error", JOptionPane.ERROR_MESSAGE);
            System.exit(1);
	  }
	if(ic == -1)
	  {
	    i=mChars;
	    eof = ic;
	  }
	else if(c[0] == '\n')
	  {
	    i=mChars;
	  }
	else
	  {
	    line[j++] = c[0];
	    i++;
	  }
    }
    numCharRead = j;
    return line;
  }

  public void closeFile(int kfc)
  {
	  if(kfc == 0)
	    {
	      try
		{input.close();}
	      catch (IOException e)
	        {
	          JOptionPane.showMessageDialog(null, "Input file close error", "Error", JOptionPane.ERROR_MESSAGE);
	          System.exit(1);
	        }
	    }
	  else
	    {
	      try
		{output.close();}
	      catch (IOException e)
	        {
	          JOptionPane.showMessageDialog(null, "Output file close error", "Error", JOptionPane.ERROR_MESSAGE);
	          System.exit(1);
	        }
	    }
  }

public int getCharsRead()
  {
    return numCharRead;
  }
public int getEOF()
  {
    return eof;
  }

  public void writeFile()
    {
      try
	{
	  output.write(cbuff, 0, nchars);
	}
	catch (IOException e)
	  {
            JOptionPane.showMessageDialog(null, "Fle write error", "Error", JOptionPane.ERROR_MESSAGE);
            System.exit(1);
	  }
      closeFile(1);
    }

  public void setDataRecs(DataRecs r)
  {
    char[] cv = new char[40];
    char c;
    String str;
    int i, ic, j, ir, k;
    int iqt, mRecs;

    mRecs = r.getMaxRecs();
    ic=0;
    // Each pass handles one line: find the quoted name, then read its values.
    while(ic < nchars)
      {
        while(cbuff[ic++] != SQUOTE && ic < nchars);
	if(ic >= nchars) break;
	j = 0;
	while((c=cbuff[ic++]) != SQUOTE)
	  {
	    cv[j++] = c;
	  }
	str = String.valueOf(cv, 0, j);
	// -1 means the record name is unknown and the line is skipped
	ir = -1;
	// Names match ignoring case, so 'ab' finds a record named AB.
	for(i=0; i<mRecs; i++)
	  {
       	    if(str.equalsIgnoreCase(r.getRecName(i)))
	      {
                ir = i;
		break;
	      }
	  }
        if(ir >= 0)
	  {
	    for(j=0; j<r.getNumVars(ir); j++)
	      {
		k = 0;
                iqt = 0;
		// Collects one value until a comma or newline, dropping quotes, spaces and any character
		// outside 33 to 126.
		while(iqt == 0)
		  {
                    // Pre-increment steps over the comma that ic points at. For 'AB',1 the name
                    // loop leaves ic on the comma at index 4, so index 5 holds '1'. The end of the
                    // data ends the line.
                    c = ++ic < nchars ? cbuff[ic] : '\n';
		    if(c == COMMA)
		      {
                        iqt = 1;
			continue;
		      }
		    else if(c == '\n')
		      {
                        iqt = 1;
			continue;
		      }
		    else if(c == SQUOTE ||
			    c<33 || c>126)
		      {
			continue;
		      }
		    cv[k++] = c;
		  }
		str = String.valueOf(cv, 0, k);
		r.setVarVal(ir, j, str);
		// A line with fewer values than the record has leaves the remaining values unchanged.
		if(c=='\n') break;
	      }
	    // After the last value, skips whatever remains of the line, such as extra values.
	    if(c != '\n') while(cbuff[ic++] != '\n' && ic < nchars);
	  }
	else while(cbuff[ic++] != '\n' && ic < nchars);
      }
    r.setControlRecs();
  }
    
  /**
   * Writes only records whose control index is nonzero. Values of data type 2 are wrapped in
   * quotes, so a type 2 record AB with value 1 becomes 'AB','1'.
   */
  public void setText(DataRecs r)
  {
    int i, ic, ls, j, nv;
    String str;
    ic = 0;
    for(i=0; i<r.getMaxRecs(); i++)
      {
	if(r.getRecControlIndex(i) != 0)
	  {
            cbuff[ic++] = SQUOTE;
	    str = r.getRecName(i);
	    ls = str.length();
	    str.getChars(0, ls, cbuff, ic);
	    ic += ls;
	    cbuff[ic++] = SQUOTE;
	    nv = r.getNumVars(i);
	    for(j=0; j<nv; j++)
	      {
		cbuff[ic++] = COMMA;
		if(r.getDataType(i) == 2) cbuff[ic++] = SQUOTE;
		str = r.getVarVal(i, j);
		ls = str.length();
		str.getChars(0, ls, cbuff, ic);
		ic += ls;
		if(r.getDataType(i) == 2) cbuff[ic++] = SQUOTE;
	      }
	    cbuff[ic++] = '\n';
	    // Updated after each record, so writeFile writes everything built so far.
	    nchars = ic;
	  }
      }
  }

}
