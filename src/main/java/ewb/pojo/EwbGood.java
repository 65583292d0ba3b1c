package ewb.pojo;

/**
 * One goods line of an e-way bill; only counted.
 */
public class EwbGood {
}
