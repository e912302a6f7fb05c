/*
 * Pairs a Phrase with an integer operation code. The Phrase reference is stored as given, so
 * changes made to that object elsewhere show through getPhrase.
 */
package com.lanrerex.kkzxysb.model.event;

import com.lanrerex.kkzxysb.model.Phrase;

public class EventPhrase 
{
	private Phrase phrase;
	private int operCode;

	public EventPhrase(Phrase phrase, int operCode) {
		super();
		this.phrase = phrase;
		this.operCode = operCode;
	}

	public int getOperCode() {
		return operCode;
	}

	public Phrase getPhrase() {
		return phrase;
	}

	public void setOperCode(int operCode) {
		this.operCode = operCode;
	}

	public void setPhrase(Phrase phrase) {
		this.phrase = phrase;
	}
	
	
	
}
