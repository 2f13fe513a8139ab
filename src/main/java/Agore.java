import BravaBex.AgoreData;
import BravaBex.AgoreViews;

import java.awt.Color;
import java.awt.Container;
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
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * Main window with a File/View/Help menu bar, a column of playback buttons and an AgoreViews
 * drawing area. stepNumber moves only by one at a time and stays between startStep and endStep.
 */
public class Agore extends JFrame {

   private Container c;    
   private AgoreViews agv; //graphics area which is instance of JPanel
   private JButton fwdPly, revPly, fwdFrm, revFrm, pause, prt, saveJPG, done;
   private JMenuBar bar;
   
   /**
    * stepInc is +1 during forward play, -1 during reverse play and 0 when idle. iFor and iRev are
    * never both 1, since every branch that sets one clears the other.
    */
   private int delay, stepNumber, stepInc=0; //time step number and increment
   private int startStep=0, endStep; 
   private Timer timer; //internal Java animation timer
   private int iFor=0, iRev=0; //timer forward and reverse switches
   private String input;
   
   private String baseFileName= "Image"; //default image file name without extension
   /**
    * kf counts the names accepted by saveFile; 0 means no base name has been chosen yet.
    */
   private int kf=0; //save multiple images with different names for same view 

   //main window
   private int width= 900, height= 680;
   //variables for bearing position or rolling element number
   private String pocN= "1", reN= "1";
   
   //constructor for Agore class
   Agore (int fps, String windowTitle ) 
   {      
      super (windowTitle); //first step is to call super(title) from java.awt.Frame
      {
           c= getContentPane(); //obtain reference to its content 
           
           //set time steps for animation
           delay= fps>0 ? (1000/fps) : 100;
           
           /* create internal timer by using the class Timer from javax.swing
            * we will later call appropriate Timer methods in button handler
            */
           ButtonHandler bHandler= new ButtonHandler();
           // delay is in milliseconds per frame: 10 fps gives 100 ms and 3 fps gives 333 ms. An
           // fps of zero or less falls back to 100 ms. Ticks go to the same handler as the buttons
           // but carry the timer as source, so no button branch matches them and only the
           // iFor/iRev blocks act.
           timer= new Timer(delay, bHandler); //post action event(s) for timer ticks
           // Pressing play therefore shows the next step at once instead of after one delay.
           timer.setInitialDelay(0); //first timer ticks immediately
           // Pending ticks merge into one when painting falls behind, so steps then advance slower
           // than the requested fps rather than in a burst.
           timer.setCoalesce(true); //adjusts timer events for slow processors
           
           //create menu items for options
           
           bar= new JMenuBar();
           setJMenuBar( bar);
           
           JMenu file= new JMenu("File");
           file.setMnemonic('F');
           
           JMenuItem open= new JMenuItem("Open");
           open.setMnemonic('O');
           
           JMenu save= new JMenu("Save As");
           save.setMnemonic('S');
           
           JMenuItem quit= new JMenuItem("Quit");
           quit.setMnemonic('Q');
           
           // These listeners read agv when they fire, not when they are created. agv is assigned
           // further down, before the frame is shown.
           open.addActionListener( new ActionListener ()
                                   {
              // Open sets endStep, the bound for forward play and forward frame; stepNumber keeps
              // its current value.
              public void actionPerformed ( ActionEvent e)
              {
                 /*the three arguments in the following are
                  * passed from the view to AgoreData
                  * to read the ADORE database
                  */
                 AgoreData agd= new AgoreData(agv.getGraphicSize(),
                       agv.getTimeBarLen(), agv.getDataAxisLen());
                 
                 //pass database parameters to the view
                 agv.setBaseParameters(agd);               
                 //last time step available in the database
                 endStep = agd.FinalStepIndex();
                 agv.setViewIndex( 0 ); //start with bearing view
                 agv.repaint(); //show bearing view
              }
           }
          );
           
           file.add (open);
           
           quit.addActionListener(  new ActionListener ()
                                    {
              public void actionPerformed( ActionEvent e)
              {
                 System.exit(0);
              }
           }
           );
           
           file.add(quit);
           
           JMenu view= new JMenu("View");
           view.setMnemonic('V');
           
           JMenuItem brgMotion= new JMenuItem("Bearing Motion");
           brgMotion.addActionListener( new ActionListener ()
                                        {
              public void actionPerformed( ActionEvent e)
              {
                 agv.setViewIndex (0); //start with bearing view
                 /*main GUI calls AgoreViews.repaint() which invokes 
                  * AgoreViews.paintComponent(g) (overriden in AgoreViews) 
                  * with a default Graphics2D object 'g' as parameter
                  */
                 agv.repaint(); //show bearing view
              }
           }
           );
           view.add(brgMotion);
           
           JMenuItem cageMotion= new JMenuItem("Cage Motion");
           cageMotion.addActionListener( new ActionListener ()
                                        {
              public void actionPerformed( ActionEvent e)
              {
                 agv.setViewIndex (1); //select cage view
                 agv.repaint(); //show cage view
              }
           }
           );
           view.add(cageMotion);
                                        
           JMenuItem pocInt = new JMenuItem("Pocket Interaction");
           pocInt.addActionListener( new ActionListener ()
                                    {
              /*level of interaction of a rolling element
               * against outer and inner race is shown here
               */
              public void actionPerformed( ActionEvent e )
              {
                 try {
                    input= JOptionPane.showInputDialog("Enter Pocket Number", pocN);
                    int ip= Integer.parseInt(input); //convert from string to integer
                    pocN= input; //update pocket number
                    // Numbers are entered from 1 and the indices are zero-based, so pocket 3 gives
                    // index 2. The pocket view uses the same number for the rolling element.
                    agv.setPocIndex( ip -1 );
                    agv.setReIndex ( ip -1 );
                    agv.setViewIndex( 2 );
                    agv.repaint();
                 }
                 //what if parseInt conversion fails
                 catch( Exception e1) {
                    JOptionPane.showMessageDialog( null,
                             "Cage pocket exception encountered");
                 }
              }
           }
           );
           view.add(pocInt);

           JMenuItem reMotion = new JMenuItem("RE Motion");
           reMotion.addActionListener( new ActionListener ()
                                    {
              /*spin (at ball center) and orbital (at cage center)
               * motions of a rolling element against outer and inner race
               * is shown here
               */
              public void actionPerformed( ActionEvent e )
              {
                 try {
                    input= JOptionPane.showInputDialog("Enter Rolling Element Number", reN);
                    int ire= Integer.parseInt(input); //conversion to integer
                    reN= input; //update rolling element number
                    // Same shift from 1-based entry to a zero-based index.
                    agv.setReIndex ( ire -1 );
                    agv.setViewIndex( 3 );
                    agv.repaint();
                 }
                 //what if parseInt conversion fails
                 catch( Exception e1) {
                    JOptionPane.showMessageDialog( null,
                             "Rolling element exception encountered");
                 }
              }
           }
           );
           view.add(reMotion);
           
           //present outer and inner race motions as sub-menu
           
           JMenu raceMotion= new JMenu("Race Motion");
           view.add(raceMotion);
           
           JMenuItem outerRace= new JMenuItem("Outer Race");
           outerRace.addActionListener( new ActionListener ()
                                    {
              /*set race index to 0 for outer race
               *let AgoreViews and AgoreData handle the rest
               *we request view index 4
               */
              public void actionPerformed( ActionEvent e )
              {
                 agv.setViewIndex( 4 );
                 agv.setRaceIndex( 0 );
                 agv.repaint();
              }
           }
           );
           JMenuItem innerRace= new JMenuItem("Inner Race");
           innerRace.addActionListener( new ActionListener ()
                                    {
              /*set race index to 1 for inner race
               *let AgoreViews and AgoreData handle the rest
               *we request view index 4
               */
              public void actionPerformed( ActionEvent e )
              {
                 agv.setViewIndex( 4 );
                 agv.setRaceIndex( 1 );
                 agv.repaint();
              }
           }
           );
           
           raceMotion.add(outerRace);
           raceMotion.add(innerRace);

           JMenu flngInt = new JMenu("Flange Interaction");
           view.add(flngInt);

           JMenuItem outerRacef= new JMenuItem("Outer Race");
           outerRacef.addActionListener( new ActionListener ()
                                    {
              /*set race index to 0 for outer race
               *let AgoreViews and AgoreData handle the rest
               *view index is 5
               */
              public void actionPerformed( ActionEvent e )
              {
                 // Flange views also need a rolling element number. On a failed parse the message
                 // names the race, and the view, race and element indices stay as they were.
                 try {
                    //obtain rolling element number
                    input= JOptionPane.showInputDialog("Enter Rolling Element Number", reN);
                    int ire= Integer.parseInt(input); //conversion to integer
                    reN= input; //update rolling element number
                    //pass on rolling element number and race index
                    agv.setReIndex ( ire -1 );
                    agv.setViewIndex( 5 );
                    agv.setRaceIndex( 0 );
                    agv.repaint();
                 }
                 //handle exception
                 catch( Exception ex ) {
                    JOptionPane.showMessageDialog( null,
                             "Outer race flange exception encountered");
                 }
              }
           }
           );
           JMenuItem innerRacef= new JMenuItem("Inner Race");
           innerRacef.addActionListener( new ActionListener ()
                                    {
              /*set race index to 1 for inner race
               *let AgoreViews and AgoreData handle the rest
               *we request view index 5
               */
              public void actionPerformed( ActionEvent e )
              {
                 try {
                    //obtain rolling element number
                    input= JOptionPane.showInputDialog("Enter Rolling Element Number", reN);
                    int ire= Integer.parseInt(input); //conversion to integer
                    reN= input; //update rolling element number
                    //pass on rolling element number and race index
                    agv.setReIndex ( ire -1 );
                    agv.setViewIndex( 5 );
                    agv.setRaceIndex( 1 );
                    agv.repaint();
                 }
                 //handle exception
                 catch( Exception ex) {
                    JOptionPane.showMessageDialog( null,
                       "Inner race flange exception encountered"   );
                 }
              }
           }
           );
           
           flngInt.add(outerRacef);
           flngInt.add(innerRacef);

           
           JMenu help= new JMenu("Help");
           help.setMnemonic('H');
           
           JMenuItem about= new JMenuItem("About Agore");
           about.addActionListener( new ActionListener ()
                                    {
              /*provide program vital information
               */
              public void actionPerformed( ActionEvent e )
              {
                 JOptionPane.showMessageDialog( null, 
         "Agore is an animated graphics facility for \n" +
         "for bearing motions as generated by ADORE \n" +
         "This version of the program is \ncompatible with ADORE version 5.60 \n",
         "AGORE", JOptionPane.INFORMATION_MESSAGE );
              }
           }
           );
           
           help.add(about);
           
           bar.add(file);
           bar.add(view);
           bar.add(help);
           
           //create playback buttons
           
           JPanel panel= new JPanel( new GridLayout(8, 1) ); //8 buttons column wise
           
           fwdPly= new JButton(">Play");
           revPly= new JButton("<Play");
           fwdFrm= new JButton(">Frame");
           revFrm= new JButton("<Frame");
           pause= new JButton("Pause");
           prt= new JButton("Print");
           saveJPG= new JButton("Save");
           done= new JButton("Quit");
           
           //register listener for every button
           
           fwdPly.addActionListener( bHandler );
           revPly.addActionListener( bHandler );
           fwdFrm.addActionListener( bHandler );
           revFrm.addActionListener( bHandler );
           pause.addActionListener( bHandler );
           prt.addActionListener( bHandler );
           saveJPG.addActionListener( bHandler );
           done.addActionListener( bHandler );
           
           panel.add( fwdPly );
           panel.add( revPly );
           panel.add( fwdFrm );
           panel.add( revFrm );
           panel.add( pause );
           panel.add( prt );
           panel.add( saveJPG );
           panel.add( done );
           
           // The buttons fill an 8 by 1 grid on the east edge, and the view takes the remaining
           // centre.
           c.add (panel, "East");
           setSize( width, height ); //set size in pixel
           setLocation( 32, 32 ); //show window at top-left corner of screen
           
           stepNumber= startStep;//enter time step number=0 at start
           agv= new AgoreViews(panel.getWidth()); //animation area available to user
           agv.setForegroundColor(Color.red); //draw line drawings in red for now
           agv.setViewIndex( 0 ); //start with bearing view
           agv.setStepNumber( stepNumber );

           c.add (agv, "Center"); //animation area in frame center
           
           JOptionPane.showMessageDialog(null,
           "AGORE \nAnimated Grapics Of Rolling Elements \n"  +
            "ADORE \nAdvanced Dynamics Of Rolling Elements \n"+
           "Copyright (c) Example Dynamics Ltd \n" +
           " \nThese computer program AGORE & ADORE are " +
           " \nproprietary softwares of Example Dynamics Ltd (EDL) \n" +
           " \nIt is expressly understood that EDL assumes absolutely" +
           " \nno responsibility and/or liability for any damage which" +
           " \ncould be either a direct or an indirect result of an error" +
           " \nin AGORE and/or ADORE, and EDL does not warrant that" +
           " \nAGORE and ADORE shall be free of any errors or defects. " +
           "   \n" +
           " \nUse, duplication or disclosure is subject to restrictions" +
           " \nstated in the ADORE license agreement. \n\n"
           );
           
           // The notice above is modal and blocks here until dismissed, so the frame appears only
           // after it closes.
           setVisible( true ); //display the frame
      }
   }
   
   //*****************   
   //start timer routines
   //*****************   
  
   public void startAnimation()
   {
      timer.start();
   }
   
   public void stopAnimation()
   {
      timer.stop();
   }

   //*****************   
   //end timer routines
   //*****************   

   //***************************
   //simple routine to save file
   //***************************
   
   public void saveFile()
   {
      // Capture area: x is the frame x plus 5, and y skips the menu bar and an assumed 30-pixel
      // title bar. Width and height come from ia[2] and ia[3]. With the frame at (32,32) and a
      // 20-pixel bar, the capture starts at (37,82).
      int [] ia= new int[4]; //rectangle to capture image       
      String fileDes= "JPEG"; //others= "TIFF", "GIF", "PNG", "Bitmap"
      String fileExtn= ".jpg"; //define appropriate filename extensions      
      String fileName; // actual file name without extension
      
      ia= agv.getImageArea(); //capture image from image view window
      
      int barHt=bar.getHeight(); //get top main menu bar
      int titleHt = 30; // approximate title bar height
      int frBorderWidth= 5; // approximate frame border edge      
      
      //generate image as a screen capture
      Rectangle rect= new Rectangle( getX()+frBorderWidth, getY()+barHt+titleHt, ia[2], ia[3] );
      Toolkit tk= Toolkit.getDefaultToolkit();
      // Flushes pending drawing so the capture holds the frame currently on screen.
      tk.sync();
      try {
         // Failures creating the Robot or taking the capture end in the outer catch.
         Robot robot= new Robot();
         BufferedImage image= robot.createScreenCapture(rect);
         //ask user for the file name
         if( kf==0 )
             fileName = JOptionPane.showInputDialog(null, 
                             "Enter File Name \n(Extension "+fileExtn+" will be added)",
                             baseFileName);
         else
             fileName = JOptionPane.showInputDialog(null, 
                             "Enter File Name \n(Extension "+fileExtn+" will be added)",
                             baseFileName+kf);
         // 0 saves the file, 1 (empty name) warns, and 2 (cancel) skips without a message.
         int ier=checkInput(fileName); //check user input            
         if (ier==0)
         {
            // Only the first accepted name becomes the base. Later prompts offer the base plus the
            // count, e.g. Image1 then Image2, but whatever is typed is used as the name.
            if(kf==0) baseFileName=fileName; //store base for future
            kf++; //increment flag by unity
            // The extension is appended to the typed name as is, so a name already ending in .jpg
            // gets it twice.
            File imageFile = new File( fileName+fileExtn );
            //write image to an output file
            try {
               ImageIO.write( image, fileDes, imageFile );
               JOptionPane.showMessageDialog(null, "File successfully saved.");   
            }
            catch( Exception ex) // image saved not processed
            {
            JOptionPane.showMessageDialog(null, "Cannot write to a file on this system!");   
            }
         }
         else if (ier==1) // user enters a blank file name
            JOptionPane.showMessageDialog(null, "File save option will be ignored \n" +
                                                "due to incorrect file name!");
      }
      catch( Exception ex) // image capture process failed during call to robot            
      {
         JOptionPane.showMessageDialog(null, "Cannot process graphic file on this system!");               
      }
   }

   //*************************
   //check user input for error
   //*************************
   
   public int checkInput( String str )
   {
      // Only the exact empty string counts as blank; a name of spaces passes as valid.
      int errInd;
      
      //user presses the cancel button,null returned
      if (str==null)
         errInd=2;
      //user enters blank line
      else if( str.equals("") )
         errInd=1;
      else
         errInd=0;         
      return errInd;
   }
   
   //private class needed to handle buttonpress actions
   /* it can access all instance variables of the Agore class
    * it has declared inner to class Agore objects
    * it implements ActionListener and Printable interfaces
    * it has inner-class object references attached to its instances
    */
   
   private class ButtonHandler implements Printable, ActionListener
   {
      /**
       * Serves as the Timer listener and as the listener of all eight buttons. The two playback
       * blocks below act on the timer's ticks alone, so a button press moves no extra step.
       */
      public void actionPerformed( ActionEvent e )
      {
         //timer tick during forward playback: advance or stop at the last step
         if( iFor==1 && e.getSource()==timer ) //always a check on forward scan
         {
            // Equality is reached because forward play starts only below endStep and moves by +1,
            // e.g. 0, 1, ... up to endStep.
            if( stepNumber==endStep ) {
                iFor=0; //make iFor= 0 after pressing forward playback
                stepInc=0; //terminate a timed action
                stopAnimation();
            }
            else
            {
               stepNumber+= stepInc; //forward increment 
               agv.setStepNumber(stepNumber);
               agv.repaint();
            }                              
         }
         //timer tick during reverse playback: step back or stop at the first step
         else if( iRev==1 && e.getSource()==timer ) //always check on reverse scan
         {
            // Reverse play starts only above startStep and moves by -1, so it meets startStep
            // exactly.
            if( stepNumber==startStep ) {
               iRev=0; //make iRev= 0 after pressing for reverse playback
               stepInc=0; //terminate a timed action
               stopAnimation();
            }
            else
            {
               stepNumber+= (stepInc); //backward decrement
               agv.setStepNumber(stepNumber);
               agv.repaint();
            }
         }
                  
         // endStep is set only by File > Open. Before that it is 0, so forward play does nothing
         // from step 0 and forward frame reports the ending frame.
         if( e.getSource()== fwdPly && stepNumber < endStep )
         {
            iFor=1; //make iFor=1 after pressing forward playback
            iRev=0; //make iRev=0 after pressing forward playback
            stepInc=+1; //+ for forward playback for next time step            
            startAnimation();
         }
         if( e.getSource()== revPly && stepNumber > startStep )
         {
            iRev=1; //make iRev=1 after pressing reverse playback
            iFor=0; //make iFor=0 after pressing reverse playback
            stepInc=-1; //- for reverse playback for next time step
            startAnimation();
         }
         
         // one frame forward button        
         if( e.getSource()== fwdFrm )
         {
            // A single-frame move stops any playback first, so no tick can change stepNumber after
            // this manual step.
            iFor=0; //make iFor=0 after pressing for forward increment
            iRev=0; //make iRev=0 after pressing for forward increment
            stepInc=0; //terminate a timed action
            stopAnimation();
            if( stepNumber < endStep )
            {
               stepNumber++;
               agv.setStepNumber(stepNumber);
               agv.repaint();
            }
            else
               JOptionPane.showMessageDialog(null, "Already on Ending Frame!"); 
         }
         // one frame reverse button        
         if( e.getSource()== revFrm )
         {
            iFor=0; //make iFor=0 after pressing for reverse decrement
            iRev=0; //make iRev=0 after pressing for reverse decrement
            stepInc=0; //terminate a timed action
            stopAnimation();
            if( stepNumber > startStep )
            {
               stepNumber--;
               agv.setStepNumber(stepNumber);
               agv.repaint();
            }
            else
               JOptionPane.showMessageDialog(null, "Already on Starting Frame!"); 
         }
         
         if( e.getSource() == pause) {
            iFor=0; //make iFor=0 after pressing Pause button
            iRev=0; //make iRev=0 after pressing Pause button
            stepInc=0; //terminate a timed action
            stopAnimation();
         }
         //print the current view
         if( e.getSource() == prt) {
            PrinterJob printJob = PrinterJob.getPrinterJob();
            //specify that it is this object that will do the printing by
            //implementing the "Printable" interface.
            printJob.setPrintable(this);
            // printDialog returns false when cancelled and nothing is printed.
            if(printJob.printDialog()) {
               try {      
               printJob.print();
               }
               catch (Exception ex) {
                  ex.printStackTrace();
                  JOptionPane.showMessageDialog(null, "Cannot print on this system!");
               }
            }
         }
         //save image as jpeg file
         if( e.getSource() == saveJPG) {
            saveFile(); //routine for saving as an image file         
         }
         
         if(e.getSource() == done) {
            iFor=0; //make iFor=0 before closing
            iRev=0; //make iRev=0 before closing
            stepInc=0; //terminate a timed action
            stopAnimation();
            System.exit(0); //terminate program
         }
      }
      
      //render the current view on a single page with a white background
      @Override
      public int print(Graphics g, PageFormat pf, int pInd) throws PrinterException
      {
         // Only page index 0 exists, so each job prints a single page.
         if (pInd >= 1)
            return Printable.NO_SUCH_PAGE;
         // The background is white only while drawing for the page and is then restored, so the
         // screen view keeps its colour.
         Color tempCol= agv.getBackgroundColor();
         agv.setBackgroundColor(Color.white);
         Graphics2D gg = (Graphics2D)g;
         // PageFormat units are 1/72 inch, so the view starts about an inch in from the page
         // corner and is drawn at half size.
         gg.translate(75,75);
         gg.scale(0.5, 0.5);
         agv.drawView(gg);
         agv.setBackgroundColor(tempCol);
         return Printable.PAGE_EXISTS;
      }
      
   }
   
//main method to instantiate class Agore 
   public static void main (String[] args) 
   {
   Agore app = null;
   int fps=10;
   // A non-numeric first argument leaves the rate at 10 fps.
   if(args.length>0) { try {fps=Integer.parseInt(args[0]);} catch(Exception e) {} }
   app= new Agore(fps, "AGORE Animated Graphics Of Rolling Elements for ADORE 9.00 or higher" );    
   // A JFrame's default close action only hides the window; this listener ends the process
   // instead.
   app.addWindowListener (new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {System.exit(0);}
                }
              );    
   }

}
//end of Agore class
