package com.welvelia.activities.common;

/**
 * Told by BackgroundWork how a program's refresh goes: progress, and when to move on to the next program.
 */
public interface OnRefreshCompleteListener {
	void refreshNextProgram();
	void checkIfRefreshCompletedAndThenContinue();
	void updateProgressLabelsAndStatus(String progressText, float progressVal);
}
