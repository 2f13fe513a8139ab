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
public class DataRecs{
//------------------------------------------------------------------------------
// Data and Components
//------------------------------------------------------------------------------
  private DataRec r[];         // the data records
  /**
   * Exclusive upper bound for every scan of controlArray. The array must have at least this many
   * entries, and at least 191 in any case, because setControlRecs writes index 190.
   */
  private int maxNumRecs;      // the maximum number of data records
  private int firstRec;        // the first record that applies to the analysis
  private int lastRec;         // the last record that applies to the analysis
  private int controlArray[];  // control array to select appropriate data records
  /**
   * A user entry of 1 gives 0 and 2 gives 1. The value comes from the most recent setControlRecs
   * call and selects the units column.
   */
  private int kUnit;           // the units code (one less than promt displays)
  private int errCode;         // error code variable
  private String errMess;      // error message variable


//------------------------------------------------------------------------------
//Accessor methods
//------------------------------------------------------------------------------
  public String getRecName(int i) { //return the name of record i
    return r[i].getRName();
  }
  public String getRecDes(int i) {  //return the description of record i
    return r[i].getRDes();
  }
  public String getRecHlp(int i) {  //return the help field of record i
    return r[i].getRHlp();
  }
  public int    getDataType(int i) { //return the variable type (int or double)
    return r[i].getDataT();
  }
  public int getNumVars(int i) { //return the number of variables in record i
    return r[i].getNVar();
  }
  public int getVarCol(int i, int j) { //return the column of variable j in rec i
    return r[i].getVCol(j);
  }
  public String getVarName(int i, int j) { //return the name of variable j in rec i
    return r[i].getVName(j);
  }
  /**
   * A units code of 0 or less marks a dimensionless variable and yields a single blank. Any other
   * code is looked up with the current kUnit.
   */
  public String getVarUnits(int i, int j) { //return the units char for variable j in rec i
    String uStr = " ";  // initialized to blank in case variable is dimensionless
    int k = r[i].getVUnit(j);
    if (k>0) uStr = units[k][kUnit];
    return uStr;
  }
  public String getVarDes(int i, int j) { //return the description of variable j in rec i
    return r[i].getVDes(j);
  }
  public String getVarVal(int i, int j) { //return the value of variable j in rec i
    return r[i].getVVal(j);
  }
  public int getMaxRecs() {
    return maxNumRecs;
  }

//------------------------------------------------------------------------------
//Setter methods
//------------------------------------------------------------------------------
  public void setVarVal(int i, int j, String val) { //set the value of variable j in rec i
    r[i].setVVal(j,val);
  }

//------------------------------------------------------------------------------
// At the end of the data input phase of ADORE, this method establishes the set
// of data records that will be used.
// ------------------------------------------------------------------------------
  public void setControlRecs() {  // establish the control array
    // Every entry is cleared first, so flags left by an earlier call with different options do not
    // survive.
    int j;
//  Initialize control array to 0
    for (j=0; j<maxNumRecs; j++) { controlArray[j] = 0; }
//  ASSUMING that certain records will always be required
    controlArray[1] = 1;  // Bearing Geometry and DCR SUMMARY
    controlArray[11] = 1;
    controlArray[12] = 1;
    controlArray[13] = 1;
    controlArray[17] = 1;
    controlArray[120] = 1;
    controlArray[121] = 1;
    controlArray[122] = 1;
    controlArray[123] = 1;
    controlArray[137] = 1;

    firstRec = 1;  // first required record is the bearing geometery
    // The scan at the end of this method always replaces this, since record 1 is always flagged.
    lastRec = 140; // last required record is the inspection record
    int ier = 0;
    // errMess is reset on every call. Only an invalid units code sets it again below.
    errMess = " ";
//  Inquire into options that will affect choice of required records
    int mode = Integer.parseInt(getVarVal(1,0));
    int kDCR = Integer.parseInt(getVarVal(1,1));
    int kFnOpt = Integer.parseInt(getVarVal(1,4));
    int kTherm = Integer.parseInt(getVarVal(1,10));
    int kCoolant = Integer.parseInt(getVarVal(15,0));
    int kBrg = Integer.parseInt(getVarVal(12,1));
    int nCseg = Integer.parseInt(getVarVal(12,3));
    int kReGeoImp = Integer.parseInt(getVarVal(12,5));
    int kRaceGeoImp1 = Integer.parseInt(getVarVal(12,6));
    int kRaceGeoImp2 = Integer.parseInt(getVarVal(12,7));
    // kFlngInd becomes 1 if any of fields 8 to 11 of record 12 is nonzero.
    int kFlngInd = 0;
    if(Integer.parseInt(getVarVal(12, 8)) != 0) kFlngInd = 1;
    if(Integer.parseInt(getVarVal(12, 9)) != 0) kFlngInd = 1;
    if(Integer.parseInt(getVarVal(12, 10)) != 0) kFlngInd = 1;
    if(Integer.parseInt(getVarVal(12, 11)) != 0) kFlngInd = 1;
    int kStif = Integer.parseInt(getVarVal(13,6));
    int kChrn = Integer.parseInt(getVarVal(13,7));
    int kReMat = Integer.parseInt(getVarVal(13,8));
    int kRaceMat1 = Integer.parseInt(getVarVal(13,9));
    int kRaceMat2 = Integer.parseInt(getVarVal(13,10));
    int kHsngMat = Integer.parseInt(getVarVal(13,11));
    int kShftMat = Integer.parseInt(getVarVal(13,12));
    int kLifeCons = Integer.parseInt(getVarVal(13,13));
    int kRotLoad = Integer.parseInt(getVarVal(14,0));
    int kRotFrame = Integer.parseInt(getVarVal(14,1));
    int kReIP = Integer.parseInt(getVarVal(14,2));
    int kRaceIP1 = Integer.parseInt(getVarVal(14,3));
    int kRaceIP2 = Integer.parseInt(getVarVal(14,4));
    int kPocType = Integer.parseInt(getVarVal(50,0));
    int kCagePocImp = Integer.parseInt(getVarVal(50,1));
    int kCageGsImp = Integer.parseInt(getVarVal(50,2));
    int kRaceGsImp = Integer.parseInt(getVarVal(50,3));
    int kPocHydro = Integer.parseInt(getVarVal(50,4));
    int kGsHydro = Integer.parseInt(getVarVal(50,5));
    int kCageMat = Integer.parseInt(getVarVal(50,6));
    int kCageIP = Integer.parseInt(getVarVal(50,7));
    int nGL = Integer.parseInt(getVarVal(50,8));
    int iCageGuide1 = Integer.parseInt(getVarVal(50,9));
    int iCageGuide2 = Integer.parseInt(getVarVal(50,10));
    int iCageGuide3 = Integer.parseInt(getVarVal(50,11));
    int iCageGuide4 = Integer.parseInt(getVarVal(50,12));

    int kTrac = Integer.parseInt(getVarVal(137,0));
    int kTracType = Integer.parseInt(getVarVal(137,1));
    int kCPTrac = Integer.parseInt(getVarVal(137,2));
    int kCPTracType = Integer.parseInt(getVarVal(137,3));
    int kCRTrac = Integer.parseInt(getVarVal(137,4));
    int kCRTracType = Integer.parseInt(getVarVal(137,5));
    int kRFTrac = Integer.parseInt(getVarVal(137,6));
    int kRFTracType = Integer.parseInt(getVarVal(137,7));
    int kRRTrac = Integer.parseInt(getVarVal(137,8));
    int kRRTracType = Integer.parseInt(getVarVal(137,9));

    int kTracClass = Integer.parseInt(getVarVal(151,0));
    int kMType = Integer.parseInt(getVarVal(151,1));
    int kVType = Integer.parseInt(getVarVal(151,2));
    int kGType = Integer.parseInt(getVarVal(151,3));
    int kSType = Integer.parseInt(getVarVal(151,4));




//  Grab the units code and check that it is between 0 and 1
    kUnit = Integer.parseInt(getVarVal(12,0)) -1;  // set kUnit, reduce user result to indicate array offset
    if (kUnit<0 || kUnit>1) {
      errCode = 1;
      errMess =
          "kUnit = "+(kUnit+1)+"\nis an invalid units codes" +
          " \n\nPlease correct this value. \n";
    }
//  Check the mode (analysis type)
   if (mode>=0) {
     // A negative mode skips these records and every option nested under them.
     controlArray[3] = 1;   // have mode so include rotational speeds
     controlArray[14] = 1;  //   and slide/roll ratios
     controlArray[190] = 1;  //   and general rolling element geometry
     if (kDCR==1) controlArray[4] = 1; // include DCRs on this record, if required
     if (kFnOpt==1) controlArray[5] = 1; // include fixed parameters, if requested
     if (kRotLoad==0) {  //othwise have inner loading, check on interference params
       if (kRaceIP1==1) controlArray[47] = 1; // include inner conformity, if needed
       if (kRaceIP2==1) controlArray[48] = 1; // include inner friction coeff, if needed
     }
     else {//included rolling element loads
       controlArray[125] = 1;
     }
     if (kRotFrame==1) { //rotating ring means include friction heat generation
       controlArray[126] = 1;
     }
   }
//  Check to see if thermal effects are incuded
   if (kTherm>0) {
     controlArray[15] = 1;  // include thermal descriptors
     controlArray[133] = 1;
     if (kCoolant==2) {  // oil cooling described by 2 rates, so include second
       controlArray[134] = 1;
     }
   }
// First do bearing design variable records
   switch (kBrg) {
      case 1:  //ball bearing
        controlArray[21] = 1; // include ball geometry descriptors
        if (kReGeoImp==1) controlArray[30] = 1;  // single defect
        if (kRaceGeoImp1==1) controlArray[38] = 1; // single defect inner race
        if (kRaceGeoImp1==2) controlArray[39] = 1; // distributed defect inner race
        if (kRaceGeoImp2==1) controlArray[42] = 1; // single defect outer race
        if (kRaceGeoImp2==2) controlArray[43] = 1; // distributed defect outer race
        break;
      case 2:  //cylindrical roller bearing
        controlArray[22] = 1;
        controlArray[23] = 1;
        if (kFlngInd!=0) { // flanges on at least one row
          controlArray[28] = 1; // include the description of the interference
          // In this case a roller-flange friction record also requires kRFTrac to be 0. The other
          // roller cases use kRFTracType alone. A type outside -1 to 2 adds no record.
          if (kRFTrac==0) { //separate roller-flange friction models
            switch(kRFTracType) {
              case -1: controlArray[143] = 1; break; //Nominal, constant roller-cage friction factor
              case 0: controlArray[144] = 1; break;  //Specified kinematic coeff of friction, fc
              case 1: controlArray[145] = 1; break;  //Calculated kinematic coeff of friction, fc
              case 2: controlArray[146] = 1; break;  //Air-vane Calculation of roller–cage friction parameters
            }
          }
        }
        if (kReGeoImp==1) controlArray[31] = 1;  // single defect
        if (kRaceGeoImp1==1) controlArray[40] = 1; // single defect inner race
        if (kRaceGeoImp1==2) controlArray[41] = 1; // distributed defect inner race
        if (kRaceGeoImp2==1) controlArray[44] = 1; // single defect outer race
        if (kRaceGeoImp2==2) controlArray[45] = 1; // distributed defect outer race
        break;
      case 3:  //tapered roller bearing
        controlArray[24] = 1;
        if (kFlngInd!=0) { // flanges on at least one row
           controlArray[28]  = 1;// include the description of the interference
           switch(kRFTracType) {
             case -1: controlArray[143] = 1; break;
             case 0: controlArray[144] = 1; break;
             case 1: controlArray[145] = 1; break;
             case 2: controlArray[146] = 1; break;
           }
        }
        // Tapered types share defect records 38, 39, 42 and 43 with the ball bearing. Cylindrical
        // types use 40, 41, 44 and 45.
        if (kReGeoImp==1) controlArray[32] = 1;  // single defect
        if (kRaceGeoImp1==1) controlArray[38] = 1; // single defect inner race
        if (kRaceGeoImp1==2) controlArray[39] = 1; // distributed defect inner race
        if (kRaceGeoImp2==1) controlArray[42] = 1; // single defect outer race
        if (kRaceGeoImp2==2) controlArray[43] = 1; // distributed defect outer race
        break;
      case 4:  //double row cylindrical
        controlArray[25] = 1;
        controlArray[26] = 1;
        if (kFlngInd!=0) { // flanges on at least one row
          controlArray[28] = 1; // include the description of the interference
          switch(kRFTracType) {
             case -1: controlArray[143] = 1; break;
             case 0: controlArray[144] = 1; break;
             case 1: controlArray[145] = 1; break;
             case 2: controlArray[146] = 1; break;
          }
        }
        if (kReGeoImp==1) controlArray[31] = 1;  // single defect
        if (kRaceGeoImp1==1) controlArray[40] = 1; // single defect inner race
        if (kRaceGeoImp1==2) controlArray[41] = 1; // distributed defect inner race
        if (kRaceGeoImp2==1) controlArray[44] = 1; // single defect outer race
        if (kRaceGeoImp2==2) controlArray[45] = 1; // distributed defect outer race
        break;
      case 5:    //double row tapered
        controlArray[27] = 1;
        if (kFlngInd!=0) { // flanges on at least one row
          controlArray[28] = 1; // include the description of the interference
          switch(kRFTracType) {
             case -1: controlArray[143] = 1; break;
             case 0: controlArray[144] = 1; break;
             case 1: controlArray[145] = 1; break;
             case 2: controlArray[146] = 1; break;
           }
        }
        if (kReGeoImp==1) controlArray[32] = 1;  // single defect
        if (kRaceGeoImp1==1) controlArray[38] = 1; // single defect inner race
        if (kRaceGeoImp1==2) controlArray[39] = 1; // distributed defect inner race
        if (kRaceGeoImp2==1) controlArray[42] = 1; // single defect outer race
        if (kRaceGeoImp2==2) controlArray[43] = 1; // distributed defect outer race
        break;
    }
    // at this point, done with the RE control records other than precise defect geometry
    if (kReGeoImp==2) {
      // The precise profile records sit outside the bearing switch, so they apply to every bearing
      // type.
      controlArray[33] = 1;  // geom profile var
      controlArray[34] = 1;  // geom prof parameters
      controlArray[35] = 1;
      controlArray[36] = 1;
    }
    // No cage
    if (nCseg==0) {
	//Roller-Race traction

      if(kRRTrac==0) {
         // Roller-race traction records apply only when there are no cage segments and kRRTrac is
         // 0.
         switch(kRRTracType) {
            case -1: controlArray[176] = 1; break;
            case 0: controlArray[177] = 1; break;
            case 1: controlArray[178] = 1; break;
            case 2: controlArray[179] = 1; break;
         }
      }

    }

//  Now do cage design variable records
     if (nCseg>0) {
        controlArray[50] = 1;
        controlArray[52] = 1;
        // Only pocket imperfection codes 1 to 3 flag record 70.
        if (kCagePocImp>0 && kCagePocImp<4) controlArray[70] = 1;
        if (kCageMat==1) controlArray[106] = 1;
	//Cage-Pocket traction
        if(kCPTrac==0) {
           switch(kCPTracType) {
  	     case -1: controlArray[166] = 1; break;
	     case 0: controlArray[167] = 1; break;
	     case 1: controlArray[168] = 1; break;
	     case 2: controlArray[169] = 1; break;
	   }
        } //end cage pocket traction
	if (nGL>0) {
	  //Cage-guide land traction
	  if(kCRTrac==0) {
	    switch(kCRTracType) {
	      case -1: controlArray[171] = 1; break;
	      case 0: controlArray[172] = 1; break;
	      case 1: controlArray[173] = 1; break;
	      case 2: controlArray[174] = 1; break;
	    }
	  } //end cage-roller traction


	  // Guide n flags record 52+n. For imperfection code c of 1 or 2, it also flags cage record
	  // 70+2(n-1)+c and race record 80+2(n-1)+c. For example, guide 3 with code 2 flags 55, 76 and
	  // 86.
	  if (iCageGuide1>0) {
	   controlArray[53] = 1;

           switch (kCageGsImp) {
	      case 1: controlArray[71] = 1; break;
	      case 2: controlArray[72] = 1; break;
	   }
           switch (kRaceGsImp) {
	      case 1: controlArray[81] = 1; break;
	      case 2: controlArray[82] = 1; break;
	   }

          }
	  if (iCageGuide2>0) {
	   controlArray[54] = 1;

	   switch (kCageGsImp) {
	      case 1: controlArray[73] = 1; break;
	      case 2: controlArray[74] = 1; break;
	    }
           switch (kRaceGsImp) {
	      case 1: controlArray[83] = 1; break;
	      case 2: controlArray[84] = 1; break;
	    }

          }
	  if (iCageGuide3>0) {
	   controlArray[55] = 1;

	   switch (kCageGsImp) {
	      case 1: controlArray[75] = 1; break;
	      case 2: controlArray[76] = 1; break;
	    }
           switch (kRaceGsImp) {
	      case 1: controlArray[85] = 1; break;
	      case 2: controlArray[86] = 1; break;
	    }

          }
	  if (iCageGuide4>0) {
	   controlArray[56] = 1;

	   switch (kCageGsImp) {
	   case 1: controlArray[77] = 1; break;
	   case 2: controlArray[78] = 1; break;
	  }
	  switch (kRaceGsImp) {
	   case 1: controlArray[87] = 1; break;
	   case 2: controlArray[88] = 1; break;
	  }

	 }
      }

      // pocket type records apply to roller bearings only
      if (kBrg>1 && kPocType != 0) {
        // kPocType acts as a count of records from 61 upward. A value of 3 flags 61, 62 and 63,
        // anything above 6 flags all six, and a negative value flags none.
        if (kPocType > 0)  controlArray[61] = 1;
        if (kPocType > 1)  controlArray[62] = 1;
        if (kPocType > 2)  controlArray[63] = 1;
        if (kPocType > 3)  controlArray[64] = 1;
        if (kPocType > 4)  controlArray[65] = 1;
        if (kPocType > 5)  controlArray[66] = 1;
      }
      // nCseg is at least 1 here, so the else branch covers 2 or more segments and its nCseg>1
      // test always holds. Two segments flag 51, 128 and 129, and three or more also flag 130.
      if (nCseg==1) {  //just one segement
        if (kCageIP==1) controlArray[90] = 1;
        controlArray[127] = 1;
      } else {         //multiple segments
        controlArray[51] = 1;
        if (kCageIP==1) controlArray[91] = 1;
        controlArray[128] = 1;
        if (nCseg>1) {
          if (kCageIP==1) controlArray[92] = 1;
          controlArray[129] = 1;
        }
        if (nCseg>2) {
          if (kCageIP==1) controlArray[93] = 1;
          controlArray[130] = 1;
        }
      }
      // Record 181 is shared, so it is flagged if either the pocket or the guide surface
      // hydrodynamic option is 2.
      if (kPocHydro == 2 || kGsHydro == 2) {
          controlArray[181] = 1;
      }



    }  //end segmented cage case

//Fluid traction

        if(kTrac >=0) {

	   // Any kTrac of 0 or more selects one traction-type record. A positive kTrac also adds 148
	   // below.
	   switch(kTracType) {
	      case -1: controlArray[138] = 1;break;   // Constant traction
	      case 0: controlArray[139] = 1;break; // Traction curve using Bohan curve parameters
	      case 1: controlArray[140] = 1;break; // Traction curve using Larsen curve parameters
	      case 2: controlArray[141] = 1;break; // Calculate traction curve
	   }
         } //end fluid traction

   if(kTrac > 0) {
     controlArray[148] = 1;

     // Only a kTrac of 9 brings in the full set of fluid model records.
     if (kTrac == 9) {
       controlArray[150] = 1;
       controlArray[151] = 1;
       controlArray[152] = 1;
       switch(kVType) {
         case 1: controlArray[153] = 1; break;
         case 2: controlArray[154] = 1; break;
       }
       // Class 1 uses the kMType records and class 2 uses the kGType and kSType records. Any other
       // class adds neither.
       if(kTracClass ==1) {
         switch(kMType) {
           case 1: controlArray[155] = 1; break;
           case 2: controlArray[156] = 1; break;
         }
       }
       if(kTracClass == 2)  {
         switch(kGType) {
           case 1: controlArray[161] = 1; break;
           case 2: controlArray[162] = 1; break;
         }
         switch(kSType) {
           case 1: controlArray[163] = 1; break;
           case 2: controlArray[164] = 1; break;
         }
       }
     }
   }

//  And now the general remaining design variable records
   if (kReIP>0 && kReIP<3) controlArray[46] = 1;
   if (kReMat==1) {
     controlArray[101] = 1;
     controlArray[117] = 1;
   }
   if (kRaceMat1==1) {
     controlArray[102] = 1;
     controlArray[115] = 1;
   }
   if (kRaceMat2==1) {
     controlArray[103] = 1;
     controlArray[116] = 1;
   }
   if (kHsngMat==1) controlArray[104] = 1;
   if (kShftMat==1) controlArray[105] = 1;
   if (kLifeCons>0) {
     controlArray[110] = 1;
     controlArray[111] = 1;
     controlArray[112] = 1;
     controlArray[113] = 1;
   }
   if (kStif>0) controlArray[124] = 1;
   if (kChrn==2) controlArray[184] = 1;
   // kChrn 2 selects 184, while 1 or anything above 2 selects 185. A value of 0 or less selects
   // neither.
   if (kChrn==1 || kChrn>2) controlArray[185] = 1;

   // lastRec becomes the highest flagged index. Whenever mode is 0 or more, record 190 is flagged,
   // so lastRec is at least 190.
   for (j=firstRec; j<maxNumRecs; j++) {
     if (controlArray[j]!=0) lastRec = j;
   }
   return;
  }
  public int getErrorCode() {
    return errCode;
  }
  public String getErrorMessage() {
    return errMess;
  }
//------------------------------------------------------------------------------
// METHODS
// Next, next previous, first and last data records
// Used to place active flag on menu items
//------------------------------------------------------------------------------
 public  int getNextRec(int i) {//insure cotrol array is constructed
      // The control array is rebuilt first, so navigation reflects the current values. This also
      // resets errMess. The result is 0 when no flagged record follows i.
      setControlRecs();
      int k = 0; //in case requesting past last record
      if (i == lastRec) return lastRec;
      for (int j = i+1; j<maxNumRecs;j++) {
        if (controlArray[j] != 0) {
          k = j;
          break;
        }
      }
      return k;
    }
//------------------------------------------------------------------------------
// Return the next previous record corresponding to index i. The method will not
// return a number that refers to an array element that is not in use.
//------------------------------------------------------------------------------
  public int getPrevRec(int i) {
    // Index 0 is never flagged here, so a result of 0 means no flagged record precedes i.
    setControlRecs();
    int k = 0; //in case no active record precedes i
    if (i == firstRec) return firstRec;
    for (int j = i-1; j>=0; j--) {
      if (controlArray[j] != 0) {
        k = j;
        break;
      }
    }
    return k;
  }
//------------------------------------------------------------------------------
// Return the index of the first record
//------------------------------------------------------------------------------
  public  int getFirstRec() {
    setControlRecs();
    return firstRec;
  }

//------------------------------------------------------------------------------
// Return the index of the last record
//------------------------------------------------------------------------------
  public  int getLastRec() {
     setControlRecs();
     return lastRec;
  }
// Return the control index
  public int getRecControlIndex(int i) {
     // This does not rebuild the array. It reflects the last call to setControlRecs or to one of
     // the navigation methods.
     return controlArray[i];
  }
  }
