/*
 * Exposes one shared crypto Session, obtained from BCSoftLib.INSTANCE() when this class is first
 * initialized.
 */
package cfca.sadk.timestamp.client.env;

import cfca.sadk.lib.crypto.Session;
import cfca.sadk.lib.crypto.bcsoft.BCSoftLib;

public abstract class AbstractDefaultSessionLib {

	public static final Session SESSION = BCSoftLib.INSTANCE();
	
}
