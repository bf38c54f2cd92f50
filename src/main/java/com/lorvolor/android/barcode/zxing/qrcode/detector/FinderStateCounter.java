package com.lorvolor.android.barcode.zxing.qrcode.detector;

/**
 * <p>
 * This class implements a simple state machine used to track the state
 * transitions of QR Code finders.
 */
public final class FinderStateCounter {

	private int[] stateCount;
	private int currentState;

	public FinderStateCounter() {
		stateCount = new int[5];
		reset();
	}

	public void reset() {
		stateCount[0] = 0;
		stateCount[1] = 0;
		stateCount[2] = 0;
		stateCount[3] = 0;
		stateCount[4] = 0;
		currentState = 0;
	}

	/**
	 * Counts one pixel of a mono scanline.
	 * 
	 * 
	 * @param value
	 *            0 if white, greater than 0 if black.
	 * @return true if finished one full pass, false if continuing.
	 */
	public boolean visitPixel(int value) {
		// Even states count black runs and odd states count white runs. A black pixel in an odd
		// state starts the next black run.
		if (value > 0) {
			// currentState & 1 means it is odd.
			if ((currentState & 1) == 1) {
				currentState++;
			}
			stateCount[currentState]++;
		} else { // white point
			if ((currentState & 1) == 0) {
				// A white pixel after the fifth run ends the pass and is not counted.
				if (currentState == 4) { // a full cycle completed
					return true;
				} else {
					currentState++;
					stateCount[currentState]++;
				}
			} else {
				stateCount[currentState]++;
			}
		}
		return false;
	}

	/**
	* Rolls a state back for our extra cycle.
	*/
	public void rollBack() {
		// Drops the first black-white pair and resumes in state 3 with one white pixel, the one
		// that ended the pass.
		stateCount[0] = stateCount[2];
		stateCount[1] = stateCount[3];
		stateCount[2] = stateCount[4];
		stateCount[3] = 1;
		stateCount[4] = 0;
		currentState = 3;
	}

	/**
	 * @return the stateCount
	 */
	public int[] getStateCount() {
		// Returns the internal array, so later visits change what the caller holds.
		return stateCount;
	}

	/**
	 * @return the currentState
	 */
	public int getCurrentState() {
		return currentState;
	}
}
