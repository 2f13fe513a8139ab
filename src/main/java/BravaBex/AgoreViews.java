package BravaBex;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

/**
 * Draws the AGORE bearing views in the area left of a side panel. All coordinates are screen
 * pixels with y growing downward. The data views need setBaseParameters to have run first.
 */
public class AgoreViews extends JComponent{
// View index values: 0=Bearing View, 1=Cage View, 2=Cage Pocket View, 3=Roll Ele View,
// 4=Race View, 5=Race Flanges View, others=Developmental View

   private AgoreData agrd;

   private int kBrg;  // Bearing Type, 1=ball, 4>= roller bearing
   private int viewIndex;  // In main case, this determines the data displayed
   private int raceIndex;  // 0=outer race selected, 1=inner race selected
   private int reIndex;  // Roll element selected
   private int pocIndex; // Pocket index
   private int[] iCageGuide = new int[2]; // 0=no race guide, 1=outer race guide, 2=inner racde guide
   private int stepNumber;  // The current motion step number
   private String[] raceName = new String[2];

// Colors
   private Color backgroundColor = Color.black;
   private Color foregroundColor = Color.white;
   private Color pocHiLightColor = Color.red;
   private Color cageColor = Color.green;
   private Color oRaceColor = Color.blue;
   private Color iRaceColor = Color.blue;
   private Color reColor = Color.cyan;
   private Color cagePocColor = Color.yellow;
   private Color dataColor = Color.red;
   private Color suppDataColor1 = Color.yellow;
   private Color suppDataColor2 = Color.magenta;
   private Color dataTextColor = Color.green;

   private int dataCode; // 0=data to be processed, 1=binary data not found or error
   private int nRe;      // number of bearing elements
/** Contact Angular Indices 0=outer race contact, 1=inner race contact.  Angular indices
are relative to the bearing cage.  d refers to the change in angle from one corner to
the next.  t refers to a top corner, b to a bottom corner angle **/
   private float dth1;  // Angle between top corners of pocket, outer race contact
   private float dth2;  // Angle between top corners of pocket, inner race contact
   private float dph1;  // Angle subtended by pocket off roll element contact, outer race cont
   private float dph2;  // Angle subtended by pocket off roll element contact, inner race cont

/** Geometry parameters and coordinates are in units of screen pixels**/
   private Polygon[] cagePoly;  // cage geometry polygons
   private int[] pocLabelX;    // x Position of pocket labels
   private int[] pocLabelY;   // y Position of pocket labels
   private Polygon oRacePoly;  // outer race polygon
   private Polygon iRacePoly;  // inner race polygon
   private Polygon rollerPoly;  // cylindrical roller (or ball) polygon
   private int[] rollerAxisX = new int[2];  // Defines the roller axes
   private int[] rollerAxisY = new int[2];
   private Polygon oFlngPoly;     // outer race roller element flange polygons
   private Polygon iFlngPoly;     // inner race roller element flange polygons
   private Polygon pRollerPoly;    // Scaled roll element image used in pocket view
   private Polygon rollerPocPoly;    // Scaled cage pocket image used in pocket view
   private Polygon cagePocPoly;
   private Polygon pocHiLightSymbol;
   private Polygon thinArrowPoly1; // Thin arrow polygon for ball bearing raceguide and roller/cage contact symbols
   private Polygon thinArrowPoly2; // Thin arrow for cage view
   private Polygon thickArrowPoly;
   private Polygon smallFramePoly;  // original size data plot frame
   private Polygon largeFramePoly;  // Large size data plot frame for cage view
   private Polygon fatArrowPoly;    // Large arrow polygon for cage pocket view  axis

   private static int leftMar = 5;  // left margin within panel
   private static int topMar = 5;   // top margin within panel
   private int width;             // width of AGORE view
   private int height;            // height of AGORE view
   private int viewOriginX;       // view x offset from main frame
   private int viewOriginY;       // view y offset from main frame
   private int[] dataOriginX = new int[2];    // data graph x offset from view frame
   private int[] dataOriginY = new int[2];    // data graph y offset from view frame
   private int mainTitleX;        // Main title x offset from center of full view
   private int mainTitleY;        // Main title y offset from center of full view
   private int flngMessX;         // flange message x position
   private int flngMessY;         // flange message y position

   private int timeBarX;          // Time bar x offset
   private int timeBarY;          // Time bar y offset
   private int timeBarTextY;      // The y offset of the time bar labels
   private String runID;
   private String iver;

   private float cageOuterRad;
   private float cageInnerRad;
   private int   cageOuterRadi;
   private int   cageInnerRadi;
   private float[] cageGuideLandCls = new float[2];
   private int[] raceGuideRad = new int[2];
   private float pocRad;
   private int   pocRadi;

   private int cagePosX;
   private int cagePosY;
   private float cageRotX;
   private float[] cageConAng = new float[2];
   private int[] cageOrbitX;
   private int[] cageOrbitY;
   private int rollArrowX;
   private int rollArrowY;

   private float reRad;
   private int   reRadi;
   private float reLen;
   private float pitchRad;
   private float[] raceTaper = new float[2];
   private float[][] flngHeight = new float[2][2];
   private int[][] fHiLtX = new int[2][2];
   private int[][] fHiLtY = new int[2][2];
   private int[] fHiLtIndex = new int[2];
   private int[] flngInds= new int[2];
   private float[] raceWidth = new float[2];
   private int rePosX;
   private int rePosY;
   private float reRotX;

   private int rePocPosX;
   private int rePocPosY;
   private float pocConAng;

   private float[] conAng = new float[2];    // contact angle measured relative to up vertical
   private float[] conLoad = new float[2];   // contact loads
   private float[] conSlip = new float[2];   // magnitude of contact slip vector
   private Polygon[] conLoadPoly = new Polygon[2]; // The polygon indicating the contact load with respect to the suplementary axis
   private Polygon[] conSlipPoly = new Polygon[2]; // The polygon indicating the contact slip or creep with respect to the suplementary axis
   private String loadUnits;
   private String slipUnits;

   private float oRaceOuterRad;
   private float oRaceInnerRad;
   private int oRacePosX;
   private int oRacePosY;
   private float oRaceRotX;
   private int[] outerRaceOrbitX;
   private int[] outerRaceOrbitY;
   private int[] innerRaceOrbitX;
   private int[] innerRaceOrbitY;

   private float iRaceOuterRad;
   private float iRaceInnerRad;
   private int iRacePosX;
   private int iRacePosY;
   private float iRaceRotX;

   private int numPocs;
   private int[] pocHiLightIndex;
   private int[] hiLightPts;   // points used for placing hilight symbols

   private String[][] dataTitle = new String[2][7];
// dataTitle holds the labels of the two data plots of each view, indexed [plot][view]
   private String[] dataValues;
   private String[] timeBarValues = new String[2];

   private Polygon timeBarBase;
   private Polygon timeBarCurr;         // Time bar current location symbol
   private int timeBarWidth;

   private Polygon[] dataPoly = new Polygon[2];  // For main view, plots the main data, for views other than the main view, plots the
// supplementary data
   private int[] axisX = new int[3];     // Position of plot x axis
   private int[] axisY = new int[3];     // Position of plot y axis
   private static int tickHt;          // Length of tick on plot axes
   private static int dataFrameWidth;  // Width of data plot frame
   private static int dataWidth;       // Width of data plot only
   private static int dMarA;            // Margin between plot edge and start of data plot
   private static int dMarB;            // Margin between plot edge and end of data plot
   private AxisLabels[][] mainDataAxis; // Main data plot axes, indexed [plot][view]
   private int mainDataAxisLen;        // Length of the main data axis, in pixels
   private int suppDataAxisLen;        // Length of the supplementary data axis, in pixels
   private int timeBarLen;             // Length of the time bar in pixels
   private int imainDataAxisLen;        // Length of the main data axis for non main views, in pixels
   private int itimeBarLen;             // Length of the time bar in pixels

// Items for putting text on image
   private Font fnt;   // Font style to use if you wish to put text on image
   private FontRenderContext frc; // Font render context for generating correct rendering of text
   private int[] tSize = new int[2];  // Contains parameters determining how far to translate text before writing
   private int panelWidth; // The width of the viewing panel
   private int graphicSize; // The width or height of the main AGORE view, whichever's smaller

   public AgoreViews(int ipw){
   panelWidth = ipw;

   dataTitle[0][0] = "Cage/Race Force on Land #1";  // 0=Main Bearing View
   dataTitle[1][0] = "Cage/Race Force on Land #2";

   dataTitle[0][1] = "Cage Whirl Velocity Ratio";   // 1=Cage View
   dataTitle[1][1] = "Cage Angular Velocity Ratio";

   dataTitle[0][2] = "Zone 1 Pocket Force";         // 2=Cage Pocket View
   dataTitle[1][2] = "Zone 2 Pocket Force";

   dataTitle[0][3] = "Roll Ele Orbital Velocity Ratio"; // 3=RollEle View
   dataTitle[1][3] = "Roll Ele Angular Velocity Ratio";

   dataTitle[0][4] = "Race Whirl Velocity Ratio";   // 4=Race View
   dataTitle[1][4] = "Race Angular Velocity Ratio";

   dataTitle[0][5] = "Zone 1 Flange Force";   // 5=Flange View
   dataTitle[1][5] = "Zone 2 Flange Force";

   raceName[0] = "OUTER RACE";
   raceName[1] = "INNER RACE";
   // Shows MessageView until setBaseParameters loads a data set.
   dataCode = 1;
   smallFramePoly = cFramePolygon(50,2);
   largeFramePoly = cFramePolygon(75,2);
   thinArrowPoly1 = arrowPolygon(50,2);
   thinArrowPoly2 = arrowPolygon(75,2);
   thickArrowPoly = arrowPolygon(50,5);
   fatArrowPoly = arrowPolygon(75,10);
   }

   public void paint(Graphics g){
   Dimension window = getSize();
   // panelWidth is reserved at the right, and the margins on both sides. A 1000 x 600 window with
   // panelWidth 200 gives width 790 and height 590.
   width = window.width - panelWidth - 2*leftMar;
   height = window.height - 2*topMar;
   // Set plot margins
   dMarA = 55;
   dMarB = 5;
   dataWidth = 25;
   // Two data plots sit side by side, each dMarA + dataWidth + dMarB wide: 2*(55+25+5) = 170
   // pixels.
   dataFrameWidth = 2*(dMarA + dataWidth + dMarB);
   tickHt = 10;
   // These feed getTimeBarLen and getDataAxisLen. In the example above they are 8*620/10 = 496 and
   // 590 - 110 = 480.
   itimeBarLen = 8*(width - dataFrameWidth)/10;
   imainDataAxisLen = height - 2*dMarA;

// Main screen graphic is sized to consider width of main data frame
   if((width - dataFrameWidth) < height){
      graphicSize = width - dataFrameWidth;
   }
   else {
      graphicSize = height;
   }

   // The view origin is the centre of the area left of the data plots. dataOriginX[0] = 310 in the
   // example puts the first plot at that area's right edge, and the second plot 75 pixels further
   // on.
   viewOriginY = topMar + height/2;
   viewOriginX = leftMar + (width - dataFrameWidth)/2;
   dataOriginX[0] = (width - dataFrameWidth)/2;
   dataOriginY[0] = height/2;
   dataOriginX[1] = dataOriginX[0] + dMarA + dataWidth - dMarB;
   dataOriginY[1] = dataOriginY[0];
   mainTitleX= -(width - dataFrameWidth)/2 + leftMar + 10;
   mainTitleY = -height/2 + 25;
   flngMessX = -width/4;
   flngMessY = 3*height/8;
   Graphics2D g2D = (Graphics2D)g;
   drawView(g2D);
   }

   public void drawView(Graphics2D g2D){
   // Establish view frame and move origin to the view center
   g2D.setColor(backgroundColor);
   // The interior is filled 5 pixels inside the cyan border.
   g2D.fillRect(leftMar + 5, topMar + 5, width-10, height-10);
   g2D.setColor(Color.cyan);
   g2D.drawRect(leftMar, topMar, width , height);
   // The origin stays at the view centre for the rest of the drawing. Every helper undoes its own
   // translate and rotate in reverse order, so later drawing is not shifted.
   g2D.translate(viewOriginX,viewOriginY);

   // Draw lines representing data axes
   drawPlusMarker(g2D, 10);
   g2D.drawLine(dataOriginX[0], dataOriginY[0], dataOriginX[0], (dataOriginY[0] - height));
   // Set the font for text on the view
   fnt = new Font("SansSerif", Font.BOLD,14);
   g2D.setFont(fnt);
   frc = g2D.getFontRenderContext();
   tSize = textSize("Test",fnt,frc);

   switch(viewIndex){
      case 0: // Main Bearing View
      if(dataCode == 0){
         BearingView(g2D);
      }
      else {
         MessageView(g2D);
      }
      break;

      case 1: //Cage View
      if(dataCode == 0){
         CageView(g2D);
      }
      else {
         MessageView(g2D);
      }
      break;

      case 2: // Cage Pocket Force View
      if(dataCode == 0){
         PocketView(g2D);
      }
      else {
         MessageView(g2D);
      }
      break;

      case 3: // RollEle View
      if(dataCode == 0){
         ReView(g2D);
      }
      else {
      MessageView(g2D);
      }
      break;

      case 4: // Race View
      if(dataCode == 0){
         RaceView(g2D);
      }
      else {
         MessageView(g2D);
      }
      break;

      case 5: // Race Flanges View
      if(dataCode == 0){
         FlngView(g2D);
      }
      else {
         MessageView(g2D);
      }
      break;

      default: // Develope View
      DevelopmentalView(g2D);
   }
   }

   public void DevelopmentalView(Graphics2D g2D){
   }

   public void MessageView(Graphics2D g2D){
   g2D.drawString("NO DATA SET IS OPEN - STEP NUMBER = "+stepNumber,-150, -30);
   g2D.drawString("SELECT OPEN FROM FILE MENU TO OPEN DATA SET",-150, 20);
   g2D.drawString("WINDOW SIZE MAY BE CHANGED BEFORE OPENING DATA SET",-150, 70);
   }

   public void BearingView(Graphics2D g2D) {
   g2D.setColor(dataTextColor);
   g2D.drawString( (iver+ "  Bearing View   "+ runID), mainTitleX, mainTitleY);

   // Draw bearing center position
   drawPlusMarker(g2D, 20);

   // Put positional data in local values
   oRacePosX = agrd.OuterRacePosX(stepNumber);
   oRacePosY = agrd.OuterRacePosY(stepNumber);
   oRaceRotX = agrd.OuterRaceRot(stepNumber);
   iRacePosX = agrd.InnerRacePosX(stepNumber);
   iRacePosY = agrd.InnerRacePosY(stepNumber);
   iRaceRotX = agrd.InnerRaceRot(stepNumber);
   cagePosX  = agrd.CagePosX(stepNumber);
   cagePosY  = agrd.CagePosY(stepNumber);
   cageRotX  = agrd.CageRot(stepNumber);

   pocHiLightIndex = agrd.PocHiLightIndices(stepNumber);
   cageConAng = agrd.CageContactAngle(stepNumber);

   // Draw outer race
   g2D.setColor(oRaceColor);
   draw2DOuterRace(g2D);

   // Draw inner race
   g2D.setColor(iRaceColor);
   draw2DInnerRace(g2D);

   // Draw cage
   draw2DCage(g2D);

   // Draw roll eles
   for(int i = 0; i<nRe; i++){
      // draw2DRe reads rePosX, rePosY and reIndex from fields, so they are set before each call.
      rePosX = agrd.RePosX(i, stepNumber);
      rePosY = agrd.RePosY(i, stepNumber);
      reIndex = i;
      draw2DRe(g2D);
   }
   // Put plot data in dataPoly array elements
   dataPoly[0] = agrd.LandForce1(stepNumber);
   dataPoly[1] = agrd.LandForce2(stepNumber);
   drawTimeBar(g2D);
   // Draw data frame
   drawDataFrame(g2D, 2);
   } // BearingView

   private void CageView(Graphics2D g2D){
   g2D.setColor(dataTextColor);
   g2D.drawString( (iver+"  Cage View   "+runID), mainTitleX, mainTitleY);
   g2D.setColor(cageColor);
   // Draws the orbit trace from step 0 to the current step. stepNumber must be below the length of
   // the orbit arrays.
   g2D.drawPolyline(cageOrbitX, cageOrbitY, stepNumber + 1);
   cagePosX = cageOrbitX[stepNumber];
   cagePosY = cageOrbitY[stepNumber];

   cageRotX  = agrd.CageRot(stepNumber);

   pocHiLightIndex = agrd.PocHiLightIndices(stepNumber);
   cageConAng = agrd.CageContactAngle(stepNumber);
   dataPoly[0] = agrd.CageWhirl(stepNumber);
   dataPoly[1] = agrd.CageAngVel(stepNumber);

   draw2DCage(g2D);
   drawTimeBar(g2D);
   drawDataFrame(g2D, 2);
   } // CageView

   private void PocketView(Graphics2D g2D){
   g2D.setColor(dataTextColor);
   g2D.drawString( (iver+ "  Cage Pocket #" + (pocIndex + 1)+ "   "+ runID), mainTitleX, mainTitleY);

   // Element position and contact angle use reIndex, while the title and pocket forces use
   // pocIndex. The two are set separately.
   rePocPosX = agrd.RePocPosX(reIndex, stepNumber);
   rePocPosY = agrd.RePocPosY(reIndex, stepNumber);
   reRotX = agrd.ReRot(reIndex, stepNumber);
   pocConAng = agrd.PocConAngle(reIndex, stepNumber);

   drawCagePocket(g2D);
   drawTimeBar(g2D);

   dataPoly[0] = agrd.PocForce1(pocIndex, stepNumber);
   dataPoly[1] = agrd.PocForce2(pocIndex, stepNumber);

   int nData = 2;
   // Ball bearings show only the first data plot.
   if(kBrg == 1)nData = 1;
   drawDataFrame(g2D, nData);
   } // PocketView

   private void ReView(Graphics2D g2D){
   g2D.setColor(dataTextColor);
   g2D.drawString( (iver+"  Roll Ele #"+ (reIndex+1) + "   "+ runID),mainTitleX, mainTitleY);

   rePosX = agrd.RePosX(reIndex, stepNumber);
   rePosY = agrd.RePosY(reIndex, stepNumber);
   reRotX = agrd.ReRot(reIndex, stepNumber);

   g2D.drawOval(-reRadi, -reRadi, 2*reRadi, 2*reRadi);
   draw2DRe(g2D);
   conLoadPoly = agrd.ContactLoadPoly(reIndex, stepNumber);
   conLoad = agrd.ContactLoad(reIndex, stepNumber);
   conSlipPoly = agrd.ContactSlipPoly(reIndex, stepNumber);
   conSlip = agrd.ContactSlip(reIndex, stepNumber);
   conAng = agrd.ContactAngle(reIndex, stepNumber);

   // put axes with load and slip bars at the outer and inner race contact locations
   for (int i=0; i < 2; i++){
      g2D.setColor(dataTextColor);
      // The frame is rotated so -y points from the element centre toward the contact. The axis
      // runs past the element surface by suppDataAxisLen.
      g2D.rotate(conAng[i]);
      g2D.drawLine(0,0,0,-suppDataAxisLen-reRadi);
      // Draw load and slip axes
      g2D.drawLine(-25,-reRadi,25,-reRadi);
      // The load bar is drawn 5 pixels left and the slip bar 5 pixels right of the contact point.
      // The three translations sum to zero, so the rotation at the end of the loop restores the
      // frame.
      g2D.translate(-5,-reRadi);
      g2D.setColor(suppDataColor1);
      g2D.fillPolygon(conLoadPoly[i]);
      g2D.translate(10, 0);
      g2D.setColor(suppDataColor2);
      g2D.fillPolygon(conSlipPoly[i]);
      g2D.translate(-5,reRadi);
      if (i==1){
         // put letters on outer and inner race contact load and slip axes
         g2D.rotate(3.14159f);
         g2D.setColor(suppDataColor1);
         g2D.drawString("Load", 5, suppDataAxisLen + reRadi + 10);
         g2D.setColor(suppDataColor2);
         g2D.drawString("Slip", -35, suppDataAxisLen + reRadi + 10);
         g2D.rotate(-3.14159);
      }
      else{
         // put letters on outer and inner race contact load and slip axes
         g2D.setColor(suppDataColor1);
         g2D.drawString("Load", -35, -suppDataAxisLen - reRadi - 10);
         g2D.setColor(suppDataColor2);
         g2D.drawString("Slip", 5, -suppDataAxisLen - reRadi - 10);
      }
      g2D.rotate(-conAng[i]);
   }
   // Readouts stack upward from near the bottom, each line tSize[1] + 10 higher, since tSize holds
   // half the text height. An extra 10 pixels separate the slip group from the load group.
   int suppDataY = height/2 - 45;
   g2D.setColor(suppDataColor2);
   g2D.drawString("Inner = " +conSlip[1], timeBarX, suppDataY);
   suppDataY = suppDataY - tSize[1] - 10;
   g2D.drawString("Outer = " +conSlip[0], timeBarX, suppDataY);
   suppDataY = suppDataY - tSize[1] - 10;
   g2D.drawString("Contact Slip " + slipUnits,  timeBarX, suppDataY);
   suppDataY = suppDataY - tSize[1] - 20;
   g2D.setColor(suppDataColor1);
   g2D.drawString("Inner = " +conLoad[1], timeBarX, suppDataY);
   suppDataY = suppDataY - tSize[1] - 10;
   g2D.drawString("Outer = " +conLoad[0], timeBarX, suppDataY);
   suppDataY = suppDataY - tSize[1] - 10;
   g2D.drawString("Contact Load " + loadUnits,  timeBarX, suppDataY);

   drawTimeBar(g2D);

   dataPoly[0] = agrd.ReOrbVel(reIndex, stepNumber);
   dataPoly[1] = agrd.ReAngVel(reIndex, stepNumber);

   drawDataFrame(g2D, 2);
   } // ReView

   private void RaceView(Graphics2D g2D){
   g2D.setColor(dataTextColor);
   g2D.drawString((iver+"  "+raceName[raceIndex]+ "  " + runID), mainTitleX, mainTitleY);

   if(raceIndex == 0) {
      g2D.drawPolyline(outerRaceOrbitX, outerRaceOrbitY, stepNumber+1);
      oRacePosX = outerRaceOrbitX[stepNumber];
      oRacePosY = outerRaceOrbitY[stepNumber];
      oRaceRotX = agrd.OuterRaceRot(stepNumber);
      draw2DOuterRace(g2D);
      dataPoly[0] = agrd.OuterRaceWhirl(stepNumber);
      dataPoly[1] = agrd.OuterRaceAngVel(stepNumber);
   }
   else {
      g2D.drawPolyline(innerRaceOrbitX, innerRaceOrbitY, stepNumber+1);
      iRacePosX = innerRaceOrbitX[stepNumber];
      iRacePosY = innerRaceOrbitY[stepNumber];
      iRaceRotX = agrd.InnerRaceRot(stepNumber);
      draw2DInnerRace(g2D);
      dataPoly[0] = agrd.InnerRaceWhirl(stepNumber);
      dataPoly[1] = agrd.InnerRaceAngVel(stepNumber);
   }

   drawTimeBar(g2D);

   drawDataFrame(g2D, 2);
   } // RaceView


   private void FlngView(Graphics2D g2D){
   g2D.setColor(dataTextColor);
   g2D.drawString( (iver+"  "+raceName[raceIndex]+ " Flanges   " + runID), mainTitleX, mainTitleY);
   // Ball bearings have no roller and flange polygons
   if(kBrg != 1){
   g2D.setColor(dataTextColor);
   g2D.drawPolyline(rollerAxisX, rollerAxisY,2);  // Draw Roller Axis
   g2D.setColor(reColor);
   g2D.fillPolygon(rollerPoly);
   g2D.setColor(backgroundColor);
   g2D.drawString(String.valueOf(reIndex + 1), 0,0);
   g2D.setColor(oRaceColor);
   g2D.fillPolygon(oFlngPoly);
   g2D.setColor(iRaceColor);
   g2D.fillPolygon(iFlngPoly);
   }
   drawTimeBar(g2D);

   //This flange indicator algorithm good only for regular roller bearings where both
   //flanges are of the same type, i.e., conical or both parallel
   if(flngInds[raceIndex] == 0 ){
      g2D.drawString("NO FLANGES EXIST ON "+raceName[raceIndex], flngMessX, flngMessY);
   }
   else{
   fHiLtIndex = agrd.FlngHiLightIndex(raceIndex,reIndex,stepNumber);
   g2D.setColor(pocHiLightColor);

   for(int i=0; i < 2; i++){
      // A nonzero entry highlights flange i at the point set up in setFlngPolygons.
      if (fHiLtIndex[i] != 0){
         g2D.translate(fHiLtX[i][raceIndex], fHiLtY[i][raceIndex]);
         g2D.fillPolygon(pocHiLightSymbol);
         g2D.translate(-fHiLtX[i][raceIndex], -fHiLtY[i][raceIndex]);
      }
   }

   dataPoly[0] = agrd.FlngForce(raceIndex,reIndex,0,stepNumber);
   dataPoly[1] = agrd.FlngForce(raceIndex,reIndex,1,stepNumber);
   drawDataFrame(g2D, 2);
   }
   } // FlngView

// This function draws a small plus sign, horizontal + vertical line segments of
// length 2*mw, at the current graphics context origin
   public void drawPlusMarker(Graphics2D g2D, int mWidth){
   int mw = mWidth/2;
   g2D.drawLine(-mw, 0, mw, 0);
   g2D.drawLine(0, -mw,0, mw);
   }


   private void draw2DRe(Graphics2D g2D){
   g2D.translate(rePosX, rePosY);
   g2D.rotate(reRotX);
   g2D.setColor(reColor);
   g2D.fillArc(-reRadi, -reRadi, 2*reRadi, 2*reRadi, 0, 360);
   g2D.setColor(backgroundColor);
   g2D.drawString(String.valueOf(reIndex + 1), 0,0);
   g2D.rotate(-reRotX);
   g2D.translate(-rePosX, -rePosY);
   }

   private void drawCagePocket(Graphics2D g2D){
   g2D.setColor(cageColor);
   g2D.fillPolygon(cagePocPoly);
   g2D.setColor(cagePocColor);
   if (kBrg ==1){
      g2D.fillArc(-pocRadi, -pocRadi, 2*pocRadi, 2*pocRadi, 0, 360);
   }
   else {
   g2D.fillPolygon(rollerPocPoly);
   }
   g2D.translate(rePocPosX, rePocPosY);
   g2D.setColor(reColor);
   if(kBrg == 1){
      // Only the ball is rotated, so its number turns with it; the roller polygon is drawn
      // unrotated.
      g2D.rotate(reRotX);
      g2D.fillArc(-reRadi, -reRadi, 2*reRadi, 2*reRadi, 0, 360);
      g2D.setColor(backgroundColor);
      g2D.drawString(String.valueOf(reIndex + 1), 0,0);
      g2D.rotate(-reRotX);
   }
   else {
      g2D.fillPolygon(pRollerPoly);
      g2D.setColor(backgroundColor);
      g2D.drawString(String.valueOf(reIndex + 1), 0,0);
   }
   g2D.translate(-rePocPosX, -rePocPosY);
   // Put roller and pocket contact symbols
   g2D.rotate(pocConAng);
   g2D.setColor(pocHiLightColor);
   g2D.fillPolygon(thinArrowPoly1);
   g2D.rotate(-pocConAng);
   // Put direction of rolling arrow
   g2D.translate(rollArrowX, rollArrowY);
   // arrowPolygon points toward -y. A negative quarter turn points it toward -x, with the label to
   // its right.
   g2D.rotate(-1.5708f);
   g2D.fillPolygon(fatArrowPoly);
   g2D.rotate(1.5708);
   g2D.setColor(dataTextColor);
   g2D.drawString("Direction of Rolling", 5, 0);
   g2D.translate(-rollArrowX,-rollArrowY);
   }

   private void draw2DCage(Graphics2D g2D){
   g2D.translate(cagePosX, cagePosY);
   g2D.rotate(cageRotX);
   // Draw cage pocket and put pocket numbers
   for(int i = 0; i < numPocs; i++){
      g2D.setColor(reColor);
      g2D.drawString(String.valueOf(i + 1), pocLabelX[i], pocLabelY[i]);
      g2D.setColor(cageColor);
      g2D.fillPolygon(cagePoly[i]);
   }
   // Draw cage inner and outer radius
   g2D.drawArc(-cageInnerRadi, -cageInnerRadi, 2*cageInnerRadi, 2*cageInnerRadi, 0, 360);
   g2D.drawArc(-cageOuterRadi, -cageOuterRadi, 2*cageOuterRadi, 2*cageOuterRadi, 0, 360);
   g2D.fillPolygon(largeFramePoly);
   // Put roller and cage contact symbols
   g2D.rotate(cageConAng[0]);
   g2D.setColor(pocHiLightColor);
   g2D.fillPolygon(thinArrowPoly1);
   g2D.rotate(-cageConAng[0]);
   g2D.rotate(cageConAng[1]);
   g2D.fillPolygon(thinArrowPoly2);
   g2D.rotate(-cageConAng[1]);
   // put race roller or both races hilight
   for(int i = 0; i < numPocs; i++){
      for(int j=0; j < 2; j++){
         // There are two flags per pocket: j = 0 uses the outer-race point in hiLightPts and j = 1
         // the inner-race point.
         if (pocHiLightIndex[2*i+j] != 0){
            g2D.translate(hiLightPts[4*i + 2*j], hiLightPts[4*i + 2*j + 1]);
            g2D.fillPolygon(pocHiLightSymbol);
            g2D.translate(-hiLightPts[4*i + 2*j], -hiLightPts[4*i + 2*j + 1]);
         }
      }
   }
   // reset origin
   g2D.rotate(-cageRotX);
   g2D.translate(-cagePosX, -cagePosY);
   }

   private void draw2DOuterRace(Graphics2D g2D){
   g2D.translate(oRacePosX, oRacePosY);
   g2D.rotate(oRaceRotX);
   g2D.setColor(oRaceColor);
   g2D.fillPolygon(oRacePoly);
   g2D.fillPolygon(smallFramePoly);
   // Only the first matching guide entry is drawn; if both entries are 1, raceGuideRad[1] is not
   // drawn.
   if (iCageGuide[0] == 1){
      g2D.setColor(pocHiLightColor);
      g2D.drawArc(-raceGuideRad[0], -raceGuideRad[0], 2*raceGuideRad[0], 2*raceGuideRad[0],0,360);
   }
   else if (iCageGuide[1] == 1){
      g2D.setColor(pocHiLightColor);
      g2D.drawArc(-raceGuideRad[1], -raceGuideRad[1], 2*raceGuideRad[1], 2*raceGuideRad[1],0,360);
   }
   g2D.rotate(-oRaceRotX);
   g2D.translate(-oRacePosX, -oRacePosY);
   }

   private void draw2DInnerRace(Graphics2D g2D){
   g2D.translate(iRacePosX, iRacePosY);
   g2D.rotate(iRaceRotX);
   g2D.setColor(iRaceColor);
   g2D.fillPolygon(iRacePoly);
   g2D.fillPolygon(smallFramePoly);
   if (iCageGuide[0] == 2){
      g2D.setColor(pocHiLightColor);
      g2D.drawArc(-raceGuideRad[0], -raceGuideRad[0], 2*raceGuideRad[0], 2*raceGuideRad[0],0,360);
   }
   else if (iCageGuide[1] == 2){
      g2D.setColor(pocHiLightColor);
      g2D.drawArc(-raceGuideRad[1], -raceGuideRad[1], 2*raceGuideRad[1], 2*raceGuideRad[1],0,360);
   }
   g2D.rotate(-iRaceRotX);
   g2D.translate(-iRacePosX, -iRacePosY);
   }


   private void drawTimeBar(Graphics2D g2D){
   timeBarCurr = agrd.TimeBar(stepNumber);
   g2D.translate(timeBarX, timeBarY);
   g2D.setColor(dataTextColor);
   g2D.drawPolygon(timeBarBase);
   g2D.setColor(dataTextColor);
   g2D.drawString(timeBarValues[0], -10, timeBarTextY);
   g2D.drawString("Bearing Revolutions", timeBarLen/2 -60, timeBarTextY);
   g2D.drawString(timeBarValues[1], timeBarLen - 10, timeBarTextY);
   g2D.setColor(Color.magenta);
   g2D.fillPolygon(timeBarCurr);
   g2D.translate(-timeBarX, -timeBarY);
   } // end drawTimeBar

// This funtion draws the data frame and it's associated data
   private void drawDataFrame(Graphics2D g2D, int nD){

   int nGrid;
   int nx;
   int gridSpacing;
   int tickX, tickY;
   int[] titleSize = new int[2];

   // plot a data frame around each data component
   for (int i=0; i<nD; i++){
      g2D.translate(dataOriginX[i],dataOriginY[i]);
      // The quarter turn makes the plot's x axis run up the screen and its +y point right. The
      // data fill the strip from dMarA to dMarA + dataWidth right of the plot origin, and the tick
      // labels sit to its left.
      g2D.rotate(-1.570796f);
      g2D.setColor(dataTextColor);
      g2D.drawPolyline(axisX, axisY, 3);
   // Now do x axis scale
   nGrid = mainDataAxis[i][viewIndex].getNumGrids();
   // nGrid must be at least 2, otherwise this divides by zero, and getLabels must return at least
   // nGrid strings. An axis of 400 pixels with 5 grids puts a tick every 100 pixels.
   gridSpacing = mainDataAxisLen/(nGrid - 1);
   nx = mainDataAxis[i][viewIndex].getExponent();

   // lower left axis tick mark and label
   tickX = axisX[1];
   tickY = axisY[1];
   g2D.drawLine(tickX, tickY, tickX, tickY - tickHt);
   dataValues = mainDataAxis[i][viewIndex].getLabels();
   g2D.drawString(dataValues[0], tickX-10, tickY - tickHt - 5);

      for(int j = 1; j < nGrid; j++){
         tickX = tickX + gridSpacing;
         g2D.drawLine(tickX, tickY, tickX, tickY - tickHt);
         g2D.drawString(dataValues[j], tickX - 10, tickY - tickHt - 5);
      }
    // Labels lower right axis and draw text
   titleSize = textSize(dataTitle[i][viewIndex], fnt, frc);
   tickY = tickY - tickHt - titleSize[1] - 15;
   // titleSize holds half the text width, so starting at mainDataAxisLen/2 - titleSize[0] centres
   // the title on the axis. The exponent follows 10 pixels after the title's end.
   g2D.drawString(dataTitle[i][viewIndex], mainDataAxisLen/2 - titleSize[0], tickY);
   if(nx != 0){
      drawExp(g2D, mainDataAxisLen/2 + titleSize[0] + 10, tickY, nx, fnt);
   }
   // set origin at base of plot and draw data
      g2D.setColor(dataColor);
      g2D.translate(axisX[1],axisY[1] + 5); // 5 lowers data to below axis
      g2D.fillPolygon(dataPoly[i]);
      // This undoes the transforms in exact reverse order, so the next plot starts again from the
      // view origin.
      g2D.translate(-axisX[1], -axisY[1] - 5); // 5 lowers data to below axis
      g2D.rotate(1.570796f);
      g2D.translate(-dataOriginX[i],-dataOriginY[i]);
   }
   } // End drawDataFrame


   /**
    * Returns half the bounding width and half the height, truncated; bounds of 40.6 by 10 give
    * {20, 5}.
    */
   private int[] textSize(String str, Font f, FontRenderContext frc){
   int[] txtSize = new int[2];
   TextLayout tl = new TextLayout(str , f, frc);
   Rectangle2D r = tl.getBounds();

   txtSize[0] = (int)(r.getWidth()/2);
   txtSize[1] = (int)(r.getHeight()/2);

   return txtSize;
   }

   /**
    * Draws "x10" and, unless e is 1, the exponent two points smaller. The exponent sits right of
    * the full "x10" width and is raised by half its height. The caller's font is restored
    * afterwards.
    */
   private void drawExp(Graphics2D g2D, int mxi ,int myi, int e, Font fn)  {
   int[] iwh = new int[2];

   if (e != 0){
   FontRenderContext frc = g2D.getFontRenderContext();
   String currFont = fn.getFontName();
   int currSize = fn.getSize();
   int currStyle = fn.getStyle();

   iwh = textSize("x10", fn, frc);
   g2D.drawString("x10", mxi , myi);

   if (e != 1){
      Font fnt = new Font(currFont, currStyle, currSize - 2);

      g2D.setFont(fnt);
      g2D.drawString(Integer.toString(e), mxi + 2*iwh[0] + 2, myi - iwh[1]);
      g2D.setFont(fn);
   }
   }
   } // drawExp


   /**
    * Builds one sector polygon and one label position per pocket. cagePoly, pocLabelX, pocLabelY
    * and hiLightPts must already hold nPoc entries.
    */
   private void setCagePolygons(float r1,
                                float r2,
                                float pr,
                                int nPoc){

   float dth = (float)(2*Math.PI/nPoc); // Angle between roll ele centers
   float theta = 0.0F;
   int i = 0;

   // Sectors 0 to nPoc-2 join pocket i to pocket i+1. The last sector is built after the loop so
   // it can join pocket nPoc-1 back to pocket 0. nPoc must be at least 1, otherwise index nPoc-1
   // is -1.
   while (i < nPoc-1){
      pocLabelX[i] = (int)(-(r1 + r2)*Math.sin(theta)/2.0);
      pocLabelY[i] = (int)(-(r1 + r2)*Math.cos(theta)/2.0);
      cagePoly[i] = cageSectorPolygon(r1, r2, theta, dth, i, i+1);
      theta += dth;
      i++;
   }
   cagePoly[nPoc-1] = cageSectorPolygon(r1, r2, theta, dth, nPoc-1, 0);
   // After the loop i equals nPoc-1 and theta equals (nPoc-1)*dth, so these lines place the last
   // pocket's label. Labels sit midway between r1 and r2 at each pocket's own angle.
   pocLabelX[i] = (int)(-(r1 + r2)*Math.sin(theta)/2.0);
   pocLabelY[i] = (int)(-(r1 + r2)*Math.cos(theta)/2.0);
   } // end setCagePolygons

   private Polygon cageSectorPolygon(float r1,
                                     float r2,
                                     float theta,
                                     float dth,
                                     int j,
                                     int k){
   float[] alfa = new float[26];
   int[] ix = new int[10];
   int[] iy = new int[10];

   // roller open critical angles
   alfa[0] = theta + 2.0f*dph1;  // 2*dph1 clears sharp top plane contact corner with flat rol ele
   alfa[1] = alfa[0] + dth1;  // dth1 is effective angle between sharp top plane contact corners
   alfa[2] = alfa[1] + dth1;
   alfa[3] = alfa[2] + dth1;
   alfa[4] = alfa[3] + dth1;
   // With nRe = 10, pocRad = 10 and cageOuterRad = 100: dth = 0.6283, dph1 = 0.05 and dth1 =
   // 0.1071. So alfa[4] = theta + 0.1 + 0.4283 = theta + dth - 0.1, which is exactly 2*dph1 short
   // of the next pocket. The same algebra puts alfa[9] at theta + 2*dph2. So points 0 and 9 bound
   // the edge at pocket j, and points 4 and 5 bound the edge at pocket k.
   alfa[5] = theta + dth - 2.0f*dph2; // 2*dph2 clears sharp bottom plane contact corner with flat rol ele
   alfa[6] = alfa[5] - dth2;
   alfa[7] = alfa[6] - dth2; // dth2 is effective angle between sharp bottom plane contact corners
   alfa[8] = alfa[7] - dth2;
   alfa[9] = alfa[8] - dth2;

   // Points 0-4 walk forward along the outer radius r1 and points 5-9 walk back along the inner
   // radius r2, so the ten points close as one outline without crossing.
   for (int i = 0; i < 5; i++){
      ix[i] = (int) Math.round(-r1*Math.sin(alfa[i]));
      iy[i] = (int) Math.round(-r1*Math.cos(alfa[i]));
   }
   for (int i = 5; i < 10; i++){
      ix[i] = (int) Math.round(-r2*Math.sin(alfa[i]));
      iy[i] = (int) Math.round(-r2*Math.cos(alfa[i]));

   }

   // add coordinates of mid point of race pocket to hiLightPoint array
   // set hi light points for outer race
   hiLightPts[4*j] = (ix[0] + ix[9])/2;
   hiLightPts[4*j + 1] = (iy[0] + iy[9])/2;
   // set hi light points for inner race
   hiLightPts[4*k + 2] = (ix[4] + ix[5])/2;
   hiLightPts[4*k + 3] = (iy[4] + iy[5])/2;

   return new Polygon(ix,iy, 10) ;
   } // end cageSectorPolygon

   /**
    * Builds a ring between radii r1 and r2 centred at the origin, with n straight segments per
    * edge.
    */
   private Polygon ringCoordinates(float r1,      // Ring outer radius
                                   float r2,      // Ring inner radius
                                   int n){        //n=number of sectors in full circle

   // Outer edge n+1 points, where point n repeats point 0, then 3 notch points, n+1 inner points
   // and 3 return points: 2n+8 in all, 80 for n = 36.
   int[] ix = new int[2*n + 8];
   int[] iy = new int[2*n + 8];
   float dth = (float)(2*Math.PI/n);  // Angle between ring sectors
   float dr;

   // Make coordinates of outer edge of ring
   ix[0] = 0;
   iy[0] = Math.round(-r1);
   int i=1;
   while (i < n+1){
      ix[i] = (int) Math.round(-r1*Math.sin(i*dth));
      iy[i] = (int) Math.round(-r1*Math.cos(i*dth));
      i++;
   }
   // Make coordinates of marker notch across the ring
   dr = (r1 - r2)/4;    // offset of notch tip from ring edges
   ix[n+1] = 0;
   iy[n+1] = Math.round(-r1 + dr);
   ix[n+2] = Math.round(dr);
   iy[n+2] = Math.round(-(r1 + r2)/2);
   ix[n+3] = 0;
   iy[n+3] = Math.round(-r2 - dr);

   // Make coordinates of inner edge of ring
   ix[n+4] = 0;
   iy[n+4] = Math.round(-r2);
   i = 1;
   // The inner edge is walked with the sign of x flipped, in the opposite sense to the outer edge,
   // so the outline encloses only the band between r1 and r2.
   while (i < n+1){
      ix[n+4+i] = (int) Math.round(r2*Math.sin(i*dth));
      iy[n+4+i] = (int) Math.round(-r2*Math.cos(i*dth));
      i++;
   }
   ix[2*n+5] = ix[n+3];
   iy[2*n+5] = iy[n+3];
   ix[2*n+6] = -ix[n+2];
   iy[2*n+6] = iy[n+2];
   ix[2*n+7] = ix[n+1];
   iy[2*n+7] = iy[n+1];
   return new Polygon(ix,iy, 2*n + 8) ;
   } // end ringCoordinates

   /**
    * The pocket view's cage section is a rectangle 2*cw wide and cw tall, centred at the origin.
    */
   private void setCagePocPolygon(float cw){
   int[] ix = new int[4];
   int[] iy = new int[4];

   ix[0] = Math.round(-cw);
   iy[0] = Math.round(cw/2.0f);
   ix[1] = -ix[0];
   iy[1] = iy[0];
   ix[2] = ix[1];
   iy[2] = -iy[0];
   ix[3] = ix[0];
   iy[3] = iy[2];
   cagePocPoly = new Polygon(ix, iy, 4);
   } // end setCagePocPolygon

   private void setRollerPocPolygons(){
   int[] ix = new int[4];
   int[] iy = new int[4];
   double cosReTaper, sinReTaper;
   float pocLen;

/** Polygon for cylindrical roller within it's pocket **/
   if(kBrg < 4){
      cosReTaper = 1;
      sinReTaper = 0;
   }
   else {
      cosReTaper = Math.cos((raceTaper[0] - raceTaper[1])/2);
      sinReTaper = Math.sin((raceTaper[0] - raceTaper[1])/2);
   }
   // The roller spans ±reRadi across and ±reLen along. The far edge is shifted by
   // 2*reLen*tan(reTaper), which gives a rectangle for kBrg below 4 and a trapezoid for tapered
   // rollers.
   ix[0] = -reRadi;
   iy[0] = (int)-reLen;
   ix[1] = -ix[0];
   iy[1] = iy[0];
   ix[2] = ix[1] - (int)(2*reLen*sinReTaper/cosReTaper);
   iy[2] = -iy[1];
   ix[3] = -ix[2];
   iy[3] = iy[2];
   pRollerPoly = new Polygon(ix, iy, 4);

/** Polygon for pocket for the cylindrical roller **/
   pocLen = 2*reLen + 2*(pocRad - reRad);
   ix[0] = -pocRadi;
   iy[0] = (int)(-pocLen/2.0f);
   ix[1] = -ix[0];
   iy[1] = iy[0];
   ix[2] = ix[1] - (int)(pocLen*sinReTaper/cosReTaper);
   iy[2] = -iy[1];
   ix[3] = -ix[2];
   iy[3] = iy[2];
   rollerPocPoly = new Polygon(ix, iy, 4);
   } // end setRollerPocPolygons

   /**
    * Builds the roller, its axis and the flange polygons for the flange view, in coordinates
    * centred on the roller.
    */
   private void setFlngPolygons(){
   int[] ix = new int[4];
   int[] iy = new int[4];
   int[] iu = new int[8]; // flange x coordinates
   int[] iv = new int[8]; // flange y coordinates
   int w;
   float[] cosRaceTaper = new float[2];
   float[] sinRaceTaper = new float[2];
   float cosReTaper, sinReTaper, cosAveTaper, sinAveTaper;
   float pitchX, pitchY; // distance from race closest point to roller center
   float A, B;

/** Polygons for roller and races for regular rollers. x axis horizontal, y vertical **/
   if(kBrg < 4){
      rollerAxisX[0] = (int)(-2*reLen);
      rollerAxisX[1] = -rollerAxisX[0];
      rollerAxisY[0] = 0;
      rollerAxisY[1] = 0;
      // reLen is used as half the roller length: the body spans -reLen to reLen and the drawn axis
      // spans twice that.
      ix[0] = (int)-reLen;
      iy[0] = reRadi;
      ix[1] = -ix[0];
      iy[1] = iy[0];
      ix[2] = ix[1];
      iy[2] = -reRadi;
      ix[3] = ix[0];
      iy[3] = iy[2];
      rollerPoly = new Polygon(ix, iy, 4);
      // Flange hilight points
      fHiLtX[0][0] = ix[2];
      fHiLtY[0][0] = (int)(iy[2] + flngHeight[0][0]/2);  // Position on outer race (race 0)
      fHiLtX[1][0] = ix[3];
      fHiLtY[1][0] = (int)(iy[3] + flngHeight[1][0]/2);
      fHiLtX[0][1] = ix[1];
      fHiLtY[0][1] = (int)(iy[1] - flngHeight[0][1]/2);
      fHiLtX[1][1] = ix[0];
      fHiLtY[1][1] = (int)(iy[0] - flngHeight[1][1]/2);

      // For roller sine and cosine parameters to 1 and 0 respectively
      cosRaceTaper[0] = (float)1.0;
      cosRaceTaper[1] = (float)1.0;
      sinRaceTaper[0] = (float)0.0;
      sinRaceTaper[1] = (float)0.0;
      cosReTaper = (float)1.0;
      sinReTaper = (float)0.0;
      cosAveTaper = (float)1.0;
      sinAveTaper = (float)0.0;
      pitchX = (float)0.0;
      pitchY = -pitchRad;
   }
   else {
/** Polygons for roller and races for tapered rollers. x axis horizontal, y vertical **/
// These polygons are in a coordinate system who's origin is located from the roller
// center by by the value of pitchRad.  This makes the roller x and y values those
// used in the actual bearing motion calculation algorithms when the axes are shifted
// back to the outer and inner race center lines.
      float reTaper = (raceTaper[0] - raceTaper[1])/2.0f;
      float aveTaper = (raceTaper[0] + raceTaper[1])/2.0f;
      cosReTaper = (float) Math.cos(reTaper);
      sinReTaper = (float) Math.sin(reTaper);
      cosRaceTaper[0] = (float)Math.cos(raceTaper[0]);
      cosRaceTaper[1] = (float)Math.cos(raceTaper[1]);
      sinRaceTaper[0] = (float)Math.sin(raceTaper[0]);
      sinRaceTaper[1] = (float)Math.sin(raceTaper[1]);
      cosAveTaper = (float)Math.cos(aveTaper);
      sinAveTaper = (float)Math.sin(aveTaper);
      // A and B divide by sinReTaper, so a tapered bearing needs raceTaper[0] and raceTaper[1] to
      // differ. Equal tapers make A and B infinite.
      A = reRad*cosReTaper/sinReTaper;  // Distance from pitch center to outer race contact
      B = reRad/sinReTaper;            // Distance from line common with narrow size of roll ele to outer race contact
      pitchX = (A - reLen)*cosAveTaper;
      pitchY = -(A - reLen)*sinAveTaper;
      rollerAxisX[0] = (int)(-2*reLen*cosAveTaper);
      rollerAxisY[0] = (int)(2*reLen*sinAveTaper);
      rollerAxisX[1] = -rollerAxisX[0];
      rollerAxisY[1] = -rollerAxisY[0];
      ix[0] = (int)((A - 2*reLen)*cosRaceTaper[1]/cosReTaper - pitchX);
      iy[0] = (int)(-(A - 2*reLen)*sinRaceTaper[1]/cosReTaper - pitchY);
      ix[1] = (int)(B*cosRaceTaper[1] - pitchX);
      iy[1] = (int)(-B*sinRaceTaper[1] - pitchY);
      ix[2] = (int)(B*cosRaceTaper[0] - pitchX);
      iy[2] = (int)(-B*sinRaceTaper[0] - pitchY);
      ix[3] = (int)((A - 2*reLen)*cosRaceTaper[0]/cosReTaper - pitchX);
      iy[3] = (int)(-(A - 2*reLen)*sinRaceTaper[0]/cosReTaper - pitchY);
      rollerPoly = new Polygon(ix,iy,4);
      // Flange hilight points (use unshifted values)
      fHiLtX[0][0] = (int)(ix[2] + flngHeight[0][0]*sinAveTaper/2);  // Position on outer race (race 0)
      fHiLtY[0][0] = (int)(iy[2] + flngHeight[0][0]*cosAveTaper/2);
      fHiLtX[1][0] = (int)(ix[3] + flngHeight[1][0]*sinAveTaper/2);
      fHiLtY[1][0] = (int)(iy[3] + flngHeight[1][0]*cosAveTaper/2);
      fHiLtX[0][1] = (int)(ix[1] - flngHeight[0][1]*sinAveTaper/2);
      fHiLtY[0][1] = (int)(iy[1] - flngHeight[0][1]*cosAveTaper/2);
      fHiLtX[1][1] = (int)(ix[0] - flngHeight[1][1]*sinAveTaper/2);
      fHiLtY[1][1] = (int)(iy[0] - flngHeight[1][1]*cosAveTaper/2);
   }
/*** Roller Flange Polygons: For index n, ix[n], iy[n], n is bottom L to R, top L to R (n) **/
   // calculate coordinates for outer race flanges
/*** oFlngPoly ***/
   iu[0] = ix[3];
   iv[0] = iy[3];
   iu[1] = ix[2];
   iv[1] = iy[2];
   iu[2] = iu[1] + (int)(flngHeight[0][0]*sinAveTaper);
   iv[2] = iv[1] + (int)(flngHeight[0][0]*cosAveTaper);
   // w is the race width left beyond one roller end: half the race width less the roller half
   // length projected on the race. For a cylindrical roller with raceWidth 60 and reLen 20, w =
   // 10.
   w = (int)(raceWidth[0]/2 - reLen*cosRaceTaper[0]/cosReTaper);
   iu[3] = iu[2] + (int)(w*cosRaceTaper[0]);
   iv[3] = iv[2] - (int)(w*sinRaceTaper[0]);
   iu[4] = iu[3];
   // In the cylindrical case pitchY = -pitchRad, so this is pitchRad - oRaceOuterRad, which
   // carries the flange out to the race's outer radius measured from the roller centre. y grows
   // downward, so the outer race lies above the roller and the inner race below it.
   iv[4] = (int)(-oRaceOuterRad - pitchY);
   iu[7] = iu[0] + (int)(flngHeight[1][0]*sinAveTaper);
   iv[7] = iv[0] + (int)(flngHeight[1][0]*cosAveTaper);
   iu[6] = iu[7] - (int)(w*cosRaceTaper[0]);
   iv[6] = iv[7] + (int)(w*sinRaceTaper[0]);
   iu[5] = iu[6];
   iv[5] = iv[4];
   oFlngPoly = new Polygon(iu, iv, 8);

/*** iFlngPoly ***/
   iu[0] = ix[0];
   iv[0] = iy[0];
   iu[1] = ix[1];
   iv[1] = iy[1];
   iu[2] = iu[1] - (int)(flngHeight[0][1]*sinAveTaper);
   iv[2] = iv[1] - (int)(flngHeight[0][1]*cosAveTaper);
   w = (int)(raceWidth[1]/2 - reLen*cosRaceTaper[1]/cosReTaper);
   iu[3] = iu[2] + (int)(w*cosRaceTaper[1]);
   iv[3] = iv[2] - (int)(w*sinRaceTaper[1]);
   iu[4] = iu[3];
   iv[4] = (int)(-iRaceInnerRad - pitchY);
   iu[7] = iu[0] - (int)(flngHeight[1][1]*sinAveTaper);
   iv[7] = iv[0] - (int)(flngHeight[1][1]*cosAveTaper);
   iu[6] = iu[7] - (int)(w*cosRaceTaper[1]);
   iv[6] = iv[7] + (int)(w*sinRaceTaper[1]);
   iu[5] = iu[6];
   iv[5] = iv[4];
   iFlngPoly = new Polygon(iu, iv, 8);

   } // end setFlngPolygons



   private void setPocHiLightPolygon(float h){
   int[] ix = new int[12];
   int[] iy = new int[12];

   // 0.8660254 is cos 30°, 0.2886751 is half of tan 30° and 0.5773503 is tan 30°. With h = 7.5 the
   // points round to (0,4), (-1,2), (-4,2), (-2,0), (-4,-2), (-1,-2), (0,-4) and their mirror
   // images in x, a six-pointed star about 8 pixels across. Math.round(-2.5) gives -2 here.
   float hcos30 = (float) (h*0.8660254);
   float h2tan30 = (float) (h*0.2886751);
   float u = hcos30 - 2*h2tan30;

   ix[0] = 0;
   iy[0] = Math.round(hcos30 - h2tan30);
   ix[1] = (int) Math.round(-u*0.5773503);
   iy[1] = Math.round(h2tan30);
   ix[2] = (int)Math.round(-0.5*h);
   iy[2] = iy[1];
   ix[3] = (int) Math.round(-(hcos30 - h2tan30)*0.5773503);
   iy[3] = 0;
   ix[4] = ix[2];
   iy[4] = -iy[2];
   ix[5] = ix[1];
   iy[5] = -iy[1];
   ix[6] = 0;
   iy[6] = -iy[0];
   ix[7] = -ix[5];
   iy[7] = iy[5];
   ix[8] = -ix[4];
   iy[8] = iy[4];
   ix[9] = -ix[3];
   iy[9] = 0;
   ix[10] = -ix[2];
   iy[10] = iy[2];
   ix[11] = -ix[1];
   iy[11] = iy[1];
   pocHiLightSymbol = new Polygon(ix, iy, 12);
   } // End of setpocHiLightPolygon

   private Polygon arrowPolygon(int arrowLength, int arrowHalfThickness) {
   int[] x = new int[7];
   int[] y = new int[7];
   int npts = 7;

   // The shaft is 2*arrowHalfThickness wide from y = 0 up to -arrowLength, the barbs reach
   // ±3*arrowHalfThickness, and the tip lies 4*arrowHalfThickness beyond. arrowPolygon(50,2) is 4
   // wide, 12 across the barbs, and ends at y = -58. Arrows point toward -y and are aimed by
   // rotating the context.
   x[0] = -arrowHalfThickness;
   y[0] = 0;
   x[1] = x[0];
   y[1] = -arrowLength;
   x[2] = x[1] - 2*arrowHalfThickness;
   y[2] = y[1];
   x[3] = 0;
   y[3] = y[2] - 4*arrowHalfThickness;
   x[4] = -x[2];
   y[4] = y[2];
   x[5] = -x[1];
   y[5] = y[1];
   x[6] = -x[0];
   y[6] = y[0];

   return new Polygon(x, y, npts);
   } // end arrowPolygon

   private Polygon cFramePolygon(int axisLength, int axisHalfThickness) {
   int[] x = new int[13];
   int[] y = new int[13];
   int npts = 13;

   // An up arrow along -y is joined to a right arrow along +x, making an axis-frame symbol with
   // its corner at the origin. cFramePolygon(50,2) has both tips 58 pixels out and both shafts 4
   // thick.
   x[0] = -axisHalfThickness;
   y[0] = 0;
   x[1] = x[0];
   y[1] = -axisLength;
   x[2] = x[1] - 2*axisHalfThickness;
   y[2] = y[1];
   x[3] = 0;
   y[3] = y[2] - 4*axisHalfThickness;
   x[4] = -x[2];
   y[4] = y[2];
   x[5] = -x[1];
   y[5] = y[1];
   x[6] = -x[0];
   y[6] = y[0] - axisHalfThickness;
   x[7] = axisLength;
   y[7] = y[6];
   x[8] = x[7];
   y[8] = y[7] - 2*axisHalfThickness;
   x[9] = x[8] + 4*axisHalfThickness;
   y[9] = y[0];
   x[10] = x[8];
   y[10] = -y[8];
   x[11] = x[7];
   y[11] = -y[7];
   x[12] = x[0];
   y[12] = y[11];

   return new Polygon(x, y, npts);
   } // end cFramePolygon

// Getters and Setters
   public void setBackgroundColor(Color colIndex){
   backgroundColor = colIndex;
   }

   public Color getBackgroundColor(){
      return backgroundColor;
   }

   public void setForegroundColor(Color colIndex){
   foregroundColor = colIndex;
   }

   public void setViewIndex(int iv){
   viewIndex = iv;
   }

   public void setRaceIndex(int iv){
   if((iv >= 0) && (iv <= 1)){
      raceIndex = iv;
   }
   else {
      JOptionPane.showMessageDialog(null, "Incorrect race index specified. \nRace index set to 0");
   }
   }

   public void setReIndex(int iv){
   // nRe is 0 until setBaseParameters runs, so every index is rejected before a data set is
   // loaded.
   if((iv >= 0) && (iv <= nRe - 1)) {
      reIndex = iv;
   }
   else{
      JOptionPane.showMessageDialog(null, "Incorrect roll element index specified. \nRoll element index set to 0");
   }
   }

   public void setPocIndex(int iv){
   if((iv < 0) || (iv > nRe - 1)){
      JOptionPane.showMessageDialog(null, "Incorrect cage pocket index specified. \nCage pocket index set to 0");
   }
   else {
      pocIndex = iv;
   }
   }

   public int[] getImageArea(){
   int[] imageArea = new int[4];
   // This rectangle is 5 pixels larger than the frame on every side; with leftMar and topMar of 5
   // it starts at (0, 0).
   imageArea[0] = leftMar - 5;
   imageArea[1] = topMar - 5;
   imageArea[2] = width + 10;
   imageArea[3] = height + 10;

   return imageArea;
}

   public void setStepNumber(int k){
   stepNumber = k;
   }

   public int getGraphicSize(){
   return graphicSize;
   }

   public int getDataAxisLen(){
   return imainDataAxisLen;
   }

   public int getTimeBarLen(){
   return itimeBarLen;
   }

// Function to initialize some state variables
   public void setBaseParameters(AgoreData iagrd){
   agrd = iagrd;
   iver = agrd.ProgramVer();
   runID = agrd.RunID();

   kBrg = agrd.BrgType();
   nRe = agrd.NumRe();
   reRad = agrd.ReRad();
   reRadi = Math.round(reRad);
   pitchRad = agrd.PitchRadius();
   reLen = agrd.ReLength();
   raceTaper = agrd.RaceTaper();
   flngInds = agrd.FlngIndicators();
   flngHeight = agrd.FlngHeight();
   raceWidth = agrd.RaceWidth();

   // There is one cage pocket per rolling element. pocHiLightIndex holds two flags per pocket
   // (outer, inner) and hiLightPts holds two points per pocket.
   numPocs = nRe;
   pocHiLightIndex = new int[2*numPocs];
   hiLightPts = new int[4*numPocs];
   pocLabelX = new int[numPocs];
   pocLabelY = new int[numPocs];

// Call time bar initial values values
   int nStps = agrd.FinalStepIndex() + 1;
   // The time bar at the last step serves as the full-length base outline, and drawTimeBar
   // overlays the bar for the current step.
   timeBarBase = agrd.TimeBar(nStps - 1);
   timeBarValues = agrd.TimeBarLabels();

// Get cage orbital positions
   cageOrbitX = agrd.CageOrbitPosX();
   cageOrbitY = agrd.CageOrbitPosY();

// Get outer race orbital positions
   outerRaceOrbitX = agrd.OuterRaceOrbitPosX();
   outerRaceOrbitY = agrd.OuterRaceOrbitPosY();

// Get inner race orbital positions
   innerRaceOrbitX = agrd.InnerRaceOrbitPosX();
   innerRaceOrbitY = agrd.InnerRaceOrbitPosY();

// Set ball bearing specific parameters
   if(kBrg == 1) {
      // For ball bearings PocketView plots only the first data plot, so only that plot gets a
      // title.
      dataTitle[0][2] = "Pocket Force";
   }

// Set roll element rolling arrow position
   rollArrowX = 30;
   rollArrowY = -4*reRadi;

   cageOuterRad = agrd.CageOR();
   cageInnerRad = agrd.CageIR();
   cageOuterRadi = Math.round(cageOuterRad);
   cageInnerRadi = Math.round(cageInnerRad);
   pocRad = agrd.PocRad();
   pocRadi = Math.round(pocRad);
   iCageGuide = agrd.CageGuide(); //(raceIndex[2]) 0=none, 1=guide on outer race, 2=guide on innner race
   cageGuideLandCls = agrd.CageGuideLandCls();
   for (int i=0; i<2; i++){
      // A guide on the outer race sits outside the cage outer radius by the land clearance; a
      // guide on the inner race sits inside the cage inner radius.
      if (iCageGuide[i] == 1)raceGuideRad[i] = (int)(cageOuterRad + cageGuideLandCls[i]);
      if (iCageGuide[i] == 2)raceGuideRad[i] = (int)(cageInnerRad - cageGuideLandCls[i]);
   }
   oRaceOuterRad = agrd.OuterRaceOR();
   oRaceInnerRad = agrd.OuterRaceIR();

   // Four steps of dth1 plus 2*dph1 at the two ends fill exactly one pocket spacing of 2*pi/nRe,
   // and the same holds for dth2 and dph2. cageSectorPolygon relies on this. pocRad divided by
   // either cage radius must stay below pi/nRe, otherwise dth1 or dth2 turns negative and the
   // sector corners run backwards.
   dth1 = ( (float) (Math.PI/nRe) - (pocRad/cageOuterRad))/2; // Angle between outer race, top cage pocket corner
   dth2 = ( (float) (Math.PI/nRe) - (pocRad/cageInnerRad))/2; // Angle between inner race, bot cage pocket corner
   dph1 = pocRad/(2*cageOuterRad);
   dph2 = pocRad/(2*cageInnerRad);

   iRaceOuterRad = agrd.InnerRaceOR();
   iRaceInnerRad = agrd.InnerRaceIR();

   cagePoly = new Polygon[numPocs];
   setCagePolygons(cageOuterRad, cageInnerRad, pocRad, numPocs);
   setCagePocPolygon(agrd.CageWidth());

   oRacePoly = ringCoordinates(oRaceOuterRad, oRaceInnerRad, 36);
   iRacePoly = ringCoordinates(iRaceOuterRad, iRaceInnerRad, 36);

   // Pocket and flange polygons are built only for roller bearings. For kBrg == 1, rollerPoly,
   // oFlngPoly and iFlngPoly stay null, and FlngView does not draw them.
   if(kBrg != 1){
      setRollerPocPolygons();
      setFlngPolygons();
   }
   float h = (float) 7.5;   // HiLight symbol dimension
   setPocHiLightPolygon(h);

   // dataCode 0 switches drawView from MessageView to the data views. viewIndex returns to the
   // bearing view for each new data set.
   dataCode = 0;
   viewIndex = 0;

// Set parameters for data plotting
   mainDataAxis = agrd.MainAxisData();
   mainDataAxisLen = agrd.MainDataAxisLen();
   suppDataAxisLen =  agrd.SuppDataAxisLen();
   // axisX and axisY trace the plot's L from (dMarA, dMarA + dataWidth) to the corner (dMarA,
   // dMarA) and out along the axis. They use dMarA and dataWidth from the last paint, so paint
   // must have run before this call.
   axisX[0] = dMarA;
   axisY[0] = dMarA + dataWidth;
   axisX[1] = dMarA;
   axisY[1] = dMarA;
   axisX[2] =  mainDataAxisLen + dMarA;
   axisY[2] = axisY[1];
   timeBarLen = agrd.TimeBarLen();
   timeBarX = -timeBarLen/2;
   // height comes from the most recent paint, so the time bar keeps this position after later
   // resizes until this method runs again.
   timeBarY = height/2 - 10;
   timeBarTextY = -20;
   loadUnits = agrd.LoadUnit();
   slipUnits = agrd.VelUnit();
   } // end setBaseParameters
}
