package BravaBex;

import java.awt.Polygon;
import java.text.DecimalFormat;

import javax.swing.JOptionPane;

/**
 * Holds one whole simulation run. The constructor reads every step, rescales it to pixels, and the
 * accessors then hand out per-step values and polygons for drawing.
 */
public class AgoreData
//bearing simulation data read from an ADORE data file
{	private int igWidth;								//graph image width

	private int iMainData;						//main data axis length

	private int iSuppData;						//supplemental data axis length

	private int igMainData=5;			//number of main data graphs per line

	private int iDataBarOffset=2;			//offset of data bar from its center

	private int iDataBar=12;				//half width of the bar for data

	private int iTimeBar;					//time Bar length

	private String iver;						//version id of the simulation

	private String agrx;						//data file type id

	private String runID;						//run indentification

	private int dataCode;						//data file status code
											   //=0 no error
											   //=1 invalid file
	private int kBrg;							//bearing type index
											   //=1 ball bearing
											   //=2 roller bearing

	private int nRe;							//number of bearing reloments

	private int kUnit;							//unit system index
											   //=1 english system
											   //=2 metric system

	private int [] iCageGuide = new int [2];	//cage guide index
											   //=0 rolling element guide
											   //=1 outer race guide
											   //=2 inner race guide

	private int [][] kFlngInd = new int [2][2];	//flange effect indicator
											   //=1 with flange effect
											   //=0 without
											   //1st indice = race index
											   //2nd indice = flange index

	private int [] kFlngInds = new int [2];	//flag for flange existance

	private String uLen;					//length unit

	private String uForce;					//force unit

	private String uVel;					//velocity unit

	private String uAcc;					//acceleration unit

	private String uPower;					//power unit

	private String uMom;					//moment unit

	private String uVolRate;				//volume flow rate

	private String uTemp;					//temperature unit

	private float cageOuterRad;				//cage outer radius

	private float cageInnerRad;				//cage inner radius

	private float cageWidth;				//cage axial width

	private float [] cageGuideLandCls = new float [2];
											//cage-gulde land clearance

	private float reRad;					//rolling element radius

	private float outerRaceOuterRad;		//outer race outer radius

	private float outerRaceInnerRad;		//outer race inner radius

	private float innerRaceOuterRad;		//inner race outer radius

	private float innerRaceInnerRad;		//inner race inner radius

	private float cagePocCls;				//cage pocket clearance

	private float reLength;					//roller length

	private float pitchRadius;				//pitch radius

	private float [] raceTaper = new float [2];
											//race taper half angle in radians

	private float [][] flngHeight = new float [2][2];
											//roller flange height

	private float [] raceWidth = new float [2];
											//race width

	private int finalStepNum;				//final step index

	private float [] brgRotation;			//bearing rotation

	private float startRotation;			//starting bearing rotation angle

	private float endRotation;				//ending bearing rotation angle

	private float [][] outerRacePos;		//outer race position

	private int [][] outerRacePosition;		//outer race position converted to
											//display coordinates

	private int [] outerRaceOrbitX;			//outer race orbit in x-axis direction

	private int [] outerRaceOrbitY;			//outer race orbit in y-axis direction

	private float [][] innerRacePos;		//inner race position

	private int [][] innerRacePosition;		//inner race position converted to
											//display coordinates

	private int [] innerRaceOrbitX;			//inner race orbit in x-axis direction

	private int [] innerRaceOrbitY;			//inner race orbit in y-axis direction

	private int [][] cagePosition;			//cage position converted to
											//display coordinates

	private int [] cageOrbitX;				//cage orbit in x-axis direction

	private int [] cageOrbitY;				//cage orbit in y-axis direction

	private float[]	outerRaceRotation;		//outer race rotation

	private float[]	innerRaceRotation;		//inner race rotation

	private float[]	outerRaceOrbVelocity;	//outer race orbital velocity

	private float[]	innerRaceOrbVelocity;	//inner race orbital velocity

	private float[]	outerRaceAngVelocity;	//outer race angular velocity

	private float[]	innerRaceAngVelocity;	//inner race angular velocity

	private float [] cageRotation;			//cage rotation

	private float [][] cageLandForce;		//cage land forces

	private float [] cageAngVelocity;		//cage angular velocity

	private float [] cageOrbVelocity;		//cage orbital velocity

	private float [][] cageConAngle;		//cage-guide contact angle

	private float [] cageConAng = new float [2];
											//modified cage-guide contact angle

	private float [][][] pocForce;			//roller-cage contact forces

	private int[] pocHiLightFlags;			//roller-cage contact flags

	private int [][][] rePocPosition;		//roller contact position

	private float [][][] pocConAngle;		//roller-cage contact angle

	private int[][][] rePosition;			//rolling element position converted
											//to display coordinates

	private float[][] reRotation;			//individual roller rotation

	private float[][] reOrbVelocity;		//individual roller orbital velocity

	private float[][] reAngVelocity;		//individual roller angular velocity

	private float[][][] reAngVelVecOrien;	//roller velocity vector orientation
											//that indicates skidding or kinetic
											//relationship within rolling element

	private float[][][] reConLoad;			//ring-roller contact loads

	private float[][][] reConAng;			//ring-roller contact angle

	private float[][][] reConSlip;			//ring-roller contact slip

	private float[][][] flngForce;			//roller flange forces

	private float scale;						//graph image scaling factor

	private float cageOrbitScale;				//cage orbit scaling factor

	private float outerRaceOrbitScale;			//outer race orbit scaling factor

	private float innerRaceOrbitScale;			//inner race orbit scaling factor

	private float outerRaceOrbitRad;			//outer race orbit radius

	private float innerRaceOrbitRad;			//inner race orbit radius

	private float [] solVars;				//variables from the simulation

	private float [] landForceLmt = new float [2];
											//guide land force limits

	private float [] pocForceLmt = new float [2];
											//roller-cage contact force limits

	private float [] flngForceLmt = new float [2];
											//roller flange force limits

	private float [] cageAngVelLmt = new float [2];
											//cage angular velocity

	private float [] cageOrbVelLmt = new float [2];
											//cage orbital velocity

	private float [] raceAngVelLmt= new float [2];
											//race angular velocity

	private float [] raceOrbVelLmt = new float [2];
											//race orbital velocity

	private float [] reAngVelLmt = new float [2];
											//rolling element angular velocity

	private float [] reOrbVelLmt = new float [2];
											//rolling element oribital velocity

	private float [] conLoadLmt = new float [2];
											//ring contact force limits

	private float [] conSlipLmt = new float [2];
											//ring contact slip limits

//working variables for main pictures
	private int dataPolyAx []=new int [4];	//x-axis vertices for the main data
											//polygon

	private int dataPolyAy []=new int [4];	//y-axis vertices for the main data
											//polygon

	private int dataPolyBx []=new int [4];	//x-axis vertices for the main data
											//polygon

	private int dataPolyBy []=new int [4];	//y-axis vertices for the main data
											//polygon

	private int dataPolyCx []=new int [4];	//x-axis vertices for the main data
											//polygon

	private int dataPolyCy []=new int [4];	//y-axis vertices for the main data
											//polygon

	private int timeBarPolyX []=new int [4];//x-axis vertices for the
										   //time bar polygon

	private int timeBarPolyY []=new int [4];//y-axis vertices for the
											//time bar polygon

	private int timeBarThickness=10;		//time bar thickness

//data labels
	private AxisLabels mainDataAxis [][];	//main data graphs labels

	private float landForceScale;			//guide land force scaling factor
											//for plotting

	private int iZeroLandForce;				//guide land force value at y-axis
											//zero in pixel unit

	private float cageOrbVelScale;			//cage orbital velocity scaling factor
											//for plotting

	private int iZeroCageOrbVel;			//cage orbital velocity value at
											//y-axis zero in pixel unit

	private float cageAngVelScale;			//cage angular velocity scaling factor
											//for plotting

	private int iZeroCageAngVel;			//cage angular velocity value at
											//y-axis zero in pixel unit

	private float pocForceScale;			//roller-cage contact force scaling
											//factor for plotting

	private int iZeroPocForce;				//roller-cage contact force value at
											//y-axis zero in pixel unit

	private float reOrbVelScale;			//rolling element orbital velocity
											//scaling factor for plotting

	private int iZeroReOrbVel;				//rolling element orbital velocity
											//value at y-axis zero in pixel unit

	private float reAngVelScale;			//rolling element angular velocity
											//scaling factor for plotting

	private int iZeroReAngVel;				//rolling element angular velocity
											//value at y-axis zero in pixel unit

	private float conLoadScale;				//ring-roller contact forces scaling
											//factor for plotting

	private float conSlipScale;				//ring-roller slippage scaling factor
											//for plotting

	private float raceOrbVelScale;			//race orbital velocity scaling
											//factor for plotting

	private int iZeroRaceOrbVel;			//race orbital velocity value at
											//y-axis zero in pixel unit

	private float raceAngVelScale;			//race angular velocity scaling factor
											//for plotting

	private int iZeroRaceAngVel;			//race angular velocity value at
											//y-axis zero in pixel unit

	private float flngForceScale;			//roller flange forces scaling factor
											//for plotting

	private int iZeroFlngForce;				//roller flange force value at
											//y-axis zero in pixel unit

	private String [] timeBarLabel = new String [2];
											//time bar labels

	/**
	 * iwidth sets the image and supplemental axis sizes, iTL is the time bar length in pixels, and
	 * iDL is the main data axis length. A cancelled or unreadable file ends the JVM through
	 * System.exit, so callers never get a half-built object.
	 */
	public AgoreData (int iwidth, int iTL, int iDL)
	{final String iver0="ADORE";		//version id to validate the simulation

		final String agr0="AGR";

		final int bfLen=150;			//data input buffer length

		char [] cbuff = new char [bfLen];
								//character buffer to receive the data file

		int kvar [] = new int [20];		//generic variable to receive integer
										//variables for re-use

		String [] jpu=new String[8];	//generic variable to receive units

		float xk [];					//generic variable to receive real
										//variables for re-use

		float zero, one;				//zero & one constants for supplementing
										//program logic variables

		int maxStps;					//maximum number of time steps

		String numStps;					//maximum number of time steps allowed
										//for animation

//these arrays with maximum step range require input
	try
		{numStps=JOptionPane.showInputDialog (null,
			"Enter Maximum Number of Steps for Animation","100");
		// A cancelled dialog gives null, and null or non-numeric text makes parseInt throw, so
		// either case falls back to 100 steps.
		maxStps=Integer.parseInt (numStps);
		}
	catch (Exception ex)
		{JOptionPane.showMessageDialog (null,
			"Default number of maximum steps will be assumed.");
		maxStps=100;
		}
		mainDataAxis=new AxisLabels [2][7];

		xk=new float [2];

		// Every per-step array is sized by maxStps, so no more than maxStps steps are ever read
		// from the file.
		brgRotation=new float [maxStps];

		outerRacePos=new float [2][maxStps];

		outerRacePosition=new int [2][maxStps];

		outerRaceOrbitX=new int [maxStps];

		outerRaceOrbitY=new int [maxStps];

		innerRacePos=new float [2][maxStps];

		innerRacePosition=new int [2][maxStps];

		innerRaceOrbitX=new int [maxStps];

		innerRaceOrbitY=new int [maxStps];

		cagePosition=new int [2][maxStps];

		outerRaceRotation=new float [maxStps];

		innerRaceRotation=new float [maxStps];

		outerRaceOrbVelocity=new float [maxStps];

		innerRaceOrbVelocity=new float [maxStps];

		outerRaceAngVelocity=new float [maxStps];

		innerRaceAngVelocity=new float [maxStps];

		cageRotation=new float [maxStps];

		cageLandForce=new float [2][maxStps];

		cageAngVelocity=new float [maxStps];

		cageOrbVelocity=new float [maxStps];

		cageConAngle=new float [2][maxStps];

		cageOrbitX=new int [maxStps];

		cageOrbitY=new int [maxStps];

//limits
		zero=0.0f;
		one=1.0f;

		// Each minimum starts at +1e12 and each maximum at -1e12, so the first sample replaces
		// both. Index 0 is the running minimum and index 1 the running maximum.
		xk[0]=1.0e12f;
		xk[1]=-1.0e12f;

		landForceLmt[0]=xk[0];
		pocForceLmt[0]=xk[0];
		flngForceLmt[0]=xk[0];
		cageAngVelLmt[0]=xk[0];
		cageOrbVelLmt[0]=xk[0];
		raceAngVelLmt[0]=xk[0];
		raceOrbVelLmt[0]=xk[0];
		conLoadLmt[0]=xk[0];
		conSlipLmt[0]=xk[0];

		landForceLmt[1]=xk[1];
		pocForceLmt[1]=xk[1];
		flngForceLmt[1]=xk[1];
		cageAngVelLmt[1]=xk[1];
		cageOrbVelLmt[1]=xk[1];
		raceAngVelLmt[1]=xk[1];
		raceOrbVelLmt[1]=xk[1];
		conLoadLmt[1]=xk[1];
		conSlipLmt[1]=xk[1];

		outerRaceOrbitRad=zero;

		innerRaceOrbitRad=zero;

//initialize polygon arrays
		for (int i=0; i<4; i++)
		{dataPolyAx[i]=0;
		 dataPolyAy[i]=0;
		 dataPolyBx[i]=0;
		 dataPolyBy[i]=0;
		 dataPolyCx[i]=0;
		 dataPolyCy[i]=0;
		 timeBarPolyX[i]=0;
		 timeBarPolyY[i]=0;
		}

//polygons: Fist half is for a positive quantity that changes along x-axis
//Second half is for the x=0 line on the graph

		dataPolyAx[0]=0;
		// Polygon A spans y from 2 to 12, a strip 10 pixels tall beside the axis. Its x vertices
		// are filled in per call by the bar accessors.
		dataPolyAy[0]=iDataBarOffset;

		dataPolyAx[1]=0;
		dataPolyAy[1]=iDataBar;

		dataPolyAy[2]=dataPolyAy[1];

		dataPolyAy[3]=dataPolyAy[0];

//Middle graph: Fist half is for a negative quantity that changes along x-axis
//Second half is for the x=0 line on the graph

		dataPolyBx[0]=-iDataBarOffset;

		// Polygon B spans x from -2 to -14, left of the axis. Its y vertices are set per call, so
		// the bar grows vertically.
		dataPolyBx[1]=-iDataBarOffset-iDataBar;

		dataPolyBx[2]=dataPolyBx[1];

		dataPolyBx[3]=dataPolyBx[0];

//Right graph: Fist half is for a positive quantity that changes along x-axis
//Second half is for the x=0 line on the graph

		dataPolyCx[0]=iDataBarOffset;

		// Polygon C spans x from 2 to 14, right of the axis.
		dataPolyCx[1]=iDataBarOffset+iDataBar;

		dataPolyCx[2]=dataPolyCx[1];

		dataPolyCx[3]=dataPolyCx[0];

//time bar at the top

		timeBarPolyY[2]=-timeBarThickness;

		timeBarPolyY[3]=-timeBarThickness;

//	open the data file and read the header line
		FileProcs fp=new FileProcs (0);

		// A file code of 0 means the file was opened. Any other value ends the application below.
		dataCode=fp.getFileCode();

		if (dataCode == 0)
		{cbuff=fp.readLine();				//read the first line

			// The header is read by fixed columns: 5 characters from column 3 must equal "ADORE"
			// and 3 characters from column 69 must equal "AGR".
			iver=new String (cbuff,3,5);

			agrx=new String (cbuff,69,3);

		}
 		else
		{JOptionPane.showMessageDialog (null,
			"Request to open data file has been cancelled. \n" +
			" No new data file is opened. \n"+
			"The application will now terminate.");

			System.exit (0);
		}

//check validity of the file type: iver must be 'ADORE' and agrx must be 'AGR'
		if (iver.equals (iver0) && agrx.equals (agr0))
			dataCode=0;						//input data file is valid
		else
		{JOptionPane.showMessageDialog (null,
			"Invalid data file opened \n \n"+
			"The data file requested cannot be identified \n"+
			"as a ADORE data. \n \n" +
			"The application will now terminate.");

			fp.closeFile (0);

			dataCode=1;

			System.exit (0);
		}

		if (dataCode == 0)				// process the input data file
		{
			JOptionPane.showMessageDialog (null,
				"Data file has been opened successfully. \n \n"+
				"Depending on the amount of data and computing \n"+
				"speed, data processing may take extended time. \n \n"+
				"Please click OK to continue and stand by until \n"+
				"the first image appears.");

			// Once the file is validated, iver is replaced by a wider 24-character span from
			// column 2. ProgramVer returns this wider text.
			iver=new String (cbuff,2,24);

			runID=new String (cbuff,31,36);

			cbuff=fp.readLine();

//parse next variables on the next line of the data file
			int j=2;
			// Eleven integer fields of 6 characters start at column 2. Only the text after the
			// last blank is parsed, so "    12" gives 12. A field with no blank is parsed whole.
			for (int i=0; i<11; i++)
			{String lvar=new String (cbuff,j,6);

				int k=lvar.lastIndexOf (" ");

				String lvar1=lvar.substring (k+1);

				j=j+6;

				kvar[i]=Integer.parseInt (lvar1);
			}

			kBrg=kvar[0];

			nRe=kvar[1];

			kUnit=kvar[2];

			iCageGuide[0]=kvar[3];

			iCageGuide[1]=kvar[4];

			kFlngInd[0][0]=kvar[5];

			kFlngInd[1][0]=kvar[6];

			kFlngInd[0][1]=kvar[7];

			kFlngInd[1][1]=kvar[8];

			kFlngInds[0]=0;

			kFlngInds[1]=0;

			// kFlngInds[f] becomes 1 when flange f is present on either race.
			if (kFlngInd[0][0] != 0)
				kFlngInds[0]=1;

			if (kFlngInd[1][0] != 0)
				kFlngInds[0]=1;

			if (kFlngInd[0][1] != 0)
				kFlngInds[1]=1;

			if (kFlngInd[1][1] != 0)
				kFlngInds[1]=1;

			int numBrgGeomVars=kvar[9];

			int numSolVars=kvar[10];

			// Both the geometry count and the solution count come from the file, so both arrays
			// are sized only after this line is parsed.
			float [] geoVars = new float [numBrgGeomVars];

			solVars=new float [numSolVars];

			// nRe is known only from here on, so all per-element arrays are created now.
			pocForce=new float [2][nRe][maxStps];

//two roller-cage contact points per bearing roller
			pocHiLightFlags=new int[2*nRe];

			rePocPosition=new int [2][nRe][maxStps];

			pocConAngle=new float [2][nRe][maxStps];

			rePosition=new int [2][nRe][maxStps];

			reRotation=new float [nRe][maxStps];

			reAngVelocity=new float [nRe][maxStps];

			reAngVelVecOrien=new float [2][nRe][maxStps];

			reOrbVelocity=new float [nRe][maxStps];

			reConLoad=new float [2][nRe][maxStps];

			reConAng=new float [2][nRe][maxStps];

			reConSlip=new float [2][nRe][maxStps];

			flngForce=new float [4][nRe][maxStps];

//parse engineering units lines
			cbuff=fp.readLine();

			j=2;			//set beginning character position

			// Eight unit fields of 12 characters start at column 2, and each keeps the text before
			// its first blank. A field with no blank makes indexOf return -1, and substring then
			// throws.
			for (int i=0; i<8; i++)
			{String lvar=new String (cbuff,j,12);

				int k=lvar.indexOf (' ');

				jpu[i]=lvar.substring (0,k);

				j=j+12;
			}

			uLen=jpu[0];

			uForce=jpu[1];

			uVel=jpu[2];

			uAcc=jpu[3];

			uPower=jpu[4];

			uMom=jpu[5];

			uVolRate=jpu[6];

			uTemp=jpu[7];

//parse the next lines to read floating point bearing geometric information
			int k=0;

			int l=0;

			// Geometry values come 12 per line, 11 characters each, starting at column 2. The
			// break stops at the declared count, so the last line may be partly filled.
			while (k < numBrgGeomVars)
			{
				cbuff=fp.readLine();

				j=2;

				for (int i=0; i<12; i++)
				{String lvar=new String (cbuff,j,11);

					j=j+11;

					geoVars[k++]=Float.parseFloat (lvar);

					if (k == numBrgGeomVars)
						break;
				}
			}

//bearing geometry data
			igWidth=iwidth*8/10;		//graph image width

			// This scale makes the outer race outer radius, geoVars[9], fill half the image width.
			// With igWidth 400 and geoVars[9] 2.0, the scale is 100 and that radius draws at 200
			// px.
			scale=igWidth/(2.0f*geoVars[9]);

			iMainData=iDL;

			iSuppData=iwidth/6;

			iTimeBar=iTL;

			cageOuterRad=geoVars[0]*scale;

			cageInnerRad=geoVars[1]*scale;

			cageWidth=geoVars[4]*scale;

			cageGuideLandCls[0]=geoVars[5]*scale;

			cageGuideLandCls[1]=geoVars[6]*scale;

			// The sum of the two guide land clearances is mapped onto half the image width. Note
			// that igWidth/2 is integer division.
			cageOrbitScale=
				(igWidth/2)/(geoVars[5]+geoVars[6]);

			reRad=geoVars[7]*scale;

			// The value is halved, so geoVars[8] is taken as twice the pitch radius.
			pitchRadius=geoVars[8]*scale/2.0f;

			outerRaceOuterRad=geoVars[9]*scale;

			outerRaceInnerRad=geoVars[10]*scale;

			innerRaceOuterRad=geoVars[11]*scale;

			innerRaceInnerRad=geoVars[12]*scale;

			cagePocCls=geoVars[13]*scale;

			// Only kBrg above 1 reads indices 18 to 28. For kBrg 1 the roller length, taper,
			// flange heights and race widths stay 0.
			if (kBrg > 1)
			{reLength=geoVars[18]*scale;

				// Race width is not read from the file; it is set to three roller lengths for both
				// races.
				raceWidth[0]=3.0f*reLength;

				raceWidth[1]=raceWidth[0];

				raceTaper[0]=geoVars[19];

				raceTaper[1]=geoVars[20];

				flngHeight[0][0]=geoVars[25]*scale;

				flngHeight[1][0]=geoVars[26]*scale;

				flngHeight[0][1]=geoVars[27]*scale;

				flngHeight[1][1]=geoVars[28]*scale;
			}

//parse lines, one step at a time, to read individual step of information

			for (k=0; k<maxStps; k++)
			{
				cbuff=fp.readLine();

				// End of file stops the loop before step k is filled, which leaves k equal to the
				// number of steps read.
				if (fp.getEOF() < 0 ) break;

				j=2;

				String lvar=new String (cbuff,j,16);

				l=lvar.lastIndexOf (" ");

				String lvar1=lvar.substring (l+1);

				// The result is discarded; the call only throws when the field is not an integer.
				Integer.parseInt (lvar1);

				j=18;

				for (int i=0; i<2; i++)
				{lvar=new String (cbuff,j,16);

					j=j+16;

					xk[i]=Float.parseFloat (lvar);
				}

				brgRotation[k]=xk[0];

				int m=0;				//solution variable index

				// Solution values come 12 per line, 11 characters each, from column 2, over as
				// many lines as numSolVars needs.
				while ( m < numSolVars)
				{
					cbuff=fp.readLine();

					if (fp.getEOF() < 0 ) break;

					l=2;

					for (j=0; j<12; j++)
					{
						lvar=new String (cbuff,l,11);

						l=l+11;

						solVars[m++]=Float.parseFloat (lvar);

						if (m == numSolVars)
							break;
					}
				}

				// The solution record holds nRe blocks of 33 values, then 12 cage values, then 8
				// outer race values, then the inner race values. With nRe=3 the cage starts at 99,
				// the outer race at 111 and the inner race at 119.
				int kc=0;

				// These setters update the running limits, so they must run for every step before
				// the axes and scales below are built.
				for (int i=0; i<nRe; i++)
				{setReData (i, k, kc);

					kc += 33;
				}

				setCageData (k, kc);

				kc += 12;

				setOuterRaceData (k, kc);

				kc += 8;

				setInnerRaceData (k, kc);
			}

			// finalStepNum is the index of the last step filled. It is maxStps-1 when the file
			// holds maxStps or more steps.
			finalStepNum=k-1;

			fp.closeFile (0);

		}		//end of file processing

//build coordinates for main range graphics using limits to plot data relative
//to 5 divisions.

		mainDataAxis[0][0]=new AxisLabels (landForceLmt[0],
			landForceLmt[1],igMainData);


		// Both guide land forces share one axis object. The same sharing holds for the two pocket
		// forces at [1][2] and the flange forces at [1][5].
		mainDataAxis[1][0]=mainDataAxis[0][0];

		landForceLmt[0]=mainDataAxis[0][0].getXmin()/
			mainDataAxis[0][0].getXMultiplier();

		landForceLmt[1]=mainDataAxis[0][0].getXmax()/
			mainDataAxis[0][0].getXMultiplier();


		mainDataAxis[0][1]=new AxisLabels (cageOrbVelLmt[0],
			cageOrbVelLmt[1],igMainData);

		cageOrbVelLmt[0]=mainDataAxis[0][1].getXmin()/
			mainDataAxis[0][1].getXMultiplier();

		cageOrbVelLmt[1]=mainDataAxis[0][1].getXmax()/
			mainDataAxis[0][1].getXMultiplier();


		mainDataAxis[1][1]=new AxisLabels (cageAngVelLmt[0],
			cageAngVelLmt[1],igMainData);

		cageAngVelLmt[0]=mainDataAxis[1][1].getXmin()/
			mainDataAxis[1][1].getXMultiplier();

		cageAngVelLmt[1]=mainDataAxis[1][1].getXmax()/
			mainDataAxis[1][1].getXMultiplier();


		mainDataAxis[0][2]=new AxisLabels (pocForceLmt[0],
			pocForceLmt[1],igMainData);

		pocForceLmt[0]=mainDataAxis[0][2].getXmin()/
			mainDataAxis[0][2].getXMultiplier();

		pocForceLmt[1]=mainDataAxis[0][2].getXmax()/
			mainDataAxis[0][2].getXMultiplier();

		mainDataAxis[1][2]=mainDataAxis[0][2];


		mainDataAxis[0][3]=new AxisLabels (reOrbVelLmt[0],
			reOrbVelLmt[1],igMainData);

		reOrbVelLmt[0]=mainDataAxis[0][3].getXmin()/
			mainDataAxis[0][3].getXMultiplier();

		reOrbVelLmt[1]=mainDataAxis[0][3].getXmax()/
			mainDataAxis[0][3].getXMultiplier();


		mainDataAxis[1][3]=new AxisLabels (reAngVelLmt[0],
			reAngVelLmt[1],igMainData);

		reAngVelLmt[0]=mainDataAxis[1][3].getXmin()/
			mainDataAxis[1][3].getXMultiplier();

		reAngVelLmt[1]=mainDataAxis[1][3].getXmax()/
			mainDataAxis[1][3].getXMultiplier();


		mainDataAxis[0][4]=new AxisLabels (raceOrbVelLmt[0],
			raceOrbVelLmt[1],igMainData);

		raceOrbVelLmt[0]=mainDataAxis[0][4].getXmin()/
			mainDataAxis[0][4].getXMultiplier();

		raceOrbVelLmt[1]=mainDataAxis[0][4].getXmax()/
			mainDataAxis[0][4].getXMultiplier();


		mainDataAxis[1][4]=new AxisLabels (raceAngVelLmt[0],
			raceAngVelLmt[1],igMainData);

		raceAngVelLmt[0]=mainDataAxis[1][4].getXmin()/
			mainDataAxis[1][4].getXMultiplier();

		raceAngVelLmt[1]=mainDataAxis[1][4].getXmax()/
			mainDataAxis[1][4].getXMultiplier();


		mainDataAxis[0][5]=new AxisLabels (flngForceLmt[0],
			flngForceLmt[1],igMainData);

		flngForceLmt[0]=mainDataAxis[0][5].getXmin()/
			mainDataAxis[0][5].getXMultiplier();

		flngForceLmt[1]=mainDataAxis[0][5].getXmax()/
			mainDataAxis[0][5].getXMultiplier();

		mainDataAxis[1][5]=mainDataAxis[0][5];

//data scaling factors and zero points.

		landForceScale=(float) iMainData/(landForceLmt[1]-landForceLmt[0]);

		iZeroLandForce=(int) zeroPoint (landForceLmt,landForceScale);

		cageOrbVelScale=(float) iMainData/(cageOrbVelLmt[1]-cageOrbVelLmt[0]);

		iZeroCageOrbVel=(int) zeroPoint (cageOrbVelLmt,cageOrbVelScale);

		cageAngVelScale=(float) iMainData/(cageAngVelLmt[1]-cageAngVelLmt[0]);

		iZeroCageAngVel=(int) zeroPoint (cageAngVelLmt,cageAngVelScale);

		pocForceScale=(float) iMainData/(pocForceLmt[1]-pocForceLmt[0]);

		iZeroPocForce=(int) zeroPoint (pocForceLmt,pocForceScale);

		reOrbVelScale=(float) iMainData/(reOrbVelLmt[1]-reOrbVelLmt[0]);

		iZeroReOrbVel=(int) zeroPoint (reOrbVelLmt,reOrbVelScale);

		reAngVelScale=(float) iMainData/(reAngVelLmt[1]-reAngVelLmt[0]);

		iZeroReAngVel=(int) zeroPoint (reAngVelLmt,reAngVelScale);

		// Contact load and slip are scaled from their maximum alone, so a bar at that maximum is
		// iSuppData pixels long.
		conLoadScale=(float) iSuppData/conLoadLmt[1];

		conSlipScale=(float) iSuppData/conSlipLmt[1];

		raceOrbVelScale=(float) iMainData/(raceOrbVelLmt[1]-raceOrbVelLmt[0]);

		iZeroRaceOrbVel=(int) zeroPoint (raceOrbVelLmt,raceOrbVelScale);

		raceAngVelScale=(float) iMainData/(raceAngVelLmt[1]-raceAngVelLmt[0]);

		iZeroRaceAngVel=(int) zeroPoint (raceAngVelLmt,raceAngVelScale);

		flngForceScale=(float) iMainData/(flngForceLmt[1]-flngForceLmt[0]);

		iZeroFlngForce=(int) zeroPoint (flngForceLmt,flngForceScale);

//bearing rotational information

		startRotation=brgRotation[0];

		// The end rotation is that of the last step read, which also spans the whole time bar.
		endRotation=brgRotation[finalStepNum];

//orbital scaling factors
		if (outerRaceOrbitRad > zero)
			outerRaceOrbitScale=
				(igWidth/2-outerRaceOuterRad)/outerRaceOrbitRad;
		else
			outerRaceOrbitScale=one;

		if (innerRaceOrbitRad > zero)
			innerRaceOrbitScale=
				(igWidth/2-innerRaceOuterRad)/innerRaceOrbitRad;
		else
			innerRaceOrbitScale=one;

//perform scaling and conversion to pixel sizes.
		for (int i=0; i<maxStps; i++)
		{brgRotation[i]=brgRotation[i]*iTimeBar/endRotation;

			// From here on these arrays hold pixel offsets from each axis minimum, not physical
			// values. Every polygon accessor and highlight test relies on that.
			cageOrbVelocity[i]=
				(cageOrbVelocity[i]-cageOrbVelLmt[0])*cageOrbVelScale;

			cageAngVelocity[i]=
				(cageAngVelocity[i]-cageAngVelLmt[0])*cageAngVelScale;

			outerRaceOrbVelocity[i]=
				(outerRaceOrbVelocity[i]-raceOrbVelLmt[0])*raceOrbVelScale;

			outerRaceAngVelocity[i]=
				(outerRaceAngVelocity[i]-raceAngVelLmt[0])*raceAngVelScale;

			innerRaceOrbVelocity[i]=
				(innerRaceOrbVelocity[i]-raceOrbVelLmt[0])*raceOrbVelScale;

			innerRaceAngVelocity[i]=
				(innerRaceAngVelocity[i]-raceAngVelLmt[0])*raceAngVelScale;

			outerRaceOrbitX[i]=(int) (outerRacePos[0][i]*outerRaceOrbitScale);

			outerRaceOrbitY[i]=(int) (outerRacePos[1][i]*outerRaceOrbitScale);

			innerRaceOrbitX[i]=(int) (innerRacePos[0][i]*innerRaceOrbitScale);

			innerRaceOrbitY[i]=(int) (innerRacePos[1][i]*innerRaceOrbitScale);

			for  (int j=0; j<nRe; j++)
			{
				reOrbVelocity[j][i]=
					(reOrbVelocity[j][i]-reOrbVelLmt[0])*reOrbVelScale;

				reAngVelocity[j][i]=
					(reAngVelocity[j][i]-reAngVelLmt[0])*reAngVelScale;
			}

			for (int j=0; j<2; j++)
			{
				cageLandForce[j][i]=
					(cageLandForce[j][i]-landForceLmt[0])*landForceScale;

//1st dimension index for 1st and 2nd polygon
				for (int k=0; k<nRe; k++)
				{
					// Index j covers both pocket contacts, while j and j+2 together cover all four
					// flange slots.
					pocForce[j][k][i]=
						(pocForce[j][k][i]-pocForceLmt[0])*pocForceScale;

					flngForce[j][k][i]=
						(flngForce[j][k][i]-flngForceLmt[0])*flngForceScale;

					flngForce[j+2][k][i]=
						(flngForce[j+2][k][i]-flngForceLmt[0])*flngForceScale;
				}
			}
		}

	}

	/**
	 * Returns the pixel position of data value 0, clamped into the axis range. Limits -20 to 80 at
	 * scale 2 give 40. Limits 10 to 60 clamp to 10, giving 0.
	 */
	private float zeroPoint (float [] xLmt, float xScale)
	{float zp;					//y-axis zero point
//	finds the appropriate zero point when scaling is applied

		if (0.0f < xLmt[0])
			zp=xLmt[0];
		else if (0.0f > xLmt[1])
			zp=xLmt[1];
		else
			zp=0.0f;

		zp=(zp-xLmt[0])*xScale;

		return zp;
	}

	/**
	 * i is the element, k the step, and kc the element's offset in solVars. Values at kc+1 and
	 * kc+2 are used as radius and angle. For example, radius 1, angle pi/2 and scale 100 give
	 * x=-100 and y=0.
	 */
	private void setReData (int i, int k, int kc)
	{float xx;					//working storage real variable


		xx=(float) Math.sin (solVars[kc+2]);

		rePosition[0][i][k]=(int) (-solVars[kc+1]*xx*scale);

		xx=(float) Math.cos (solVars[kc+2]);

		rePosition[1][i][k]=(int) (solVars[kc+1]*xx*scale);

		reRotation[i][k]=solVars[kc+3];

		xx=solVars[kc+6];

		reOrbVelocity[i][k]=xx;

		// Raw values are stored here and only become pixels after all steps are read.
		if (reOrbVelLmt[0] > xx) reOrbVelLmt[0]=xx;

		if (reOrbVelLmt[1] < xx) reOrbVelLmt[1]=xx;

		xx=solVars[kc+7];

		reAngVelocity[i][k]=xx;

		if (reAngVelLmt[0] > xx) reAngVelLmt[0]=xx;

		if (reAngVelLmt[1] < xx) reAngVelLmt[1]=xx;

		reAngVelVecOrien[0][i][k]=solVars[kc+8];

		reAngVelVecOrien[1][i][k]=solVars[kc+9];

		reConAng[0][i][k]=solVars[kc+10];

		reConAng[1][i][k]=solVars[kc+11];

		reConLoad[0][i][k]=solVars[kc+12];

		reConLoad[1][i][k]=solVars[kc+13];

		reConSlip[0][i][k]=solVars[kc+18];

		reConSlip[1][i][k]=solVars[kc+19];

		// Index 0 takes kc+21 and index 1 takes kc+20. RePocPosX reads index 1 and RePocPosY reads
		// index 0.
		rePocPosition[0][i][k]=(int) (solVars[kc+21]*scale);

		rePocPosition[1][i][k]=(int) (solVars[kc+20]*scale);

		pocForce[0][i][k]=solVars[kc+23];

		pocForce[1][i][k]=solVars[kc+25];

		pocConAngle[0][i][k]=solVars[kc+24];

		pocConAngle[1][i][k]=solVars[kc+26];

		flngForce[0][i][k]=solVars[kc+29];

		flngForce[1][i][k]=solVars[kc+30];

		flngForce[2][i][k]=solVars[kc+31];

		flngForce[3][i][k]=solVars[kc+32];

		for (int j=0; j<2; j++)
		{if (conLoadLmt[0] > reConLoad[j][i][k])
				conLoadLmt[0]=reConLoad[j][i][k];

			if (conLoadLmt[1] < reConLoad[j][i][k])
				conLoadLmt[1]=reConLoad[j][i][k];

			if (conSlipLmt[0] > reConSlip[j][i][k])
				conSlipLmt[0]=reConSlip[j][i][k];

			if (conSlipLmt[1] < reConSlip[j][i][k])
				conSlipLmt[1]=reConSlip[j][i][k];

//limits for contact forces
			if (pocForceLmt[0] > pocForce[j][i][k])
				pocForceLmt[0]=pocForce[j][i][k];

			if (pocForceLmt[1] < pocForce[j][i][k])
				pocForceLmt[1]=pocForce[j][i][k];

			if (flngForceLmt[0] > flngForce[j][i][k])
				flngForceLmt[0]=flngForce[j][i][k];

			if (flngForceLmt[1] < flngForce[j][i][k])
				flngForceLmt[1]=flngForce[j][i][k];

			if (flngForceLmt[0] > flngForce[j+2][i][k])
				flngForceLmt[0]=flngForce[j+2][i][k];

			if (flngForceLmt[1] < flngForce[j+2][i][k])
				flngForceLmt[1]=flngForce[j+2][i][k];
		}
	}

	/**
	 * The cage is stored twice: once at image scale for drawing the part, and once at cage orbit
	 * scale for the orbit trace, with y negated only in the orbit trace.
	 */
	private void setCageData (int k, int kc)
	{
		cagePosition[0][k]=(int)(solVars[kc+1]*scale);

		cagePosition[1][k]=(int)(solVars[kc+2]*scale);

		cageOrbitX[k]=(int)(solVars[kc+1]*cageOrbitScale);

		cageOrbitY[k]=(int)(-solVars[kc+2]*cageOrbitScale);

		cageRotation[k]=solVars[kc+3];

//cage orbital and angular velocities

		cageOrbVelocity[k]=solVars[kc+6];

		if (cageOrbVelLmt[0] > cageOrbVelocity[k])
			cageOrbVelLmt[0]= cageOrbVelocity[k];

		if (cageOrbVelLmt[1] < cageOrbVelocity[k])
			cageOrbVelLmt[1]= cageOrbVelocity[k];

		cageAngVelocity[k]=solVars[kc+7];

		if (cageAngVelLmt[0] > cageAngVelocity[k])
			cageAngVelLmt[0]= cageAngVelocity[k];

		if (cageAngVelLmt[1] < cageAngVelocity[k])
			cageAngVelLmt[1]= cageAngVelocity[k];

//cage contact force and angle

		cageLandForce[0][k]=solVars[kc+8];

		cageLandForce[1][k]=solVars[kc+10];

		cageConAngle[0][k]=solVars[kc+9];

		cageConAngle[1][k]=solVars[kc+11];

//2 contact forces
		for (int j=0; j<2; j++)
		{if (landForceLmt[0] > cageLandForce[j][k])
				landForceLmt[0]=cageLandForce[j][k];

			if (landForceLmt[1] < cageLandForce[j][k])
				landForceLmt[1]=cageLandForce[j][k];
		}
	}

	/**
	 * The y value is negated when stored, and OuterRacePosY negates it again on return. The
	 * largest orbit radius over all steps sets the orbit scale.
	 */
	private void setOuterRaceData (int k, int kc)
	{

		outerRacePos[0][k]=solVars[kc+1];

		outerRacePos[1][k]= -solVars[kc+2];

		outerRacePosition[0][k]=(int) (solVars[kc+1]*scale);

		outerRacePosition[1][k]=(int) (-solVars[kc+2]*scale);

		outerRaceRotation[k]=solVars[kc+3];

//2-D orbit radius
		float orbRad=(float) Math.sqrt (solVars[kc+1]*solVars[kc+1]+
						solVars[kc+2]*solVars[kc+2]);

		if (orbRad > outerRaceOrbitRad)
			outerRaceOrbitRad=orbRad;

//orbital velocity
		outerRaceOrbVelocity[k]=solVars[kc+6];

		// Outer and inner races share the same velocity limits, so both plot on one common axis.
		if (raceOrbVelLmt[0] > outerRaceOrbVelocity[k])
			raceOrbVelLmt[0]=outerRaceOrbVelocity[k];

		if (raceOrbVelLmt[1] < outerRaceOrbVelocity[k])
			raceOrbVelLmt[1]=outerRaceOrbVelocity[k];

//angular velocity
		outerRaceAngVelocity[k]=solVars[kc+7];

		if (raceAngVelLmt[0] > outerRaceAngVelocity[k])
			raceAngVelLmt[0]=outerRaceAngVelocity[k];

		if (raceAngVelLmt[1] < outerRaceAngVelocity[k])
			raceAngVelLmt[1]=outerRaceAngVelocity[k];
	}

	/**
	 * Same layout and sign handling as setOuterRaceData, and it widens the same shared race
	 * limits.
	 */
	private void setInnerRaceData (int k, int kc)
	{

		innerRacePos[0][k]=solVars[kc+1];

		innerRacePos[1][k]= -solVars[kc+2];

		innerRacePosition[0][k]=(int) (solVars[kc+1]*scale);

		innerRacePosition[1][k]=(int) (-solVars[kc+2]*scale);

		innerRaceRotation[k]=solVars[kc+3];

//2-D orbit radius
		float orbRad=(float) Math.sqrt (solVars[kc+1]*solVars[kc+1]+
						solVars[kc+2]*solVars[kc+2]);

		if (orbRad > innerRaceOrbitRad)
			innerRaceOrbitRad=orbRad;

//orbital velocity
		innerRaceOrbVelocity[k]=solVars[kc+6];

		if (raceOrbVelLmt[0] > innerRaceOrbVelocity[k])
			raceOrbVelLmt[0]=innerRaceOrbVelocity[k];

		if (raceOrbVelLmt[1] < innerRaceOrbVelocity[k])
			raceOrbVelLmt[1]=innerRaceOrbVelocity[k];

//angular velocity
		innerRaceAngVelocity[k]=solVars[kc+7];

		if (raceAngVelLmt[0] > innerRaceAngVelocity[k])
			raceAngVelLmt[0]=innerRaceAngVelocity[k];

		if (raceAngVelLmt[1] < innerRaceAngVelocity[k])
			raceAngVelLmt[1]=innerRaceAngVelocity[k];

	}

	/**
	 * Rotations are formatted with two decimals. The same array is returned on every call and
	 * refilled each time.
	 */
	public String [] TimeBarLabels ()
	{DecimalFormat twoDigit=new DecimalFormat ("0.00");

		timeBarLabel[0]=twoDigit.format (startRotation);

		timeBarLabel[1]=twoDigit.format (endRotation);

		return timeBarLabel;
	}

	public int TimeBarLen ()
	{
		return iTimeBar;
	}

	public String ProgramVer ()
	{
		return iver;
	}

	public String RunID ()
	{
		return runID;
	}

	public int FinalStepIndex ()
	{
		return finalStepNum;
	}

	public int BrgType ()
	{
		return kBrg;
	}

	public int NumRe ()
	{
		return nRe;
	}

	public float ReRad ()
	{
		return reRad;
	}

	public float OuterRaceOR ()
	{
		return outerRaceOuterRad;
	}

	public float OuterRaceIR ()
	{
		return outerRaceInnerRad;
	}

	public float InnerRaceOR ()
	{
		return innerRaceOuterRad;
	}

	public float InnerRaceIR ()
	{
		return innerRaceInnerRad;
	}

	public float CageOR ()
	{
		return cageOuterRad;
	}

	public float CageIR ()
	{
		return cageInnerRad;
	}

	public float CageWidth ()
	{
		return cageWidth;
	}

	/**
	 * The pocket radius is the element radius plus half the pocket clearance.
	 */
	public float PocRad ()
	{
		return reRad+cagePocCls/2.0f;
	}

	/**
	 * Returns the field itself, so changes made by the caller affect this object.
	 */
	public int [] CageGuide ()
	{
		return iCageGuide;
	}

	public float [] CageGuideLandCls ()
	{
		return cageGuideLandCls;
	}

	public float ReLength ()
	{
		return reLength;
	}

	public float PitchRadius ()
	{
		return pitchRadius;
	}

	public float [] RaceTaper ()
	{
		return raceTaper;
	}

	public float [][] FlngHeight ()
	{
		return flngHeight;
	}

	public int [] FlngIndicators ()
	{
		return kFlngInds;
	}

	public float [] RaceWidth ()
	{
		return raceWidth;
	}

	public int OuterRacePosX (int ks)
	{
		return outerRacePosition[0][ks];
	}

	/**
	 * Negated again because the y value was negated when stored.
	 */
	public int OuterRacePosY (int ks)
	{
		return -outerRacePosition[1][ks];
	}

	public int InnerRacePosX (int ks)
	{
		return innerRacePosition[0][ks];
	}

	public int InnerRacePosY (int ks)
	{
		return -innerRacePosition[1][ks];
	}

	public int [] OuterRaceOrbitPosX ()
	{
		return outerRaceOrbitX;
	}

	public int [] OuterRaceOrbitPosY ()
	{
		return outerRaceOrbitY;
	}

	public int [] InnerRaceOrbitPosX ()
	{
		return innerRaceOrbitX;
	}

	public int [] InnerRaceOrbitPosY ()
	{
		return innerRaceOrbitY;
	}

	public int CagePosX (int ks)
	{
		return cagePosition[0][ks];
	}

	public int CagePosY (int ks)
	{
		return -cagePosition[1][ks];
	}

	public int [] CageOrbitPosX ()
	{
		return cageOrbitX;
	}

	public int [] CageOrbitPosY ()
	{
		return cageOrbitY;
	}

	public int RePosX (int ir, int ks)
	{
		return rePosition[0][ir][ks];
	}

	public int RePosY (int ir, int ks)
	{
		return -rePosition[1][ir][ks];
	}

	/**
	 * All rotations are returned with their sign reversed for display.
	 */
	public float ReRot (int ir, int ks)
	{
		return -reRotation[ir][ks];
	}

	public float OuterRaceRot (int ks)
	{
		return -outerRaceRotation[ks];
	}

	public float InnerRaceRot (int ks)
	{
		return -innerRaceRotation[ks];
	}

	public float CageRot (int ks)
	{
		return -cageRotation[ks];
	}

	public int MainDataAxisLen ()
	{
		return iMainData;
	}

	public int SuppDataAxisLen ()
	{
		return iSuppData;
	}

	public AxisLabels [][] MainAxisData ()
	{
		return mainDataAxis;
	}

	/**
	 * The shared vertex arrays are overwritten on every call, and the Polygon is built from them
	 * right away.
	 */
	public Polygon TimeBar (int ks)
	{
		timeBarPolyX[1]=(int) brgRotation[ks];

		timeBarPolyX[2]=timeBarPolyX[1];

		return new Polygon (timeBarPolyX,timeBarPolyY,4);
	}

	/**
	 * The same two-element array is reused and overwritten on the next call.
	 */
	public float [] CageContactAngle (int ks)
	{
		cageConAng[0]=-cageConAngle[0][ks];

		cageConAng[1]=-cageConAngle[1][ks];

		return cageConAng;
	}

	/**
	 * The bar runs along x from the zero-value pixel to the data pixel, with its height fixed by
	 * dataPolyAy. The remaining bar accessors follow this pattern on the same shared arrays.
	 */
	public Polygon LandForce1 (int ks)
	{
		dataPolyAx[0]=iZeroLandForce;

		dataPolyAx[1]=iZeroLandForce;

		dataPolyAx[2]=(int)cageLandForce[0][ks];

		dataPolyAx[3]=dataPolyAx[2];

		return new Polygon (dataPolyAx,dataPolyAy,4);
	}

	public Polygon LandForce2 (int ks)
	{
		dataPolyAx[0]=iZeroLandForce;

		dataPolyAx[1]=iZeroLandForce;

		dataPolyAx[2]=(int)cageLandForce[1][ks];

		dataPolyAx[3]=dataPolyAx[2];

		return new Polygon (dataPolyAx,dataPolyAy,4);
	}

	public Polygon CageWhirl (int ks)
	{
		dataPolyAx[0]=iZeroCageOrbVel;

		dataPolyAx[1]=iZeroCageOrbVel;

		dataPolyAx[2]=(int)cageOrbVelocity[ks];

		dataPolyAx[3]=dataPolyAx[2];

		return new Polygon (dataPolyAx,dataPolyAy,4);
	}

	public Polygon CageAngVel (int ks)
	{
		dataPolyAx[0]=iZeroCageAngVel;

		dataPolyAx[1]=iZeroCageAngVel;

		dataPolyAx[2]=(int)cageAngVelocity[ks];

		dataPolyAx[3]=dataPolyAx[2];

		return new Polygon (dataPolyAx,dataPolyAy,4);
	}

	public Polygon OuterRaceWhirl (int ks)
	{
		dataPolyAx[0]=iZeroRaceOrbVel;

		dataPolyAx[1]=iZeroRaceOrbVel;

		dataPolyAx[2]=(int)outerRaceOrbVelocity[ks];

		dataPolyAx[3]=dataPolyAx[2];

		return new Polygon (dataPolyAx,dataPolyAy,4);
	}

	public Polygon OuterRaceAngVel (int ks)
	{
		dataPolyAx[0]=iZeroRaceAngVel;

		dataPolyAx[1]=iZeroRaceAngVel;

		dataPolyAx[2]=(int)outerRaceAngVelocity[ks];

		dataPolyAx[3]=dataPolyAx[2];

		return new Polygon (dataPolyAx,dataPolyAy,4);
	}

	public Polygon InnerRaceWhirl (int ks)
	{
		dataPolyAx[0]=iZeroRaceOrbVel;

		dataPolyAx[1]=iZeroRaceOrbVel;

		dataPolyAx[2]=(int)innerRaceOrbVelocity[ks];

		dataPolyAx[3]=dataPolyAx[2];

		return new Polygon (dataPolyAx,dataPolyAy,4);
	}

	public Polygon InnerRaceAngVel (int ks)
	{
		dataPolyAx[0]=iZeroRaceAngVel;

		dataPolyAx[1]=iZeroRaceAngVel;

		dataPolyAx[2]=(int)innerRaceAngVelocity[ks];

		dataPolyAx[3]=dataPolyAx[2];

		return new Polygon (dataPolyAx,dataPolyAy,4);
	}

	/**
	 * The flange slot is irace*2+iflng, so race 0 uses slots 0 and 1 and race 1 uses slots 2 and
	 * 3.
	 */
	public Polygon FlngForce (int irace, int iroll, int iflng, int ks)
	{
		dataPolyAx[0]=iZeroFlngForce;

		dataPolyAx[1]=iZeroFlngForce;

		dataPolyAx[2]=
			(int)flngForce[irace*2+iflng][iroll][ks];

		dataPolyAx[3]=dataPolyAx[2];

		return new Polygon (dataPolyAx,dataPolyAy,4);
	}

	public Polygon ReOrbVel (int ir, int ks)
	{
		dataPolyAx[0]=iZeroReOrbVel;

		dataPolyAx[1]=iZeroReOrbVel;

		dataPolyAx[2]=(int)reOrbVelocity[ir][ks];

		dataPolyAx[3]=dataPolyAx[2];

		return new Polygon (dataPolyAx,dataPolyAy,4);
	}

	public Polygon ReAngVel (int ir, int ks)
	{
		dataPolyAx[0]=iZeroReAngVel;

		dataPolyAx[1]=iZeroReAngVel;

		dataPolyAx[2]=(int)reAngVelocity[ir][ks];

		dataPolyAx[3]=dataPolyAx[2];

		return new Polygon (dataPolyAx,dataPolyAy,4);
	}

	public Polygon PocForce1 (int ip, int ks)
	{
		dataPolyAx[0]=iZeroPocForce;

		dataPolyAx[1]=iZeroPocForce;

		dataPolyAx[2]=(int)pocForce[0][ip][ks];

		dataPolyAx[3]=dataPolyAx[2];

		return new Polygon (dataPolyAx,dataPolyAy,4);
	}

	public Polygon PocForce2 (int ip, int ks)
	{
		dataPolyAx[0]=iZeroPocForce;

		dataPolyAx[1]=iZeroPocForce;

		dataPolyAx[2]=(int)pocForce[1][ip][ks];

		dataPolyAx[3]=dataPolyAx[2];

		return new Polygon (dataPolyAx,dataPolyAy,4);
	}

	public float [] ContactLoad (int ir, int ks)
	{float [] x = new float [2];

		x[0]=reConLoad[0][ir][ks];

		x[1]=reConLoad[1][ir][ks];

		return x;
	}

	public float [] ContactSlip (int ir, int ks)
	{float [] x = new float [2];

		x[0]=reConSlip[0][ir][ks];

		x[1]=reConSlip[1][ir][ks];

		return x;
	}

	public String LoadUnit ()
	{
		return uForce;
	}

	public String VelUnit ()
	{
		return uVel;
	}

	/**
	 * Y values are negated so bars grow upward on screen, where AWT y increases downward. Vertices
	 * 0 and 1 stay at y=0.
	 */
	public Polygon [] ContactLoadPoly (int ir, int ks)
	{Polygon [] dataPoly = new Polygon[2];

		dataPolyBy[2]=(int)(-reConLoad[0][ir][ks]*conLoadScale);

		dataPolyBy[3]=dataPolyBy[2];

		dataPoly[0]=new Polygon (dataPolyBx,dataPolyBy,4);

		dataPolyBy[2]=(int)(-reConLoad[1][ir][ks]*conLoadScale);

		dataPolyBy[3]=dataPolyBy[2];

		dataPoly[1]=new Polygon (dataPolyBx,dataPolyBy,4);

		return dataPoly;
	}

	public Polygon [] ContactSlipPoly (int ir, int ks)
	{Polygon [] dataPoly = new Polygon[2];

		dataPolyCy[2]=(int)(-reConSlip[0][ir][ks]*conSlipScale);

		dataPolyCy[3]=dataPolyCy[2];

		dataPoly[0]=new Polygon (dataPolyCx,dataPolyCy,4);

		dataPolyCy[2]=(int)(-reConSlip[1][ir][ks]*conSlipScale);

		dataPolyCy[3]=dataPolyCy[2];

		dataPoly[1]=new Polygon (dataPolyCx,dataPolyCy,4);

		return dataPoly;
	}

	public float [] ContactAngle (int ir, int ks)
	{float [] conAng = new float [2];

		conAng[0]=-reConAng[0][ir][ks];

		conAng[1]=-reConAng[1][ir][ks];

		return conAng;
	}

	/**
	 * Flags 2i and 2i+1 mark the two pocket contacts of element i. Forces are compared in pixels
	 * against the zero pixel. Roller bearings use one force per contact. Ball bearings use one
	 * force, and its angle picks the side: angles from pi/2 up to 3pi/2 set flag 2i, and all
	 * others set flag 2i+1.
	 */
	public int [] PocHiLightIndices (int ks)
	{
		for (int i=0; i<nRe; i++)
		{if (kBrg>1)			//roller bearings
			{for (int j=0; j<2; j++)
				{if ((int)pocForce[j][i][ks] != iZeroPocForce)
					 pocHiLightFlags[2*i+j]=1;
					else
						pocHiLightFlags[2*i+j]=0;
				}
			}
			else				//ball bearings
			{if ((int)pocForce[0][i][ks] != iZeroPocForce)
				{if (pocConAngle[0][i][ks] >= (float) (3.0f*Math.PI/2.0f))
					{pocHiLightFlags[2*i+1]=1;
						pocHiLightFlags[2*i]=0;
					}
				else if (pocConAngle[0][i][ks] >= (float) Math.PI)
					{pocHiLightFlags[2*i]=1;
						pocHiLightFlags[2*i+1]=0;
					}
					else if (pocConAngle[0][i][ks] >= (float) (Math.PI/2.0f))
					{pocHiLightFlags[2*i]=1;
						pocHiLightFlags[2*i+1]=0;
					}
					else
					{pocHiLightFlags[2*i+1]=1;
						pocHiLightFlags[2*i]=0;
					}
				}
				else
				{pocHiLightFlags[2*i]=0;
					pocHiLightFlags[2*i+1]=0;
				}
			}
		}

		return pocHiLightFlags;
	}

	/**
	 * A flange is flagged when its pixel value differs from the zero-force pixel.
	 */
	public int [] FlngHiLightIndex (int irace, int iroll, int ks)
	{int [] indx = new int [2];

		for (int i=0; i<2; i++)
		{if ((int)flngForce[irace*2+i][iroll][ks] != iZeroFlngForce)
				indx[i]=1;
			else
				indx[i]=0;
		}

		return indx;
	}

	public int RePocPosX (int ir, int ks)
	{
		return rePocPosition[1][ir][ks];
	}

	public int RePocPosY (int ir, int ks)
	{
		return rePocPosition[0][ir][ks];
	}

	/**
	 * 1.5708 approximates pi/2, so this returns the complement of the stored angle.
	 */
	public float PocConAngle (int ir, int ks)
	{
		return 1.5708f-pocConAngle[0][ir][ks];
	}
}
