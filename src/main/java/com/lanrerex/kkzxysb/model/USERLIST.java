/*
 * Wraps a list of JB_Message items with an int record count, both stored and returned as given;
 * RecordCout reads 0 until set, and the list reads null until set.
 */
package com.lanrerex.kkzxysb.model;

import java.io.Serializable;
import java.util.List;

public class USERLIST implements Serializable{
	private static final long serialVersionUID = 5613039187627011119L;
	private List<JB_Message> JB_Message;
	private int RecordCout;
	
	
	public List<JB_Message> getJB_Message() {
		return JB_Message;
	}
	public void setJB_Message(List<JB_Message> jB_Message) {
		JB_Message = jB_Message;
	}
	public int getRecordCout() {
		return RecordCout;
	}
	public void setRecordCout(int recordCout) {
		RecordCout = recordCout;
	}
}
