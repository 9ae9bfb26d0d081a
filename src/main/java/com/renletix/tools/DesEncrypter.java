package com.renletix.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.renletix.obnetec.ActivityBase;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES encryption of the login details that the launcher hands to its own restart (the "userInfo"
 * extra): UTF-8 text in, Base64 text out. The key is made once per installation and kept in the
 * app's preferences, so only this installation can read what it wrote.
 */
public class DesEncrypter
{
	private static final String PREFS = "DesEncrypter";
	private static final String PREF_KEY = "key";
	private static DesEncrypter _instance;

	private final SecretKey _key;

	private DesEncrypter(SecretKey key)
	{
		_key = key;
	}

	public static synchronized DesEncrypter getInstance()
	{
		if (_instance == null)
		{
			SharedPreferences prefs = ActivityBase.getInstance().getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
			String stored = prefs.getString(PREF_KEY, null);
			try
			{
				SecretKey key;
				if (stored == null)
				{
					key = KeyGenerator.getInstance("DES").generateKey();
					prefs.edit().putString(PREF_KEY, android.util.Base64.encodeToString(key.getEncoded(), android.util.Base64.NO_WRAP)).commit();
				}
				else
				{
					key = new SecretKeySpec(android.util.Base64.decode(stored, android.util.Base64.NO_WRAP), "DES");
				}
				_instance = new DesEncrypter(key);
			}
			catch (Exception e)
			{
				throw new IllegalStateException(e);
			}
		}
		return _instance;
	}

	public String encrypt(String text)
	{
		try
		{
			Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, _key);
			return android.util.Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), android.util.Base64.NO_WRAP);
		}
		catch (Exception e)
		{
			throw new IllegalStateException(e);
		}
	}

	public String decrypt(String text)
	{
		try
		{
			Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, _key);
			return new String(cipher.doFinal(android.util.Base64.decode(text, android.util.Base64.DEFAULT)), "UTF-8");
		}
		catch (Exception e)
		{
			throw new IllegalStateException(e);
		}
	}
}
