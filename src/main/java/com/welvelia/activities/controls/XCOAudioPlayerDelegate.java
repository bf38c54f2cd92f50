/*
 * Callbacks an audio player uses to report readiness and finished playback.
 */
package com.welvelia.activities.controls;

public interface XCOAudioPlayerDelegate 
{
	public void audioPlayer_readyToPlay();
	public void audioPlayer_playCompleted();
}
