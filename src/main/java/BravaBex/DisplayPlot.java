/*
 * Shows plots from a loaded data set in a Swing window and lets the user step between plots, jump
 * to a plot number, print, save a JPEG screen capture or open another data set. A PlotData object
 * supplies the values, and the button handler swaps it out or changes plotIndex before asking the
 * canvas to repaint. Each paint recomputes the layout from the window size in
 * setPlotCurrParameters and then draws either stacked X-Y axes or a square orbit plot. The outer
 * class holds all shared state in fields. setPlotBaseParameters must run once per data set before
 * any per-plot layout or curve conversion reads those fields.
 */
package BravaBex;

import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * The fixed-size per-axis arrays hold room for three Y axes. yLabel holds up to 20 major-tick
 * labels per axis, and legend holds two entries per axis.
 */
public class DisplayPlot extends JFrame { 
  private Container c; 
  private PlotArea pa;
  private PlotData plt, plt1;
  private String prButton, nrButton, prtButton, exitButton, opButton;
  private String helpButton, pnButton, ppButton, saveButton;
  private int plotIndex;
  private int iStart, iEnd, iFreq;
  private String iver;
  private String elementID;  
  private String plotID;    
  private String runID;  
  private String plotTitle;
  private String[] xLabel;
  private String xTitle; 
  /**
   * Indexed as [tick][axis]; row 0 is the label at the bottom of the axis.
   */
  private String[][] yLabel= new String[20][3]; 
  private String[] yTitle= new String[3]; 
  /**
   * Indexed as [curve][axis]; only filled for axes with more than one curve.
   */
  private String[][] legend= new String[2][3]; 
  /**
   * Screen rectangle that saveFile captures; drawPlot rebuilds it from the window's screen
   * position on every draw.
   */
  private Rectangle imageArea; 
  private String baseFileName = "Image"; 
  /**
   * Count of accepted saves; once it is nonzero, the suggested file name gets this count appended.
   */
  private int kf = 0;  
  private JPanel panel;
  private int width = 900, height = 680;  // window dimension
  /**
   * gArea sizes are the window minus the button panel width; pWidth and gHeight are the plot box
   * width and the vertical band given to each Y axis.
   */
  private int gAreaWidth, gAreaHeight, pWidth, gHeight;
  /**
   * pHeight is each axis box height snapped to a whole number of tick steps; pLeg is the band
   * above that box kept for the legend.
   */
  private int[] pHeight= new int[3], pLeg= new int[3];
  private int pGap= 25,  leg= 30,  labGap= 10;
  private int tMar= 55,  lMar= 105,  bMar= 105, rMar= 40;      
  /**
   * dx is the pixel distance between neighbouring minor ticks on the X axis.
   */
  private int xMajorTicks, xMinorTicks= 4, dx;
  private int yMajorTicks[]= new int[3], yMinorTicks= 4, dy[]= new int[3];
  private int minorTickLen= 10, majorTickLen= 20;
  private Graphics2D g2D;
  /**
   * nplts stays 0 until base parameters are read; plotType 0 selects the X-Y drawing, 1 and 2 the
   * orbit drawing; nc holds the curve count per axis.
   */
  private int nplts=0, plotType, npts=0, nc[]= new int[3];
  /**
   * x and y hold pixel coordinates of the current curve; z holds marker flags in the X-Y plot but
   * vertical pixel coordinates in the orbit plot.
   */
  private int x[], y[], z[];
  private float xi[], yi[], xj[]; // xj - auxillary temp array
  private int numYaxes;
  /**
   * Index 0 holds the minimum and index 1 the maximum; yLimits is [bound][axis].
   */
  private float xLimits[]= new float[2], yLimits[][]= new float[2][3]; 
  private float xScale, yScale[]= new float[3];
  private int xExp, yExp[]= new int[3];
  private float yExx[] = new float[3]; //X-multiplier used in orbit plot
  private int iAxis, iCurve;
  /**
   * Triangle marker offsets from the point, three vertices of half-size mSize.
   */
  private int	mSize= 7, mn1= 3, mx1[]= new int[mn1], my1[]= new int[mn1];
  private int	mn2= 4, mx2[]= new int[mn2], my2[]= new int[mn2];
  /**
   * mFreq is the spacing in points between markers; mFirst gives each of the two curves its own
   * starting point so their markers alternate.
   */
  private int mFreq, mFirst[]= new int [2];
  private Color curveColor1= Color.blue; // Normal Plot Curves
  private Color curveColor2= Color.red;
  private Color gridColor= Color.cyan, orbitColor= Color.magenta;
  private Color baseForeColor= Color.black, baseBackColor= Color.white;
  private Color plotBackColor= Color.yellow;

  private int orgX= 32, orgY=32;

  /**
   * Ten-point closed path used to fill a rectangular frame bw pixels thick.
   */
  private int bn= 10, bx[]= new int[bn], by[]= new int[bn], bw= 3;
  private Font fnt;    
  private FontRenderContext frc;
  /**
   * 0 once a data set has been accepted; any other value means none is open.
   */
  private int openData= 1; 

  /**
   * Builds the window and buttons, shows two notices, then loads a data set right away and exits
   * the program if the data code is nonzero. setVisible comes last, so the window only appears
   * once data is loaded.
   */
  public DisplayPlot() { 
    super( "Plot Facility for ADORE 7.10 and higher" ); 
    c = getContentPane(); 
    c.setLayout( new BorderLayout() );  
    setSize( width, height );
    setLocation(orgX, orgY);

// Arrays mx1, my1, mx2, my2 are used for drawing markers on the curves
// of plot.
    mx1[0]= 0;    my1[0]= -mSize; 
    mx1[1]= -mSize; my1[1]= mSize;
    mx1[2]= mSize;  my1[2]= mSize;
    mx2[0]= -mSize; my2[0]= -mSize; 
    mx2[1]= mSize;  my2[1]= -mSize; 
    mx2[2]= mSize;  my2[2]= mSize; 
    mx2[3]= -mSize; my2[3]= mSize; 
 
    pa = new PlotArea(); 
    panel = new JPanel(); 
    // Seven rows, one for each of the seven buttons added below, with 5-pixel gaps.
    panel.setLayout( new GridLayout(7, 1, 5, 5) ); 

    opButton= "Open Plot File"; 
    prButton= "Prev Plot"; 
    nrButton= "Next Plot"; 
    pnButton= "Plot Number"; 
    ppButton= "Plot Parameters";
    prtButton= "Print"; 
    saveButton= "Save JPG"; 
    helpButton= "Help"; 
    exitButton= "Quit"; 
     
    JButton pf=  new JButton( opButton ); 
    JButton prev = new JButton( prButton );  
    JButton next = new JButton( nrButton ); 
    JButton pn= new JButton(pnButton);
    JButton prt = new JButton( prtButton ); 
    JButton save = new JButton( saveButton ); 
    JButton help = new JButton( helpButton ); 
    JButton done = new JButton( exitButton ); 
     
    // One handler serves every button and picks the action from the command string.
    ButtonHandler bHandler= new ButtonHandler(); 
    pf.addActionListener( bHandler ); 
    prev.addActionListener( bHandler ); 
    next.addActionListener( bHandler ); 
    pn.addActionListener( bHandler );    
    prt.addActionListener( bHandler ); 
    save.addActionListener( bHandler ); 
    help.addActionListener( bHandler ); 
    done.addActionListener( bHandler ); 
     
    panel.add( pf ); 
    panel.add( prev ); 
    panel.add( next );
    panel.add( pn );
    panel.add( prt );
    panel.add( save ); 
    panel.add( done ); 	
 
    c.add( pa, BorderLayout.CENTER ); 
    c.add( panel, BorderLayout.EAST );  

     
    JOptionPane.showMessageDialog( null,
        "Advanced Dynamics Of Rolling Elements \n" +
        "Copyright (c) Example Engineering Inc \n" +
        " \n" +
        "This computer program ADORE is a proprietary software    \n" +
        "of Example Engineering Inc (EEI) \n" +
        " \n" +
        "It is expressly understood that EEI assumes absolutely no \n" +
        "responsibility and/or liability for any damage which could \n" +
        "be either a direct or an indirect result of an error in \n" +
        "ADORE and EEI does not warrant that ADORE shall be  \n" +
        "free of any errors or defects.    \n" +
        " \n" +
        "Use, duplication or disclosure is subject to restrictions \n" +
        "stated in the ADORE license agreement. \n\n");
    
    
    JOptionPane.showMessageDialog( null,
        "ADORE Plot Facility \n" +
        "Copyright (c) Example Engineering Inc \n" +
        " \n" +
        "The next dialogs will assist you in opening a valid \n" +
        "ADORE data set and in setting the initial plot options. \n" +
        " \n" +
        "A valid ADORE data set is required to initiate \n" +
        "this application. \n" +
        " \n"); 

    plt = new PlotData(); 
    // The rest of this class treats a data code of 0 as a usable data set.
    openData= plt.getDataCode();
    if (openData != 0) {
      JOptionPane.showMessageDialog( null,
          "No valid ADORE data set is opened! \n" +
          " \n" +
          "This applicaition will now exit. \n" +
          " \n" +	
          " "); 	
      System.exit(0);
    }

 
    setVisible( true );   
  }  
 

    /**
     * Also implements Printable, so printImage can register this same handler as the page
     * renderer.
     */
    private class ButtonHandler implements Printable, ActionListener { 
       public void actionPerformed( ActionEvent e ) { 
          // Commands are matched against the label strings; any command that matches none of them
          // ends the program.
          if ( e.getActionCommand() == opButton ) 
            openDataFile();
          else if ( e.getActionCommand() == prButton ) 
            prevPlot(); 
          else if ( e.getActionCommand() == nrButton ) 
            nextPlot(); 
          else if ( e.getActionCommand() == pnButton ) 
            setPlotNumber();          
          else if ( e.getActionCommand() == prtButton )
            printImage(); 
          else if ( e.getActionCommand() == saveButton )
            saveFile(); 
          else if ( e.getActionCommand() == helpButton ) 
            JOptionPane.showMessageDialog( null, "Help Button has been pressed. " ); 
          else
            System.exit( 0 ); 
       } 
/*  Get a new plot file */
       public void openDataFile()  {
         // Shows a wait cursor while the file is chosen and read; the default cursor is restored
         // at the end whatever the result.
         pa.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
         pa.repaint();
         // With data already open, the current PlotData is kept in plt1 and put back if the new
         // one reports a nonzero code, so the plots on screen stay usable.
         if (openData == 0) {
                   plt1 = plt;
                  plt = new PlotData();
                  if (plt.getDataCode() != 0) {
                      plt = plt1;
                  } else {
                     // Only a successful load resets plot count, arrays and axis settings, and it
                     // returns to the first plot.
                     setPlotBaseParameters();
                     pa.repaint();
                     openData= 0;
                  }
        } else  { 
           // With no data open, a failed load leaves openData nonzero and nplts at 0, so paint
           // keeps showing the no-file message.
           plt = new PlotData();
           if (plt.getDataCode() == 0)  {
              setPlotBaseParameters();
              pa.repaint();
              openData= 0;
           } else {
             JOptionPane.showMessageDialog( null,
                  "Could not open selected file. \n" +
                  "Please click OpenFile button to open another file.");    
           }  	
      }
     pa.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));  
     pa.repaint();
   } 

// Save current plot image as JPEG
   public void saveFile () {
       String fileDes = "JPEG"; 
       String fileName;
       String fileExtn = ".jpg";
       File imageFile;
       int ier;
       Toolkit tk = Toolkit.getDefaultToolkit();
       // Flushes pending drawing so the screen capture below reflects the latest paint.
       tk.sync();
       try { 
          Robot robot = new Robot();
          // The capture is taken before the name dialog opens, so the dialog itself is not in the
          // image.
          BufferedImage image = robot.createScreenCapture(imageArea);
         // The first suggestion is the base name; later ones append the save count, e.g. base
         // "rotor" after two saves suggests "rotor2".
         if (kf == 0)  {
             fileName = JOptionPane.showInputDialog(DisplayPlot.this, 
                         "Enter File Name \n" + 
                         "(Extension "+fileExtn+ " will be added)", baseFileName);
          }
          else  {        
            fileName = JOptionPane.showInputDialog(DisplayPlot.this, 
                 "Enter File Name \n(Extension "+fileExtn+ " will be added)", baseFileName+kf);
          }
	  // Cancel gives 2 and an empty name gives 1; only 0 leads to a write.
	  ier= checkInput(fileName);  	     	          	 
          if (ier == 0)  {      
            // The first accepted name becomes the base name for later suggestions.
            if (kf == 0)  baseFileName= fileName;  	   
	     	  kf++;	
                imageFile = new File(fileName+fileExtn);
               try {
                    // "JPEG" is the ImageIO format name; the ".jpg" extension is always appended
                    // to the typed name.
                    ImageIO.write(image, fileDes, imageFile);
                    JOptionPane.showMessageDialog(DisplayPlot.this,
                                "File successfully saved."); 
               } catch (Exception ex) { 
                    JOptionPane.showMessageDialog(DisplayPlot.this,
                                "Cannot write to a file on this system!");	
                }
            } else {
               JOptionPane.showMessageDialog(DisplayPlot.this,
                           "File save option will be ignored. \n");
        }
     } catch (Exception ex) {    
           // Reached when the Robot cannot be created or the capture fails.
           JOptionPane.showMessageDialog(DisplayPlot.this,
                                "Cannot process graphic file on this system!"); 
     } 
 }
 
     public void printImage() {
        PrinterJob printJob = PrinterJob.getPrinterJob();
        // The job calls back print() on this handler for each page index.
        printJob.setPrintable(this);
        // Printing only starts if the user confirms the print dialog.
        if (printJob.printDialog()) {
              try { 
                 printJob.print();
               }
               catch (Exception ex) {
                  ex.printStackTrace();
                  JOptionPane.showMessageDialog(DisplayPlot.this,
                                "Cannot print on this system!");
              } 
        }
 
     }
/*  Plot previous plot number */
     public void prevPlot() { 
        // plotIndex is zero-based and kept within 0..nplts-1 by both step methods.
        if (plotIndex > 0) {
               plotIndex = plotIndex - 1;
               pa.repaint(); 
         } else JOptionPane.showMessageDialog(DisplayPlot.this,
                          "You are already on the first plot."); 
       }   
/*  Plot next plot number */
     public void nextPlot() { 
          if ((plotIndex+1) < nplts) {
               plotIndex = plotIndex + 1;
               pa.repaint(); 
          } else JOptionPane.showMessageDialog(DisplayPlot.this,
                         "You are already on the last plot."); 
        }     
/*  Set plot number */
     public void setPlotNumber() { 
        int pInd;         
        String input;
               input = JOptionPane.showInputDialog( DisplayPlot.this, 
                         "Current plot number is " + (plotIndex+1) + "\n"+
                         "Enter new plot number \n");   
               if ( input != null ) {
                   try {
                      // The user types a one-based number. Out-of-range values are clamped with a
                      // message, e.g. with nplts=5, input 9 gives pInd 8, which is set to 4.
                      pInd = Integer.parseInt(input) - 1;
                      if (pInd < 0) {
                        JOptionPane.showMessageDialog(DisplayPlot.this,
                                 "Plot number cannot be less than 1 \n" +
                                 "The requested plot number will be set to 1."); 
                         pInd = 0;
                      } else if (pInd > (nplts-1)) {
                         JOptionPane.showMessageDialog(DisplayPlot.this,
                                 "Plot number cannot be greater than " +nplts+ " \n" +
                                 "The requested plot number will be set to "+nplts); 
                         pInd = (nplts-1);
                      }
                      plotIndex= pInd;
                      pa.repaint();
                    } catch (NumberFormatException nfe) {
                        JOptionPane.showMessageDialog( DisplayPlot.this, 
                            "You must enter data in " +
                            "valid integer format." +
                            "The entered data will be ignored.",
                            "Invalid data format", JOptionPane.ERROR_MESSAGE );
                       }  
            }
        } 

       /**
        * Returns 2 for null (dialog cancelled), 1 for an empty string and 0 for any other text.
        */
       public int checkInput(String str) {
	int errInd;
	if (str== null) errInd= 2;       
	else if (str.equals("")) errInd= 1;
	else errInd=0;
	return errInd; 
	}
/* Print current graphic */
    public int print(Graphics g, PageFormat pf, int pInd)
                                   throws PrinterException {
         // Only page index 0 exists, so the plot is printed on one page.
         if (pInd >= 1) return Printable.NO_SUCH_PAGE;
         Graphics2D g2D = (Graphics2D)g;
         // Moves the origin 75 units in and shrinks the drawing to 70% before drawing the same
         // plot as the screen.
         g2D.translate(75,75);
	 g2D.scale(0.7, 0.7);
         pa.drawPlot(g2D);
       return Printable.PAGE_EXISTS;
    }      
   }  
/* END of Button Handler Class  */

 
private  void setPlotBaseParameters() {
   // Reads values that hold for the whole data set and sizes the work arrays to the point count.
   // It must run before setPlotCurrParameters, which divides by numYaxes and fills these arrays.
   nplts= plt.getNumPlots();
   npts= plt.getNumPoints();
   iStart= 0;
   iEnd= npts-1;
   iFreq= 1;
   plotIndex= 0;     	
   xi= new float[npts];
   yi= new float[npts];
   xj= new float[npts];
   x= new int[npts];
   y= new int[npts];
   z= new int[npts];
   iver= plt.getIver(); 
   runID= plt.getRunID(); 
   // numYaxes is taken from plot 0 (plotIndex was just reset) and is not read again per plot.
   numYaxes= plt.getNumYaxes(plotIndex);    
   elementID= plt.getElementID(); 
   xTitle= plt.getXTitle(); 
   AxisLabels xLab= plt.getXLabels(); 
   xMajorTicks= xLab.getNumGrids();
   xLabel= xLab.getLabels();
   xLimits[0]= xLab.getXmin();
   xLimits[1]= xLab.getXmax();
   xExp= xLab.getExponent();
   xi= plt.getXArray();
   // One marker about every tenth point, at least every second point. E.g. npts=101 gives mFreq 10
   // and first markers at 5 and 10; npts=15 gives mFreq 2 and first markers at 1 and 2.
   mFreq= npts/10;
   if (mFreq < 2) mFreq= 2;
   mFirst[0]= mFreq/2;
   mFirst[1]= mFreq; 
   return;
   }

/**
 * Runs on every paint for the current plotIndex: sizes come from the live window, so resizing
 * changes the layout. It also fills the per-axis labels, limits, tick spacing and scales that
 * drawing and setCurve rely on.
 */
private void setPlotCurrParameters() {
   double xx=0; 
   plotTitle= plt.getPlotTitle(plotIndex); 
   plotType= plt.getPlotType(plotIndex);     
   plotID= "Plot No. " + (plotIndex+1);   
   
   // The window's screen position is kept for the capture rectangle built in drawPlot.
   orgX= getX();
   orgY=getY();
   
   Dimension window = getSize();
   width= window.width;
   height = window.height;   
   // The button panel sits at the east side, so only its width is taken from the drawing area.
   int panelHeight= 0;  
   int panelWidth= panel.getWidth();   
   gAreaWidth= width-panelWidth;
   gAreaHeight= height-panelHeight;  
   
   pWidth= gAreaWidth-lMar-rMar; 
   // The height left after margins and two gaps is split equally among the axes, e.g.
   // 680-55-105-50 = 470, giving 235 each for two axes.
   gHeight= (gAreaHeight-tMar-bMar-2*pGap-panelHeight)/numYaxes;
   // Integer division snaps the width to whole tick steps, e.g. 605 wide with 6 major ticks gives
   // 25 steps, dx 24 and pWidth 600.
   dx= pWidth/((xMajorTicks-1)*(xMinorTicks+1));
   pWidth= dx*(xMajorTicks-1)*(xMinorTicks+1);
   // Pixels per data unit, so xLimits[0] maps to 0 and xLimits[1] to pWidth.
   xScale= pWidth/(xLimits[1]-xLimits[0]);  /* scale the plot width to match
                                               the label width */
	    
   for(int i= 0; i < npts; i++)  {
      xx= (xi[i]-xLimits[0])*xScale;
      x[i]= (int) Math.round(xx);
   }

   for(int i=0; i < numYaxes; i++)  {
      yTitle[i]= plt.getYTitle(i, plotIndex); 
      AxisLabels yLab= plt.getYLabels(i, plotIndex);
      yMajorTicks[i]= yLab.getNumGrids();
      yExp[i]= yLab.getExponent();
      yExx[i]= yLab.getXMultiplier();
           /* ymultiplier used later in plot of orbit */
      yLimits[0][i]= yLab.getXmin();  /* labels are considered as limits of plots */
      yLimits[1][i]= yLab.getXmax(); 
      String[] yL= yLab.getLabels();
      // Copies this axis's labels into column i of yLabel.
      for(int j=0; j < yMajorTicks[i]; j++) yLabel[j][i]= yL[j];
      nc[i]= plt.getNumCurves(i, plotIndex);  /* number of curves drawn on plot */
      // With several curves, leg pixels are reserved before snapping and the remainder becomes the
      // legend band. E.g. gHeight 235 and 5 major ticks: 20 steps, dy 10, pHeight 200, pLeg 35. A
      // single curve gives dy 11, pHeight 220, pLeg 0.
      if (nc[i] > 1)  {
         dy[i]= (gHeight-leg)/((yMajorTicks[i]-1)*(yMinorTicks+1));
         pHeight[i]= dy[i]*(yMajorTicks[i]-1)*(yMinorTicks+1);
         pLeg[i]= gHeight-pHeight[i];
         for (int j=0; j < nc[i]; j++) legend[j][i]= plt.getLegend(j, i, plotIndex);
      } else {
         dy[i]= gHeight/((yMajorTicks[i]-1)*(yMinorTicks+1));
         pHeight[i]= dy[i]*(yMajorTicks[i]-1)*(yMinorTicks+1);
         pLeg[i]= 0;
      }
      yScale[i]= pHeight[i]/(yLimits[1][i]-yLimits[0][i]);
   }
}

/**
 * Loads curve iCurve of axis iAxis, which the caller must set first, and converts it to pixels
 * with the box top at 0. z marks every mFreq-th point from mFirst[iCurve], so iCurve must be 0 or
 * 1.
 */
private void setCurve() {  
   yi= plt.getYArray(iCurve, iAxis, plotIndex); 

   for(int i=0; i < npts; i++)  {
       z[i]= 0;
       double yy= (yi[i]-yLimits[0][iAxis])*yScale[iAxis]; 
       // Screen y runs downward, so values are flipped. E.g. limits 0..10 with pHeight 200 give
       // yScale 20, and value 2.5 gives yy 50 and y 150.
       y[i]= pHeight[iAxis]-(int) Math.round(yy);
   }		

	for (int i= mFirst[iCurve]; i < npts; i+= mFreq) z[i]= 1;

   return;
}

     /**
      * Drawing surface for the plot; it reads and writes the outer class's fields directly.
      */
     class PlotArea extends Canvas {

       public void paint( Graphics g ) { 
          g2D=(Graphics2D) g;
          // Overrides the field's initial colour with a pale yellow on every paint.
          plotBackColor= new Color(255, 255, 204);
          // After the constructor loads data, nplts is still 0. The first paint only reads base
          // parameters and requests another repaint, and that second paint does the drawing.
          if ( nplts == 0 ) {
               if (openData != 0) 
		 JOptionPane.showMessageDialog(null, 
	         	"No data file is open \n"+
			"Click \"Open File\" button to open data file \n"+
	        	" or \"Quit\" to terminate program \n");
                else {
          		setPlotBaseParameters(); 
	  		pa.repaint();
		}
	
	  } else  {  
		setPlotCurrParameters();
		drawPlot(g2D); 
          }
      }

    /**
     * Shared by the screen paint and printing. It draws the title block and then picks the plot
     * style; it relies on setPlotCurrParameters having run for the current plot.
     */
    private void drawPlot(Graphics2D g2D) {
       g2D.setBackground(baseBackColor);
       g2D.setColor(baseForeColor);
       int y0= tMar+2*pGap+numYaxes*gHeight+bMar; 
 
       // Clears only the drawing area, not the whole window.
       g2D.clearRect(0, 0, gAreaWidth, gAreaHeight); 
    
/* Current drawing area */   
      imageArea= new Rectangle(  orgX+5, orgY+30, gAreaWidth-10, gAreaHeight-35 );

/* Draw Title */ 
      g2D.setFont(new Font("SansSerif", Font.BOLD, 24));
      g2D.drawString(plotTitle, lMar, 30); 
      fnt=  new Font("SansSerif", Font.BOLD, 18); 
      g2D.setFont(fnt);
      // The render context is stored in frc for the textSize calls made later in the drawing.
      frc= g2D.getFontRenderContext(); 
      g2D.drawString(iver, lMar, 50);
		
       // A plotType other than 0, 1 or 2 leaves only the titles drawn.
       if (plotType == 0) drawNormalPlot(g2D);
       else if ((plotType == 1) || (plotType == 2) )
          drawOrbitPlot(g2D, 1, 2);
    }

// Draws a normal X-Y Plot
    private void drawNormalPlot(Graphics2D g2D) {
       int[] iwh= new int[2];
       int[] iwhx= new int[2];
       
	  
       int x0= lMar;
       // Top of the axis-0 box: top margin and two gaps, plus the boxes and legend bands of axes 2
       // and 1, plus axis 0's own legend band.
       int y0= tMar+2*pGap+pHeight[2]+pLeg[2]+ pHeight[1]+pLeg[1]+pLeg[0];

/* Translate origin for first plot  */
       g2D.translate(x0,y0); 
       g2D.setColor(plotBackColor);
         // The fill starts at -pLeg[0] so the legend band above the box is shaded as well.
         g2D.fillRect(0, -pLeg[0],pWidth,pHeight[0]+pLeg[0]); 
       g2D.setColor(baseForeColor); 

/* Draw X-axis  */
       iwhx= textSize(xLabel[0], fnt, frc); // Size of first label
       int[] xa= new int[2]; 
       int[] ya= new int[2];	  
	 
         // Each major step draws xMinorTicks short ticks, then a long tick with its label. xas
         // records each major tick's x for the vertical grid lines drawn later.
         xa[0]= dx;
         xa[1]= dx;
         ya[0]= pHeight[0];
       y0= ya[0]+iwhx[1]+labGap;
       g2D.drawString(xLabel[0], -iwhx[0], y0);

       int[] xas= new int[xMajorTicks];
       for(int i=0; i < xMajorTicks-1; i++ ) {
          ya[1]= pHeight[0]-minorTickLen;
          for(int j=0; j < xMinorTicks; j++ ) {
            g2D.drawPolyline(xa, ya, 2);
                  xa[0]+= dx;
                  xa[1]+= dx;
          }
          ya[1]= pHeight[0]-majorTickLen;
          g2D.drawPolyline(xa, ya, 2);
		  xas[i]= xa[0];
          g2D.drawString(xLabel[i+1], xa[0]-iwhx[0], y0);
          xa[0]+= dx;
          xa[1]+= dx;
       }


/* Draw X-axis title below labels */
       iwh= textSize(xTitle, fnt, frc); 
       y0= y0+2*labGap+iwh[1];
       g2D.drawString(xTitle, pWidth/2-iwh[0], y0);
       // Draws the power-of-ten factor to the right of the centred title; nothing appears for
       // exponent 0.
       drawExp(g2D, pWidth/2+iwh[0]+20, ya[0]+50, xExp, fnt);

       // After each axis, the origin moves up to the next box, so later axes draw above earlier
       // ones.
       for(int i=0; i < numYaxes; i++ ) {

          g2D.drawRect(0, 0, pWidth, pHeight[i] );
          xa[0]= 0;
          ya[0]= pHeight[i]-dy[i];
          ya[1]= ya[0];
          
		  
/* Find size of first label, first label will be smallest or largest label*/
          iwh= textSize(yLabel[0][i], fnt, frc); 
          // An x of -(2*halfWidth + labGap/2) puts the label's right end labGap/2 left of the axis
          // line.
          g2D.drawString(yLabel[0][i], -(2*iwh[0]+labGap/2), pHeight[i]);
  
          for(int j=0; j < yMajorTicks[i]-1; j++ ) {
            xa[1]= minorTickLen;
            for(int k=0; k < yMinorTicks; k++ ) {
                g2D.drawPolyline(xa, ya, 2);
                ya[0]-= dy[i];
                ya[1]= ya[0];
            }
            xa[1]= majorTickLen;
            g2D.drawPolyline(xa, ya, 2);
			
/* Draw grid lines */
			if (j < yMajorTicks[i]-1)  {
				xa[0]= majorTickLen;
				xa[1]= pWidth;
				g2D.setColor(gridColor);
				g2D.drawPolyline(xa, ya, 2);
				g2D.setColor(baseForeColor);	
				xa[0]= 0;			
			} 
			
            iwh= textSize(yLabel[j+1][i], fnt, frc); 
            g2D.drawString(yLabel[j+1][i], -(2*iwh[0]+labGap/2), ya[0]+iwh[1]);	
 
            ya[0]-= dy[i];
            ya[1]= ya[0];
          }
		  
		

// Draw Y-axis title, rotated
          x0= -(2*(iwh[0]+iwh[1])+3*labGap);
          iwh= textSize(yTitle[i], fnt, frc);
          // Rotating by -90° makes the title read bottom to top. The rotation is undone before the
          // translation, so the following drawing uses the box origin again.
          y0= pHeight[i]/2+iwh[0];
          g2D.translate(x0,y0);
          g2D.rotate(-Math.PI/2);
          g2D.drawString(yTitle[i], 0, 0);
          drawExp(g2D, iwh[0], labGap+2*iwh[1], yExp[i], fnt);
          g2D.rotate(Math.PI/2);
          g2D.translate(-x0,-y0);
		  
  
/* Draw vertical grid lines  */   
          g2D.setColor(gridColor);
          // On the bottom axis, grid lines start above the long X ticks. The loop skips the last
          // entry of xas, which sits on the right box edge.
          if (i== 0) ya[0]= pHeight[i]-majorTickLen;
          else  ya[0]= pHeight[i];
          ya[1]= 0;
          for (int j=0; j < xMajorTicks-2; j++) {
            xa[0]= xas[j];
            xa[1]= xa[0];
            g2D.drawPolyline(xa, ya, 2);
          }
          g2D.setColor(baseForeColor);
		  
		  
// plot curves
          iAxis= i;
          for (int k= 0; k < nc[i]; k++) {
            iCurve= k; 
            setCurve();
            if (k == 0) g2D.setColor(curveColor1); 
            else g2D.setColor(curveColor2);
            g2D.drawPolyline(x, y, npts);            
            // Markers are drawn only when curves share an axis; k+1 picks the triangle for the
            // first curve and the square for others.
            if (nc[i] > 1)  {
               for(int l=0; l < npts; l++)
                  if (z[l] != 0) curveMarker(g2D, x[l], y[l], k+1);                
            }  //  end if(nc > 1)           
            g2D.setColor(baseForeColor);
          }   
           
// drawLegend if curves in plot are more than 1
          if (nc[i] > 1) {
             // Moves the origin to the top of the legend band and leaves it there, so the frame
             // below spans legend and box together.
             g2D.translate(0,-pLeg[i]);
             iwh= textSize(legend[0][i], fnt, frc); 
             xa[0]= labGap;
             ya[0]= iwh[1]+labGap;
             xa[1]= xa[0]+40;
             ya[1]= ya[0];
             g2D.setColor(curveColor1); 
             g2D.drawPolyline(xa, ya, 2);
             curveMarker(g2D, (xa[0]+xa[1])/2, ya[0], 1); 
             ya[0]+= iwh[1];
             xa[0]= xa[1]+10;
             g2D.drawString(legend[0][i], xa[0], ya[0]);
             // The second legend entry starts half a plot width to the right of the first.
             xa[0]+= pWidth/2;
             ya[0]-= iwh[1];
             xa[1]= xa[0]+40;
             ya[1]= ya[0];
             g2D.setColor(curveColor2);
             g2D.drawPolyline(xa, ya, 2);
             curveMarker(g2D, (xa[0]+xa[1])/2, ya[0], 2);             
             ya[0]+= iwh[1];
             xa[0]= xa[1]+10;
             g2D.drawString(legend[1][i], xa[0], ya[0]);
             g2D.setColor(baseForeColor);
          }

// Draw a frame around the plot region including the legend area
          int width= pWidth; 
          int height=pHeight[i]+pLeg[i]; 
          // Fills the ten-point frame path, giving a border bw pixels thick around the legend band
          // and box.
          setBoxCoordinates(width, height);
          g2D.fillPolygon(bx, by, bn); 
/* Title area starts here */  
          if (i== 0)  {
             g2D.drawString(runID, 0, -5);
                    if (numYaxes == 1) {
             g2D.drawString(elementID, 0, -pGap-5);
             g2D.drawString(plotID, pWidth-100, -pGap-5);
                    }
             
          } else if (i == 1) {
             g2D.drawString(elementID, 0, -5);
             g2D.drawString(plotID, pWidth-100, -5);
          }         
/* Title area of plot ends here  */   
          if (i < (numYaxes-1))  {
            // Moves from the current top to the top of the next box, leaving a pGap gap, and
            // shades its background before the next pass.
            g2D.translate(0,-pGap-pHeight[i+1]);
            g2D.setColor(plotBackColor);
	      g2D.fillRect(0, -pLeg[i+1],pWidth,pHeight[i+1]+pLeg[i+1]); 
            g2D.setColor(baseForeColor);
          }
              
         }
      }	


/* Draw an orbital plot  jx for x axis and jy for y axis */
    	private void drawOrbitPlot(Graphics2D g2D, int jx, int jy) {
     	 	int[] iwh= new int[2];	  
	  
        	int x0= lMar;
		int pltWidth= gAreaWidth - lMar - rMar;
		// Three gaps leave room for the two title lines above the square.
		int pltHeight= gAreaHeight - tMar - bMar - 3*pGap;

		// Uses the smaller side so the plot area is square.
		if (pltWidth > pltHeight) pltWidth= pltHeight;
		else pltHeight= pltWidth;
		// Snapped like the X-Y plot, e.g. side 605 with 5 major ticks gives 20 steps, djx 30 and
		// side 600.
		int djx= pltWidth/((yMajorTicks[0]-1)*(yMinorTicks+1));
		pltWidth= djx*(yMajorTicks[0]-1)*(yMinorTicks+1);
		float jxScale= pltWidth/(yLimits[1][jx]-yLimits[0][jx]);
		// The vertical scale copies the horizontal one, so the jx span sets pixels per unit on
		// both axes.
		float jyScale= jxScale;

       	// Horizontal pixels go into y and flipped vertical pixels into z, overwriting their X-Y
       	// plot contents.
       	xj= plt.getYArray(0, jx, plotIndex); 
        	for(int i=0; i < npts; i++)  {
       		double yy= (xj[i]-yLimits[0][jx])*jxScale; 
       		y[i]= (int) Math.round(yy);
   	 	}
	
	 	yi= plt.getYArray(0, jy, plotIndex); 
        	for(int i=0; i < npts; i++)  {
       		double yy= (yi[i]-yLimits[0][jy])*jyScale; 
       		z[i]= pltHeight-(int) Math.round(yy);
   	 	}
		// Bounding box of a circle of radius yExx[0] about data zero: left edge at -yExx[0], top
		// edge at +yExx[0], width 2*yExx[0] scaled.
		double yy= (-yExx[0]-yLimits[0][jx])*jxScale; 
       	int xc= (int) Math.round(yy);
		 yy= (yExx[0]-yLimits[0][jy])*jyScale; 
       	int yc= pltHeight-(int) Math.round(yy);
		int wc= (int) ((float) (2.0*yExx[0])*jxScale);
		// xo is the pixel of data zero on the horizontal axis. yo mirrors xo, so it marks vertical
		// zero only when both axes share the same lower limit.
		yy= (-yLimits[0][jx])*jxScale; 
       	int xo= (int) Math.round(yy);
       	int yo= pltHeight-xo;

       	// Fills bx/by now; they are filled at 837, after the translate, so the frame lands on the
       	// plot square.
       	setBoxCoordinates( pltWidth, pltHeight);
			
        	       int y0= tMar+pGap;
        		g2D.drawString(runID, x0, y0);
                    y0+= pGap;
        		g2D.drawString(elementID, x0, y0);
        		g2D.drawString(plotID, x0+pltWidth-100, y0);
				y0+= pGap;				
        	g2D.translate(x0,y0);
		g2D.setColor(plotBackColor);
	 	g2D.fillRect(0, 0,pltWidth,pltHeight);
		g2D.setColor(baseForeColor);

// Begins drawing plot

/* Draw X-axis  */
       	iwh= textSize(yLabel[0][jx], fnt, frc); // Size of first label
       	int[] xa= new int[2]; 
       	int[] ya= new int[2];
			 	 
         	xa[0]= djx;
         	xa[1]= djx;
         	ya[0]= pltHeight;
       	y0= ya[0]+iwh[1]+labGap;
       	g2D.drawString(yLabel[0][jx], -iwh[0], y0);

       	// Each major step also draws a grid line up the full height from above the long tick; the
       	// ticks themselves reset ya[0] to the bottom edge.
       	for(int i=0; i < yMajorTicks[0]-1; i++ ) {
          	ya[1]= pltHeight-minorTickLen;
          	for(int j=0; j < yMinorTicks; j++ ) {
            		g2D.drawPolyline(xa, ya, 2);
                  		xa[0]+= djx;
                  		xa[1]+= djx;
          	}
          	ya[1]= pltHeight-majorTickLen;
          	g2D.drawPolyline(xa, ya, 2);
          	g2D.drawString(yLabel[i+1][jx], xa[0]-iwh[0], y0);

	   		g2D.setColor(gridColor);
	   		ya[0]= pltHeight-majorTickLen;
	   		ya[1]= 0;
	   		g2D.drawPolyline(xa, ya, 2);
			g2D.setColor(baseForeColor);
			ya[0]= pltHeight;

          	xa[0]+= djx;
          	xa[1]+= djx;
       	}

/* Draw X-axis title below labels */
       	iwh= textSize(yTitle[jx], fnt, frc); 
       	y0= y0+2*labGap+iwh[1];
       	g2D.drawString(yTitle[jx], pltWidth/2-iwh[0], y0);
       	drawExp(g2D, pltWidth/2+iwh[0]+20, ya[0]+50, yExp[jx], fnt);

// draw Y-axis  
          	xa[0]= 0;
          	// Vertical ticks reuse djx because the plot is square.
          	ya[0]= pltHeight-djx;
          	ya[1]= ya[0];
		  
/* Find size of first label, first label will be smallest or largest label*/
       	iwh= textSize(yLabel[0][jy], fnt, frc); 
       	g2D.drawString(yLabel[0][jy], -(2*iwh[0]+labGap/2), pltHeight);
  
      		for(int j=0; j < yMajorTicks[0]-1; j++ ) {
          		xa[1]= minorTickLen;
			for(int k=0; k < yMinorTicks; k++ ) {
               	g2D.drawPolyline(xa, ya, 2);
				ya[0]-= djx;
				ya[1]= ya[0];
			}
			xa[1]= majorTickLen;
			g2D.drawPolyline(xa, ya, 2);

/* Draw grid lines */
	  		if (j < yMajorTicks[0]-1)  {
				xa[0]= majorTickLen;
				xa[1]= pltWidth;
				g2D.setColor(gridColor);
				g2D.drawPolyline(xa, ya, 2);
				g2D.setColor(baseForeColor);	
				xa[0]= 0;			
		  	}			

			iwh= textSize(yLabel[j+1][jy], fnt, frc); 
			g2D.drawString(yLabel[j+1][jy], -(2*iwh[0]+labGap/2), ya[0]+iwh[1]);	

			ya[0]-= djx;
			ya[1]= ya[0];
          	}
		  
		

        	g2D.fillPolygon(bx, by, bn); // Draw bounding box for plot area

        	// Offsets the rotated vertical title left of the widest-known label using the last
        	// label's half width.
        	x0= -(2*iwh[0]+2*labGap);
		// Type 1 adds a dashed circle: 72 arcs of 3° that start every 5°.
		if (plotType == 1)  {
/* Draw a dashed circle of radius yExx[0] */
			g2D.setColor(orbitColor);
			int arcStart= 0;			
			for(int i=0; i < 72; i++)  {
				g2D.drawArc(xc, yc, wc, wc, arcStart, 3);
				arcStart+= 5;
			}
			g2D.setColor(baseForeColor);
		}

/* Draw the coordinate frame at the origin */
        	drawCoordFrame(g2D, xo, yo);
/********************************************************************/   
		 
// plot orbit curve   
	 	g2D.setColor(curveColor1);
		// The orbit is drawn in the translated frame with horizontal pixels in y and vertical
		// pixels in z.
		g2D.drawPolyline(y, z, npts);
        	g2D.setColor(baseForeColor);
/********************************************************************/

// Draw vertical axis title
        	iwh= textSize(yTitle[jy], fnt, frc);
        	y0= pltHeight/2+iwh[0];
        	// The rotation and translation are left applied here; nothing is drawn after the
        	// title.
        	g2D.translate(x0,y0);
        	g2D.rotate(-Math.PI/2);
        	g2D.drawString(yTitle[jy], 0, 0);
        	drawExp(g2D, 2*iwh[0]+20, 0, yExp[jy], fnt);
        }


/*  Get half width and half height of label in pixels */
	private int[] textSize(String str, Font f, FontRenderContext frc )  {
		// Half the text bounds, truncated, e.g. bounds 41×13 give {20, 6}.
		int[] tSize= new int[2];
		TextLayout tl= new TextLayout(str, f, frc);
    	Rectangle2D r = tl.getBounds();
		tSize[0]= (int) (r.getWidth()/2.0);
		tSize[1]= (int) (r.getHeight()/2.0);		
		return(tSize);
        }

/*  Set coordinates of a closed path that traces the outer rectangle and
    then the inner rectangle inset by bw, so that filling it draws a frame
    of width bw.  */	
	 
	private void setBoxCoordinates(int width, int height )  { 
         // With the even-odd fill used by fillPolygon, the inner rectangle becomes a hole. E.g.
         // width 100 and bw 3: outer x 0..100, inner x 3..97.
         bx[0]= 0;
         by[0]= 0;
         bx[1]= bx[0];
         by[1]= by[0]+height;
         bx[2]= bx[1]+width;
         by[2]= by[1];
         bx[3]= bx[2];
         by[3]= by[0];
         bx[4]= bx[0];
         by[4]= by[0];
         bx[5]= bx[4]+bw;
         by[5]= by[4]+bw;
         bx[6]= bx[5];
         by[6]= by[5]+height-2*bw;
         bx[7]= bx[6]+width-2*bw;
         by[7]= by[6];
         bx[8]= bx[7];
         by[8]= by[5];
         bx[9]= bx[5];
         by[9]= by[5];
	 }

      private void curveMarker(Graphics2D g2D, int mxi, int myi, int mt)  {
        
	  // Type 1 draws the triangle and any other value the square. The first vertex is repeated to
	  // close the outline.
	  if (mt == 1) {		
		      int mn= mn1;
           int[] mx= new int[mn+1];
           int[] my= new int[mn+1];
                for(int i= 0; i < mn; i++)  {
                  mx[i]= mxi+mx1[i];
                  my[i]= myi+my1[i];
                 }
                 mx[mn]= mx[0];
                 my[mn]= my[0];		
           g2D.fillPolygon(mx, my, mn+1);
		     } else {
		      int mn= mn2;
		         int[] mx= new int[mn+1];
              int[] my= new int[mn+1];
                 for(int i= 0; i < mn; i++)  {
                  mx[i]= mxi+mx2[i];
                  my[i]= myi+my2[i];
                 }
                  mx[mn]= mx[0];
               my[mn]= my[0];		
        g2D.fillPolygon(mx, my, mn+1);
        }
	}

/* Prefix x10 in front of exponent  */    
	private void drawExp(Graphics2D g2D, int mxi, int myi, int e, Font fn) {
				int[] iwh= new int[2];
		 // Exponent 0 draws nothing and 1 draws "x10" alone. Otherwise, e.g. -3, the number is
		 // drawn in a font 2 points smaller, right of "x10" and raised by half its height, and the
		 // caller's font is restored.
		 if (e != 0)  {
		 	FontRenderContext frc = g2D.getFontRenderContext();
			String currFont= fn.getFontName();
		 	int currSize= fn.getSize();
		 	int currStyle= fn.getStyle();
			iwh= textSize("x10", fn, frc); 
			g2D.drawString("x10", mxi, myi);
			if (e != 1)  {
			 	Font fnt= new Font(currFont,  currStyle, currSize-2);
			 	g2D.setFont(fnt);
			 	g2D.drawString(Integer.toString(e), mxi+2*iwh[0]+2, myi-iwh[1]);
			 	g2D.setFont(fn);		
		  	} 		
       }
    }
/* Draw coordinate frame arrows (Z, Y and X bearing axis) of orbit plot */    
	private void drawCoordFrame(Graphics2D g2D, int xo, int yo) {
		// Builds one 7-point arrow pointing up from the origin, and redraws it rotated to make the
		// other two axes.
		int cw=	2; // width of base of z axis arrow
		int	ca= 100; // length of z axis arrow
		int 	ah= 10; // height of arrow head
		int 	aw= 5; // width of arrow head
		
		int nx= 7;
		int[] cx= new int[nx]; 
		int[] cy= new int[nx];
		
	       cx[0]= xo-cw; // Base point
        	cy[0]= yo;
          	cx[1]= cx[0];
          	cy[1]= cy[0]-ca;
		cx[2]= cx[1]-aw;
		cy[2]= cy[1];
		cx[3]= xo;
		cy[3]= cy[2]-ah;
		cx[4]= cx[3]+cw+aw;
		cy[4]= cy[3]+ah;
		cx[5]= cx[4]-aw;
		cy[5]= cy[4];
		cx[6]= cx[5];
		cy[6]= cy[0];
		
		g2D.fillPolygon(cx, cy, nx);
		
		g2D.drawString("Z", cx[3]+labGap, cy[3]);
		
        	// A +90° rotation in screen coordinates turns the up arrow to point right; the
        	// rotation is undone before the next step.
        	g2D.rotate(Math.PI/2, xo, yo);
		g2D.fillPolygon(cx, cy, nx);
		g2D.rotate(-Math.PI/2, xo, yo);
		g2D.drawString("Y", xo+ca+ah+labGap/2, yo);
		
        	// Rotating by 225° points the arrow down and to the left, matching the label placed
        	// along that diagonal.
        	g2D.rotate(Math.PI*1.25, xo, yo);
		g2D.fillPolygon(cx, cy, nx);
        	g2D.rotate(-Math.PI*1.25, xo, yo);
		double xx=  ca+ah+3*labGap;
		// Dividing by 1.414 (about √2) splits the distance into equal x and y parts on the 45°
		// diagonal.
		xx/= 1.414;
		g2D.drawString("X (Bearing Axis)", xo-(int) xx, yo+(int) xx);
	}

} 
 /* END CLASS PlotArea(Canvas)  */

/* main method to instantiate class DisplayPlot */
  public static void main(String[] args) {
    // The constructor already loads data and shows the window; the listener ends the program when
    // the window is closed.
    DisplayPlot app = new DisplayPlot();
    app.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {System.exit(0);}
                }
              );
  }
}  /* END DisplayPlot */
