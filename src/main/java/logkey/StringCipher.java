/*
 * Two-way string cipher; LoggerKeyProvider treats a null encrypt result as failure.
 */
package logkey;

public interface StringCipher
{
   String encrypt(String strToEncrypt);
   String decrypt(String strToDecrypt);
}
