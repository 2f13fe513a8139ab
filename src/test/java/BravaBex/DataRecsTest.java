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
		int i = recs.getFirstRec();
		seen.add(i);
		while (i != recs.getLastRec()) {
			i = recs.getNextRec(i);
			assertEquals("REC" + i, recs.getRecName(i));
			seen.add(i);
		}
		return seen;
	}

	@Test
	void defaultRecordsWalkFromFirstToLast() {
		DataRecs recs = new DataRecs();
		recs.setControlRecs();
		assertEquals(0, recs.getErrorCode());
		assertArrayEquals(new Integer[] { 1, 3, 9, 11, 12, 13, 14, 17, 21, 50, 52, 120, 121, 122, 130, 137, 139, 167, 190 },
				walk(recs).toArray());
	}
}
