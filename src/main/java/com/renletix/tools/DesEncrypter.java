/*
 * getInstance builds one shared object on its first call, either reading the stored key or
 * generating a new one and storing it. encrypt and decrypt then use that key. encrypt writes a
 * random 12-byte IV and then the ciphertext with its tag, and decrypt splits its input at the same
 * 12-byte offset, so the two methods must keep this layout in step. Every checked failure inside
 * the class is rethrown as IllegalStateException.
 */
package com.renletix.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.renletix.obnetec.ActivityBase;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import java.security.SecureRandom;

/**
 * AES-GCM encryption of the login details that the launcher hands to its own restart (the "userInfo"
 * extra): UTF-8 text in, Base64 text out. The key is made once per installation and kept in the
 * app's preferences, so only this installation can read what it wrote.
 */
public class DesEncrypter
{
	private static final String PREFS = "DesEncrypter";
	private static final String PREF_KEY = "aesKey";
	private static DesEncrypter _instance;

	private final SecretKey _key;

	private DesEncrypter(SecretKey key)
	{
		_key = key;
	}

	/**
	 * The method is synchronized, so two first callers cannot each generate and store a different
	 * key.
	 */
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
					KeyGenerator generator = KeyGenerator.getInstance("AES");
					generator.init(256);
					key = generator.generateKey();
					// commit() writes synchronously, so the key is on disk before any text is
					// encrypted with it. Losing the key would leave earlier output undecryptable.
					prefs.edit().putString(PREF_KEY, android.util.Base64.encodeToString(key.getEncoded(), android.util.Base64.NO_WRAP)).commit();
				}
				else
				{
					key = new SecretKeySpec(android.util.Base64.decode(stored, android.util.Base64.NO_WRAP), "AES");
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
			// Each call makes a fresh IV, because GCM must not reuse an IV under the same key. The
			// IV is kept in the clear as the output's first 12 bytes.
			byte[] iv = new byte[12];
			new SecureRandom().nextBytes(iv);
			Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
			cipher.init(Cipher.ENCRYPT_MODE, _key, new GCMParameterSpec(128, iv));
			// doFinal appends a 16-byte tag to the ciphertext. For example, 5 UTF-8 bytes of text
			// give 12 + 5 + 16 = 33 bytes, which is 44 Base64 characters.
			byte[] body = cipher.doFinal(text.getBytes("UTF-8"));
			byte[] out = new byte[iv.length + body.length];
			System.arraycopy(iv, 0, out, 0, iv.length);
			System.arraycopy(body, 0, out, iv.length, body.length);
			return android.util.Base64.encodeToString(out, android.util.Base64.NO_WRAP);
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
			byte[] data = android.util.Base64.decode(text, android.util.Base64.DEFAULT);
			Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
			// doFinal checks the tag over the bytes after the IV. It throws if the text was
			// altered or truncated, or if it was written under another key.
			cipher.init(Cipher.DECRYPT_MODE, _key, new GCMParameterSpec(128, data, 0, 12));
			return new String(cipher.doFinal(data, 12, data.length - 12), "UTF-8");
		}
		catch (Exception e)
		{
			throw new IllegalStateException(e);
		}
	}
}
