/*
 * A major.minor version number, ordered by major and then minor; text that cannot be read as two
 * non-negative integers becomes 1.0.
 */
package com.renletix.common.util;

public class Version implements Comparable{
	protected int _major  = 1;
	protected int _minor  = 0;

	public Version(){}

	public Version(int major, int minor){
		_major = major;
		_minor = minor;
	}

	public Version(String text){
		try{
			String[] tokens  = Util.split(text, ".");
			_major           = Integer.parseInt(tokens[0]);
			_minor           = Integer.parseInt(tokens[1]);
			if(_major < 0 || _minor < 0){
				_major = 1;
				_minor = 0;
			}
		}catch(Exception e){
			e.printStackTrace();
			_major = 1;
			_minor = 0;
		}
	}

	public int compareTo(Object o){
		Version v = (Version)o;
		// Compares each part numerically, so 2.10 is above 2.9: the majors match and 10 - 9 gives
		// 1.
		return (this.getMajor() != v.getMajor()) ? this.getMajor() - v.getMajor() : this.getMinor() - v.getMinor();
	}
	public int getMajor(){
		return _major;
	}

	public int getMinor(){
		return _minor;
	}
	/**
	 * Major must be positive and minor non-negative; other values are ignored.
	 */
	public void setMajor(int value){
		if(value > 0){
			_major = value;
		}
	}

	public void setMinor(int value){
		if(value >= 0){
			_minor = value;
		}
	}

	public String toString(){
		return String.valueOf(_major) + "." + String.valueOf(_minor);
	}
}
