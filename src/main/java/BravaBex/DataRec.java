/*
 * Holds one named record: its type number, description and help text, plus a fixed count of
 * variables. Each variable's column, name, unit, description and value sit in parallel arrays at
 * the same index. The constructor sizes every array to nv, setVar or the single setters fill a
 * slot, and the getters read it back.
 */
package BravaBex;

public class DataRec
{
  private String rName, rDes, rHlp;
  private int dType, nVars;
  private int[] vCol, vUnit;
  private String[] vName, vDes, vVal;

  /**
   * Arrays start with null strings and zero ints until setVar fills each slot; an index outside 0
   * to nv-1 throws ArrayIndexOutOfBoundsException.
   */
  public DataRec(int id, int nv, String name, String des, String hlp)
    {
      rName = name;
      rDes = des;
      rHlp = hlp;
      dType = id;
      nVars = nv;
      vCol = new int[nv];
      vName = new String[nv];
      vUnit = new int[nv];
      vDes = new String[nv];
      vVal = new String[nv];
    }

  public void setVar(int i, int col, String name, int unit, String des, String val)
    {
      vCol[i] = col;
      vName[i] = name;
      vUnit[i] = unit;
      vDes[i] = des;
      vVal[i] = val;
    }

  public void setVCol(int i, int col)
    {
      vCol[i] = col;
    }

  public void setVVal(int i, String val)
    {
      vVal[i] = val;
    }

  public String getRName()
    {
      return rName;
    }
  public String getRDes()
    {
      return rDes;
    }

  public String getRHlp()
    {
      return rHlp;
    }

  public int getDataT()
    {
      return dType;
    }

  public int getNVar()
    {
      return nVars;
    }

  public int getVCol(int i)
    {
      return vCol[i];
    }

  public String getVName(int i)
    {
      return vName[i];
    }

  public int getVUnit(int i)
    {
      return vUnit[i];
    }

  public String getVDes(int i)
    {
      return vDes[i];
    }

  public String getVVal(int i)
    {
      return vVal[i];
    }
}
