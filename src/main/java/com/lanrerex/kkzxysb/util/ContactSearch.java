/*
 * Prepares and searches a list of JB_Message contacts by name and pinyin. normalizeContacts fills
 * in each contact's display name, full pinyin, initial letter and initials string through
 * PinyinUtils. The index and search methods then match against those fields, so they expect
 * contacts that were normalized first. The instance is a lazily created singleton with no state of
 * its own.
 */
package com.lanrerex.kkzxysb.util;

import com.lanrerex.kkzxysb.model.JB_Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ContactSearch {

	static ContactSearch instance;
	public static ContactSearch getInstance() {
		if (instance == null) {
			instance = new ContactSearch();
		}
		return instance;
	}
	
	/**
	 * 按拼音首字母查找第一个匹配的联系人index
	 * @param letter
	 */
	public int indexOfPinYinHead(String letter, List<JB_Message> contacts) {
		for (int i = 0; i < contacts.size(); i++) {
			if (contacts.get(i).getPinYinHead().equals(letter)) {
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * 把所有拼音首字母对应的联系人index添加到map中
	 * @param pinYinHeads
	 */
	public HashMap<String, Integer> mapPinYinHeadIndexes(String[] pinYinHeads, List<JB_Message> contacts) {
		HashMap<String, Integer> map = new HashMap<String, Integer>();
		for (int i = 0; i < pinYinHeads.length; i++) {
			// Letters with no contact map to -1; for example, heads {A, B} over a list whose only
			// entry has head B give {A=-1, B=0}.
			map.put(pinYinHeads[i], indexOfPinYinHead(pinYinHeads[i], contacts));
		}
		return map;
	}
	
	/**
	 * 联系人Contact模糊查询
	 * @param keyword 姓名或拼音关键字
	 */
	public List<JB_Message> searchContacts (String keyword, List<JB_Message> contacts, HashMap<String, Integer> index) {
		if (contacts == null)
			return null;
		
		JB_Message contact;
		List<JB_Message> searchedcontacts = new ArrayList<JB_Message>();
		
		for (int i = 0; i < contacts.size(); i++) {
			contact = contacts.get(i);
			
			// A contact whose name or pinyin fields are null throws inside the test and is skipped
			// rather than ending the search; the index map argument is not consulted.
			try {
				if (contact.getXM().contains(keyword)
					 || contact.getPinYinName().toLowerCase().contains(keyword.toLowerCase())
					 || contact.getPinYinHeadChars().toLowerCase().contains(keyword.toLowerCase())) {
				
						searchedcontacts.add(contact);
				}
			} catch (Exception e) {
				continue;
			}
		}
		
		return  searchedcontacts;
	}
	
	/**
	 * 初始化联系人姓名
	 */
	public List<JB_Message> normalizeContacts(List<JB_Message> contacts, String YSBH) {
		if (contacts == null)
			return null;
		String name; 
		for (int i = 0; i < contacts.size(); i++) {
			JB_Message contact = contacts.get(i);
			name = contact.getXM() != null ? contact.getXM() : "";
			name = name.trim();
			// A blank name with a phone number longer than 10 characters is shown masked: for
			// 13812345678 the part from index 3 up to length minus 4, 1234, becomes ****, giving
			// 138****5678.
			if (name.equals("") && contact.getSJHM() != null && contact.getSJHM().length() > 10) {  //姓名可能为null或前后带空格,这里对名字做下处理
				//如果获取不到名字，使用手机号加****代替显示
				String sjhm = contact.getSJHM();
				name = sjhm.replace(sjhm.subSequence(3, sjhm.length() - 4), "****");
			} 
			contacts.get(i).setXM(name);
			contacts.get(i).setPinYinName(PinyinUtils.toPinyin(name));
			contacts.get(i).setPinYinHead(PinyinUtils.getPinyinInitial(name));
			contacts.get(i).setPinYinHeadChars(PinyinUtils.getPinyinHeadChars(name));
			contacts.get(i).setYSBH(YSBH);
		}
		return contacts;
	}
}
