package com.lanrerex.doctor.chat;

/**
 * Listener for message sent
 *
 */
public interface OnMessageSentListener
{
	/**
	 * Called with the doctor, patient and message ids of a sent message.
	 */
	public void onMessageSent(String doctorId,String patientId,long msgId);
}
