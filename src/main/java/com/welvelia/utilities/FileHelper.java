package com.welvelia.utilities;

import com.welvelia.business.objects.CApplicationData;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileHelper {
	
	/***
	 * Appends the message to ContentServices.txt in the content root directory
	 * when the content services log setting is enabled.
	 */
	public void LogContentServicesMessage(String Message)
	{
		// Nothing is written unless the content services file setting is on. The message is
		// appended as given, with no line break added.
		String strLogFilePath = FilesStorage.ROOT_DIR + "ContentServices.txt";
		//BASED ON THE UI SETTINGS OUTPUT THE MESSAGE TO FILE 
		if(CApplicationData.getInstance().appSettings.getContentServicesFile())
		{
			//create file and write log message
			WriteToFile(strLogFilePath,Message);
		}
	}
	
	/**
	 * Generalize function to Write to file or TO CREATE FILE if it not exists
	 * @param FileName
	 * @param Message
	 */
	public void WriteToFile(String FileName,String Message)
	{
		//Check if file exists if not then create new one
		File flLog = new File(FileName);
		try {
			if(!flLog.exists())
				flLog.createNewFile();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		
		FileOutputStream fos = null;
		BufferedOutputStream bos = null;
		// Write failures are only printed and never thrown, so callers cannot tell that a message
		// was lost.
		try {
			// Append mode keeps the existing content. The bytes use the platform default charset.
			fos = new FileOutputStream(FileName,true);
			bos = new BufferedOutputStream(fos);
			byte[] bytes = Message.getBytes();
			bos.write(bytes,0,bytes.length);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		finally
		{
			try {
				// Closing the buffered stream flushes it and also closes fos.
				if (bos != null)
					bos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
	}

}
