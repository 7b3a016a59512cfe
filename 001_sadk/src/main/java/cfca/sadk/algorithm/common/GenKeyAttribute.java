package cfca.sadk.algorithm.common;

/**
 * Attributes of a key generated inside a crypto device. The software library sets none.
 */
public class GenKeyAttribute {
}
