package BravaBex;

import javax.swing.JOptionPane;

/**
 * Reads one ADORE data file when constructed and holds the sampled steps, the per-variable
 * min/max, and the plot layout (titles, legends, which dependent variables go on each axis) that
 * the getters hand to the plotting code. Layout arrays are indexed [axis][plot], legends
 * [curve][axis][plot].
 */
public class PlotData{

	private String iver;         // version number of model
	private String runID;        // run identification number
	private String elementID;    // Identification of analysis element (Mainshaft, gear pair, etc.)

	private int nvar;		//number of dependent variables
	private int nRe;		//number of rolling elements
	private int nPoc;		//number of race lands per pocket
	private int nCseg;		//number of cage segments
	private int id;			//function id for plot
	private int[] kFlngIndr = new int[2];	//flange indicator for outer and inner race

	private int[] lpu = new int[10];	//list of variables defining the length units of the input data
	private int kBrg;		//bearing type code
	private int kPocType;	//pocket type code
	private int nPocSur;	//number of surface layers
	/**
	 * maxYvars and maxStps must stay declared above x, y, yLimits and iEnd, since those
	 * initializers use them. y alone takes 500 x 5001 floats, about 10 MB, allocated whatever the
	 * file size.
	 */
	private int maxYvars = 500;	//maximum number of dependent variables
	private int maxStps = 5001;		//maximum number of steps to be plotted
	private String[] jpu = new String[10];	//list of units to go with the list of values in the above variable "lpu"
	
	private float[][] x = new float[4][maxStps];	//four independent variables for each step
	/**
	 * Rows are variable indices as read from the file. After the constructor, rows used by a plot
	 * hold values already multiplied by that axis's label multiplier.
	 */
	private float[][] y = new float[maxYvars][maxStps];	//all dependent variables for each step
	/**
	 * Row 0 holds minimums and row 1 maximums; the column is the independent-variable index 0..3.
	 * These values are never rescaled.
	 */
	private float[][] xLimits = new float[2][4];	//upper and lower limits for each function axis for each plotted variable
	private float[] xLimit = new float[2];	//upper and lower limits for each function axis for each x-axis
	/**
	 * Same min/max layout per dependent variable. Only the first nvar columns are set, and they
	 * are never rescaled, so getYLimits always reports raw file ranges.
	 */
	private float[][] yLimits = new float[2][maxYvars];	//upper and lower limits for each function axis for each y-axis
	
	private int nPoints;	//actual number of points to be plotted for each function
	private int nPlt;		//number of plots to be generated
	private int iStart = 0;	//starting step for plot (0 = 1st point)
	/**
	 * Inclusive: the step numbered iEnd is still read before input stops.
	 */
	private int iEnd = maxStps;	//ending step for plot (last = [nv-1] where [nv] = number of steps)
	private int iFreq = 1;		//sampling frequency for plot (1 = every point, 2 = every other, etc.)
	
	private int[] plotType;			//plot type code (0 = normal plot, 1 = polar plot)
	private String[] plTitle;		//plot titles
	private String xTitle;			//titles for all x-axes on any of the plots
	private String[][] yTitle;		//titles for a maximum of three y axes for each plot
	private String[][][] legend;	//legend titles for up to two curves on each y-axis for each plot
	/**
	 * Only written by getNumYaxes, which always sets it to 3; numAxes is not consulted there.
	 */
	private int numYaxes;			//number of y-axes for any one plot (same as variable "numAxes")
	private int[][] nCurves;		//number of curves for each y-axis for each plot
	private int[][] iCurves;		//variable index for first curve on each y-axis for each plot
	private float[] xArray;			//x-values for a curve selected for plotting from variable "x"
	private float[] yArray;			//y-values for a curve selected for plotting from variable "y"
	
	private int[] numAxes;		//number of y-axes for each plot
	private AxisLabels xLab;	//labels for each of a maximum of two or three axes for each selected x-axis variable
	private AxisLabels[][] yLab;	//labels for each of a maximum of two or three axes for each y-axis
	private int dataCode;			//data code (0 = data, 1 = not data)

	
	/**
	 * Reads the whole file at once. If the user cancels the open or the file is not recognized, it
	 * returns early with dataCode nonzero and the plot arrays left null, so callers must check
	 * getDataCode before using any other getter.
	 */
	public PlotData(){
		
		//local variables
		
		String iver0 = "ADORE";		//identification constant
		float exx, yL[], yLx[];		//temporary variables
		float[] xk = new float[4];	//four independent variables for one step
		float[] yk = new float[maxYvars];	//all dependent variables for one step
		int opt, i, j, iStop, k, l, m,ks;
		int bfLen = 150;			//buffer length
		char[] cbuff = new char[bfLen];
		int[] kvar = new int[20];	//temporary array to hold integer values in data input file
		String lvar,lvar1,input;	//temporary string variable
		FileProcs fp = new FileProcs(0);	//instance of class "FileProcs"
		
		dataCode = fp.getFileCode();
		
		// Any nonzero code from FileProcs is treated as a cancelled open, and no file is read.
		if(!(dataCode == 0)){
			JOptionPane.showMessageDialog(null,
					"Request to open data file has been cancelled. " + '\n'+
					" No new data file is opened. "+'\n');
			return;
		}
			
		cbuff = fp.readLine();
		
		//check to see if it is a valid ADORE data file by looking for identification constant
		iver = new String(cbuff,3,5);
		// Columns 3-7 of the first line must hold the five-character identification constant.
		// Otherwise the file is closed and dataCode is set to 1.
		if(iver.equals(iver0)){
			dataCode = 0;
		}
		else{
			JOptionPane.showMessageDialog(null,
					"Invalid data file opened " + '\n' + " " + '\n'+
					"The data file requested cannot be identified " + '\n'+
					"as a ADORE data. " + '\n' + " " + '\n' + 
					"This file open request will be ignored. "+'\n');
			fp.closeFile(0);
			dataCode = 1;
			return;
		}
		
		if(dataCode == 0){
			
			//get data to plot and process
			
			opt = JOptionPane.showConfirmDialog(null,
					"Default Plot Options: " + '\n' + " " + '\n'+
					"Under default options all data points up to " + '\n' +
					"a maximum of " + maxStps + " are plotted." + '\n' + " " + '\n' + 
					"Do you wish to continue with these defaults? "+'\n',
					"Plot Parameters",JOptionPane.YES_NO_OPTION,
					JOptionPane.QUESTION_MESSAGE);
				// The step prompts appear only when the defaults are declined. A cancelled dialog
				// (null input) keeps the current value; unparsable text also keeps it, after an
				// error message.
				if(!(opt == JOptionPane.YES_OPTION)){
					
				input = JOptionPane.showInputDialog(null,
						"Default starting step number is "+iStart + '\n' +
						"Enter new starting step number "+'\n', 
						"Starting Step Number", JOptionPane.QUESTION_MESSAGE);
				try{
					iStart = Integer.parseInt(input);
				}catch(NumberFormatException nfe){
					if(input != null){
						JOptionPane.showMessageDialog(null,
								"You must enter data in valid integer format." + 
								"The entered data will be ignored.",
								"Invalid data format",JOptionPane.ERROR_MESSAGE);
					}
				}
				// Seeding i with iStart forces at least one pass. The loop repeats until an ending
				// step greater than iStart is entered. Unparsable text leaves i unchanged, so it
				// asks again, while cancel falls back to the current iEnd.
				i = iStart;
				while(i <= iStart){
					input = JOptionPane.showInputDialog(null,
							"Default ending step number is "+iEnd + '\n' +
							"Enter new ending step number "+'\n', 
							"Ending Step Number", JOptionPane.QUESTION_MESSAGE);
					try{
						i = Integer.parseInt(input);
					}catch(NumberFormatException nfe){
						if(input == null) i = iEnd;
						else{
							JOptionPane.showMessageDialog(null,
									"You must enter data in valid integer format." + 
									"The entered data will be ignored.",
									"Invalid data format",JOptionPane.ERROR_MESSAGE);
						}
					}
					if(i <= iStart){
						JOptionPane.showMessageDialog(null,
								"Ending step number be greater than " + '\n' +
								"the starting step number, which is " + iStart + " ! "+'\n'+
								" " + '\n' + "Ending step number request shall be repeated.");
						continue;
					}
					else{
						iEnd = i;
						break;
					}
				}
				input = JOptionPane.showInputDialog(null,
						"Default plot data interval is "+iFreq + '\n' +
						"Enter new Plot Data Interval "+'\n'+
						" "+'\n'+
						"Plot Data Interval defines number of data " + '\n' +
						"points to be skipped while sampling data " + '\n' +
						"for plotting. For example," + '\n' + 
						"a value of 1 plots every point, while  " + '\n' +
						"a value of 2 plots every other point " + '\n' +
						"and so on. " + '\n' + " " + '\n',
						"Plot Data Interval", JOptionPane.QUESTION_MESSAGE);
				// The interval is later used as a modulus on the step number, so it must be a
				// positive integer; a value below 1 is ignored like unparsable text.
				try{
					i = Integer.parseInt(input);
					if(i < 1) throw new NumberFormatException();
					iFreq = i;
				}catch(NumberFormatException nfe){
					if(input != null){
						JOptionPane.showMessageDialog(null,
								"You must enter data in valid integer format." + 
								"The entered data will be ignored.",
								"Invalid data format",JOptionPane.ERROR_MESSAGE);
					}
				}
			}
		}
		
		// The header line is re-sliced after the check: iver becomes the 24 characters from column
		// 2 and runID the 36 characters from column 31, so the first line must be at least 67
		// characters long.
		iver = new String(cbuff,2,24);
		runID = new String(cbuff,31,36);
		
		cbuff = fp.readLine();
		
		int nc = 0;
		// elementID runs from column 2 up to the first '$'. With no '$', it runs to the number of
		// characters read.
		nc = fp.getCharsRead();
		for(i = 0; i < nc; i++){		
			if(cbuff[i] == '$'){
				break;
			}
		}
		elementID = new String(cbuff,2,i-2);
		
		cbuff = fp.readLine();
		
		// Twenty right-justified integers, six columns each, start at column 2: field n occupies
		// columns 2+6n to 7+6n, so the last ends at column 121. Taking the text after the last
		// blank turns "    12" into "12"; a field with no digits makes parseInt throw.
		j = 2;
		for(i = 0; i < 20; i++){		
			lvar = new String(cbuff,j,6);
			k = lvar.lastIndexOf(" ");
			lvar1 = lvar.substring(k+1);
			j = j+6;
			kvar[i] = Integer.parseInt(lvar1);
		}
		
		//separate integer array created by reading the input file into individual variables
		nvar = kvar[0];
		
		//check to see if maximum number of dependent variables is
		//greater than the current limit of maxYvars
		//if it is, then the program will have to be re-compiled with a 
		//new value for variable maxYvars
		//a user-created array in this class called variable y has dimensions
		//of [maxYvars x maxStps].  The variable maxStps is the maximum number of 
		//steps to be plotted.
		if(nvar > maxYvars){
			// Exiting the application is the only handling, because y cannot hold more than
			// maxYvars rows.
			JOptionPane.showMessageDialog(null, "Maximum number of dependent variable must not"+'\n'+
					"be greater than the current limit of " + maxYvars + " ! "+ '\n'+
					" "+'\n'+
					"Number of variables found in file = "+ nvar + '\n'+
					" "+'\n'+
					"It will be necessary to modify the variable "+'\n'+
					"\"maxYvars\" in class file \"PlotData.java\" " +'\n'+
					"before this data file may be processed. " +'\n'+
					" "+'\n'+
					"  The application shall now quit. "+'\n');
			System.exit(0);
		}	
		
		//remaining variables
		nRe = kvar[1];
		// Fixed positions in the integer header: 1 nRe, 2 nPoc, 3 nCseg, 4 id, 5-6 flange
		// indicators, 7-16 lpu, 17 kBrg, 18 kPocType, 19 nPocSur.
		nPoc = kvar[2];
		nCseg = kvar[3];
		id = kvar[4];
		kFlngIndr[0] = kvar[5];
		kFlngIndr[1] = kvar[6];
		for(i = 0; i < 10; i++){
			lpu[i] = kvar[i+7];
		}	
		kBrg = kvar[17];
		kPocType = kvar[18];
		nPocSur = kvar[19];
		
		cbuff = fp.readLine();
		
		// Ten unit labels of ten characters each are separated by a two-column gap: label n starts
		// at column 2+12n, so jpu[9] spans columns 110-119. The titles in setPlotParameters
		// concatenate these directly.
		j = 2;
		for(i = 0; i < 10; i++){		
			jpu[i] = new String(cbuff,j,10);
			j = j+12;
		}
		
		//data acquistion complete-now can begin setting up for plotting
		for(i = 0; i < 4; i++){
			// Starting min at 1e30 and max at -1e30 lets the first sampled value replace both. If
			// no step is sampled, the sentinels remain and feed the axis labels.
			xLimits[0][i] = (float) 1.0e30;	// initialize min values of x-vars
			xLimits[1][i] = (float) -1.0e30;	// initialize max values of x-vars
		}
		for(i = 0; i < nvar; i++){
			yLimits[0][i] = (float) 1.0e30;	// initialize min values of y-vars
			yLimits[1][i] = (float) -1.0e30;	// initialize max values of y-vars
		}
		
		//set up loop to put ADORE steps into user-created array
		
		iStop = 0;			// initialize flag to continue adding points
		// k counts every step read from the file; ks counts only the sampled steps stored in x and
		// y.
		k = 0;				// initialize step counter to keep track of total steps
		ks = 0;				//initialize step counter for points actually added to arrays
		
		while(iStop == 0){
			
			//start of main loop
			
			//initialize temporary variables
			for(i = 0; i < 4; i++) xk[i] = 0;
			for(i = 0; i < nvar; i++) yk[i] = 0;
			
			//read next line (starting a new step)
			cbuff = fp.readLine();
			
			
			//if end of file is reached, stop input, then exit input loop
			if(fp.getEOF() < 0) break;
			
			//read independent variables into temporary variables
			j = 18;
			// Each step starts with a header line whose four independent variables sit in
			// 16-character fields from column 18 (columns 18-81).
			for(i = 0; i < 4; i++){
				lvar = new String(cbuff, j,16);
				j = j+16;
				xk[i] = Float.parseFloat(lvar);
			}
			//read nvar y-values from file, read line by line until end of step
			m = 0;
			// Dependent values follow in lines of up to twelve 11-character fields from column 2,
			// so a step spans ceil(nvar/12) lines. For nvar = 30 that is lines of 12, 12 and 6
			// values. The break stops mid-line once nvar values are read.
			while(m < nvar){
				cbuff = fp.readLine();
				l = 2;
				for(j = 0; j < 12; j++){
					lvar = new String(cbuff,l,11);
					l = l+11;
					yk[m++] = Float.parseFloat(lvar);
					if(m == nvar) break; 
				}
			}
			
			
			//now value read must be used to check for end of step
			//at this point, check to see if output stepping to be used

			//process, find upper and lower values of variables
			if(k >= iStart){
				// The modulus is on the absolute step k, not on k - iStart: with iStart = 3 and
				// iFreq = 2 the kept steps are 4, 6, 8 and so on. Limits are taken only over kept
				// steps.
				if((k % iFreq) == 0){	//only take these values
					for(i = 0; i < 4; i++){
						x[i][ks] = xk[i];
						if(xk[i] < xLimits[0][i]) xLimits[0][i] = xk[i];
						if(xk[i] > xLimits[1][i]) xLimits[1][i] = xk[i];
					}
					for(i = 0; i < nvar; i++){
						if(yk[i] < yLimits[0][i]) yLimits[0][i] = yk[i];
						if(yk[i] > yLimits[1][i]) yLimits[1][i] = yk[i];
						y[i][ks] = yk[i];
					}
					ks++;
				}
			}

			// Input stops after step iEnd, or once maxStps points are stored, which keeps ks
			// inside the second dimension of x and y. End of file can stop it earlier.
			if(k == iEnd) iStop = 1;
			if(ks == maxStps) iStop = 1;
			
			k++;	
			
			continue;	//back to top of loop	
		}	
		
		nPoints = ks;	//number of points to be plotted is number sampled(ks), not total(k)
		
		fp.closeFile(0);	//close data file
		
		//end of regular input section-now set parameters for plots
		setPlotParameters();
		
		//adjustments for x-axis first
		exx = xLab.getXMultiplier();
		// The x multiplier is applied only to xArray; xLimit keeps the raw range. This must follow
		// setPlotParameters, which allocates xArray and xLab.
		for(k = 0; k < nPoints; k++){
			xArray[k] = xArray[k]*exx;
		}
		//now process one y-axis at a time
		for(j = 0; j < nPlt; j++){
			// For normal plots, each axis gets labels built from the combined raw range of its
			// curves. Every curve on that axis is then multiplied in place by the label
			// multiplier, so this scaling must run exactly once.
			if(plotType[j] == 0){
				for(i = 0; i < numAxes[j]; i++){
					yL = getYLimits(i,j);
					yLab[i][j] = new AxisLabels(yL[0],yL[1],5);
					exx = yLab[i][j].getXMultiplier();
					//multiplier determined, now it needs to be applied to each point used in the plot
					for(k = 0; k < nCurves[i][j]; k++){
						for(l = 0; l < nPoints; l++){
							y[iCurves[i][j]+k][l] = y[iCurves[i][j]+k][l]*exx;
						}
					}
				} //end of loop over each y-axis (numAxes[j])
			} //end of "if" for plottype = 0
			else if(plotType[j] == 1){
				// Polar plots share one scale. The range is merged from axes 1 and 2 only, and the
				// resulting labels and multiplier apply to all three axes, including the curves on
				// axis 0.
				yL = getYLimits(1,j);
				yLx = getYLimits(2,j);
				if(yL[0] > yLx[0]) yL[0] = yLx[0];
				if(yL[1] < yLx[1]) yL[1] = yLx[1];
				yLab[0][j] = new AxisLabels(yL[0],yL[1],5); //Make axes 0, 1 and 2 get same label values
				exx = yLab[0][j].getXMultiplier();
				// All three entries reference the same AxisLabels object.
				yLab[1][j] = yLab[0][j];
				yLab[2][j] = yLab[0][j];
				for(i = 0; i < numAxes[j]; i++){
					for(k = 0; k < nCurves[i][j]; k++){
						for(l = 0; l < nPoints; l++){
							y[iCurves[i][j]+k][l] = y[iCurves[i][j]+k][l]*exx;
						}
					}	
				}
			} //end of "if" for plottype = 1
		} //end of loop over all plots

	} //end of constructor
	
	/**
	 * Builds the plot layout for the element type in id: 0 is the bearing, 1..nRe a rolling
	 * element, nRe+1..nRe+nCseg a cage segment, and anything above that the remaining element
	 * type. Each branch fixes which dependent-variable index starts each axis, so these tables
	 * must match the variable order in the file. It must run after nPoints is known, because
	 * xArray and yArray are sized to it.
	 */
	private void setPlotParameters(){
		
		//local variables
		
		int i, j, k; 	//counters
		int idx, optx;					//indicator variables
		String[] plTitlex;				//temporary titles for plots
		
		xArray = new float[nPoints];	//x-values for a curve selected for plotting from variable "x"
		yArray = new float[nPoints];	//y-values for a curve selected for plotting from variable "y"
		
		if(id == 0){
							
			//This is the section for processing bearing (id 0) data
		
			nPlt = 5;						//number of plots to be generated
			plTitle = new String[nPlt];		//plot titles
			plotType = new int[nPlt];		//plot type code (0 = normal plot, 1 = polar plot)
			yTitle = new String[3][nPlt];	//titles for a maximum of three y axes for each plot
			legend = new String[2][3][nPlt];//legend titles for up to two curves on each y-axis for each plot
			nCurves = new int[3][nPlt];		//number of curves for each y-axis for each plot
			iCurves = new int[3][nPlt];		//variable index for first curve on each y-axis for each plot
			numAxes = new int[nPlt];		//number of y-axes for each plot
			yLab = new AxisLabels[3][nPlt];	//labels for ALL MAX-3 axes for each y-axis for each plot
			
			//set default conditions for each plot
			for(i = 0; i < nPlt; i++){
				plotType[i] = 0;
				for(j = 0; j < 3; j++){
					nCurves[j][i] = 1;
					legend[0][j][i] = "\0";
					legend[1][j][i] = "\0";
				}
			}	//end of setting default conditions
			
			//set titles, curves, legends, for each plot
			
			//General data for plot, ASSUME same x-axis for all functions
			plTitle[0] = "Bearing Life and Powerloss";
			plTitle[1] = "Applied Moments";
			plTitle[2] = "Time-Averaged Wear Rates";
			plTitle[3] = "Bearing Average Temperatures";
			plTitle[4] = "Average Heat Distribution";
			xTitle = "Bearing Rotation /(rev)";
			// idx selects the row of x: 0 by default here, 3 when the user picks real time.
			idx = 0;								//set x-axis variable code
			optx = JOptionPane.showConfirmDialog(null,
					"Do you wish to use real time as the X-axis variable",
					"X-axis option",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);
			if(optx == JOptionPane.YES_OPTION){
				idx = 3;
				xTitle = "Time /(s)";
			}
			//set values for x-axis
			for(i = 0; i < nPoints; i++){
				xArray[i] = x[idx][i];
			}
			xLimit[0] = xLimits[0][idx];			//get min value for x-axis
			xLimit[1] = xLimits[1][idx];			//get max value for x-axis
			xLab = new AxisLabels(xLimit[0],xLimit[1],5);	//make new axis labels for x
			//now assign y-axis titles for each of the three y-axes for all plots
			yTitle[0][0] = "Powerloss ".concat(jpu[4]);		//Plot #1
			yTitle[1][0] = "Churning Frac ";
			yTitle[2][0] = "Basic L10 Life /(hours)";
			yTitle[0][1] = "X Moment ".concat(jpu[5]);		//Plot #2
			yTitle[1][1] = "Y Moment ".concat(jpu[5]);
			yTitle[2][1] = "Z Moment ".concat(jpu[5]);
			yTitle[0][2] = "Roll Ele #1 ".concat(jpu[6]);	//Plot #3
			yTitle[1][2] = "Races ".concat(jpu[6]);
			yTitle[2][2] = "Cage ".concat(jpu[6]);
			yTitle[0][3] = "Coolant ".concat(jpu[7]);		//Plot #4
			yTitle[1][3] = "Bearing ".concat(jpu[7]);
			yTitle[2][3] = "Housing OD ".concat(jpu[7]);
			yTitle[0][4] = "Total Heat Gen ".concat(jpu[4]);			//Plot #5
			yTitle[1][4] = "Coolant Flux ".concat(jpu[4]);
			yTitle[2][4] = "Race Flux ".concat(jpu[4]);
			
			//now handle individual special cases
			for(i = 0; i < nPlt; i++){
				numAxes[i] = 3;	// three y-axes for each plot
			}
			nCurves[2][0] = 2;	// 3rd y-axis of first plot will have two curves
			legend[0][2][0] = "LP";
			legend[1][2][0] = "GZ";
			for(i = 0; i < 3; i++){
				nCurves[i][1] = 2;	// All three axes of second plot will have two curves
				legend[0][i][1] = "Outer Race";
				legend[1][i][1] = "Inner Race";
			}
			nCurves[1][2] = 2;	// 2nd y-axis of 3rd plot will have two curves
			legend[0][1][2] = "Outer Race";
			legend[1][1][2] = "Inner Race";
			nCurves[0][3] = 2;	// 1st y-axis of 4th plot will have two curves
			legend[0][0][3] = "Inlet";
			legend[1][0][3] = "Exit";
			nCurves[1][3] = 2;	// 2nd y-axis of 4th plot will have two curves
			legend[0][1][3] = "Brg OD";
			legend[1][1][3] = "Brg ID";
			nCurves[2][4] = 2;	// 3rd y-axis of 5th plot will have two curves
			legend[0][2][4] = "Outer Race";
			legend[1][2][4] = "Inner Race";

			//set up indexes for all plots y-axes
			iCurves[0][0] = 0;
			// An axis with two curves takes two consecutive variables, so the next start index
			// skips one. For example, the axes of plot 1 start at 4, 6 and 8 and use variables
			// 4-9.
			iCurves[1][0] = 1;
			iCurves[2][0] = 2;
			iCurves[0][1] = 4;
			iCurves[1][1] = 6;
			iCurves[2][1] = 8;
			iCurves[0][2] = 10;
			iCurves[1][2] = 11;
			iCurves[2][2] = 13;
			iCurves[0][3] = 14;
			iCurves[1][3] = 16;
			iCurves[2][3] = 18;
			iCurves[0][4] = 19;
			iCurves[1][4] = 20;
			iCurves[2][4] = 21;	
			
		} // end of section for bearing data
		
		else if(id <= nRe){
			
			//This is the section for processing rolling element data
			
			nPlt = 11;					//number of plots to be generated
			// Eleven plot slots. Eight are fixed; up to two flange plots and an optional
			// element-to-element plot follow, and nPlt is reset to the count actually built.
			plTitle = new String[nPlt];		//plot titles
			plotType = new int[nPlt];		//plot type code (0 = normal plot, 1 = polar plot)
			yTitle = new String[3][nPlt];	//titles for a maximum of three y axes for each plot
			legend = new String[2][3][nPlt];//legend titles for up to two curves on each y-axis for each plot
			nCurves = new int[3][nPlt];		//number of curves for each y-axis for each plot
			iCurves = new int[3][nPlt];		//variable index for first curve on each y-axis for each plot
			numAxes = new int[nPlt];		//number of y-axes for each plot
			yLab = new AxisLabels[3][nPlt];	//labels for each of a maximum of two or three axes for each y-axis
			
			//set default conditions for each plot
			for(i = 0; i < nPlt; i++){
				plotType[i] = 0;
				numAxes[i] = 3;
				for(j = 0; j < 3; j++){
					nCurves[j][i] = 1;
					legend[0][j][i] = "\0";
					legend[1][j][i] = "\0";
				}
			}	//end of setting default conditions
			
			//general data for plot, same x-axis for all functions
			xTitle = "Orbital Position /(rev)";
			// Rolling elements default to x row 1 rather than row 0.
			idx = 1;								//set up default X axis data
			optx = JOptionPane.showConfirmDialog(null,
					"Do you wish to use real time as the X-axis variable",
					"X-axis option",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);
			if(optx == JOptionPane.YES_OPTION){
				idx = 3;
				xTitle = "Time /(s)";
			}
			//set values for x-axis
			for(i = 0; i < nPoints; i++){
				xArray[i] = x[idx][i];
			}
			xLimit[0] = xLimits[0][idx];			//get min value for x-axis
			xLimit[1] = xLimits[1][idx];			//get max value for x-axis
			xLab = new AxisLabels(xLimit[0],xLimit[1],5);	//make new axis labels for x
			
			//set titles, curves, legends, for each plot
			
			plTitle[0] = "Mass Center Acceleration";
			yTitle[0][0] = "Orbital /(rpm/s)";
			yTitle[1][0] = "Radial ".concat(jpu[3]);
			yTitle[2][0] = "Axial ".concat(jpu[3]);
			iCurves[0][0] = 0;		//set starting curve element for 1st axis of 1st plot
			iCurves[1][0] = 1;		//set starting curve element for 2nd axis of 1st plot
			iCurves[2][0] = 2;		//set starting curve element for 3rd axis of 1st plot
			
			plTitle[1] = "Mass Center Velocity";
			yTitle[0][1] = "Orbital /(rpm)";
			yTitle[1][1] = "Radial ".concat(jpu[2]);
			yTitle[2][1] = "Axial ".concat(jpu[2]);
			iCurves[0][1] = 3;		//set starting curve element for 1st axis of 2nd plot
			iCurves[1][1] = 4;		//set starting curve element for 2nd axis of 2nd plot
			iCurves[2][1] = 5;		//set starting curve element for 3rd axis of 2nd plot
			
			plTitle[2] = "Mass Center Position";
			yTitle[0][2] = "Orbital /(deg)";
			yTitle[1][2] = "Radial ".concat(jpu[0]);
			yTitle[2][2] = "Axial ".concat(jpu[0]);
			iCurves[0][2] = 6;		//set starting curve element for 1st axis of 3rd plot
			iCurves[1][2] = 7;		//set starting curve element for 2nd axis of 3rd plot
			iCurves[2][2] = 8;		//set starting curve element for 3rd axis of 3rd plot
			
			plTitle[3] = "Angular Orientation";
			yTitle[0][3] = "Theta /(deg)";
			yTitle[1][3] = "Phi /(deg)";
			yTitle[2][3] = "Rotation /(deg)";
			iCurves[0][3] = 9;		//set starting curve element for 1st axis of 4th plot
			iCurves[1][3] = 10;		//set starting curve element for 2nd axis of 4th plot
			iCurves[2][3] = 11;		//set starting curve element for 3rd axis of 4th plot
			
			plTitle[4] = "Angular Velocity";
			yTitle[0][4] = "Magnitude /(rpm)";
			yTitle[1][4] = "Theta /(deg)";
			yTitle[2][4] = "Phi /(deg)";
			iCurves[0][4] = 12;		//set starting curve element for 1st axis of 5th plot
			iCurves[1][4] = 13;		//set starting curve element for 2nd axis of 5th plot
			iCurves[2][4] = 14;		//set starting curve element for 3rd axis of 5th plot
			
			plTitle[5] = "Rolling Element / Race Interaction: Set #1";
			yTitle[0][5] = "Cont Load ".concat(jpu[1]);
			yTitle[1][5] = "Cont Angle /(deg)";
			yTitle[2][5] = "Spin/Roll Ratio";
			nCurves[0][5] = 2;
			nCurves[1][5] = 2;
			nCurves[2][5] = 2;
			legend[0][0][5] = "Outer Race";
			legend[1][0][5] = "Inner Race";
			legend[0][1][5] = "Outer Race";
			legend[1][1][5] = "Inner Race";
			legend[0][2][5] = "Outer Race";
			legend[1][2][5] = "Inner Race";
			iCurves[0][5] = 15;		//set starting curve element for 1st axis of 6th plot
			iCurves[1][5] = 17;		//set starting curve element for 2nd axis of 6th plot
			iCurves[2][5] = 19;		//set starting curve element for 3rd axis of 6th plot
			
			plTitle[6] = "Rolling Element / Race Interaction: Set #2";
			yTitle[0][6] = "Max Slip ".concat(jpu[2]);
			yTitle[1][6] = "Load*Slip Int ".concat(jpu[4]);
			yTitle[2][6] = "Film Thickness ".concat(jpu[0]);
			nCurves[0][6] = 2;
			nCurves[1][6] = 2;
			nCurves[2][6] = 2;
			legend[0][0][6] = "Outer Race";
			legend[1][0][6] = "Inner Race";
			legend[0][1][6] = "Outer Race";
			legend[1][1][6] = "Inner Race";
			legend[0][2][6] = "Outer Race";
			legend[1][2][6] = "Inner Race";
			iCurves[0][6] = 21;		//set starting curve element for 1st axis of 7th plot
			iCurves[1][6] = 23;		//set starting curve element for 2nd axis of 7th plot
			iCurves[2][6] = 25;		//set starting curve element for 3rd axis of 7th plot
			
			plTitle[7] = "Rolling Element / Race Interaction: Set #3";
			yTitle[0][7] = "Heat Gen ".concat(jpu[4]);
			yTitle[1][7] = "Cont Temp Rise ".concat(jpu[7]);
			yTitle[2][7] = "Cont Temp ".concat(jpu[7]);
			nCurves[0][7] = 2;
			nCurves[1][7] = 2;
			nCurves[2][7] = 2;
			legend[0][0][7] = "Outer Race";
			legend[1][0][7] = "Inner Race";
			legend[0][1][7] = "Outer Race";
			legend[1][1][7] = "Inner Race";
			legend[0][2][7] = "Outer Race";
			legend[1][2][7] = "Inner Race";
			iCurves[0][7] = 27;		//set starting curve element for 1st axis of 8th plot
			iCurves[1][7] = 29;		//set starting curve element for 2nd axis of 8th plot
			iCurves[2][7] = 31;		//set starting curve element for 3rd axis of 8th plot
			
			// k tracks the next free variable index after the fixed plots, which use variables
			// 0-32. Each flange present takes six variables, so with both flanges k ends at 45.
			k = 33;
			nPlt = 8;						//index of the next plot
			//flange/element interaction section
			plTitlex = new String[2];
			plTitlex[0] = "Roller / Outer Race Flange Interaction";
			plTitlex[1] = "Roller / Inner Race Flange Interaction";
			
			for(i = 0; i < 2; i++){
				if(kFlngIndr[i] != 0){
					plTitle[nPlt] = plTitlex[i];
					yTitle[0][nPlt] = "Normal Load ".concat(jpu[1]);
					yTitle[1][nPlt] = "Geom Interaction ".concat(jpu[0]);
					yTitle[2][nPlt] = "Heat Generation ".concat(jpu[4]);
					nCurves[0][nPlt] = 2;
					nCurves[1][nPlt] = 2;
					nCurves[2][nPlt] = 2;
					legend[0][0][nPlt] = "Negative X-axis";
					legend[1][0][nPlt] = "Positive X-axis";
					legend[0][1][nPlt] = "Negative X-axis";
					legend[1][1][nPlt] = "Positive X-axis";
					legend[0][2][nPlt] = "Negative X-axis";
					legend[1][2][nPlt] = "Positive X-axis";
					// Each flange present takes the next free block of six variables at k.
					iCurves[0][nPlt] = k;			//set starting curve element for 1st axis
					iCurves[1][nPlt] = k+2;			//set starting curve element for 2nd axis
					iCurves[2][nPlt] = k+4;			//set starting curve element for 3rd axis
					nPlt++;							//increment total number of plots
					k = k+6;
				}
			}
			
			// With no cage segments, one more plot uses the three variables starting at k.
			if(nCseg == 0){
				plTitle[nPlt] = "Rolling Element to Rolling Element Interaction";
				yTitle[0][nPlt] = "Geom Int ".concat(jpu[0]);
				yTitle[1][nPlt] = "Contact Load ".concat(jpu[1]);
				yTitle[2][nPlt] = "T-Ave Wear Rate ".concat(jpu[6]);
				nCurves[0][nPlt] = 1;
				nCurves[1][nPlt] = 1;
				nCurves[2][nPlt] = 1;
				legend[0][0][nPlt] = "\0";
				legend[1][0][nPlt] = "\0";
				legend[0][1][nPlt] = "\0";
				legend[1][1][nPlt] = "\0";
				legend[0][2][nPlt] = "\0";
				legend[1][2][nPlt] = "\0";
				iCurves[0][nPlt] = k;			//set starting curve element for 1st axis
				iCurves[1][nPlt] = k+1;			//set starting curve element for 2nd axis
				iCurves[2][nPlt] = k+2;			//set starting curve element for 3rd axis
				nPlt++;
			}
			
		}// end of section for rolling element data
		
		else if(id <= nRe + nCseg){
			
			//This is the section for processing cage segment data
			
			nPlt = 8 + nRe;					//number of plots to be generated
			plTitle = new String[nPlt];		//plot titles
			plotType = new int[nPlt];		//plot type code (0 = normal plot, 1 = polar plot)
			yTitle = new String[3][nPlt];	//titles for a maximum of three y axes for each plot
			legend = new String[2][3][nPlt];//legend titles for up to two curves on each y-axis for each plot
			nCurves = new int[3][nPlt];		//number of curves for each y-axis for each plot
			iCurves = new int[3][nPlt];		//variable index for first curve on each y-axis for each plot
			numAxes = new int[nPlt];		//number of y-axes for each plot
			yLab = new AxisLabels[3][nPlt];	//labels for each of a maximum of two or three axes for each y-axis
			
			//set default conditions for each plot
			for(i = 0; i < nPlt; i++){
				plotType[i] = 0;
				numAxes[i] = 3;
				for(j = 0; j < 3; j++){
					nCurves[j][i] = 1;
					legend[0][j][i] = "\0";
					legend[1][j][i] = "\0";
				}
			}	//end of setting default conditions
			
			//general data for plot, same x-axis for all functions
			xTitle = "Bearing Rotation /(rev)";
			idx = 0;								//set default x axis data
			optx = JOptionPane.showConfirmDialog(null,
					"Do you wish to use real time as the X-axis variable",
					"X-axis option",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);
			if(optx == JOptionPane.YES_OPTION){
				idx = 3;
				xTitle = "Time /(s)";
			}
			//set values for x-axis
			for(i = 0; i < nPoints; i++){
				xArray[i] = x[idx][i];
			}
			xLimit[0] = xLimits[0][idx];			//get min value for x-axis
			xLimit[1] = xLimits[1][idx];			//get max value for x-axis
			xLab = new AxisLabels(xLimit[0],xLimit[1],5);	//make new axis labels for x
			
			//set titles, curves, legends, for each plot
			
			plTitle[0] = "Mass Center Velocity";
			yTitle[0][0] = "Whirl Ratio ";
			yTitle[1][0] = "Radial ".concat(jpu[2]);
			yTitle[2][0] = "Axial ".concat(jpu[2]);
			iCurves[0][0] = 0;		//set starting curve element for 1st axis of 1st plot
			iCurves[1][0] = 1;		//set starting curve element for 2nd axis of 1st plot
			iCurves[2][0] = 2;		//set starting curve element for 3rd axis of 1st plot
			
			plTitle[1] = "Race/Cage Interaction on Land #1";
			yTitle[0][1] = "Contact Force ".concat(jpu[1]);
			yTitle[1][1] = "Geom Int ".concat(jpu[0]);
			yTitle[2][1] = "Contact Angle /(deg)";
			iCurves[0][1] = 3;		//set starting curve element for 1st axis of 2nd plot
			iCurves[1][1] = 4;		//set starting curve element for 2nd axis of 2nd plot
			iCurves[2][1] = 5;		//set starting curve element for 3rd axis of 2nd plot
			
			plTitle[2] = "Race/Cage Interaction on Land #2";
			yTitle[0][2] = "Contact Force ".concat(jpu[1]);
			yTitle[1][2] = "Geom Int ".concat(jpu[0]);
			yTitle[2][2] = "Contact Angle /(deg)";
			iCurves[0][2] = 6;		//set starting curve element for 1st axis of 3rd plot
			iCurves[1][2] = 7;		//set starting curve element for 2nd axis of 3rd plot
			iCurves[2][2] = 8;		//set starting curve element for 3rd axis of 3rd plot
			
			plTitle[3] = "Mass Center Acceleration";
			yTitle[0][3] = "Orbital /(rpm/s)";
			yTitle[1][3] = "Radial ".concat(jpu[3]);
			yTitle[2][3] = "Axial ".concat(jpu[3]);
			iCurves[0][3] = 9;		//set starting curve element for 1st axis of 4th plot
			iCurves[1][3] = 10;		//set starting curve element for 2nd axis of 4th plot
			iCurves[2][3] = 11;		//set starting curve element for 3rd axis of 4th plot
			
			plTitle[4] = "Mass Center Whirl";
			plotType[4] = 1;
			yTitle[0][4] = "X-Position/Clearance";
			yTitle[1][4] = "Y-Position/Clearance";
			yTitle[2][4] = "Z-Position/Clearance";
			iCurves[0][4] = 12;		//set starting curve element for 1st axis of 5th plot
			iCurves[1][4] = 13;		//set starting curve element for 2nd axis of 5th plot
			iCurves[2][4] = 14;		//set starting curve element for 3rd axis of 5th plot
			
			plTitle[5] = "Mass Center Position";
			yTitle[0][5] = "Orbital /(deg)";
			yTitle[1][5] = "Radial ".concat(jpu[0]);
			yTitle[2][5] = "Axial ".concat(jpu[0]);
			iCurves[0][5] = 15;		//set starting curve element for 1st axis of 6th plot
			iCurves[1][5] = 16;		//set starting curve element for 2nd axis of 6th plot
			iCurves[2][5] = 17;		//set starting curve element for 3rd axis of 6th plot
			
			plTitle[6] = "Angular Orientation";
			yTitle[0][6] = "Theta /(deg)";
			yTitle[1][6] = "Phi /(deg)";
			yTitle[2][6] = "Rotation /(deg)";
			iCurves[0][6] = 18;		//set starting curve element for 1st axis of 7th plot
			iCurves[1][6] = 19;		//set starting curve element for 2nd axis of 7th plot
			iCurves[2][6] = 20;		//set starting curve element for 3rd axis of 7th plot
			
			plTitle[7] = "Angular Velocity";
			yTitle[0][7] = "Angular Velocity /(rpm)";
			yTitle[1][7] = "Theta /(deg)";
			yTitle[2][7] = "Phi /(deg)";
			iCurves[0][7] = 21;		//set starting curve element for 1st axis of 8th plot
			iCurves[1][7] = 22;		//set starting curve element for 2nd axis of 8th plot
			iCurves[2][7] = 23;		//set starting curve element for 3rd axis of 8th plot
			
			// Pocket variables start at 24, after the fixed plots have used 0-23.
			nPlt = 8;						//index of the first pocket plot
			//pocket data section
			k = 24;
			for(i = 0; i < nRe; i++){
				plTitle[nPlt] = "Interactions in Pocket #" + (i+1);
				yTitle[0][nPlt] = "Contact Force ".concat(jpu[1]);
				yTitle[1][nPlt] = "Geom Int ".concat(jpu[0]);
				
				// With kBrg == 1 each pocket takes four variables: one each for force and
				// interaction, and a theta/phi pair for the angle. Pocket 1 uses 24-27; the extra
				// k++ skips the phi slot.
				if(kBrg == 1){	//single curves for force and interaction, theta and phi for angle
					yTitle[2][nPlt] = "Contact Angle /(deg)";
					iCurves[0][nPlt] = k++;		//set starting curve element for 1st axis
					iCurves[1][nPlt] = k++;		//set starting curve element for 2nd axis
					iCurves[2][nPlt] = k++;		//set starting curve element for 3rd axis
					k++;
					nCurves[2][nPlt] = 2;		//change default number of curves/axis for 3rd axis
					legend[0][2][nPlt] = "Theta";
					legend[1][2][nPlt] = "Phi";
				}else{		//two zones on every axis
					// Other bearing types take six variables per pocket, a Zone 1/Zone 2 pair on
					// each axis, so pocket 1 uses 24-29. The sign of kPocType changes only the
					// third title.
					if(kPocType < 0){
						yTitle[2][nPlt] = "Contact Angle /(deg)";
					}
					else{
						yTitle[2][nPlt] = "Contact Position ".concat(jpu[0]);
					}
					iCurves[0][nPlt] = k++;		//set starting curve element for 1st axis
					k++;
					iCurves[1][nPlt] = k++;		//set starting curve element for 2nd axis
					k++;
					iCurves[2][nPlt] = k++;		//set starting curve element for 3rd axis
					k++;
					nCurves[0][nPlt] = 2;	//change default number of curves/axis for all axes
					nCurves[1][nPlt] = 2;
					nCurves[2][nPlt] = 2;
					for(j = 0; j < 3; j++){
						legend[0][j][nPlt] = "Zone 1";
						legend[1][j][nPlt] = "Zone 2";
					}
				}	//end of kBrg special instructions
				//now that individual plot specifics have been set, move to next plot
				nPlt++;
			}	//end of loop for rolling element
			
			//setting for non-rolling element plots completed
			
		}// end of section for cage segment data

		else{
			
			//This is the section for processing the remaining element data

			nPlt = 8;						//number of plots to be generated
			// Remaining elements: eight fixed plots over variables 0-23, with plot 5 drawn as
			// polar.
			plTitle = new String[nPlt];		//plot titles
			plotType = new int[nPlt];		//plot type code (0 = normal plot, 1 = polar plot)
			yTitle = new String[3][nPlt];	//titles for a maximum of three y axes for each plot
			legend = new String[2][3][nPlt];//legend titles for up to two curves on each y-axis for each plot
			nCurves = new int[3][nPlt];		//number of curves for each y-axis for each plot
			iCurves = new int[3][nPlt];		//variable index for first curve on each y-axis for each plot
			numAxes = new int[nPlt];		//number of y-axes for each plot
			yLab = new AxisLabels[3][nPlt];	//labels for each of a maximum of two or three axes for each y-axis
			
			//set default conditions for each plot
			for(i = 0; i < nPlt; i++){
				plotType[i] = 0;
				numAxes[i] = 3;
				for(j = 0; j < 3; j++){
					nCurves[j][i] = 1;
					legend[0][j][i] = "\0";
					legend[1][j][i] = "\0";
				}
			}	//end of setting default conditions
			
			//general data for plot, same x-axis for all functions
			xTitle = "Bearing Rotation /(rev)";
			idx = 0;								//set up default X axis data
			optx = JOptionPane.showConfirmDialog(null,
					"Do you wish to use real time as the X-axis variable",
					"X-axis option",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);
			if(optx == JOptionPane.YES_OPTION){
				idx = 3;
				xTitle = "Time /(s)";
			}
			//set values for x-axis
			for(i = 0; i < nPoints; i++){
				xArray[i] = x[idx][i];
			}
			xLimit[0] = xLimits[0][idx];			//get min value for x-axis
			xLimit[1] = xLimits[1][idx];			//get max value for x-axis
			xLab = new AxisLabels(xLimit[0],xLimit[1],5);	//make new axis labels for x
			
			//set titles, curves, legends, for each plot
			
			plTitle[0] = "Mass Center Velocity";
			yTitle[0][0] = "Whirl /(rpm)";
			yTitle[1][0] = "Radial ".concat(jpu[2]);
			yTitle[2][0] = "Axial ".concat(jpu[2]);
			iCurves[0][0] = 0;		//set starting curve element for 1st axis of 1st plot
			iCurves[1][0] = 1;		//set starting curve element for 2nd axis of 1st plot
			iCurves[2][0] = 2;		//set starting curve element for 3rd axis of 1st plot
			
			plTitle[1] = "Applied Force";
			yTitle[0][1] = "X Force ".concat(jpu[1]);
			yTitle[1][1] = "Y Force ".concat(jpu[1]);
			yTitle[2][1] = "Z Force ".concat(jpu[1]);
			iCurves[0][1] = 3;		//set starting curve element for 1st axis of 2nd plot
			iCurves[1][1] = 4;		//set starting curve element for 2nd axis of 2nd plot
			iCurves[2][1] = 5;		//set starting curve element for 3rd axis of 2nd plot
			
			plTitle[2] = "Applied Moment";
			yTitle[0][2] = "X Moment ".concat(jpu[5]);
			yTitle[1][2] = "Y Moment ".concat(jpu[5]);
			yTitle[2][2] = "Z Moment ".concat(jpu[5]);
			iCurves[0][2] = 6;		//set starting curve element for 1st axis of 3rd plot
			iCurves[1][2] = 7;		//set starting curve element for 2nd axis of 3rd plot
			iCurves[2][2] = 8;		//set starting curve element for 3rd axis of 3rd plot
			
			plTitle[3] = "Mass Center Acceleration";
			yTitle[0][3] = "Orbital /(rpm/s)";
			yTitle[1][3] = "Radial ".concat(jpu[3]);
			yTitle[2][3] = "Axial ".concat(jpu[3]);
			iCurves[0][3] = 9;		//set starting curve element for 1st axis of 4th plot
			iCurves[1][3] = 10;		//set starting curve element for 2nd axis of 4th plot
			iCurves[2][3] = 11;		//set starting curve element for 3rd axis of 4th plot
			
			plTitle[4] = "Mass Center Whirl";
			plotType[4] = 1;
			yTitle[0][4] = "X-Position ".concat(jpu[0]);
			yTitle[1][4] = "Y-Position ".concat(jpu[0]);
			yTitle[2][4] = "Z-Position ".concat(jpu[0]);
			iCurves[0][4] = 12;		//set starting curve element for 1st axis of 5th plot
			iCurves[1][4] = 13;		//set starting curve element for 2nd axis of 5th plot
			iCurves[2][4] = 14;		//set starting curve element for 3rd axis of 5th plot
			
			plTitle[5] = "Mass Center Position";
			yTitle[0][5] = "Orbital /(deg)";
			yTitle[1][5] = "Radial ".concat(jpu[0]);
			yTitle[2][5] = "Axial ".concat(jpu[0]);
			iCurves[0][5] = 15;		//set starting curve element for 1st axis of 6th plot
			iCurves[1][5] = 16;		//set starting curve element for 2nd axis of 6th plot
			iCurves[2][5] = 17;		//set starting curve element for 3rd axis of 6th plot
			
			plTitle[6] = "Angular Orientation";
			yTitle[0][6] = "Theta /(deg)";
			yTitle[1][6] = "Phi /(deg)";
			yTitle[2][6] = "Rotation /(deg)";
			iCurves[0][6] = 18;		//set starting curve element for 1st axis of 7th plot
			iCurves[1][6] = 19;		//set starting curve element for 2nd axis of 7th plot
			iCurves[2][6] = 20;		//set starting curve element for 3rd axis of 7th plot
			
			plTitle[7] = "Angular Velocity";
			yTitle[0][7] = "Magnitude /(rpm)";
			yTitle[1][7] = "Theta /(deg)";
			yTitle[2][7] = "Phi /(deg)";
			iCurves[0][7] = 21;		//set starting curve element for 1st axis of 8th plot
			iCurves[1][7] = 22;		//set starting curve element for 2nd axis of 8th plot
			iCurves[2][7] = 23;		//set starting curve element for 3rd axis of 8th plot
			
		}// end of section for remaining element data

	} //end of method setPlotParameters
	
public int getDataCode(){
	return dataCode;	
}

public String getIver(){
	return iver;	
}

public String getRunID(){
	return runID;	
}

public String getElementID(){
	return elementID;	
}

public int getNumPoints(){
	return nPoints;		
}

public int getNumPlots(){
	return nPlt;
}

public int getPlotType(int i){
	return plotType[i];	
}

public int getNumYaxes(int i){
	// Ignores i and always returns 3, whatever numAxes holds.
	numYaxes = 3;		//default is always three y-axes
	return numYaxes;
}

public String getPlotTitle(int i){
	return plTitle[i];
}

public String getXTitle(){
	return xTitle;	
}

public String getYTitle(int i, int j){
	return yTitle[i][j];	
}

public int getNumCurves(int i, int j){
	return nCurves[i][j];	
}

public String getLegend(int i, int j, int k){
	return legend[i][j][k];	
}

public float[] getXArray(){
	return xArray;	
}

/**
 * Copies curve i (0 or 1) of axis j on plot k into one shared buffer and returns it. The next call
 * overwrites the same array, so callers must use or copy the result first. The values are the
 * scaled ones.
 */
public float[] getYArray(int i, int j, int k){
	for(int l = 0; l < nPoints; l++){
		yArray[l] = y[iCurves[j][k]+i][l];
	}	
	return yArray;
}

/**
 * Returns the internal array holding the raw, unscaled x range.
 */
public float[] getXLimits(){
	return xLimit;
}

/**
 * Raw min/max for axis i of plot j, widened by the second curve when the axis has two; a third
 * curve would not be included. A new array is returned on each call.
 */
public float[] getYLimits(int i, int j){
	float[] yLimit = new float[2];
	yLimit[0] = yLimits[0][iCurves[i][j]]; 
	yLimit[1] = yLimits[1][iCurves[i][j]];
	if(nCurves[i][j] > 1){
		if(yLimits[0][iCurves[i][j]+1] < yLimit[0]) yLimit[0] = yLimits[0][iCurves[i][j]+1];
		if(yLimits[1][iCurves[i][j]+1] > yLimit[1]) yLimit[1] = yLimits[1][iCurves[i][j]+1];
	} 
	return yLimit;
}

public AxisLabels getXLabels(){
	return xLab;	
}

public AxisLabels getYLabels(int i, int j){
	return yLab[i][j];	
}



} // end of class "PlotData"
