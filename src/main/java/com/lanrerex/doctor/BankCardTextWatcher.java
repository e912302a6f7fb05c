/*
 * Formats a bank card number field into groups of four characters separated by spaces as the user
 * types. beforeTextChanged records the old length and how many spaces the old text had, and
 * empties buffer. onTextChanged appends the new text to buffer and decides whether to reformat.
 * afterTextChanged then rebuilds the grouped text, writes it back and restores the cursor.
 */
package com.lanrerex.doctor;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

class BankCardTextWatcher implements TextWatcher {

	final DoctorVersionAddBankCardActivity activity;
	
	private final EditText editText;
	
	int beforeLength;

	int afterLength;

	boolean formatting;

	int cursor;

	private char[] chars;

	private StringBuffer buffer;

	int spaceCount;

	BankCardTextWatcher(DoctorVersionAddBankCardActivity activity, EditText editText) {
		super();
		this.activity = activity;
		this.editText = editText;
		beforeLength = 0;
		afterLength = 0;
		formatting = false;
		cursor = 0;
		buffer = new StringBuffer();
		spaceCount = 0;
	}

	@Override
	public void afterTextChanged(Editable editable) {
        activity.toggleClearButton(editable, activity.clearCardNumberButton);
		if (formatting) {
			cursor = editText.getSelectionEnd();

			int index = 0;
			while (index < buffer.length()) {
				if (buffer.charAt(index) == ' ') {
					buffer.deleteCharAt(index);
					continue;
				}
				index++;
			}

			// 每四位数字后插入空格
			int spaceCountAdded = 0;
			// A space goes at every index where i % 5 == 4, and the loop bound grows as spaces are
			// inserted, so "123456789" becomes "1234 5678 9".
			for (int i = 0; i < buffer.length(); i++) {
				if (i % 5 == 4) {
					buffer.insert(i, ' ');
					spaceCountAdded++;
				}
			}

			// Moves the cursor past spaces this edit added: typing a fifth digit after "1234" adds
			// one space, so a cursor at 5 moves to 6.
			if (spaceCountAdded > spaceCount) {
				cursor += (spaceCountAdded - spaceCount);
			}

			chars = new char[buffer.length()];
			buffer.getChars(0, buffer.length(), chars, 0);
			String result = buffer.toString();

			if (cursor > result.length()) {
				cursor = result.length();
			} else if (cursor < 0) {
				cursor = 0;
			}
			// setText fires the watcher again. Because formatting is still true then, the nested
			// onTextChanged clears it and the nested afterTextChanged does not reformat.
			editText.setText(result);
			Editable etable = editText.getText();

			try {
				Selection.setSelection(etable, cursor);
			} catch (Exception e) {
				e.printStackTrace();
			}

			formatting = false;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence chars, int start, int count,
			int after) {
		beforeLength = chars.length();
		if (buffer.length() > 0) {
			buffer.delete(0, buffer.length());
		}
		spaceCount = 0;
		for (int i = 0; i < chars.length(); i++) {
			if (chars.charAt(i) == ' ') {
				spaceCount++;
			}
		}
	}

	@Override
	public void onTextChanged(CharSequence chars, int start, int before,
			int count) {
		afterLength = chars.length();
		buffer.append(chars.toString());
		// Skips reformatting when the length did not change, when the text has three characters or
		// fewer, or when this call comes from the watcher's own setText.
		if (afterLength == beforeLength || afterLength <= 3 || formatting) {
			formatting = false;
		} else {
			formatting = true;
		}
	}

}
