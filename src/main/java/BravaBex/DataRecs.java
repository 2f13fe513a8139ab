/*
 * Builds a fixed table of 191 input records, REC0 to REC190, and decides which of them a dialog
 * should show from integer control variables stored in eight of those records. Dialogs read and
 * edit record and variable text through the accessors, which index the DataRec array by record
 * number i and variable number j. setControlRecs parses the control variables, rebuilds
 * controlArray from scratch, flags a bad units code and finds the last active record. The
 * navigation getters call it first, so paging follows the current values, and the kUnit it sets
 * picks the English or SI unit strings.
 */
package BravaBex;

// -----------------------------------------------------------------------------
// DataRecs
// -----------------------------------------------------------------------------
// Purpose
// =======
// Data record manager class for child dialogs that present reducible schema data.
//
//
// Notes
// =====
// Refer to DataRec.java for a more detailed discussion of the data record
// implementation.
//
// Components
// ==========
// DataRec objects contained in an array.
//
//
// Support
// =======
// The class handles the creation of the the data records. In particular
// it constructs the aarray of DataRec objects and initiallzes the associated
// variables.
//
//------------------------------------------------------------------------------
public class DataRecs {

	/**
	 * One DataRec per record number 0 to 190; the constructor replaces the eight integer records
	 * with records that carry variables.
	 */
	private DataRec[] r;

	/**
	 * Fixed at 191 by the constructor, so record indices run 0 to 190 and record 190 is the
	 * highest any rule turns on.
	 */
	private int maxNumRecs;

	/**
	 * Set to 1 by every setControlRecs pass; record 0 is never turned on, so navigation starts at
	 * record 1.
	 */
	private int firstRec;

	/**
	 * Highest active index from the last pass; at least 137 because record 137 is always on, and 0
	 * before the first pass.
	 */
	private int lastRec;

	/**
	 * One flag per record, 1 when the record is active and 0 when not, rebuilt on each
	 * setControlRecs call.
	 */
	private int[] controlArray;

	/**
	 * Column index into units: the units code minus 1, so code 1 gives 0 (English) and code 2
	 * gives 1 (SI). Holds 0 until the first pass.
	 */
	private int kUnit;

	/**
	 * 1 when the last pass found an invalid units code, 0 otherwise.
	 */
	private int errCode;

	/**
	 * Message for errCode; a single space when there is no error, and null before the first pass.
	 */
	private String errMess;

	// unit strings, read as units[unit code][kUnit]; column 0 English, column 1 SI
	private static final String[][] units = { { " ", " " }, { "lbf", "N" }, { "in", "m" }, { "s", "s" }, { "R", "K" },
			{ "lbm", "kg" }, { "RC", "RC" }, { "psi", "Pa" }, { "rpm", "rpm" } };

	// records that have a description; desText holds their descriptions in the same order
	private static final int[] desRecs = { 1, 6, 7, 8, 9, 11, 12, 13, 17, 21, 22, 23, 24, 25, 26, 27, 28, 32, 33, 34, 35,
			36, 50, 53, 54, 55, 56, 70, 102, 103, 104, 105, 106, 120, 121, 122, 137 };

	/**
	 * Entry k describes record desRecs[k], so both arrays must keep the same length (37) and the
	 * same order.
	 */
	private static final String[] desText = { "simulation control", "heat gen", "anulus data", "injection",
			"Trac model control", "operating cond", "contact control", "materials", "job control", "main data",
			"main data", "roller data", "main data", "main data", "roller data", "main data", "flange contact data",
			"advanced roller data", "inner race", "advanced INR data", "outer race", "advanced OR data", "cage data",
			"cage guide description", "cage guide description", "cage guide description", "cage guide description",
			"cage pocket data", "inner race material", "outer race material", "shaft material", "housing material",
			"cage material", "default coordinates", "top level coordinate system", "bearing level coordinate system",
			"traction control" };

	// the integer records that setControlRecs reads, one "name=description" per variable; null is a
	// variable that selects no record
	private static final int[] intRecs = { 1, 6, 12, 13, 14, 50, 137, 151 };

	/**
	 * Row k holds the variables of record intRecs[k]; the position in a row is the variable index
	 * setControlRecs passes to getVarVal, so moving an entry changes which value drives which
	 * rule. A description must not contain a second "=", since split would cut v[1] off there.
	 */
	private static final String[][] intVars = {
			{ "mode=Simulation mode, 0 or more selects records 3, 14 and 190",
					"kDCR=DCR option, 1 selects record 4", null, null, "kFnOpt=Function option, 1 selects record 5",
					null, null, null, null, null, "kTherm=Thermal option, above 0 selects records 6 and 7" },
			{ "kCoolant=Coolant code, 2 selects injection record 8" },
			{ "kUnit=Units code, 1 English, 2 SI", "kBrg=Bearing type, 1 ball, 2 to 5 roller bearings", null,
					"nCseg=Number of cage segments, 0 for no cage", null,
					"kReGeoImp=Rolling element geometry imperfection, 1 to 3 select advanced data",
					"kRaceGeoImp1=Inner race geometry imperfection, 1 or 2 select advanced data",
					"kRaceGeoImp2=Outer race geometry imperfection, 1 or 2 select advanced data",
					"kFlngInd1=Flange indicator 1, nonzero selects flange data",
					"kFlngInd2=Flange indicator 2, nonzero selects flange data",
					"kFlngInd3=Flange indicator 3, nonzero selects flange data",
					"kFlngInd4=Flange indicator 4, nonzero selects flange data" },
			{ null, null, null, null, null, null, null, "kStif=Stiffness option, above 0 selects record 123",
					"kChrn=Churning option, 2 selects record 184, 1 or above 2 record 185",
					"kReMat=Rolling element material, 1 selects record 101",
					"kRaceMat1=Inner race material, 1 selects record 102",
					"kRaceMat2=Outer race material, 1 selects record 103",
					"kHsngMat=Housing material, 1 selects record 105", "kShftMat=Shaft material, 1 selects record 104",
					"kLifeCons=Life constants, above 0 selects records 110 to 113",
					"kLifeMod=Life modifier, 99 selects records 115 to 119" },
			{ "kRotLoad=Rotating load, 0 selects race in-process records, others record 124",
					"kRotFrame=Rotating frame, 1 selects record 125",
					"kReIP=Rolling element in-process, 1 or 2 selects record 41",
					"kRaceIP1=Inner race in-process, 1 selects record 42",
					"kRaceIP2=Outer race in-process, 1 selects record 43" },
			{ "kPocType=Pocket type, 1 to 6 select roller pocket records 61 up to 66",
					"kCagePocImp=Cage pocket imperfection, 1 to 3 select record 70",
					"kCageGsImp=Cage guide surface imperfection, 1 or 2 select its records",
					"kRaceGsImp=Race guide surface imperfection, 1 or 2 select its records",
					"kPocHydro=Pocket hydrodynamics, 2 selects record 181",
					"kGsHydro=Guide surface hydrodynamics, 2 selects record 181",
					"kCageMat=Cage material, 1 selects record 106",
					"kCageIP=Cage in-process, 1 selects records 90 to 93",
					"nGL=Number of guide lands, above 0 selects the cage guide records",
					"iCageGuide1=Cage guide 1, above 0 selects record 53",
					"iCageGuide2=Cage guide 2, above 0 selects record 54",
					"iCageGuide3=Cage guide 3, above 0 selects record 55",
					"iCageGuide4=Cage guide 4, above 0 selects record 56" },
			{ "kTrac=Traction model, 0 or more selects a type record, above 0 record 148, 9 records 150 to 152",
					"kTracType=Traction type -1 to 2, selects records 138 to 141",
					"kCPTrac=Cage pocket traction, 0 uses its type",
					"kCPTracType=Cage pocket traction type -1 to 2, selects records 166 to 169",
					"kCRTrac=Cage race traction, 0 uses its type",
					"kCRTracType=Cage race traction type -1 to 2, selects records 171 to 174",
					"kRFTrac=Roller flange traction, 0 uses its type",
					"kRFTracType=Roller flange traction type -1 to 2, selects records 143 to 146",
					"kRRTrac=Element to element traction, 0 uses its type when there is no cage",
					"kRRTracType=Element to element traction type -1 to 2, selects records 176 to 179" },
			{ "kTracClass=Traction class, 1 uses the M type, 2 the G and S types",
					"kMType=M type, 1 or 2 selects record 155 or 156", "kVType=V type, 1 or 2 selects record 153 or 154",
					"kGType=G type, 1 or 2 selects record 161 or 162",
					"kSType=S type, 1 or 2 selects record 163 or 164" } };

	/**
	 * Builds the default records REC0 to REC190. The integer records that setControlRecs reads get
	 * their variables with default values; every other record is a real record with no variables.
	 */
	public DataRecs() {
		int i, j, k;
		String des, val;
		String[] v;

		// 191 slots cover record numbers 0 to 190.
		maxNumRecs = 191;
		controlArray = new int[maxNumRecs];
		r = new DataRec[maxNumRecs];
		for (i = 0; i < maxNumRecs; i++) {
			des = "Record " + i;
			// Linear search over desRecs; a record without an entry keeps its generic name, e.g.
			// record 2 stays "Record 2".
			for (k = 0; k < desRecs.length; k++) {
				if (desRecs[k] == i) {
					des = desText[k];
				}
			}
			// The description also serves as the help text.
			r[i] = new DataRec(1, 0, "REC" + i, des, des);
		}
		// the integer records take the place of their real records
		for (k = 0; k < intRecs.length; k++) {
			i = intRecs[k];
			// Reuses the description and help text of the real record just built, so the desRecs
			// lookup also labels the integer records.
			r[i] = new DataRec(0, intVars[k].length, "REC" + i, r[i].getRDes(), r[i].getRHlp());
			for (j = 0; j < intVars[k].length; j++) {
				// A null entry becomes a placeholder, e.g. index 2 of record 1 gets the name
				// "VAR2"; split("=") leaves the name in v[0] and the description in v[1].
				v = (intVars[k][j] == null ? "VAR" + j + "=Not used to select records" : intVars[k][j]).split("=");
				// Defaults are units code 1, bearing type 1 and one cage segment, every other
				// control 0, so a fresh table passes the units check.
				val = (v[0].equals("kUnit") || v[0].equals("kBrg") || v[0].equals("nCseg")) ? "1" : "0";
				r[i].setVar(j, 0, v[0], 0, v[1], val);
			}
		}
	}

	// access methods
	public String getRecName(int i) {
		// No bounds are checked in these accessors; a record index outside 0 to 190 throws
		// ArrayIndexOutOfBoundsException from the array r.
		return (r[i].getRName());
	}

	public String getRecDes(int i) {
		return (r[i].getRDes());
	}

	public String getRecHlp(int i) {
		return (r[i].getRHlp());
	}

	public int getDataType(int i) {
		return (r[i].getDataT());
	}

	public int getNumVars(int i) {
		return (r[i].getNVar());
	}

	public int getVarCol(int i, int j) {
		return (r[i].getVCol(j));
	}

	public String getVarName(int i, int j) {
		return (r[i].getVName(j));
	}

	public String getVarUnits(int i, int j) {
		// Unit codes of 0 or below give a blank; otherwise the code picks a row and kUnit a
		// column, e.g. code 7 gives "psi" under kUnit 0 and "Pa" under kUnit 1. kUnit comes from
		// the last setControlRecs pass.
		String uStr = " ";
		int k = r[i].getVUnit(j);
		if (k > 0) {
			uStr = units[k][kUnit];
		}
		return (uStr);
	}

	public String getVarDes(int i, int j) {
		return (r[i].getVDes(j));
	}

	/**
	 * Values are held as strings; setControlRecs parses the control ones as integers.
	 */
	public String getVarVal(int i, int j) {
		return (r[i].getVVal(j));
	}

	public int getMaxRecs() {
		return (maxNumRecs);
	}

	/**
	 * A new value changes the active records only once setControlRecs runs again, which each
	 * navigation getter does.
	 */
	public void setVarVal(int i, int j, String val) {
		r[i].setVVal(j, val);
	}

	/**
	 * Recomputes controlArray, firstRec, lastRec, kUnit, errCode and errMess from the current
	 * variable values; each call starts from a cleared array, so the result depends only on
	 * present values.
	 */
	public void setControlRecs() {

		int kDCR, kFnOpt, kTherm, nCseg, kReGeoImp, kRaceGeoImp1, kRaceGeoImp2, kFlngInd;
		int kStif, kChrn, kReMat, kRaceMat1, kRaceMat2, kHsngMat, kShftMat, kLifeCons, kLifeMod;
		int kCoolant, kRotLoad, kRotFrame, kReIP;
		int kRaceIP1, kRaceIP2, kCageIP;
		int kPocType, kCagePocImp, kCageGsImp, kRaceGsImp, kPocHydro, kGsHydro, kCageMat;
		int nGL, iCageGuide1, iCageGuide2, iCageGuide3, iCageGuide4;
		int ier;
		int mode, kBrg, j;
		int kTrac, kTracType, kRFTracType, kCPTracType, kCRTracType, kRRTracType, kRFTrac, kCPTrac, kCRTrac, kRRTrac, kTracClass, kMType, kVType,
				kGType, kSType;

		// clear all, then switch on the records that are always active
		for (j = 0; j < maxNumRecs; j++) {
			// Clearing first keeps records switched on by earlier values from staying active.
			controlArray[j] = 0;
		}
		controlArray[1] = 1; // simulation control
		controlArray[9] = 1; // Trac model control
		controlArray[11] = 1; // operating cond
		controlArray[12] = 1; // contact control
		controlArray[13] = 1; // materials
		controlArray[17] = 1; // job control

		controlArray[120] = 1; // default coordinates
		controlArray[121] = 1; // top level coordinate system
		controlArray[122] = 1; // bearing level coordinate system
		controlArray[137] = 1; // traction control

		firstRec = 1;
		// This starting value is always replaced by the scan at the end, since record 137 is
		// always on.
		lastRec = 140;

		ier = 0;
		errMess = " ";

		// get some variables used for control
		mode = Integer.parseInt(getVarVal(1, 0));
		// Indices follow the order of the intVars rows. Each value must parse as an integer, or
		// NumberFormatException leaves this method with controlArray already cleared and also
		// propagates out of the navigation getters.
		kDCR = Integer.parseInt(getVarVal(1, 1));
		kFnOpt = Integer.parseInt(getVarVal(1, 4));
		kTherm = Integer.parseInt(getVarVal(1, 10));
		kCoolant = Integer.parseInt(getVarVal(6, 0));
		kBrg = Integer.parseInt(getVarVal(12, 1));
		nCseg = Integer.parseInt(getVarVal(12, 3));
		kReGeoImp = Integer.parseInt(getVarVal(12, 5));
		kRaceGeoImp1 = Integer.parseInt(getVarVal(12, 6));
		kRaceGeoImp2 = Integer.parseInt(getVarVal(12, 7));
		// The four flange indicators collapse to one flag, e.g. values 0, 0, 3, 0 give 1.
		kFlngInd = 0;
		if (Integer.parseInt(getVarVal(12, 8)) != 0) {
			kFlngInd = 1;
		}
		if (Integer.parseInt(getVarVal(12, 9)) != 0) {
			kFlngInd = 1;
		}
		if (Integer.parseInt(getVarVal(12, 10)) != 0) {
			kFlngInd = 1;
		}
		if (Integer.parseInt(getVarVal(12, 11)) != 0) {
			kFlngInd = 1;
		}
		kStif = Integer.parseInt(getVarVal(13, 7));
		kChrn = Integer.parseInt(getVarVal(13, 8));
		kReMat = Integer.parseInt(getVarVal(13, 9));
		kRaceMat1 = Integer.parseInt(getVarVal(13, 10));
		kRaceMat2 = Integer.parseInt(getVarVal(13, 11));
		kHsngMat = Integer.parseInt(getVarVal(13, 12));
		kShftMat = Integer.parseInt(getVarVal(13, 13));
		kLifeCons = Integer.parseInt(getVarVal(13, 14));
		kLifeMod = Integer.parseInt(getVarVal(13, 15));
		kRotLoad = Integer.parseInt(getVarVal(14, 0));
		kRotFrame = Integer.parseInt(getVarVal(14, 1));
		kReIP = Integer.parseInt(getVarVal(14, 2));
		kRaceIP1 = Integer.parseInt(getVarVal(14, 3));
		kRaceIP2 = Integer.parseInt(getVarVal(14, 4));
		kPocType = Integer.parseInt(getVarVal(50, 0));
		kCagePocImp = Integer.parseInt(getVarVal(50, 1));
		kCageGsImp = Integer.parseInt(getVarVal(50, 2));
		kRaceGsImp = Integer.parseInt(getVarVal(50, 3));
		kPocHydro = Integer.parseInt(getVarVal(50, 4));
		kGsHydro = Integer.parseInt(getVarVal(50, 5));
		kCageMat = Integer.parseInt(getVarVal(50, 6));
		kCageIP = Integer.parseInt(getVarVal(50, 7));
		nGL = Integer.parseInt(getVarVal(50, 8));
		iCageGuide1 = Integer.parseInt(getVarVal(50, 9));
		iCageGuide2 = Integer.parseInt(getVarVal(50, 10));
		iCageGuide3 = Integer.parseInt(getVarVal(50, 11));
		iCageGuide4 = Integer.parseInt(getVarVal(50, 12));
		kTrac = Integer.parseInt(getVarVal(137, 0));
		kTracType = Integer.parseInt(getVarVal(137, 1));
		kCPTrac = Integer.parseInt(getVarVal(137, 2));
		kCPTracType = Integer.parseInt(getVarVal(137, 3));
		kCRTrac = Integer.parseInt(getVarVal(137, 4));
		kCRTracType = Integer.parseInt(getVarVal(137, 5));
		kRFTrac = Integer.parseInt(getVarVal(137, 6));
		kRFTracType = Integer.parseInt(getVarVal(137, 7));
		kRRTrac = Integer.parseInt(getVarVal(137, 8));
		kRRTracType = Integer.parseInt(getVarVal(137, 9));
		kTracClass = Integer.parseInt(getVarVal(151, 0));
		kMType = Integer.parseInt(getVarVal(151, 1));
		kVType = Integer.parseInt(getVarVal(151, 2));
		kGType = Integer.parseInt(getVarVal(151, 3));
		kSType = Integer.parseInt(getVarVal(151, 4));

		// Example: code 2 gives kUnit 1, the SI column; code 3 gives 2 and triggers the error
		// below.
		kUnit = Integer.parseInt(getVarVal(12, 0)) - 1; // units code
		// The error is recorded but setup goes on. errCode takes the result of each call, so a
		// valid code clears it.
		if (kUnit < 0 || kUnit > 1) {
			ier = 1;
			// The message shows the code as entered, so kUnit 2 is reported as "kUnit = 3".
			errMess = "kUnit = " + (kUnit + 1) + "\n" + "is an invalid units codes \n\n" + "Please correct this value. \n";
		}
		errCode = ier;

		// sim type
		if (mode >= 0) {
			// A negative mode skips this whole block, so record 14's rotating-load and race
			// in-process settings are then ignored though still parsed above.
			controlArray[3] = 1;
			controlArray[14] = 1;
			controlArray[190] = 1;

			if (kDCR == 1) {
				controlArray[4] = 1;
			}
			if (kFnOpt == 1) {
				controlArray[5] = 1;
			}

			// rings
			if (kRotLoad == 0) {
				// Race in-process records 42 and 43 count only without a rotating load; any
				// nonzero kRotLoad selects record 124 instead.
				if (kRaceIP1 == 1) {
					controlArray[42] = 1;
				}
				if (kRaceIP2 == 1) {
					controlArray[43] = 1;
				}
			} else {
				controlArray[124] = 1;
			}

			// rotating freq
			if (kRotFrame == 1) {
				controlArray[125] = 1;
			}

		}

		// temperatures
		if (kTherm > 0) {
			controlArray[6] = 1; // heat gen
			controlArray[7] = 1; // anulus data
			// The coolant code matters only when the thermal option is on.
			if (kCoolant == 2) {
				controlArray[8] = 1; // injection
			}
		}

		// bearing geometry
		switch (kBrg) {
		// A kBrg outside 1 to 5 matches no case and leaves every geometry record off. Ball
		// bearings take 31, 33 and 35 for imperfections, where roller types take 32 for the
		// element.
		case 1:
			controlArray[21] = 1; // main data
			// Element imperfection codes 1 to 3 qualify; race imperfection codes must be 1 or 2.
			if (kReGeoImp > 0 && kReGeoImp < 4) {
				controlArray[31] = 1;
			}
			if (kRaceGeoImp1 > 0 && kRaceGeoImp1 < 3) {
				controlArray[33] = 1; // inner race
			}
			if (kRaceGeoImp2 > 0 && kRaceGeoImp2 < 3) {
				controlArray[35] = 1; // outer race
			}
			break;
		case 2:
			controlArray[22] = 1; // main data
			controlArray[23] = 1; // roller data
			if (kFlngInd != 0) {
				controlArray[28] = 1;
				// flange traction
				if (kRFTrac == 0) {
					switch (kRFTracType) {
					case -1:
						controlArray[143] = 1;
						break;
					case 0:
						controlArray[144] = 1;
						break;
					case 1:
						controlArray[145] = 1;
						break;
					case 2:
						controlArray[146] = 1;
						break;
					}
				}
			}
			if (kReGeoImp > 0 && kReGeoImp < 4) {
				controlArray[32] = 1; // advanced roller data
			}
			// Roller types 2 and 4 use records 34 and 36 for race imperfections, while types 3 and
			// 5 use 33 and 35 like ball bearings.
			if (kRaceGeoImp1 > 0 && kRaceGeoImp1 < 3) {
				controlArray[34] = 1; // advanced INR data
			}
			if (kRaceGeoImp2 > 0 && kRaceGeoImp2 < 3) {
				controlArray[36] = 1; // advanced OR data
			}
			break;
		case 3:
			controlArray[24] = 1; // main data
			if (kFlngInd != 0) {
				controlArray[28] = 1; // flange contact data
				// flange traction
				switch (kRFTracType) {
				case -1:
					controlArray[143] = 1;
					break;
				case 0:
					controlArray[144] = 1;
					break;
				case 1:
					controlArray[145] = 1;
					break;
				case 2:
					controlArray[146] = 1;
					break;
				}
			}
			if (kReGeoImp > 0 && kReGeoImp < 4) {
				controlArray[32] = 1; // advanced roller data
			}
			if (kRaceGeoImp1 > 0 && kRaceGeoImp1 < 3) {
				controlArray[33] = 1; // advanced INR data
			}
			if (kRaceGeoImp2 > 0 && kRaceGeoImp2 < 3) {
				controlArray[35] = 1; // advanced OR data
			}
			break;
		case 4:
			controlArray[25] = 1; // main data
			controlArray[26] = 1; // roller data
			if (kFlngInd != 0) {
				controlArray[28] = 1; // flange contact data
				// flange traction
				switch (kRFTracType) {
				case -1:
					controlArray[143] = 1;
					break;
				case 0:
					controlArray[144] = 1;
					break;
				case 1:
					controlArray[145] = 1;
					break;
				case 2:
					controlArray[146] = 1;
					break;
				}
			}
			if (kReGeoImp > 0 && kReGeoImp < 4) {
				controlArray[32] = 1; // advanced roller data
			}
			if (kRaceGeoImp1 > 0 && kRaceGeoImp1 < 3) {
				controlArray[34] = 1; // advanced INR data
			}
			if (kRaceGeoImp2 > 0 && kRaceGeoImp2 < 3) {
				controlArray[36] = 1; // advanced OR data
			}
			break;
		case 5:
			controlArray[27] = 1; // main data
			if (kFlngInd != 0) {
				controlArray[28] = 1; // flange contact data
				// flange traction
				switch (kRFTracType) {
				case -1:
					controlArray[143] = 1;
					break;
				case 0:
					controlArray[144] = 1;
					break;
				case 1:
					controlArray[145] = 1;
					break;
				case 2:
					controlArray[146] = 1;
					break;
				}
			}
			if (kReGeoImp > 0 && kReGeoImp < 4) {
				controlArray[32] = 1; // advanced roller data
			}
			if (kRaceGeoImp1 > 0 && kRaceGeoImp1 < 3) {
				controlArray[33] = 1; // advanced INR data
			}
			if (kRaceGeoImp2 > 0 && kRaceGeoImp2 < 3) {
				controlArray[35] = 1; // advanced OR data
			}
			break;
		}

		// trac model
		if (nCseg == 0 && kRRTrac == 0) {
			switch (kRRTracType) {
			case -1:
				controlArray[176] = 1;
				break;
			case 0:
				controlArray[177] = 1;
				break;
			case 1:
				controlArray[178] = 1;
				break;
			case 2:
				controlArray[179] = 1;
				break;
			}
		}
		if (nCseg > 0) {
			// Every cage, pocket and guide rule below lies inside this block, so with nCseg 0
			// their variables have no effect.
			controlArray[50] = 1; // cage data
			controlArray[52] = 1;
			if (kCagePocImp > 0 && kCagePocImp < 4) {
				controlArray[70] = 1; // cage pocket data
			}

			if (kCageMat == 1) {
				controlArray[106] = 1; // cage material
			}
			// Pocket traction types -1 to 2 map to records 166 to 169 when kCPTrac is 0.
			if (kCPTrac == 0) {
				switch (kCPTracType) {
				case -1:
					controlArray[166] = 1;
					break;
				case 0:
					controlArray[167] = 1;
					break;
				case 1:
					controlArray[168] = 1;
					break;
				case 2:
					controlArray[169] = 1;
					break;
				}
			}

			if (nGL > 0) {

				// Without guide lands (nGL 0 or less) neither cage-race traction (171 to 174) nor
				// any guide record is chosen.
				if (kCRTrac == 0) {
					switch (kCRTracType) {
					case -1:
						controlArray[171] = 1;
						break;
					case 0:
						controlArray[172] = 1;
						break;
					case 1:
						controlArray[173] = 1;
						break;
					case 2:
						controlArray[174] = 1;
						break;
					}
				}

				// cage guides
				if (iCageGuide1 > 0) {
					// Guide n turns on description record 52+n, cage surface record 69+2n or 70+2n
					// and race surface record 79+2n or 80+2n; for guide 3 with both imperfection
					// codes 2 that is 55, 76 and 86.
					controlArray[53] = 1; // cage guide description
					switch (kCageGsImp) {
					case 1:
						controlArray[71] = 1;
						break;
					case 2:
						controlArray[72] = 1;
						break;
					}
					switch (kRaceGsImp) {
					case 1:
						controlArray[81] = 1;
						break;
					case 2:
						controlArray[82] = 1;
						break;
					}
				}
				if (iCageGuide2 > 0) {
					controlArray[54] = 1; // cage guide description
					switch (kCageGsImp) {
					case 1:
						controlArray[73] = 1;
						break;
					case 2:
						controlArray[74] = 1;
						break;
					}
					switch (kRaceGsImp) {
					case 1:
						controlArray[83] = 1;
						break;
					case 2:
						controlArray[84] = 1;
						break;
					}
				}
				if (iCageGuide3 > 0) {
					controlArray[55] = 1; // cage guide description
					switch (kCageGsImp) {
					case 1:
						controlArray[75] = 1;
						break;
					case 2:
						controlArray[76] = 1;
						break;
					}
					switch (kRaceGsImp) {
					case 1:
						controlArray[85] = 1;
						break;
					case 2:
						controlArray[86] = 1;
						break;
					}
				}
				if (iCageGuide4 > 0) {
					controlArray[56] = 1; // cage guide description
					switch (kCageGsImp) {
					case 1:
						controlArray[77] = 1;
						break;
					case 2:
						controlArray[78] = 1;
						break;
					}
					switch (kRaceGsImp) {
					case 1:
						controlArray[87] = 1;
						break;
					case 2:
						controlArray[88] = 1;
						break;
					}
				}
			}

			// Pocket records apply to roller bearings only; kPocType p turns on records 61 through
			// 60+p, capped at 66, e.g. 3 gives 61, 62 and 63. A negative type passes the first
			// test but selects none.
			if (kBrg > 1 && kPocType != 0) {
				if (kPocType > 0) {
					controlArray[61] = 1;
				}
				if (kPocType > 1) {
					controlArray[62] = 1;
				}
				if (kPocType > 2) {
					controlArray[63] = 1;
				}
				if (kPocType > 3) {
					controlArray[64] = 1;
				}
				if (kPocType > 4) {
					controlArray[65] = 1;
				}
				if (kPocType > 5) {
					controlArray[66] = 1;
				}
			}

			// cage segments
			if (nCseg == 1) {
				// One segment uses records 90 and 130; the else branch handles two or more.
				if (kCageIP == 1) {
					controlArray[90] = 1;
				}
				controlArray[130] = 1;
			} else {
				// Here nCseg is at least 2, so the second-segment test always passes: 2 segments
				// give 51, 131 and 132 (plus 91 and 92 with kCageIP 1), 3 or more add 133 (and
				// 93), and nothing further comes beyond 3.
				controlArray[51] = 1;
				if (kCageIP == 1) {
					controlArray[91] = 1;
				}
				controlArray[131] = 1;
				// second segment
				if (nCseg > 1) {
					if (kCageIP == 1) {
						controlArray[92] = 1;
					}
					controlArray[132] = 1;
				}
				// third segment
				if (nCseg > 2) {
					if (kCageIP == 1) {
						controlArray[93] = 1;
					}
					controlArray[133] = 1;
				}
			}

			// Either hydrodynamics option at 2 selects the shared record 181.
			if (kPocHydro == 2 || kGsHydro == 2) {
				controlArray[181] = 1;
			}
		}

		// TRAC model
		if (kTrac >= 0) {
			// Any non-negative kTrac picks a type record, -1 to 2 mapping to 138 to 141; a
			// negative kTrac skips every traction-model record here.
			switch (kTracType) {
			case -1:
				controlArray[138] = 1;
				break;
			case 0:
				controlArray[139] = 1;
				break;
			case 1:
				controlArray[140] = 1;
				break;
			case 2:
				controlArray[141] = 1;
				break;
			}
		}
		if (kTrac > 0) {
			controlArray[148] = 1;
		}
		// kTrac 9 also turns on record 151, whose variables choose the V, M, G and S types below;
		// those variables are read on every pass whether or not 151 is active.
		if (kTrac == 9) {
			controlArray[150] = 1;
			controlArray[151] = 1;
			controlArray[152] = 1;
			switch (kVType) {
			case 1:
				controlArray[153] = 1;
				break;
			case 2:
				controlArray[154] = 1;
				break;
			}

			// Class 1 uses only the M type, class 2 the G and S types; any other class adds
			// nothing beyond the V type record.
			switch (kTracClass) {
			case 1:
				switch (kMType) {
				case 1:
					controlArray[155] = 1;
					break;
				case 2:
					controlArray[156] = 1;
					break;
				}
				break;
			case 2:
				switch (kGType) {
				case 1:
					controlArray[161] = 1;
					break;
				case 2:
					controlArray[162] = 1;
					break;
				}
				switch (kSType) {
				case 1:
					controlArray[163] = 1;
					break;
				case 2:
					controlArray[164] = 1;
					break;
				}
				break;
			}
		}

		// Rolling element in-process is checked outside the mode block, unlike the race in-process
		// flags.
		if (kReIP > 0 && kReIP < 3) {
			controlArray[41] = 1;
		}
		// materials
		if (kReMat == 1) {
			controlArray[101] = 1;
		}
		if (kRaceMat1 == 1) {
			controlArray[102] = 1; // inner race material
		}
		if (kRaceMat2 == 1) {
			controlArray[103] = 1; // outer race material
		}
		if (kShftMat == 1) {
			controlArray[104] = 1; // shaft material
		}
		if (kHsngMat == 1) {
			controlArray[105] = 1; // housing material
		}
		if (kLifeCons > 0) {
			controlArray[110] = 1;
			controlArray[111] = 1;
			controlArray[112] = 1;
			controlArray[113] = 1;
		}
		// Only the exact value 99 selects the life modifier records.
		if (kLifeMod == 99) {
			controlArray[115] = 1;
			controlArray[116] = 1;
			controlArray[117] = 1;
			controlArray[118] = 1;
			controlArray[119] = 1;
		}
		if (kStif > 0) {
			controlArray[123] = 1;
		}
		// Churning 2 selects 184, 1 or above 2 selects 185, and 0 or negative selects neither.
		if (kChrn == 2) {
			controlArray[184] = 1;
		}
		if (kChrn == 1 || kChrn > 2) {
			controlArray[185] = 1;
		}

		// last active record
		for (j = firstRec; j < maxNumRecs; j++) {
			// Keeps the highest active index; with all defaults the active records are 1, 3, 9,
			// 11, 12, 13, 14, 17, 21, 50, 52, 120 to 122, 130, 137, 139, 167 and 190, so lastRec
			// is 190.
			if (controlArray[j] != 0) {
				lastRec = j;
			}
		}
	}

	/**
	 * Reflects only the last pass: 1 for an invalid units code, 0 otherwise, and 0 before any
	 * pass.
	 */
	public int getErrorCode() {
		return (errCode);
	}

	public String getErrorMessage() {
		return (errMess);
	}

	/**
	 * Refreshes the active set first. At lastRec it stays put; otherwise it returns the next
	 * active index after i, or 0 when none follows, as for any i above lastRec. With defaults, 3
	 * gives 9.
	 */
	public int getNextRec(int i) {
		int j, k;
		setControlRecs();

		// stay if at lastRec
		k = 0;
		if (i == lastRec) {
			return (lastRec);
		}

		// find next active record
		for (j = i + 1; j < maxNumRecs; j++) {
			if (controlArray[j] != 0) {
				k = j;
				break;
			}
		}
		return (k);
	}

	/**
	 * Refreshes first; at firstRec it stays at 1, otherwise it returns the nearest active index
	 * below i. Record 1 is always on, so 0 comes back only for i of 0 or less. With defaults, 9
	 * gives 3.
	 */
	public int getPrevRec(int i) {
		int j, k;

		setControlRecs();

		// stay if at firstRec
		k = 0;
		if (i == firstRec) {
			return (firstRec);
		}

		// find previous active record
		for (j = i - 1; j >= 0; j--) {
			if (controlArray[j] != 0) {
				k = j;
				break;
			}
		}
		return (k);
	}

	/**
	 * Always 1 after the refresh.
	 */
	public int getFirstRec() {
		setControlRecs();
		return (firstRec);
	}

	/**
	 * Refreshes first, so lastRec reflects the current values.
	 */
	public int getLastRec() {
		setControlRecs();
		return (lastRec);
	}

	/**
	 * Does not refresh: the flag is from the last pass, and every flag reads 0 before the first
	 * one.
	 */
	public int getRecControlIndex(int i) {
		return (controlArray[i]);
	}

} // end class
