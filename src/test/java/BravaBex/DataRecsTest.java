/*
 * Checks which records DataRecs switches on for given settings. Each test builds fresh default
 * records, applies "record:variable=value" settings through setVarVal, then calls setControlRecs
 * once. It then reads the result in one of two ways: the chain from getFirstRec through getNextRec
 * to getLastRec, or the non-zero control indexes over a range of record numbers. No state is
 * shared between tests, because every helper call builds a new DataRecs.
 */
package BravaBex;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class DataRecsTest {

	/** The active records, walked with getNextRec from the first to the last. */
	static List<Integer> walk(DataRecs recs) {
		List<Integer> seen = new ArrayList<Integer>();
		// The walk starts at the first active record and ends only when the chain reaches
		// getLastRec, so every step must land on another active record.
		int i = recs.getFirstRec();
		seen.add(i);
		while (i != recs.getLastRec()) {
			i = recs.getNextRec(i);
			// Each record reached must be named "REC" followed by its own number, which ties the
			// chain to the record numbering.
			assertEquals("REC" + i, recs.getRecName(i));
			seen.add(i);
		}
		return seen;
	}

	/** Default records with settings "record:variable=value" applied. */
	static DataRecs recs(String... settings) {
		DataRecs recs = new DataRecs();
		for (String s : settings) {
			// Splitting on either ':' or '=' turns "12:1=2" into ["12", "1", "2"]; the value is
			// passed on as text.
			String[] p = s.split("[:=]");
			recs.setVarVal(Integer.parseInt(p[0]), Integer.parseInt(p[1]), p[2]);
		}
		// Control is recomputed only after all settings are in, so each check sees their combined
		// effect rather than the last one alone.
		recs.setControlRecs();
		return recs;
	}

	/** The active records from first to last, both included. */
	static Integer[] active(DataRecs recs, int first, int last) {
		List<Integer> on = new ArrayList<Integer>();
		for (int i = first; i <= last; i++) {
			// A record counts as active when its control index is non-zero; both ends of the range
			// are tested.
			if (recs.getRecControlIndex(i) != 0) {
				on.add(i);
			}
		}
		return on.toArray(new Integer[0]);
	}

	@Test
	void defaultRecordsWalkFromFirstToLast() {
		DataRecs recs = recs();
		assertEquals(0, recs.getErrorCode());
		// With no settings the error code is 0 and nineteen records are chained in this order.
		assertArrayEquals(new Integer[] { 1, 3, 9, 11, 12, 13, 14, 17, 21, 50, 52, 120, 121, 122, 130, 137, 139, 167, 190 },
				walk(recs).toArray());
	}

	@Test
	void bearingTypesSwitchOnTheirGeometryAndFlangeRecords() {
		// all imperfection codes 1, flange traction type 2
		Integer[][] withFlanges = { { 21, 31, 33, 35 }, { 22, 23, 28, 32, 34, 36, 146 }, { 24, 28, 32, 33, 35, 146 },
				{ 25, 26, 28, 32, 34, 36, 146 }, { 27, 28, 32, 33, 35, 146 } };
		Integer[][] noFlanges = { { 21, 31, 33, 35 }, { 22, 23, 32, 34, 36 }, { 24, 32, 33, 35 }, { 25, 26, 32, 34, 36 },
				{ 27, 32, 33, 35 } };
		for (int kBrg = 1; kBrg <= 5; kBrg++) {
			// Variable 1 of record 12 selects the bearing type, the next three settings set the
			// imperfection codes to 1, and 137:7=2 sets the flange traction type.
			String[] imp = { "12:1=" + kBrg, "12:5=1", "12:6=1", "12:7=1", "137:7=2" };
			assertArrayEquals(noFlanges[kBrg - 1], active(recs(imp), 21, 36), "kBrg " + kBrg);
			// The same settings plus 12:10=1 add flanges, which switches on record 28 and record
			// 146 for every bearing type except type 1.
			DataRecs flanged = recs(imp[0], imp[1], imp[2], imp[3], imp[4], "12:10=1");
			List<Integer> on = new ArrayList<Integer>(List.of(active(flanged, 21, 36)));
			// The flange records 143 to 146 are appended after the geometry records so that one
			// array covers both ranges.
			on.addAll(List.of(active(flanged, 143, 146)));
			assertArrayEquals(withFlanges[kBrg - 1], on.toArray(), "flanged kBrg " + kBrg);
		}
		// traction type 1 of a flanged roller bearing
		assertArrayEquals(new Integer[] { 145 }, active(recs("12:1=2", "12:8=1", "137:7=1"), 143, 146));
	}

	@Test
	void cageSegmentsAndGuides() {
		// no cage: element to element traction instead
		assertArrayEquals(new Integer[0], active(recs("12:3=0"), 50, 119));
		// With 12:3=0 no record in 50 to 119 is active, and only 177 is active in 160 to 189.
		assertArrayEquals(new Integer[] { 177 }, active(recs("12:3=0"), 160, 189));
		// three segments in process, two guides with imperfect cage and race surfaces
		DataRecs three = recs("12:3=3", "50:7=1", "50:8=1", "50:9=1", "50:11=1", "50:2=2", "50:3=1", "50:1=2", "50:6=1",
				"50:4=2", "137:5=1");
		// Three segments with guides and imperfections switch on this spread of cage records,
		// including 131 to 133 and 173 and 181 further on.
		assertArrayEquals(new Integer[] { 50, 51, 52, 53, 55, 70, 72, 76, 81, 85, 91, 92, 93, 106 }, active(three, 50, 110));
		assertArrayEquals(new Integer[] { 131, 132, 133 }, active(three, 130, 133));
		assertArrayEquals(new Integer[] { 167, 173, 181 }, active(three, 165, 185));
		// one segment in process; guides count only with guide lands
		assertArrayEquals(new Integer[] { 50, 52, 90 }, active(recs("50:7=1", "50:9=1"), 50, 110));
	}

	@Test
	void pocketTypesCountUpForRollerBearingsOnly() {
		// The pocket records start at 61 and count up by the value of 50:0: a value of 3 gives 61
		// to 63, and 9 stops at 66.
		assertArrayEquals(new Integer[] { 61, 62, 63 }, active(recs("12:1=2", "50:0=3"), 60, 66));
		assertArrayEquals(new Integer[] { 61, 62, 63, 64, 65, 66 }, active(recs("12:1=4", "50:0=9"), 60, 66));
		// Bearing type 1 gets no pocket records, and neither does a negative pocket count.
		assertArrayEquals(new Integer[0], active(recs("12:1=1", "50:0=3"), 60, 66));
		assertArrayEquals(new Integer[0], active(recs("12:1=2", "50:0=-1"), 60, 66));
	}

	@Test
	void tractionTypesAndClasses() {
		// Setting 137:1=-1 leaves only 138 active in this range, while 137:0=-1 leaves none.
		assertArrayEquals(new Integer[] { 138 }, active(recs("137:1=-1"), 138, 164));
		assertArrayEquals(new Integer[0], active(recs("137:0=-1"), 138, 164));
		assertArrayEquals(new Integer[] { 141, 148 }, active(recs("137:0=1", "137:1=2"), 138, 164));
		// model 9, class 1 with M type 2 and V type 1
		assertArrayEquals(new Integer[] { 139, 148, 150, 151, 152, 153, 156 },
				active(recs("137:0=9", "151:0=1", "151:1=2", "151:2=1"), 138, 164));
		// class 2 uses the G and S types, not the M type
		assertArrayEquals(new Integer[] { 139, 148, 150, 151, 152, 161, 164 },
				active(recs("137:0=9", "151:0=2", "151:1=1", "151:3=1", "151:4=2"), 138, 164));
	}

	@Test
	void materialsLifeAndChurning() {
		// These material, life and churning settings leave 106 to 109 and 114 off in the range 100
		// to 119.
		DataRecs recs = recs("13:9=1", "13:10=1", "13:11=1", "13:12=1", "13:13=1", "13:14=1", "13:15=99", "13:8=2",
				"13:7=1");
		assertArrayEquals(new Integer[] { 101, 102, 103, 104, 105, 110, 111, 112, 113, 115, 116, 117, 118, 119 },
				active(recs, 100, 119));
		// Record 123 has control index 1 under these settings, so the index is checked directly
		// rather than just for being non-zero.
		assertEquals(1, recs.getRecControlIndex(123));
		assertArrayEquals(new Integer[] { 184 }, active(recs, 184, 185));
		assertArrayEquals(new Integer[] { 185 }, active(recs("13:8=3"), 184, 185));
		// With 13:15=98 and 13:2=1, no record from 110 to 119 is active.
		assertArrayEquals(new Integer[0], active(recs("13:15=98", "13:2=1"), 110, 119));
	}

	@Test
	void unitsCodeOutsideOneAndTwoIsAnError() {
		DataRecs recs = recs("12:0=0");
		// A units code of 0 sets error code 1 and this exact message.
		assertEquals(1, recs.getErrorCode());
		assertEquals("kUnit = 0\nis an invalid units codes \n\nPlease correct this value. \n", recs.getErrorMessage());
		// Setting the code to 2 and recomputing brings the error code back to 0, so setControlRecs
		// clears an earlier error.
		recs.setVarVal(12, 0, "2");
		recs.setControlRecs();
		assertEquals(0, recs.getErrorCode());
	}
}
