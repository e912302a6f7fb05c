/*
 * Records microphone audio as AMR-NB in a 3GP container into a folder under external storage.
 * startRecording creates and starts one MediaRecorder, getAmplitude reads its level while it runs,
 * and stopRecording stops and releases it. The recorder field is the shared state: while it is
 * non-null, another startRecording call starts nothing and leaves filePath as it was.
 */
package com.lanrerex.kkzxysb.util;

import android.media.MediaRecorder;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class AudioRecorder {
	private MediaRecorder recorder = null;
	private String filePath;
	private double amplitude = 0.0;
	
	public int startRecording(String strFileName) {
		// Return codes: 0 started or already recording, 1 external storage not mounted, 2 recorder
		// in a bad state, 3 prepare failed with an IO error.
		int ret = 1;
		if (Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED)) {
			
			String path = Environment.getExternalStorageDirectory() + "/yszx/";
			File file = new File(path);
			if (!file.exists()) {
				file.mkdir();
			}
			
			if (recorder == null) {
				filePath = path + strFileName;
				recorder = new MediaRecorder();

				recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
				recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
				
				recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
				recorder.setOutputFile(filePath);
				try {
					recorder.prepare();

					recorder.start();

					amplitude = 0;

				} catch (IllegalStateException e) {
					recorder = null;
					System.out.print(e.getMessage());
					return 2;
				} catch (IOException e) {
					recorder = null;
					System.out.print(e.getMessage());
					return 3;
				}
			}
			ret = 0;
		}
		return ret;
	}
	
	public String getFilePath () {
		return filePath;
	}
	
	public void stopRecording() {
		try {
			if (recorder != null) {	
				try {
					// The finally block releases the recorder and clears the field even if stop
					// throws, so a later startRecording can build a new one.
					recorder.stop();
				} finally {
					recorder.release();
					recorder = null;
				}
			}
		} catch (Exception e) {

		}
	}

	public double getAmplitude() {
		if (recorder != null) {
			return recorder.getMaxAmplitude()/2700.0;
		}
		
		else
			return 0;

	}
}
