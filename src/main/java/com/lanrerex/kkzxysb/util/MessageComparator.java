/*
 * Raw Comparator for JB_Message that sorts by pinyin name and puts entries whose pinyin head is
 * "#" after all others.
 */
package com.lanrerex.kkzxysb.util;

import com.lanrerex.kkzxysb.model.JB_Message;

import java.util.Comparator;

public class MessageComparator implements Comparator{

	/** 
	 * 比较用户昵称的大小
	 */
	public int compareByPinYin(JB_Message user1, JB_Message user2){
		// Two "#" heads count as equal, and one "#" sorts after the other entry. For example,
		// heads "#" and "A" return 1. Otherwise the full pinyin names are compared
		// lexicographically.
		if(user1.getPinYinHead().equals("#") && user2.getPinYinHead().equals("#")){
			return 0;
		}else if(user1.getPinYinHead().equals("#")){
			return 1;
		}else if(user2.getPinYinHead().equals("#")){
			return -1;
		}else{
			int result = user1.getPinYinName().compareTo(user2.getPinYinName());
			return result;
		}
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		// Casts both sides, so only lists of JB_Message can be sorted with this comparator.
		return compareByPinYin((JB_Message)lhs, (JB_Message)rhs);
	}
}
