/*
 * Holds the status strings of a time-stamp response in their given order and prints them with
 * Arrays.toString.
 */
package cfca.sadk.timestamp.client.bean;

import java.util.Arrays;

/**
 * The status strings of a time-stamp response.
 */
public final class PKIFreeText {

	private final String[] freeTexts;

	public PKIFreeText(String[] freeTexts) {
		// The array is stored as passed, not copied, and getFreeTexts returns that same array.
		this.freeTexts = freeTexts;
	}

	public String[] getFreeTexts() {
		return freeTexts;
	}

	@Override
	public String toString() {
		return Arrays.toString(freeTexts);
	}
}
