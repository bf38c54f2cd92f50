/*
 * Builds the app's map configuration from a SAX stream and stores it as a CMap in the shared
 * CApplicationData singleton. startElement replaces the text buffer for every element and reads
 * values carried in attributes: the axis scale and the Cd coordinates. characters collects element
 * text, and endElement turns that text into the scratch fields name, level, filter, sfi,
 * description and pinColor. When an L, PF, S or P element closes, the scratch fields are packed
 * into a level, POI filter, section or POI, appended to its list and reset. Closing
 * XCOWayfindConfiguration assembles everything into the CMap.
 */
package com.welvelia.dataaccess.xmlparsers;

import android.content.Context;
import android.util.Log;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CMap;
import com.welvelia.business.objects.CMapLevel;
import com.welvelia.business.objects.CMapPOI;
import com.welvelia.business.objects.CMapPOIFilter;
import com.welvelia.business.objects.CMapSection;

import java.util.Vector;

import org.xml.sax.Attributes;

public class ParseMap extends BaseXCOParser {
	private final static String TAG = ParseMap.class.getSimpleName();
	/**
	 * Shared singleton; the finished CMap is written to its m_map_data field when the
	 * configuration element closes.
	 */
	private CApplicationData appData = null;
	private String originType, currentTag;
	private int axisScale_XNumDivs, axisScale_YNumDivs;
	private double axisScale_MetersPerDiv;
	private double defaultZoomScale;
	/**
	 * Scratch values for the item being built; each item's end clears the fields that item used,
	 * so a value left out of one item does not carry into the next.
	 */
	private int xCoord, yCoord, level, filter, sfi;
	private String name, description, pinColor;
	
	/**
	 * Each list is created only when its container element (Ls, PFs, Ss, Ps) opens, so an L, PF, S
	 * or P must sit inside its container or addElement is called on null; a container that never
	 * appears leaves its list null when handed to CMap.
	 */
	private Vector<CMapLevel> MapLevels;
	private Vector<CMapPOIFilter> MapPOIFilters;
	private Vector<CMapSection> MapSections;
	private Vector<CMapPOI> MapPOIs;
    StringBuffer sBuffer = null;

    public ParseMap(Context _context) {
		super(_context);
		appData = CApplicationData.getInstance();
	}

	public void characters(char[] ch, int start, int length)
	{
		// currentTag is set by the first startElement and never cleared, so from then on all text
		// is appended, including whitespace between elements; only leaf text is read, because the
		// buffer is replaced at every element start.
		if (currentTag != null)
		{
			try
			{
		    	sBuffer.append(ch, start, length);
			}
			catch(Exception e)
			{
				Log.e(this.getClass().getName(), "XML ch[] appending exception:" + e.getMessage());
			}
		}
    }
      
    public void startElement(String uri, String localName, String qName, Attributes atts)
    {
    	currentTag = localName;
    	// A fresh buffer per element means a leaf's endElement sees only that leaf's text.
    	sBuffer = new StringBuffer();
    	if (currentTag.equalsIgnoreCase("AxisScale"))
    	{
    		try
    		{
    			// Integer.parseInt throws on a missing (null) or non-numeric attribute; the catch
    			// logs it and fields not yet assigned keep their old values, e.g. a bad YNumDivs
    			// keeps the new XNumDivs but leaves YNumDivs and MetersPerDiv unchanged.
    			axisScale_XNumDivs = Integer.parseInt(atts.getValue("XNumDivs"));
    			axisScale_YNumDivs = Integer.parseInt(atts.getValue("YNumDivs"));
    			axisScale_MetersPerDiv = Double.parseDouble(atts.getValue("MetersPerDiv"));
    		}
    		catch(Exception e)
    		{
    			Log.e(TAG, "Error parsing X or Y num dics or metersPerDiv:" + e.getMessage());
    		}
    	}
    	else if (localName.equalsIgnoreCase("L"))
    	{
    		// Clears the scratch fields so this item does not start with values from the previous
    		// one.
    		name = null;
    		level = 0;
    		yCoord = 0;
    		xCoord = 0;
    		sfi = 0;
    	}
    	else if (localName.equalsIgnoreCase("S"))
    	{
    		name = null;
    		level = 0;
    		yCoord = 0;
    		xCoord = 0;
    		sfi = 0;
    	}
    	else if (localName.equalsIgnoreCase("Ls"))
    	{
    		if (MapLevels==null) MapLevels = new Vector<CMapLevel>(1,1);
    	}
    	else if (localName.equalsIgnoreCase("PFs"))
    	{
    		if (MapPOIFilters==null) MapPOIFilters = new Vector<CMapPOIFilter>(1,1);
    	}
    	else if (localName.equalsIgnoreCase("Ss"))
    	{
    		if (MapSections==null) MapSections = new Vector<CMapSection>(1,1);
    	}
    	else if (localName.equalsIgnoreCase("Ps"))
    	{
    		if (MapPOIs==null) MapPOIs = new Vector<CMapPOI>(1,1);
    	}
    	else if (localName.equalsIgnoreCase("Cd"))
    	{
    		try
    		{
    			// Cd carries the position as X, Y and Z attributes; Z fills level, which a later Z
    			// element's text would overwrite.
    			xCoord = Integer.parseInt(atts.getValue("X"));
    			yCoord = Integer.parseInt(atts.getValue("Y"));
    			level = Integer.parseInt(atts.getValue("Z"));
    		}
    		catch(Exception e)
    		{
    			Log.e(TAG, "Error parsing CD:" + e.getMessage());
    		}
    	}
    	else if (localName.equalsIgnoreCase("XCOWayfindConfiguration"))
    	{
    		
    	}
    	else if (localName.equalsIgnoreCase("OriginType"))
    	{
    		originType = null;
    	}
    }
    
    public void endElement(String uri, String localName, String qName)
    {
    	if (localName.equalsIgnoreCase("OriginType"))
    	{
    		originType = sb2String(sBuffer);
    	}
    	else if (localName.equalsIgnoreCase("DefaultZoomScale"))
    	{
    		defaultZoomScale = sb2Double(sBuffer); 
    	}
    	else if (localName.equalsIgnoreCase("N"))
    	{
    		name = sb2String(sBuffer);
    	}
    	else if (localName.equalsIgnoreCase("D"))
    	{
    		description = sb2String(sBuffer);
    	}
    	else if (localName.equalsIgnoreCase("Z"))
    	{
    		level = sb2Int(sBuffer);
    	}
    	else if (localName.equalsIgnoreCase("Clr"))
    	{
    		pinColor = sb2String(sBuffer);
    	}
    	else if (localName.equalsIgnoreCase("F"))
    	{
    		filter = sb2Int(sBuffer);
    	}
    	else if (localName.equalsIgnoreCase("SFI"))
    	{
    		sfi = sb2Int(sBuffer);
    	}
    	else if (localName.equalsIgnoreCase("XCOWayfindConfiguration"))
    	{
    		System.out.println("OrginType="+originType+" Zoom scale:"+defaultZoomScale);
    		// Axis values and zoom scale are whatever was last parsed; if AxisScale or
    		// DefaultZoomScale never appeared they are 0.
    		CMap obj = new CMap(originType, axisScale_XNumDivs, axisScale_YNumDivs,
    				axisScale_MetersPerDiv, defaultZoomScale);
    		obj.setMapLevels(MapLevels);
    		obj.setMapPOIFilters(MapPOIFilters);
    		obj.setMapPOIs(MapPOIs);
    		obj.setMapSections(MapSections);
    		appData.m_map_data = obj;
    		
	    	// Scalar state is reset so a following configuration starts from zero; the four lists
	    	// are not reallocated here.
	    	originType = null;
	    	axisScale_XNumDivs = axisScale_YNumDivs = 0;
	    	defaultZoomScale = axisScale_MetersPerDiv = 0;
	    	pinColor = name = null;
	    	filter = level = xCoord = yCoord = sfi = 0;
    	}
    	else if (localName.equalsIgnoreCase("L"))
    	{
    		MapLevels.addElement(new CMapLevel(name, level));
    		name = null;
    		level = 0;
    	}
    	else if (localName.equalsIgnoreCase("Ls"))
    	{
    		
    	}
    	else if (localName.equalsIgnoreCase("PF"))
    	{
    		MapPOIFilters.addElement(new CMapPOIFilter(name, filter));
    		name = null;
    		filter = 0;
    	}
    	else if (localName.equalsIgnoreCase("PFs"))
    	{
    		
    	}
    	else if (localName.equalsIgnoreCase("S"))
    	{
    		MapSections.addElement(new CMapSection(name, sfi, xCoord, yCoord, level));
    		name = null;
    		level = 0;
    		yCoord = 0;
    		xCoord = 0;
    		sfi = 0;
    	}
    	else if (localName.equalsIgnoreCase("Ss"))
    	{
    		
    	}
    	else if (localName.equalsIgnoreCase("P"))
    	{
    		// The final argument is true for every POI built by this parser.
    		MapPOIs.addElement(new CMapPOI(name, description, filter, pinColor, 
    				xCoord, yCoord, level, true));
    		pinColor = description = name = null;
    		level = xCoord = yCoord = filter = 0;
    	}
    	else if (localName.equalsIgnoreCase("Ps"))
    	{
    		
    	}
    }
	
}
