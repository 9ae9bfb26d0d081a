/*
 * Copies a ChildMember's gender, name, age and type, and maps type and gender to a drawable name.
 */
package com.renletix.common.ui.custom;

import java.util.UUID;

public class MemberImage {

	private String mGender;
	private String mName;
	private Integer mAge;
	private Integer mType;
	private String mGUID;
	

	public MemberImage(ChildMember member){
		mGender = member.gender;
		mName = member.firstName;
		mAge = member.age;
		mType = member.memberType;
		mGUID = UUID.randomUUID().toString();

	}
	
	/*1 - boy/girl baby
	 *2 - boy/girl small
	 *3 - boy/girl big
	 * */
	public String getType(){
		// Type 1 yields a baby name, while types 2 and 3 both yield the older one. The boy name is
		// chosen when gender equals the compared letter and the girl name otherwise; any other
		// type yields an empty string.
		String type = "";
		
		if(mType == 1){
			if(mGender.equals("ז"))
				type = "baby_boy";
			else
				type = "baby_girl";
		}else if(mType == 2){
			if(mGender.equals("ז"))
				type = "boy";
			else
				type  = "girl";
		}else if(mType == 3){
			if(mGender.equals("ז"))
				type = "boy";
			else
				type = "girl";
		}
		
		return type;
	}
	
	public String getName(){
		return mName;
	}
}
