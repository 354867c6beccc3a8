/*
 * Hex-encodes the MD5 digest of a string's UTF-8 bytes in full or shortened form. It also
 * truncates text by a display width in which multi-byte characters count double.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5加密辅助类
 */
public class Md5Util
{
	private static final String tag = Md5Util.class.getSimpleName();
	
	/**
	 * 对字符串进行MD5加密
	 * @param input : 需要加密的字符
	 * @param bitLength : 加密的长度(只能为16或32)
	 * @return 返回加密字符串，长度错误时返回原字符串
	 */
	public static String md5(String input, int bitLength)
	{
		MessageDigest messageDigest = null;
		try
		{
			messageDigest = MessageDigest.getInstance("MD5");

			messageDigest.reset();

			messageDigest.update(input.getBytes("UTF-8"));
		}
		catch (NoSuchAlgorithmException e)
		{
			e.printStackTrace();
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		byte[] byteArray = messageDigest.digest();
		StringBuffer md5StrBuff = new StringBuffer();
		for (int i = 0; i < byteArray.length; i++)
		{
			// Each byte is padded to two hex digits, so 0x0a gives "0a" and the full string is 32
			// characters.
			if (Integer.toHexString(0xFF & byteArray[i]).length() == 1)
				md5StrBuff.append("0").append(
						Integer.toHexString(0xFF & byteArray[i]));
			else
				md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
		}

		String returnStr = "";
		
		// The 16-character form is the middle of the 32-character hex, characters 8 through 23.
		if (bitLength == 32)
			returnStr = md5StrBuff.toString();
		else if (bitLength == 16)
			returnStr = md5StrBuff.substring(8, 24).toString();
		else
		{
			DebugLog.logError(tag,"加密长度错误，只能传16或32");
			// Any other length logs an error and returns the input itself, not a hash.
			returnStr = input;
		}
		
		return returnStr;
	}
	
	/**
	 * Keeps characters until the counted width reaches 2 * maxLength, then appends appendix if the
	 * text was cut.
	 */
	public static String ellipsize(String input, int maxLength, String appendix)
	{
		String details = "";
		
		// Null input gives an empty string.
		if (input == null)
			details = "";
		else
		{
			int i = 0;
			int n = 0;
			int inLength = input.length();
			StringBuffer buff = new StringBuffer();
			// A character that is one byte in the platform charset counts 1, any other counts 2.
			// With maxLength 3 the loop stops once n reaches 6, but a width-2 character taken at n
			// = 5 ends at 7.
			while (i < inLength && n < 2 * maxLength)
			{
				String temp = input.substring(i, i + 1);
				
				if (temp.getBytes().length == 1)
					n++;
				else
					n += 2;
				
				buff.append(temp);
				i++;
			}
			try
			{
				String str = "";
				// The text counts as cut when the width reached is below the input's GBK byte
				// length.
				if (n < input.getBytes("GBK").length)
					str = appendix;
				buff.append(str);
			}
			catch (UnsupportedEncodingException e)
			{
				e.printStackTrace();
			}

			details = buff.toString();
		}
		
		return details;
	}
}
