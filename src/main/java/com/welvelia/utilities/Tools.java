/*
 * Static helpers with no shared state: screen size, mapping playback seconds to a pixel position,
 * recolouring, rounding and resizing bitmaps, reading the first line of a text file, building
 * comma-joined lines, splitting, joining and replacing strings, parsing hex colours, great-circle
 * distance, gzip compression and decimal rounding. Replace is built from splitStringWithSeparator
 * followed by joinStringArrayWithSeparator, and the single-argument RgbToHex also uses the
 * splitter to strip a "0x00" or "#" prefix. Console output goes through print.
 */
package com.welvelia.utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Display;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;
import java.util.zip.Deflater;
import java.util.zip.GZIPOutputStream;

public class Tools
{
	/**
	 * Width of the default display in its current rotation, so the value swaps with the height
	 * when the device turns.
	 */
	public static int getWidthByOrientation(Context context)
	{
		WindowManager windowManager=(WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display=windowManager.getDefaultDisplay();
		return display.getWidth();
	}
	public static int getHeightByOrientation(Context context)
	{
		WindowManager windowManager=(WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display=windowManager.getDefaultDisplay();
		return display.getHeight();
	}
	/**
	 * Maps elapsed seconds onto a bar of the given pixel width, for example 30 s of 120 s at width
	 * 600 gives 5 px per second and 150; at or past the total it returns the full width.
	 */
	public static float getPositionFromTime(float curSec,float totDur,int width)
	{
		float curPos=0;
		if(curSec<totDur)
		{
			float perSec=width/totDur;
			curPos=perSec*curSec;
		}
		else 
		{
			curPos=(float)width;
		}
		
		return curPos;
	}
	/**
	 * Keeps each pixel's alpha but sets its red, green and blue from mycolor, so the shape is kept
	 * and filled with one colour; the result uses ARGB_4444, which keeps only 4 bits per channel.
	 */
	public static Bitmap ReplaceImageColor( Bitmap image, int mycolor)
	{
		int[] rgbData = new int[image.getWidth() * image.getHeight()];
		image.getPixels(rgbData, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
		for( int i = 0; i < rgbData.length; i++)
		{
			
			rgbData[i]=Color.argb(Color.alpha(rgbData[i]),Color.red(mycolor),Color.green(mycolor),Color.blue(mycolor));
		}
		Bitmap  bmpReturn=Bitmap.createBitmap( rgbData, image.getWidth(), image.getHeight(),Bitmap.Config.ARGB_4444);
		
		return bmpReturn;
		
	}
	/**
	 * Pixels that are not fully opaque (alpha below 255) are replaced whole by mycolor, alpha
	 * included, while opaque pixels are kept; the result is ARGB_8888.
	 */
	public static Bitmap ReplaceImageColorForExhibits( Bitmap image, int mycolor)
	{
		int[] rgbData = new int[image.getWidth() * image.getHeight()];
		image.getPixels(rgbData, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
		for( int i = 0; i < rgbData.length; i++)
		{
			if(Color.alpha(rgbData[i])!=255)
			{
				rgbData[i]=mycolor;
			}
			
			
		}
		Bitmap  bmpReturn=Bitmap.createBitmap( rgbData, image.getWidth(), image.getHeight(),Bitmap.Config.ARGB_8888);
		
		return bmpReturn;
		
	}
	/**
	 * Draws a rounded rectangle as a mask, then draws the source with SRC_IN so only the pixels
	 * inside the mask survive and the corners become transparent.
	 */
	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float roundPxRadius)
	{
	    Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
	    Canvas canvas = new Canvas(output);

	    final int color = 0xff424242;
	    final Paint paint = new Paint();
	    final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
	    final RectF rectF = new RectF(rect);
	    final float roundPx = roundPxRadius;

	    paint.setAntiAlias(true);
	    // Clears the new bitmap to fully transparent so the area outside the mask stays empty.
	    canvas.drawARGB(0, 0, 0, 0);
	    paint.setColor(color);
	    canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

	    // SRC_IN keeps source pixels only where the mask has alpha, so the mask colour itself
	    // never shows.
	    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
	    canvas.drawBitmap(bitmap, rect, rect, paint);

	    return output;
	}
	
	/**
	 * Returns "" when the file cannot be opened or read, and null when the file is empty, since
	 * readLine gives null at end of stream.
	 */
	public static String ReadTextFile(String fName)
	{
		String strReturnValue="";
		File imagefile=new File(fName);
		FileInputStream fis=null;
		try
		{
			fis=new FileInputStream(imagefile);
			
			
			
			InputStreamReader isr=new InputStreamReader(fis);
			
			// Prepare a BufferedReader to improve reading performance
			BufferedReader br=new BufferedReader(isr);
			String line;
			
			// Only the first line of the file is returned
			line=br.readLine();
			strReturnValue=line;
			
		}
		catch(FileNotFoundException fnfe)
		{
			fnfe.printStackTrace();
		}
		catch(IOException ioe)
		{
			ioe.printStackTrace();
		}
		finally
		{
			if(fis!=null)
			{
				try
				{
					fis.close();
				}
				catch(IOException ioe)
				{
					ioe.printStackTrace();
				}
			}
		}
		
		return strReturnValue;
	}
	
	/**
	 * Scale factors come from the target size, for example 200x100 to 100x100 gives 0.5 and 1.0;
	 * the last argument turns on filtering when the matrix is applied.
	 */
	public static Bitmap resizeBitmap(Bitmap bitmapOrg,int newWidth,int newHeight)
	{
		int width = bitmapOrg.getWidth();
		int height = bitmapOrg.getHeight();

		// calculate the scale
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;

		// createa matrix for the manipulation
		Matrix matrix = new Matrix();
		// resize the bit map
		matrix.postScale(scaleWidth, scaleHeight);

		// recreate the new Bitmap
		Bitmap resizedBitmap = Bitmap.createBitmap(bitmapOrg, 0, 0,width, height, matrix, true);
		
		return resizedBitmap;
	}

	public static void printException(Exception e)
	{
		print(e.getClass()+" :: "+e.getMessage());
	}
	
	public static void print(String message)
	{
		System.out.println(message);
	}
	
	public static void print(String title,String message)
	{
		System.out.println(title+": "+message);
	}
	
	/**
	 * Joins four values with commas, writing the literal text "null" for any null or empty value
	 * and not quoting what is given.
	 */
	public static String getCSVFormatedString(String att1,String att2,String att3,String att4)
	{
		String value = "";
		if(att1!=null && att1.length()!=0)
		{
			value=value + att1 + ",";
		}
		else 
		{
			value=value + "null" + ",";
		}
		if(att2!=null && att2.length()!=0)
		{
			value=value + att2 + ",";
		}
		else 
		{
			value=value + "null" + ",";
		}
		if(att3!=null && att3.length()!=0)
		{
			value=value + att3 + ",";
		}
		else 
		{
			value=value + "null" + ",";
		}
		if(att4!=null && att4.length()!=0)
		{
			value=value + att4;
		}
		else 
		{
			value=value + "null";
		}
		return value;
	}
	
	public static String getCSVFormatedString(String att1,String att2,String att3)
	{
		String value = "";
		if(att1!=null && att1.length()!=0)
		{
			value=value + att1 + ",";
		}
		else 
		{
			value=value + "null" + ",";
		}
		if(att2!=null && att2.length()!=0)
		{
			value=value + att2 + ",";
		}
		else 
		{
			value=value + "null" + ",";
		}
		if(att3!=null && att3.length()!=0)
		{
			value=value + att3;
		}
		else 
		{
			value=value + "null";
		}
		return value;
	}
	
	/**
	 * Values that are zero or negative are written as -1, for example (5, 0, 3) gives "5,-1,3".
	 */
	public static String getCSVFormatedString(long att1,long att2,int att3)
	{
		String value = "";
		if(att1>0)
		{
			value=value + att1 + ",";
		}
		else 
		{
			value=value + "-1" + ",";
		}
		if(att2>0)
		{
			value=value + att2 + ",";
		}
		else 
		{
			value=value + "-1" + ",";
		}
		if(att3>0)
		{
			value=value + att3;
		}
		else 
		{
			value=value + "-1" ;
		}
		return value;
	}
	public static String getCSVFormatedString(String att1,String att2)
	{
		String value = "";
		if(att1!=null &&att1.length()!=0)
		{
			value=value + att1 + ",";
		}
		else 
		{
			value=value + "null" + ",";
		}
		if(att2!=null &&att2.length()!=0)
		{
			value=value + att2;
		}
		else 
		{
			value=value + "null" ;
		}
		return value;
	}
	
	/**
	 * Cuts original at each occurrence of sep and always returns at least one element; for example
	 * "a,,b," with "," gives "a", "", "b", "", so empty fields and a trailing empty field are
	 * kept.
	 */
	public static String[] splitStringWithSeparator(String original , String sep)
	{
		Vector<String> nodes = new Vector<String>();
		String separator = sep;
		String sub="";
		int index = original.indexOf(separator);
		while(index>=0)
		{
			sub="";
			sub= original.substring(0, index);
			 nodes.addElement( sub);
			original=original.substring(index+separator.length());
			index = original.indexOf(separator);
		}
		
			nodes.addElement(original);
		
		String[] result=new String[nodes.size()];
		if (nodes.size() > 0) 
		{
			for (int loop = 0; loop < nodes.size(); loop++) 
			{
				result[loop] = nodes.elementAt(loop);
			}
			
		}
		nodes.removeAllElements();
		return result;
	}
	/**
	 * Puts sep between elements but not after the last; a null or empty array gives "".
	 */
	public static String joinStringArrayWithSeparator(String []stringarray,String sep)
	{
		String StrReturnvalue="";
		if(stringarray!=null && stringarray.length>0)
		{
			for(int i=0;i<stringarray.length-1;i++)
			{
				StrReturnvalue=StrReturnvalue+stringarray[i]+sep;
				
			}
			StrReturnvalue=StrReturnvalue+stringarray[stringarray.length-1];
		}
		
		return StrReturnvalue;	
	}
	
	/**
	 * Replaces every occurrence of OldString with NewString; note the new value comes before the
	 * old one in the argument order, for example Replace("a-b-c", "+", "-") gives "a+b+c".
	 */
	public static String Replace(String MainString,String NewString,String OldString)
	{
		String[] parts=splitStringWithSeparator(MainString,OldString);
		return joinStringArrayWithSeparator(parts, NewString);
	}
	
	public static byte[] getBytesFromData(String strImgData)
	{
		return Base64Coder.decode(strImgData);
	}
	
	/**
	 * Parses each component as hex and packs them as 0xRRGGBB with a zero alpha byte, for example
	 * "FF", "80", "00" gives 0xFF8000.
	 */
	public static int RgbToHex(String red,String green,String blue)
	{
		int r=Integer.parseInt(red, 16);
		int g=Integer.parseInt(green, 16);
		int b=Integer.parseInt(blue, 16);
		int color=0;
		color |= b;
		
		// | (OR) operator is used to perform addition operation
		color |= g << 8;
		
		// << operators are used to shift the value/
		// in left side to number of bits in right side
		color |= r << 16;
		return color;
	}
	
	/**
	 * Strips a leading "0x00" or "#" and parses the rest as hex, for example "#FF8000" gives
	 * 0xFF8000; null or unparseable input, caught below, yields 0.
	 */
	public static int RgbToHex(String colorcode)
	{
		if(colorcode!=null && colorcode.length()>0)
		{
			if(colorcode.startsWith("0x00"))
			{
				colorcode=splitStringWithSeparator(colorcode, "0x00")[1];
			}
			else if(colorcode.startsWith("#"))
			{
				colorcode=splitStringWithSeparator(colorcode, "#")[1];
			}
		}
		try
		{
			// Trial parse so a bad code falls back to 0 instead of throwing.
			Integer.parseInt(colorcode, 16);
		}
		catch(Exception e)
		{
			print("XCO: Tools: RebToHex: Error "+e.toString());
			return Integer.parseInt("000000", 16);
		}
		return Integer.parseInt(colorcode, 16);
	}
	public static void Debug(String string)
	{
		System.out.println(string);
	}
	
	/**
	 * Spherical law of cosines; the angle in degrees times 60 is nautical miles and times 1.1515
	 * is statute miles, which is returned for any unit letter other than K (kilometres), N
	 * (nautical miles) or M (metres).
	 */
	public static double distance(double lat1, double lon1, double lat2, double lon2, char unit)
        {
              double theta = lon1 - lon2;
              double dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2)) + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2)) * Math.cos(deg2rad(theta));
              // Clamps the cosine to [-1, 1] because rounding can push it slightly outside, which
              // would make acos return NaN for equal or opposite points.
              dist = Math.acos(Math.max(-1.0, Math.min(1.0, dist)));
              dist = rad2deg(dist);
              dist = dist * 60 * 1.1515;
              if (unit == 'K' || unit == 'k') {
                dist = dist * 1.609344;
              } else if (unit == 'N' || unit == 'n') {
                dist = dist * 0.8684;
                }
	      else if (unit == 'M' || unit == 'm')
	      {
        		dist *= 1609.344;
              }
                return (dist);
        }
	private static double deg2rad(double deg) {
      	  return (deg * Math.PI / 180.0);
        }
	private static double rad2deg(double rad) {
      	  return (rad * 180.0 / Math.PI);
        }
	/**
	 * Gzips the data at the highest compression level and returns null if writing fails.
	 */
	public static byte[] compress(byte[] data) 
	{
        byte[] output=null;
	
	try
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		GZIPOutputStream gzipStream = new GZIPOutputStream(baos, Deflater.BEST_COMPRESSION);
		gzipStream.write(data);
		// Closing the gzip stream writes the trailer, so it must come before toByteArray or the
		// output is incomplete.
		gzipStream.close();
		output = baos.toByteArray(); 
	}
	catch(IOException ioe)
	{
		print("XCO: Tools: Error While Compressing data: "+ioe.toString());
		output=null;
	}
        return output;
    }
	/**
	 * Rounds half up at the given number of decimals by scaling and truncating, for example
	 * (3.14159, 2) scales to 314.159, truncates to 314 and returns 3.14; zero or negative decimals
	 * round to a whole number.
	 */
	public static double round(double d, int decimal)
	{
	    double powerOfTen = 1;
	    while (decimal-- > 0) {
	        powerOfTen *= 10;
	        }
	    double d1 = d * powerOfTen;
	    int d1asint = (int)d1;

	    int rint = 0;
	    rint = (((d1 - d1asint) >= 0.5) ? (d1asint+1) : d1asint);
	    double rdouble = rint;
	    return rdouble / powerOfTen;
	}
}
