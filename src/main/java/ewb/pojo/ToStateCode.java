package ewb.pojo;

/**
 * The to-state of a created e-way bill; no member of it is read.
 */
public class ToStateCode {
}
