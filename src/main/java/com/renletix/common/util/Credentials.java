/*
 * Holds a login and password that are never null, and converts them to and from a compact byte
 * form in which each UTF-8 string is preceded by a single length byte.
 */
package com.renletix.common.util;

public class Credentials implements BinSerializable {
	protected String _login = "";
	protected String _password = "";

	public Credentials() {
	}
	
	/**
	 * Null arguments become empty strings, which keeps both fields non-null.
	 */
	public Credentials(String login, String password) {
		this._login = (login == null) ? "" : login;
		this._password = (password == null) ? "" : password;
	}
	
	public String getLogin() {
		return this._login;
	}
	
	public String getPassword() {
		return this._password;
	}
	
	/**
	 * A null value is ignored and the current login is kept.
	 */
	public void setLogin(String value) {
		if (value != null) {
			this._login = value;
		}
	}
	
	public void setPassword(String value) {
		if (value != null) {
			this._password = value;
		}
	}
	
	/**
	 * Joins login and password with a colon.
	 */
	public String toString() {
		return this._login + ":" + this._password;
	}
	
	// BinSerializable
	@Override
	public int getMinSerializedLength() {
		// Two length bytes, which is the size of a record with an empty login and an empty
		// password.
		return 2;
	}

	@Override
	public byte[] serialize() {
		byte[] bs = null;
		
		try {
			// The total size is both strings' UTF-8 bytes plus two length bytes; login "ab" and
			// password "xyz" give 2,'a','b',3,'x','y','z', seven bytes.
			bs = new byte[(this._login + this._password).getBytes("UTF-8").length + 2];
			int index = 0;
			bs[index] = (byte) this._login.getBytes("UTF-8").length;
			index++;
			byte[] tmp = this._login.getBytes("UTF-8");
			System.arraycopy(tmp, 0, bs, index, tmp.length);
			index += tmp.length;
			
			bs[index] = (byte) this._password.getBytes("UTF-8").length;
			index++;
			tmp = this._password.getBytes("UTF-8");
			System.arraycopy(tmp, 0, bs, index, tmp.length);
			index += tmp.length;
		} catch (Exception e) {
			// Any encoding failure makes the result null.
			e.printStackTrace();
			bs = null;
		}
		
		return bs;
	}

	@Override
	public int deserialize(byte[] arr, int offset) {
		try {
			int index = offset;
			// With fewer than two bytes left after offset, no record can start there.
			if (arr.length - index < this.getMinSerializedLength()) {
				return -1;
			}
			
			// Java bytes are signed, so adding 256 to a negative value reads the length as 0 to
			// 255.
			int loginLength = (arr[index] >= 0) ? arr[index] : arr[index] + 256;
			index++;
			this._login = new String(arr, index, loginLength, "UTF-8");
			index += loginLength;
			
			int passwordLength = (arr[index] >= 0) ? arr[index] : arr[index] + 256;
			index++;
			this._password = new String(arr, index, passwordLength, "UTF-8");
			index += passwordLength;
			
			// Returns the offset just past the password, so records can be read one after another;
			// a length that reaches past the array ends in the catch and returns -1.
			return index;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return -1;
	}
}
