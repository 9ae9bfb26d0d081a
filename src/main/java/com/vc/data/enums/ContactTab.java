/*
 * Contact-list tabs keyed by the codes 0 to 2, plus Unknown at -1.
 */
package com.vc.data.enums;

public enum ContactTab{
	AddressBook(0),
	Chats(1),
	CallHistory(2),
	Unknown(-1);

	private int mValue;

	private ContactTab(int value){
		mValue = value;
	}

	public static ContactTab getType(int value){
		for(ContactTab type : ContactTab.values()){
			if(type.toInt() == value){
				return type;
			}
		}

		// Codes with no match, for example 3, return Unknown.
		return Unknown;
	}

	public int toInt(){
		return mValue;
	}
}
