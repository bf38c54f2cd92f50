package com.lorvolor.android.barcode.zxing.qrcode.detector;

/**
 * Counts the run lengths of a white-black-white pixel sequence while looking for alignment patterns.
 */
public final class AlignmentStateCounter {
	
	private int [] stateCount;
	private int currentState; 
	
	public AlignmentStateCounter () {
		
		stateCount = new int[3];
		reset();
	}
	
	/**
	 * Initialize states
	 */
	public void reset () {
		
		// Reset states
		stateCount[0] = 0;
		stateCount[1] = 0;
		stateCount[2] = 0;
		
		// State 0 counts white pixels
		currentState = 0;
	}
	
	/**
	 * Called once for each pixel in a line.
     *
     * @param color 0 for a white pixel, nonzero for a black pixel.
     * @return true if a three value state is there.
	 */
	public boolean visitPixel (int color) {
		
		boolean found = false;
		
		if (color == 0) {
			
			// State 0 and state 2 count white pixels and state 1 counts black pixels. A white
			// pixel in state 1 closes the black run.
			if ((currentState & 1) == 1) { 
				
				currentState += 1;
			}
			
			++stateCount[currentState];
			
		} else {
			
			if ((currentState & 1) == 0) {
				
				// A black pixel in state 2 completes a white-black-white triple; it is not
				// counted, and the counts are left unchanged.
				if (currentState == 2) {
					
					found = true;
					
				} else {
					
					// Leading black pixels open state 1 with stateCount[0] still 0.
					++stateCount[++currentState];
				}
				
			} else {
				
				++stateCount[currentState];
			}
		}
		
		return found;
	}
	
	/**
	 * Shift the counts so that the last white run becomes the first one,
	 * followed by a black run of one pixel.
	 */
	public void rollBack () {
		
		// The black pixel that completed the triple becomes the first pixel of the new black run.
		stateCount[0] = stateCount[2];
		stateCount[1] = 1;
		stateCount[2] = 0;
		
		currentState = 1;
	}
	
	/**
	 * Getters
	 */
	public int [] getStateCount () {
		
		return stateCount;
	}
	public int getCurrentState () {
		
		return currentState;
	}
}
