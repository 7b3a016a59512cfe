/*
 * Holds the seconds, milliseconds and microseconds parts of a timestamp's accuracy, exposed only
 * through toString.
 */
package cfca.sadk.timestamp.client.bean;

/**
 * The accuracy of a timestamp's genTime.
 */
public final class TSTAccuracy {

	private final int seconds;
	private final int millis;
	private final int micros;

	public TSTAccuracy(int seconds, int millis, int micros) {
		this.seconds = seconds;
		this.millis = millis;
		this.micros = micros;
	}

	@Override
	public String toString() {
		return "TSTAccuracy [seconds=" + seconds + ", millis=" + millis + ", micros=" + micros + "]";
	}
}
