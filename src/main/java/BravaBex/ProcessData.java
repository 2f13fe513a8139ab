package BravaBex;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;

public class ProcessData extends JFrame
{
      private Container container;

      private GridBagLayout gbLayout;
      private GridBagConstraints gbConstraints;

      private JLabel rName,dType,rDes;
      private JTextArea hText;
      private JScrollPane hTextPane;
      private JLabel[] vName,vUnits;
      private JTextField[] vValue;

      /**
       * Number of variable rows on screen. Rows 3 to maxVars+2 hold variables and row maxVars+3
       * the buttons, so with 18 that is rows 3 to 20 and row 21.
       */
      private int maxVars = 18;
      private int nVars;
      private int iRec;

      private DataRecs REC;

      private FileProcs fp;

      private String prButton,nrButton,exitButton;
      private final JMenuItem saveItem = new JMenuItem( "Save" );

      private int iSave;
      private char ibf[];
      /**
       * Data type of the record on screen, set by setRecDataValues and used for every validity
       * check.
       */
      private int iType;
      private int ierInd;//Text field error index

      public ProcessData(){
             super("Input Facility for ADORE 9.00");

          // Get a reference to the Content Pane

              container = getContentPane();
              gbLayout = new GridBagLayout();
              container.setLayout( gbLayout );
              gbConstraints = new GridBagConstraints();
              gbConstraints.fill = GridBagConstraints.BOTH;
              gbConstraints.anchor = GridBagConstraints.NORTHWEST;
              gbConstraints.weightx = 1.0;
              gbConstraints.weighty = 1.0;

         // Initialize class for data, and generate control records
              REC = new DataRecs();
              // Control records must be set up before getFirstRec is used at the end of the
              // constructor.
              REC.setControlRecs();
              // Scratch buffer; dataValidity sizes it anew for each value it checks.
              ibf = new char[40];//Characters for checking data validity

         // Create the menu bar

         JMenuBar bar = new JMenuBar();
         setJMenuBar( bar );

         // Create the file menu

         JMenu fileMenu = new JMenu( "File" );
         fileMenu.setMnemonic( 'F' );

         JMenuItem newItem = new JMenuItem( "New" );
         newItem.setMnemonic( 'N' );
         fileMenu.add( newItem );

         JMenuItem openItem = new JMenuItem( "Open" );
         openItem.setMnemonic( 'O' );
         fileMenu.add( openItem );

         // Add Save menu item, the menu item is enabled only after an input file is read or saved

         saveItem.setMnemonic( 'S' );
         fileMenu.add( saveItem );

         JMenuItem saveAsItem = new JMenuItem( "Save As .." );
         saveAsItem.setMnemonic( 'A' );
         fileMenu.add( saveAsItem );

         JMenuItem quitItem = new JMenuItem( "Quit" );
         quitItem.setMnemonic( 'Q' );
         fileMenu.add( quitItem );

         // Set the save menu item to disabled until data is read from file
         saveItem.setEnabled( false );//Disable save menu
         // iSave 1 means no output file is known yet, so Save & Exit asks for one.
         iSave = 1;//index for enabling save button click

         // Add event listener for new menu
         
         newItem.addActionListener(
             new ActionListener() {

                public void actionPerformed( ActionEvent e ){
                    // Unsaved data is lost, so go on only on OK, as Quit does.
                    if ( warningMessage() != 0) return;
                    REC = new DataRecs(); //New data set, as at start
                    REC.setControlRecs();
                    iRec = REC.getFirstRec();
                    setRecDataValues();
                    saveItem.setEnabled( false );//Disable save menu
                    iSave = 1;
                }

             }
         ); // end addActionListener( ... )
         
         // Add event listener for open menu
         
         openItem.addActionListener(
             new ActionListener() {

                public void actionPerformed( ActionEvent e ){
                    // FileProcs(0) is used for reading. The records are replaced only when
                    // getFileCode returns 0.
                    fp = new FileProcs(0);
                    if(fp.getFileCode() == 0){
                       fp.readFile(); //Read input file to data records
                       // The file's records must be in REC before the control records are rebuilt
                       // from them. iRec is reset because the old index belongs to the previous
                       // data.
                       fp.setDataRecs(REC); //Load them in data class
                       REC.setControlRecs(); //Setup control records
                       iRec = REC.getFirstRec(); // Reset record index to first rec 
                       setRecDataValues(); //Show required records on screen
                       // From here fp names a file, so Save and Save & Exit can write back to it
                       // without asking.
                       saveItem.setEnabled( true );//Enable save menu
                       iSave = 0;
                    } 
                }

             }
         ); // end addActionListener( ... )

         // Add event listener to save menu
         
         saveItem.addActionListener(
             new ActionListener() {

                public void actionPerformed( ActionEvent e ){
                    registerData(); //First register new data on screen
                    // ierInd is 1 when registerData found an invalid field, and nothing is written
                    // then.
                    if(ierInd != 0)return;
                    REC.setControlRecs();
                    if(REC.getErrorCode() != 0){
                       JOptionPane.showMessageDialog(null,REC.getErrorMessage());
                       return;
                    } 
                    fp.setOutputFile();
                    writeOutput();
                }

             }
         ); // end addActionListener( ... )

         // Add event listener to save as menu
         
         saveAsItem.addActionListener(
             new ActionListener() {

                public void actionPerformed( ActionEvent e ){
                    registerData(); //First register new data on screen
                    if(ierInd != 0)return;
                    REC.setControlRecs();
                    if(REC.getErrorCode() != 0){
                       JOptionPane.showMessageDialog(null,REC.getErrorMessage());
                       return;
                    } 
                    // OK on the warning gives up without writing and leaves iSave at 1, so a later
                    // Save & Exit asks for a file again. The Save item is left as it was.
                    int iOpt = 1;//Index used for checking if warning message was accepted
                    do{
                      if(newOutputFile() == 0){
                         writeOutput();
                         iOpt = 0;
                         iSave = 0;
                      } else {
                        iOpt = warningMessage();
                        iSave = 1;
                      } // End if block
                    }while (iOpt != 0);
                    if(iSave == 0)saveItem.setEnabled( true );//Enable save menu
                }

             }
         ); // end addActionListener( ... )
         
         // Add event listener to quit menu
         
         quitItem.addActionListener(
             new ActionListener() {

                public void actionPerformed( ActionEvent e ){
                    // Exits only on OK. CANCEL or closing the warning keeps the program running.
                    if ( warningMessage() == 0) System.exit( 0 );
                }

             }
         ); // end addActionListener( ... )

         // Create the Help menu
         JMenu helpMenu = new JMenu( "Help" );
         helpMenu.setMnemonic( 'H' );

         JMenuItem aboutItem = new JMenuItem( "About AdrInput" );
         aboutItem.addActionListener(
             new ActionListener() {

                public void actionPerformed( ActionEvent e ){
                    JOptionPane.showMessageDialog(null,
                       "AdrInput is an input facility for preparation of input data for ADORE. \n\n"
                      +"This version of the program is compatible with ADORE ver 6.00 ",
                       "AdrInput",
                        JOptionPane.INFORMATION_MESSAGE);
                }

             }
         ); // end addActionListener( ... )
         helpMenu.add( aboutItem );

         JMenuItem dataEditItem = new JMenuItem( "Add or edit data" );
         dataEditItem.addActionListener(
             new ActionListener() {

                public void actionPerformed( ActionEvent e ){
                    JOptionPane.showMessageDialog(null,
                       "To add or edit data, click in data field and type data value.\n"
                      +"Use BACKSPACE key to edit, or ENTER key to register data.",
                       "Add or Edit Data",
                        JOptionPane.INFORMATION_MESSAGE);
                }

             }
         ); // end addActionListener( ... )
         helpMenu.add( dataEditItem );

         JMenuItem varDesItem = new JMenuItem( "Variable description" );
         varDesItem.addActionListener(
             new ActionListener() {

                public void actionPerformed( ActionEvent e ){
                    JOptionPane.showMessageDialog(null,
                       "Move mouse over variable name to see detailed name.\n"
                      +"For more detailed information scroll through text box on right.",
                       "Variable Description",
                        JOptionPane.INFORMATION_MESSAGE);
                }

             }
         ); // end addActionListener( ... )
         helpMenu.add( varDesItem );

         JMenuItem coordItem = new JMenuItem( "Coordinates" );
         coordItem.addActionListener(
             new ActionListener() {

                public void actionPerformed( ActionEvent e ){
                      JOptionPane.showMessageDialog(null, 
                       " All coordinate frames in ADORE conform \n"
                      +" to the right hand screw rule. The base \n"
                      +" coordinate frame is defined as follows: \n"
                      +"    \n \n" 
                      +"X-Axis \n"
                      +" Shaft or bearing axis \n"
                      +" Bearing rotation is about X axis \n"
                      +" \n"
                      +"Y-Axis \n"
                      +" Horizontal transverse axis \n" 
                      +" Normally shaft bending moments will \n"
                      +" act about this axis \n"
                      +" \n"
                      +"Z-Axis \n"
                      +" Vertical transverse axis \n" 
                      +" Normally the radial load is applied \n"
                      +" along this axis \n",
                       "COORDINATE FRAMES",
		       JOptionPane.INFORMATION_MESSAGE);
                }

             }
         ); // end addActionListener( ... )
         helpMenu.add( coordItem );

         JMenuItem unitsItem = new JMenuItem( "Units" );
         unitsItem.addActionListener(
             new ActionListener() {

                public void actionPerformed( ActionEvent e ){
                      JOptionPane.showMessageDialog(null, 
                       " ADORE processes both, the SI and English system of units. \n"
                      +" Units of dimensional input variables are expressed in terms \n"
                      +" of fundamental quantities Force (f), Length (l), Time (t),\n"
                      +" Temperature (T), Mass (M), and Hardness (H). The units \n"
                      +" used for these funadmental quantities in the two system \n"
                      +" of units are: \n\n"
                      +" Quantity________SI System__________English System \n"
                      +" Force (f)________Newton (N)_________Pound Force (lbf) \n"
                      +" Length (l)_______Meter (m)____________Inch (in) \n"
                      +" Time (t)_________Second (s)_________Second (s) \n"
                      +" Temp (T)________Deg Kelvin (K)_______Deg Rankine (R) \n"
                      +" Mass (M)________Kilogram (kg)_______Pound Mass (lbm) \n"
                      +" Hardness (H)_____Rockwell C (RC)_____Rockwell C (RC)   \n\n"
                         
                      +" The variable descriptions denote the units in terms of the \n"
                      +" symbols indicated above for the fundamental quantities. \n"
                      +" When no units are indicated, the variable is dimensionless. \n"
                      +" \n Other symbols used for abbreviating units: \n \n"
                      +" Pa____Pascal__________________(N/m**2) \n"
                      +" psi____Pounds per square inch____(lbf/in**2) \n"
                      +" rpm___Revolutions per minute \n \n ",
                       "UNITS",
		       JOptionPane.INFORMATION_MESSAGE);
                }

             }
         ); // end addActionListener( ... )
         helpMenu.add( unitsItem );

         // Add menu items to menu bar
         bar.add(fileMenu);
         bar.add(helpMenu);

         //Specify screen titles, layout uses 10 columns

         JLabel instruc = new JLabel(" ");
         // Row 0 holds the record header, row 1 this blank line and row 2 the column titles.
         addComponent(instruc,1,0,1,10);

         JLabel vnTitle = new JLabel("VARIABLE");
         addComponent(vnTitle,2,0,1,1);

         JLabel vuTitle = new JLabel("UNITS");
         addComponent(vuTitle,2,1,1,1);

         JLabel vvTitle = new JLabel("VALUE");
         addComponent(vvTitle,2,2,1,1);

         JLabel hTitle = new JLabel("VARIABLE DESCRIPTION");
         addComponent(hTitle,2,3,1,2);
         
         JTextField defData = new JTextField("SUGGESTED DEFAULTS  ");
         defData.setBackground(Color.cyan);
         defData.setEditable(false);
         // These two fields are the colour legend for the value fields: cyan for suggested
         // defaults, yellow for required data. Red marks an invalid entry.
         addComponent(defData,2,5,1,2);

         JTextField reqData = new JTextField("REQUIRED DATA       ");
         reqData.setBackground(Color.yellow);
         reqData.setEditable(false);
         addComponent(reqData,2,7,1,2);

         JLabel blank3 = new JLabel("       ");
         addComponent(blank3,2,9,1,1);
         
          // Set up handler for text field objects

         TextFieldHandler tHandler = new TextFieldHandler();

          // Place buttons at bottom of screen

         prButton = "<< Go Back";
         nrButton = "Next Rec >>";
         exitButton = "Save & Exit";

         JButton prev = new JButton(prButton);
         JButton next = new JButton(nrButton);
         JButton done = new JButton(exitButton);

         addComponent(prev,maxVars+3,0,1,2);
         addComponent(next,maxVars+3,2,1,2);
         addComponent(done,maxVars+3,4,1,6);
         
          // Set up handler for button objects

         ButtonHandler bHandler = new ButtonHandler();
         prev.addActionListener(bHandler);
         next.addActionListener(bHandler);
         done.addActionListener(bHandler);
         
          // Set size

         setSize( 800, 700 );
         setLocation(32,32);

          // Declare arrays for var names, units and values

         vName = new JLabel[maxVars];
         vUnits = new JLabel[maxVars];
         vValue = new JTextField[maxVars];

          // Assign components in grid bag layout

         rName = new JLabel("Rec #");
         addComponent(rName,0,0,1,1);

         dType = new JLabel("DataType");
         addComponent(dType,0,1,1,1);

         rDes = new JLabel("Record Title");
         addComponent(rDes,0,2,1,8);
       
          // Assign text area in grid bag layout

         hText = new JTextArea ("Record Help Text",maxVars,7);
         hText.setEditable(false);

          // Assign hText to scrollable text pane

         hTextPane = new JScrollPane(hText);
         hTextPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
         hTextPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
         // The help text fills columns 3 to 9 beside all maxVars variable rows.
         addComponent(hTextPane,3,3,maxVars,7);
         
         for (int j=0;j<maxVars;j++){
            vName[j] = new JLabel("varName");
            addComponent(vName[j],j+3,0,1,1);

            vUnits[j] = new JLabel("units");
            addComponent(vUnits[j],j+3,1,1,1);

            vValue[j] = new JTextField("varValue");
            addComponent(vValue[j],j+3,2,1,1);
            vValue[j].addActionListener(tHandler);
         }//Allow all data fields to respond

         iRec = REC.getFirstRec();// Set record index to first rec
         setRecDataValues(); //Show records on screen
         setVisible(true);
         
      JOptionPane.showMessageDialog(null,
      "Advanced Dynamics Of Rolling Elements \n"
     +"Copyright (c) Example Dynamics Inc \n \n" 
     +"This computer program ADORE is a proprietary software    \n"
     +"of Example Dynamics Inc (EDI) \n \n"
     +"It is expressly understood that EDI assumes absolutely no \n"
     +"responsibility and/or liability for any damage which could \n"
     +"be either a direct or an indirect result of an error in \n"
     +"ADORE and EDI does not warrant that ADORE shall be  \n"
     +"free of any errors or defects.    \n \n"
     +"Use, duplication or disclosure is subject to restrictions \n"
     +"stated in the ADORE license agreement. \n\n"
     );
    
     }//End Initialization block

   //**************************************************************************
   //*************Set values for different data fields in Jpanel***************
   //**************************************************************************

    private void setRecDataValues(){
//   Get required attributes and set text for different fields
    
     nVars = REC.getNumVars(iRec);
     rName.setText(REC.getRecName(iRec));
     rDes.setText(REC.getRecDes(iRec));

//     Define data type (Integer, Real, String)
       
       switch(iType = REC.getDataType(iRec)) {      

          case 0: dType.setText("Integer");
                  break;
          case 1: dType.setText("Real");
                  break;
          default:dType.setText("String");
                  break;                       
       } //end of switch block

     hText.setText(REC.getRecHlp(iRec));
     // Clearing the selection to 0 puts the caret at the start, so the pane shows the top of the
     // help text.
     hText.setSelectionStart(0); //For ensure beginning of text displayed
     hText.setSelectionEnd(0);

     int j;
       // nVars must not exceed maxVars, since only that many rows exist.
       for (j=0;j<nVars;j++){
           vName[j].setText(REC.getVarName(iRec,j));
           vName[j].setToolTipText(REC.getVarDes(iRec,j));
           vName[j].setVisible(true);

           vUnits[j].setText(REC.getVarUnits(iRec,j));

           vValue[j].setText(REC.getVarVal(iRec,j));

//          Define color of data fields
           if(REC.getVarCol(iRec,j)==0){
              vValue[j].setBackground(Color.cyan);
           }else{
              vValue[j].setBackground(Color.yellow);
           } // end of if-else block
           vValue[j].setVisible(true);
      }//End of variable write loop

      // Unused rows are hidden, and their units label is blanked instead of hidden.
      if(nVars < maxVars){
         for (j=nVars;j<maxVars;j++){
              vUnits[j].setText(" ");
              vName[j].setVisible(false);
              vValue[j].setVisible(false);
         }//End of variable hide loop
      }// End of if block

    }//End of method setRecDataValues

   //**************************************************************************
   //*************************Set the grid bag layout**************************
   //**************************************************************************
   private void addComponent(Component c,int row,int col, int height,int width) {
           // Arguments come as row, column, height, width, unlike the GridBagConstraints field
           // order. The shared constraints object changes on each call. setConstraints stores a
           // copy, so components placed earlier keep their cells.
           gbConstraints.gridx = col;
           gbConstraints.gridy = row;
           gbConstraints.gridwidth = width;
           gbConstraints.gridheight = height;
           gbLayout.setConstraints( c, gbConstraints );
           container.add( c );
   }

   //**************************************************************************
   //****************Define text field action to be performed******************
   //**************************************************************************

     private class TextFieldHandler implements ActionListener {

           public void actionPerformed( ActionEvent e )
           {
               String activeValue = e.getActionCommand();
               int dValidity;
               // Only visible fields (j < nVars) are matched against the field where ENTER was
               // pressed.
               for (int j=0;j<nVars;j++){
                   if(e.getSource()==vValue[j]){
                      dValidity = dataValidity(iType,activeValue);
                      if (dValidity == 0){
                         REC.setVarVal(iRec,j,activeValue);
                         // A registered value turns yellow even if it was shown cyan as a
                         // suggested default.
                         vValue[j].setBackground(Color.yellow);
                         ierInd = 0;
                      }else{
                         vValue[j].setBackground(Color.red);
                         JOptionPane.showMessageDialog(null,"Invalid characters in data field");
                         ierInd = 1;
                      }//end of if-else block
                      break;
                   }//end of if block
               }//End for loop
           }//end of actionPerformed

      }//end of private class TextFieldHandler

   /**********************************************************************
   * Data validity subroutine data validity (ier=0) no  valitity (ier=1)*
   *          data types: integer=0, real=1, character=2                 *
   **********************************************************************/
    private int dataValidity (int ityp,String val){

       int ier,id,ie,ls;
       ier = 0; id = 0; ie = 0;//Initialize indices

       // Only integer (0) and real (1) values are checked. Any other type, shown on screen as
       // String, is accepted as it stands with 0.
       if(ityp < 0 || ityp > 1)return ier;

       ls = val.length();
       // The value is copied into ibf so the scans below can index it character by character; the
       // zero after it ends the blank scan.
       ibf = new char[ls+1];
       val.getChars(0,ls,ibf,0);
       int i = 0;
       char c;
       while ( (c = ibf[i++]) == ' ');
       // A leading sign is accepted for both types. A leading '.' is rejected for integers and
       // counts as the one decimal point for reals.
       if (!(c == '+' || c == '-')) {
           if (c == '.')
   {
           if(ityp == 0) ier = 1;
           if(ityp == 1) id = 1;
   }
           else
   {
           // '/' and ':' sit just below '0' and just above '9', so any first character that is not
           // a digit is rejected.
           if (c <= '/' || c >= ':') ier = 1;
   }
       }
       if(ier != 0)return ier;

   //In case of data type = integer
   
       if(ityp ==0){
            // A sign alone holds no digit
            if (i == ls && (c == '+' || c == '-')) ier = 1;
            while (i < ls) {
               if ((c = ibf[i++]) < '0' || c > '9') {
                   ier = 1;
                   return ier;
               }
            }//End of while block
            return ier;
   }

   //Check for real data type
       while (i < ls) {
           if ( (c = ibf[i++]) <= '/' || c >= ':') {
               if (c == '.') {
                   if (id == 1) {
                       ier = 1;
                       return ier;
                   } else {
                       id = 1;
                   }
               } else if (c != 'e' && c != 'E') {
                   if (c != '+' && c != '-') {
                       if (c != ' ') {
                           ier = 1;
                           return ier;
                       } else {
                         if (ibf[i - 2] != 'e' && ibf[i - 2] != 'E') {
                           ier = 1;
                           return ier;
                         }
                       }
                   } else {
                       if (ibf[i - 2] != 'e' && ibf[i - 2] != 'E') {
                           ier = 1;
                           return ier;
                       }
                   }
               } else {
                   if (ie == 1) {
                       ier = 1;
                       return ier;
                   } else {
                       ie = 1;
                   }
               }
           }
       }
       // Reals must have a decimal point. "1.5E-3" and "-.5" pass, while "3" and "1e5" fail.
       if (id != 1) ier = 1;
       return ier;
     }    //end of method dataValidity

   //**************************************************************************
   //Register new data in text field in case file or next/back button is pushed
   //**************************************************************************

    private void registerData(){

      String currValue;//Current value of active text field
      int dValidity;//Data validity flag

      // Stops at the first invalid field, which turns red, and leaves later fields unregistered.
      // Each valid field resets ierInd, so after the loop it is 0 only when every field passed.
      // With nVars 0 the loop does not run and ierInd keeps its earlier value.
      for (int j=0;j<nVars;j++){
           
      currValue = vValue[j].getText();
        dValidity = dataValidity(iType,currValue);
        if (dValidity == 0){
           REC.setVarVal(iRec,j,currValue);
           vValue[j].setBackground(Color.yellow);
           ierInd = 0;
        }else{
           vValue[j].setBackground(Color.red);
           JOptionPane.showMessageDialog(null,"Invalid characters in data field");
           ierInd = 1;
        }
        if(ierInd != 0)break;
      }//End loop registering new data

    }//end of registerData

   //**************************************************************************
   //**************Handler for next/back button actions***********************
   //**************************************************************************

   private class ButtonHandler implements ActionListener {

           public void actionPerformed( ActionEvent e )
           {

            // Register new data in text field
      
              registerData();
              if(ierInd != 0)return;

              REC.setControlRecs();
              if(REC.getErrorCode() != 0){
                 JOptionPane.showMessageDialog(null,REC.getErrorMessage());
                 return;
              } 

            // Switch to necessary records based on button pushed

              if(e.getActionCommand() == prButton){
                 int pRec = REC.getPrevRec(iRec);
                 // An unchanged index from getPrevRec is taken to mean this is the first record.
                 if(iRec == pRec) {
                   JOptionPane.showMessageDialog(null,"You are already on first record \n"+
                                                 "Cannot go back!");
                 }else{
                   iRec = pRec;
                   setRecDataValues();
                  }//End of if - else block
              }else if (e.getActionCommand() == nrButton){
                 int nRec = REC.getNextRec(iRec); 
                 // An unchanged index from getNextRec is taken to mean this is the last record.
                 if(iRec == nRec) {
                   JOptionPane.showMessageDialog(null,"You are already on last record! \n"+
                                                 "Click Exit to save data and exit \nor Click Go Back to update data. ");
                 }else{
                   iRec = nRec;
                   setRecDataValues();
                 }//End of if - else block
              }else{// Exit or Return button pushed, so first save data
              // iSave is 0 only after a file was opened or saved with Save As, so fp already names
              // a file to write back to.
              if ( iSave == 0) {
                 fp.setOutputFile();
                   writeOutput();
                   System.exit( 0 );
              } else {
                 // Keeps asking for an output file until one is chosen or the warning is answered
                 // with OK. OK leaves the loop without writing, so System.exit then drops the
                 // unsaved data. CANCEL or closing the warning asks for a file again.
                 int iOpt = 1;
                do{
                   if(newOutputFile() == 0){
                      writeOutput();
                      iOpt = 0;
                 }else{
                      iOpt = warningMessage();
                   } // End if block
                 }while (iOpt != 0);
               System.exit( 0 );
               }//End of if-else block
              }//End of if-else block
           } //end of actionPerformed

      }//end of private class ButtonHandler


 //------------Building the output files------------------
    private int newOutputFile(){
            
      // Each call replaces fp with a FileProcs(1) for output. Callers write only when the code is
      // 0.
      fp = new FileProcs(1);
      return fp.getFileCode();

    }//end of newOutputFile

    private void writeOutput(){

      // The record text must be set before writeFile is called.
      fp.setText(REC);
      fp.writeFile();

    }

    private int warningMessage(){

      Object options[] = {"OK", "CANCEL"};
      int iOpt = 1;
      // Returns the option index: 0 for OK, 1 for CANCEL, and JOptionPane.CLOSED_OPTION (-1) when
      // the dialog is closed. Callers treat only 0 as going ahead.
      iOpt = JOptionPane.showOptionDialog(null, 
         "All unsaved data will be destroyed!", "Warning",
         JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
         null, options, options[0]);
      return iOpt;

    }

   //main method to instantiate class ProcessData
    public static void main(String[] args){
      ProcessData app = new ProcessData();
      app.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {System.exit(0);}
                }
              );
    }

}//End main program
