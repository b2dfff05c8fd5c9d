package com.AF.toolbox;

/**
 * Listener interface for receiving frames of microphone input.
 */

public interface MicrophoneInputListener {

	/**
	 * Called once for each frame of 16-bit audio samples.
	 */
	void processAudioFrame(short[] audioFrame);

}
