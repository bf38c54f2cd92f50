/*
 * Parses a style string of "KEY=value" pairs separated by ':' into layout settings for a menu row:
 * row height, an image rectangle, and title and subtitle rectangles with font, size, colour,
 * alignment and caps. The constructor parses the string, and the caller then runs
 * convertRelativeToAbsoluteAndScale or convertRelativeToAbsolute once the row width is known. Each
 * rectangle is an int[4] indexed by ORIGIN_X, ORIGIN_Y, SIZE_WIDTH and SIZE_HEIGHT, and the has*
 * flags say which parts are drawn. Scaling multiplies the stored values again on every call, so it
 * should run once per style. isActive becomes true only when a HEIGHT key is present.
 */
package com.welvelia.business.objects;

import android.graphics.Color;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.HashMap;

public class MenuItemStyle {
	/**
	 * ',' splits numbers inside one value, ':' ends a pair, and '=' splits key from value.
	 */
	public static final char VALUE_SEPARATOR = ',';
	public static final char NAMEVALUEPAIR_SEPARATOR = ':';

	/**
	 * Indexes into the four-slot area arrays.
	 */
	public static final int ORIGIN_X = 0;
	public static final int ORIGIN_Y = 1;
	public static final int SIZE_WIDTH = 2;
	public static final int SIZE_HEIGHT = 3;

	public static final int ALIGNMENT_LEFT = 1;
	public static final int ALIGNMENT_CENTER = 2;
	public static final int ALIGNMENT_RIGHT = 3;

	//
	// Attributes
	//

	// Is it a custom style being used?
	public boolean isActive = false;

	// Height of the row for the menu item
	public int rowHeight;

	// Image position and size
	public boolean hasImage;
	/**
	 * Replaced wholesale by parseIntsArea when the matching key is present; otherwise every slot
	 * stays 0.
	 */
	public int[] imageArea = new int[4];

	// Title text properties
	public boolean hasTitle;
	public int[] titleArea = new int[4];
	/**
	 * Overwritten by T#LINES when given; unparsable text yields 0 through getInt.
	 */
	public int titleNumLines = 1;
	public Typeface titleTypeface = null;
	public int titleTextSize;
	public int titleColor;
	public int titleAlignment;
	public boolean titleIsCaps;

	// Subtitle text properties
	public boolean hasSubtitle;
	public int[] subtitleArea = new int[4];
	public int subtitleNumLines = 1;
	public Typeface subtitleTypeface = null;
	public int subtitleTextSize;
	public int subtitleColor;
	public int subtitleAlignment;
	public boolean subtitleIsCaps;

	//
	// Constructors
	//

	// Constructor
	public MenuItemStyle(String styleStr) {
		if (styleStr != null) {
			parseRawStyle(styleStr);
		}
	}

	//
	// Public Methods
	//
	public void convertRelativeToAbsoluteAndScale(int rowWidth, float screenScaleX, float screenScaleY) {
		// Scale all properties to the size of the application window
		this.rowHeight *= screenScaleY;

		// Compound *= with a float computes in float and truncates back to int, e.g. 25 * 1.5f =
		// 37.5 gives 37; text sizes use the X factor.
		this.imageArea[ORIGIN_X] *= screenScaleX;
		this.imageArea[ORIGIN_Y] *= screenScaleY;
		this.imageArea[SIZE_WIDTH] *= screenScaleX;
		this.imageArea[SIZE_HEIGHT] *= screenScaleY;

		this.titleArea[ORIGIN_X] *= screenScaleX;
		this.titleArea[ORIGIN_Y] *= screenScaleY;
		this.titleArea[SIZE_WIDTH] *= screenScaleX;
		this.titleArea[SIZE_HEIGHT] *= screenScaleY;
		this.titleTextSize *= screenScaleX;

		this.subtitleArea[ORIGIN_X] *= screenScaleX;
		this.subtitleArea[ORIGIN_Y] *= screenScaleY;
		this.subtitleArea[SIZE_WIDTH] *= screenScaleX;
		this.subtitleArea[SIZE_HEIGHT] *= screenScaleY;
		this.subtitleTextSize *= screenScaleX;

		// Convert any values that are relative values, to absolute values
		this.convertRelativeToAbsolute(rowWidth);
	}

	/**
	 * A negative image X counts from the right edge: row 320, width 40, x -10 gives 270; a
	 * negative title or subtitle width runs to the right edge less that amount: row 320, x 60,
	 * width -8 gives 252.
	 */
	public void convertRelativeToAbsolute(int rowWidth) {
		// Convert any values that are relative values, to absolute values
		if (this.hasImage && this.imageArea[ORIGIN_X] < 0) {
			this.imageArea[ORIGIN_X] += (rowWidth - this.imageArea[SIZE_WIDTH]);
		}

		if (this.hasTitle && this.titleArea[SIZE_WIDTH] < 0) {
			this.titleArea[SIZE_WIDTH] += (rowWidth - this.titleArea[ORIGIN_X]);
		}

		if (this.hasSubtitle && this.subtitleArea[SIZE_WIDTH] < 0) {
			this.subtitleArea[SIZE_WIDTH] += (rowWidth - this.subtitleArea[ORIGIN_X]);
		}
	}

	//
	// Private Methods
	//
	private void parseRawStyle(String rawStyleStr) {
		isActive = false;

		if (rawStyleStr != null) {
			HashMap<String, String> dict = new HashMap<String, String>();
			int chIndex;
			char ch;
			boolean isKey = true;
			StringBuffer sbKey = new StringBuffer();
			StringBuffer sbValue = new StringBuffer();

			// Before '=' only letters and '#' join the key, uppercased; after it only letters,
			// digits, ',' and '-' join the value, so "height=44: iarea = 5,5,40,40" gives HEIGHT
			// "44" and IAREA "5,5,40,40"; a later duplicate key overwrites an earlier one and a
			// pair lacking key or value is dropped.
			for (chIndex = 0; chIndex < rawStyleStr.length(); chIndex++) {
				ch = rawStyleStr.charAt(chIndex);

				switch (ch) {
				case NAMEVALUEPAIR_SEPARATOR:
					// Save data collected so far
					if (sbKey.length() > 0 && sbValue.length() > 0) {
						// Insert key-value pair to the dictionary
						dict.put(sbKey.toString().toUpperCase(), sbValue.toString().trim());
					}
					// Prepare to start another key-value pair
					isKey = true;
					sbKey = new StringBuffer();
					sbValue = new StringBuffer();
					break;

				// Any further '=' inside a value is ignored.
				case '=':
					if (isKey) {
						isKey = false;
					}
					break;

				default:
					if (isKey) {
						// Digits are dropped from keys, so "t2area" is read as TAREA.
						if (Character.isLetter(ch) || ch == '#') {
							sbKey.append(ch);
						}

					} else {
						if (ch == VALUE_SEPARATOR || ch == '-' || Character.isLetterOrDigit(ch)) {
							sbValue.append(ch);
						}
					}
					break;
				}
			}

			// Save data collected so far
			if (sbKey.length() > 0 && sbValue.length() > 0) {
				// Insert key-value pair to the dictionary
				dict.put(sbKey.toString().toUpperCase(), sbValue.toString().trim());
			}

			// Process the values stored in the dictionary
			String heightValue = dict.get("HEIGHT");
			// Height is clamped to 10–200 before any scaling, so "5" and non-numeric text both
			// become 10.
			if (heightValue != null) {
				this.rowHeight = getInt(heightValue);
				if (this.rowHeight < 10) {
					this.rowHeight = 10;
				} else if (this.rowHeight > 200) {
					this.rowHeight = 200;
				}
				this.isActive = true;
			}

			String imageAreaValue = dict.get("IAREA");
			if (imageAreaValue != null) {
				this.imageArea = parseIntsArea(imageAreaValue);
				this.hasImage = true;
				// An image is kept only with positive width and height.
				if (this.imageArea[SIZE_WIDTH] <= 0 || this.imageArea[SIZE_HEIGHT] <= 0) {
					this.hasImage = false;
				}
			}

			String titleAreaValue = dict.get("TAREA");
			if (titleAreaValue != null) {
				this.hasTitle = true;
				this.titleArea = parseIntsArea(titleAreaValue);

				// Title sub-keys are read only when TAREA is present.
				String titleLinesValue = dict.get("T#LINES");
				if (titleLinesValue != null) {
					this.titleNumLines = getInt(titleLinesValue);
				}

				String titleFontValue = dict.get("TFONT");
				if (titleFontValue != null) {
					// See parseStringArray for how the font list is split.
					ArrayList<String> fonts = parseStringArray(titleFontValue, 2);
					if (fonts.size() > 0) {
						this.titleTypeface = Typeface.create(fonts.get(0), Typeface.NORMAL);
					}
				}
				// The title falls back to the default bold face; the subtitle falls back to the
				// default face.
				if (this.titleTypeface == null) {
					this.titleTypeface = Typeface.DEFAULT_BOLD;
				}

				String titleSizeValue = dict.get("TSIZE");
				if (titleSizeValue != null) {
					this.titleTextSize = getInt(titleSizeValue);
				}

				String titleColorValue = dict.get("TCOLOR");
				if (titleColorValue != null) {
					StringBuffer sb = new StringBuffer();
					sb.append("#");
					sb.append(titleColorValue);
					// A '#' is prefixed, so "FF0000" becomes "#FF0000"; Color.parseColor throws
					// IllegalArgumentException on an unknown format, and that propagates out of
					// the constructor.
					this.titleColor = Color.parseColor(sb.toString());
				}

				// Default is ALIGN LEFT
				this.titleAlignment = ALIGNMENT_LEFT;
				String alignValue = dict.get("TALIGN");
				if (alignValue != null) {
					if (alignValue.equalsIgnoreCase("R")) {
						this.titleAlignment = ALIGNMENT_RIGHT;
					} else if (alignValue.equalsIgnoreCase("C")) {
						this.titleAlignment = ALIGNMENT_CENTER;
					}
				}

				String titleCapsValue = dict.get("TCAPS");
				// Only the exact text "1" turns caps on.
				if (titleCapsValue != null && titleCapsValue.equals("1")) {
					this.titleIsCaps = true;
				}

				// A negative width is kept here because convertRelativeToAbsolute resolves it from
				// the row width; only a zero width or a non-positive height drops the title.
				if (this.titleArea[SIZE_WIDTH] == 0 || this.titleArea[SIZE_HEIGHT] <= 0) {
					this.hasTitle = false;
				}
			}

			String subtitleAreaValue = dict.get("SAREA");
			if (subtitleAreaValue != null) {
				this.hasSubtitle = true;
				this.subtitleArea = parseIntsArea(subtitleAreaValue);

				String subtitleLinesValue = dict.get("S#LINES");
				if (subtitleLinesValue != null) {
					this.subtitleNumLines = getInt(subtitleLinesValue);
				}

				String subtitleFontValue = dict.get("SFONT");
				if (subtitleFontValue != null) {
					ArrayList<String> fonts = parseStringArray(subtitleFontValue, 2);
					if (fonts.size() > 0) {
						this.subtitleTypeface = Typeface.create(fonts.get(0), Typeface.NORMAL);
					}
				}
				if (this.subtitleTypeface == null) {
					this.subtitleTypeface = Typeface.DEFAULT;
				}

				String subtitleSizeValue = dict.get("SSIZE");
				if (subtitleSizeValue != null) {
					this.subtitleTextSize = getInt(subtitleSizeValue);
				}

				String subtitleColorValue = dict.get("SCOLOR");
				if (subtitleColorValue != null) {
					StringBuffer sb = new StringBuffer();
					sb.append("#");
					sb.append(subtitleColorValue);
					this.subtitleColor = Color.parseColor(sb.toString());
				}

				// Default is ALIGN LEFT
				this.subtitleAlignment = ALIGNMENT_LEFT;
				String alignValue = dict.get("SALIGN");
				if (alignValue != null) {
					if (alignValue.equalsIgnoreCase("R")) {
						this.subtitleAlignment = ALIGNMENT_RIGHT;
					} else if (alignValue.equalsIgnoreCase("C")) {
						this.subtitleAlignment = ALIGNMENT_CENTER;
					}
				}

				String subtitleCapsValue = dict.get("SCAPS");
				if (subtitleCapsValue != null && subtitleCapsValue.equals("1")) {
					this.subtitleIsCaps = true;
				}

				if (this.subtitleArea[SIZE_WIDTH] == 0 || this.subtitleArea[SIZE_HEIGHT] <= 0) {
					this.hasSubtitle = false;
				}
			}

		}
	}

	/**
	 * Fills up to four comma-separated ints and leaves missing or unparsable slots 0: "10,,30"
	 * gives [10,0,30,0], and "1,2,3,4,5" stops after the fourth comma with [1,2,3,4].
	 */
	public static int[] parseIntsArea(String value) {
		int[] result = new int[] { 0, 0, 0, 0 };
		int chIndex;
		char ch;
		int arrayIndex = 0;
		StringBuffer sb = new StringBuffer();

		for (chIndex = 0; chIndex < value.length() && arrayIndex < 4; chIndex++) {
			ch = value.charAt(chIndex);

			if (ch == VALUE_SEPARATOR) {
				if (sb.length() > 0) {
					result[arrayIndex] = getInt(sb.toString().trim());
				}
				arrayIndex++;
				sb = new StringBuffer();
			} else {
				sb.append(ch);
			}
		}

		if (sb.length() > 0) {
			result[arrayIndex] = getInt(sb.toString().trim());
		}

		return result;
	}

	/**
	 * Same splitting as parseIntsArea with floats, e.g. "1.5,2" gives [1.5,2,0,0].
	 */
	public static float[] ParseFloatsArea(String value) {
		float[] result = new float[] { 0, 0, 0, 0 };
		int chIndex;
		char ch;
		int arrayIndex = 0;
		StringBuffer sb = new StringBuffer();

		for (chIndex = 0; chIndex < value.length() && arrayIndex < 4; chIndex++) {
			ch = value.charAt(chIndex);

			if (ch == VALUE_SEPARATOR) {
				if (sb.length() > 0) {
					result[arrayIndex] = getFloat(sb.toString().trim());
				}
				arrayIndex++;
				sb = new StringBuffer();
			} else {
				sb.append(ch);
			}
		}

		if (sb.length() > 0) {
			result[arrayIndex] = getFloat(sb.toString().trim());
		}

		return result;
	}

	/**
	 * Text after the last comma is added too, so "serif" and "serif," both give ["serif"].
	 */
	private ArrayList<String> parseStringArray(String value, int numElements) {
		ArrayList<String> list = new ArrayList<String>();
		int chIndex;
		char ch;
		int arrayIndex = 0;
		StringBuffer sb = new StringBuffer();

		// Separators, including those after empty segments, count toward numElements, so with 2
		// "a,,b" stops after the second comma and gives ["a"].
		for (chIndex = 0; chIndex < value.length() && arrayIndex < numElements; chIndex++) {
			ch = value.charAt(chIndex);

			if (ch == VALUE_SEPARATOR) {
				if (sb.length() > 0) {
					list.add(sb.toString().trim());
				}
				arrayIndex++;
				sb = new StringBuffer();
			} else {
				sb.append(ch);
			}
		}

		if (sb.length() > 0) {
			list.add(sb.toString().trim());
		}

		return list;
	}

	/**
	 * Any parse failure, including overflow, yields 0.
	 */
	private static int getInt(String value) {
		int r = 0;
		try {
			r = Integer.parseInt(value);
		} catch (Exception e) {
		} // do nothing
		return r;
	}

	private static float getFloat(String value) {
		float r = 0;
		try {
			r = Float.parseFloat(value);
		} catch (Exception e) {
		} // do nothing
		return r;
	}
}
